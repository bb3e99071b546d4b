package com.evnorex.convert;

/**
 * Bit conversions for values read from binary files.
 */
public final class Bits {

    private Bits() {
    }

    /** The 32-bit value held in value, read as unsigned (0 .. 2^32-1). */
    public static long toUnsigned(long value) {
        return value & 0xFFFFFFFFL;
    }
}
