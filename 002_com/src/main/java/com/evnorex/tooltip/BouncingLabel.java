/*
 * Draws the current item's name in a large, translucent font centred on panel 1 of the view
 * settings, and turns a click inside that text into a message to the host. Each paint stores the
 * rectangle the text occupies in bounds, and handlePacket tests click points (flag 53) against it,
 * so a click can only register after at least one paint. setItem re-arms needsPlacement so the
 * next paint re-centres the label. A flag-100 message stores the navigation and document
 * references carried by that message.
 */
package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

/**
 * Renders the name of an item as a large translucent
 * label on the central canvas; a click on the label
 * sends the item to the host.
 *
 * Implements the {@link Renderable}.
 */
public final class BouncingLabel implements Renderable, EventSink {

    /**
     * Filled from the message on flag 100 in handlePacket.
     */
    private NavigationController data = null;

    /**
     * The host for this widget
     */
    private EventSink host;


    private Item item;
    private BoardController extra = null;
    /**
     * Null until the first paint; handlePacket checks for null before testing a click against it.
     */
    Rectangle bounds;
    private double originY;
    /**
     * True at construction and after every setItem; paint clears it and moves the label to the
     * panel centre.
     */
    private boolean needsPlacement;
    private double originX;

    /**
     * Default constructor
     */
    public BouncingLabel() {
        super();
        item = null;
        bounds = null;
        // The chained assignment zeroes position and velocity alike, so the label starts at the
        // origin until the first placement.
        originX = originY = dx = dy = x = y = 0;
        needsPlacement = true;
    }

    /**
     * The item to display
     */
    public void setItem(Item value) {
        item = value;
        needsPlacement = true;
    }


    /**
     * @see com.evnorex.core.Renderable#paintOverlay
     */
    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {

    }


    /**
     * Implementation of the {@link Renderable}
     */
    @Override
    public synchronized void paint(Graphics g1, ViewSettings settings) {

        Graphics2D g = (Graphics2D) g1;
        if (item == null) {
            return;
        }

        // Nothing is drawn unless option 31 is set in the view settings.
        if (!settings.isOptionSet(31)) {
            return;
        }

        Rectangle r = settings.getPanelBounds(1);

        // A coordinate outside the panel reverses its velocity component; a value exactly on an
        // edge counts as inside. Example: r.x=0, r.width=800, x=810 makes dx change sign.
        if (x > r.x + r.width
                || x < r.x) {
            dx = -dx;
        }

        if (y > r.y + r.height
                || y < r.y) {
            dy = -dy;
        }

        if (needsPlacement) {
            needsPlacement = false;
            // Example: panel (100, 50, 800, 600) gives x = 500 and y = 350.
            x = r.x + r.width / 2;
            y = r.y + r.height / 2;
        }


        Font f = settings.getFont(settings.getFontSize() * 4, 0);
        FontMetrics m = settings.getMetrics(settings.getFontSize() * 4, 0);

        int w = m.stringWidth(item.getName());
        int h = m.getHeight();

        g.setFont(f);
        Color stringColor = settings.getColor(2);
        Color canvasColor = settings.getColor(0);

        int dr = stringColor.getRed() - canvasColor.getRed(),
                dg = stringColor.getGreen() - canvasColor.getGreen(),
                db = stringColor.getBlue() - canvasColor.getBlue();


        // luminance difference between text and background
        double contrast = dr * 0.3 + dg * 0.59 + db * 0.11;

        // The weights sum to 1, so after taking the absolute value the contrast lies between 0 and
        // 255.
        if (contrast < 0) {
            contrast = -contrast;
        }

        // Example: text (255,255,255) on canvas (200,200,200) gives contrast 55, which is below
        // 64, so the text colour is replaced.
        if (contrast < 64) {
            double brightness = canvasColor.getRed() * 0.3 + canvasColor.getGreen() * 0.59
                    + canvasColor.getBlue() * 0.11;

            // A canvas brightness above 128 gets black text and anything else white; for canvas
            // (200,200,200) the brightness is 200, so black.
            if (brightness > 128) {
                stringColor = Color.black;
            } else {
                stringColor = Color.white;
            }
        }

        // Alpha 48 out of 255 keeps the label faint over the canvas.
        Color c = new Color(stringColor.getRed(), stringColor.getGreen(), stringColor.getBlue(), alpha);

        g.setColor(c);

        // Centres the text box on (x, y); example: w=200, h=40 at (500, 350) gives (400, 330, 200,
        // 40).
        bounds = new Rectangle((int) x - (w / 2), (int) y - h / 2, w, h);

        // drawString expects the baseline, so the ascent is added to the top edge.
        g.drawString(item.getName(), bounds.x, bounds.y + m.getAscent());
    }

    Random random = new Random(System.currentTimeMillis());

    private double x, y, dx, dy;

    int alpha = 48;


    @Override
    public void update(ViewSettings settings) {
    }


    private void reset() {
    }


    /**
	   * Sets the host for this control.
	   */
     @Override
     public void attachTo(EventSink source) {
        host = source;
     }


    /**
     * Retrieves the item for this renderable
     * @return The item being to render this session
     */
    public Item getItem() {
        return item;
    }


    /**
     * Handles clicks on the label and picks up the
     * view data when the view starts.
     * @param message The message.
     */
    @Override
    public void handlePacket(ImageMessage message) {

        if (message == null) {
            return;
        }

        message.getBounds();

        switch (message.getFlags()) {

            case 53:

                // Clicks that carry a topic or a link are left to other handlers.
                if (message.getTopic() != null || message.getLink() != null) {
                    break;
                }

                Point p = new Point(message.getOriginX(), message.getOriginY());
                // The host must have been set through attachTo before a click lands on the label.
                if (bounds != null && bounds.contains(p)) {
                    ImageMessage reply = new ImageMessage(this);
                    reply.setAnchor(item);
                    reply.setFlags((short) 52);
                    host.handlePacket(reply);
                }

                break;


        case 100:
                  data = message.getNavigation();
                  extra = message.getDocument();
                  break;
        }
    }

}
