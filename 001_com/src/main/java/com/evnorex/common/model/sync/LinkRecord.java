package com.evnorex.common.model.sync;

/** One link row as ItemStore.loadLinkRecord reads it. */
public final class LinkRecord {
    public int id;
    public int sourceId;
    public int targetId;
    public int typeId;
    public int kind;
    public int relation;
    public String name;
    public String label;
    public String color;
    public int thickness;
    public int direction;
    public int meaning;
}
