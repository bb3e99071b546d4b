/*
 * Turns an all-lowercase string into title case: it splits the text into tokens, capitalises the
 * first character of each token, keeps certain listed words lowercase when they fall in the
 * middle, then joins and trims the result. Text that already holds any uppercase character comes
 * back unchanged.
 */
package com.evnorex.personal.brainfile;

import unnamed.StringDecryptor;

import java.util.StringTokenizer;

public final class TitleFormatter {
    /**
     * text must not be null, since toLowerCase is called on it at once. An empty string passes the
     * check, yields no tokens and returns result.trim().
     */
    public static String toTitleCase(String text) {
        // For example, "Report draft" contains an uppercase letter and is returned as is, while a
        // string with no letters, such as "42", equals its lowercase form and goes through
        // tokenising.
        if (!text.toLowerCase().equals(text)) {
            return text;
        }

        String result = StringDecryptor.decrypt("");
        // The delimiter characters come from StringDecryptor. StringTokenizer never returns empty
        // tokens, so token.charAt(0) below always has a character to read.
        StringTokenizer tokens = new StringTokenizer(text, StringDecryptor.decrypt(""));
        // Words to leave lowercase, matched exactly and case-sensitively by a linear scan. Since
        // the input is all lowercase, tokens are compared without further conversion. The array is
        // rebuilt on every call.
        String[] preserved = new String[]{
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")};

        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            boolean keepAsIs = false;

            // A listed word is kept lowercase only when result is already non-empty and another
            // token follows, so the final token is always capitalised.
            if (result.length() > 0 && tokens.hasMoreTokens()) {
                for (int i = 0; i < preserved.length; ++i) {
                    if (preserved[i].equals(token)) {
                        keepAsIs = true;
                        break;
                    }
                }
            }

            if (!keepAsIs) {
                // Uppercases only the first character and leaves the rest untouched, so "abc"
                // becomes "Abc". Uppercasing a one-character string can lengthen it, as "ß"
                // becomes "SS".
                token = new String(token.charAt(0) + "").toUpperCase() + token.substring(1);
            }

            // Adds a fixed separator after every token, including the last.
            result = result + token + StringDecryptor.decrypt("");
        }

        // trim removes leading and trailing characters up to U+0020 from the joined text.
        return result.trim();
    }
}
