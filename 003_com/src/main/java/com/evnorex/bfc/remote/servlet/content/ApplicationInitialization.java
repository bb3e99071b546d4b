package com.evnorex.bfc.remote.servlet.content;

/**
 * The logging category of the brain server's application initialization.
 */
public final class ApplicationInitialization {

    private ApplicationInitialization() {
    }
}
