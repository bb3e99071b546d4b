package com.evnorex.personal.view.filter;

import java.util.Vector;

import javax.swing.DefaultListModel;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.entry.LineEntry;

/**
 * Model for the list of tags: one three-state row per tag, in state 1 when the
 * search state holds the tag, 2 when it holds it as a linked tag, else 0.
 */
final class ItemListModel2 extends DefaultListModel {

    public ItemListModel2(DbProvider owner, SearchState state) {
        Vector tagList = DocumentFacade.enumerateLinks(owner).getSortedItems();
        Vector tags = state.getTagList();
        Vector linkedTags = state.getLinkedTags();

        addElement(new TagEntry(null, stateOf(null, tags, linkedTags)));

        for (int i = 0; i < tagList.size(); i++) {
            LineEntry tag = (LineEntry) tagList.get(i);
            addElement(new TagEntry(tag, stateOf(tag, tags, linkedTags)));
        }
    }

    private static int stateOf(LineEntry tag, Vector tags, Vector linkedTags) {
        if (tags.contains(tag)) {
            return TagEntry.STATE_ONE;
        }
        if (linkedTags.contains(tag)) {
            return TagEntry.STATE_TWO;
        }
        return TagEntry.STATE_ZERO;
    }
}
