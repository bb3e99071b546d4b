package com.evnorex.searchengine.j;

/**
 * A search asked on a missing or invalid field name.
 */
public class FieldNameException extends QueryException {

    public FieldNameException(String message) {
        super(message);
    }
}
