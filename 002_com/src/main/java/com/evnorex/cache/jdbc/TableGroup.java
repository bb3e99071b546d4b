package com.evnorex.cache.jdbc;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * TableGroup represents one "next tree level" or transition node in the RDB
 * graph.
 */
public final class TableGroup {
	/** Name of the node. */
	private String name;
	/** List of elements. */
	private ArrayList columns = new ArrayList();

	public boolean add(NodeGroup _column) {
		return columns.add(_column);
	}

	public int size() {
		return columns.size();
	}

	/**
	 * Get name of the target node for the query.
	 * 
	 * @return Name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set name of the target node for the query.
	 * 
	 * @param value
	 *            Name.
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Create instance.
	 * 
	 * @param name
	 *            Node name.
	 */
	public TableGroup(String name) {
		setName(name);
	}

	/**
	 * Provide iterator over column groups.
	 * 
	 * @return Iterator.
	 */
	public Iterator iterator() {
		return columns.iterator();
	}

	/**
	 * Provide access to a column group.
	 * 
	 * @param index
	 *            Column index.
	 * @return Column.
	 */
	public NodeGroup get(int index) {
		return (NodeGroup) columns.get(index);
	}

	/**
	 * Get column group by the name of its root.
	 * 
	 * @param columnName
	 *            Root name.
	 * @return Column.
	 */
	public NodeGroup findByName(String columnName) {
		NodeGroup aColumn = null;
		for (int i = 0; i < columns.size(); i = i + 1) {
			aColumn = get(i);
			if (aColumn.getRoot().getName().equals(columnName)) {
				return aColumn;
			}
		}
		/* Column was not found. */
		return null;
	}

	/**
	 * Return the dataset as array.
	 * 
	 * @return Array representation of the group.
	 */
	public NodeGroup[] toArray() {
		NodeGroup[] arr = new NodeGroup[columns.size()];
		for (int i = 0; i < columns.size(); i++) {
			arr[i] = get(i);
		}
		return arr;
	}
}
