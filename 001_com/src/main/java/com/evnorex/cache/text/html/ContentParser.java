package com.evnorex.cache.text.html;

import com.evnorex.personal.dates.HtmlText;

/**
 * Reads the text of an HTML page: the page without its tags and entities.
 */
public class ContentParser {

    private final String html;

    public ContentParser(String html) {
        this.html = html;
    }

    public String getPlainText() {
        return html == null ? null : HtmlText.toPlainText(html);
    }
}
