package com.evnorex.searchengine.k;

/**
 * Decides which search results are left out of a results set.
 */
public interface ResultFilter {

    /** True if the result is left out. */
    boolean isFiltered(SearchResult searchResult);
}
