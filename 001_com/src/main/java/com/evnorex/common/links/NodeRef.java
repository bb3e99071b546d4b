package com.evnorex.common.links;

import com.evnorex.common.model.NodePath;
import com.evnorex.common.node.Node2;

/**
 * A reference to a node that an event carries (its target, root, alternate or origin): the node
 * itself and the path it was reached by.
 */
public interface NodeRef {

    /** The node referred to. */
    Node2 getItem();

    /** The path the node was reached by; a plain reference is its own path. */
    NodePath getPath();
}
