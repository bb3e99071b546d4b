package com.evnorex.c.h.tree;

/**
 * Thrown when a value that an operation needs is missing (null).
 */
public class NullValueException extends Exception {

    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
