package com.evnorex.bfc.permissions;

/**
 * Thrown when a user may not change a thought or link, or read or change the permissions or the
 * owner of a thought.
 */
public class PermissionException extends Exception {

    public PermissionException(String message) {
        super(message);
    }
}
