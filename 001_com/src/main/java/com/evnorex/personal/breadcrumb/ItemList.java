/*
 * Holds SelectablePanel items in insertion order and skips any item already present by equals.
 * getItem accepts only indexes from 0 to itemCount() - 1.
 */
package com.evnorex.personal.breadcrumb;

import java.util.Vector;

final class ItemList {

	protected Vector entries = new Vector();

	/** Creates a new instance of ItemList */
	public ItemList() {
	}

	public void addItem(SelectablePanel item) {
		if (entries.contains(item) == false)
			entries.addElement(item);
	}

	public int itemCount() {
		return entries.size();
	}

	public SelectablePanel getItem(int index) {
		return (SelectablePanel)entries.get(index);
	}
}
