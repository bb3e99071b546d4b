/*
 * Cuts the URL at a marker when it starts with one prefix but not another, matching
 * case-insensitively, and otherwise returns it unchanged.
 */
package com.evnorex.personal.text;

import unnamed.StringDecryptor;

public final class UrlTrimmer {
    public static String trimToMarker(String url) {
        String lower;
        int idx;
        if ((lower = url.toLowerCase()).startsWith(StringDecryptor.decrypt(""))
                && !lower.startsWith(StringDecryptor.decrypt(""))
                && (idx = lower.indexOf(StringDecryptor.decrypt(""))) != -1) {
            url = url.substring(0, idx);
        }
        return url;
    }
}
