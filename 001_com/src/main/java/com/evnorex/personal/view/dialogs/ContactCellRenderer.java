/*
 * Renders every list row with this one label: getListCellRendererComponent stores the row's state
 * in fields (parity, activity count, icon, mark, selection, tint, indent level), and
 * paintComponent then draws from those fields. Rows whose model is an ItemListModel get their
 * node's activity since a cutoff date, their icon, colours and an indented, padded title. Icons
 * may arrive later through setImage, which NodeIconRenderer.loadImage receives this renderer for,
 * and which repaints the list last rendered. The static palette is fetched from the main frame's
 * editor pane on first construction and shared by all instances.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import unnamed.StringDecryptor;

/**
 * A list cell renderer that draws a node entry with its icon, indent, title
 * and a bar showing its recent activity.
 */
public final class ContactCellRenderer extends JLabel implements
        ListCellRenderer, ImageHolder {

    private static final String PLACEHOLDER_D = StringDecryptor
            .decryptWithCallerKey("");

    /**
     * True for odd-indexed rows; paintComponent lays a faint tint over them.
     */
    boolean alternate;
    /**
     * Result of indexOfDate for the cutoff date; paintComponent turns it into the activity bar's
     * length.
     */
    int activityCount;

    /**
     * Indent level of the current item; sets both the title prefix length (level * BAR_MARGIN
     * characters) and the icon offset (level * SEGMENT_WIDTH pixels).
     */
    private int level = 0;

    /**
     * Top offset of the activity bar, and characters of title prefix per indent level.
     */
    private static final int BAR_MARGIN = 4;

    /**
     * Days subtracted from today to form the cutoff date passed to indexOfDate.
     */
    public static final int DAYS_SPAN = 90;

    /**
     * Set when the main frame contains the node; paintComponent then draws an inner rectangle.
     */
    boolean marked;

    /**
     * Subtracted from the row height for the bar, so with a top offset of 4 the bar leaves 4
     * pixels above and below.
     */
    static final int BAR_INSET = BAR_MARGIN * 2;

    // Divisor of the width giving the bar length per unit of activity.
    static final float PERCENT_SCALE = 100f;

    /**
     * Shared by all instances; colours and options are read from it by index.
     */
    static DisplaySettings palette = null;

    /**
     * Copy of the selection flag for paintComponent's outer outline.
     */
    boolean selected;

    /**
     * Added to the icon's x position after the indent.
     */
    static final int BORDER_WIDTH = 2;

    // Horizontal icon offset per indent level.
    private static int SEGMENT_WIDTH = 12;

    /**
     * Non-null only when the node has its own colour and option 43 is set; painted as a 50%
     * overlay over the whole row.
     */
    Color highlightColor;
    /**
     * Null until an image is available; setImage replaces it when a load completes.
     */
    Image icon;

    /**
     * The list most recently rendered; setImage repaints it.
     */
    private JList list;

    /**
     * Create a new list cell renderer.
     */
    public ContactCellRenderer() {
        super();

        this.activityCount = 0;
        this.alternate = false;
        this.selected = false;
        this.icon = null;
        this.marked = false;
        this.highlightColor = null;
        this.list = null;

        // Only the first instance reads the palette; later ones reuse it.
        if (palette == null) {
            palette = Launcher.getMainFrame().getEditorPane().getSettings();
        }
    }

    /**
     * Return a component for this cell renderer.
     */
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean selected, boolean hasFocus) {
        // Initial text; replaced below by the indented title when the model is an ItemListModel.
        String text = value.toString();

        this.list = list;

        setText(text);

        // For example, index 3 gives true and index 4 gives false.
        if ((index % 2) == 1) {
            this.alternate = true;
        } else {
            this.alternate = false;
        }

        ListModel model = list.getModel();
        ItemListModel listModel;
        ListItem item;

        // Polls up to 10 times with 20 ms sleeps, about 200 ms in all, ignoring interruptions. If
        // the model never becomes an ItemListModel, the fields keep the previous row's icon,
        // activity and colours.
        int loop = 0;

        // Wait a little for the list to receive its item model.
        while (loop < 10 && model instanceof ItemListModel == false) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // Ignore it.
            }

            model = list.getModel();
            loop++;
        }

        if (model instanceof ItemListModel) {
            listModel = (ItemListModel) list.getModel();
            item = (ListItem) listModel.getElementAt(index);

            if (item != null) {
                Thought node = item.getNode();
                GregorianCalendar compareDate = new GregorianCalendar();

                // Cutoff is the current time minus DAYS_SPAN (90) days.
                compareDate.add(Calendar.DAY_OF_YEAR, -1 * DAYS_SPAN);

                this.activityCount = DocumentFacade.fromSource(node).indexOfDate(
                        (Node2) node.getId(), compareDate.getTime());

                // Passing this renderer as the holder lets an image that loads later reach
                // setImage.
                this.icon = NodeIconRenderer.loadImage(node, false, this);
                this.marked = Launcher.getMainFrame()
                        .containsNode((Node2) node.getId());

                if (selected) {
                    setForeground(palette.getColor(10));
                    this.selected = true;
                } else {
                    setBackground(palette.getColor(35));
                    setForeground(palette.getColor(2));
                    this.selected = false;
                }

                Color chosenColor;

                // A node colour becomes the translucent tint when option 43 is set, and the text
                // colour otherwise. With no node colour, the tint is cleared.
                if ((chosenColor = NodeIconRenderer.readColor(node)) != null) {

                    if (palette.isOptionSet(43)) {
                        this.highlightColor = chosenColor;
                    } else {
                        setForeground(chosenColor);
                        this.highlightColor = null;
                    }
                } else {
                    this.highlightColor = null;
                }
            }

            this.level = item.getLevel();

            // For example, level 2 takes the first 8 characters of the runtime string as the
            // prefix.
            int fixedWidth = this.level * BAR_MARGIN;
            String prefix = StringDecryptor.decryptWithCallerKey("")
                    .substring(0, fixedWidth);

            String nodeTitle = item.getNode().getName();

            // When prefix plus title is shorter than that string, the string's tail pads the text
            // to exactly its length. For example, with a 40-character string, an 8-character
            // prefix and a 12-character title, 20 characters are appended; otherwise no padding is
            // added.
            if ((prefix.length() + nodeTitle.length()) < StringDecryptor
                    .decryptWithCallerKey("").length()) {

                setText(prefix
                        + nodeTitle
                        + StringDecryptor.decryptWithCallerKey("").substring(0,
                                StringDecryptor.decryptWithCallerKey("").length()
                                        - prefix.length() - nodeTitle.length()));
            } else {
                setText(prefix + nodeTitle);
            }
        }

        // Opaque so the whole cell area is painted.
        setOpaque(true);
        setEnabled(list.isEnabled());

        // Focused rows take their border from UIManager; others get an empty border.
        if (hasFocus) {
            setBorder(UIManager.getBorder(StringDecryptor.decryptWithCallerKey("")));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }

        // The same instance serves every row, so its fields describe only the row rendered last.
        return this;
    }

    /**
     * Receive a loaded icon and repaint the list.
     */
    public void setImage(Image image) {
        // invokeLater runs the repaint on the event dispatch thread, whichever thread delivers the
        // image.
        this.icon = image;

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ContactCellRenderer.this.list.repaint();
            }
        });
    }

    /**
     * Paint the entry in the list.
     */
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());

        // Saved so the translucent layers below can be undone before text and icon are drawn.
        Composite fullComposite = g2.getComposite();

        if (this.highlightColor != null) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                    0.5f));

            g2.setColor(this.highlightColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        if (this.alternate == true) {

            g2.setColor(palette.getColor(2));

            // Paint the alternate rows a bit differently, for legibility.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                    0.05f));

            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        // The bar uses the colour set last: palette colour 2 on alternate rows, otherwise the tint
        // if set, otherwise the background.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                0.3f));

        // The bar starts at mid-width. For example, a width of 300 and an activity count of 20
        // give 300 / 100 * 20 = 60 pixels.
        int leftEdge = getWidth() / 2;
        float fpixComp = getWidth() / PERCENT_SCALE * this.activityCount;

        g2.fillRect(leftEdge, BAR_MARGIN, (int) fpixComp, getHeight()
                - BAR_INSET);

        g2.setComposite(fullComposite);

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        Shape previousClip;

        previousClip = g2.getClip();

        Rectangle clipRect = previousClip.getBounds();

        // Text is clipped to the left half minus 4 pixels, so it stops before the bar.
        Rectangle textArea = new Rectangle(0, 0, getWidth() / 2 - 4,
                getHeight());

        g2.setClip(clipRect.intersection(textArea));

        // With option 27, a shadow in colour 34 is drawn one pixel right and one pixel down from
        // the real text.
        if (palette.isOptionSet(27)) {
            int shadowHeight = getHeight() + 4 + 1;

            int descent = getHeight()
                    - this.getFontMetrics(getFont()).getDescent();

            g2.setColor(palette.getColor(34));

            g2.drawString(getText(), shadowHeight, descent + 1);
        }

        g2.setColor(getForeground());

        // Text starts one row height plus 4 to the right, leaving a square box for the icon. The
        // baseline sits one descent above the bottom.
        int withIndent = getHeight() + 4;

        int bottomEdge = getHeight()
                - this.getFontMetrics(getFont()).getDescent();

        g2.drawString(getText(), withIndent, bottomEdge);

        // Restore whatever was there before.
        g2.setClip(previousClip);

        if (this.icon != null) {
            double boxDimension = getHeight();

            int width = this.icon.getWidth(null);
            int height = this.icon.getHeight(null);

            // Oversized icons shrink to fit the square box, keeping their aspect ratio. For
            // example, 64x32 in a 16-pixel box becomes 16x8. A side that rounds to 0 is forced to
            // 1.
            if (width > boxDimension || height > boxDimension) {
                if (width > height) {
                    height = (int) ((boxDimension * height) / width);
                    width = (int) boxDimension;

                } else {
                    width = (int) ((boxDimension * width) / height);
                    height = (int) boxDimension;
                }

                if (width == 0) {
                    width = 1;
                }

                if (height == 0) {
                    height = 1;
                }
            }

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            // The icon is centred in its box, then shifted right by the indent and BORDER_WIDTH.
            int startX = this.level * SEGMENT_WIDTH + BORDER_WIDTH
                    + ((int) boxDimension - width) / 2;

            int startY = ((int) boxDimension - height) / 2;

            g2.drawImage(this.icon, startX, startY, width, height, null);

            // Interpolation returns to nearest neighbour after the scaled draw.
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }

        // The outer outline (colour 9) shows selection. The inner one, one pixel in (colour 33),
        // shows a marked node. Both can appear together.
        if (this.selected) {
            g2.setColor(palette.getColor(9));
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }

        if (this.marked) {
            g2.setColor(palette.getColor(33));
            g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
    }
}
