package com.evnorex.searchengine.k;

/**
 * A note the searcher adds to the results: its text (terms or a suggested search) and what
 * kind of note it is ("Skipped terms", "Synonym terms", "WordNet terms", "Suggested search").
 */
public final class ResultsMessage {

    private final String text;
    private final String type;

    public ResultsMessage(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String toString() {
        return type + ": " + text;
    }
}
