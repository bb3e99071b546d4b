/*
 * Opens the main window's context menus and remembers which node a menu acts on, as a lazily
 * created single instance. Each show method records a location, fills a JPopupMenu through
 * ContextMenus and displays it, registering this controller as that menu's listener only once. The
 * menu-key and mouse paths also mark their node as belonging to an active menu. After a menu
 * closes, the listener keeps that node for 100 ms; getCommand returns it while a menu is open or
 * within that window, and otherwise falls back to the configuration's selected node.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.cache.links.Relation;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class PopupMenuController implements PopupMenuListener
{
    Point location;

    /**
     * -1 means a menu is active and lastCommand holds indefinitely; any other value is the time in
     * ms until which lastCommand still holds, and 0 means it has already lapsed.
     */
    private long suppressUntil = 0;

    Node2 pendingCommand;

    MainFrame window=null;

    private Relation context;

    static final Logger LOG=LoggerFactory.getLogger(PopupMenuController.class);

    /**
     * Location is converted from the source component's coordinates to the window's, because the
     * menu is shown relative to the window. The caller code is 53, 63 with Ctrl, and 65 with
     * Shift, with Shift winning when both are held.
     */
    public void showMouseMenu
    (
        Component component,
        MouseEvent event,
        Node2 command
    )
    {
        location = new Point(event.getX(), event.getY());

        SwingUtilities.convertPointToScreen(location, component);
        SwingUtilities.convertPointFromScreen(location, window);

        short caller;

        caller = 53;

        if ((event.getModifiers() & InputEvent.CTRL_MASK) != 0)
        {
            caller = 63;
        }

        if ((event.getModifiers() & InputEvent.SHIFT_MASK) != 0)
        {
            caller = 65;
        }

        // Configure the command that is active in the menu
        setCommand(command, true);
        // A mouse-opened menu carries no pending command or link context; the node menu is built
        // with menu caller 5.
        pendingCommand = null;
        context = null;

        JPopupMenu menu;

        menu = null;

        menu = window.contentView.nodeMenu;

        int menuCaller;
        menuCaller = 5;

        ContextMenus.buildMenus(null, menu, menuCaller, command, caller, false);

        if (!hasListener(menu))
        {
            menu.addPopupMenuListener(this);
        }

        menu.show(window, location.x, location.y);
        menu.repaint();
    }

    /**
     * The type picks the menu; the four node-menu types map to menu callers 264→1, 265→3, 279→2
     * and 280→4. context is taken from the link handler in info when one is present.
     */
    public void showMenu(short type, TaskState info, Node2 item, Node2 command)
    {
        JPopupMenu menu;

        Component component;

        component = window.getEditorPane();

        location = new Point(info.getPosX(), info.getPosY());

        SwingUtilities.convertPointToScreen(location, component);
        SwingUtilities.convertPointFromScreen(location, component);

        // Configure the command that is active in the menu
        setCommand(item, true);
        pendingCommand = command;

        context = null;

        LinkRenderer link;
        link = info.getHandler();

        if (link != null)
        {
            context = link.getKind();
        }

        menu = null;

        int menuCaller;
        menuCaller = 0;

        switch(type)
        {
            case 264:
            case 265:
            case 279:
            case 280:
            {
                menu = window.contentView.nodeMenu;

                if (type == 264)
                {
                    menuCaller = 1;
                }

                if (type == 265)
                {
                    menuCaller = 3;
                }

                if (type == 279)
                {
                    menuCaller = 2;
                }

                if (type == 280)
                {
                    menuCaller = 4;
                }

                ContextMenus.buildMenus(null, menu, menuCaller, item, info.getKind(), false);

                break;
            }
            case 269:
            {
                boolean isDuplicate;
                isDuplicate = true;

                menu = window.contentView.linkMenu;

                ContextMenus.populateMenu(null, menu, item, info.getKind(), isDuplicate);

                break;
            }
            // The blank menu is filled using the link context set just above, or null when info
            // had no handler.
            case 272:
            {
                ContextMenus.populateSubmenu
                (
                    menu = window.contentView.blankMenu,
                    context
                );

                break;
            }
            case 284:
            {
                menu = window.contentView.selectionMenu;

                ContextMenus.populateMenu(null, menu, info.getKind());

                break;
            }
            case 273:
            {
                menu = window.contentView.windowMenu;

                ContextMenus.populatePopup();

                break;
            }
        }

        if (!hasListener(menu))
        {
            menu.addPopupMenuListener(this);
        }

        // Show popup
        menu.show(component, location.x, location.y);
        menu.repaint();
    }

    /**
     * Compares by identity, so the show methods add this controller at most once per menu and the
     * visibility callbacks are not duplicated.
     */
    private boolean hasListener(JPopupMenu menu)
    {
        PopupMenuListener [] listeners;

        listeners = menu.getPopupMenuListeners();

        if (listeners == null)
        {
            return false;
        }
        
        for (int x=0; x < listeners.length; x++)
        {
            if (listeners[x] == this)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Opens the default menu just below the component's lower-left corner; unlike the other show
     * methods it leaves lastCommand and suppressUntil untouched.
     */
    public void showDefaultMenu(Component component)
    {

        location = new Point(0, component.getHeight());

        JPopupMenu menu;

        menu = window.contentView.defaultMenu;
        ContextMenus.addMenuItems(menu);

        if (!hasListener(menu))
        {
            menu.addPopupMenuListener(this);
        }

        menu.show(component, location.x, location.y);
        menu.repaint();
    }

	private static PopupMenuController instance = null;

	/**
	 * Created on first call, bound to the launcher's main frame at that moment.
	 */
	public static PopupMenuController getInstance()
	{
		if (instance == null)
		{
			instance = new PopupMenuController(Launcher.getMainFrame());
		}
		return instance;
	}

    private PopupMenuController(MainFrame window)
    {
        this.window=window;
    }

    public void setContext(Relation context)
    {
        this.context=context;
    }

    @Override
	public void popupMenuCanceled(PopupMenuEvent e)
    {
        suppressUntil = 0;
    }

    @Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        // lastCommand is kept for 100 ms after the menu closes, so a command invoked right after
        // the close still sees the menu's node.
        suppressUntil = System.currentTimeMillis() + 100;

        LOG.info(StringDecryptor.decryptXorString(""));

        window.contentView.menuHidden();

        // Clears the window's node selection, passing code 57.
        window.selectNode(null, (short) 57);
    }

    @Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        LOG.info(StringDecryptor.decryptXorString(""));
        window.contentView.menuShown();
    }

    private Node2 lastCommand=null;

    /**
     * Example: a menu closing at t=1000 sets 1100; a call at 1050 returns lastCommand, and a call
     * at 1100 or later returns the configuration's selected node, or null when there is no
     * configuration.
     */
    public Node2 getCommand()
    {
        // The remembered command holds while a menu is active and for a short time after it closes
        if (suppressUntil != -1 && suppressUntil <= System.currentTimeMillis())
        {
            if (Launcher.getMainFrame().getConfig() == null)
            {
                return null;
            }

            return Launcher.getMainFrame().getConfig().getSelectedNode();
        }

        return lastCommand;
    }

    /**
     * activeMenu true holds the command until the menu's visibility callbacks change
     * suppressUntil; false holds it for 100 ms from now.
     */
    public void setCommand(Node2 command, boolean activeMenu)
    {
        lastCommand = command;

        if (activeMenu)
        {
            suppressUntil = -1;
        }
        else
        {
            suppressUntil = System.currentTimeMillis() + 100;
        }
    }

    public Relation getContext()
    {
        return context;
    }

    /**
     * Defaults to the centre of the editor pane's bounds, which are in its parent's coordinates; a
     * copy is returned so callers cannot move the stored point.
     */
    public Point getLocation()
    {
        if (location==null)
        {
            location = new Point((int)window.getEditorPane().getBounds().getCenterX(), (int)window.getEditorPane().getBounds().getCenterY());
        }
        return new Point(location);
    }
}
