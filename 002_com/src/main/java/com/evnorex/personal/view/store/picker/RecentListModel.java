/*
 * Holds one ListItemPanel for each name that PresetManager lists, loads them when built and
 * reloads them on request, and moves the linked JList's selection after a reload or a removal.
 */
package com.evnorex.personal.view.store.picker;

import com.evnorex.personal.view.data.PresetManager;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class RecentListModel extends DefaultListModel {
	private JList list;
	
	private void selectItem(String text) {
		// A null name clears the selection; otherwise only the first row with an equal text is
		// selected, and no match leaves the selection as it is.
		if(text == null) {
			selectIndex(-1);
			return;
		}
		
		for(int index = 0; index < getSize(); ++index) {
			ListItemPanel item = (ListItemPanel)get(index);
			if(item.getText().equals(text)) {
				selectIndex(index);
				break;
			}
		}
	}
	
	private void reload() {
		// The model is cleared first, so a reload replaces every row in the order that listNames
		// returns them.
		clear();
		
		Vector names = PresetManager.getInstance().listNames();
		for(int index = 0; index < names.size(); ++index) {
			String text = (String)names.get(index);
			ListItemPanel item = new ListItemPanel(text);
			addElement(item);
		}
	}

	public void removeAt(int index) {
		remove(index);
		selectIndex(index);
	}
	
	public RecentListModel(JList list) {
		super();
		
		this.list = list;
		reload();
	}
	
	private void selectIndex(int index) {
		int minIndex = -1;
		int maxIndex = getSize() - 1;
		// The index is clamped to the range from -1 to the last row. For example, removing row 4
		// of 5 leaves rows 0 to 3, so 4 becomes 3. In an empty model the last row is -1, so the
		// selection is cleared.
		if(index < minIndex) {
			index = minIndex;
		}
		else if(index > maxIndex) {
			index = maxIndex;
		}
		
		if(index != -1) {
			if(index != list.getSelectedIndex()) {
				list.setSelectedIndex(index);
			}
			list.ensureIndexIsVisible(index);
		}
		else {
			if(!list.isSelectionEmpty()) {
				list.clearSelection();
			}
			// Scrolling to the top happens only when at least one row exists.
			if(maxIndex >= 0) {
				list.ensureIndexIsVisible(0);
			}
		}
	}

	public void reloadSelecting(int index, String text) {
		reload();
		selectItem(text);
	}
}
