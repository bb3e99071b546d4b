package com.evnorex.layout2;

import com.evnorex.core.TopicNode;

import java.util.ArrayList;

/** Layout bookkeeping for one node and the layout nodes placed beside it in each direction. */

public final class LayoutNode 
{
	/** Virtual node this all stems from. */
	TopicNode node;

	/** Child layout nodes, one list per direction. */
	ArrayList[] childLists;
	
	/**
	 * Starts at the width offset; compact and centered rows reset it to 0 at the first child, then
	 * each child adds its height.
	 */
	private int layoutHeight;

	/** Is this node part of a highlighted path? */
	boolean highlighted;

	/** How much to grow the line width of a node in order to compute its layout space. */
	private final static double WIDTH_FACTOR=1.5;

	/** Second growth factor; not referenced by the layout. */
	private final static double ANGLE_FACTOR=1.5;
	
	/**
	 * lineWidth 4 gives 6 (4*1.5+.5 = 6.5, truncated).
	 */
	int getWidthOffset()
	{	return (int)(node.lineWidth*WIDTH_FACTOR + 0.5); }

	/** Shift the subtree of one direction by the given amount.  Works for all levels because
	the shift is passed on to every child. */
	void shiftBy(int newY, int type)
	{	node.centerY+=newY;
		// A direction never laid out for this node has no list.
		if (childLists[type]==null) return;
		for (int i=0; i<childLists[type].size(); i++)
		{	LayoutNode ln=(LayoutNode)childLists[type].get(i);
			ln.shiftBy(newY,type);
		}
	}

	LayoutNode(TopicNode tn)
	{
		node=tn;
		// Indexed by the direction 1 to 3; a slot stays null until that direction is laid out for
		// this node.
		childLists=new ArrayList[4];
		highlighted=false;
		layoutHeight=getWidthOffset();
	}

	/** Set a new spacing value. */
	void setLayoutHeight(int newVal)
	{	layoutHeight=newVal;
	}

	/** Return the amount of horizontal space required by this node. */
	int getTotalWidth()
	{	return node.getBounds().width
		+(int)(node.lineWidth*WIDTH_FACTOR + 0.5);
	}

	/** Add to the slot height required by this node.  Called as child nodes are added. */
	void addLayoutHeight(int spaceNeeded)
	{	layoutHeight+=spaceNeeded;
	}

	/** Return how much vertical space should be set aside to locate this node and its children. */
	int getHeight()
	{	return layoutHeight;
	}

}
