package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.store.jdbc.JdbcTable;

import java.util.Vector;

/**
 * A mapped table of a JDBC store: its key columns (read as PKField1, PKField2, ...), its data
 * containers (the properties of its thoughts) and the link table that relates its rows (columns
 * of the first and the second thought's key and of the relation, as Link types it: 1 child,
 * 2 parent, 3 jump, seen from the first thought). The JDBC store's table, with the link table.
 */
public class TableElement extends JdbcTable {

    private String linkTable;
    private String linkColumnA;
    private String linkColumnB;
    private String linkRelationColumn;

    public TableElement(String name, String hint) {
        super(name, hint);
    }

    /** The key columns, in the order of their PKField numbers. */
    public Vector getKeys() {
        return getKeyColumns();
    }

    /** The container of that name, or null. */
    public DataContainer getContainer(String containerName) {
        return containerName == null ? null : (DataContainer) super.getContainer(containerName);
    }

    /** The link table, or null where the table's rows are not linked. */
    public String getLinkTable() {
        return linkTable;
    }

    public String getLinkColumnA() {
        return linkColumnA;
    }

    public String getLinkColumnB() {
        return linkColumnB;
    }

    public String getLinkRelationColumn() {
        return linkRelationColumn;
    }
}
