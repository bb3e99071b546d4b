/*
 * Routes key events from the main window, returning true when the event is consumed. Modifier keys
 * pressed alone are ignored. Navigation keys go to the key listeners of a visible popup menu;
 * otherwise item shortcuts and then command shortcuts are tried. If neither matches, the edit and
 * page menus are rebuilt for the current folder, and Escape and action keys while the window is
 * closing, Shift+Enter, Delete and Ctrl+Up/Down in list mode are handled before the action handler
 * gets the key as a last resort.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.MapController;
import com.evnorex.tooltip.KeyHandler;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

public final class MenuKeyHandler
implements
KeyHandler
{
    MainFrame window;

    public MenuKeyHandler(MainFrame window)
    {
        this.window=window;
    }

    @Override
	public boolean handleKey(KeyEvent event)
    {
        // Check for the modifier keys
        int modifierPressed;
        modifierPressed = event.getModifiers();

        boolean stop;
        stop = false;

        int code;
        code = event.getKeyCode();

        // A bare Ctrl, Shift, Alt or Meta press skips all handling and returns false.
        if (code==KeyEvent.VK_CONTROL || code==KeyEvent.VK_SHIFT || code==KeyEvent.VK_ALT || code==KeyEvent.VK_META)
        {
            stop=true;
        }

        if (!stop)
        {
            // Up, Down, Space and Enter, plus Escape in embedded mode, go to a visible popup menu.
            // Each listener receives a MenuKeyEvent copy with null path and manager, and the key
            // counts as consumed whether or not any listener reacts.
            if (event.getKeyCode() == KeyEvent.VK_UP || event.getKeyCode() == KeyEvent.VK_DOWN || event.getKeyCode() == KeyEvent.VK_SPACE || event.getKeyCode()==KeyEvent.VK_ENTER ||
                ((FileDialogs.isEmbeddedMode()) && event.getKeyCode()==KeyEvent.VK_ESCAPE))
            {
                if (window.popupMenu!=null && window.popupMenu.isVisible())
                {
                    MenuKeyListener [] listeners;
                    listeners = window.popupMenu.getMenuKeyListeners();

                    int x;

                    for(x=0; x<listeners.length; x++)
                    {
                        listeners[x].menuKeyPressed(new MenuKeyEvent(event.getComponent(), event.getID(), event.getWhen(), event.getModifiers(), event.getKeyCode(), event.getKeyChar(), null, null));
                    }
                    return true;
                }
            }

            if (!stop)
            {
                // Check for the shortcut keys
                int pos;

                // A keystroke bound to a database item opens that item; the key is consumed even
                // when no item exists at that position.
                if ((pos = window.getActionHandler().getShortcutIndex(KeyStroke.getKeyStrokeForEvent(event))) >= 0)
                {
                    Node2 item;

                    if ((item = window.getDb().getItem(pos)) != null)
                    {
                        window.openItem(item);
                    }
                    return true;
                }
                else
                {
                    Node2 target;

                    // When no item shortcut matches, the current folder becomes the context-menu
                    // selection and the popup controller's anchor before command shortcuts are
                    // tried.
                    target = window.currentFolder();

                    ContextMenus.setSelection(target);

                    PopupMenuController.getInstance().setAnchorNode(target, false);
                }

                if (window.actionHandler.triggerShortcut(KeyStroke.getKeyStrokeForEvent(event)))
                {
                    return true;
                }

                // Reached by every key that no shortcut consumed, so the edit and page menus are
                // rebuilt on each such key.
                ContextMenus.populateMenus(window.contentView.editMenu, null, (short) 0, window.currentFolder());
                ContextMenus.buildMenus(window.contentView.pageMenu, null, 0, window.currentFolder(), (short) 0, true);

                // While the window is closing, Escape hides a visible popup, or returns false when
                // there is input text or an active menu item, or otherwise rebuilds the window;
                // all other keys go to processKey first.
                if (window.closing)
                {
                    if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
                    {
                        // Check the popup menu
                        if (window.popupMenu != null && window.popupMenu.isVisible())
                        {
                            window.popupMenu.setVisible(false);
                        }
                        else
                        {
                            if (window.layoutManager.getInputText().length() != 0 || window.getMenuModel().getActiveItem()!=null)
                            {
                                return false;
                            }
                            else
                            {
                                window.rebuildWindow();
                            }
                        }

                        return true;
                    }

                    if (window.getActionHandler().processKey(event))
                    {
                        return true;
                    }
                }

                // Check for the shift-enter key
                if (code == KeyEvent.VK_ENTER && (modifierPressed & KeyEvent.SHIFT_MASK) != 0)
                {
                    CommandAction.dispatchCommand(window, 400);

                    return true;
                }

                // Check for the delete key
                if (code == KeyEvent.VK_DELETE)
                {
                    // Delete without Shift, and with the forgetBeforeDelete setting on, dispatches
                    // command 216; every other Delete dispatches 215.
                    if ((modifierPressed&KeyEvent.SHIFT_MASK)==0 && MainFrame.userSettings.forgetBeforeDelete)
                    {
                        CommandAction.dispatchCommand(window, 216);
                    }
                    else
                    {
                        CommandAction.dispatchCommand(window, 215);
                    }

                    return true;
                }

                // Modifiers must be exactly Ctrl and the editor must be in list mode. Zooming does
                // not consume the key, which still goes on to processKey.
                if ((modifierPressed == KeyEvent.CTRL_MASK) && (window.getEditor().getMode() == MapController.MODE_LIST))
                {
                    if (code == KeyEvent.VK_UP)
                    {
                        ForceDirectedLayout.growZoom();
                        window.sendPresenceMessages();
                    }
                    else
                    {
                        if (code == KeyEvent.VK_DOWN)
                        {
                            ForceDirectedLayout.shrinkZoom();
                            window.sendPresenceMessages();
                        }
                    }
                }

                // Check through the commands
                return window.getActionHandler().processKey(event);
            }
        }

        // Only bare modifier keys reach this return.
        return false;
    }
}
