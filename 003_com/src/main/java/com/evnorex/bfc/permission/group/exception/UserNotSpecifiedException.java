package com.evnorex.bfc.permission.group.exception;

/**
 * Thrown when the user a request is made for has no row in the Users table.
 */
public class UserNotSpecifiedException extends ModelException {

    public UserNotSpecifiedException(String message) {
        super(message);
    }
}
