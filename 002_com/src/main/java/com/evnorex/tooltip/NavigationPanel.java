/*
 * Draws home, back and forward buttons plus link items on a page, and keeps a history of shown
 * nodes for back and forward moves. handlePacket is the only entry point. A type 100 packet sets
 * it up once, and after that other packet types record shown nodes, drop removed ones, track the
 * item under the pointer or activate it. Hover state passes from hoveredTarget into the page
 * state's activeItemKey, and activation acts only on an item whose key matches it. All outgoing
 * requests reuse one Packet, so a field keeps its last value until a later send overwrites it.
 */
package com.evnorex.tooltip;

import com.evnorex.ui.canvas.tooltip.ItemObject;
import com.evnorex.client.events.NodeEvent;
import com.evnorex.client.messaging.Packet;
import com.evnorex.client.messaging.PacketDispatcher;
import com.evnorex.client.messaging.PacketHandler;
import com.evnorex.client.model.Node;
import com.evnorex.client.view.AppletView;
import com.evnorex.client.view.PagePlugin;
import com.evnorex.client.view.PageState;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class NavigationPanel implements PagePlugin, PacketHandler {
    private String backId;
    private static final String placeholder;
    private PageState pageState;
    /**
     * The view supplied at setup; it changes the cursor and provides the image source and applet
     * context.
     */
    private AppletView itemPainter;
    private AppletContext appletContext;
    /**
     * Key of the item found under the pointer during the latest scan, or null when none was found.
     */
    private String hoveredTarget;
    /**
     * Value hoveredTarget had before the latest scan, used to tell when the pointer has left an
     * item.
     */
    private String pendingTarget;
    private boolean initialized;
    private boolean itemsReady;
    /**
     * Position in history of the node now shown; it stays -1 until setup and is kept within the
     * history bounds after that.
     */
    private int historyIndex;
    private Vector items;
    private Vector history;
    private int lastX;
    private int lastY;
    /**
     * True while the hand cursor has been switched on for an enabled item.
     */
    private boolean navigating;
    private PacketHandler imageSink;
    private PacketHandler messageSink;
    /**
     * One packet reused for every request to either sink.
     */
    private Packet outgoingMessage;
    private static final String marker;
    private static final String suffix;
    /**
     * Set to 50 in the static block; once history would exceed it, the oldest entry is dropped.
     */
    private static final int HISTORY_LIMIT;
    private static final String prefix;
    private String homeId = StringDecryptor.decrypt("");
    private String forwardId = StringDecryptor.decrypt("");

    @Override
    public void update(PageState pageState) {
    }

    /**
     * Applies the same enabled rules as paintItemIfEnabled, so a hidden back or forward button
     * never becomes a hover target.
     */
    private void checkItemPress(final int x, final int y, final ItemObject itemObject) {
        if (itemObject.getBounds().contains(x, y)) {
            boolean enabled = false;
            final String key = itemObject.getKey();
            if (key.equalsIgnoreCase(this.homeId)) {
                enabled = true;
            } else if (key.equalsIgnoreCase(this.forwardId)) {
                // Forward is available only when the current position is not the last entry.
                if (this.historyIndex != this.history.size() - 1) {
                    enabled = true;
                }
            } else if (key.equalsIgnoreCase(this.backId) && this.historyIndex > 0) {
                enabled = true;
            }
            if (enabled) {
                this.itemPainter.showHandCursor();
                this.navigating = true;
                this.hoveredTarget = key;
            }
        }
    }

    /**
     * Steps back one entry and requests that node. Leaving the source as this panel makes
     * handlePacket skip a type 104 packet that carries it, so the move does not add a history
     * entry.
     */
    private void goBack() {
        if (this.messageSink != null && this.historyIndex - 1 >= 0) {
            --this.historyIndex;
            this.outgoingMessage.setSource(this);
            this.sendNode((Node)this.history.elementAt(this.historyIndex));
            // At the first entry back is no longer available, so the hand cursor is removed.
            if (this.historyIndex == 0) {
                this.itemPainter.restoreCursor();
                this.navigating = false;
            }
        }
    }

    private void goForward() {
        // Requires a later entry, which means historyIndex + 1 must be at most the last index.
        if (this.messageSink != null && this.historyIndex + 1 <= this.history.size() - 1) {
            ++this.historyIndex;
            this.outgoingMessage.setSource(this);
            this.sendNode((Node)this.history.elementAt(this.historyIndex));
            if (this.historyIndex == this.history.size() - 1) {
                this.itemPainter.restoreCursor();
                this.navigating = false;
            }
        }
    }

    /**
     * The source is cleared here rather than set to this panel, so a type 104 packet for the home
     * node is not skipped and is recorded like any other.
     */
    private void goHome() {
        if (this.pageState != null && this.messageSink != null) {
            this.outgoingMessage.setSource(null);
            this.sendNode(this.pageState.getHome().getNode());
        }
    }

    @Override
    public void paint(final Graphics graphics, final PageState pageState) {
        if (!this.itemsReady || this.items.size() == 0) {
            return;
        }
        final Enumeration<ItemObject> elements = this.items.elements();
        while (elements.hasMoreElements()) {
            final ItemObject itemObject = elements.nextElement();
            // Back and forward are moved before each paint so that their positions follow the home
            // item and the current panel width.
            if (itemObject.getKey().equalsIgnoreCase(this.forwardId) || itemObject.getKey().equalsIgnoreCase(this.backId)) {
                this.layoutItem(itemObject);
            }
            // Keys with this prefix are navigation buttons and are drawn only when enabled; every
            // other item is always drawn.
            if (itemObject.getKey().startsWith(StringDecryptor.decrypt(""))) {
                this.paintItemIfEnabled(graphics, pageState, itemObject);
            }
            else {
                itemObject.paint(graphics, pageState);
            }
        }
        // 12 is the hand cursor type
        if (this.itemPainter != null && this.navigating && this.itemPainter.getCursor().getType() != 12) {
            this.itemPainter.showHandCursor();
        }
    }

    @Override
    public void paintOverlay(final Graphics graphics, final PageState state) {
    }

    /**
     * Home is always drawn. Back needs historyIndex above 0, and forward needs an entry after
     * historyIndex.
     */
    private void paintItemIfEnabled(final Graphics graphics, final PageState state, final ItemObject itemObject) {
        boolean enabled = false;
        final String key = itemObject.getKey();
        if (key.equalsIgnoreCase(this.homeId)) {
            enabled = true;
        }
        else if (key.equalsIgnoreCase(this.forwardId)) {
            if (this.historyIndex != this.history.size() - 1) {
                enabled = true;
            }
        }
        else if (key.equalsIgnoreCase(this.backId) && this.historyIndex > 0) {
            enabled = true;
        }
        if (enabled) {
            itemObject.paint(graphics, state);
        }
    }

    /**
     * Reports which item was activated, as a type 53, command 269 packet whose text is the item
     * key.
     */
    private void sendNavigation(final String key) {
        this.outgoingMessage.setSource(this);
        this.outgoingMessage.setType((short)53);
        this.outgoingMessage.setCommand((short)269);
        this.outgoingMessage.setText(key);
        this.messageSink.handlePacket(this.outgoingMessage);
    }

    /**
     * Acts only when a hover scan has already stored an active key; each item is then matched
     * against that key.
     */
    private void handleMouseDown(final int x, final int y) {
        if (this.pageState == null || this.pageState.activeItemKey == null) {
            return;
        }
        final Enumeration<ItemObject> elements = this.items.elements();
        while (elements.hasMoreElements()) {
            final ItemObject itemObject = elements.nextElement();
            if (itemObject.getKey().startsWith(StringDecryptor.decrypt(""))) {
                this.activateNavigationItem(x, y, itemObject);
            }
            else {
                this.activateItem(x, y, itemObject);
            }
        }
    }

    private void handleMouseUp(final int x, final int y) {
        this.commitTarget(x, y);
    }

    /**
     * Resets the cursor and both hover fields; it returns early when setup has not supplied a
     * view.
     */
    private void clearHover(final int x, final int y) {
        if (this.itemPainter == null) {
            return;
        }
        this.itemPainter.restoreCursor();
        this.navigating = false;
        this.hoveredTarget = null;
    }

    /**
     * Runs a fresh hover scan at the point and keeps the previous result in pendingTarget. When
     * items overlap, the last one containing the point sets hoveredTarget.
     */
    private void commitTarget(final int x, final int y) {
        this.pendingTarget = this.hoveredTarget;
        this.hoveredTarget = null;
        final Enumeration<ItemObject> elements = this.items.elements();
        while (elements.hasMoreElements()) {
            final ItemObject itemObject = elements.nextElement();
            if (itemObject.getKey().startsWith(StringDecryptor.decrypt(""))) {
                this.checkItemPress(x, y, itemObject);
            }
            else {
                this.handlePress(x, y, itemObject);
            }
        }
        if (this.pageState != null) {
            // Publishes the scan result so that a later activation can check it.
            this.pageState.activeItemKey = this.hoveredTarget;
            // The pointer was over an item before and is over none now, so the hand cursor is
            // removed.
            if (this.hoveredTarget == null && this.pendingTarget != null && this.navigating) {
                this.itemPainter.restoreCursor();
                this.navigating = false;
            }
        }
    }


    /**
     * Any item containing the point becomes the hover target, but only items with a URL get the
     * hand cursor.
     */
    private void handlePress(final int x, final int y, final ItemObject itemObject) {
        if (itemObject.getBounds().contains(x, y)) {
            final String key = itemObject.getKey();
            this.hoveredTarget = key;
            if (itemObject.getUrl() != null) {
                this.itemPainter.showHandCursor();
                this.navigating = true;
            }
        }
    }

    /**
     * Fires only when the pressed button's key and the stored active key match the same button,
     * and that button is enabled. The activation is reported before the node request is sent.
     */
    private void activateNavigationItem(final int x, final int y, final ItemObject itemObject) {
        final String activeKey = this.pageState.activeItemKey;
        if (activeKey == null) {
            return;
        }
        final String key = itemObject.getKey();
        if (key.equalsIgnoreCase(this.homeId) && activeKey.equalsIgnoreCase(this.homeId)) {
            this.sendNavigation(activeKey);
            this.goHome();
        }
        else if (key.equalsIgnoreCase(this.forwardId) && activeKey.equalsIgnoreCase(this.forwardId)) {
            if (this.historyIndex != this.history.size() - 1) {
                this.sendNavigation(activeKey);
                this.goForward();
            }
        }
        else if (key.equalsIgnoreCase(this.backId) && activeKey.equalsIgnoreCase(this.backId) && this.historyIndex > 0) {
            this.sendNavigation(activeKey);
            this.goBack();
        }
    }

    /**
     * For a link item, the activation is reported and then, if the item has a URL and an applet
     * context exists, the document is shown in the named target.
     */
    private void activateItem(final int x, final int y, final ItemObject itemObject) {
        final String hoveredTarget = this.pageState.activeItemKey;
        if (hoveredTarget != null && itemObject.getBounds().contains(x, y)) {
            this.sendNavigation(hoveredTarget);
            if (itemObject.getUrl() != null) {
                if (this.appletContext == null) {
                    return;
                }
                this.appletContext.showDocument(itemObject.getUrl(), StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * Reuses whatever source the caller set and sends the active item key along with the node.
     */
    private void sendNode(final Node node) {
        this.outgoingMessage.setType((short)52);
        this.outgoingMessage.setNode(node);
        this.outgoingMessage.setText(this.pageState.activeItemKey);
        this.messageSink.handlePacket(this.outgoingMessage);
    }

    /**
     * Matches keys without regard to case and returns the first match, or null when no item has
     * the key.
     */
    private ItemObject findItem(final String key) {
        final Enumeration<ItemObject> elements = this.items.elements();
        while (elements.hasMoreElements()) {
            final ItemObject itemObject = elements.nextElement();
            if (itemObject.getKey().equalsIgnoreCase(key)) {
                return itemObject;
            }
        }
        return null;
    }

    /**
     * Places back and forward on the row of the home item. With home alignment 1 and padding 4, a
     * home width of 40 and a back width of 30, back goes to x 48 and forward to x 82. With
     * alignment 2 or 4, a panel width of 400 and forward and back widths of 30, forward goes to
     * 322 and back to 288. Any other alignment leaves them where they are.
     */
    private void layoutItem(final ItemObject itemObject) {
        final int panelWidth = this.pageState.getPanelBounds(0).width;
        int x = 0;
        int x2 = 0;
        switch (this.findItem(this.homeId).getHAlign()) {
            case 1: {
                if (itemObject.getKey().equalsIgnoreCase(this.forwardId)) {
                    x = 3 * itemObject.getPaddingX() + this.findItem(this.homeId).getBounds().width + this.findItem(this.backId).getBounds().width;
                    itemObject.setLocation(x, this.findItem(this.homeId).getLocation().y);
                }
                if (itemObject.getKey().equalsIgnoreCase(this.backId)) {
                    x2 = 2 * itemObject.getPaddingX() + this.findItem(this.homeId).getBounds().width;
                    itemObject.setLocation(x2, this.findItem(this.homeId).getLocation().y);
                    break;
                }
                break;
            }
            case 4:
            case 2: {
                if (itemObject.getKey().equalsIgnoreCase(this.forwardId)) {
                    x = panelWidth - (2 * itemObject.getPaddingX() + this.findItem(this.homeId).getBounds().width + this.findItem(this.forwardId).getBounds().width);
                    itemObject.setLocation(x, this.findItem(this.homeId).getLocation().y);
                }
                if (itemObject.getKey().equalsIgnoreCase(this.backId)) {
                    x2 = panelWidth - (3 * itemObject.getPaddingX() + this.findItem(this.homeId).getBounds().width + this.findItem(this.forwardId).getBounds().width + this.findItem(this.backId).getBounds().width);
                    itemObject.setLocation(x2, this.findItem(this.homeId).getLocation().y);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Removing A from history B, A, B (index 2) first gives B, B with index 1. The second B then
     * repeats its predecessor and is removed too, leaving B with index 0. The index goes down only
     * for removals at or before it, and it is never less than 0.
     */
    public void removeFromHistory(final NodeEvent event) {
        if (this.history.size() == 0) {
            return;
        }
        int i = 0;
        while (i < this.history.size()) {
            final Node node = (Node)this.history.elementAt(i);
            // drop the node itself and any entry that repeats its predecessor
            if (!node.equals(event.getNode()) && (i <= 0 || !node.equals(this.history.elementAt(i - 1)))) {
                ++i;
            }
            else {
                this.history.removeElementAt(i);
                if (i <= this.historyIndex) {
                    --this.historyIndex;
                    if (this.historyIndex < 0) {
                        this.historyIndex = 0;
                    }
                }
            }
        }
    }

    @Override
    public void attachTo(final PacketHandler handler) {
        if (handler instanceof PacketDispatcher) {
            this.messageSink = handler;
        }
    }

    /**
     * The image is requested and returned through the same packet: the image field is cleared, the
     * path is set, the sink handles the packet, and the image is read back out of it. A null or
     * empty name, or no sink, gives null.
     */
    private Image loadImage(final String name) {
        Image image = null;
        if (name == null || name.length() <= 0 || this.imageSink == null) {
            return null;
        }
        this.outgoingMessage.setType((short)205);
        this.outgoingMessage.setImage(image);
        this.outgoingMessage.setPath(name);
        this.imageSink.handlePacket(this.outgoingMessage);
        image = this.outgoingMessage.getImage();
        return image;
    }

    /**
     * Each definition is a String array of key, label, image name, link and layout code. Link
     * items are added in their given order. Home, back and forward are held aside and then added
     * after them, with home first.
     */
    private void buildItems() {
        final Vector definitions = this.pageState.getItemDefinitions();
        if (definitions == null) {
            return;
        }
        ItemObject homeItem = null;
        ItemObject backItem = null;
        ItemObject forwardItem = null;
        final Enumeration elements = definitions.elements();
        while (elements.hasMoreElements()) {
            final String[] array = (String[])elements.nextElement();
            final String key = array[0];
            if (key.startsWith(StringDecryptor.decrypt(""))) {
                continue;
            }
            final String label = array[1];
            final String imageName = array[2];
            final String link = array[3];
            final String layoutCode = array[4];
            final Image image = this.loadImage(imageName);
            final ItemObject item = new ItemObject();
            item.configure(key, label, imageName, image, link, -1);
            item.setLayout(ItemObject.codeOf(layoutCode));
            if (key.startsWith(StringDecryptor.decrypt(""))) {
                item.setVisible(false);
                item.setBorderEnabled(false);
            }
            // When a top- or bottom-aligned image plus its vertical padding is taller than the
            // current margin, that height is reported to the page state.
            if (image != null && item.isAlignTop() && this.pageState.getMargin() < image.getHeight(null) + item.getPaddingY()) {
                this.pageState.setPanelFlag(image.getHeight(null) + item.getPaddingY());
            }
            if (image != null && item.isAlignBottom() && this.pageState.getMargin() < image.getHeight(null) + item.getPaddingY()) {
                this.pageState.addRecent(image.getHeight(null) + item.getPaddingY());
            }
            if (key.equalsIgnoreCase(this.homeId)) {
                homeItem = item;
            }
            else if (key.equalsIgnoreCase(this.forwardId)) {
                forwardItem = item;
            }
            else if (key.equalsIgnoreCase(this.backId)) {
                backItem = item;
            }
            else {
                this.items.addElement(item);
            }
        }
        if (homeItem != null) {
            this.items.addElement(homeItem);
        }
        // Back and forward are added only as a pair. Home alignment 1 puts back before forward,
        // and 2 or 4 reverses the order; any other alignment adds neither.
        if (forwardItem != null && backItem != null) {
            switch (homeItem.getHAlign()) {
                case 1: {
                    this.items.addElement(backItem);
                    this.items.addElement(forwardItem);
                    break;
                }
                case 4:
                case 2: {
                    this.items.addElement(forwardItem);
                    this.items.addElement(backItem);
                    break;
                }
            }
        }
        this.itemsReady = true;
    }

    @Override
    public void handlePacket(final Packet packet) {
        final int x = packet.getX();
        final int y = packet.getY();
        switch (packet.getType()) {
            case 104: {
                final NodeEvent event = packet.getEvent();
                // Nodes requested by this panel's own back and forward moves carry this panel as
                // source and are not recorded.
                if (!this.equals(packet.getSource())) {
                    // record the newly shown node unless it repeats the last entry
                    if (this.history.size() == 0 || !this.history.lastElement().equals(event.getNode())) {
                        this.history.addElement(event.getNode());
                        // When the history goes past the limit, the oldest entry is dropped.
                        if (this.history.size() > NavigationPanel.HISTORY_LIMIT) {
                            this.history.remove(0);
                        }
                    }
                    // The position always jumps to the newest entry. Entries after an earlier back
                    // move are kept rather than cut off.
                    this.historyIndex = this.history.size() - 1;
                    if (this.historyIndex < 0) {
                        this.historyIndex = 0;
                    }
                    break;
                }
                break;
            }
            case 57: {
                // The point is stored so that a type 200 packet can repeat the scan there.
                this.lastX = packet.getX();
                this.lastY = packet.getY();
                this.handleMouseUp(x, y);
                break;
            }
            case 53: {
                this.handleMouseDown(x, y);
                break;
            }
            case 200: {
                this.commitTarget(this.lastX, this.lastY);
                break;
            }
            case 59: {
                // Setting -1 marks that no point is known; the hover state is then cleared.
                this.lastX = -1;
                this.lastY = -1;
                this.clearHover(x, y);
                break;
            }
            case 100: {
                // Setup happens once; later type 100 packets are ignored.
                if (this.initialized) {
                    break;
                }
                this.pageState = packet.getPageState();
                this.itemPainter = packet.getView();
                this.imageSink = this.itemPainter.getImageSource();
                this.appletContext = this.itemPainter.findAppletContext();
                this.buildItems();
                // The history starts with the node from the setup event, so historyIndex becomes
                // 0.
                this.history.addElement(packet.getEvent().getNode());
                this.historyIndex = this.history.size() - 1;
                this.initialized = true;
                break;
            }
            case 108:
            case 114: {
                this.removeFromHistory(packet.getEvent());
                break;
            }
        }
    }

    public NavigationPanel() {
        this.backId = StringDecryptor.decrypt("");
        this.pageState = null;
        this.itemPainter = null;
        this.appletContext = null;
        this.hoveredTarget = null;
        this.pendingTarget = null;
        this.itemsReady = false;
        // A value of -1 means setup has not yet added the first history entry.
        this.historyIndex = -1;
        this.items = new Vector();
        this.history = new Vector();
        this.lastX = -1;
        this.lastY = -1;
        this.navigating = false;
        this.initialized = false;
        this.imageSink = null;
        this.messageSink = null;
        this.outgoingMessage = new Packet(this);
    }



    static {
        placeholder = StringDecryptor.decrypt("");
        prefix = StringDecryptor.decrypt("");
        marker = StringDecryptor.decrypt("");
        suffix = StringDecryptor.decrypt("");
        HISTORY_LIMIT = 50;
    }
}
