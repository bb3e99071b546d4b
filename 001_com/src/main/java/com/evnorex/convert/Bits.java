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

    /** The stored path as a local file path: trimmed, with either separator turned into the local one. */
    public static String resolvePath(String path) {
        if (path == null) {
            return "";
        }
        return path.trim().replace('\\', java.io.File.separatorChar).replace('/', java.io.File.separatorChar);
    }
}
