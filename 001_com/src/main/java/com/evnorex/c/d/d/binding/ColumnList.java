package com.evnorex.c.d.d.binding;

import java.util.ArrayList;

import unnamed.StringDecryptor;

/**
 * A named list of column names.
 */
public final class ColumnList {

    private ArrayList values;
    private String name;

    /**
     * Returns the column name at the index, or null if there is none.
     */
    public String valueAt(final int iIndex) {

        if (!hasIndex(iIndex))

            return null;

        return (String) values.get(iIndex);

    }

    public void setName(final String nnName) {
        this.name = nnName;
    }

    /**
     * Returns the number of column names, or -1 if the list is empty.
     */
    public int size() {

        if (!hasIndex(0))

            return -1;

        return values.size();
    }

    /**
     * Creates an empty list with the given name.
     */
    public ColumnList(final String outNodeKey) {

        values = new ArrayList();

        setName(outNodeKey);

    }

    private boolean hasIndex(final int iIndex) {

        if (values != null &&

            iIndex < values.size())

            return true;

        return false;

    }

    public boolean addValue(final String value) {

        if (value == null) {

            throw new NullPointerException(StringDecryptor.decrypt("")

                + name);

        }

        else {

            return values.add(value);

        }

    }

    public String getName() {
        return name;
    }

}
