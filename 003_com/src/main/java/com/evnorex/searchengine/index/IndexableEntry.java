package com.evnorex.searchengine.index;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;

/**
 * An Indexable as the index pages (com.evnorex.cache) take it: its category names the index,
 * its id is the entry's key, its type the key's prefix, its name the description, its content
 * the object indexed, and its fields the named values.
 */
public final class IndexableEntry implements PageEntry {

    private final Indexable indexable;

    public IndexableEntry(Indexable indexable) {
        this.indexable = indexable;
    }

    public String getPageName() {
        return indexable.getCategory();
    }

    public String getName() {
        return indexable.getId();
    }

    public String getDescription() {
        return indexable.getName();
    }

    public String getPrefix() {
        return indexable.getType();
    }

    public TemplateValue getChild(String name) {
        IndexField field = indexable.getField(name);
        if (field == null || field.getValue() == null) {
            return null;
        }
        try {
            return new TemplateValue(field.getName(), field.getValue());
        } catch (Exception e) {
            return null;
        }
    }

    public String[] getNames() {
        return indexable.getFieldNames();
    }

    public Object getObject() {
        return indexable.getContent();
    }
}
