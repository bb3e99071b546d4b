package com.evnorex.personal.view.dialogs;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.list.ListItem;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.GregorianCalendar;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renders the rows of a list of items (ListItem): the item's icon and name in its colour, a label row
 * (such as "more") in a smaller font, and, if asked for, a bar of the item's activity of the last days
 * over the right half of the row.
 */
public final class RecentItemRenderer extends DefaultListCellRenderer implements ImageTarget {

    public static final int RECENT_DAYS = 90;

    private final boolean showBar;

    private JList list;

    private int percent;

    public RecentItemRenderer(boolean showBar) {
        this.showBar = showBar;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        this.list = list;
        percent = 0;
        setIcon(null);
        if (value instanceof ListItem) {
            ListItem row = (ListItem) value;
            setText(row.getLabel());
            if (row.getNode() instanceof Item) {
                Item item = (Item) row.getNode();
                Image image = NodePainter.loadNodeImage(item, false, this);
                if (image != null) {
                    int size = Math.max(getFont().getSize() + 4, 16);
                    setIcon(new ImageIcon(image.getScaledInstance(size, size, Image.SCALE_SMOOTH)));
                }
                Color color = NodePainter.getNodeColor(item);
                if (color != null && !isSelected) {
                    setForeground(color);
                }
                if (showBar) {
                    GregorianCalendar after = new GregorianCalendar();
                    after.add(GregorianCalendar.DAY_OF_YEAR, -RECENT_DAYS);
                    percent = PersonalFacade.of(item).countSince(item.getId(), after.getTime());
                }
            } else if (row.getNode() == null) {
                setFont(getFont().deriveFont(getFont().getSize() * 0.8f));
            }
        }
        return this;
    }

    public void setImage(Image image) {
        if (list != null) {
            list.repaint();
        }
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (showBar && percent > 0) {
            Graphics2D g2 = (Graphics2D) g;
            Composite composite = g2.getComposite();
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
            g2.setColor(getForeground());
            g2.fillRect(getWidth() / 2, 4, getWidth() / 2 * Math.min(percent, 100) / 100, getHeight() - 8);
            g2.setComposite(composite);
        }
    }
}
