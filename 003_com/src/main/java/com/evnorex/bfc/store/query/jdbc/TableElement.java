package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.StoreElement;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A mapped table of a JDBC store: its key columns (read as PKField1, PKField2, ...), its data
 * containers (the properties of its thoughts) and the link table that relates its rows (columns
 * of the first and the second thought's key and of the relation, as Link types it: 1 child,
 * 2 parent, 3 jump, seen from the first thought).
 */
public class TableElement implements StoreElement {

    private String name;
    private String hint;
    private Vector keys = new Vector();
    private Vector containerNames = new Vector();
    private Hashtable containers = new Hashtable();
    private String linkTable;
    private String linkColumnA;
    private String linkColumnB;
    private String linkRelationColumn;

    public TableElement(String name, String hint) {
        this.name = name;
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public String getTableName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public void addKey(String column) {
        keys.addElement(column);
    }

    /** The key columns, in the order of their PKField numbers. */
    public Vector getKeys() {
        return keys;
    }

    public void addContainer(DataContainer container) {
        if (!containers.containsKey(container.getName())) {
            containerNames.addElement(container.getName());
        }
        containers.put(container.getName(), container);
    }

    /** The container of that name, or null. */
    public DataContainer getContainer(String containerName) {
        return containerName == null ? null : (DataContainer) containers.get(containerName);
    }

    public Enumeration getContainerNames() {
        return containerNames.elements();
    }

    public void setLinkTable(String table, String columnA, String columnB, String relationColumn) {
        linkTable = table;
        linkColumnA = columnA;
        linkColumnB = columnB;
        linkRelationColumn = relationColumn;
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
