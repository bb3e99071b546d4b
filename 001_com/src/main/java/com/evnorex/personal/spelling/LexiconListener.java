package com.evnorex.personal.spelling;

public interface LexiconListener
{
    /**
     * notify the program that a new word has been added to the lexicon.
     */
    public void wordAdded(String word);
}
