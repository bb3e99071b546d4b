package com.evnorex.bfc.scroll;

import com.evnorex.bfc.view.BrainContext;

import java.awt.Graphics;

/**
 * A piece of the view that paints itself in a brain context and lets go of what it holds there.
 */
public interface UiElement {

    void paint(Graphics g, BrainContext brainContext);

    void release(BrainContext brainContext);
}
