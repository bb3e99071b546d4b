package com.evnorex.personal.view.list;

import com.evnorex.bfc.brain.Thought;

/**
 * One row of a thought list: the thought, its indent level and its row in the list model; or only a
 * label (such as "more") when the thought is null.
 */
public class ListItem {

    private final Thought node;
    private final int level;
    private final int index;
    private final String label;

    public ListItem(Thought node, int level) {
        this(node, level, -1);
    }

    public ListItem(Thought node, int level, int index) {
        this.node = node;
        this.level = level;
        this.index = index;
        this.label = null;
    }

    public ListItem(String label, int index) {
        this.node = null;
        this.level = 0;
        this.index = index;
        this.label = label;
    }

    public Thought getNode() {
        return node;
    }

    public int getLevel() {
        return level;
    }

    public Thought getThought() {
        return node;
    }

    /** @return the thought to activate when the row is chosen */
    public Thought getTarget() {
        return node;
    }

    /** @return the row of the item in the list model that made it */
    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return node == null ? (label == null ? "" : label) : node.getName();
    }

    public String toString() {
        return getLabel();
    }
}
