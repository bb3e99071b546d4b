/*
 * Paints each list row by hand. It draws a background, a faint overlay on odd rows, and a
 * translucent activity bar. The bar starts at the middle and grows with the thought's activation
 * count over the last 90 days. Then come the text, a scaled icon, and outlines for selection and
 * exclusion. getListCellRendererComponent copies the row's data into instance fields, and
 * paintComponent then draws from those fields. One instance is reused for every row, so each paint
 * shows whatever the last configure call stored.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.list.ThoughtListModel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;

public class ThoughtListCellRenderer
        extends JLabel
        implements ListCellRenderer {
    // ------------------------------------------------------------------------
    // Constants
    public static final int activityWindowDays = 90;
    /**
     * Activation count that equals a full row width. With width 200 the scale is 2 px per
     * activation, so 30 activations give a 60 px bar. Because the bar starts at mid-width, counts
     * above 50 run past the right edge.
     */
    static final float fullScale = 100f;
    static final int imageLeftMargin = 2;
    /**
     * Total vertical inset of the bar: 4 px at the top and 4 px at the bottom.
     */
    static final int padding = 4 * 2; // top & bottom

    // ------------------------------------------------------------------------
    // Fields
    static BrainContext colorScheme = null;

    /**
     * These fields are written only when the row has a ListItem. For null elements or other model
     * types they keep the previous row's values.
     */
    int activationCount = 0;
    boolean alternateRow = false;
    boolean selected = false;
    Image icon = null;
    boolean highlighted = false;

    public ThoughtListCellRenderer() {
        super();
        // Static and shared by all renderers: the first instance built reads it from the main
        // window's thought editor, so that window must already exist.
        if (colorScheme == null) {
            colorScheme = App.getMainWindow().getThoughtEditor().getContext();
        }
    }

    public void paintComponent(Graphics g) {
        // Fill background with solid color.
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        Composite old = g2.getComposite();
        // Draw a translucent bar of width proportional to activity level.
        g2.setColor(getForeground());
        // Odd rows get a 5% wash of the foreground colour to stripe the list.
        if (alternateRow) {
            final int alpha = 5;
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                       (float) alpha / 100f));
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        final int translucency = 30;
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                   (float) translucency / 100f));
        int x = getWidth() / 2;
        final float barScale = getWidth() / fullScale;
        g2.fillRect(x, padding / 2, (int)(activationCount * barScale), 
                                    getHeight() - padding);
        // Restores the opaque composite before drawing the text and icon. The text starts at row
        // height plus 4 px, leaving a square slot for the icon, and sits on a baseline at height
        // minus the font descent.
        g2.setComposite(old);
        // Draw the thought label, dropping the icon to one side.
        g2.drawString(getText(), 
                      getHeight() + imageLeftMargin * 2, 
                      getHeight() - getFontMetrics(getFont()).getDescent());
        if (icon != null) {
            // Scale icon.
            double MAX_SIZE = getHeight();
            int iw = icon.getWidth(null);
            int ih = icon.getHeight(null);
            if (iw > MAX_SIZE || ih > MAX_SIZE) {
              if (iw > ih) {
                ih = (int) (MAX_SIZE * ih / iw);
                iw = (int) MAX_SIZE;
              }
              else {
                iw = (int) (MAX_SIZE * iw / ih);
                ih = (int) MAX_SIZE;
              }
            }
            // Draw icon.
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, 
                                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // Bicubic interpolation applies only to this scaled draw; afterwards the hint is set
            // back to nearest neighbour.
            g2.drawImage(icon, imageLeftMargin, 0, iw, ih, null);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, 
                                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }
        // Outline if selected or highlighted.
        if (selected) {
            g2.setColor(colorScheme.getColor(9));
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
        if (highlighted) {
            // This outline is inset by one pixel, so it stays visible inside the selection outline
            // when both apply.
            g2.setColor(colorScheme.getColor(33));
            g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        // A null value renders as empty text.
        String s = (value == null) ? "" : value.toString();
        setText(s);

        if (index % 2 == 1) {
            alternateRow = true;
        } else {
            alternateRow = false;
        }

        ListModel listModel = list.getModel();

        if (listModel instanceof ThoughtListModel) {
            ThoughtListModel model = (ThoughtListModel) list.getModel();
            // The element is taken from the model by index, not from value. It must be a ListItem
            // or null, or the cast throws.
            ListItem thoughtListRep = (ListItem) model.getElementAt(index);

            // Elements of the model may be null.
            if (thoughtListRep != null) {
                Thought thought = thoughtListRep.getThought();
                GregorianCalendar cal = new GregorianCalendar();
                // Moves back activityWindowDays from now, so only activations since then are
                // counted. This query runs on every render of every row.
                cal.add(Calendar.DAY_OF_YEAR, -activityWindowDays);
                activationCount = 
                        PhoenixAPI.getInstance().countThoughtActivations(thought.getId(), 
                                                                         cal.getTime());
                // Assemble icon.
                icon = PhoenixThoughtRepProperties.getImage(thought, false);
                // Set fill/outline colors.
                highlighted = MainFrame.isThoughtExcluded(thought.getId());
                if (isSelected) {
                    this.setBackground(colorScheme.getColor(8));
                    this.setForeground(colorScheme.getColor(10));
                    selected = true;
                } else {
                    this.setBackground(colorScheme.getColor(35));
                    this.setForeground(colorScheme.getColor(2));
                    selected = false;
                }
                // Apply custom color, if any.
                Color customColor = PhoenixThoughtRepProperties.getCustomColor(thought);
                // Applied after the selection colours, so a custom colour overrides them even on
                // selected rows. It replaces the background or the foreground depending on the
                // setting.
                if (customColor != null) {
                    App.getMainWindow();
                    if (colorScheme.getBoolean(28)) { // the "thoughtBackgrounds" view setting
                        setBackground(customColor);
                    } else {
                        setForeground(customColor);
                    }
                }
            }
        }

        this.setOpaque(true);
        setEnabled(list.isEnabled());

        if (cellHasFocus) {
            // The focused cell gets the look and feel's focus border; other cells get an empty
            // border.
            setBorder(UIManager.getBorder("List.focusCellHighlightBorder"));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }
        return this;
    }
}
