package com.evnorex.bfc.store.maps;

import com.evnorex.bfc.store.jdbc.EventLayout;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A relation of a mapped table to another (or the same) table: its type (1 child, 2 parent,
 * 3 jump, what the target row is to the source row) and its entries, the join conditions between
 * the source row (alias s) and the target row (alias d), such as "s.PARENT_ID = d.ID". A relation
 * may carry constant link attributes and, per kind of item ("THOUGHT", "LINK"), the layout of
 * the columns read into that item's properties.
 */
public class QueryRelation extends Vector {

    private String targetTable;
    private byte type;
    private Hashtable attributes = new Hashtable();
    private Hashtable layouts = new Hashtable();

    public QueryRelation(String sourceTable, String targetTable, byte type) {
        this.targetTable = targetTable;
        this.type = type;
    }

    public String getTargetTable() {
        return targetTable;
    }

    public byte getType() {
        return type;
    }

    /** The constant attributes of the relation's links, by name. */
    public Hashtable getAttributes() {
        return attributes;
    }

    /** The layout for "THOUGHT" or "LINK", or null when the relation has none. */
    public EventLayout getLayout(String type) {
        return (EventLayout) layouts.get(type);
    }
}
