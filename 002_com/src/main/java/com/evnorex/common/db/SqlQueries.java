package com.evnorex.common.db;

import java.io.PrintStream;

/**
 * Holder of the program's hidden SQL and text pieces. Their text is not part of this source: each
 * method returns the text it is given, unchanged (its first text argument), and "" where it is given
 * none. Nothing here decodes or makes up SQL.
 */
public final class SqlQueries {

    private SqlQueries() {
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

    public static String appendNumber(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String buildBlock(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String buildStatusLabel(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6});
    }

    public static String buildStatusLabel(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String cachedValueQuery() {
        return "";
    }

    public static String countByNameQuery() {
        return "";
    }

    public static String formatWithCode(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getPreviousText() {
        return "";
    }

    public static String idByKeyQuery() {
        return "";
    }

    public static String linkedThoughtsQuery() {
        return "";
    }

    public static String markedQuery() {
        return "";
    }

    public static String noteCountQuery() {
        return "";
    }

    public static String ownerCountQuery() {
        return "";
    }

    public static String profileByKeyQuery() {
        return "";
    }

    public static String profileQuery() {
        return "";
    }

    public static String rootThoughtQuery() {
        return "";
    }

    public static String thoughtDateQuery() {
        return "";
    }

    public static String thoughtNameQuery() {
        return "";
    }

    public static String userCountQuery() {
        return "";
    }
}
