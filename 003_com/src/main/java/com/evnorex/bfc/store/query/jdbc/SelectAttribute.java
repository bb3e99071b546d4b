package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.StoreElement;

/**
 * A table that a relation query reads along, with the characteristics marked in it (the JDBC
 * store's select, whose marked columns are MarkedCharacteristics here).
 */
public class SelectAttribute extends com.evnorex.bfc.store.jdbc.SelectAttribute {

    public SelectAttribute(StoreElement element) {
        super(element);
    }

    public MarkedCharacteristic getMarked(int index) {
        return (MarkedCharacteristic) super.getMarked(index);
    }
}
