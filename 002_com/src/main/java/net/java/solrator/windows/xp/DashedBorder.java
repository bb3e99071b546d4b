package net.java.solrator.windows.xp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.LineBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * <code>DashedBorder</code> paints dashed lines in the inverse of the
 * component's background color.
 *
 */
public final class DashedBorder extends LineBorder implements UIResource {
    /**
     * Constructor
     *
     * @param thickness int
     */
    public DashedBorder(final int thickness) {
        super(null, thickness);
    }

    /**
     * Constructor
     */
    public DashedBorder() {
        this(1);
    }

    /**
     * paintBorder
     *
     * @param c      Component
     * @param g      Graphics
     * @param x      int
     * @param y      int
     * @param width  int
     * @param height int
     */
    public void paintBorder(final Component c, final Graphics g, final int x,
                            final int y, final int width, final int height) {
        final Color oldColor = g.getColor();
        final Color bg = c.getBackground();
        final Color dashColor = new Color(255 - bg.getRed(), 255 - bg.getGreen(),
          255 - bg.getBlue());
        g.setColor(dashColor);
        for (int i = 0; i < thickness; i++) {
            BasicGraphicsUtils.drawDashedRect(
              g, x + i, y + i, width - i - i, height - i - i);
        }
        g.setColor(oldColor);
    }

}
