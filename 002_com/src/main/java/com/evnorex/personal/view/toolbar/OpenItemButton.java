/*
 * A toolbar button that opens the editor dialog for the panel's current entry. It listens for
 * entry events and enables itself only while the panel has entries and a current entry. On an
 * action, if the owner's floatingOpen flag is set and FileDialogs reports a Swing platform, it
 * opens a page instead and stops. Otherwise it prepares the owner's document, looks up the node
 * for the current entry's id and passes that node to ThoughtEditorPanel.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.entries.events.EntryChange;
import com.evnorex.personal.view.entries.events.EntryListener;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class OpenItemButton extends JButton implements KeyListener, ActionListener, EntryListener
{
	private EntryViewPanel model;
	private MainFrame owner;
	private static final String toolTip = EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c(""));

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void onReloaded(){
		// Same test as in the constructor and the other listener methods: a count above zero and a
		// non-null current entry.
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void onEntryInserted(EntryChange change){
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void keyTyped(KeyEvent event){
		/* Do nothing. */
	}

	@Override
	public void onEntryRemoved(EntryChange change){
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		Object source = event.getSource();
		int keycode = event.getKeyCode();

		// Enter on a JButton source becomes the ACTION_PERFORMED event a click would give, and
		// that event is handled directly.
		if(source instanceof JButton && keycode == KeyEvent.VK_ENTER) {
			JButton button = (JButton)source;
			String label = button.getActionCommand();
			ActionEvent baction = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label);
			actionPerformed(baction);
		}
	}

	public OpenItemButton(MainFrame owner, EntryViewPanel model) {
		Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		this.owner = owner;
		this.model = model;
		setIcon(new ImageIcon(Launcher.getAppDataDir() + unnamed.z.c("")));
		setToolTipText(toolTip);
		setBorder(border);
		setHorizontalTextPosition(SwingConstants.RIGHT);
		setFocusable(false);
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
		// Registered through addListener so that it receives the entry events handled in this
		// class.
		model.getRegistry().addListener(this);
		addKeyListener(this);
		addActionListener(this);
	}

	@Override
	public void onEntryChanged(EntryChange change){
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event){
		Object source;

		// This branch comes before the source check, so any event that arrives while the flag is
		// set on a Swing platform opens the page and returns.
		if (owner.floatingOpen && FileDialogs.isSwingPlatform()) {
			owner.openPage(EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c("")));
			return;
		}
		if((source = event.getSource()) != null) {
			// Acts only on this button's own events, and only when a current entry exists at the
			// moment of the action.
			if(source.equals(this) && model.getEntry() != null) {
			    // The document is prepared for the owner before the node is looked up by the
			    // current entry's id.
			    DocumentFacade.prepareDocument(owner);
	            Node2 domain = DocumentFacade.getNodeById(model.getEntry().getId());

	            ThoughtEditorPanel.openDialog(owner, domain, false);
			}

		}
	}
}
