package com.evnorex.personal.view.action;

import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.toolbar.DeleteItemsButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

/**
 * Forwards activation to the delete button of the panel's editor.
 * 
 */
public final class PrimaryToolbarAction extends AbstractAction {
	/**
	 * Emulates a press of the delete button of the panel's editor.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		DeleteItemsButton cmpt = this.owner.getEditor().getDeleteButton();
		ActionEvent mod = new ActionEvent(cmpt, ActionEvent.ACTION_PERFORMED, cmpt.getActionCommand());
		this.owner.getEditor().getDeleteButton().actionPerformed(mod);
	}
	/**
	 * Reference to the owning panel.
	 */
	private EntryPanel owner;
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
	 * Creates the action for the given panel.
	 * 
	 * @param owner panel that contains the component activated by the action.
	 */
	public PrimaryToolbarAction(EntryPanel owner) {
		super(CTNAME_KEY);
		this.owner = owner;
	}
}
