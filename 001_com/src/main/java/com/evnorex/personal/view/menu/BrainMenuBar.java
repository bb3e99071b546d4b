package com.evnorex.personal.view.menu;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

/**
 * The main window's menus and popup menus that the menu builder fills and the popup handler
 * shows (MainFrame.mainMenuBar).
 */
public final class BrainMenuBar extends JMenuBar {

    public final JMenu fileMenu = new JMenu();
    public final JMenu viewMenu = new JMenu();
    public final JMenu optionsMenu = new JMenu();
    public final JMenu windowMenu = new JMenu();
    public final JMenu helpMenu = new JMenu();

    public final JPopupMenu mainPopup = new JPopupMenu();
    public final JPopupMenu viewPopup = new JPopupMenu();
    public final JPopupMenu thoughtPopup = new JPopupMenu();
    public final JPopupMenu thoughtMenu = new JPopupMenu();
    public final JPopupMenu emptyMenu = new JPopupMenu();
    public final JPopupMenu linkMenu = new JPopupMenu();
    public final JPopupMenu attachmentMenu = new JPopupMenu();
    public final JPopupMenu attachmentPopup = new JPopupMenu();
    public final JPopupMenu backgroundMenu = new JPopupMenu();

    private boolean popupShowing;

    public BrainMenuBar() {
        add(fileMenu);
        add(viewMenu);
        add(optionsMenu);
        add(windowMenu);
        add(helpMenu);
    }

    /** A popup menu of the window is about to show. */
    public void menuShown() {
        popupShowing = true;
    }

    /** The popup menu of the window is hiding. */
    public void requestHide() {
        popupShowing = false;
    }

    public boolean isPopupShowing() {
        return popupShowing;
    }
}
