package com.evnorex.bfc.store.jdbc;

import com.evnorex.bfc.g.query.StoreElement;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A mapped table of a JDBC store: its key columns (which make the PKField part of its thoughts'
 * ids, in order), the name containers read into its thoughts' properties, constant attributes
 * that every thought of the table gets, and its relations to other tables.
 */
public class JdbcTable implements StoreElement {

    private String tableName;
    private String hint;
    private Vector keyColumns = new Vector();
    private Hashtable attributes = new Hashtable();
    private Hashtable containers = new Hashtable();
    private Vector containerNames = new Vector();
    private Vector relations = new Vector();

    public JdbcTable(String tableName, String hint) {
        this.tableName = tableName;
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public String getTableName() {
        return tableName;
    }

    /** The key columns (String), in the order of PKField1, PKField2, ... */
    public Vector getKeyColumns() {
        return keyColumns;
    }

    /** The constant attributes (name to String value). */
    public Hashtable getAttributes() {
        return attributes;
    }

    public NameContainer getContainer(String name) {
        return (NameContainer) containers.get(name);
    }

    /** The names of the containers, in the order they were added. */
    public Enumeration getContainerNames() {
        return containerNames.elements();
    }

    /** The relations (QueryRelation) that start at this table. */
    public Enumeration getRelations() {
        return relations.elements();
    }
}
