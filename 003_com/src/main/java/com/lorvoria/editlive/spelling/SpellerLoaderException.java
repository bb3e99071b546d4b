package com.lorvoria.editlive.spelling;

/**
 * Thrown when a spell checker cannot be loaded.
 */
public class SpellerLoaderException extends Exception {

    public SpellerLoaderException(String message) {
        super(message);
    }

    public SpellerLoaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
