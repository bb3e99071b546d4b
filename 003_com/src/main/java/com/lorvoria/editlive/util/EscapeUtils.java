package com.lorvoria.editlive.util;

/**
 * Escaping of text for HTML.
 */
public class EscapeUtils {

    private EscapeUtils() {
    }

    /** Appends the text to the buffer with &amp;, &lt;, &gt; and &quot; escaped. */
    public static void escapeForHTML(String text, StringBuffer buffer) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                default: buffer.append(c);
            }
        }
    }
}
