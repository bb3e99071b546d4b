/*
 * Manages tooltip-like ItemObjects that move from a pending queue to an active list, one per
 * paint, and drop out once they no longer fit the panel. Items arrive through addItem or a
 * code-256 packet and are deduplicated by hint or by text. The canvas listener may fill in their
 * image, indent and selection through writeHotspot with codes 206 and 360. update advances the
 * active items and asks for repaints while any remain, and paint promotes and draws them. A
 * code-100 packet supplies the canvas, listener and browser context that clicks and cursors need.
 * When built with a producer, the map attaches itself to it and forwards codes 204 and 351 to it.
 */
package com.evnorex.tooltip;

import com.evnorex.ui.canvas.tooltip.ItemObject;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import unnamed.StringDecryptor;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public final class ImageMap implements Renderable, EventSink {

    /**
     * Threshold for advance(): the loop in update stops at the first item whose advanced value is
     * below 64.
     */
    static final int VISIBILITY_LIMIT = 64;
    private GameCanvas canvas = null;
    private AppletContext browser = null;
    private int mouseX = 0;
    private int mouseY = 0;
    private boolean hovered = false;
    /**
     * Items currently shown; paint removes those that no longer fit.
     */
    private Vector activeEntries = new Vector();
    /**
     * Items waiting to be shown; nextPending takes the first unselected one.
     */
    private Vector queuedEntries = new Vector();
    /**
     * Canvas listener that fills in item data; null until a code-100 packet arrives.
     */
    private EventSink callback = null;
    /**
     * Receives the forwarded 204 and 351 packets, as a MessagePump does, which then sends code-256
     * packets to the sink it is attached to.
     */
    private EventSink producer = null;
    private ImageMessage msg = new ImageMessage(this);

    public ImageMap() {
        super();
    }

    /**
     * Registers itself as the producer's sink so the producer's packets reach handlePacket;
     * setParent only stores the same reference again.
     */
    public ImageMap(final EventSink producer) {
        super();
        this.producer = producer;
        if (this.producer != null) {
            this.producer.attachTo(this);
            setParent(this.producer);
        }
    }

    @Override
    public void attachTo(final EventSink callback) {
    }

    /**
     * Sets the sink that lifecycle events are passed on to.
     */
    private void setParent(final EventSink optionSink) {
        this.producer = optionSink;
    }

    /**
     * Lets the listener fill in the image, indent and selection of an item.
     */
    private void writeHotspot(final short code, final ItemObject item) {
        if (this.callback == null) {
            return;
        }
        // The listener sees the item's current values and may change them; all three are copied
        // back even if unchanged.
        this.msg.setCode(code);
        this.msg.setDescription(item.getHint());
        this.msg.setOrder(item.getIndent());
        this.msg.setFlagged(item.isSelected());
        this.msg.setImage(item.getImage());
        this.callback.handlePacket(this.msg);
        item.setImage(this.msg.getImage());
        item.setIndent(this.msg.getOrder());
        item.setSelected(this.msg.isFlagged());
    }

    /**
     * Advances the active items until one falls below the limit and
     * asks the canvas to repaint while items remain.
     */
    @Override
    public void update(final ViewSettings viewSettings) {
        final Enumeration<ItemObject> enums = this.activeEntries.elements();
        while (enums.hasMoreElements()) {
            final ItemObject item = enums.nextElement();
            // Items after the first one below the limit are not advanced this round: with values
            // 70, 40 and 90, only the first two advance.
            if (item.advance() < VISIBILITY_LIMIT) {
                break;
            }
        }
        // Repaints are requested only while something is active, which keeps the update and paint
        // cycle going until the list is empty.
        if (this.activeEntries.size() > 0 && this.canvas != null) {
            this.canvas.repaintLater();
        }
    }

    /**
     * Removes and returns the first pending item that is not selected.
     */
    private ItemObject nextPending() {
        int i = 0;
        int len = this.queuedEntries.size();
        int size = len;
        if (len == 0) {
            return null;
        }
        // First lets the listener supply images, with code 360, for selected items that have none.
        final Enumeration<ItemObject> enums = this.queuedEntries.elements();
        while (enums.hasMoreElements()) {
            final ItemObject item = enums.nextElement();
            if (this.callback != null
                    && item.getImage() == null
                    && item.isSelected()) {
                writeHotspot((short) 360, item);
            }
        }
        // Selected items are skipped and stay queued: with a queue of [selected A, B], B is
        // removed and returned while A waits.
        for (; i <= size - 1; i++) {
            final ItemObject item = (ItemObject) this.queuedEntries.elementAt(i);
            if (!item.isSelected()) {
                this.queuedEntries.removeElementAt(i);
                return item;
            }
        }
        return null;
    }

    /**
     * Duplicate test for linked items; it compares only against the hints of pending items, not
     * active ones.
     */
    private boolean hasHref(final String href) {
        if (href == null) {
            return false;
        }
        final Enumeration<ItemObject> enums = this.queuedEntries.elements();
        while (enums.hasMoreElements()) {
            final ItemObject item = enums.nextElement();
            if (href.equals(item.getHint())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicate test for unlinked items: a pending item matches only if it has no hint and the
     * same text.
     */
    private boolean hasTitle(final String title) {
        if (title == null) {
            return false;
        }
        final Enumeration<ItemObject> enums = this.queuedEntries.elements();
        while (enums.hasMoreElements()) {
            final ItemObject item = enums.nextElement();
            if (item.getHint() == null && title.equals(item.getText())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void paintOverlay(final Graphics g, final ViewSettings viewSettings) {
    }

    /**
     * Moves one pending item to the active list and paints the
     * active items that still fit.
     */
    @Override
    public void paint(final Graphics g, final ViewSettings viewSettings) {
        // Items must fit within the bounds of panel 0.
        final Rectangle r = viewSettings.getPanelBounds(0);
        final Font font = viewSettings.getFont(viewSettings.getFontSize());
        if (font != null) {
            g.setFont(font);
        }
        // Move items to active state.
        ItemObject item = nextPending();
        // At most one item is promoted per paint, so a burst of queued items appears one paint at
        // a time.
        if (item != null) {
            this.activeEntries.addElement(item);
        }

        // Check if items are out of view.
        final Enumeration<ItemObject> e = this.activeEntries.elements();
        for (; e.hasMoreElements();) {
            item = e.nextElement();

            // Items that fail fits leave the active list for good and are not queued again.
            if (item.fits(r, viewSettings)) {
                item.paint(g, viewSettings);

                // Hover is rechecked only while painting a linked item.
                if (item.getUrl() != null) {
                    updateHover(this.mouseX, this.mouseY);
                }
            } else {
                this.activeEntries.removeElement(item);
                item = null;
            }
        }
    }

    /**
     * Sets the hand cursor for the first linked item under the pointer; it never restores the
     * cursor, which is left to updateHover and handleRelease.
     */
    private void handleHover(final int mx, final int my) {
        final Enumeration<ItemObject> e = this.activeEntries.elements();
        while (e.hasMoreElements()) {
            final ItemObject item = e.nextElement();
            if (this.canvas != null && item.getUrl() != null
                    && item.getBounds().contains(mx, my)) {
                this.canvas.showHandCursor();
                this.hovered = true;
                break;
            }
        }
    }

    @Override
    public void handlePacket(final ImageMessage packet) {
        int mx = 0;
        int my = 0;
        this.mouseX = packet.getX();
        this.mouseY = packet.getY();
        // mx and my stay 0 for other codes, and only these three codes use them.
        if (packet.getCode() == 57
                || packet.getCode() == 59
                || packet.getCode() == 53) {
            mx = packet.getX();
            my = packet.getY();
        }
        switch (packet.getCode()) {
            case 256:
                // Packet fields map to the item: name as text, title as link, description as title
                // image, enabled as indented, width as percent, bounds as view settings.
                addItemDetailed(packet.getName(), packet.getTitle(), packet.getDescription(), packet.isEnabled(), packet.getWidth(), packet.getBounds());
                break;
            case 53:
                handleClick(mx, my);
                break;
            case 57:
                handleHover(mx, my);
                break;
            case 59:
                handleRelease(mx, my);
                break;
            case 204:
            case 351:
                // Passed on to the producer.
                if (this.producer != null) {
                    this.producer.handlePacket(packet);
                }
                return;
            case 100:
                // The listener and the browser context are both taken from the canvas carried by
                // this packet.
                this.canvas = packet.getTicket();
                this.callback = this.canvas.getListener();
                this.browser = this.canvas.getAppletContextValue();
                break;
            default:
                break;
        }
    }

    /**
     * Any item under the pointer, linked or not, gets the hand cursor; the cursor is restored only
     * on the change from hovered to not hovered.
     */
    private void updateHover(final int mx, final int my) {
        boolean flag = false;
        Enumeration<ItemObject> e = this.activeEntries.elements();
        while (e.hasMoreElements()) {
            final ItemObject item = e.nextElement();
            if (item.getBounds().contains(mx, my)) {
                flag = true;
                if (this.canvas != null) {
                    this.canvas.showHandCursor();
                    this.hovered = true;
                }
                break;
            }
        }
        if (!flag && this.hovered && this.canvas != null) {
            this.canvas.restoreCursor();
            this.hovered = false;
        }
    }

    public void addItem(final String text, final ViewSettings viewSettings) {
        // Shorthand for an unlinked, indented item with percent 50.
        addItemDetailed(text, null, null, true, 50, viewSettings);
    }

    public void addItemDetailed(final String text, final String href, final String titleImage, final boolean indented, final int radius, final ViewSettings viewSettings) {
        // flag is the inverse of indented and becomes configure's last argument: indented true
        // gives 0, false gives 1.
        boolean flag = true;
        if (indented) {
            flag = false;
        }
        final ItemObject item = new ItemObject();
        // Look for custom overrides.
        if (viewSettings == null || viewSettings.isOptionSet(36)) {
            // default for tooltips is to round them.
            item.setRounded(true);
        } else {
            item.setRounded(false);
        }

        item.setCompact(true);
        // Items built here are always compact and have no label or image until the listener
        // supplies one.
        item.configure(null, text, href, null, titleImage, (flag == true ? 1 : 0));
        item.setPercent(radius);
        if (href != null) {
            if (this.callback != null) {
                writeHotspot((short) 206, item);
            }

            // Reduces to: the item is selected, has an image, or has non-empty text; only an item
            // with none of these is dropped.
            if (item.isSelected() || item.getImage() != null || (item.isSelected() == false && item.getImage() == null && item.getText() != null && item.getText().length() > 0)) {
                // avoid duplicates
                if (!hasHref(item.getHint())) {
                    this.queuedEntries.addElement(item);
                }
            }
        } else {
            // An unlinked item needs non-empty text that no pending unlinked item already has.
            if (item.getText() != null && item.getText().length() > 0 && !hasTitle(item.getText())) {
                this.queuedEntries.addElement(item);
            }
        }
    }

    /**
     * The first linked item under the click opens its URL and ends the scan; other items under the
     * click, including linked ones when no browser is known, are removed from the active list.
     */
    private void handleClick(final int mx, final int my) {
        final Enumeration<ItemObject> e = this.activeEntries.elements();
        for (; e.hasMoreElements();) {
            final ItemObject item = e.nextElement();
            if (item.getBounds().contains(mx, my)) {
                if (item.getUrl() != null && this.browser != null) {
                    this.browser.showDocument(item.getUrl(), StringDecryptor.decrypt(""));
                    break;
                }
                this.activeEntries.remove(item);
            }
        }
    }

    /**
     * Restores the cursor wherever the pointer is.
     */
    private void handleRelease(final int mx, final int my) {
        if (this.canvas != null) {
            this.canvas.restoreCursor();
            this.hovered = false;
        }
    }

    /**
     * Pending items stay queued and keep being promoted.
     */
    public void clearActive() {
        this.activeEntries.removeAllElements();
    }

    /**
     * Check if the given image link is currently in use.
     */
    public boolean hasActiveHref(final String href) {
        if (href == null) {
            return false;
        }
        final Enumeration<ItemObject> enums = this.activeEntries.elements();
        while (enums.hasMoreElements()) {
            final ItemObject item = enums.nextElement();
            if (href.equals(item.getHint())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items that are already active keep painting until they no longer fit.
     */
    public void clearPending() {
        this.queuedEntries.removeAllElements();
    }
}
