package com.evnorex.bfc.appinit;

import java.util.Vector;

import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;

/**
 * Reads the parts of a table thought's id that a content link names: the table and the primary key
 * columns with their values (the id's "Table" and "PKField" parts).
 */
public class ContentUrlBuilder {
	private String tableName;
	private String[] uniqueNames;
	private String[] uniqueValues;

	public ContentUrlBuilder(CompositeId id, QueryResult map) {
		ThoughtId table = id.getComponent("Table");
		tableName = table == null ? null : table.toString();
		ThoughtId key = id.getComponent("PKField");
		if (key instanceof CompositeId) {
			CompositeId pk = (CompositeId) key;
			Vector keys = pk.getKeys();
			uniqueNames = new String[keys.size()];
			uniqueValues = new String[keys.size()];
			for (int i = 0; i < keys.size(); i++) {
				uniqueNames[i] = (String) keys.elementAt(i);
				ThoughtId value = pk.getComponent(uniqueNames[i]);
				uniqueValues[i] = value == null ? "" : value.toString();
			}
		} else {
			uniqueNames = new String[0];
			uniqueValues = new String[0];
		}
	}

	public String getTableName() {
		return tableName;
	}

	public String[] getUniqueNames() {
		return uniqueNames;
	}

	public String[] getUniqueValues() {
		return uniqueValues;
	}
}
