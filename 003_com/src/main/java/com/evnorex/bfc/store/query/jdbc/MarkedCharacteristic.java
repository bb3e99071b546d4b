package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.store.jdbc.CalendarEvent;

/**
 * The columns of one data container of a table that a relation query reads along (marks): the
 * container's name and the names of the marked columns (the JDBC store's marked columns, under
 * the names this engine's callers use).
 */
public class MarkedCharacteristic extends CalendarEvent {

    public MarkedCharacteristic(String containerName) {
        super(containerName);
    }

    public String getName(int index) {
        return getAttribute(index);
    }
}
