package com.evnorex.bfc.store.query.jdbc;

import java.util.Vector;

/**
 * The tables (SelectAttribute) a relation query reads along for its thoughts or its links.
 */
public class RelationAttributes {

    private Vector attributes = new Vector();

    public void addAttribute(SelectAttribute attribute) {
        attributes.addElement(attribute);
    }

    public int getCount() {
        return attributes.size();
    }

    public SelectAttribute getAttribute(int index) {
        return (SelectAttribute) attributes.elementAt(index);
    }
}
