/*
 * Builds a horizontal row of topic nodes from the navigation history, paints it, and reacts to
 * input and host messages sorted by type. handlePacket is the single entry point: message 100 must
 * come first to capture the session, catalog, board and listeners and set initialized, and until
 * then most other cases do nothing. refresh rebuilds the row through layoutRow, which skips the
 * number of history entries stored under key 6 of hoveredStats, places nodes right to left inside
 * innerArea, sends them to the listeners and swaps them into itemList. paint and hitTest then read
 * itemList. One outMessage object carries every outgoing message, so each send overwrites its
 * fields.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.InputHandler;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.BoardController;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.layout.NodeCollection;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.style.IntegerMap;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class AutomationBase
        implements Renderable, EventSink {
    /**
     * History entries from the catalog, replaced on every refresh; layoutRow reads each one as a
     * Node2 id.
     */
    private Vector items;
    /**
     * Nodes placed by the latest layoutRow, copied into itemList once placement ends.
     */
    private NodeCollection visibleItems;
    private ViewSettings session = null;
    private NavigationController catalog = null;
    private GameCanvas controller = null;
    private BoardController messageSink = null;
    private InputHandler panel = null;
    private EventSink listener = null;
    private EventSink remoteListener = null;
    private EventSink hostListener = null;
    /**
     * Target of each incoming copy and carrier of each outgoing message, so its fields only hold
     * their last use.
     */
    private ImageMessage outMessage = new ImageMessage(this);
    /**
     * Nodes currently painted and hit-tested; replaceItems swaps the contents while holding this
     * collection's monitor.
     */
    private NodeCollection itemList = new NodeCollection();
    /**
     * Key 6 gives how many history entries layoutRow skips; null means none are skipped because
     * lookupValue then returns 0.
     */
    private IntegerMap hoveredStats = null;
    /**
     * Rows of five Integers sent to the host and board; pushRow keeps at most one row tagged 6.
     */
    private Vector pendingRows = new Vector();
    static final Logger LOG = Logger.getLogger(AutomationBase.class);
    /**
     * area is the bar rectangle; innerArea is the smaller space that layoutRow fills and narrows
     * in place.
     */
    private Rectangle area = new Rectangle();
    private Rectangle innerArea = new Rectangle();
    /**
     * Number of history entries skipped by the last layout, recorded in each row.
     */
    private int selectedIndex = -1;
    private boolean initialized = false;
    private boolean suspended = false;
    /**
     * Last pointer position, reused by message types 53 and 200 that carry no usable position.
     */
    private int mouseX = -1;
    private int mouseY = -1;
    /**
     * Ensures layoutRow narrows innerArea only once after each recalcLayout, because it changes
     * innerArea in place.
     */
    private boolean boundsAdjusted = false;

    private void refreshSelection() {
        // Only a focused node of kind 3 is rebound; any other focus is left as it is.
        if (session.fontStyle == null || session.fontStyle.getKind() != 3) {
            return;
        }
        TopicNode oldCenter = session.fontStyle;
        if (oldCenter != null) {
            // Relayout creates new node objects, so the focus is moved to the new node with the
            // same topic id, or the session is reset if no such node exists.
            TopicNode newNode = findById(oldCenter.getTopic().getId());
            if (newNode != null) {
                session.fontStyle = newNode;
            } else {
                session.reset();
            }
        }
    }

    private void pushRow() {
        // Drops the earlier row tagged 6 before adding a fresh one at the end.
        removeRow(6, pendingRows);
        Vector row = buildRow(6);
        pendingRows.addElement(row);
    }

    @Override
    public void update(ViewSettings settings) {
    }

    private void recalcLayout() {
        // area is panel 3 with panel 5's width cut from its left, e.g. panel 3 at x 0 width 800
        // and panel 5 width 120 give x 120 width 680.
        int sideW = (int) session.getPanelBounds(5).getWidth();
        area = new Rectangle(session.getPanelBounds(3));
        area.x += sideW;
        area.width -= sideW;
        innerArea = new Rectangle(area);
        // innerArea loses third font size plus line height on each horizontal side and 4 pixels on
        // top and bottom.
        int mx = session.getThirdFontSize() + session.getLineHeight();
        innerArea.grow(-mx, -4);
        // Clearing the flag and stats lets the following refresh narrow the new innerArea again
        // and start from the first history entry.
        boundsAdjusted = false;
        hoveredStats = null;
        refresh();
    }

    public void paint(Graphics g, ViewSettings settings, boolean overlay) {
        // Nothing is laid out or drawn while suspended.
        if (suspended) {
            return;
        }
        // Every node is laid out before drawing; drawItems then only draws those whose
        // highlighting matches overlay, so paint and paintOverlay share the nodes between two
        // passes.
        Iterator it = itemList.nodeIterator();
        while (it.hasNext()) {
            TopicNode node = (TopicNode) it.next();
            node.layout(g, settings);
        }
        drawItems(g, settings, overlay);
    }

    private void applyItem(ViewSettings settings, TopicNode center) {
        // Without a remote listener nothing is sent.
        if (remoteListener != null) {
            NodeCollection nets = new NodeCollection();
            nets.addNode(center);
            sendLayout(settings, nets);
        }
    }

    private void sendItem(Item item) {
        if (item != null) {
            // Sent to the host as opcode 52 with no owner; forwardMessage needs hostListener to be
            // set.
            outMessage.setOwner(null);
            outMessage.setItem(item);
            outMessage.setOpcode((short) 52);
            forwardMessage(outMessage);
        }
    }

    public AutomationBase() {
        items = new Vector();
        visibleItems = new NodeCollection();
        pendingRows = new Vector();
    }

    @Override
    public synchronized void handlePacket(ImageMessage m) {
        if (m == null) {
            return;
        }
        // Branches read coordinates and payload from the copy, not from m; synchronized makes
        // calls to this method run one at a time on that shared copy.
        m.copyTo(outMessage);
        outMessage.setOwner(this);
        int x = outMessage.getX();
        int y = outMessage.getY();
        switch (outMessage.getType()) {
            case 53:
                if (initialized) {
                    // For subcode 260 with a kind-3 focus outside mode 5, the focused topic goes
                    // to the host before the last pointer position is hit-tested.
                    if (outMessage.getSubCode() == 260 &&
                            session.fontStyle != null &&
                            session.fontStyle.getKind() == 3 &&
                            session.mode != 5) {
                        sendItem(session.fontStyle.getTopic());
                    }
                    handleClick(mouseX, mouseY);
                }
                break;
            case 55:
                if (initialized) {
                    // After hit-testing and rebuilding, control falls through into case 153, so
                    // the catalog also loads the ids now shown.
                    handleClick(x, y);
                    refresh();
                }
            case 153:
                if (catalog != null) {
                    Node2[] ids = itemList.getIds().toArray(new Node2[0]);
                    catalog.loadThoughts(ids);
                }
                break;
            case 56:
                if (initialized) {
                    mouseX = x;
                    mouseY = y;
                    // While dragging with a focus, moving inside the bar changes the focused
                    // topic.
                    if (session.getFontStyle() != null && session.draggable) {
                        if (area.contains(x, y)) {
                            selectAt(x, y);
                        }
                    }
                    // A dirty session forces a rebuild from the first history entry.
                    if (session.dirty) {
                        hoveredStats = null;
                        refresh();
                    }
                }
                break;
            case 57:
                if (initialized) {
                    mouseX = x;
                    mouseY = y;
                    handleClick(x, y);
                }
                break;
            case 59:
                if (!initialized || !session.isBusy()) {
                    // Park the pointer far outside the bar.
                    mouseX = -99999;
                    mouseY = -99999;
                    // cancelHover needs the session, which only exists once initialized.
                    if (initialized) {
                        cancelHover();
                    }
                }
                break;
            case 66:
            case 108:
            case 114:
                if (initialized) {
                    refresh();
                }
                break;
            case 104:
                if (initialized) {
                    cancelHover();
                    // The history is reloaded and stats are cleared, so the row starts again at
                    // the first entry.
                    items = catalog.getHistory();
                    hoveredStats = null;
                    refresh();
                }
                break;
            case 106:
                if (initialized) {
                    refresh();
                }
                break;
            case 151:
                if (initialized) {
                    refresh();
                    // The rebuild fills pendingRows before they go to the board.
                    messageSink.setLastMoves(pendingRows);
                }
                break;
            case 200:
                if (initialized) {
                    handleClick(mouseX, mouseY);
                }
                break;
            case 210:
                if (initialized) {
                    m.copyTo(outMessage);
                    // The payload map's key 6 sets the new skip count before the rebuild.
                    updateStats(true, (IntegerMap) outMessage.getPayload());
                }
                break;
            case 352:
                if (initialized && session != null) {
                    // New bounds and a rebuild come first, so refreshSelection finds the new node
                    // instances.
                    recalcLayout();
                    refreshSelection();
                }
                break;
            case 100:
                // Only the first setup message is used; later ones are ignored.
                if (!initialized) {
                    session = outMessage.getBounds();
                    catalog = outMessage.getNavigation();
                    controller = outMessage.getTicket();
                    items = catalog.getHistory();
                    if (controller != null) {
                        listener = controller.getListener();
                    }
                    messageSink = outMessage.getDocument();
                    if (messageSink != null) {
                        remoteListener = messageSink.getRenderer().getEventSink();
                    }
                    if (session != null) {
                        if (!session.isSidePanelShown()) {
                            // Without a side panel, a margin of at most 24 sets the bottom to 24;
                            // with one, a margin of at most 28 sets it to 28.
                            if (session.getMargin() <= 28 - 4) {
                                session.setBottom(28 - 4);
                            }
                        } else {
                            if (session.getMargin() <= 32 - 4) {
                                session.setBottom(32 - 4);
                            }
                        }
                        recalcLayout();
                    }
                    // Set last, so the handlers above skip their work until setup has finished.
                    initialized = true;
                }
                break;
            default:
                break;
        }
    }

    private void selectAt(int x, int y) {
        // Focus moves to the hit node only when its topic differs from the current font style's
        // topic; otherwise, including on a miss, focus is cleared.
        TopicNode selectedNode = hitTest(x, y, null);
        if (selectedNode != null && session.getFontStyle() != null &&
                !selectedNode.getTopicRef()
                        .equals(session.getFontStyle().getTopicRef())) {
            session.setFocusedTopic(selectedNode);
        } else {
            session.setFocusedTopic((TopicNode) null);
        }
    }

    public void suspend() {
        // Stops painting, hit-testing and rebuilding until resume, and locks the input panel if
        // one is set.
        suspended = true;
        if (panel != null) {
            panel.lock();
        }
    }

    private void removeRow(int indexToRemove, Vector list) {
        Enumeration e = list.elements();
        int index = 0;
        while (e.hasMoreElements()) {
            Vector node = (Vector) e.nextElement();
            // Element 0 of each row is its tag; only the first match is removed.
            int nodeIndex = ((Integer) node.elementAt(0)).intValue();
            if (nodeIndex == indexToRemove) {
                list.removeElementAt(index);
                // Returning right after the removal keeps the enumeration from moving on over the
                // changed Vector.
                return;
            }
            index = index + 1;
        }
    }

    @Override
    public void attachTo(EventSink v) {
        hostListener = v;
    }

    private void layoutItems(NodeCollection children, ViewSettings settings) {
        // For each node with a topic, style and caption, the listener is asked through opcode 205
        // for a background image, and the image it returns is stored.
        int size = children.size();
        int count = 0;
        for (int i = 0; i < size; i = count) {
            TopicNode entry;
            if ((entry = children.getNode(count)) != null &&
                    entry.getTopic() != null &&
                    entry.getStyle() != null) {
                String description = entry.getStyle().getCaption();
                if (description != null) {
                    outMessage.setOpcode((short) 205);
                    outMessage.setImage(entry.getStyle().getBackgroundImage());
                    outMessage.setDescription(description);
                    if (listener != null) {
                        listener.handlePacket(outMessage);
                        entry.getStyle().setBackgroundImage(outMessage.getImage());
                    }
                }
            }
            count = count + 1;
        }
    }

    public TopicNode getItem(Node2 t) {
        return itemList.getNodeById(t);
    }

    private TopicNode findById(Node2 t) {
        return itemList.getNodeById(t);
    }

    public void setPanel(InputHandler panel) {
        this.panel = panel;
    }

    public void resume() {
        suspended = false;
        if (panel != null) {
            panel.unlock();
        }
    }

    private void applyItems(NodeCollection children, ViewSettings settings) {
        // Same exchange for title and icon; callers must ensure listener is non-null, as
        // drawOverlay does.
        int size = children.size();
        int count = 0;
        while (count < size) {
            TopicNode node;
            if ((node = children.getNodeAt(count)) == null) {
                // The loop stops at the first null node.
                LOG.error((Object) StringDecryptor.decrypt(""));
                break;
            }
            String description;
            if (node.getStyle() != null &&
                    (description = node.getStyle().getTitle()) != null) {
                outMessage.setOpcode((short) 205);
                outMessage.setImage(node.getStyle().getIcon());
                outMessage.setDescription(description);
                listener.handlePacket(outMessage);
                node.getStyle().setIcon(outMessage.getImage());
            }
            count = count + 1;
        }
    }

    private int lookupValue(int key, IntegerMap map) {
        // A missing map yields 0, so layoutRow then starts at the first entry.
        int value = 0;
        if (map != null) {
            value = map.get(key);
        }
        return value;
    }

    private void forwardMessage(ImageMessage m) {
        hostListener.handlePacket(outMessage);
    }

    @Override
    public void paint(Graphics g, ViewSettings settings) {
        paint(g, settings, false);
    }

    private void drawItems(Graphics g, ViewSettings settings, boolean overlay) {
        TopicNode centerNode = null;
        TopicNode styleNode = null;
        Iterator it = itemList.nodeIterator();
        while (it.hasNext()) {
            TopicNode node = (TopicNode) it.next();
            boolean shouldPaint = true;
            // Nodes equal to the font style or style node of the same kind are held back and drawn
            // after the loop in both passes, so they sit on top.
            if (settings.fontStyle != null
                    && node.equals(settings.fontStyle)
                    && node.getKind() == settings.fontStyle.getKind()) {
                centerNode = node;
                shouldPaint = false;
            }
            if (settings.style != null
                    && node.getKind() == settings.style.getKind()
                    && node.equals(settings.style)) {
                styleNode = node;
                shouldPaint = false;
            }
            if (node.isHighlighting() != overlay) {
                shouldPaint = false;
            }
            if (shouldPaint) {
                // A node with an image is drawn unselected.
                if (node.hasImage()) {
                    node.setSelected(false);
                }
                node.paintWithMap(g, settings, messageSink.getRenderer());
                node.paintDecoration(g, settings);
            }
        }
        if (centerNode != null) {
            // A held-back node is drawn selected unless it has an image, and its overlay is drawn
            // unless it is fading.
            if (!centerNode.hasImage()) {
                centerNode.setSelected(true);
            }
            centerNode.paintWithMap(g, settings, messageSink.getRenderer());
            if (!centerNode.isFading()) {
                centerNode.paintOverlay(g, settings, messageSink.getRenderer());
            }
            centerNode.paintDecoration(g, settings);
        }
        if (styleNode != null) {
            if (!styleNode.hasImage()) {
                styleNode.setSelected(true);
            }
            styleNode.paintWithMap(g, settings, messageSink.getRenderer());
            if (!styleNode.isFading()) {
                styleNode.paintOverlay(g, settings, messageSink.getRenderer());
            }
            styleNode.paintDecoration(g, settings);
        }
    }

    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {
        paint(g, settings, true);
    }

    private void cancelHover() {
        // Resets only when this object owns the session's current value, so other owners keep
        // their hover.
        if (session.matchesValue(this)) {
            session.reset();
        }
    }

    private void drawOverlay(ViewSettings settings, NodeCollection children) {
        // Sends opcode 201 and then, through sendLayout, 354; after that the listener fills icons
        // and backgrounds when options 17 and 18 are set.
        if (remoteListener != null) {
            outMessage.setOpcode((short) 201);
            outMessage.setNodes(children);
            outMessage.setBounds(settings);
            outMessage.setPaint(messageSink.getRenderer());
            outMessage.setOwner(this);
            remoteListener.handlePacket(outMessage);
        }
        sendLayout(settings, children);
        if (listener != null) {
            if (settings.isOptionSet(17)) {
                applyItems(children, settings);
            }
            if (settings.isOptionSet(18)) {
                layoutItems(children, settings);
            }
        }
    }

    public void refresh() {
        // No-op while suspended or before setup has supplied a catalog.
        if (suspended) {
            return;
        }
        if (catalog != null) {
            items = catalog.getHistory();
            layoutRow(items, innerArea, hoveredStats);
        }
    }

    private void updateStats(boolean hovered, IntegerMap map) {
        // A null map keeps the previous stats.
        if (map != null) {
            hoveredStats = map;
        }
        refresh();
    }

    private void replaceItems(NodeCollection c) {
        synchronized (itemList) {
            itemList.clear2();
            Iterator it = c.nodeIterator();
            while (it.hasNext()) {
                TopicNode node = (TopicNode) it.next();
                itemList.addNode(node);
            }
        }
    }

    private Vector buildRow(int curPos) {
        Vector row = new Vector();
        // The row is tag, selectedIndex, history size, visible count and 1, e.g. tag 6, skip 2, 10
        // entries, 4 visible gives [6, 2, 10, 4, 1].
        Integer boxed = new Integer(curPos);
        Integer rowId = null;
        Integer typeId = null;
        Integer curPos2 = null;
        Integer totalLen = null;
        rowId = new Integer(selectedIndex);
        typeId = new Integer(items.size());
        curPos2 = new Integer(visibleItems.size());
        totalLen = new Integer(1);
        row.insertElementAt(boxed, 0);
        row.insertElementAt(rowId, 1);
        row.insertElementAt(typeId, 2);
        row.insertElementAt(curPos2, 3);
        row.insertElementAt(totalLen, 4);
        return row;
    }

    public TopicNode hitTest(int x, int y, ViewSettings settings) {
        TopicNode result = null;
        // Returns the first node whose own hitTest accepts the point, or null when there are no
        // nodes or while suspended.
        if (itemList.size() == 0 || suspended) {
            return result;
        }
        boolean done = false;
        Iterator it = itemList.snapshotIterator();
        while (it.hasNext() && !done) {
            result = (TopicNode) it.next();
            if (result != null) {
                if (!(done = result.hitTest(x, y, settings))) {
                    result = null;
                }
            }
        }
        return result;
    }

    private void layoutRow(Vector items, Rectangle bounds, IntegerMap map) {
        // An empty history clears the shown nodes and sends nothing.
        if (items.size() == 0) {
            itemList.clear2();
            return;
        }
        visibleItems.clear2();
        selectedIndex = lookupValue(6, map);
        Enumeration e = items.elements();
        int count = 0;
        // count++ is checked after hasMoreElements, so selectedIndex 2 skips exactly two entries
        // and a negative value skips none.
        while (e.hasMoreElements() && count++ < selectedIndex) {
            e.nextElement();
        }
        int fontSize = session.getFontSize();
        if (!boundsAdjusted) {
            // Moves the left edge right by two thirds of the font size, e.g. font size 12 shifts x
            // by 8 and shrinks width by 8.
            bounds.setBounds(bounds.x + 2 * fontSize / 3, bounds.y,
                    bounds.width - 2 * fontSize / 3, bounds.height);
            boundsAdjusted = true;
        }
        // Nodes are placed right to left, starting from the right edge.
        int x = bounds.x + bounds.width;
        int maxWidth = bounds.width;
        int i = 0;
        while (e.hasMoreElements()) {
            Node2 nodeId = (Node2) e.nextElement();
            Item item;
            // A cached node is used if present; otherwise the catalog loads it.
            if ((item = catalog.getNode(nodeId)) == null) {
                item = catalog.getOrLoadNode(nodeId);
            }
            if (item != null) {
                TopicNode center = new TopicNode(3);
                // The first bind at the origin, with width capped at a quarter of panel 1, only
                // measures the node.
                center.bindTo(session, item, 0, 0, 0, fontSize,
                        session.getPanelBounds(1).width / 4, 0,
                        messageSink.getRenderer(), createAction(item, session));
                NodeCollection c = new NodeCollection();
                c.addNode(center);
                // Sent before layout so that icons supplied by the listener count toward the
                // measured size.
                drawOverlay(session, c);
                center.layout(null, session);
                // Horizontal step between nodes: three times the width of slot 2.
                int totalNodeWidth = 3 * center.getSlotBounds(2).width;
                x = x - center.getBounds().width;
                // When the node's left edge falls outside bounds, placement stops; a node without
                // an icon is still centred in the remaining width if that width is at least 1.5
                // steps.
                if (!bounds.contains(x, bounds.y + bounds.height / 2)) {
                    if (center.getStyle().getIcon() == null &&
                            maxWidth >= 1.5 * totalNodeWidth) {
                        int y = bounds.y + (bounds.height - center.getBounds().height) / 2;
                        Rectangle r = center.getBounds();
                        int dx = maxWidth / 2;
                        int dy = r.height / 2;
                        center.bindTo(session, item, bounds.x + dx, y + dy, 0, fontSize,
                                maxWidth, 0, messageSink.getRenderer(),
                                createAction(item, session));
                        center.setSelected(false);
                        visibleItems.addNode(center);
                    }
                    break;
                }
                int y = bounds.y + (bounds.height - center.getBounds().height) / 2;
                Rectangle r;
                int dx = (r = center.getBounds()).width / 2;
                int dy = r.height / 2;
                center.bindTo(session, item, x + dx, y + dy, 0, fontSize,
                        session.getPanelBounds(1).width / 4, 0,
                        messageSink.getRenderer(), createAction(item, session));
                center.setSelected(false);
                visibleItems.addNode(center);
                // E.g. bounds x 100 width 600, node width 80, step 90: x goes 700 to 620, the node
                // is placed, x becomes 530 and maxWidth 430.
                x = x - totalNodeWidth;
                maxWidth = x - bounds.x;
                i = i + 1;
            }
        }
        // After placement the row is recorded, all visible nodes are sent, itemList is replaced
        // and pendingRows go to the host as opcode 209.
        pushRow();
        drawOverlay(session, visibleItems);
        replaceItems(visibleItems);
        if (hostListener != null) {
            outMessage.setOpcode((short) 209);
            outMessage.setOwner(this);
            outMessage.setChildren(pendingRows);
            hostListener.handlePacket(outMessage);
        }
    }

    private void sendLayout(ViewSettings settings, NodeCollection c) {
        if (remoteListener != null) {
            // Layout notice, opcode 354, sent only when a remote listener exists.
            outMessage.setOpcode((short) 354);
            outMessage.setNodes(c);
            outMessage.setBounds(settings);
            outMessage.setPaint(messageSink.getRenderer());
            outMessage.setOwner(this);
            remoteListener.handlePacket(outMessage);
        }
    }

    private void handleClick(int x, int y) {
        // Ignored while busy; a point outside the bar only cancels this object's hover.
        if (session.isBusy()) {
            return;
        }
        if (!area.contains(x, y)) {
            cancelHover();
            return;
        }
        // Records the renderer's region code, clears the hover, then hands the hit node to the
        // session with this object as owner and updates the cursor.
        session.hitCode = messageSink.getRenderer().hitTestRegion(x, y);
        cancelHover();
        TopicNode hit = hitTest(x, y, session);
        if (hit != null) {
            session.setStyleWithValue(hit, this);
            controller.updateCursorState();
        }
    }

    // Instantiates the configured style class, falling back to the default style.
    private NodeStyle createAction(Item forNode, ViewSettings settings) {
        NodeStyle action = null;
        try {
            // The named class must be a NodeStyle with a public no-argument constructor; any
            // failure prints the stack trace and leads to the default style.
            Class classDef = Class.forName(settings.getFontStyleName());
            action = (NodeStyle) classDef.newInstance();
            action.setNode(forNode);
            action.setSettings(settings);
            action.refresh();
        } catch (Exception ex) {
            action = null;
            ex.printStackTrace();
        }
        if (action == null) {
            action = new NodeStyle(forNode, settings);
        }
        return action;
    }
}
