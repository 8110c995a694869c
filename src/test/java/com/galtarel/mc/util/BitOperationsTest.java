/*
 * Checks BitOperations against Long.toBinaryString and masks; BIT32 sets 0x80000000L, so bits
 * count from one at the lowest, and clearing it in all ones leaves the complement.
 */
package com.galtarel.mc.util;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The bits 32 to 64 of a long.
 */
public class BitOperationsTest {

  @Test
  public void highBitsOfALong() {
    long value = 0x4000000100000005L;                              // bit 32 clear, bits 33 and 63 set
    assertEquals(Long.toBinaryString(value), BitOperations.toString(value));
    assertEquals(value | 0x80000000L, BitOperations.binToLong(Long.toBinaryString(value | 0x80000000L)));
    assertEquals(0x80000000L, BitOperations.setBit(0L, BitOperations.BIT32));
    assertEquals(~0x80000000L, BitOperations.clrBit(-1L, BitOperations.BIT32));
  }
}
