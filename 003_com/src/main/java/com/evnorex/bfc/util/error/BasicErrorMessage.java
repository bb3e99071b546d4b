package com.evnorex.bfc.util.error;

/**
 * An error message raised before any servlet configuration is at hand.
 */
public class BasicErrorMessage extends ErrorMessage {

    public BasicErrorMessage() {
        super();
    }
}
