package com.evnorex.searchengine.synonyms;

/**
 * Base of the synonym dictionaries of the search engine.
 */
public abstract class SynonymSource {

    /** The text trimmed, each run of white space inside it made one space. */
    protected static String removeWhitespace(String text) {
        if (text == null) {
            return null;
        }
        return text.trim().replaceAll("\\s+", " ");
    }
}
