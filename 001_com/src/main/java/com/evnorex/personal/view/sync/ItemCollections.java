package com.evnorex.personal.view.sync;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.view.entry.LineEntry;

import java.util.Collections;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Helpers for lists of entries.
 * 
 */
public final class ItemCollections {
	/**
	 * Public constant decoded at class load.
	 */
	public static final String SEPARATOR = StringDecryptor.decryptXorString("");
	/**
	 * @param value item that the lookup is for.
	 * 
	 * @return the sub-items loaded for the item's id, or an empty vector for
	 * a null item.
	 */
	public static Vector getItemsFor(Thought value) {
		Vector ret = new Vector();
		if (value != null) {
			DbSession db = DbSession.find(value);
			ItemStore model = new ItemStore(db);
			ret = model.loadSubItems(value.getKey());
		}
		return ret;
	}
	/**
	 * @param src unfiltered entries.
	 * 
	 * @return the enabled entries, sorted by text.
	 */
	public static Vector filterAndSort(final Vector src) {
		Vector ret = new Vector();
		if (src != null) {
			for (int rtp = 0; rtp < src.size(); ++rtp) {
				LineEntry value = (LineEntry) src.get(rtp);
				if (value.isEnabled()) ret.add(value);
			}
		}
		// sort the items alphabetically
		Collections.sort(ret, ItemNameComparator.getInstance());
		return ret;
	}
	/**
	 * Joins the display texts of the entries.
	 * 
	 * @param src entries to format.
	 * 
	 * @return textual representation of the entries.
	 */
	public static String joinNames(Vector src) {
		String ret = StringDecryptor.decryptXorString("");
		if (src != null) {
			for (int rtp = 0; rtp < src.size(); ++rtp) {
				LineEntry value = (LineEntry) src.get(rtp);
				if (ret.length() > 0) ret += StringDecryptor.decryptXorString("");
				ret += value.getDisplayText();
			}
		}
		return ret;
	}
}
