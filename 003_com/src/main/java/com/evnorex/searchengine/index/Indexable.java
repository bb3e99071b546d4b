package com.evnorex.searchengine.index;

/**
 * Something the search engine can index: an id, a name, a type and category, the content (text
 * or a Reader, or null) and named fields.
 */
public interface Indexable {

    String getId();

    String getName();

    /** The text to index: a String, a Reader, or null for none. */
    Object getContent();

    String getType();

    String getCategory();

    /** The names of the extra fields, or null for none. */
    String[] getFieldNames();

    IndexField getField(String fieldName);
}
