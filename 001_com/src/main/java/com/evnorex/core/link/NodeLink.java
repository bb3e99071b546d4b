package com.evnorex.core.link;

import com.evnorex.common.node.Node2;

/**
 * A link of a thought as the store lists it: the thought it starts from and the thought it leads to.
 */
public final class NodeLink {

    private final Node2 node;
    private final Node2 linkedNode;

    public NodeLink(Node2 node, Node2 linkedNode) {
        this.node = node;
        this.linkedNode = linkedNode;
    }

    public Node2 getNode() {
        return node;
    }

    /** The thought the link leads to. */
    public Node2 getLinkedNode() {
        return linkedNode;
    }

    public String toString() {
        return node + "->" + linkedNode;
    }
}
