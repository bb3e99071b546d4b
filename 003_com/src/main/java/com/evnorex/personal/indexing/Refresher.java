package com.evnorex.personal.indexing;

/**
 * Rebuilds an index when its scheduled refresh (a {@link UrlRefreshTask}) comes due.
 */
interface Refresher {

    void buildIndex();
}
