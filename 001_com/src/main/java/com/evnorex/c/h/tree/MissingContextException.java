package com.evnorex.c.h.tree;

/**
 * Thrown when an operation runs without the context (session, parent) that it needs.
 */
public class MissingContextException extends Exception {

    public MissingContextException() {
    }

    public MissingContextException(String message) {
        super(message);
    }
}
