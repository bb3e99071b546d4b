package com.evnorex.convert;

/**
 * Converts the 4-byte time fields of a brain file: seconds since 1970-01-01 UTC, read as an
 * unsigned value, to Java milliseconds.
 */
public final class TimeConverter {

    private TimeConverter() {
    }

    public static long convert(long timeCode) {
        return Bits.toUnsigned(timeCode) * 1000L;
    }
}
