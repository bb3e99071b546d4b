package com.evnorex.core.links;

import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;

/**
 * An entry a hierarchy store writes: the thought of a row, given by its node set (the values that
 * identify the row in its catalog), with the name of the root it is stored under.
 */
public class ThoughtLink extends Thought {

    private String rootName;

    public ThoughtLink(NodeSet row) {
        super(row);
    }

    /** The node set that identifies the entry's row. */
    public NodeSet getNodeSet() {
        return getRelation();
    }

    public void setNodeSet(NodeSet row) {
        setData(row);
    }

    public String getRootName() {
        return rootName;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    /** Gives the entry a key of the given text (for an entry that has no row yet). */
    public void setKey(String key) {
        setKey(new StringValue(key));
    }
}
