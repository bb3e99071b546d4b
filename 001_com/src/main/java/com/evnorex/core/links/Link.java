package com.evnorex.core.links;

/**
 * A link as the access rules see it: it carries the data (a node set) of the row or node it stands for.
 * It is the thought of that row or node, its id being the data where the data is an id.
 */
public class Link extends com.evnorex.bfc.brain.Thought {

    private Object data;

    public Link(Object data) {
        super(data instanceof com.evnorex.bfc.id.ThoughtId ? (com.evnorex.bfc.id.ThoughtId) data : null);
        this.data = data;
    }

    /** Sets the data the link carries; data that is an id becomes the thought's id. */
    protected void setData(Object data) {
        this.data = data;
        setId(data instanceof com.evnorex.bfc.id.ThoughtId ? (com.evnorex.bfc.id.ThoughtId) data : null);
    }

    /** The data this link carries (a node set for the rows of a query). */
    public Object getData() {
        return data;
    }

    public String toString() {
        return String.valueOf(data);
    }
}
