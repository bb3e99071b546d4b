package com.evnorex.client.links;

import com.evnorex.common.links.NodeRef;
import com.evnorex.common.node.Node2;

/**
 * A labelled link to a node (or set of nodes), as the drag and drop panel offers it for dragging.
 */
public class Link {

    private final String label;
    private final Node2 target;

    public Link(String label, Node2 target) {
        this.label = label;
        this.target = target;
    }

    /** The link to the node an event refers to, under the event's label; null when it refers to none. */
    public static Link of(String label, NodeRef ref) {
        return ref == null ? null : new Link(label, ref.getItem());
    }

    public String getLabel() {
        return label;
    }

    public Node2 getTarget() {
        return target;
    }
}
