package com.evnorex.searchengine.g;

/**
 * Options of one search: unlimited (no cap on the number of results; nothing sets it, so a search
 * keeps its cap) and suggested search (a "did you mean" search, parsed without synonyms).
 */
public final class QueryFlags {

    private boolean unlimited;
    private boolean suggestedSearch;

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean isSuggestedSearch() {
        return suggestedSearch;
    }

    public void setSuggestedSearch(boolean suggestedSearch) {
        this.suggestedSearch = suggestedSearch;
    }
}
