/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.evnorex.personal.export;

public final class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }
}
