/*
 * List model holding one PageEntry per registry entry: it is filled from the registry once, then
 * subscribed to it so that entry events edit the list and selectIndex moves the JList selection.
 */
package com.evnorex.personal.view.pagegrid;

import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.events.EntryChange;
import com.evnorex.personal.view.entries.events.EntryListener;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class PageListModel extends DefaultListModel implements EntryListener {

	private JList list;
	private EntryViewPanel pageContext;

	public void onEntryRemoved(EntryChange change) {
	}

	public void onEntryInserted(EntryChange change) {
		this.remove(change.getIndex());
		selectIndex(change.getIndex());
	}

	public void onEntryChanged(EntryChange change) {
		this.add(change.getIndex(), new PageEntry(change.getEntry()));
	}

	public PageListModel(JList list, EntryViewPanel pageContext) {
		this.list = list;
		this.pageContext = pageContext;
		EntryRegistry registry = this.pageContext.getRegistry();
		for (int i = 0; i < registry.size(); i++) {
			addElement(new PageEntry(registry.getEntryAt(i)));
		}
		registry.addListener(this);
	}

	public void onReloaded() {
		clear();
	}

	/**
	 * Clamps the index into the range −1 to last, then selects and scrolls to it. Example: with 3
	 * rows, 5 becomes 2; with an empty list every index becomes −1, which clears the selection.
	 */
	private void selectIndex(int index) {
		int max = getSize() - 1;
		int min = -1;
		if (index < min) {
			index = min;
		} else if (index > max) {
			index = max;
		}
		if (index != -1) {
			if (index != list.getSelectedIndex()) {
				list.setSelectedIndex(index);
			}
			list.ensureIndexIsVisible(index);
		} else {
			if (!list.isSelectionEmpty()) {
				list.clearSelection();
			}
			if (max >= 0) {
				list.ensureIndexIsVisible(0);
			}
		}
		list.requestFocus();
	}
}
