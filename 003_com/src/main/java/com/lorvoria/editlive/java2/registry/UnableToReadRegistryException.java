package com.lorvoria.editlive.java2.registry;

/**
 * Thrown when the editor's settings registry cannot be read.
 */
public class UnableToReadRegistryException extends Exception {

    public UnableToReadRegistryException() {
        super();
    }

    public UnableToReadRegistryException(String message) {
        super(message);
    }
}
