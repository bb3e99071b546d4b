package com.evnorex.exec;

import com.evnorex.files.HtmlEntityConverter;

import java.io.File;

/**
 * Turns a markup (HTML) file into the plain text the file cache keeps.
 */
final class RequestTracer {

    private RequestTracer() {
    }

    /** Writes the text of the HTML file html to the file text, replacing it. */
    static void trace(File html, File text) throws Exception {
        HtmlEntityConverter.convertFile(html, text);
    }
}
