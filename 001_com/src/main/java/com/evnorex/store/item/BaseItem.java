/*
 * Holds the state shared by every item, namely its parent ItemListSource, an optional label and an
 * AccessFlags level, and builds the tag maps that represent an item. Subclass constructors set
 * itemSource and level; makeNode and computeLevel both read itemSource, so it must be set before
 * either is called. A subclass either fixes its level or derives it through computeLevel and may
 * then cap it.
 */
package com.evnorex.store.item;

import com.evnorex.access.filter.ItemListSource;
import com.evnorex.db.pool.ConnectionSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import unnamed.StringDecryptor;

/**
	A base class for item.
 */
public abstract class BaseItem {

	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(BaseItem.class);
	protected ItemListSource itemSource;
	/**
	 * makeNode adds a label entry only when this is non-null.
	 */
	protected String label;
	protected com.evnorex.policy.AccessFlags level;

	public abstract com.evnorex.cache.links.Attribute buildNode();

	public com.evnorex.policy.AccessFlags getLevel() {
		return level;
	}

	/**
	 * Builds a one-entry map whose value is the level's flags as decimal text, e.g. flags 11
	 * become the text 11; level must be set first.
	 */
	public com.evnorex.cache.links.Attribute toNode() {
		return makeField(Integer.toString(level.getFlags()), StringDecryptor.decryptXorString(""));
	}


	/**
	 * Throws NullValueException with no message for null; ItemFactory uses it on the id tag before
	 * parsing it.
	 */
	public static void checkNotNull(Object value)
		throws com.evnorex.c.h.tree.NullValueException
	{
		if (value == null) {
			throw new com.evnorex.c.h.tree.NullValueException();
		}
		return ;
	}

	/**
	 * Builds a TagMap holding the type text and the parent's code as decimal text, each wrapped in
	 * a TaggedValue with the same tag 4, plus a label entry when label is set; e.g. type 23 and
	 * parent code 7 give entries holding 23 and 7.
	 */
	protected com.evnorex.cache.links.Attribute makeNode(String type) {
		com.evnorex.cache.links.Attribute node = new com.evnorex.cache.links.TagMap();

		com.evnorex.cache.links.Attribute2 typeValue;
		typeValue = new com.evnorex.cache.links.TaggedValue(4, type);
		com.evnorex.cache.links.Attribute2 idValue;
		idValue = new com.evnorex.cache.links.TaggedValue(4, Integer.toString(itemSource.getCode()));
		node.put(StringDecryptor.decryptXorString(""),			typeValue);
		node.put(StringDecryptor.decryptXorString(""),		idValue);
		if (label != null) {

			com.evnorex.cache.links.Attribute2 labelValue;
			labelValue = new com.evnorex.cache.links.TaggedValue(4, label);
			node.put(StringDecryptor.decryptXorString(""),		labelValue);
		}

		return 
		node;
	}

	/**
		Returns the highest value in the first column of the level query.
	 */
	protected com.evnorex.policy.AccessFlags computeLevel(ConnectionSource connectionSource, String table)
		throws SQLException
	{
		Connection connection;
		connection = null;
		Statement statement;
		statement = null;
		ResultSet results;
		results = null;
		int highest = 0;
		int current = 0;
		log.debug((Object) new StringBuilder().append(StringDecryptor.decryptXorString("")).append(table).toString());
		String sourceText = itemSource.toString();
		log.debug((Object) new StringBuilder().append(StringDecryptor.decryptXorString("")).append(sourceText).toString());
		StringBuilder sql;
		sql = new StringBuilder();
		// The parent's text is added as an extra SQL fragment only when non-empty; the table name
		// and parent code always follow.
		if (sourceText.length() != 0) {
			sql.append(StringDecryptor.decryptXorString(""));
			sql.append(sourceText);
			sql.append(StringDecryptor.decryptXorString(""));
			sql.append(table);
			sql.append(StringDecryptor.decryptXorString(""));
		}
		sql.append(StringDecryptor.decryptXorString(""));
		sql.append(table);
		sql.append(StringDecryptor.decryptXorString(""));
		sql.append(itemSource.getCode());
		// The guard avoids building the SQL debug string when debug logging is off.
		if (log.isDebugEnabled()) {
			log.debug((Object) new StringBuilder().append(StringDecryptor.decryptXorString("")).append(sql).toString());
		}
		try {
			connection = (Connection)connectionSource.getConnection();
			statement = connection.createStatement();
			results = statement.executeQuery(sql.toString());
			// Keeps the maximum of the first column, starting from 0: rows 2, 5, 3 give 5, and no
			// rows or only negative values give 0.
			while (results.next()) {
				current = results.getInt(1);
				if (current <= highest)
					continue;
				highest = current;
			}
			com.evnorex.policy.AccessFlags computed;
			computed = new com.evnorex.policy.AccessFlags(highest);
			return 
			computed;
		}
		finally
		{
			if (results != null) {
				results.close();
			}
			if (statement != null) {
				statement.close();
			}
			// The connection is handed back through releaseConnection rather than closed, also
			// when the query throws.
			connectionSource.releaseConnection(connection);
		}
	}

	/**
	 * Wraps one name and value pair in a new TagMap, tagging the value 4 as makeNode does.
	 */
	private com.evnorex.cache.links.Attribute makeField(String value, String name) {
		com.evnorex.cache.links.Attribute2 fieldValue;
		fieldValue = new com.evnorex.cache.links.TaggedValue(4, value);
		com.evnorex.cache.links.Attribute node;
		node = new com.evnorex.cache.links.TagMap();
		node.put(name, fieldValue);

		return 
		node;
	}
}
