package com.evnorex.widget;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import org.junit.Test;

/** The tool bar's icon button (as MainToolBar sets it up): its icon drawn at half size, centred, a press nudging it. */
public class IconButtonTest {

    private static ImageIcon redSquare() {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        return new ImageIcon(image);
    }

    private static JButton asOnTheToolBar(JButton button) {
        button.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        button.setIconTextGap(1);
        return button;
    }

    /** The bounds of the red pixels that painting the button leaves. */
    private static Rectangle paintedIcon(IconButton button) {
        BufferedImage out = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics g = out.getGraphics();
        button.paint(g);
        g.dispose();
        Rectangle found = null;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                if ((out.getRGB(x, y) & 0xffffff) == 0xff0000) {
                    Rectangle pixel = new Rectangle(x, y, 1, 1);
                    found = found == null ? pixel : found.union(pixel);
                }
            }
        }
        return found;
    }

    @Test
    public void theIconIsDrawnAtHalfSizeInTheMiddleAndMovesByAPixelWhilePressed() {
        IconButton button = (IconButton) asOnTheToolBar(new IconButton(redSquare()));
        Dimension plain = asOnTheToolBar(new JButton(redSquare())).getPreferredSize();
        Dimension size = button.getPreferredSize();
        assertEquals(new Dimension(plain.width - 16, plain.height - 16), size);
        button.setSize(size);

        Rectangle icon = paintedIcon(button);
        assertEquals(new Rectangle((size.width - 16) / 2, (size.height - 16) / 2, 16, 16), icon);

        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertEquals(new Point(icon.x + 1, icon.y + 1), paintedIcon(button).getLocation());
    }
}
