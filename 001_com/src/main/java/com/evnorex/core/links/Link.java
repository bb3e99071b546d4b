package com.evnorex.core.links;

/**
 * A link as the access rules see it: it carries the data (a node set) of the row or node it stands for.
 */
public class Link {

    private Object data;

    public Link(Object data) {
        this.data = data;
    }

    /** The data this link carries (a node set for the rows of a query). */
    public Object getData() {
        return data;
    }

    public String toString() {
        return String.valueOf(data);
    }
}
