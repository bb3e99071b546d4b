package com.evnorex.cache.servlet2;

/**
 * Thrown when a service entry of the configuration lacks a required parameter.
 */
public final class MissingParameterException extends Exception {

    public MissingParameterException(String message) {
        super(message);
    }
}
