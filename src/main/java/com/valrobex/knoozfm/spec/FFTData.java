/*
 * Holds FFT bytes in a final field; the array is shared, not copied.
 */
package com.valrobex.knoozfm.spec;

public class FFTData{
		public final byte[] bytes;

		public FFTData(byte[] bytes){
			this.bytes = bytes;
		}
	}
