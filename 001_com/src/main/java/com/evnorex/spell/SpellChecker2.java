/*
 * Contract for spell checkers: an integer check result, a scored SuggestionList, and an
 * availability test, plus two flag constants.
 */
package com.evnorex.spell;

public interface SpellChecker2
{

    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public abstract int check(String s);
    public abstract SuggestionList suggest(String s);
    public abstract boolean isAvailable();
}
