package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.StoreElement;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The elements of a store's settings, found by their names.
 */
public class ElementMap implements QueryResult {

    private Vector elements = new Vector();

    public ElementMap(QueryResult settings) {
        if (settings != null) {
            for (Enumeration e = settings.getElements(); e.hasMoreElements();) {
                elements.addElement(e.nextElement());
            }
        }
    }

    public Enumeration getElements() {
        return elements.elements();
    }

    /** The element whose name is the given one, or null. */
    public StoreElement getElement(String name) {
        for (int i = 0; i < elements.size(); i++) {
            StoreElement element = (StoreElement) elements.elementAt(i);
            if (element.getName() != null && element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }
}
