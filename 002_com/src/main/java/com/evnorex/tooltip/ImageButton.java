/*
 * Shows a single linked image hotspot and reports hover changes through message codes. A code-100
 * packet initializes it once. It takes the viewport, canvas, host listener and applet context,
 * looks up an entry by its label, gets an image from a new RleImage or from the host via code 205,
 * and builds the ItemObject hotspot, growing the viewport to fit the image. Codes 57, 53 and 59
 * route to move, link-opening and exit handling, and each paint rechecks hover at the last pointer
 * position. Hover changes go to the input-controller sink as codes 112 and 113, so attachTo must
 * have supplied one before hover is tested.
 */
package com.evnorex.tooltip;

import com.evnorex.ui.canvas.tooltip.ItemObject;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import unnamed.StringDecryptor;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;

public final class ImageButton implements Renderable, EventSink {

    private GameCanvas listener = null;
    private AppletContext context = null;
    private EventSink host = null;
    private EventSink sink = null;
    private ImageMessage msg = null;
    private RleImage imageLoader = null;
    private ItemObject hotspot = null;
    private ViewSettings viewport = null;
    /**
     * Pixels added to the image height when reserving room above or below, so a 20-pixel image
     * reserves 24.
     */
    static final int IMAGE_PADDING = 4;
    static final String TEXT_PREFIX = StringDecryptor.decrypt("");
    static final String TEXT_SUFFIX = StringDecryptor.decrypt("");
    private static final String DEFAULT_TEXT = StringDecryptor.decrypt("");
    /**
     * Key that the code-100 initialization passes to findColorEntry; setUseDefaultImage replaces
     * it.
     */
    private String label = StringDecryptor.decrypt("");
    /**
     * When false the image comes from a new RleImage; when true it is requested from the host
     * listener.
     */
    private boolean useDefaultImage = false;
    /**
     * Last pointer position from any packet, reused by paint to recheck hover.
     */
    private int mouseX = 0;
    private int mouseY = 0;
    /**
     * True after a 112 report, so that 113 is sent only once when the pointer leaves.
     */
    private boolean hovered = false;
    /**
     * Set only when initialization found an entry, so later code-100 packets are ignored; if no
     * entry was found it stays false and the next code 100 tries again.
     */
    private boolean loaded = false;

    public ImageButton() {
        super();
        // One message object is reused for every outgoing packet, so its fields are overwritten on
        // each send.
        this.msg = new ImageMessage(this);
    }

    @Override
    public void update(final ViewSettings viewSettings) {
    }

    /**
     * Sends 113, clears the hand cursor and the hover flag; does nothing until initialization has
     * set the viewport.
     */
    private void handleExit(final int mx, final int my) {
        if (this.viewport == null) {
            return;
        }
        this.msg.setCode((short) 113);
        this.msg.setOwner(this);
        this.sink.handlePacket(this.msg);
        this.viewport.setHandCursor(false);
        this.hovered = false;
    }

    /**
     * Opens the hotspot URL only when the hotspot and the context both exist and the point lies
     * inside the hotspot bounds.
     */
    private void openLink(final int mx, final int my) {
        if (this.hotspot == null || this.context == null
                || !this.hotspot.getBounds().contains(mx, my)) {
            return;
        }
        this.context.showDocument(this.hotspot.getUrl(), StringDecryptor.decrypt(""));
    }

