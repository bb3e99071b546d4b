package com.evnorex.query.dictionary;

/**
 * Words and the replacements offered for them.
 */
public interface Dictionary {

    /** The number of replacements for the word; 0 when it is not listed. */
    int count(String word);

    /** The replacements for the word, best first, or null. */
    Lookup lookup(String word);
}
