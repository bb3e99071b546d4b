/*
 * A toolbar button that deletes the entries selected in an EntryViewPanel after a confirmation
 * prompt. A click, or Enter pressed while a JButton is the key event source, runs actionPerformed.
 * That method collects the selected entries, hides any dialogs open for them, asks the main window
 * to confirm, then removes each entry through a DataFacade and refreshes the panel. As a
 * registered entry listener, the button re-evaluates its enabled state on every reload, insert,
 * remove or change notification.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.data.access.DataFacade;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.entries.events.EntryChange;
import com.evnorex.personal.view.entries.events.EntryListener;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.Resources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class DeleteItemsButton extends JButton implements KeyListener, ActionListener, EntryListener
{

	private EntryViewPanel model;
	private static final Resources resources = Resources.getInstance();
	private static final String toolTip = resources.getStringWithoutMnemonic(unnamed.z.c(""));

	@Override
	public void keyPressed(KeyEvent event)
	{
		Object source = event.getSource();
		int keycode = event.getKeyCode();

		// Turns Enter into the same ACTION_PERFORMED event a click would produce, carrying the
		// button's action command, and handles it directly rather than through the button's
		// listener list.
		if(source instanceof JButton && keycode == KeyEvent.VK_ENTER) {
			JButton button = (JButton)source;
			String label = button.getActionCommand();
			ActionEvent baction = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label);
			actionPerformed(baction);
		}
	}

	@Override
	public void onReloaded(){
		// The button is enabled only while the panel holds at least one entry and has a current
		// entry; the other entry events repeat the same test.
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		Vector toRemove;
		Object source;
		// The ints from getColorValues are used as positions for getEntryAt; an empty array makes
		// the method return without doing anything.
		int[] selections = model.getColorValues();
		String message = unnamed.z.c("");
		DataFacade facade = DataFacade.of(model.getOwner());
		toRemove = new Vector();

		if(selections.length > 0) {
			int i=0;
			TabEntry entry;
			while(i<selections.length) {
				/* Collect the selected entries, closing any dialog open for them. */
				entry = model.getEntryAt(selections[i]);
				if(entry != null) {
					// A separator string goes only between names, so entries A and B give A,
					// separator, B, and a single entry gives just its name.
					if(message.length() == 0) {
						message = message + entry.getName();
					} else {
						message = message + unnamed.z.c("") + entry.getName();
					}

					// Dialogs for the collected entries are hidden here, during collection, before
					// the confirmation below and whatever its outcome.
					JDialog dialog = Launcher.getMainWindow().findDialog(entry);
					if(dialog != null) {
						Launcher.getMainWindow().hideDialog(dialog);
					}

					toRemove.add(entry);
				}
				i++;
			}
			if((source = event.getSource()) != null) {
				if(source.equals(this)) {
					// Nothing is removed unless at least one non-null entry was found and the
					// prompt, given the count and the joined names, returns true.
					if((toRemove.size() > 0) && Launcher.getMainWindow().confirmPasswordPrompt(toRemove.size(), message)) {
						i = 0;
						while(i<toRemove.size()) {
							facade.remove(((TabEntry)toRemove.get(i)).getId());
							i++;
						}
						// The selection is cleared and the panel refreshed once, after every
						// collected entry has been removed by id.
						model.entryCanvas.clearSelection();
						model.refresh();
					}

				}
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void keyTyped(KeyEvent event)
	{
	}

	@Override
	public void onEntryRemoved(EntryChange change){
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	public DeleteItemsButton(EntryViewPanel model) {
		Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		this.model = model;
		setIcon(new ImageIcon(Launcher.getAppDataDir() + unnamed.z.c("")));
		setToolTipText(toolTip);
		setBorder(border);
		setHorizontalTextPosition(SwingConstants.RIGHT);
		setFocusable(false);
		// The initial enabled state uses a different test from the listeners: an entry count above
		// zero and a non-empty getColorValues array.
		if(model.getCount() > 0 && model.getColorValues().length > 0) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
		// Registers for entry events so that the enabled state follows later changes to the panel.
		model.getRegistry().addEntryListener(this);
		addKeyListener(this);
		addActionListener(this);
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
	public void onEntryChanged(EntryChange change){
		if(model.getCount() > 0 && model.getEntry() != null) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

}
