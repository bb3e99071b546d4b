/*
 * Toolbar button that deletes the entries selected in an EntryPanel from the document once the
 * user confirms. It registers with the panel's registry, so every add, remove, change or list
 * event re-evaluates whether it is enabled. Pressing Enter is turned into the same action a click
 * produces. On action it walks the selected indices, closes any open dialog for each entry's node
 * and collects the entries, then asks the main frame to confirm before removing them by key and
 * refreshing the panel.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.event.EntryEvent;
import com.evnorex.personal.view.entry.event.EntryListener;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.entry.LineEntry;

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

import unnamed.StringDecryptor;

public final class DeleteItemsButton extends JButton implements KeyListener, ActionListener, EntryListener
{
	private static final LocalizedStrings localizer = LocalizedStrings.getInstance();
   /**
    * Computed once when the class loads, so every instance shares this tooltip text and later
    * lookups are never repeated.
    */
   private static final String tooltipText = localizer.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private EntryPanel selection;

   @Override
   public void onEntryChanged(EntryEvent event)
   {
	    // Enabled only while the panel holds at least one entry and has a selected entry; each
	    // registry callback repeats this test.
	    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
	       setEnabled(true);
	    else
	       setEnabled(false);
   }

   /**
    * A removal can empty the list or drop the selection, so the state is recomputed rather than
    * kept.
    */
   @Override
   public void onEntryRemoved(EntryEvent event)
   {
	    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
	       setEnabled(true);
	    else
	       setEnabled(false);
   }

   @Override
   public void keyPressed(KeyEvent event)
   {
    // Enter becomes an ACTION_PERFORMED event with the button as source and its own action
    // command, handed straight to actionPerformed, where the usual source check still applies.
    Object object = event.getSource();
    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.VK_ENTER && object instanceof JButton)
    {
       JButton button = (JButton) object;
       String command = button.getActionCommand();
       ActionEvent e = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command);
       actionPerformed(e);
    }
   }

   @Override
   public void keyTyped(KeyEvent event)
   {
   }

   @Override
   public void onEntryAdded(EntryEvent event)
   {
    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
       setEnabled(true);
    else
       setEnabled(false);
   }

   /**
    * The panel must be non-null; it is read here and in every callback. Unlike the callbacks, the
    * initial check below uses the selected indices rather than the selected entry.
    */
   public DeleteItemsButton(EntryPanel selection)
   {
    this.selection = selection;
    Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    // The icon file is found by appending a relative path to the launcher's root directory.
    setIcon(new ImageIcon((new StringBuilder()).append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    setToolTipText(tooltipText);
    setBorder(border);
    setHorizontalTextPosition(SwingConstants.RIGHT);
    // Not focusable, so clicking it does not take keyboard focus.
    setFocusable(false);
    // enable only while there are entries and some of them are selected
    if (selection.getCount() > 0 && selection.getSelectedIndices().length > 0)
       setEnabled(true);
    else
       setEnabled(false);
    // add this as a listener to the registry
    selection.getRegistry().addListener(this);
    // add key and action listeners to this button
    addKeyListener(this);
    addActionListener(this);
   }

   @Override
   public void onListChanged()
   {
	    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
	       setEnabled(true);
	    else
	       setEnabled(false);
   }

   @Override
   public void keyReleased(KeyEvent event)
   {
   }
   @Override
   public void actionPerformed(ActionEvent event)
   {
	   Object sender = event.getSource();
	   // Indices are read once up front; an empty selection makes the whole method do nothing.
	   int selectedIndices[] = selection.getSelectedIndices();
	   String delete_names_display = StringDecryptor.decryptXorString("");
	   DocumentFacade facade = DocumentFacade.of(selection.getOwner());
	   Vector<LineEntry> items = new Vector<LineEntry>();
	   if (selectedIndices.length > 0)
	   {
		   for (int j = 0; j < selectedIndices.length; j++)
		   {
			   LineEntry keySelectedEntry = selection.getEntryAt(selectedIndices[j]);
			   if( keySelectedEntry != null)
			   {
				   // Names are joined for the confirmation prompt: while the text built so far is
				   // empty the name goes in bare, otherwise a separator string goes before it.
				   if( delete_names_display.length() == 0)
					   delete_names_display = delete_names_display+keySelectedEntry.getText();
				   else
					   delete_names_display = delete_names_display+StringDecryptor.decryptXorString("")+keySelectedEntry.getText();
					   
				   // A dialog showing this entry's node is disposed during collection, before the
				   // sender check and the confirmation, so it closes even when the deletion is
				   // then declined.
				   JDialog dialog = Launcher.getMainFrame().findDialogForNode(DocumentFacade.getNodeById(keySelectedEntry.getKey()));
				   if( dialog != null)
				   {
					   Launcher.getMainFrame().disposeDialog(dialog);
				   }
				   // add the selected entry to the list to be deleted
				   items.add(keySelectedEntry);
			   }
		   }
		   // Only an event whose source is this button, from a click or from the Enter path,
		   // reaches the deletion.
		   if (sender != null && sender.equals(this))
		   {
		   // delete the selected items
			   if( items.size() > 0)
			   {
				   // check with the user about the action
				   if( Launcher.getMainFrame().confirmAction( items.size(), delete_names_display))
				   {
					   // Removal is by key through a facade bound to the panel's owner; afterwards
					   // the list is refreshed and the color source re-applied so the view matches
					   // the document.
					   for(int l = 0; l < items.size(); l++)
					   {
	   					// remove each selected entry from the document
	   					facade.removeById(items.get(l).getKey());
					   }
					   
	   				// refresh the entry list
	   				selection.entryList.refresh(null);
	   				// apply the color source to this entry panel
	   				selection.applyColorSource();
				   }
			   }
		   }
	   }
   }
}
