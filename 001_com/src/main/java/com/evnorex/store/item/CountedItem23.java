/*
 * Item of type 23 whose level is the maximum from computeLevel, used unchanged, so it can exceed
 * the caps of types 21, 22, 25 and 26.
 */
package com.evnorex.store.item;

import java.sql.SQLException;

import com.evnorex.access.filter.ItemListSource;
import com.evnorex.db.pool.ConnectionSource;

import unnamed.StringDecryptor;

/**
	The level is the computed level, without a cap.
 */
public final class CountedItem23 extends BaseItem {

	public CountedItem23(ConnectionSource connectionSource, ItemListSource parent, String table) throws SQLException {
		super();
		itemSource = parent;
		// The query runs during construction, so an SQLException here stops the item being
		// created; no rows give level 0.
		level = computeLevel(connectionSource, table);
	}

	@Override
	public com.evnorex.cache.links.Attribute buildNode() {
		return super.makeNode(Integer.toString(23));
	}

	@Override
	public String toString() {
		return StringDecryptor.decryptXorString("");
	}

}
