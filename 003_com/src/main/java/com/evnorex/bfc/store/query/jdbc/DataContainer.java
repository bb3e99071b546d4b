package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.store.jdbc.NameContainer;

import java.util.Vector;

/**
 * A named group of a mapped table's columns that together make one property of a thought (for
 * example NAME from a first and a last name column); their values are joined by the separator.
 * The JDBC store's name container, under the name this engine's callers use.
 */
public class DataContainer extends NameContainer {

    public DataContainer(String name, String separator) {
        super(name, separator);
    }

    /** The columns (PropertyDefinition), in order. */
    public Vector getAttributes() {
        return getProperties();
    }
}
