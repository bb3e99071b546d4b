/*
 * Routes the main window's key presses through a fixed chain and returns true as soon as one step
 * uses the key. Keys that are only modifiers pass through unhandled. Navigation keys go to a
 * visible context menu first, then come history-manager shortcuts, tree-view shortcuts,
 * floating-mode escape handling, fixed commands for Shift+Enter and Delete, and Ctrl+arrow zoom,
 * with the history manager's dispatchKey as the last step. Before the tree-view step, the
 * selection and navigator position are set to the current location, and both menu bars are rebuilt
 * for it before the steps after that.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.core.BoardController;
import com.evnorex.layout.ForceLayout;
import com.evnorex.tooltip.KeyHandler;
import com.evnorex.ids.Node2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

public final class MenuKeyHandler implements KeyHandler {
   MainFrame window;

   public MenuKeyHandler(MainFrame mainWindow) {
      this.window = mainWindow;
   }

   @Override
   public boolean handleKey(KeyEvent e) {
      int mods = e.getModifiers();
      int keyCode = 0;
      // 17, 16, 18 and 157 are KeyEvent's CTRL, SHIFT, ALT and META codes; on their own they
      // return false.
      if ((keyCode = e.getKeyCode()) != 17 && keyCode != 16 && keyCode != 18 && keyCode != 157) {
         // Up, down, space and enter are forwarded; escape counts only when isSwingPlatform is
         // true.
         if (e.getKeyCode() == 38 || e.getKeyCode() == 40 || e.getKeyCode() == 32 || e.getKeyCode() == 10 || FileDialogs.isSwingPlatform() && e.getKeyCode() == 27) {
            if (this.window.contextMenu != null && this.window.contextMenu.isVisible()) {
               MenuKeyListener[] mkl = this.window.contextMenu.getMenuKeyListeners();

               for(int i = 0; i < mkl.length; ++i) {
                  // The MenuKeyEvent is built with a null path and null manager, so the listeners
                  // must not need either.
                  mkl[i].menuKeyPressed(new MenuKeyEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e.getKeyChar(), null, null));
               }

               return true;
            }
         }

         int itemIndex = this.window.getHistoryManager().shortcutIndex(KeyStroke.getKeyStrokeForEvent(e));
         // A negative index means no history shortcut; any other index uses the key even when the
         // toolbar has no item there.
         if (itemIndex >= 0) {
            Node2 thought = this.window.getToolBar().itemAt(itemIndex);
            if (thought != null) {
               this.window.showItem(thought);
            }

            return true;
         }

         Node2 mostRecent;
         ContextMenus.setSelection(mostRecent = this.window.currentThoughtLocation());
         this.window.viewController.navigator.setCurrent(mostRecent, false);

         if (this.window.treeView.handleShortcut(KeyStroke.getKeyStrokeForEvent(e))) {
            return true;
         }

         ContextMenus.populateMenus(this.window.menuBar.primaryMenu, null, (short)0, mostRecent);
         ContextMenus.buildMenus(this.window.menuBar.secondaryMenu, null, 0, mostRecent, (short)0, true);
         if (this.window.floatingOpen) {
            if (keyCode == 27) {
               if (this.window.contextMenu != null && this.window.contextMenu.isVisible()) {
                  this.window.contextMenu.setVisible(false);
               } else {
                  // With editor text or a selection, escape returns false so other handlers get
                  // it; otherwise the frame is rebuilt.
                  if (this.window.editor.getText().length() != 0 || this.window.getSelectionModel().getSelection() != null) {
                     return false;
                  }

                  this.window.rebuildFrame();
               }

               return true;
            }

            if (this.window.getHistoryManager().dispatchKey(e)) {
               return true;
            }
         }

         // mods & 1 tests SHIFT_MASK, so this step matches Shift+Enter.
         if (keyCode == 10 && (mods & 1) != 0) {
            CommandAction.performCommand(this.window, 400);
            return true;
         }

         if (keyCode == 127) {
            // Delete without Shift and with the clipboard setting on runs 216; Shift+Delete, or
            // the setting off, runs 215.
            if ((mods & 1) == 0 && this.window.settings.useClipboard) {
               CommandAction.performCommand(this.window, 216);
            } else {
               CommandAction.performCommand(this.window, 215);
            }

            return true;
         }

         // mods == 2 means Ctrl alone; zooming does not return, so the key still reaches
         // dispatchKey.
         if (mods == 2 && this.window.getPaletteModel().getMode() == BoardController.modeQuad) {
            if (keyCode == 38) {
               ForceLayout.zoomIn();
               this.window.refreshView();
            } else if (keyCode == 40) {
               ForceLayout.zoomOut();
               this.window.refreshView();
            }
         }

         return this.window.getHistoryManager().dispatchKey(e);
      } else {
         return false;
      }
   }
}
