package com.evnorex.searchengine.conversion;

import com.evnorex.personal.search.format.HtmlNoteParser;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Writes the text of an HTML file, tags and entities replaced, to a text file.
 */
final class HtmlTextExtractor {

    private HtmlTextExtractor() {
    }

    static void extract(File html, File text) throws Exception {
        FileUtils.writeStringToFile(text, HtmlNoteParser.toText(FileUtils.readFileToString(html)));
    }
}
