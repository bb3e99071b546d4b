package com.evnorex.log;

/**
 * Console log of the archive tools: messages to standard output, errors to standard error.
 */
public final class Log2 {

    private Log2() {
    }

    public static void print(String message) {
        System.out.println(message);
    }

    public static void log(String message) {
        System.out.println(message);
    }

    public static void error(String message) {
        System.err.println(message);
    }
}
