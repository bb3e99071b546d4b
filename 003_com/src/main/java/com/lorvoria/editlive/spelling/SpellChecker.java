package com.lorvoria.editlive.spelling;

import java.util.List;

/**
 * A spell checker that the editor consults for its background and dialog checks.
 */
public interface SpellChecker {

    /** @return true when the word is spelt correctly */
    boolean correct(String word);

    /** @return the suggested corrections for a misspelt word */
    List<String> suggest(String word);

    /** @return the automatic correction of the word, or null when there is none */
    String autoCorrect(String word);

    /** Adds the word to the user's dictionary. */
    void addWord(String word);

    void addDictionaryChangedListener(DictionaryChangedListener listener);

    void removeDictionaryChangedListener(DictionaryChangedListener listener);
}
