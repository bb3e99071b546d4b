package com.evnorex.policy;

import com.evnorex.common.node.Node2;

/** Decides what may be done with the nodes of type N (ids or thoughts, as the implementation says). */
public interface Policy<N> {
	boolean canOpen(N node, byte viewMode) throws Exception;
	boolean canRead(N node) throws Exception;
	boolean canDelete(N node) throws Exception;
	boolean canMerge(N node1, N node2, byte viewMode) throws Exception;
	boolean canCopy(N source, N dest) throws Exception;
	boolean canCopyWithMode(N source, N dest, byte viewMode) throws Exception;
}
