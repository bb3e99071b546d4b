package com.evnorex.personal.view.sync;

import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.personal.view.entry.LineEntry;

import java.util.Comparator;

/**
 * Used for ordering entries.
 * 
 */
public final class ItemNameComparator implements Comparator<LineEntry> {
	/**
	 * Compares entries by their texts.
	 * 
	 * @param this1 first argument to compare.
	 * @param this2 second argument to compare.
	 * 
	 * @return the order determined between two entries.
	 */
	@Override
	public int compare(LineEntry this1, LineEntry this2) {
		return NaturalOrderString.compareLower(this1.getText(),
				this2.getText());
	}
	/**
	 * @return the shared instance.
	 */
	public static ItemNameComparator getInstance() {
		return INSTANCE;
	}
	/**
	 * The shared instance.
	 */
	private static final ItemNameComparator INSTANCE = new ItemNameComparator();
}
