/*
 * Holds PathLabel nodes in insertion order and skips duplicates found by equals. getNode accepts
 * only indexes from 0 to nodeCount() - 1.
 */
package com.evnorex.personal.breadcrumb;

import java.util.Vector;

final class NodeList2 {

	protected Vector entries = new Vector();

	public NodeList2() {
	}

	public int nodeCount() {
		return entries.size();
	}

	public PathLabel getNode(int index) {
		return (PathLabel)entries.get(index);
	}

	public void addNode(PathLabel node) {
		if (entries.contains(node) == false)
			entries.addElement(node);
	}
}
