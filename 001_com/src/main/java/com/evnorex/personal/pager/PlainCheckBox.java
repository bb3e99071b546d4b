package com.evnorex.personal.pager;

import com.evnorex.personal.view.LocalizedStrings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.StringDecryptor;

/**
 * Class PlainCheckBox provides a semantic sugar view for the plain option.
 */
final class PlainCheckBox extends JCheckBox implements ItemListener {
    
    /**
     * A placeholder constant holding the toolbar item label.
     */
    protected static final String label = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * A reference to the parent toolbar.
     */
    protected ControlToolBar toolBar;
    
    /**
     * Constructor PlainCheckBox builds a component out of its constituent <code>parent</code> and initial state.
     * 
     * @param parent
     *            A reference to the parent toolbar containing this checkbox.
     * @param selected
     *            The boolean initial seleciton state to assign to this checkbox.
     */
    public PlainCheckBox(ControlToolBar parent, boolean selected) {
        super(label);
        toolBar = parent;
        setSelected(selected);
        setFocusable(false);
        addItemListener(this);
    }
    
    /**
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        if (event.getItemSelectable() != this) {// ignore other checkboxes
            return;
        }
        int state = event.getStateChange();
        if (state == ItemEvent.SELECTED) {
            toolBar.onPlay();
        } else if (state == ItemEvent.DESELECTED) // unchecked
        {
            toolBar.onReset();
        }
    }
}
