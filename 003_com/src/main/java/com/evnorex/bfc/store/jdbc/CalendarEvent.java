package com.evnorex.bfc.store.jdbc;

import java.util.Vector;

/**
 * The marked columns of one name container of a table that a select of a relation reads: the
 * container's name and the names of its columns that are marked.
 */
public class CalendarEvent {

    private String containerName;
    private Vector attributes = new Vector();

    public CalendarEvent(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerName() {
        return containerName;
    }

    public int getCount() {
        return attributes.size();
    }

    public String getAttribute(int index) {
        return (String) attributes.elementAt(index);
    }
}
