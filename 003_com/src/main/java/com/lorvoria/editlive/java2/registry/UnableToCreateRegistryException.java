package com.lorvoria.editlive.java2.registry;

/**
 * Thrown when the editor's settings registry cannot be created.
 */
public class UnableToCreateRegistryException extends Exception {

    public UnableToCreateRegistryException() {
        super();
    }

    public UnableToCreateRegistryException(String message) {
        super(message);
    }
}
