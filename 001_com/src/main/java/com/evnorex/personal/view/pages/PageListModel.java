package com.evnorex.personal.view.pages;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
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

    /** The thought of the row at the index; null for a label row. */
    public Thought getNodeAt(int index) {
        return ((PageItem) getElementAt(index)).getNode();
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

    /** Repaints the rows of the page with that id. */
    public void updateNode(Node2 id) {
        for (int i = 0; i < getSize(); i++) {
            if (isPage(i, id)) {
                fireContentsChanged(this, i, i);
            }
        }
    }

    /** Removes the rows of the page with that id. */
    public void removeNode(Node2 id) {
        for (int i = getSize() - 1; i >= 0; i--) {
            if (isPage(i, id)) {
                removeElementAt(i);
            }
        }
    }

    private boolean isPage(int row, Node2 id) {
        Thought node = ((PageItem) getElementAt(row)).getNode();
        return node != null && id != null && id.equals(node.getId());
    }

    /** Sets the number of pages loaded before the last result. */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
