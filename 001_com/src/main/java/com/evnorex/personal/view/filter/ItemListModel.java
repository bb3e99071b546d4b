/*
 * Fills the list with one CheckItemPanel per name, each preset from the current filter settings.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListModel;

/****************************************************
 * model for the list of names
 ********************************************************/

final class ItemListModel extends DefaultListModel {

	public ItemListModel(DbProvider dbProvider, SearchState state) {
		// extract names
		Vector nameList = DocumentFacade.enumerateLinks(
				dbProvider).getNames();

		// force panel checkbox to the filter settings
		Vector vector = state.getNameList();
		// The first entry has null text and is checked when the filter's name list contains null;
		// each name from DocumentFacade for this DbProvider follows in the returned order, checked
		// when the filter lists it.
		addElement(new CheckItemPanel(null, vector.contains(null)));

		int pos = 0;
		for (; pos < nameList.size(); pos++) {
			String nameStr = (String) nameList.get(pos);
			boolean nameChecked = vector.contains(nameStr);
			addElement(new CheckItemPanel(nameStr, nameChecked));
		}

	}

}
