package com.lorvoria.editlive.java2.editor.lists;

/**
 * Writes list numbers as letters (a, b, ... z, aa) and as lower-case Roman numerals.
 */
public class ListTypeConverter {

    private ListTypeConverter() {
    }

    /** @return 1 as "a", 26 as "z", 27 as "aa"; "" for numbers below 1 */
    public static String convertToAlphabetic(int number) {
        StringBuffer buf = new StringBuffer();
        int n = number;
        while (n > 0) {
            n--;
            buf.insert(0, (char) ('a' + n % 26));
            n /= 26;
        }
        return buf.toString();
    }

    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] NUMERALS = {"m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i"};

    /** @return 4 as "iv", 1999 as "mcmxcix"; the number itself for numbers below 1 */
    public static String convertToRoman(int number) {
        if (number < 1) {
            return String.valueOf(number);
        }
        StringBuffer buf = new StringBuffer();
        int n = number;
        for (int i = 0; i < VALUES.length; i++) {
            while (n >= VALUES[i]) {
                buf.append(NUMERALS[i]);
                n -= VALUES[i];
            }
        }
        return buf.toString();
    }
}
