/*
 * Tree node that wraps a user object and adds a selected flag, false at first, and a row index, -1
 * until setRow assigns one.
 */
package com.evnorex.personal.view.dialogs;

import javax.swing.tree.DefaultMutableTreeNode;

public final class SelectableTreeNode extends DefaultMutableTreeNode {
    private boolean selected;
    private int row;

    public SelectableTreeNode(Object userObject) {
	super(userObject) ;
	selected = false;
	row = -1;
    }
    public boolean isSelected() { return selected; }
    public int getRow() { return row; }
    public void setRow(int newRow) { row = newRow; }

    public void setSelected(boolean v) {
	selected = v;
    }

}
