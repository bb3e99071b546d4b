package com.evnorex.cache;

import com.evnorex.common.node.Node2;

/**
 * One entry of an EntryList: a node, its name and the time it was last used.
 */
public final class CacheEntry {

	private Node2 node;

	private String name;

	private long accessTime;

	public CacheEntry(Node2 node, String name, long accessTime) {
		this.node = node;
		this.name = name;
		this.accessTime = accessTime;
	}

	public Node2 getNode() {
		return node;
	}

	public String getName() {
		return name;
	}

	public long getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(long accessTime) {
		this.accessTime = accessTime;
	}

	/** An entry equals another entry of the same node, and the node itself. */
	public boolean equals(Object o) {
		if (o instanceof CacheEntry) {
			o = ((CacheEntry) o).node;
		}
		return node == null ? o == null : node.equals(o);
	}

	public int hashCode() {
		return node == null ? 0 : node.hashCode();
	}

	public String toString() {
		return name;
	}
}
