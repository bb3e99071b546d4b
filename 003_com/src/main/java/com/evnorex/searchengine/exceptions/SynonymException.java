package com.evnorex.searchengine.exceptions;

/**
 * A synonyms file or definition that cannot be read.
 */
public class SynonymException extends Exception {

    public SynonymException(String message) {
        super(message);
    }
}
