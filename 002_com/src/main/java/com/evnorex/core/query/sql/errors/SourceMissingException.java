package com.evnorex.core.query.sql.errors;

/**
 * Thrown when a query is asked for rows without a source (status codes) to read them from.
 */
public class SourceMissingException extends Exception {

    public SourceMissingException() {
        super();
    }
}
