package com.evnorex.searchengine.index;

/**
 * The indexes a searcher may look up by name; IndexManager holds them.
 */
public interface FileUtils2 {

    boolean hasIndex(String id);

    /** The index of that name, or null. */
    Index getIndex(String id);
}
