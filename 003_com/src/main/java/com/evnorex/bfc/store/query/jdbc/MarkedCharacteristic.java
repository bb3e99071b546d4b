package com.evnorex.bfc.store.query.jdbc;

import java.util.Vector;

/**
 * The columns of one data container of a table that a relation query reads along (marks): the
 * container's name and the names of the marked columns.
 */
public class MarkedCharacteristic {

    private String containerName;
    private Vector names = new Vector();

    public MarkedCharacteristic(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerName() {
        return containerName;
    }

    public void addName(String column) {
        names.addElement(column);
    }

    public int getCount() {
        return names.size();
    }

    public String getName(int index) {
        return (String) names.elementAt(index);
    }
}
