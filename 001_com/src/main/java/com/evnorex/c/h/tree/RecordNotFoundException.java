package com.evnorex.c.h.tree;

/**
 * Thrown when a record or node that an operation needs is not in the store.
 */
public class RecordNotFoundException extends Exception {

    public RecordNotFoundException() {
    }

    public RecordNotFoundException(String message) {
        super(message);
    }
}
