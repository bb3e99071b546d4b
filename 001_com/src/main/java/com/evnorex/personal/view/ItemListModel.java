/*
 * A list model holding one ListItem for each backup name from the main frame's document manager;
 * it also drives the selection of the JList it was built with. reload clears the model and fills
 * it again. refreshSelection reloads and then selects the item whose text equals the given string,
 * or clears the selection when that string is null.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class ItemListModel extends DefaultListModel {

	private JList list;

	/**
	 * Selects the first item whose text matches; if none matches, the selection is left as it was.
	 * ListItem trims its text, so a string with spaces around it does not match.
	 */
	private void selectByText(String apiId) {
		
		if(apiId != null) {
	        int size = getSize();
			for(int i=0 ; i<size ; i++) {
				ListItem item = (ListItem)this.get(i);
				if(item.getText().equals(apiId)) {
					this.selectIndex(i);
					break;
				}
			}
		}
		else
			this.selectIndex(-1);
	}
	
	public void refreshSelection(int selRow, String selText) {
		
		reload();
		selectByText(selText);
	}
	
	public ItemListModel(JList list) {
		super();
		this.list = list;
		reload();
	}

	private void reload() {

	    this.clear();
		
		String[] names = Launcher.getMainFrame().documentManager.listBackups();

		for(int i=0 ; i<names.length ; i++) {
			ListItem item = new ListItem(names[i]);
			this.addElement(item);
		}
	}
	

	/**
	 * After removal the same index holds the next item, and selectIndex clamps it. For example,
	 * removing index 2 from 3 items selects index 1.
	 */
	public void removeItemAt(int theRow) {
		remove(theRow);
		selectIndex(theRow);
	}

	/**
	 * Clamps the index to the range -1 to size-1; on an empty list any index becomes -1. For -1 it
	 * clears the selection and, if items remain, scrolls to the top.
	 */
	private void selectIndex(int theIndex) {

		if(theIndex < -1)
			theIndex = -1;
		
        int maxIndex = getSize()-1;

        if(theIndex > maxIndex)
        	theIndex = maxIndex;

        if( theIndex != -1){
            if( theIndex != list.getSelectedIndex())
                list.setSelectedIndex(theIndex);

            list.ensureIndexIsVisible(theIndex);
        }
        else {
            if(!list.isSelectionEmpty()) {
                list.clearSelection();
            }

            if(maxIndex >= 0)
                list.ensureIndexIsVisible(0);
        }
	}
}
