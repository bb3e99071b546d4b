package com.evnorex.searchengine.exception;

/**
 * An index that cannot be opened, read or written.
 */
public class IndexException extends Exception {

    public IndexException(String message) {
        super(message);
    }
}
