package com.evnorex.bfc.layout.focus.node;

import com.evnorex.bfc.view.ThoughtRep;

import java.util.ArrayList;

/**
 * A node for calculating layout info
 */
public class LayoutNode {

    ThoughtRep rep;

    /**
     * connected nodes, indexed by relation type
     */
    ArrayList[] connections;

    private int offset;
    //  computed offset:  height plus extra room

    boolean laidOut;

    static private final double SPACING_X = 1.5;
    static private final double SPACING_Y = 1.5;

    LayoutNode(ThoughtRep rep) {
	this.rep = rep;
	// One slot per relation type, 0 to 3. Slots start null, and shiftBy treats null as no
	// connections.
	connections = new ArrayList[4];
	laidOut = false;
	// This reads rep.height, so rep must be non-null.
	offset = computeOffset();
    }

    /**
     * This moves this node and, recursively, every node reached through the same type. With no
     * visited check, links of one type must not form a cycle.
     */
    void shiftBy(int deltaY, int type) {
	rep.centerY = rep.centerY + deltaY;

	if (connections[type] == null) return;

	for (int i = 0; i < connections[type].size(); i++) {
	    LayoutNode cRep = (LayoutNode)connections[type].get(i);
	    cRep.shiftBy(deltaY, type);
	}
    }

    void setOffset(int offset) {
	this.offset = offset;
    }

    void adjustOffset(int delta) {
	offset += delta;
    }

    /**
     * For example, a height of 20 gives 30.
     */
    int computeOffset() {
	//  computed offset:  height plus extra room
	return (int)(rep.height * SPACING_Y + 0.5);
    }

    /** The width of the node's rep. */
    int getWidth() {
	return rep.getBounds().width;
    }

    int getOffset() {
	return offset;
    }

    /**
     * For example, a width of 80 and a height of 20 gives 110.
     */
    int getExtent() {
	return rep.getBounds().width
	    + (int)(rep.height * SPACING_X + 0.5);
    }

}
