package com.lorvoria.editlive.java2.registry;

/**
 * Thrown when the editor's settings registry cannot be written.
 */
public class UnableToWriteRegistryException extends Exception {

    public UnableToWriteRegistryException() {
        super();
    }

    public UnableToWriteRegistryException(String message) {
        super(message);
    }
}
