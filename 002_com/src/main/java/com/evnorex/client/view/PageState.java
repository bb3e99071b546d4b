package com.evnorex.client.view;

import com.evnorex.client.events.NodeEvent;
import com.evnorex.client.model.Node;
import com.evnorex.core.ViewSettings;
import com.evnorex.model.NavigationController;

import java.awt.Rectangle;
import java.util.Vector;

/**
 * The state of the viewer's page over its view settings: the key of the item under the pointer,
 * the home node (where the session starts), the page's item definitions and the bands kept free
 * at its top and bottom.
 */
public class PageState {
    /** Key of the item the pointer is on, or null. */
    public String activeItemKey;
    private final ViewSettings settings;
    private final NavigationController navigation;

    public PageState(ViewSettings settings, NavigationController navigation) {
        this.settings = settings;
        this.navigation = navigation;
    }

    public ViewSettings getSettings() {
        return settings;
    }

    /** The home node of the session; its node is null while no session is open. */
    public NodeEvent getHome() {
        if (navigation == null || navigation.getHomeNode() == null) {
            return new NodeEvent(null);
        }
        return new NodeEvent(new Node(navigation.getHomeNode()));
    }

    public Rectangle getPanelBounds(int n) {
        return settings.getPanelBounds(n);
    }

    /** The item definitions of the page (key, label, image, link, layout), or null. */
    public Vector getItemDefinitions() {
        return settings.getSavedTables();
    }

    /** Height of the band kept free at the bottom. */
    public int getMargin() {
        return settings.getMargin();
    }

    /** Keeps a band of the given height free at the top of the page. */
    public void setPanelFlag(int height) {
        settings.setTopOffset(height);
    }

    /** Keeps a band of the given height free at the bottom of the page. */
    public void addRecent(int height) {
        settings.setMargin(height);
    }
}
