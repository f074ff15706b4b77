/*
 * Unit tests for Bytes: values round-trip through getBytes, and explicit lengths and offsets
 * follow big-endian order.
 */
package com.valrobex.knoozfm.spec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BytesTest {

	@Test
	public void automaticLengthReadsBack() {
		for (long value : new long[] { 0, 1, 255, 256, 258, 65536 })
			assertEquals(value, new Bytes(new Bytes(value).getBytes()).getValue());
	}

	@Test
	public void explicitLengthAndOffsets() {
		assertArrayEquals(new byte[] { 0, 0, 0, 1 }, new Bytes(1, 4).getBytes());
		// Reads bytes 1 and 2 of the array, {1, 2}, as 1*256 + 2 = 258.
		assertEquals(258, new Bytes(new byte[] { 9, 1, 2, 9 }, 1, 2).getValue());
	}
}
