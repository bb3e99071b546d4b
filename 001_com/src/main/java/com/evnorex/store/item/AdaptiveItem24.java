/*
 * Item of type 24 whose access level is picked from the parent's level without any query: parents
 * at 23 or 26 give flags 11, 25 gives 3 and 22 gives 1. For any other parent level the inherited
 * level field stays null, so getLevel returns null.
 */
package com.evnorex.store.item;

import com.evnorex.access.filter.ItemListSource;

import unnamed.StringDecryptor;

/**
	The level depends on the type of the parent item source.
 */
public final class AdaptiveItem24 extends BaseItem {
	public static final int TYPE_ID= 24;


	public AdaptiveItem24(ItemListSource parent) {
		super();
		itemSource = parent;
		if (parent.getLevel() == 23) {
			level = new com.evnorex.policy.AccessFlags(11);
		} else if (parent.getLevel() == 25) { 
			level = new com.evnorex.policy.AccessFlags(3);
		} else if (parent.getLevel() == 26) { 
			level = new com.evnorex.policy.AccessFlags(11);
		} else if (parent.getLevel() == 22) { 
			level = new com.evnorex.policy.AccessFlags(1);
		}
	}

	@Override
	public String toString() {
		return StringDecryptor.decryptXorString("");
	}

	@Override
	public com.evnorex.cache.links.Attribute buildNode() {
		// The node type is TYPE_ID written as the text 24.
		return super.makeNode(Integer.toString(AdaptiveItem24.TYPE_ID));
	}

}
