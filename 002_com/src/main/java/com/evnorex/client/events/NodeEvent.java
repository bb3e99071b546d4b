package com.evnorex.client.events;

import com.evnorex.client.model.Node;

/** Tells the viewer's parts about a node: the one shown, the home node, or one removed. */
public class NodeEvent {
    private final Node node;

    public NodeEvent(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
