package com.evnorex.log;

/**
 * Error log of the archive tools: messages to standard error (see Log2).
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void log(String message) {
        System.err.println(message);
    }
}
