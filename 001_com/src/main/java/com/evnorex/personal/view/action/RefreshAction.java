package com.evnorex.personal.view.action;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

/**
 * Acts on the selected entry of a panel and refreshes its entry list.
 * 
 */
public final class RefreshAction extends AbstractAction {
	private static LocalizedStrings localizer = LocalizedStrings
			.getInstance();
	/**
	 * Reference to the panel that the action works on.
	 */
	private EntryPanel owner;
	/**
	 * Text that the action is displayed with.
	 */
	private static final String label = localizer
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	/**
	 * Initializes the refresh action.
	 * 
	 * @param panel panel that the action is associated with.
	 */
	public RefreshAction(EntryPanel panel) {
		super(label);
		this.owner = panel;
	}
	/**
	 * Passes the selected entry to the document facade of the panel's owner
	 * and refreshes the entry list when that succeeds.
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		LineEntry selected;
		if ((selected = this.owner.getSelectedEntry()) != null)
			if (DocumentFacade.enumerateLinks(this.owner.getOwner())
					.removeView(selected))
				this.owner.entryList.refresh((com.evnorex.common.node.Node2) null);
	}
}
