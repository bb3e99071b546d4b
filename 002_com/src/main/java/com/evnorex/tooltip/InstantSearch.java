package com.evnorex.tooltip;

import com.evnorex.common.node.Node2;

import java.util.Vector;

/**
 * Search-as-you-type capability; results are handed to a callback.
 */
public interface InstantSearch {

    /**
     * Starts a search for the query under the given thought; results are
     * delivered to the callback.
     */
    boolean search(String query, Node2 root, InstantSearchCallback cb);

    /**
     * True while a search is still running.
     */
    boolean isSearching();

    /**
     * Receiver of search results.
     */
    public interface InstantSearchCallback {
        /**
         * Delivers result items; the flag reports whether the search is still running.
         */
        void onResults(Vector items, boolean searching);
        void onCancelled();
    }
}
