package com.evnorex.bfc.permission.group.exception;

/**
 * Thrown when a user or group request does not fit the permission model: a missing or wrong id,
 * a missing object, or a change that touched no row.
 */
public class ModelException extends Exception {

    public ModelException(String message) {
        super(message);
    }
}
