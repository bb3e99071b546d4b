package com.evnorex.tooltip;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.model.Item;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * The item filter of the main window's map: it lets every item pass, takes no keys of its own (the
 * search field skips item filters among its key handlers), and tells which thought is selected in the map's
 * current scene.
 */
public final class SelectionFilter implements ItemFilter, KeyHandler, Renderable, EventSink {

    private final MapController map;

    public SelectionFilter(MapController map) {
        this.map = map;
    }

    /** The thought selected in the map's current scene, or null. */
    public Thought getSelectedThought() {
        if (map == null || map.getCurrentScene() == null) {
            return null;
        }
        return map.getCurrentScene().getSelectedThought();
    }

    /** The thought the filter is at: the one selected in the map, or null. */
    public Thought getActiveItem() {
        return getSelectedThought();
    }

    public boolean accepts(Item item) {
        return item != null;
    }

    public boolean handleKey(KeyEvent e) {
        return false;
    }

    public void paintOverlay(Graphics g, DisplaySettings settings) {
    }

    public void paint(Graphics g, DisplaySettings settings) {
    }

    public void update(DisplaySettings settings) {
    }

    /** The selection is read from the map when asked for; the map's events need no answer here. */
    public void handle2(ViewItem item) {
    }

    public void forward(EventSink sink) {
    }
}
