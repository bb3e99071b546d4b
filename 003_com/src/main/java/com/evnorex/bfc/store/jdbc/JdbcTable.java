package com.evnorex.bfc.store.jdbc;

import com.evnorex.bfc.g.query.StoreElement;
import com.evnorex.bfc.store.maps.QueryRelation;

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

    public void addKeyColumn(String column) {
        keyColumns.addElement(column);
    }

    /** The key columns (String), in the order of PKField1, PKField2, ... */
    public Vector getKeyColumns() {
        return keyColumns;
    }

    /** The constant attributes (name to String value). */
    public Hashtable getAttributes() {
        return attributes;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void addContainer(NameContainer container) {
        if (!containers.containsKey(container.getName())) {
            containerNames.addElement(container.getName());
        }
        containers.put(container.getName(), container);
    }

    public NameContainer getContainer(String name) {
        return (NameContainer) containers.get(name);
    }

    /** The names of the containers, in the order they were added. */
    public Enumeration getContainerNames() {
        return containerNames.elements();
    }

    public void addRelation(QueryRelation relation) {
        relations.addElement(relation);
    }

    /** The relations (QueryRelation) that start at this table. */
    public Enumeration getRelations() {
        return relations.elements();
    }
}
