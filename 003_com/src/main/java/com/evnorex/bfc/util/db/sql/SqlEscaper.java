package com.evnorex.bfc.util.db.sql;

/**
 * Makes text safe to put between single quotes in an SQL string literal.
 */
public final class SqlEscaper {

    private SqlEscaper() {
    }

    /** Doubles each single quote; null stays null. */
    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
