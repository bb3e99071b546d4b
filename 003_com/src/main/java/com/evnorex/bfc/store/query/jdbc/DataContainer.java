package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.PropertyDefinition;

import java.util.Vector;

/**
 * A named group of a mapped table's columns that together make one property of a thought (for
 * example NAME from a first and a last name column); their values are joined by the separator.
 */
public class DataContainer {

    private String name;
    private String separator;
    private Vector attributes = new Vector();

    public DataContainer(String name, String separator) {
        this.name = name;
        this.separator = separator == null ? " " : separator;
    }

    public String getName() {
        return name;
    }

    public String getSeparator() {
        return separator;
    }

    public void addAttribute(PropertyDefinition column) {
        attributes.addElement(column);
    }

    /** The columns (PropertyDefinition), in order. */
    public Vector getAttributes() {
        return attributes;
    }
}
