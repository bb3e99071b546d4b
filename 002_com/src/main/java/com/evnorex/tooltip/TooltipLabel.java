/*
 * Draws an image pinned near the right edge of the target canvas, with a strip to its left that
 * slides open to show text and then slides shut. show sets the text, suffix, delay and lifetime.
 * update runs each tick: it counts down those timers in milliseconds and moves the slide. paint
 * places the image, measures the text to set textWidth, and draws the strip, which stays open
 * while hovered or while delay is above zero. handlePacket must get code 100 first, because that
 * gives the canvas and settings that loadImage, paint, hover and release need.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

public final class TooltipLabel implements Renderable, EventSink {
    private String text;
    /**
     * Pixels of the strip now revealed; update keeps this between 0 and textWidth.
     */
    int offset;
    int textWidth;
    long lastTick;
    double speed;
    private boolean finished;
    private String suffix;
    private ViewSettings context;
    private String imagePath;
    private boolean hidden;
    private GameCanvas target = null;
    /**
     * Slide step in pixels per tick. It grows by speed each tick while the strip moves and drops
     * to 0 once the strip is fully open or shut, so the slide speeds up as it goes.
     */
    double progress;
    private Refreshable owner;
    private Image image;
    /**
     * Milliseconds the strip stays open after show; update counts this down and holds it at 0 once
     * spent.
     */
    int delay;
    private String shownText;
    private boolean hovered;
    /**
     * Milliseconds until update clears the text; -1 means the text never expires.
     */
    int lifetime;
    int xOffset;
    /**
     * Hit area for hover and click, rewritten by paint on every frame; before the first paint it
     * is a 20 by 20 square at the origin.
     */
    private Rectangle bounds;

    public void hover(int x, int y) {
        // Hovering sets delay to 0, so once release clears hovered the strip starts sliding shut
        // at once instead of waiting out the rest of the delay.
        if (text != null && !hidden && context != null && bounds.contains(x, y)) {
            hovered = true;
            delay = 0;
        }
    }

    @Override
    public void attachTo(EventSink parent) {    }

    /**
     * Blocks until the image is fully loaded, because paint needs its width and height. Needs
     * target already set, since MediaTracker is built on it.
     */
    private void loadImage() {
        // The old image is flushed before any reload, so a changed path never keeps the old
        // picture; with an empty path image stays null and paint draws nothing.
        if (image != null) {
            image.flush();
            image = null;
        }

        if (imagePath != null && imagePath.length() > 0) {
            image = Toolkit.getDefaultToolkit().createImage(imagePath);

            MediaTracker mt = new MediaTracker(target);
            mt.addImage(image, 0);
            try {
                mt.waitForAll();
            } catch (InterruptedException e) {    }
        }
    }

    public void show(String imgPath, String str, String suffix, int delay, int lifetime) {
        if (str == null) {
            hidden = true;
            return;
        }

        // Timers restart only for new text or after hiding, so calling show again with the same
        // text every frame does not push back the expiry.
        if (text == null || !text.equals(str) || hidden) {
            hidden = false;
            text = str;
            this.suffix = suffix;
            this.delay = delay;
            this.lifetime = lifetime;
        }

        // Without a target the path is only stored; loading waits until code 100 supplies the
        // canvas and handlePacket calls loadImage.
        if (target != null && imgPath != null) {
            if (imagePath == null || !imagePath.equals(imgPath)) {
                imagePath = imgPath;
                loadImage();
            }
        } else {
            imagePath = imgPath;
            return;
        }
    }

    public TooltipLabel(Refreshable canvas, int xOffset) {
        context = null;
        hovered = false;
        finished = false;
        hidden = false;
        bounds = new Rectangle(0, 0, 20, 20);

        text = null;
        suffix = null;
        shownText = null;
        image = null;
        imagePath = null;
        speed = 0.5;
        offset = 0;
        progress = 0;
        textWidth = 0;
        delay = 0;
        lifetime = 0;
        owner = null;
        lastTick = 0;

        owner = canvas;
        this.xOffset = xOffset;
    }

    public void shift(int x) {
        // Both values move together, so hit tests line up before the next paint works out bounds
        // again from xOffset.
        xOffset += x;
        bounds.x += x;
	}

	public void click(int x, int y) {
        if (text != null && !hidden && bounds.contains(x, y) && owner != null) {
            owner.refresh();
        }
    }

    @Override
    public void update(ViewSettings settings) {
        // Timers advance only after the first tick. delay and lifetime are ints, so the compound
        // assignment narrows the long elapsed time.
        if (lastTick != 0) {
            long elapsed = (System.currentTimeMillis() - lastTick);
            delay -= elapsed;
            if (lifetime != -1) {
                lifetime -= elapsed;
                if (lifetime < 0) {
                    lifetime = 0;
                    text = null;
                }
            }
        }
        lastTick = System.currentTimeMillis();

        if (delay < 0) {
            delay = 0;
        }

        // Catches a negative lifetime other than -1 passed to show, which the block above skips on
        // the first tick while lastTick is still 0.
        if (lifetime < 0 && lifetime != -1) {
            lifetime = 0;
            text = null;
        }

        if (text == null || target == null) {
            return;
        }

        // Slide out while hovered or still within the delay, slide back otherwise
        if ((hovered || delay > 0) && !hidden) {
            // With speed 0.5, progress goes 0.5, 1.0, 1.5, 2.0 and, because offset is an int,
            // offset goes 0, 1, 2, 4, so each step is larger than the last.
            if (offset < textWidth) {
                progress += speed;
                offset += progress;
            } else {
                progress = 0;
            }
        } else {
            if (offset > 0) {
                progress += speed;
                offset -= progress;
            } else {
                progress = 0;
            }
        }

        if (offset < 0) {
            offset = 0;
        }
        if (offset > textWidth) {
            offset = textWidth;
        }

        if (progress != 0) {
            target.repaintLater();
        }
    }

    @Override
    public void handlePacket(ImageMessage e) {
        int x = e.getX();
        int y = e.getY();

        switch (e.getCode()) {
            case 100:
                while (true) {
                    if (0 == 0) {
                        if (!finished) {
                            // Keeps the settings and canvas, then loads any image path that show
                            // stored earlier.
                            context = e.getBounds();
                            target = e.getTicket();
                            loadImage();
                        }
                        return;
                    }
                }

            case 53:
                click(x, y);
                break;

            case 59:
                release(x, y);
                break;

            case 57:
                hover(x, y);
                break;
        }
    }

    public void release(int x, int y) {
        if (text == null || hidden || context == null) {
            return;
        }

        context.setHighlighted(false);
        hovered = false;
    }

    @Override
    public void paint(Graphics g, ViewSettings settings) {
        if (text == null || target == null || image == null) {
            return;
        }

        Shape oldClip;
        final Rectangle appBounds = target.getBounds();
        int w = image.getWidth(null); // image width
        int h = image.getHeight(null); // image height

        // Right-aligns the image inside the canvas, moved left by xOffset; for a canvas at x 0
        // that is 800 wide, a 32 pixel image and xOffset 10, bounds.x is 758.
        bounds.x = appBounds.x + appBounds.width - w - xOffset;
        bounds.y = 0;
        bounds.width = w;
        bounds.height = h;

        if (!hidden) {
            g.drawImage(image, bounds.x, bounds.y, bounds.width, bounds.height, null);
        }

        int x = bounds.x;
        int y = bounds.y;

        x -= offset;
        w = offset;

        Font f = settings.getFont(h / 2, Font.PLAIN);
        g.setFont(f);
        FontMetrics fm = settings.getFontMetrics(h / 2, Font.PLAIN); // font metrics - leading, etc.

        String tmpStr = text;
        // The suffix is added while hovered. It also stays on later frames when the previous
        // frame's text already ended with it, so it remains while the strip slides shut.
        if (hovered || shownText != null && shownText.endsWith(suffix)) {
            tmpStr += suffix;
        }
        shownText = tmpStr;

        Rectangle2D sb = fm.getStringBounds(tmpStr, g);
        // update reads textWidth as the fully open offset, so the slide limit follows the current
        // text and font.
        textWidth = (int) sb.getWidth();

        if (offset > 0) {
            // A second copy of the image is drawn just left of the strip, so it moves with the
            // strip's open edge.
            g.drawImage(image, bounds.x - bounds.width - w, bounds.y, bounds.width, bounds.height, null);

            g.setColor(settings.getColor(18));
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(g2d.getColor());
            Composite savedComp = g2d.getComposite();
            // The background is filled at 60 percent opacity, then the saved composite is restored
            // so later drawing is opaque again.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));

            if (settings.hasOption(36)) {
                g.fillRoundRect(x, y, w, h, h / 3, h / 3);
            } else {
                g.fillRect(x, y, w, h);
            }

            g2d.setComposite(savedComp);

            // Draw the text
            oldClip = g.getClip();
            // Clipping to the strip hides the part of the text not yet revealed.
            g.setClip(x, y, w, h);
            g.setColor(settings.getColor(19));

            g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            g.drawString(tmpStr, x, y + fm.getAscent() + (h / 5));
            if (context.hasOption(31)) {
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }
            g.setClip(oldClip);
        } else {
            shownText = unnamed.z.c("");
        }
    }

    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {
    }
}
