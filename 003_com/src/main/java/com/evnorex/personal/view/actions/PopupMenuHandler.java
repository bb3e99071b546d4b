/*
 * Opens the app's popup menus and remembers what each one was opened on: a thought, a link and the
 * thought at the link's other end. Each show method puts the menu position into frame coordinates,
 * holds the source thought, has MenuBuilder rebuild the menu, registers this handler on it once,
 * and shows it. The popup listener callbacks then shorten how long the menu's thought wins over
 * the current brain in getThought.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupMenuHandler
        implements PopupMenuListener
{
    /**
     * Main window that the menus are built from and shown on; it is set once by the private
     * constructor.
     */
    MainFrame frame = null;
    private Thought thought = null;
    // -1 keeps the thought until the popup closes; otherwise the time it expires
    private long expiry = 0;
    Thought destThought = null;
    Link linkTarget = null;
    Point anchor = null;
    /**
     * Created on the first getInstance call and reused after that, so the main window at that
     * moment is the one every later menu uses.
     */
    private static PopupMenuHandler instance = null;

    private PopupMenuHandler( MainFrame frame )
    {
        this.frame = frame;
    }

    public static PopupMenuHandler getInstance()
    {
        if( instance == null )
        {
            instance = new PopupMenuHandler( App.getMainWindow() );
        }
        return instance;
    }

    /**
     * With no anchor set, falls back to the center of the thought editor's bounds. For example,
     * bounds at (10,20) sized 200x100 give (110,70). That point is cached, and a copy is returned
     * so callers can't move the stored one.
     */
    public Point getAnchor()
    {
        if( anchor == null )
        {
            anchor = new Point( ( int ) frame.getThoughtEditor()
                    .getBounds().getCenterX(), ( int ) frame
                    .getThoughtEditor().getBounds().getCenterY() );
        }
        return new Point( anchor );
    }

    /** The link the menu was opened on, or null. */
    public Link getLinkTarget()
    {
        return linkTarget;
    }

    /** The thought at the other end of the link the menu was opened on, or null. */
    public Thought getDestThought()
    {
        return destThought;
    }

    public Thought getThought()
    {
        // While expiry is -1 or still in the future, the menu's thought wins. After that, the
        // active thought of the current brain is used, or null if there is none.
        if( expiry == -1 || expiry > System.currentTimeMillis() )
            return thought;
        if( App.getMainWindow().getCurrentBrainPath() == null )
            return null;
        return App.getMainWindow().getCurrentBrainPath();
    }

    /**
     * A lasting thought sets expiry to -1, which holds until the popup closes; otherwise the
     * thought lasts 100 ms from this call.
     */
    public void setThought( Thought tht, boolean lasting )
    {
        if( lasting )
        {
            expiry = -1;
        }
        else
        {
            expiry = System.currentTimeMillis() + 100;
        }
        thought = tht;
    }

    /**
     * Menus are reused across shows, so this identity check keeps the handler from being
     * registered twice and getting each popup event twice.
     */
    private boolean hasListener( JPopupMenu menu )
    {
        PopupMenuListener[] pmls = menu.getPopupMenuListeners();
        if( pmls == null ) return false;
        for( int i = 0; i < pmls.length; i++ )
        {
            if( pmls[i] == this ) return true;
        }
        return false;
    }

    public void showAtMouse( Component source, MouseEvent evt,
            Thought sourceThought )
    {
        // The event point is relative to source; converting through screen coordinates puts it in
        // the frame's space, where the menu is shown.
        anchor = new Point( evt.getX(), evt.getY() );
        SwingUtilities.convertPointToScreen( anchor, source );
        SwingUtilities.convertPointFromScreen( anchor, frame );

        // Shift is tested after Ctrl, so with both held the type is 65.
        short eventType = 53;
        if( ( evt.getModifiers() & MouseEvent.CTRL_MASK ) != 0 )
        {
            eventType = 63;
        }
        if( ( evt.getModifiers() & MouseEvent.SHIFT_MASK ) != 0 )
        {
            eventType = 65;
        }
        setThought( sourceThought, true );
        destThought = null;
        linkTarget = null;

        JPopupMenu menu = null;
        menu = frame.mainMenuBar.thoughtMenu;
        MenuBuilder.buildThoughtMenu( null, menu, 5,
                sourceThought, eventType );
        if( !hasListener( menu ) )
        {
            menu.addPopupMenuListener( this );
        }
        menu.show( frame, anchor.x, anchor.y );
        menu.repaint();
    }

    public void showBelow( Component source )
    {
        // Relative to source, so the menu opens under its bottom-left corner; unlike the other
        // paths, the held thought and the link targets are left as they were.
        anchor = new Point( 0, source.getHeight() );

        JPopupMenu menu = frame.mainMenuBar.mainPopup;
        MenuBuilder.buildMainPopupMenu();
        if( !hasListener( menu ) )
        {
            menu.addPopupMenuListener( this );
        }

        menu.show( source, anchor.x, anchor.y );
        menu.repaint();
    }

    public void showPopup( short popup, BrainEvent2 evt, Thought sourceThought,
            Thought destThought )
    {
        // BrainEvent2 coordinates are treated as relative to the thought editor and moved into the
        // frame's space.
        anchor = new Point( evt.getX(), evt.getY() );
        SwingUtilities.convertPointToScreen( anchor, frame
                .getThoughtEditor() );
        SwingUtilities.convertPointFromScreen( anchor, frame );

        Component source = frame;
        setThought( sourceThought, true );
        this.destThought = destThought;
        linkTarget = null;
        LinkRep linkRep = (LinkRep) evt.getLinkRep();
        if( linkRep != null )
        {
            linkTarget = linkRep.getLink();
        }

        JPopupMenu menu = null;
        int menuContext = 0;
        // Each code picks a menu and rebuilds its items before it is shown; 273 keeps the
        // attachment menu's existing items when no attachment view is set.
        switch( popup )
        {
        // These popups share the thought menu, each with its own context
        case 264:
        case 265:
        case 279:
        case 280:
            menu = frame.mainMenuBar.thoughtMenu;
            if( popup == 264 )
                menuContext = 1;
            if( popup == 265 )
                menuContext = 3;
            if( popup == 279 )
                menuContext = 2;
            if( popup == 280 )
                menuContext = 4;
            MenuBuilder.buildThoughtMenu( null, menu, menuContext, sourceThought,
                    (short) evt.getModifiers() );
            break;
        case 272:
            menu = frame.mainMenuBar.linkMenu;
            MenuBuilder.buildLinkMenu( menu, linkTarget );
            break;

        case 273:
            menu = frame.mainMenuBar.attachmentPopup;
            if( MenuBuilder.getAttachmentView() != null )
                MenuBuilder.buildAttachmentMenu( MenuBuilder.getAttachmentView() );
            break;
        case 284:
            menu = frame.mainMenuBar.backgroundMenu;
            MenuBuilder.buildEditMenu( null, menu, (short) evt.getModifiers() );
            break;
        }

        if( !hasListener( menu ) )
        {
            menu.addPopupMenuListener( this );
        }
        menu.show( source, anchor.x, anchor.y );
        menu.repaint();
    }

    public void popupMenuCanceled( PopupMenuEvent e )
    {
        // A zero expiry makes getThought fall back to the current brain right away.
        expiry = 0;
    }

    public void popupMenuWillBecomeInvisible( PopupMenuEvent e )
    {
        // Keeps the menu's thought for 100 ms after closing, so code run just after the popup
        // hides still sees it, then asks the menu bar to hide.
        expiry = System.currentTimeMillis() + 100;
        frame.mainMenuBar.requestHide();
    }

    public void popupMenuWillBecomeVisible( PopupMenuEvent e )
    {
        frame.mainMenuBar.menuShown();
    }
}
