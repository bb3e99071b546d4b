package com.evnorex.bfc.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * The built-in image of the external link button, drawn when no image is loaded from outside:
 * an arrow leaving a box.
 */
public class DefaultImage {

    private static final int SIZE = 16;

    private Image image = null;

    public Image getImage() {
        if (image == null) {
            BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.darkGray);
            g.drawRect(1, 4, 10, 10);
            g.setColor(Color.blue);
            g.drawLine(6, 9, 14, 1);
            g.drawLine(9, 1, 14, 1);
            g.drawLine(14, 1, 14, 6);
            g.dispose();
            image = img;
        }
        return image;
    }
}
