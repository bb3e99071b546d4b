package com.evnorex.personal.view.list;

import com.evnorex.bfc.brain.Thought;

/**
 * One row of a thought list: the thought and its indent level.
 */
public class ListItem {

    private final Thought node;
    private final int level;

    public ListItem(Thought node, int level) {
        this.node = node;
        this.level = level;
    }

    public Thought getNode() {
        return node;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return node == null ? "" : node.getName();
    }

    public String toString() {
        return getLabel();
    }
}
