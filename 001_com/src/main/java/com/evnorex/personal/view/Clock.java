package com.evnorex.personal.view;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the time of day in the lower right corner of the board.
 */
final class Clock implements Renderable {

    private final DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
    private String time = "";

    @Override
    public void update(DisplaySettings settings) {
        time = format.format(new Date());
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings) {
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings) {
        Rectangle area = g.getClipBounds();
        if (area == null)
            return;
        g.setFont(settings.getFont(12, 0));
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(settings.getColor(19));
        g.drawString(time, area.x + area.width - metrics.stringWidth(time) - 6, area.y + area.height - metrics.getDescent() - 4);
    }
}
