package com.evnorex.bfc.access.group.error;

/**
 * Thrown when a permission attribute of a thought is missing or holds no valid value.
 */
public class InvalidAttributeException extends Exception {

    public InvalidAttributeException(String message) {
        super(message);
    }
}
