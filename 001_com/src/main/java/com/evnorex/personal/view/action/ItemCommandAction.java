package com.evnorex.personal.view.action;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.EntryRegistry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

/**
 * Action bound to a single item.
 * 
 */
public final class ItemCommandAction extends AbstractAction {
	/**
	 * Shows a message when the item's name is already registered as an entry,
	 * otherwise removes the item through its document facade.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (EntryRegistry.getInstance().containsEntry(this.item.getName())) {
			String highlight = CntxText.replaceText(VM_KEY, StringDecryptor.decryptXorString(""), this.item.getName());
			Launcher.showMessage(highlight, Launcher.getAppTitle(), 0);
		} else {
			DocumentFacade model = DocumentFacade.fromSource(this.item);
			model.removeNodeEntry(this.item);
		}
	}
	/**
	 * Text displayed for the action.
	 */
	private static final String title;
	/**
	 * Reference to the related item.
	 */
	private Thought item;
	/**
	 * Used to fill translated strings in basic template text.
	 */
	private static LocalizedStrings CntxText;
	/**
	 * Decoded constant that the action does not reference.
	 */
	private static final String RU_KEY = StringDecryptor.decryptXorString("");
	/**
	 * Localized template filled with the item name in the constructor.
	 */
	private static final String ACTKEY;
	static {
		CntxText = LocalizedStrings.getInstance();
		title = CntxText.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		ACTKEY = CntxText.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		VM_KEY = CntxText.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}
	/**
	 * Localized template for the message shown for a registered entry.
	 */
	private static final String VM_KEY;
	/**
	 * Initializes the action instance.
	 * 
	 * @param node item that the action is bound to.
	 */
	public ItemCommandAction(Thought node) {
		super(title);
		this.item = node;
		String rl = CntxText.replaceText(ACTKEY, StringDecryptor.decryptXorString(""), node.getName());
		putValue(StringDecryptor.decryptXorString(""), rl);
	}
}
