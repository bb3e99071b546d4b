package com.evnorex.query.dictionary;

/**
 * Names of the dictionary files.
 */
public final class Dictionaries {

    private Dictionaries() {
    }

    /** The base name of the replacement dictionary file in the dictionary folder. */
    public static String fileName() {
        return "replacements";
    }
}
