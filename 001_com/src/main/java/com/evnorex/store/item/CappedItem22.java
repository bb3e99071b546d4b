/*
 * Item of type 22 whose level is queried through computeLevel when constructed, held to at most 1
 * by the same rule as type 21.
 */
package com.evnorex.store.item;

import java.sql.SQLException;

import com.evnorex.access.filter.ItemListSource;
import com.evnorex.db.pool.ConnectionSource;

import unnamed.StringDecryptor;

/**
	The level is the computed level, capped at 1.
 */
public final class CappedItem22 extends BaseItem {

	@Override
	public com.evnorex.cache.links.Attribute buildNode() {
		return makeNode(Integer.toString(22));
	}

	public CappedItem22(ConnectionSource connectionSource, ItemListSource parent, String table) throws SQLException {
		super();
		itemSource = parent;
		com.evnorex.policy.AccessFlags computed = computeLevel(connectionSource, table);
		// Only a computed 0 passes unchanged, since computeLevel starts at 0; e.g. a computed 4
		// becomes new flags 1.
		if (computed.getFlags() < 1) {
			level = computed;
		} else {
			level = new com.evnorex.policy.AccessFlags(1);
		}
	}

	@Override
	public String toString() {
		return StringDecryptor.decryptXorString("");
	}
}
