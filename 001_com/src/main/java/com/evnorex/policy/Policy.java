package com.evnorex.policy;

import com.evnorex.common.node.Node2;

public interface Policy {
	boolean canOpen(Node2 node, byte viewMode) throws Exception;
	boolean canRead(Node2 node) throws Exception;
	boolean canDelete(Node2 node) throws Exception;
	boolean canMerge(Node2 node1, Node2 node2, byte viewMode) throws Exception;
	boolean canCopy(Node2 source, Node2 dest) throws Exception;
	boolean canCopyWithMode(Node2 source, Node2 dest, byte viewMode) throws Exception;
}
