package com.evnorex.query.dictionary;

/**
 * A word of a dictionary with the replacement offered for it.
 */
public class Word {

    private final String word;
    private final String replacement;

    public Word(String word, String replacement) {
        this.word = word;
        this.replacement = replacement;
    }

    public String getWord() {
        return word;
    }

    public String getReplacement() {
        return replacement;
    }
}
