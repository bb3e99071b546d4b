package com.evnorex.core.ui.widgets;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Lets the edge of the board glow and fade in a slow beat.
 */
public final class PulseEffect implements Renderable {

    private static final int STEPS = 40;
    private int phase;

    @Override
    public void update(DisplaySettings settings) {
        phase = (phase + 1) % STEPS;
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings) {
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings) {
        Rectangle area = g.getClipBounds();
        if (area == null || !(g instanceof Graphics2D))
            return;
        Graphics2D g2d = (Graphics2D) g;
        float level = Math.abs(phase - STEPS / 2) / (float) STEPS;
        Composite old = g2d.getComposite();
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, level * 0.5f));
        g2d.setColor(settings.getColor(18));
        g2d.drawRect(area.x, area.y, area.width - 1, area.height - 1);
        g2d.setComposite(old);
    }
}
