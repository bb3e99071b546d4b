package com.evnorex.personal.view.action;

import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.toolbar.EditItemButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

/**
 * Emulates the activation of the edit button on the entry panel.
 * 
 */
public final class SecondaryToolbarAction extends AbstractAction {
	/**
	 * Emulates a press of the edit button of the panel's editor.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		EditItemButton cmpt = this.owner.getEditor().getEditButton();
		ActionEvent mod = new ActionEvent(cmpt, ActionEvent.ACTION_PERFORMED, cmpt.getActionCommand());
		this.owner.getEditor().getEditButton().actionPerformed(mod);
	}
	/**
	 * Localized action name.
	 */
	private static final String CTNAME_KEY;
	static {
		LocalizedStrings lbl = LocalizedStrings.getInstance();
		final String key = StringDecryptor.decryptXorString("");
		CTNAME_KEY = lbl.getStringWithoutMnemonic(key);
	}
	/**
	 * Reference to the source panel for the action invocation.
	 */
	private EntryPanel owner;
	/**
	 * Creates the action for the given panel.
	 * 
	 * @param owner panel that contains the source component too.
	 */
	public SecondaryToolbarAction(EntryPanel owner) {
		super(CTNAME_KEY);
		this.owner = owner;
	}
}
