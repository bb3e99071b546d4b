package com.evnorex.searchengine.index;

/**
 * A named value of a document to index, or read back from a search result.
 */
public class IndexableField {

    private final String name;
    private final String value;

    public IndexableField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
