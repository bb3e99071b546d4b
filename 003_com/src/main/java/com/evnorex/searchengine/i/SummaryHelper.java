package com.evnorex.searchengine.i;

/**
 * Gives the summary shown with a search result, for results whose text is not stored in the
 * index. The searcher takes one and hands it to its results; nothing asks it for a summary.
 */
public interface SummaryHelper {
}
