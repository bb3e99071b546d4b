package com.evnorex.common.node;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.cache.links.ClientSession;

/**
 * Base class for nodes that are sorted by a shared sorter. The sorter and
 * context information is per app and is set through install. Nodes are the ids of thoughts
 * and other brain elements.
 */
public abstract class Node2 implements Comparable, ThoughtId {

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

    public static void install(ItemStyle style, ClientSession session) {
        sorter = style;
        context = session;
        sorter.setOwner(context);
    }

    @Override
    public abstract boolean equals(Object object);

    public abstract Node2 copy();

    @Override
    public int compareTo(Object object) {
        return sorter.compareLinks(this, (Node2) object);
    }

    private static ClientSession context = null;
    private static ItemStyle sorter = null;

}
