package com.evnorex.common.text.spelling;

import com.evnorex.spell.SuggestionList;

/**
 * The spelling service the application and its plugins use.
 */
public interface SpellingService
{
    /** True when the service can check words. */
    boolean isReady();

    /** The checker's result code for the word. */
    int checkWord(String word);

    /** The suggested spellings for the word, best first. */
    SuggestionList suggestCorrections(String word);

    /** Adds the word to the user's dictionary. */
    void learnWord(String word);
}
