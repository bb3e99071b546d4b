package com.evnorex.personal.text;

/**
 * Cleans text read from notes and files before it is shown or indexed: drops control characters
 * other than tabs and line breaks, and surrounding white space.
 */
public final class TextCleaner {

    private TextCleaner() {
    }

    public static String clean(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= ' ' || c == '\t' || c == '\n' || c == '\r') {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
