package com.evnorex.bfc.store.remote;

import java.util.List;
import java.util.Vector;

/**
 * What a search of one mapped table returns: the table's name, a record (thought with its
 * parents) per row found, and the events for the thoughts found and their parents. Nothing reads
 * a result back, so none of them is kept.
 */
public class SearchResult {

    public SearchResult(String name, List records, Vector events) {
    }
}
