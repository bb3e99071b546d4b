package com.lorvoria.editlive.util;

/**
 * Null-safe comparisons.
 */
public class ComparisonUtils {

    private ComparisonUtils() {
    }

    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
