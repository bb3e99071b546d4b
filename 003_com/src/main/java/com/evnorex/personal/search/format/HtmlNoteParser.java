package com.evnorex.personal.search.format;

import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * Turns the HTML of a thought's notes into the plain text that is indexed: the text of the
 * body, entities decoded, with a line break before and after each block.
 */
public final class HtmlNoteParser {

    private HtmlNoteParser() {
    }

    /** The text of the HTML; null gives null. */
    public static String toText(String html) throws Exception {
        if (html == null) {
            return null;
        }
        final StringBuffer text = new StringBuffer();
        HTMLEditorKit.ParserCallback callback = new HTMLEditorKit.ParserCallback() {
            public void handleText(char[] data, int pos) {
                text.append(data);
            }

            public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet a, int pos) {
                if (tag.isBlock() || tag.breaksFlow()) {
                    text.append('\n');
                }
            }

            public void handleStartTag(HTML.Tag tag, MutableAttributeSet a, int pos) {
                if ((tag.isBlock() || tag.breaksFlow()) && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    text.append('\n');
                }
            }

            public void handleEndTag(HTML.Tag tag, int pos) {
                if (tag.isBlock() || tag.breaksFlow()) {
                    text.append('\n');
                }
            }
        };
        // the head's title and style rules are not the body's text, nor a style block in the body
        new ParserDelegator().parse(new StringReader(html.replaceAll("(?is)<(head|style)\\b.*?</\\1>", "")), callback, true);
        return text.toString().trim();
    }
}
