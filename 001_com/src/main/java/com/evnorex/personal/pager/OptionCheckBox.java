package com.evnorex.personal.pager;

import com.evnorex.personal.view.LocalizedStrings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.StringDecryptor;

/**
 * Class OptionCheckBox provides a semantic sugar view for an option of the toolbar.
 */
final class OptionCheckBox extends JCheckBox implements ItemListener {
    
    /**
     * A placeholder constant holding the toolbar item label.
     */
    protected static final String label = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * A reference to the parent toolbar.
     */
    protected ControlToolBar toolBar;
    
    /**
     * Constructor OptionCheckBox builds a component out of its constituent <code>parent</code> and initial state.
     * 
     * @param parent
     *            A reference to the parent toolbar containing this checkbox.
     * @param selected
     *            The boolean initial selection state to assign to this checkbox.
     */
    public OptionCheckBox(ControlToolBar parent, boolean selected) {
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
            toolBar.onPrevious();
        } else if (state == ItemEvent.DESELECTED) // unchecked
        {
            toolBar.onNext();
        }
    }
}
