package com.evnorex.searchengine.exception;

/**
 * A search engine set up or used wrongly.
 */
public class SearchException extends Exception {

    public SearchException(String message) {
        super(message);
    }
}
