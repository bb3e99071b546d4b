package com.evnorex.bfc.store.remote;

import java.util.List;
import java.util.Vector;

/**
 * What a search of one mapped table returns: the table's name, a record (thought with its
 * parents) per row found, and the events for the thoughts found and their parents.
 */
public class SearchResult {

    private String name;
    private List records;
    private Vector events;

    public SearchResult(String name, List records, Vector events) {
        this.name = name;
        this.records = records;
        this.events = events;
    }

    public String getName() {
        return name;
    }

    public List getRecords() {
        return records;
    }

    public Vector getEvents() {
        return events;
    }
}
