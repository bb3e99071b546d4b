package com.lorvoria.funky;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * A light rounded frame filled white, around the progress panel's contents.
 */
public class RoundRectangleBorder extends AbstractBorder {

    private static final int ARC = 16;
    private static final int PAD = 8;

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.white);
        g2.fillRoundRect(x, y, width - 1, height - 1, ARC, ARC);
        g2.setColor(new Color(200, 200, 200));
        g2.drawRoundRect(x, y, width - 1, height - 1, ARC, ARC);
        g2.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(PAD, PAD, PAD, PAD);
    }

    public boolean isBorderOpaque() {
        return false;
    }
}
