package com.evnorex.personal.view.action;

import com.evnorex.personal.view.MainFrame;

import javax.swing.JToolBar;

/**
 * The bar at the top of the main window. It shows the current plex (layout) type and state of
 * the thought editor; the main window and the brain actions tell it when these change.
 */
public class HeaderBar extends JToolBar {

    private final MainFrame mainFrame;

    /** The plex type last set, -1 until one is set. */
    private short plexType = -1;

    /** The plex state last reported, -1 until one is reported. */
    private short plexState = -1;

    public HeaderBar(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void init() {
        setRollover(true);
    }

    public short getPlexType() {
        return plexType;
    }

    public short getPlexState() {
        return plexState;
    }

    public void setPlexType(short plex) {
        plexType = plex;
        refresh();
    }

    public void updatePlexState(short state) {
        plexState = state;
        refresh();
    }

    public void resetPlexButtons() {
        plexType = -1;
        refresh();
    }

    public void refreshFilters() {
        refresh();
    }

    public void rebuildCalendar() {
        refresh();
    }

    public void rebuild() {
        removeAll();
        init();
        refresh();
    }

    public void reset() {
        plexType = -1;
        plexState = -1;
        refresh();
    }

    public void refresh() {
        revalidate();
        repaint();
    }
}
