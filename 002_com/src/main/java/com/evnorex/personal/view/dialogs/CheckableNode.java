/*
 * Swing tree node that keeps a checked flag and an integer level next to its user object; both are
 * plain fields that callers set and read, and the level reads -1 until setLevel is called.
 */
package com.evnorex.personal.view.dialogs;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that carries a checked state and a level value.
 */
public final class CheckableNode extends DefaultMutableTreeNode {
    private boolean checked = false;
    private int level = -1;
 
    public int getLevelIndex() {
      return level;
    }
    
    public void setChecked    (boolean checked) {
        this.checked = checked;    
    }
    
    public boolean isChecked()    {
        return checked;
    }
    
    public CheckableNode (Object userObject) {
        super (userObject);
    }

    public void setLevel (int level) {
        this.level = level;
    }
}
