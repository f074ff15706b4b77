package com.valrobex.knoozfm.spec;

/**
 * Each constructor sets only one field: array constructors fill value, long constructors fill
 * bytes.
 */
public class Bytes {
	
	private byte[] bytes;
	private long value;
	
	public Bytes(byte[] in) {
		this(in, 0, in.length);
	}
	  
	public Bytes(byte[] in, int start, int length) {
		value = byteArrayToLong(in, start, length);
	}
	
	public Bytes(long in) {
		bytes = longToByteArray(in, -1);
	}
	  
	public Bytes(long in, int len) {
	    bytes = longToByteArray(in, len);
	}
	  
	public long getValue() {
		return value;
	}
	
	public byte[] getBytes() {
		return bytes;
	}
	  
	/**
	 * Reads big-endian: {0x01, 0x02} gives 0x0102 = 258. More than eight bytes shift past the
	 * long.
	 */
	public static long byteArrayToLong(byte[] in, int start, int length) {
		long value = 0;
		for (int i = start; i < start + length; i++) {
			value += (long) (in[i] & 0x000000FF) << ( (length - i + start - 1) * 8 );
		}

		return value;
	}
	  
	/**
	* @param in - original number
	* @param len - how much bytes will be in resulting array (-1 == as much as needed)
	* @return byte array
	*/
	public static byte[] longToByteArray(long in, int len) {
		//automatically calculated number of bytes
		if (len == -1) {
			// Byte count from the bit length rounded up to whole bytes: 258 has 9 bits, so 2 bytes.
			len = (64 - Long.numberOfLeadingZeros(in) + 7) / 8;
		}

		byte[] res = new byte[len];

		for (int i = 0; i < len; i++) {
			// Writes the most significant byte first, matching byteArrayToLong.
			res[i] = (byte) (in >> ( (len - i - 1) * 8 ) );
			//keep only the low eight bits
			res[i] &= 0xFF;
		}

		return res;
	}
}
