package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;

import java.awt.Graphics;

/**
 * The optional camera layer of the brain panel. The panel keeps it next to the plex layer when it
 * reorders its layers; it binds to the panel (event 100) and has it drawn again when the context
 * changes.
 */
public class CameraManager implements ContextListener, EventListener2 {

    private BrainPanel host = null;

    public void paint(Graphics g, BrainContext context) {
    }

    public void onContextChanged(BrainContext context) {
        if (host != null) {
            host.repaint();
        }
    }

    public void handleEvent(BrainEvent event) {
        if (event != null && event.getId() == 100 && event.getPanel() != null) {
            host = event.getPanel();
        }
    }
}
