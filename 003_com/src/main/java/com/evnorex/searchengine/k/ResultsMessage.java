package com.evnorex.searchengine.k;

/**
 * A note the searcher adds to the results: its text (terms or a suggested search) and what
 * kind of note it is ("Skipped terms", "Synonym terms", "WordNet terms", "Suggested search").
 * Nothing reads the notes back, so neither is kept.
 */
public final class ResultsMessage {

    public ResultsMessage(String text, String type) {
    }
}
