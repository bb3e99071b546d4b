/*
 * Item of type 25 whose level is queried through computeLevel when constructed and then limited.
 */
package com.evnorex.store.item;

import java.sql.SQLException;

import com.evnorex.access.filter.ItemListSource;
import com.evnorex.db.pool.ConnectionSource;

import unnamed.StringDecryptor;

/**
	The level is the computed level, capped at 3.
 */
public final class CappedItem25 extends BaseItem {

	public CappedItem25(ConnectionSource connectionSource, ItemListSource parent, String table) throws SQLException {
		super();
		itemSource = parent;
		com.evnorex.policy.AccessFlags computed = computeLevel(connectionSource, table);
		// A computed 0, 1 or 2 is kept as returned; 3 or more, e.g. 7, is replaced with new flags
		// 3.
		if (computed.getFlags() < 3) {
			level = computed;
		} else {
			level = new com.evnorex.policy.AccessFlags(3);
		}
	}

	@Override
	public String toString() {
		return StringDecryptor.decryptXorString("");
	}

	@Override
	public com.evnorex.cache.links.Attribute buildNode() {
		return super.makeNode(Integer.toString(25));
	}

}
