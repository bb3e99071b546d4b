package com.evnorex.personal.view.pages;

import com.evnorex.bfc.brain.Thought;

/**
 * One row of a page list: a page's thought, or only a label (such as "more") when the node is null.
 */
public class PageItem {

    private final Thought node;
    private final String label;
    private final int entryId;

    public PageItem(Thought node, String label, int entryId) {
        this.node = node;
        this.label = label;
        this.entryId = entryId;
    }

    public Thought getNode() {
        return node;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return node != null ? node.getName() : label;
    }

    /** @return the number of the row in its list model, unique within that model */
    public int getEntryId() {
        return entryId;
    }

    public String toString() {
        return getTitle();
    }
}
