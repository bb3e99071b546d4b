package com.evnorex.searchengine.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the search engine.
 */
public class StringUtil {

    /** The non-empty parts of text between separator characters, trimmed; none for null. */
    public static String[] split(String text, int separator) {
        List<String> parts = new ArrayList<String>();
        if (text != null) {
            int from = 0;
            while (from <= text.length()) {
                int at = text.indexOf(separator, from);
                if (at < 0) {
                    at = text.length();
                }
                String part = text.substring(from, at).trim();
                if (part.length() > 0) {
                    parts.add(part);
                }
                from = at + 1;
            }
        }
        return parts.toArray(new String[parts.size()]);
    }
}
