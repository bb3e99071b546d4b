package com.evnorex.client.model;

import com.evnorex.common.node.Node2;

/**
 * A node the viewer has shown, known by the id of its thought. Two nodes are equal when their ids
 * are.
 */
public final class Node {
    private final Node2 id;

    public Node(Node2 id) {
        this.id = id;
    }

    public Node2 getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Node)) {
            return false;
        }
        Node2 otherId = ((Node) other).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
