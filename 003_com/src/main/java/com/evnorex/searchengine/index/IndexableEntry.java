package com.evnorex.searchengine.index;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;

/**
 * An Indexable or an IndexableDocument as the index pages (com.evnorex.cache) take it. For an
 * Indexable: its category names the index, its id is the entry's key, its type the key's prefix,
 * its name the description, its content the object indexed, its fields the named values. For an
 * IndexableDocument: its table names the index, the thought id is the key, the document type the
 * prefix, the thought name the description, the data the object indexed.
 */
public final class IndexableEntry implements PageEntry {

    private final Indexable indexable;
    private final IndexableDocument document;

    public IndexableEntry(Indexable indexable) {
        this.indexable = indexable;
        this.document = null;
    }

    public IndexableEntry(IndexableDocument document) {
        this.indexable = null;
        this.document = document;
    }

    public String getPageName() {
        return indexable != null ? indexable.getCategory() : document.getTableName();
    }

    public String getName() {
        return indexable != null ? indexable.getId() : document.getThoughtId();
    }

    public String getDescription() {
        return indexable != null ? indexable.getName() : document.getThoughtName();
    }

    public String getPrefix() {
        return indexable != null ? indexable.getType() : document.getDocumentType();
    }

    public TemplateValue getChild(String name) {
        String fieldName = null;
        String value = null;
        if (indexable != null) {
            IndexField field = indexable.getField(name);
            if (field != null) {
                fieldName = field.getName();
                value = field.getValue();
            }
        } else {
            IndexableField field = document.getIndexableField(name);
            if (field != null) {
                fieldName = field.getName();
                value = field.getValue();
            }
        }
        if (value == null) {
            return null;
        }
        try {
            return new TemplateValue(fieldName, value);
        } catch (Exception e) {
            return null;
        }
    }

    public String[] getNames() {
        return indexable != null ? indexable.getFieldNames() : document.getIndexableFieldNames();
    }

    public Object getObject() {
        return indexable != null ? indexable.getContent() : document.getData();
    }
}
