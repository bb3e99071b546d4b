package com.evnorex.index.document;

import com.evnorex.source2.ValidatedTextSource;

/**
 * A document of an index: its name, title, path and prefix, its content source and its named
 * fields.
 */
public interface Document2 {

    ValidatedTextSource getField(String name);

    /** The field of that name, as getField. */
    default ValidatedTextSource getEntry(String name) {
        return getField(name);
    }

    String getPath();

    ContentSource getSource();

    String getName();

    String getTitle();

    String[] getFieldNames();

    String getPrefix();
}
