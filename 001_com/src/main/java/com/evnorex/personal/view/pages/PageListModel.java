package com.evnorex.personal.view.pages;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.PageResult;
import com.evnorex.personal.view.MainFrame;

import javax.swing.DefaultListModel;

/**
 * List model of the pages found by a page query, one PageItem a page, optionally followed by a
 * label row that asks for more.
 */
public class PageListModel extends DefaultListModel {

    private int nextEntryId = 0;
    private int offset = 0;

    public PageListModel(MainFrame owner, PageResult pages) {
        addResult(pages);
    }

    /** Appends a row for each page of the result. */
    public void addResult(PageResult pages) {
        if (pages == null) {
            return;
        }
        for (int i = 0; i < pages.getCount(); i++) {
            Thought node = pages.nodeAt(i);
            if (node != null) {
                addElement(new PageItem(node, node.getName(), nextEntryId++));
            }
        }
    }

    /** Appends the label row that asks for the next pages. */
    public void addMoreItem(String label) {
        addElement(new PageItem(null, label, nextEntryId++));
    }

    /** Removes the label rows, keeping the pages. */
    public void clearItems() {
        for (int i = getSize() - 1; i >= 0; i--) {
            if (((PageItem) getElementAt(i)).getNode() == null) {
                removeElementAt(i);
            }
        }
    }

    /** Removes the row of that entry id. */
    public void removeEntry(int entryId) {
        for (int i = getSize() - 1; i >= 0; i--) {
            if (((PageItem) getElementAt(i)).getEntryId() == entryId) {
                removeElementAt(i);
            }
        }
    }

    /** Sets the number of pages loaded before the last result. */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
