/*
 * Holds the layout state of one placed cell: whether it is open, its child LayoutNodes per side,
 * and the vertical extent of its subtree. The layout code seeds that extent with the node's own
 * spacing at construction, adds each placed child's extent through addSubtreeSize or zeroes it
 * with setSubtreeSize, and later moves a finished branch with shiftBranch.
 */
package com.evnorex.mindmap.layout;

import com.evnorex.client.ui.Cell;

import java.util.ArrayList;

/**
 * Layout wrapper for one Cell; children is indexed by side code 1 to 3. Spacing is
 * lineWidth*1.5 rounded: lineWidth 4 gives 6, so an 80-wide node measures 86.
 */
public final class LayoutNode
{
    private static final double SIZE_FACTOR = 1.5;
    private static final double SPACING_FACTOR = 1.5;

    Cell item;
    ArrayList[] children;
    private int subtreeSize;

    boolean open;

    int getSubtreeSize()
    {
        return subtreeSize;
    }

    void addSubtreeSize(int siz)
    {
        subtreeSize += siz;
    }

    /**
     * Moves this cell's y and, recursively, every descendant on the treeHalf side; a side with no
     * list ends the recursion there.
     */
    void shiftBranch(int offset, int treeHalf)
    {
        item.y += offset;
        if( children[treeHalf] == null )
        {
            return;
        }
        for( int i = 0; i < children[treeHalf].size(); ++i )
        {
            LayoutNode childNode = (LayoutNode)children[treeHalf].get(i);
            childNode.shiftBranch(offset, treeHalf);
        }
    }

    void setSubtreeSize(int size)
    {
        subtreeSize = size;
    }

    int computeSpacing()
    {
        return (int)((double)item.lineWidth*SPACING_FACTOR+0.5);
    }

    LayoutNode(Cell node)
    {
        item = node;
        children = new ArrayList[4];
        open = false;
        subtreeSize = computeSpacing();
    }

    int getNodeWidth()
    {
        return item.getBounds().width + (int)((double)item.lineWidth*SPACING_FACTOR+0.5);
    }

}
