/*
 * Loads an image from a file path and draws it at the top of the owning canvas, flush right with
 * margin pixels to spare; a click inside the drawn area calls the listener's refresh. The canvas
 * arrives only through a flag-100 message, which also triggers loading. Loading blocks on a
 * MediaTracker so the image size is known when paint runs. Every paint recomputes bounds from the
 * image size, and handleClick tests clicks against those bounds.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;

/**
 * Renders a simple image if set
 *
 */
public final class ImageOverlay implements Renderable, EventSink {

    /**
     * Checked on flag 100; while false, each such message replaces owner and reloads the image.
     */
    private boolean loaded = false;
    private GameCanvas owner = null;
    private Image image;
    /**
     * Starts as a 20x20 box at the origin and takes the image size on the first paint.
     */
    private Rectangle bounds;
    private boolean hidden;
    /**
     * Gap in pixels between the image's right edge and the canvas's right edge.
     */
    int margin;
    private String path;
    private Refreshable listener;


    /**
     * @see com.evnorex.core.Renderable#paintOverlay
     */
    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {

    }

    @Override
    public void update(ViewSettings settings) {

    }

    public void setPath(String newPath) {
        // Setting the same non-null path again does nothing; a null path always reloads, which
        // only releases the current image.
        if (newPath == null || !newPath.equals(path)) {
            path = newPath;
            loadImage();
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * The area occupied by the image; a click inside
     * this region notifies the listener.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    /** The size of the area the icon takes. */
    public java.awt.Dimension getIconSize() {
        // Reports the last painted image size, or 20x20 before any paint.
        return bounds.getSize();
    }


    public void loadImage() {

        // The previous image is released before replacement; a null or empty path leaves image
        // null, so paint draws nothing.
        if (image != null) {
            image.flush();
            image = null;
        }

        if (path != null && path.length() > 0) {

            new File(path);

            image = Toolkit.getDefaultToolkit().createImage(path);
            // Waiting on the tracker makes the width and height available to paint; an
            // interruption is ignored and the image is kept as is.
            MediaTracker mt = new MediaTracker(owner);
            mt.addImage(image, 0);

            try {
                mt.waitForAll();
            } catch (InterruptedException ignore) {
            }
        }
    }


    /**
     * Creates an overlay for the image at the given path.
     */
    public ImageOverlay(String path, Refreshable listener, int margin) {
        super();
        bounds = new Rectangle(0, 0, 20, 20);
        this.listener = listener;
        this.margin = margin;
        this.path = path;

        // owner is still null at this point, so loading waits for the flag-100 message.
        if (owner != null) {
            loadImage();
        }
    }

    @Override
    public void attachTo(EventSink source) {
    }


    /**
     * Event  handler
     */
    @Override
    public void handlePacket(ImageMessage message) {

        int x = message.getOriginX(), y = message.getOriginY();

        switch (message.getFlags()) {

            case 53:
                handleClick(x, y);
                break;

            case 100:
                if (!loaded) {
                    owner = message.getTicket();
                    loadImage();
                }
                break;
        }
    }

    /**
     * Handles a click event
     */
    public void handleClick(int x, int y) {
        // Clicks are ignored while there is no image or the overlay is hidden.
        if (image != null && !hidden) {
            if (bounds.contains(x, y)) {
                if (listener != null) {
                    listener.refresh();
                }

            }
        }
    }


    /**
     * Creates an overlay without an image.
     */
    public ImageOverlay() {
        super();
        bounds = new Rectangle(0, 0, 20, 20);
    }


    /**
     * Implementation to satisfy Renderable interface
     */
    @Override
    public void paint(Graphics g, ViewSettings settings) {

        if (image == null || owner == null) {
            return;
        }
        if (image == null) {
            return;
        }

        Rectangle r = owner.getBounds();

        // getWidth and getHeight return -1 while the size is not yet known.
        int iw = image.getWidth(null), ih = image.getHeight(null);

        // Example: canvas (0, 0, 800, 600), image width 32 and margin 4 give bounds.x = 764.
        bounds.x = r.x + r.width - iw - margin;
        bounds.y = 0;
        bounds.width = iw;
        bounds.height = ih;

        if (!hidden) {
            g.drawImage(image, bounds.x, bounds.y, bounds.width, bounds.height, null);
        }

    }

}
