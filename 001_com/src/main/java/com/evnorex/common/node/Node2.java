package com.evnorex.common.node;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.model.NodePath;
import com.evnorex.common.store.NodeRecord;
import com.evnorex.core.NodeStyle;
import com.evnorex.model.NavigationController;

/**
 * Base class for nodes that are sorted by a shared sorter. The sorter and
 * context information is per app and is set through install. Nodes are the ids of thoughts
 * and other brain elements.
 */
public abstract class Node2 implements Comparable, ThoughtId, NodeRecord, NodePath {

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

    public static void install(ItemStyle style, ClientSession session) {
        sorter = style;
        context = session;
        sorter.setOwner(context);
        nodeStyle = null;
    }

    /** The view's counterpart of install: nodes sort by the node style over the shown graph. */
    public static void init(NodeStyle style, NavigationController graph) {
        nodeStyle = style;
        nodeStyle.setTreeModel(graph);
    }

    @Override
    public abstract boolean equals(Object object);

    public abstract Node2 copy();

    @Override
    public int compareTo(Object object) {
        if (nodeStyle != null) {
            return nodeStyle.compareKeys(this, (Node2) object);
        }
        return sorter.compareLinks(this, (Node2) object);
    }

    private static ClientSession context = null;
    private static ItemStyle sorter = null;
    private static NodeStyle nodeStyle = null;


    /** A node refers to itself. */
    public Node2 getItem() {
        return this;
    }

    /** A node is its own path. */
    public NodePath getPath() {
        return this;
    }

    /** A node is its own id. */
    public Node2 getId() {
        return this;
    }

    /** A node is its own node set (a NodeSet holds the node's fields). */
    public Node2 getNodeSet() {
        return this;
    }
}
