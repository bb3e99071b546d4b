package com.evnorex.client.view;

import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;

import java.awt.Graphics;

/**
 * A part drawn on the viewer's page: updated with the page state, painted, and painted over. On a
 * canvas it is painted with a page state over the canvas's view settings.
 */
public interface PagePlugin extends Renderable {
    void update(PageState pageState);

    void paint(Graphics graphics, PageState pageState);

    void paintOverlay(Graphics graphics, PageState pageState);

    @Override
    default void update(ViewSettings settings) {
        update(new PageState(settings, null));
    }

    @Override
    default void paint(Graphics graphics, ViewSettings settings) {
        paint(graphics, new PageState(settings, null));
    }

    @Override
    default void paintOverlay(Graphics graphics, ViewSettings settings) {
        paintOverlay(graphics, new PageState(settings, null));
    }
}
