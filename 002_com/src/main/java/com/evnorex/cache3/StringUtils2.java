package com.evnorex.cache3;

import java.text.Normalizer;

/**
 * Static string helpers: literal replacement, emptiness checks, counting and simple tests.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** Replaces every occurrence of the literal text <code>find</code> by <code>with</code>. */
    public static String replace(String text, String find, String with) {
        if (text == null || find == null || find.length() == 0) {
            return text;
        }
        if (with == null) {
            with = "";
        }
        StringBuffer buffer = new StringBuffer(text.length());
        int start = 0;
        int index;
        while ((index = text.indexOf(find, start)) >= 0) {
            buffer.append(text, start, index).append(with);
            start = index + find.length();
        }
        return buffer.append(text.substring(start)).toString();
    }

    public static String replaceAll(String text, String find, String with) {
        return replace(text, find, with);
    }

    public static String replaceAllOccurrences(String text, String find, String with) {
        return replace(text, find, with);
    }

    public static String replaceText(String text, String find, String with) {
        return replace(text, find, with);
    }

    /** Puts <code>value</code> in place of each <code>placeholder</code> of a message. */
    public static String format(String message, String placeholder, String value) {
        return replace(message, placeholder, value);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Counts the non-overlapping occurrences of <code>part</code> in <code>text</code>. */
    public static int countOccurrences(String text, String part) {
        if (text == null || part == null || part.length() == 0) {
            return 0;
        }
        int count = 0;
        int index = 0;
        while ((index = text.indexOf(part, index)) >= 0) {
            count++;
            index += part.length();
        }
        return count;
    }

    /** Counts the parameter placeholders of a statement. */
    public static int countPlaceholders(String statement, String placeholder) {
        return countOccurrences(statement, placeholder);
    }

    /** Unicode-normalised text with runs of white space made one space and trimmed; null gives "". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFKC).replaceAll("\\s+", " ").trim();
    }

    /** True for text that starts with a URL scheme (e.g. http://, file://). */
    public static boolean isUrl(String text) {
        return text != null && text.matches("^[A-Za-z][A-Za-z0-9+.\\-]+://.*");
    }

    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Keeps letters, digits and white space of a search term; other characters become spaces. */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            buffer.append(Character.isLetterOrDigit(c) || Character.isWhitespace(c) ? c : ' ');
        }
        return buffer.toString().trim();
    }
}
