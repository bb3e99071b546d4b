package com.evnorex.personal.view.filter;

import java.util.Vector;

import javax.swing.DefaultListModel;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;

/**
 * A list model of check rows, one per name, each marked when the search state
 * contains that name.
 */
final class RowListModel extends DefaultListModel {

    public RowListModel(DbProvider editorPane, SearchState searchState) {
        Vector allLinks = DocumentFacade.enumerateLinks(editorPane).getPending();
        Vector excludedLinks = searchState.getExtraNames();

        for (int i = 0; i < allLinks.size(); i++) {
            String linkName = (String) allLinks.get(i);

            addElement(new CheckRowPanel(linkName, excludedLinks
                    .contains(linkName)));
        }
    }
}
