package com.evnorex.common.model;

import com.evnorex.common.links.NodeRef;

/** The path by which an event reached a node; also a reference to the node it ends at. */
public interface NodePath extends NodeRef {
}
