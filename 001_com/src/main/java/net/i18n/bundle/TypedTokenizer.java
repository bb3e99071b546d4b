/*
 * A StringTokenizer that parses the next token as a number. nextByte and nextShort still return
 * int, and a malformed or out-of-range token throws NumberFormatException.
 */
package net.i18n.bundle;

import java.util.StringTokenizer;

public final class TypedTokenizer extends StringTokenizer {
    public int nextByte() {
        return Byte.parseByte(nextToken());
    }

    public int nextInt() {
        return Integer.parseInt(nextToken());
    }

    public TypedTokenizer(String str, String delim) {
        super(str, delim);
    }

    public int nextInt(int radix) {
        return Integer.parseInt(nextToken(), radix);
    }

    public long nextLong() {
        return Long.parseLong(nextToken());
    }

    /**
     * Uses radix 16, so "ff" gives 255.
     */
    public int nextHex() {
        return nextInt(16);
    }

    public int nextShort() {
        return Short.parseShort(nextToken());
    }
}
