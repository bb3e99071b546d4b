/*
 * Replaces normal event dispatch to add keyboard and mouse behaviour. A press of the context-menu
 * key, alone or with Shift, is swallowed; its release opens the application context menu at the
 * current thought location. An unmodified Space in the editor acts on the selected node, as in
 * AppEventQueue, but only while the tree popup is not showing. All other events go through normal
 * dispatch. Afterwards, a mouse popup trigger over a text component opens a
 * Cut/Copy/Paste/Delete/Select All menu for it.
 */
package com.evnorex.personal.editing;

import com.evnorex.core.BoardController;
import com.evnorex.layout2.NeighborhoodLayout;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class PopupEventQueue extends EventQueue
{
    /**
     * Builds a new menu on every call, so each action is bound to the component under the pointer.
     * The location must be in that component's own coordinates.
     */
    public static void showPopupMenu(JTextComponent component, Point location)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(new CutAction(component));
        popupMenu.add(new CopyAction(component));
        popupMenu.add(new PasteAction(component));
        popupMenu.add(new DeleteAction(component));
        popupMenu.addSeparator();
        popupMenu.add(new SelectAllAction(component));
        popupMenu.show(component, location.x, location.y);
    }
    
    @Override
    protected void dispatchEvent(AWTEvent awtEvent)
    {
        if (awtEvent instanceof KeyEvent)
        {
            KeyEvent keyEvent = (KeyEvent)awtEvent;
            MainFrame mainWindow = Launcher.getMainWindow();
            // Only the press is consumed here, so no component reacts to it. The menu itself opens
            // on the matching release in the next branch.
            if (!mainWindow.hasOpenDialogs() && keyEvent.getID() == KeyEvent.KEY_PRESSED &&
                keyEvent.getKeyCode() == KeyEvent.VK_CONTEXT_MENU &&
                (keyEvent.getModifiers() == 0 || keyEvent.getModifiers() == InputEvent.SHIFT_MASK))
            {
                return;
            }
            else if (!mainWindow.hasOpenDialogs() && keyEvent.getID() == KeyEvent.KEY_RELEASED &&
                keyEvent.getKeyCode() == KeyEvent.VK_CONTEXT_MENU &&
                (keyEvent.getModifiers() == 0 || keyEvent.getModifiers() == InputEvent.SHIFT_MASK))
            {
                // Passes true when Shift was held, letting the context menu choose its Shift
                // variant.
                ContextMenus.showContextMenu(mainWindow.currentThoughtLocation(), keyEvent.getModifiers() == InputEvent.SHIFT_MASK);
                return;
            }
            else if (keyEvent.getID() == KeyEvent.KEY_PRESSED && keyEvent.getKeyCode() == KeyEvent.VK_SPACE &&
                (keyEvent.getModifiers() == 0) && Launcher.getMainWindow() != null &&
                Launcher.getMainWindow().hasEditorFocus() && (mainWindow.menuBar.treePopup == null || !mainWindow.menuBar.treePopup.isVisible()))
            {
                logger.info(StringDecryptor.decryptForCaller(""));
                // Same selection handling as AppEventQueue. It is skipped while the tree popup
                // from the menu bar is visible, so Space can still reach that popup.
                BoardController paletteModel = mainWindow.getPaletteModel();
                Node2 selectedNode = mainWindow.getSelectedNode();
                if (selectedNode == null)
                {
                    mainWindow.getPaletteModel().scheduleNotify();
                }
                else if (paletteModel.getRenderer() instanceof NeighborhoodLayout)
                {
                    NeighborhoodLayout renderer = (NeighborhoodLayout)paletteModel.getRenderer();
                    if (renderer.hasHiddenNeighbor(selectedNode))
                    {
                        paletteModel.showNode(mainWindow.getSessionState(), selectedNode, null);
                    }
                    else if (renderer.isVisibleItem(selectedNode))
                    {
                        renderer.isReachable(mainWindow.getSessionState(), selectedNode);
                    }
                }
                
                // Consuming the event keeps the Space character out of the focused editor.
                return;
            }
        }
        
        // The target component handles the mouse event first; the edit popup is added only after
        // that.
        super.dispatchEvent(awtEvent);

        if (!(awtEvent instanceof MouseEvent))
        {
            return;
        }

        MouseEvent mouseEvent = (MouseEvent)awtEvent;
        // Whether the press or the release counts as the popup trigger depends on the platform, so
        // both kinds of event reach this check.
        if (!mouseEvent.isPopupTrigger())
        {
            return;
        }

        // The event's coordinates are relative to its source component, which may be a container
        // above the text field. That is why the deepest child at that point is looked up.
        Component deepestComponentAt = SwingUtilities.getDeepestComponentAt(mouseEvent.getComponent(),
            mouseEvent.getX(), mouseEvent.getY());
        if (!(deepestComponentAt instanceof JTextComponent))
        {
            return;
        }
        
        // If any menu is already open, its selected path is non-empty and no edit popup is shown
        // on top of it.
        if (MenuSelectionManager.defaultManager().getSelectedPath().length > 0)
        {
            return;
        }
        
        JTextComponent menuAsComponent = (JTextComponent)deepestComponentAt;
        // Converts the point from source coordinates to text component coordinates, because show()
        // places the menu relative to its invoker.
        Point location = SwingUtilities.convertPoint(mouseEvent.getComponent(), mouseEvent.getPoint(), menuAsComponent);

        showPopupMenu(menuAsComponent, location);
    }

    private long lastEventTime = 0;
    
    static final Logger logger = LoggerFactory.getLogger(PopupEventQueue.class);
}
