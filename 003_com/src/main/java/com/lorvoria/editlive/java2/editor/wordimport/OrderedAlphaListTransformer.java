package com.lorvoria.editlive.java2.editor.wordimport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the letter type of the lettered lists made from a Word document as the CSS list style
 * the editor uses: type="a" becomes list-style-type: lower-alpha, type="A" upper-alpha.
 */
class OrderedAlphaListTransformer {

    private static final Pattern TYPE = Pattern.compile("<ol([^>]*?)\\s+type=\"([aA])\"");

    String transform(String content) {
        Matcher m = TYPE.matcher(content);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String style = "a".equals(m.group(2)) ? "lower-alpha" : "upper-alpha";
            m.appendReplacement(out, Matcher.quoteReplacement("<ol" + m.group(1) + " style=\"list-style-type: " + style + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }
}
