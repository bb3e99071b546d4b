package com.evnorex.personal.accelerator;

/**
 * Escapes text for an HTML or XML page when processTags is set: ampersands, double quotes and the
 * angle brackets of tags, so that markup in the text shows as text. Without it the text is HTML
 * already (notes) and stays as it is.
 */
public final class HtmlEscaper {

    private HtmlEscaper() {
    }

    public static String escape(String text, boolean processTags) {
        if (text == null) {
            return null;
        }
        StringBuffer out = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (processTags && c == '&') {
                out.append("&amp;");
            } else if (processTags && c == '"') {
                out.append("&quot;");
            } else if (processTags && c == '<') {
                out.append("&lt;");
            } else if (processTags && c == '>') {
                out.append("&gt;");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
