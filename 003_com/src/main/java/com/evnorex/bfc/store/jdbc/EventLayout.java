package com.evnorex.bfc.store.jdbc;

import java.util.Vector;

/**
 * What a relation reads into the properties of one kind of item (a thought or a link): the
 * selects, each a table with its marked columns.
 */
public class EventLayout {

    private Vector selects = new Vector();

    public int getSelectCount() {
        return selects.size();
    }

    public SelectAttribute getSelect(int index) {
        return (SelectAttribute) selects.elementAt(index);
    }
}
