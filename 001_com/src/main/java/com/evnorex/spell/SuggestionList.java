/*
 * Ordered list of suggestions for one word, kept in ascending score order by insertion, with exact
 * duplicates dropped.
 */
package com.evnorex.spell;

import java.util.Vector;

public final class SuggestionList
{
    public int getCount()
    {
        return suggestions.size();
    }

    /**
     * A suggestion equal in both word and score is dropped. Otherwise it goes before the first
     * entry with a strictly higher score, so scores 0 and 2 plus a new 1 become 0, 1, 2.
     */
    public void addSuggestion(Suggestion suggestion)
    {
        if(suggestions.contains(suggestion)) {
            return;
        }
        // insert before the first suggestion that scores higher
        boolean inserted = false;
        for(int i = 0; i < suggestions.size(); i++) {
            Suggestion testSuggestion = (Suggestion)suggestions.get(i);
            if(testSuggestion.isBetterThan(suggestion)) {
                suggestions.add(i, suggestion);
                inserted = true;
                break;
            }
        }
        if(!inserted) {
            suggestions.add(suggestion);
        }
    }

    public void add(Suggestion suggestion)
    {
        addSuggestion(suggestion);
    }

    /**
     * The no-argument form leaves word null.
     */
    public SuggestionList()
    {
        this(null);
    }

    public SuggestionList(String word)
    {
        this.word = word;
        suggestions = new Vector();
    }

    /**
     * An out-of-range index throws from the underlying Vector.
     */
    public Suggestion getSuggestion(int index)
    {
        return (Suggestion)suggestions.get(index);
    }

    public String getWord()
    {
        return word;
    }

    private String word;
    private Vector suggestions;
}
