/*
 * A check box that forwards user toggles to PlayerToolBar: checking calls mute and unchecking
 * calls rewind. The initial setSelected runs before the listener is attached, so construction
 * triggers neither call.
 */
package com.evnorex.personal.player;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.StringDecryptor;

final class MuteCheckBox extends JCheckBox implements ItemListener
{
	public MuteCheckBox(PlayerToolBar toolBar, boolean state)
	{
		super(StringDecryptor.decrypt(""));
		handler = toolBar;
		setSelected(state);
		addItemListener(this);
	}
	
	protected static final String LABEL = StringDecryptor.decrypt("");
	
	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Ignores events whose source is another selectable.
		if (e.getItemSelectable() == this)
		{
			int state = e.getStateChange();
			if (state == ItemEvent.SELECTED)
				handler.mute();
			else if (state == ItemEvent.DESELECTED)
				handler.rewind();
		}
	}
	
	protected PlayerToolBar handler;
}
