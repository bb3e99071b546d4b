package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.StoreElement;

import java.util.Vector;

/**
 * A table that a relation query reads along, with the characteristics marked in it.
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

    public void addMarked(MarkedCharacteristic characteristic) {
        marked.addElement(characteristic);
    }

    public int getMarkedCount() {
        return marked.size();
    }

    public MarkedCharacteristic getMarked(int index) {
        return (MarkedCharacteristic) marked.elementAt(index);
    }
}
