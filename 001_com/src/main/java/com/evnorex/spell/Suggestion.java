/*
 * A word paired with an integer score. Lower scores sort earlier in a SuggestionList, and equality
 * requires both the word and the score to match.
 */
package com.evnorex.spell;

public final class Suggestion
{
    public String getWord()
    {
        return word;
    }

    /**
     * A higher score counts as better. An equal score is not better, which lets SuggestionList
     * keep arrival order among ties.
     */
    public boolean isBetterThan(Suggestion suggestion)
    {
        return score > suggestion.score;
    }

    public int getScore()
    {
        return score;
    }

    @Override
    public String toString()
    {
        return word;
    }

    private String word;
    private int score;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Suggestion) {
            Suggestion testSuggestion = (Suggestion)obj;
            if(word.equals(testSuggestion.word) && score == testSuggestion.score) {
                return true;
            }
        }
        return false;
    }

    public Suggestion(String word, int score)
    {
        this.word = word;
        this.score = score;
    }
}