    @Override
    public void handlePacket(final ImageMessage packet) {
        // The position is stored for every code, not only mouse codes, because paint reuses it.
        final int mouseX = packet.getX();
        this.mouseX = mouseX;
        final int mouseY = packet.getY();
        this.mouseY = mouseY;
        final int mx = packet.getX();
        final int my = packet.getY();
        switch (packet.getCode()) {
            case 100:
                if (this.loaded) {
                    break;
                }
                this.viewport = packet.getBounds();
                this.listener = packet.getTicket();
                this.host = this.listener.getListener();
                this.context = this.listener.getAppletContextValue();
                String[] pair;
                // The entry is read at indexes 1, 2 and 4 for text, link and alignment, so it
                // needs at least five elements.
                if ((pair = this.viewport.findColorEntry(this.label)) != null) {
                    final String text = pair[1];
                    final String href = pair[2];
                    final String alignment = pair[4];
                    Image image = null;
                    if (!this.useDefaultImage) {
                        this.imageLoader = new RleImage();
                        image = this.imageLoader.createImage();
                    } else if (this.host != null) {
                        this.msg.setCode((short) 205);
                        this.msg.setImage(image);
                        this.msg.setDescription(href);
                        this.host.handlePacket(this.msg);
                        image = this.msg.getImage();
                    }
                    this.hotspot = new ItemObject();
                    this.hotspot.setCompact(false);
                    this.hotspot.configure(this.label, text, href, image, StringDecryptor.decrypt(""), -1);
                    this.hotspot.setLayout(ItemObject.codeOf(alignment));
                    // Only grows the top offset, never shrinks it: a 30-pixel image with offset 10
                    // raises it to 34.
                    if (image != null && this.hotspot.isAlignTop() && this.viewport.getTopOffset() < image.getHeight(null) + IMAGE_PADDING) {
                        this.viewport.setTopOffset(image.getHeight(null) + IMAGE_PADDING);
                    }
                    // Same rule for bottom alignment, but it compares against getMargin and writes
                    // through setBottom.
                    if (image != null && this.hotspot.isAlignBottom() && this.viewport.getMargin() < image.getHeight(null) + IMAGE_PADDING) {
                        this.viewport.setBottom(image.getHeight(null) + IMAGE_PADDING);
                    }
                    if (image != null) {
                        this.viewport.setOverlayWidth(image.getWidth(null));
                    }
                    this.loaded = true;
                }
                break;
            case 57:
                handleMouseMove(mx, my);
                break;
            case 53:
                openLink(mx, my);
                break;
            case 59:
                handleExit(mx, my);
                break;
            default:
                break;
        }
    }

    @Override
    public void paintOverlay(final Graphics g, final ViewSettings viewSettings) {
    }

    /**
     * Paints the button and refreshes its hover state.
     */
    @Override
    public void paint(final Graphics g, final ViewSettings viewSettings) {
        if (this.hotspot != null) {
            this.hotspot.paint(g, viewSettings);
            // Rechecking here updates hover when content moves under a pointer that is standing
            // still.
            updateHover(this.mouseX, this.mouseY);
        }
    }

    /**
     * Specifies whether the image is requested from the listener
     * instead of the built-in one.
     *
     * @param flag state.
     */
    public void setUseDefaultImage(final boolean flag) {
        // Has effect only before initialization, because the label chosen here is what the
        // code-100 lookup searches for.
        this.useDefaultImage = flag;
        if (this.useDefaultImage) {
            this.label = StringDecryptor.decrypt("");
        } else {
            this.label = StringDecryptor.decrypt("");
        }
    }

    /**
     * Keeps the given sink if it is an input controller.
     */
    @Override
    public void attachTo(final EventSink callback) {
        if (callback == null) {
            return;
        }
        // Other sink types are ignored and leave any earlier sink in place.
        if (callback instanceof InputController) {
            this.sink = callback;
        }
    }

    /**
     * Checks if point falls inside button.
     */
    public void updateHover(final int x, final int y) {
        // Called from paint only after the hotspot is set; 112 is resent on every call while the
        // point is inside, and 113 only on leaving.
        if (this.hotspot.getBounds().contains(x, y)) {
            this.msg.setCode((short) 112);
            this.msg.setOwner(this);
            this.sink.handlePacket(this.msg);
            this.hovered = true;
        } else if (this.hovered) {
            this.msg.setCode((short) 113);
            this.msg.setOwner(this);
            this.sink.handlePacket(this.msg);
            this.hovered = false;
        }
    }

    public void handleMouseMove(final int mx, final int my) {
        if (this.hotspot == null || this.viewport == null) {
            return;
        }
        // Unlike updateHover, this sets the hand cursor; leaving only clears the cursor and leaves
        // hovered set, so 113 is sent by the next paint's recheck.
        if (this.hotspot.getBounds().contains(mx, my)) {
            this.msg.setCode((short) 112);
            this.msg.setOwner(this);
            this.sink.handlePacket(this.msg);
            this.viewport.setHandCursor(true);
            this.hovered = true;
        } else {
            this.viewport.setHandCursor(false);
        }
    }
}
