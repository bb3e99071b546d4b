/*
 * A non-focusable check box that forwards user toggles to PlayerToolBar. Checking calls repeatOn,
 * which fires fireActionBack, and unchecking calls pause, which fires fireModeReset. The initial
 * state is set before the listener is attached, so construction triggers neither call.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.view.EncodedStrings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.StringDecryptor;

final class RepeatCheckBox extends JCheckBox implements ItemListener
{
	public RepeatCheckBox(PlayerToolBar toolBar, boolean state)
	{
		super(LABEL);
		handler = toolBar;
		setSelected(state);
		setFocusable(false);
		addItemListener(this);
	}
	
	protected static final String LABEL = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Ignores events from other sources and any state change that is neither SELECTED nor
		// DESELECTED.
		if (e.getItemSelectable() == this)
		{
			int state = e.getStateChange();
			if (state == ItemEvent.SELECTED)
				handler.repeatOn();
			else if (state == ItemEvent.DESELECTED)
				handler.pause();
		}
	}
	
	protected PlayerToolBar handler;
}
