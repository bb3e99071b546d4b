package com.evnorex.personal.view.action;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.LineEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

/**
 * Action bound to an entry and a group of items.
 * 
 */
public final class ItemsBatchAction extends AbstractAction {
	/**
	 * Source of localized strings.
	 */
	private static LocalizedStrings CSTR;
	/**
	 * Localized template filled with the entry text in the constructor.
	 */
	private static final String KEY;
	/**
	 * Decoded constant that the action does not reference.
	 */
	private static final String KYI = StringDecryptor.decryptXorString("");
	/**
	 * The items referenced by the action.
	 */
	private Thought[] items;
	/**
	 * Reference to the entry that the action is associated with.
	 */
	private LineEntry owner;
	static {
		CSTR = LocalizedStrings.getInstance();
		// decode the resource key of the template
		final String title;
		{
			title = StringDecryptor.decryptXorString("");
		}
		KEY = CSTR.getStringWithoutMnemonic(title);
	}
	/**
	 * Passes the entry and the items to the document facade of the first
	 * item; does nothing without items.
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (items.length == 0)
			return;
		DocumentFacade model = DocumentFacade.fromSource(items[0]);
		model.addItemsTo(owner, items);
	}
	/**
	 * Creates the action for an entry and a group of items.
	 * 
	 * @param entry entry that the action is associated with.
	 * @param nodes items referenced by the action.
	 */
	public ItemsBatchAction(LineEntry entry, Thought[] nodes) {
		super(entry.getText());
		this.owner = entry;
		this.items = nodes;
		String title = CSTR.replaceText(KEY, StringDecryptor.decryptXorString(""), entry.getText());
		putValue(StringDecryptor.decryptXorString(""), title);
	}
}
