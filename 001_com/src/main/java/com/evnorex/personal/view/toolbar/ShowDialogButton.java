/*
 * Toolbar button that opens the add-topics dialog for an entry panel, reached by a click or by
 * Enter turned into an action event. Unlike the delete and edit buttons it never registers with
 * the registry, so nothing here changes its enabled state.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.dialogs2.AddTopicsDialog;

import java.awt.Frame;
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

public final class ShowDialogButton extends JButton implements KeyListener, ActionListener
{
   /**
    * Owner frame for the dialog, taken at construction.
    */
   private Frame frame;
   private static final String tooltipText = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private EntryPanel selection;
   @Override
   public void keyPressed(KeyEvent event)
   {
   	Object object = event.getSource();
    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.VK_ENTER && object instanceof JButton)
    {
    	JButton button = (JButton) object;
    	String command = button.getActionCommand();
    	ActionEvent e = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command);
    	// The synthesized event has this button as source, so it passes the source check in
    	// actionPerformed.
    	actionPerformed(e);
    }
   }
   @Override
   public void actionPerformed(ActionEvent event)
   {
   	Object object = event.getSource();
    // A new dialog is built on every action from the stored frame and panel and shown near the
    // node.
    if( object != null && object.equals(this))
    {
    	// show the dialog
    	new AddTopicsDialog(frame, selection, null, false).showNearNode();
    }
   }
   // implement the keylistener
   
   @Override
   public void keyReleased(KeyEvent event)
   {
   }
   @Override
   public void keyTyped(KeyEvent event)
   {
   }
   /**
    * Both arguments are only stored here; they are first used when the dialog opens.
    */
   public ShowDialogButton(Frame owner, EntryPanel selection)
   {
   	frame = owner;
    this.selection = selection;
    Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    // The icon file is found by appending a relative path to the launcher's root directory.
    setIcon(new ImageIcon((new StringBuilder()).append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    setToolTipText(tooltipText);
    setBorder(border);
    setHorizontalTextPosition(SwingConstants.RIGHT);
    setFocusable(false);
    // add key and action listeners to this button
    addKeyListener(this);
    addActionListener(this);
   }
}
