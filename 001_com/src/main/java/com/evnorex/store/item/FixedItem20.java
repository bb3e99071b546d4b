/*
 * Item of type 20 with a constant level of flags 11 and no database access; ItemFactory returns it
 * for any parent at level 20 before reading tags or running queries.
 */
package com.evnorex.store.item;

import com.evnorex.access.filter.ItemListSource;

import unnamed.StringDecryptor;

public final class FixedItem20 extends BaseItem {

	@Override
	public com.evnorex.cache.links.Attribute buildNode() {
		return super.makeNode(Integer.toString(20));
	}

	public FixedItem20(ItemListSource parent) {
		super();
		itemSource = parent;
		level = new com.evnorex.policy.AccessFlags(11);
	}

	@Override
	public String toString() {
		return StringDecryptor.decryptXorString("");
	}
}
