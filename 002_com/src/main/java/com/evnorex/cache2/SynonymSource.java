/*
 * Declares the lookups each subclass answers and the shared normalize step they apply before
 * lowercasing: a trim, one pattern replacement, then a second replacement repeated until a pass
 * leaves the length unchanged.
 */
package com.evnorex.cache2;

import java.util.Set;

import unnamed.StringDecryptor;

public abstract class SynonymSource
{

    public abstract Set getSynonyms(String word);

    public abstract int countSynonyms(String word);

    protected static String normalize(String value)
    {
        value = value.trim();

        value =
            value.replaceAll(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));

        int length;

        // repeat the replacement until the value no longer changes
        do
        {
            // Only the length is compared, so a pass that changes characters without changing the
            // length ends the loop.
            length = value.length();
            value = value.replaceAll(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        }
        while (length != value.length());

        return value;
    }

    public abstract boolean isSynonym(String value, String synonym);
}
