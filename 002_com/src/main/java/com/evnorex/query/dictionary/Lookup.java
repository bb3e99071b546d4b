package com.evnorex.query.dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacements found for a word, best first.
 */
public class Lookup {

    private final List<Word> words = new ArrayList<Word>();

    public void add(Word word) {
        words.add(word);
    }

    public int size() {
        return words.size();
    }

    public Word get(int index) {
        return words.get(index);
    }
}
