package com.evnorex.bfc.view;

import java.awt.Graphics;

/**
 * A layer of the brain panel (BrainPanel.addLayer): it paints itself over the plex and hears when
 * the drawing context changes.
 */
public interface ContextListener {

    void paint(Graphics g, BrainContext context);

    void onContextChanged(BrainContext context);
}
