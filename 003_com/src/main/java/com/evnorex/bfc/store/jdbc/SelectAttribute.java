package com.evnorex.bfc.store.jdbc;

import com.evnorex.bfc.g.query.StoreElement;

import java.util.Vector;

/**
 * A table that a relation's query selects from, with the marked columns read from it.
 */
public class SelectAttribute {

    private StoreElement element;
    private Vector marked = new Vector();

    public SelectAttribute(StoreElement element) {
        this.element = element;
    }

    public StoreElement getElement() {
        return element;
    }

    public int getMarkedCount() {
        return marked.size();
    }

    public CalendarEvent getMarked(int index) {
        return (CalendarEvent) marked.elementAt(index);
    }
}
