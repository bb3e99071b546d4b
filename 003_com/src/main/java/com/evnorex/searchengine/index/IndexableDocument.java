package com.evnorex.searchengine.index;

/**
 * A document of the brain to index: the thought it belongs to, its type, the table it comes
 * from, its data (text or a Reader) and its named fields.
 */
public interface IndexableDocument {

    String getThoughtId();

    String getThoughtName();

    Object getData();

    String getDocumentType();

    String getTableName();

    /** The names of the fields, or null for none. */
    String[] getIndexableFieldNames();

    IndexableField getIndexableField(String name);
}
