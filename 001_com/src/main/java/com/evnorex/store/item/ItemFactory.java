/*
 * Chooses and builds the BaseItem subclass for a parent ItemListSource, giving every item it
 * creates the same connection source and table name. Both entry points test in the same order: a
 * parent at level 20 gets FixedItem20 at once, a parent whose code equals the root id gets
 * AdaptiveItem24, and otherwise parent level 23, 22, 25, 26 or 21 selects the matching item.
 * createItem takes the root id from a tag in the supplied attributes, while createItemFromDb reads
 * it from the first column of a query on the table. Any other level ends in
 * MissingContextException.
 */
package com.evnorex.store.item;

import com.evnorex.access.filter.ItemListSource;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.c.h.tree.Session;
import com.evnorex.c.h.tree.StatementFactory;
import com.evnorex.c.h.tree.MissingContextException;
import com.evnorex.c.h.tree.NullValueException;

import java.sql.ResultSet;
import java.sql.SQLException;

import unnamed.StringDecryptor;

/**
	This class creates a BaseItem

 */
public final class ItemFactory {

	private ConnectionSource source;
	private String table;

	/**
	 * The id tag must be present, or NullValueException is thrown, and its value must be a String
	 * holding a decimal integer, or the cast or Integer.parseInt throws; e.g. the text 7 with a
	 * parent code of 7 gives AdaptiveItem24 for any parent level except 20.
	 */
	public BaseItem createItem(ItemListSource anItemSource, com.evnorex.cache.links.Attribute someTags) throws NullValueException, MissingContextException, SQLException
	{
		if (anItemSource.getLevel() == 20) { 
			return new FixedItem20(anItemSource);
		}
		com.evnorex.cache.links.Attribute2 idValue = someTags.get(StringDecryptor.decryptXorString(""));
		BaseItem.checkNotNull(idValue);
		String idText = (String)idValue.getValue();
		if (anItemSource.getCode() == Integer.parseInt(idText)) {
			return new AdaptiveItem24(anItemSource);
		} else if (anItemSource.getLevel() == 23) { 
			return new CountedItem23(source, anItemSource, table);
		} else if (anItemSource.getLevel() == 22) { 
			return new CappedItem22(source, anItemSource, table);
		} else if (anItemSource.getLevel() == 25) { 
			return new CappedItem25(source, anItemSource, table);
		} else if (anItemSource.getLevel() == 26) { 
			return new CappedItem26(source, anItemSource, table);
		} else if (anItemSource.getLevel() == 21) { 
			return new CappedItem21(source, anItemSource, table);
		}
		throw new MissingContextException();
	}

	public ItemFactory(ConnectionSource source, String table) {
		super();
		this.table = table;
		this.source = source;
	}

	/**
	 * Reads only the first row's first column as the root id and closes the session before
	 * building the item, so this connection is released before the item's own level query runs.
	 */
	public BaseItem createItemFromDb(ItemListSource itemSource)
		throws NullValueException, MissingContextException, SQLException, Exception
	{
		if (itemSource.getLevel() == 20) {
			return new FixedItem20(itemSource);
		}
		Session session = null;
		String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(table).toString();
		ResultSet results = null;
		int rootId = 0;
		try {
			session = StatementFactory.open(source);
			results = session.query(sql);
			if (results.next()) {
				rootId = results.getInt(1);
			}
		}
		finally
		{
			if (results != null) {
				results.close();
			}
			session.close();
		}
		// With no rows rootId stays 0, so only a parent whose code is 0 gets AdaptiveItem24.
		if (itemSource.getCode() == rootId) {
			return new AdaptiveItem24(itemSource);
		} else if (itemSource.getLevel() == 23) { 
			return new CountedItem23(source, itemSource, table);
		} else if (itemSource.getLevel() == 22) { 
			return new CappedItem22(source, itemSource, table);
		} else if (itemSource.getLevel() == 25) { 
			return new CappedItem25(source, itemSource, table);
		} else if (itemSource.getLevel() == 26) { 
			return new CappedItem26(source, itemSource, table);
		} else if (itemSource.getLevel() == 21) { 
			return new CappedItem21(source, itemSource, table);
		}
		throw new MissingContextException();
	}
}
