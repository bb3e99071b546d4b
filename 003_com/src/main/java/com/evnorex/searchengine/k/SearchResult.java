package com.evnorex.searchengine.k;

import com.evnorex.searchengine.i.SummaryHelper;
import com.evnorex.searchengine.index.Indexable;

/**
 * One hit of a search: the object found, its score and the summary helper of the search. Nothing
 * reads a hit back (the results sets only count them), so none of them is kept.
 */
public final class SearchResult {

    public SearchResult(Indexable indexable, float score) {
        this(indexable, null, score);
    }

    public SearchResult(Indexable indexable, SummaryHelper summaryHelper, float score) {
    }
}
