package com.evnorex.applet;

import com.evnorex.common.node.Node2;

import java.util.Vector;

/**
 * What the navigator keeps of a page it opened: the key it was opened for and the entries
 * (task states) the server listed for it.
 */
public final class PageData {
    private Node2 context;
    private Vector items;

    public Node2 getContext() {
        return context;
    }

    public void setContext(Node2 context) {
        this.context = context;
    }

    public Vector getEntries() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }
}
