/*
 * Shows the application's context popup menus at a computed point and remembers the node, second
 * node and link they were opened for. A single lazily created instance is bound to the main window
 * obtained from Launcher. Each show method stores the location, sets the anchor node, has
 * ContextMenus fill the chosen popup, attaches this controller as its listener once, and then
 * shows it. The mouse and context menus pin the anchor node. When a popup hides, the anchor
 * expires 100 ms later, after which getCurrentNode falls back to the settings' current thought.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.event.Message;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Link2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PopupMenuController implements PopupMenuListener {

    final static Logger LOG = LoggerFactory.getLogger(PopupMenuController.class);

    private Node2 anchorNode = null;
    /**
     * -1 pins the anchor node; any other value is the time in milliseconds after which the anchor
     * node is ignored.
     */
    private long hideDeadline = 0;
    private static PopupMenuController instance = null;
    MainFrame window = null;
    private Link2 topic = null;
    Point location = null;

    /**
     * Example: if the popup hides at time t, the deadline is t+100, so a call at t+50 returns the
     * anchor and a call at t+150 returns the current thought, or null when there are no settings.
     * A deadline of 0, the initial value, counts as already expired.
     */
    public Node2 getCurrentNode() {
        // -1 pins the anchor node; otherwise it expires after the deadline
        if (hideDeadline != -1 && hideDeadline <= System.currentTimeMillis()) {
            if (Launcher.getMainWindow().getSettings() == null) {
                return null;
            }
            return Launcher.getMainWindow().getSettings().getCurrentThought();
        }
        return anchorNode;
    }

    private PopupMenuController(MainFrame window) {
        this.window = window;
    }

    /**
     * The instance is created on the first call with whatever Launcher.getMainWindow() returns at
     * that moment.
     */
    public static PopupMenuController getInstance() {
        if (instance == null) {
            instance = new PopupMenuController(Launcher.getMainWindow());
        }
        return instance;
    }

    /**
     * Before any menu has been shown, this falls back to the centre of the canvas bounds; it
     * returns a copy, so callers cannot move the stored point.
     */
    public Point getLocation() {
        if (location == null) {
            location = new Point((int) window.getCanvas().getBounds().getCenterX(), (int) window.getCanvas().getBounds().getCenterY());
        }
        return new Point(location);
    }

    /**
     * force pins the node until the popup hides; otherwise the node holds for only 100 ms.
     */
    public void setAnchorNode(Node2 node, boolean force) {
        anchorNode = node;
        if (force) {
            hideDeadline = -1;
        } else {
            hideDeadline = System.currentTimeMillis() + 100;
        }
    }

    /**
     * Compares by identity, so this controller is added at most once to each popup.
     */
    private boolean isListenerAttached(JPopupMenu menu) {
        final PopupMenuListener[] list = menu.getPopupMenuListeners();
        if (list == null) {
            return false;
        }
        for (int z = 0; z < list.length; z++) {
            if (list[z] == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * Second node given to showContextMenu; showMouseMenu clears it.
     */
    Node2 pendingNode = null;

    public void setTopic(Link2 topic) {
        this.topic = topic;
    }

    public Link2 getTopic() {
        return topic;
    }

    /**
     * The point is the component's bottom-left corner, in that component's coordinates.
     */
    public void showMenuBelow(Component component) {
        location = new Point(0, component.getHeight());
        JPopupMenu menu = window.menuBar.windowPopup;
        ContextMenus.populatePopup();
        if (!isListenerAttached(menu)) menu.addPopupMenuListener(this);
        menu.show(component, location.x, location.y);
        menu.repaint();
    }

    public void showDefaultMenu(Component component) {
        showMenuBelow(component);
    }

    /**
     * The event point is mapped from canvas to window coordinates through screen coordinates. The
     * modifiers value is 53 by default, 63 with Ctrl and 65 with Shift; Shift is tested last, so
     * Ctrl+Shift gives 65.
     */
    public void showMouseMenu(Component canvas, MouseEvent e, Node2 node) {
        JPopupMenu menu;
        location = new Point(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(location, canvas);
        SwingUtilities.convertPointFromScreen(location, window);
        short modifiers = 53;
        if ((e.getModifiers() & MouseEvent.CTRL_MASK) != 0)
            modifiers = 63;
        if ((e.getModifiers() & MouseEvent.SHIFT_MASK) != 0)
            modifiers = 65;
        menu = window.menuBar.treePopup;
        setAnchorNode(node, true);
        pendingNode = null;
        topic = null;
        ContextMenus.buildMenus(null, menu, 5, node, modifiers, false);
        if (!isListenerAttached(menu)) menu.addPopupMenuListener(this);
        menu.show(window, location.x, location.y);
        menu.repaint();
    }

    /**
     * Topic is cleared and then taken from the renderer's link data when the message has a
     * renderer. The tree handles map to positions as 264→1, 279→2, 265→3 and 280→4; the other
     * handles each choose their own popup and builder.
     */
    public void showContextMenu(short menuHandle, Message msg, Node2 node, Node2 node2) {
        Component canvas = window.getCanvas();
        location = new Point(msg.getOriginX(), msg.getOriginY());
        SwingUtilities.convertPointToScreen(location, canvas);
        SwingUtilities.convertPointFromScreen(location, canvas);
        JPopupMenu menu = null;
        setAnchorNode(node, true);
        pendingNode = node2;
        topic = null;
        com.evnorex.core.view.Link2 renderer = msg.getRenderer();
        if (renderer != null) {
            topic = renderer.getLinkData();
        }
        switch (menuHandle) {
            case 264:
            case 265:
            case 279:
            case 280:
                int where = 0;
                menu = window.menuBar.treePopup;
                if (menuHandle == 264) where = 1;
                if (menuHandle == 265) where = 3;
                if (menuHandle == 279) where = 2;
                if (menuHandle == 280) where = 4;
                ContextMenus.buildMenus(null, menu, where, node, msg.getFlags(), false);
                break;
            case 272:
                menu = window.menuBar.editPopup;
                ContextMenus.populateSubmenu(menu, topic);
                break;
            case 273:
                menu = window.menuBar.sessionPopup;
                ContextMenus.buildMainMenu();
                break;
            case 284:
                menu = window.menuBar.listPopup;
                ContextMenus.populateMenu(null, menu, msg.getFlags());
                break;
            case 269:
                menu = window.menuBar.recentPopup;
                ContextMenus.populateMenu(null, menu, node, msg.getFlags(), true);
                break;
        }
        if (!isListenerAttached(menu)) menu.addPopupMenuListener(this);
        menu.show(canvas, location.x, location.y);
        menu.repaint();
    }

    /**
     * Starts the 100 ms grace period for the anchor node before telling the menu bar and the
     * window that the popup has closed.
     */
    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        hideDeadline = System.currentTimeMillis() + 100;
        LOG.info(unnamed.StringCipher.decrypt(""));
        window.menuBar.decrementMenuDepth();
        window.navigateTo(null, (short) 57);
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        LOG.info(unnamed.StringCipher.decrypt(""));
        window.menuBar.incrementMenuDepth();
    }

    /**
     * Zero makes the anchor node count as expired.
     */
    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
        hideDeadline = 0;
    }

}
