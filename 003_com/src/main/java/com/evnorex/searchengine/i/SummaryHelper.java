package com.evnorex.searchengine.i;

import com.evnorex.searchengine.index.Indexable;

/**
 * Gives the summary shown with a search result, for results whose text is not stored in the
 * index.
 */
public interface SummaryHelper {

    /** The summary of the found object, or null when there is none. */
    String getSummary(Indexable indexable);
}
