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
public final class MultiItemAction extends AbstractAction {
	/**
	 * Decoded constant that the action does not reference.
	 */
	private static final String KYI = StringDecryptor.decryptXorString("");
	/**
	 * Source of localized strings.
	 */
	private static LocalizedStrings CSTR = LocalizedStrings.getInstance();
	/**
	 * Localized template filled with the entry text in the constructor.
	 */
	private static final String title;
	/**
	 * Reference to the entry the action belongs to.
	 */
	private LineEntry owner;
	/**
	 * The items referenced by the action.
	 */
	private Thought[] items;
	/**
	 * Passes the entry and the items to the document facade of the first
	 * item, if there is one.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (items.length > 0) {
			DocumentFacade model = DocumentFacade.fromSource(items[0]);
			model.addFiles(owner, items);
		}
	}
	/**
	 * @param source the entry that the action is associated with.
	 * @param nodes the items referenced by the action.
	 */
	public MultiItemAction(LineEntry source, Thought[] nodes) {
		super(source.getText());
		this.owner = source;
		this.items = nodes;
		String dispText = CSTR.replaceText(title, StringDecryptor.decryptXorString(""), source.getText());
		putValue(StringDecryptor.decryptXorString(""), dispText);
	}
	static {
		// extract the template from the resource bundle
		final String rubKey;
		{
			rubKey = StringDecryptor.decryptXorString("");
		}
		title = CSTR.getStringWithoutMnemonic(rubKey);
	}
}
