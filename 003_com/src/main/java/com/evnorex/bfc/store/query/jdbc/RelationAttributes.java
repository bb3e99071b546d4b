package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.store.jdbc.EventLayout;

/**
 * The tables (SelectAttribute) a relation query reads along for its thoughts or its links (the
 * JDBC store's layout, under the names this engine's callers use).
 */
public class RelationAttributes extends EventLayout {

    public int getCount() {
        return getSelectCount();
    }

    public SelectAttribute getAttribute(int index) {
        return (SelectAttribute) getSelect(index);
    }
}
