package com.evnorex.common.model.history;

/**
 * Text helpers of the model history.
 */
final class TextUtils {

    private TextUtils() {
    }

    /** Null-safe comparison of two texts. */
    static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
