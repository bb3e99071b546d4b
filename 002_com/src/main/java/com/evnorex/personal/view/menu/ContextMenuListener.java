/*
 * Shows a right-click popup on a file button offering select, duplicate, move up and move down,
 * and applies the chosen action to the Settings model read from MainFrame.current when the
 * listener was built. Press and release events both go to showPopup, which builds the menu only
 * for a popup trigger and disables a move that would pass the end of the list. An inner listener
 * compares the event source with the four stored items and, after any match, asks the shared
 * toolbar to refresh.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.FileButton;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.toolbar.MainToolBar;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

public final class ContextMenuListener extends MouseAdapter {
   private JMenuItem moveUpItem;
   private static final String moveDownLabel;
   private JMenuItem selectItem;
   private static final String moveUpLabel;
   private JMenuItem duplicateItem;
   private JMenuItem moveDownItem;
   private static final String duplicateLabel;
   /**
    * The button whose file every menu action works on; it is fixed in the constructor, apart from
    * the button that raised the popup.
    */
   private FileButton listItem;
   private static final String selectLabel;
   /**
    * Static, so each constructor call replaces it, and every instance refreshes whichever toolbar
    * was passed in last.
    */
   private static MainToolBar owner;
   private Settings model;

   static {
      // The labels are resolved once when the class loads and are shared by the items of all
      // instances.
      selectLabel = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      duplicateLabel = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      moveUpLabel = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      moveDownLabel = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
   }

   public ContextMenuListener(MainToolBar mw, FileButton menuStrip) {
      Launcher.getMainWindow();
      this.model = MainFrame.current;
      this.moveUpItem = new JMenuItem(moveUpLabel);
      this.moveDownItem = new JMenuItem(moveDownLabel);
      this.selectItem = new JMenuItem(selectLabel);
      this.duplicateItem = new JMenuItem(duplicateLabel);
      owner = mw;
      this.listItem = menuStrip;
   }

   /**
    * Popup triggers come on press on some platforms and on release on others, so both handlers
    * call showPopup and the isPopupTrigger check lets only one of them show the menu.
    */
   public void mouseReleased(MouseEvent me) {
      this.showPopup(me);
   }

   private void showPopup(MouseEvent me) {
      if (me.isPopupTrigger()) {
         // The cast assumes this listener is attached only to FileButton components; any other
         // source throws ClassCastException.
         FileButton menuButton = (FileButton)me.getSource();
         JPopupMenu cxm = new JPopupMenu();
         // The point is relative to the source button, which is the coordinate space cxm.show
         // expects.
         Point position = me.getPoint();
         this.selectItem.addActionListener(new BrainButtonActionListener());
         this.duplicateItem.addActionListener(new BrainButtonActionListener());
         this.moveUpItem.addActionListener(new BrainButtonActionListener());
         this.moveDownItem.addActionListener(new BrainButtonActionListener());
         cxm.add(this.selectItem);
         cxm.add(this.duplicateItem);
         cxm.addSeparator();
         cxm.add(this.moveUpItem);
         if (menuButton.getName().equals(StringDecryptor.decrypt(""))) {
            this.moveUpItem.setEnabled(false);
         }

         cxm.add(this.moveDownItem);
         // Button names hold the file index as text: with 5 files, the button named "4" is last,
         // so its move-down item is disabled.
         if (menuButton.getName().equals((this.model.getFileCount() - 1) + "")) {
            this.moveDownItem.setEnabled(false);
         }

         cxm.show(menuButton, position.x, position.y);
      }

   }

   public void mousePressed(MouseEvent e) {
      this.showPopup(e);
   }

   private final class BrainButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Identity comparison works because the same four JMenuItem instances are reused for
         // every popup of this listener.
         if (e.getSource() == ContextMenuListener.this.selectItem) {
            ContextMenuListener.this.listItem.setSelected(true);
         } else if (e.getSource() == ContextMenuListener.this.duplicateItem) {
            ContextMenuListener.this.model.removeFile(ContextMenuListener.this.listItem.getFile());
         } else if (e.getSource() == ContextMenuListener.this.moveUpItem) {
            ContextMenuListener.this.model.moveFileUp(ContextMenuListener.this.listItem.getFile());
         } else if (e.getSource() == ContextMenuListener.this.moveDownItem) {
            ContextMenuListener.this.model.moveFileDown(ContextMenuListener.this.listItem.getFile());
         } else {
            // An unknown source returns without refreshing the toolbar.
            return;
         }

         // The toolbar is rebuilt after a model change so its buttons show the new order or
         // selection.
         ContextMenuListener.owner.refreshState();
      }
   }
}
