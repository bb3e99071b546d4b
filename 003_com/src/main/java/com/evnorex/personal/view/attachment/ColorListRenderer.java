package com.evnorex.personal.view.attachment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows a ColorPref as a swatch of its color followed by its name.
 */
class ColorListRenderer extends DefaultListCellRenderer {

    private static final int SWATCH = 12;

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof ColorPref) {
            final Color color = ((ColorPref) value).color;
            label.setIcon(new Icon() {
                public void paintIcon(Component c, Graphics g, int x, int y) {
                    g.setColor(color);
                    g.fillRect(x, y, SWATCH, SWATCH);
                    g.setColor(Color.gray);
                    g.drawRect(x, y, SWATCH - 1, SWATCH - 1);
                }

                public int getIconWidth() {
                    return SWATCH;
                }

                public int getIconHeight() {
                    return SWATCH;
                }
            });
        }
        return label;
    }
}
