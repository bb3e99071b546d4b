/*
 * Toolbar button that opens the thought editor for the entry selected in an EntryPanel. It
 * registers with the panel's registry and recomputes its enabled state on every entry or list
 * event, enabling only while the panel has entries and a selected entry. A click, or Enter turned
 * into an action, first checks whether the main window is closing in embedded mode; if so it opens
 * a localized link instead. Otherwise it prepares the document and opens the editor on the node
 * found by the entry's key.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.entry.event.EntryEvent;
import com.evnorex.personal.view.entry.event.EntryListener;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.common.node.Node2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

public final class EditItemButton extends JButton implements KeyListener, ActionListener, EntryListener
{
	/**
	 * Main frame given at construction; its closing flag decides, in embedded mode, whether the
	 * editor opens, and it is the editor dialog's owner.
	 */
	private MainFrame mainWindow;
   private static final String tooltipText = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private EntryPanel selection;

   @Override
   public void onEntryRemoved(EntryEvent event)
   {
	   // Removing an entry may clear the selection, so enablement is recomputed here.
	   if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
       setEnabled(true);
    else
       setEnabled(false);
   }

   @Override
   public void keyPressed(KeyEvent event)
   {
    // Enter becomes an ACTION_PERFORMED event with this button as source, so actionPerformed
    // treats it exactly like a click.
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
   public void actionPerformed(ActionEvent event)
   {
	    // while the main window is closing in embedded mode, no editor is opened
	    if( mainWindow.closing && FileDialogs.isEmbeddedMode())
	    {
	      // The link text comes from the localized strings; returning here skips the editor
	      // entirely.
	      mainWindow.openLink(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
	      return;
	    }
	  
   	Object sender = event.getSource();
    // Nothing happens unless the event came from this button and an entry is still selected when
    // the action runs.
    if (sender != null && sender.equals(this) && selection.getSelectedEntry() != null)
    {
    	// prepare the document 
    	DocumentFacade.prepareDocument(mainWindow);
    	// The node is looked up by the selected entry's key only after the document has been
    	// prepared for the main window.
    	Node2 note = DocumentFacade.getNodeById(selection.getSelectedEntry().getKey());
    	ThoughtEditorPanel.openDialog(mainWindow, note, false);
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

   /**
    * Frame and panel must be non-null; both are stored before the enablement check and the
    * registry registration, which read the panel.
    */
   public EditItemButton(MainFrame mainFrame, EntryPanel selection)
   {
   	// set the main window
   	this.mainWindow = mainFrame;
   	// set the selection
    this.selection = selection;
    Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    // The icon file is found by appending a relative path to the launcher's root directory.
    setIcon(new ImageIcon((new StringBuilder()).append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    setToolTipText(tooltipText);
    setBorder(border);
    setHorizontalTextPosition(SwingConstants.RIGHT);
    setFocusable(false);
    
    // enable only while there are entries and one of them is selected
   if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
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
   public void onEntryAdded(EntryEvent event)
   {
    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
       setEnabled(true);
    else
       setEnabled(false);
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
   public void onEntryChanged(EntryEvent event)
   {
	    if (selection.getCount() > 0 && selection.getSelectedEntry() != null)
	       setEnabled(true);
	    else
	       setEnabled(false);
   }
}
