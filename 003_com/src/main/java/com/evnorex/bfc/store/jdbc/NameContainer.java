package com.evnorex.bfc.store.jdbc;

import java.util.Vector;

/**
 * A named group of a table's columns that is read into one property of a thought (for example
 * "NAME" from FIRST_NAME and LAST_NAME); the non-null values are put together with the separator.
 */
public class NameContainer {

    private String name;
    private String separator;
    private Vector properties = new Vector();

    public NameContainer(String name, String separator) {
        this.name = name;
        this.separator = separator != null ? separator : " ";
    }

    public String getName() {
        return name;
    }

    public String getSeparator() {
        return separator;
    }

    /** The columns of the group (PropertyDefinition), in their given order. */
    public Vector getProperties() {
        return properties;
    }
}
