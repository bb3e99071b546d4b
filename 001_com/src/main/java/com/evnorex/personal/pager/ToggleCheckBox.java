package com.evnorex.personal.pager;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.StringDecryptor;

/**
 * Class ToggleCheckBox provides a semantic sugar view for a toggle option.
 */
final class ToggleCheckBox extends JCheckBox implements ItemListener {
	
	/**
	 * A placeholder constant holding the toolbar item label.
	 */
	protected static final String label = StringDecryptor.decryptXorString("");
	
	/**
	 * A reference to the parent toolbar.
	 */
	protected ControlToolBar toolBar;
	
	/**
	 * Constructor ToggleCheckBox builds a component out of its constituent <code>parent</code> and initial state.
	 * 
	 * @param parent
	 *            A reference to the parent toolbar containing this checkbox.
	 * @param selected
	 *            The boolean initial selection state to assign to this checkbox.
	 */
	public ToggleCheckBox(ControlToolBar parent, boolean selected) {
		super(StringDecryptor.decryptXorString(""));
		toolBar = parent;
		setSelected(selected);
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
			toolBar.onOpen();
		} else if (state == ItemEvent.DESELECTED) // unchecked
		{
			toolBar.onStop();
		}
	}
}
