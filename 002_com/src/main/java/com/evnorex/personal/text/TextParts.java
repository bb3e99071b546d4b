/*
 * Cuts parts out of text around fixed markers. It searches a lowercased copy so matches ignore
 * case, but returns pieces of the original text. extractHost runs trimPrefix and then
 * cutAtSecondMarker. getValueAfterMarker returns the text one character past a marker, or null.
 */
package com.evnorex.personal.text;

import unnamed.StringDecryptor;

public final class TextParts {
    private static String cutAtSecondMarker(String s) {
        String lower;
        int idx;
        // All three markers must be found. The result starts at the second marker and is cut at
        // the third, found within that tail; otherwise the input comes back unchanged.
        if ((lower = s.toLowerCase()).indexOf(StringDecryptor.decrypt("")) != -1
                && (idx = lower.indexOf(StringDecryptor.decrypt(""))) != -1
                && (idx = (s = s.substring(idx)).indexOf(StringDecryptor.decrypt(""))) != -1) {
            s = s.substring(0, idx);
        }
        return s;
    }

    public static String extractHost(String s) {
        return s = cutAtSecondMarker(s = trimPrefix(s));
    }

    private static String afterMarker(String s) {
        String lower;
        int idx;
        if ((lower = s.toLowerCase()).indexOf(StringDecryptor.decrypt("")) != -1
                && (idx = lower.indexOf(StringDecryptor.decrypt(""))) != -1) {
            // idx + 1 skips exactly one character at the marker position.
            return s.substring(idx + 1);
        }
        return null;
    }

    public static String getValueAfterMarker(String s) {
        return afterMarker(s);
    }

    private static String trimPrefix(String s) {
        String lower;
        int idx;
        // Cuts only input that starts with one prefix but not the other; anything else is returned
        // as given.
        if ((lower = s.toLowerCase()).startsWith(StringDecryptor.decrypt(""))
                && !lower.startsWith(StringDecryptor.decrypt(""))
                && (idx = lower.indexOf(StringDecryptor.decrypt(""))) != -1) {
            s = s.substring(0, idx);
        }
        return s;
    }
}
