package com.valrobex.knoozfm.spec;

/**
 * Holds a block of raw audio bytes; the array is stored as passed, not copied.
 */
public class AudioData{
		public final byte[] bytes;

		/**
		 * @param bytes - bytes of audio
		 */
		public AudioData(byte[] bytes){
			this.bytes = bytes;
		}

	}
