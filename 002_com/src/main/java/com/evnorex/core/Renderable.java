/*
 * Contract for components that update with view settings, then paint a main layer and an overlay.
 */
package com.evnorex.core;

import java.awt.Graphics;

public interface Renderable {

    void update(ViewSettings viewSettings);

    void paint(Graphics g, ViewSettings viewSettings);

    void paintOverlay(Graphics g, ViewSettings viewSettings);
}
