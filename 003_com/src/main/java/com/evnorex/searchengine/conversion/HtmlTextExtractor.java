package com.evnorex.searchengine.conversion;

import com.evnorex.files.HtmlEntityConverter;

import java.io.File;

/**
 * Writes the text of an HTML file, tags and entities replaced, to a text file.
 */
final class HtmlTextExtractor {

    private HtmlTextExtractor() {
    }

    static void extract(File html, File text) throws Exception {
        HtmlEntityConverter.convertFile(html, text);
    }
}
