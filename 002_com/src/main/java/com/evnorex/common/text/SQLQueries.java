package com.evnorex.common.text;

import java.io.PrintStream;

/**
 * Holder of the program's hidden SQL and text pieces. Their text is not part of this source: each
 * method returns the text it is given, unchanged (its first text argument), and "" where it is given
 * none. Nothing here decodes or makes up SQL.
 */
public final class SQLQueries {

    public static boolean verbose = false;

    private SQLQueries() {
    }

    /** The hidden text a call is given: its first text argument, unchanged; "" where it has none. */
    private static String given(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                return (String) args[i];
            }
        }
        return "";
    }

    public static String appendTimestamp() {
        return "";
    }

    public static String getSegmentThirteen() {
        return "";
    }

    public static String getSegmentTwentyEight() {
        return "";
    }

    public static String newlineToken() {
        return "";
    }

    public static String textPart39() {
        return "";
    }

    public static String versionQuery() {
        return "";
    }
}
