package com.evnorex.documenttoolkit.transformer;

import java.io.File;

/**
 * Writes a copy of a document with the given keywords marked.
 */
public interface KeywordHighlighter {

    /** The highlighted copy of the input file. */
    File highlight(File input, String keywords) throws Exception;
}
