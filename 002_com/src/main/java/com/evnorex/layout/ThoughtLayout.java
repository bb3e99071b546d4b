/*
 * Lays out one selected thought and its neighbours as TopicNode objects inside screen panels,
 * joins them with Link2 objects, paints them in layers and animates the change from an earlier
 * layout. selectThought calls layoutNodes, which sizes the panels through positionBounds and
 * layoutPanels and then fills the node list through layoutSection in a fixed order: centre node,
 * children, jumps, parents, siblings. The endIndex fields mark where each section ends, and
 * zoneMap keeps each section's first visible item. attachLayout makes the earlier layout the
 * parentView and gives every node a start state. advanceAnimation steps the frames and calls
 * relayoutNodes on the last one.
 */
package com.evnorex.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.core.BoardController;
import com.evnorex.core.view.Link2;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.Style;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ThoughtLayout {

    /**
     * Section slot numbers used by hasSlotFor, slotValue, buildSectionList and isSpecialType: 0
     * children, 1 jumps, 2 parents, 3 siblings, matching the order layoutNodes fills them.
     */
    public static final int FIRST_SLOT = 0;

    public static final int SECOND_SLOT = 1;

    public static final int TWO_SLOT = 2;

    public static final int THIRD_SLOT = 3;

    public static final int FOURTH_SLOT = 4;

    public static final int FIFTH_SLOT = 5;

    public static final int SEVENTH_SLOT = 7;

    public static final int EIGHTH_SLOT = 8;

    public static final int MAX_SLOTS = 6;

    /**
     * Marks a section range bound that hasSlotFor could not resolve, so the slot check answers
     * false.
     */
    public static final int NO_INDEX = -1;

    public static final int NO_SELECTION = 0;

    /**
     * Index that the node collection's indexOfId gives for an absent id; containsNodeId compares
     * against it and findNodeAt uses it as the loop floor.
     */
    protected static final int NOT_FOUND = -1;

    protected static final int ZERO_OFFSET = 0;

    /**
     * countHidden compares its slot against ONE_KIND or-ed with the layout mode, which is how the
     * children section (kind 1) is told apart.
     */
    protected static final int ONE_KIND = 1;

    public static final int ONE_MODE = 1;

    /**
     * Region 0 in hitTestRegion and getBoundsByIndex. positionBounds resizes it in place with
     * setBounds. copyStateFrom assigns the model's rectangle object itself, so after a copy both
     * layouts resize one shared rectangle.
     */
    public Rectangle canvasBounds = new Rectangle(0, 0, 0, 0);

    /**
     * The top, side and centre panels are set by positionBounds, and layoutPanels derives the
     * section rectangles from them. iconBounds and linkBounds copy panels 2 and 3 of the view
     * settings.
     */
    public Rectangle centerBounds, rightBounds, leftBounds, topBounds,
            iconBounds, linkBounds;

    /**
     * Order matters: index 0 is the centre node after a full layout, then children up to
     * endIndex0, jumps up to endIndex1, parents up to endIndex2 and siblings up to endIndex3.
     */
    protected NodeCollection nodes;

    /**
     * links holds the Link2 objects built by rebuildLinks or copied by setLinks. sectionLists
     * holds the five-Integer vectors from buildSectionList. paintMain empties deferredLinks and
     * refills it every frame.
     */
    protected Vector links, sectionLists, deferredLinks;

    /**
     * All three start null. Every send checks for null first, except sendRefreshMessage, which
     * needs eventSink set.
     */
    protected EventSink eventSink, notifier, persister;

    /**
     * selectedId names the node getSelectedNode returns and advanceAnimation lifts. fallbackId is
     * the node attachLayout starts unmatched nodes from when no related node is found;
     * selectThought clears it.
     */
    public Node2 selectedId, fallbackId;

    /**
     * The layout this one animates away from. attachLayout sets it and clears the old layout's own
     * parentView, so the chain is at most one step deep, which moveNodeTo relies on.
     */
    public ThoughtLayout parentView;

    /**
     * One buffer is reused for every message. Each send first sets the fields it needs. loadIcons
     * and loadBackgrounds read the image back from this same buffer after the persister handles
     * it.
     */
    protected ImageMessage messageBuffer;

    /**
     * Scratch table for deduplicateInto, keyed by each id's toString; it is cleared at the start
     * of every use.
     */
    protected Hashtable idMap;

    /**
     * positionBounds multiplies the node height by this to get half the height of the band kept
     * free around the centre: a 20-pixel node gives 60 above and 60 below centerY.
     */
    protected double scale = 3.0d;

    /** Offset and scale pairs of the view (current, target, start); identity after each layout. */
    protected double offsetX, offsetY, scaleX = 1, scaleY = 1, targetOffsetX, targetOffsetY,
            targetScaleX = 1, targetScaleY = 1, startOffsetX, startOffsetY, startScaleX = 1, startScaleY = 1;

    /**
     * Paging state per section, with suffix 0 children, 1 jumps, 2 parents, 3 siblings. columnsN
     * is the column count, rowsN the rows per column, itemCountN the items not already shown,
     * firstPageN the index of the first visible item and maxPageN the highest allowed first index.
     * animFrame and animDuration count animation frames. baseEdge and baseOffset are taken from
     * the old layout's centre node.
     */
    protected int columns0, rows0, firstPage0, maxPage0, itemCount0, firstPage1, maxPage1,
            columns1, rows1, itemCount1, firstPage2, maxPage2, columns2, rows2, itemCount2,
            firstPage3, maxPage3, columns3, rows3, itemCount3, animFrame, animDuration,
            baseEdge, baseOffset;

    /**
     * Exclusive end index in nodes of the children, jumps, parents and siblings sections.
     * layoutNodes sets them to 0 before each layout.
     */
    public int endIndex0, endIndex1, endIndex2, endIndex3;

    /**
     * Section rectangles that layoutPanels derives: children go in pageBounds, jumps in
     * bottomBounds, parents in lowerBounds and siblings in trailingBounds.
     */
    protected Rectangle pageBounds, bottomBounds, lowerBounds,
            trailingBounds;

    /**
     * paintLayers sets needsRepaint when any node is highlighting and hasOverlay when any node is
     * fading; both are reset at the start of each paintLayers call.
     */
    protected boolean animating, needsRepaint, hasOverlay;

    protected Image image;

    /**
     * canDragLink reads its state, and copyStateFrom carries it across layouts.
     */
    protected BoardController mode;

    /**
     * Empties the node collection through clear, while clearNodes calls reset on the same
     * collection.
     */
    public void resetNodeState() {
        nodes.clear();
    }

    /**
     * The settings name a NodeStyle subclass, which is made through its no-argument constructor
     * and then given the item and settings. An empty or null name gives the plain NodeStyle. A
     * name that fails to load or cast prints the exception and gives null, not the default, so
     * callers must be ready for null.
     */
    public NodeStyle createRenderer(Item item, ViewSettings info) {
        NodeStyle renderer = null;
        String fontClass = info.getFontStyleName();
        if (fontClass != null && fontClass.length() > 0) {
            try {
                // newInstance needs a public no-argument constructor; any failure, including a
                // ClassCastException, lands in the catch below.
                renderer = (NodeStyle) Class.forName(fontClass).newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            renderer.setNode(item);
            renderer.setSettings(info);
            renderer.refresh();
        }
        if (renderer == null) {
            renderer = new NodeStyle(item, info);
        }
        return renderer;
    }

    public Vector getDetachedNodes() {
        return null;
    }

    /**
     * Same reflective pattern as createRenderer, but every failure sets nodeList to null, so the
     * plain Style is built and null is never returned. rebuildLinks passes the Link2 before that
     * link's init runs.
     */
    protected Style createNodeList(Link2 connection, ViewSettings info) {
        Style nodeList = null;
        try {
            String addDetailName = info.getPendingName();
            if (addDetailName != null && addDetailName.length() > 0) {
                nodeList = (Style) Class.forName(addDetailName).newInstance();
                nodeList.setBundle(connection);
                nodeList.setLayout(info);
            }
        } catch (Exception ex) {
            nodeList = null;
            ex.printStackTrace();
        }
        if (nodeList == null) {
            nodeList = new Style(connection, info);
        }
        return nodeList;
    }

    /**
     * Called on the new layout with the previous one. An empty previous layout is copied in whole,
     * nodes and links included. Otherwise only bounds, indices and ids are copied, and this
     * layout's own nodes stay. Each own node starts from its match in the old layout, or from a
     * related old node. Each old node missing here is copied in and starts from a related node in
     * this layout.
     */
    public synchronized void attachLayout(ViewSettings info, ThoughtLayout refMapModel, int duration, boolean animation) {
        if (refMapModel.nodes.size() == 0) {
            copyStateFrom(refMapModel, false, null, false);
            return;
        }
        // emptyOnly true keeps the freshly laid out nodes and links of this layout and takes only
        // the shared bounds, indices, ids and thoughts.
        copyStateFrom(refMapModel, false, null, true);
        clearSelection();
        this.parentView = refMapModel;
        // Keeps the parent chain one step long; moveNodeTo depends on this to stop forwarding.
        refMapModel.parentView = null;
        // With animFrame starting at 1 and advancing once per advanceAnimation call, a duration of
        // 10 gives frames 1 to 10; the tenth call reaches 11, equal to animDuration, and relays
        // out.
        animDuration = duration + 1;
        animating = animation;
        animFrame = 1;
        baseEdge = refMapModel.nodes.getNode(0).lineWidth;
        baseOffset = refMapModel.nodes.getNode(0).boxWidth;
        // One eight-element array is reused for every node, so each node's start values are
        // whatever writeState last wrote into it.
        double[] state = new double[8];
        int count = nodes.size();
        for (int j2 = 0; j2 < count; j2++) {
            TopicNode node = nodes.getNode(j2);
            // A node still at the origin has never been placed, so it is first put at the location
            // of panel 1.
            if ((node.centerX == 0.0d) && (node.centerY == 0.0d)) {
                Point panelLocation = info.getPanelLocation(1);
                node.centerX = panelLocation.x;
                node.centerY = panelLocation.y;
            }
            TopicNode entry = refMapModel.findNode(node.getTopicRef());
            // No old node for this topic: the first old node whose thought has a non-zero relation
            // to it supplies the start state, with relation 1, 2 or 3 choosing anchor 0, 1 or 2.
            if (entry == null || entry.getTopic() == null) {
                boolean found = false;
                int otherCount = refMapModel.nodes.size();
                for (int i2 = 0; i2 < otherCount; i2++) {
                    TopicNode other = refMapModel.nodes.getNode(i2);
                    if (other == null) {
                        continue;
                    }
                    Item otherThought = other.getTopic();
                    if (otherThought == null) {
                        continue;
                    }
                    byte relation = otherThought.relationTo(node.getTopicRef());
                    if (relation == 0) {
                        continue;
                    }
                    int anchor = 0;
                    switch (relation) {
                        case 1:
                            anchor = 0;
                            break;
                        case 2:
                            anchor = 1;
                            break;
                        case 3:
                            anchor = 2;
                            break;
                        default:
                            break;
                    }
                    other.writeState(state, anchor);
                    found = true;
                    break;
                }
                // Nothing related: the start comes from the fallback node, or from the old node of
                // this layout's centre topic, or else from the node itself with anchor -1.
                if (!found) {
                    if (fallbackId != null) {
                        entry = refMapModel.findNode(fallbackId);
                    } else {
                        entry = refMapModel.findNode(nodes.getNode(0).getTopicRef());
                    }
                    if (entry != null) {
                        entry.writeState(state, -1);
                    } else {
                        node.writeState(state, -1);
                    }
                }
                // New nodes animate with 128; matched nodes below use 32 and old nodes copied in
                // use 64. The old node's low four flag bits go along with a matched node.
                node.animate(info, state, duration, 128, 0);
            } else {
                // A matched node takes over the old node's topic, style, selection and detail
                // level before refresh, so it keeps its look while it moves.
                node.setTopic(entry.getTopic());
                node.setStyle(entry.getStyle());
                node.selected = entry.selected;
                node.detail = entry.detail;
                node.refresh();
                entry.writeState(state, -1);
                node.animate(info, state, duration, 32, entry.flags & 0xF);
            }
        }
        // Second pass over the old layout: every topic missing here is copied in and animated,
        // starting from a related node of this layout.
        count = refMapModel.nodes.size();
        for (int j2 = 0; j2 < count; j2++) {
            TopicNode source = refMapModel.nodes.getNode(j2);
            TopicNode entry = findNode(source.getTopicRef());
            if (entry == null) {
                TopicNode copy = new TopicNode();
                copy.copyFrom(source);
                addNode(copy);
                boolean found = false;
                int otherCount = nodes.size();
                for (int i2 = 0; i2 < otherCount; i2++) {
                    TopicNode other = nodes.getNode(i2);
                    if (other == null) {
                        continue;
                    }
                    Item otherThought = other.getTopic();
                    if (otherThought == null) {
                        continue;
                    }
                    byte relation = otherThought.relationTo(source.getTopicRef());
                    if (relation == 0) {
                        continue;
                    }
                    int anchor = 0;
                    switch (relation) {
                        case 1:
                            anchor = 0;
                            break;
                        case 2:
                            anchor = 1;
                            break;
                        case 3:
                            anchor = 2;
                            break;
                        default:
                            break;
                    }
                    other.writeState(state, anchor);
                    found = true;
                    break;
                }
                // Same fallback order as the first pass, except that the last resort is this
                // layout's node 0.
                if (!found) {
                    if (fallbackId != null) {
                        entry = findNode(fallbackId);
                    } else {
                        entry = findNode(refMapModel.nodes.getNode(0).getTopicRef());
                    }
                    if (entry != null) {
                        entry.writeState(state, -1);
                    } else {
                        nodes.getNode(0).writeState(state, -1);
                    }
                }
                copy.animate(info, state, duration, 64, 0);
            }
        }
    }

    /**
     * Copies geometry, section ends, ids, animation counters and the controller by reference. When
     * emptyOnly is false it also takes the nodes (as copies when duplicate is true, else the same
     * objects) and the links (rebuilt from settings when duplicating, else the same Link2
     * objects). The thoughts vector is always refilled. A null model changes nothing.
     */
    public void copyStateFrom(ThoughtLayout model, boolean duplicate,
            ViewSettings settings, boolean emptyOnly) {
        if (model == null) {
            return;
        }
        canvasBounds = model.canvasBounds;
        leftBounds = model.leftBounds;
        topBounds = model.topBounds;
        rightBounds = model.rightBounds;
        centerBounds = model.centerBounds;
        iconBounds = model.iconBounds;
        linkBounds = model.linkBounds;
        pageBounds = model.pageBounds;
        bottomBounds = model.bottomBounds;
        lowerBounds = model.lowerBounds;
        trailingBounds = model.trailingBounds;
        endIndex0 = model.endIndex0;
        endIndex1 = model.endIndex1;
        endIndex2 = model.endIndex2;
        endIndex3 = model.endIndex3;
        parentView = model.parentView;
        selectedId = model.selectedId;
        fallbackId = model.fallbackId;
        animDuration = model.animDuration;
        animFrame = model.animFrame;
        baseEdge = model.baseEdge;
        baseOffset = model.baseOffset;
        animating = model.animating;
        mode = model.mode;
        if (!emptyOnly) {
            setNodes(model.nodes, duplicate);
            if (duplicate) {
                rebuildLinks(settings);
            } else {
                setLinks(model.links);
            }
        }
        // Runs even when emptyOnly is true, so the sibling-source thoughts always follow the
        // model.
        replaceThoughts(model.thoughts);
    }

    /**
     * Hands null to the collection's select, with nothing chosen in its place.
     */
    protected void clearSelection() {
        selectNode((Node2) null);
    }

    /**
     * table is a vector of section vectors as built by buildSectionList. The first one whose
     * element 0 equals sectionType gives its element 1, the first visible item. For example,
     * lookupSlot(2, sectionLists) gives firstPage2 after rebuildSections. Returns 0 when the table
     * is null or has no match.
     */
    protected int lookupSlot(int sectionType, Vector table) {
        int slot = 0;
        if (table != null) {
            Enumeration e = table.elements();
            while (e.hasMoreElements()) {
                Vector section2 = (Vector) e.nextElement();
                if (sectionType == ((Integer) section2.elementAt(0)).intValue()) {
                    slot = ((Integer) section2.elementAt(1)).intValue();
                    break;
                }
            }
        }
        return slot;
    }

    public int getOffset() {
        return 0;
    }

    /**
     * layoutNodes asks this with the layout mode, and a false answer sets noSiblings, so the
     * siblings section is left out.
     */
    public boolean isEnabled(int sectionType) {
        return true;
    }

    /**
     * Sends flag value 354 with the changed nodes, the settings and this layout as paint target
     * and owner, only to the notifier.
     */
    protected void reportNodes(ViewSettings info, NodeCollection changedList) {
        if (notifier != null) {
            messageBuffer.setFlags((short) 354);
            messageBuffer.setNodes(changedList);
            messageBuffer.setBounds(info);
            messageBuffer.setPaint(this);
            messageBuffer.setOwner(this);
            notifier.handlePacket(messageBuffer);
        }
    }

    /**
     * Sends flag value 201 to the notifier, then 354 through reportNodes, then 201 to the event
     * sink. The buffer is shared, so fields set for one send stay for the next: the owner set
     * earlier is still this layout when the event sink is called. Icons and backgrounds load only
     * when a persister is set and settings options 17 and 18 are on.
     */
    public void nodesChanged(NodeCollection changedList, ViewSettings info) {
        if (notifier != null) {
            messageBuffer.setFlags((short) 201);
            messageBuffer.setNodes(changedList);
            messageBuffer.setBounds(info);
            messageBuffer.setPaint(this);
            messageBuffer.setOwner(this);
            notifier.handlePacket(messageBuffer);
        }
        reportNodes(info, changedList);
        if (eventSink != null) {
            messageBuffer.setFlags((short) 201);
            messageBuffer.setNodes(changedList);
            messageBuffer.setBounds(info);
            messageBuffer.setPaint(this);
            eventSink.handlePacket(messageBuffer);
        }
        if (persister != null) {
            if (info.isOptionSet(17)) {
                loadIcons(changedList, info);
            }
            if (info.isOptionSet(18)) {
                loadBackgrounds(changedList, info);
            }
        }
    }

    /**
     * Needs persister set, which nodesChanged checks. For each node whose style has an icon path,
     * it sends flag value 205 with the icon key and path, then takes the image the persister left
     * in the buffer.
     */
    protected void loadIcons(NodeCollection list, ViewSettings info) {
        for (int j = 0; j < list.size(); j++) {
            TopicNode node = list.getNode(j);
            String path;
            if (node.getStyle() != null && (path = node.getStyle().getIconPath()) != null) {
                messageBuffer.setFlags((short) 205);
                messageBuffer.setPayload(node.getStyle().getIconKey());
                messageBuffer.setText(path);
                persister.handlePacket(messageBuffer);
                node.getStyle().setIcon(messageBuffer.getImage());
            }
        }
    }

    /**
     * A null list means every node of this layout. A node needs a topic, a style and a background
     * path. The request is built even without a persister, but is only sent, and the image only
     * read back, when one is set.
     */
    public void loadBackgrounds(NodeCollection list, ViewSettings info) {
        if (list == null) {
            list = nodes;
        }
        for (int j = 0; j < list.size(); j++) {
            TopicNode node = list.getNode(j);
            String path;
            if (node != null && node.getTopic() != null && node.getStyle() != null
                    && (path = node.getStyle().getBackgroundPath()) != null) {
                messageBuffer.setFlags((short) 205);
                messageBuffer.setPayload(node.getStyle().getBackgroundKey());
                messageBuffer.setText(path);
                if (persister != null) {
                    persister.handlePacket(messageBuffer);
                    node.getStyle().setBackgroundImage(messageBuffer.getImage());
                }
            }
        }
    }

    public boolean isEditableView() {
        return false;
    }

    public boolean onDoubleClick(ViewSettings info, ZoneMap zoneMap, int mx, int my) {
        return false;
    }

    /**
     * Removes only the first entry whose element 0 equals id. The index is counted by hand because
     * an Enumeration gives none. The break right after the removal keeps the enumeration from
     * going on over the changed vector.
     */
    protected void removeEntryById(int id, Vector container) {
        int index = 0;
        Enumeration e = container.elements();
        while (e.hasMoreElements()) {
            Vector entry = (Vector) e.nextElement();
            int type = ((Integer) entry.elementAt(0)).intValue();
            if (type == id) {
                container.removeElementAt(index);
                break;
            }
            index++;
        }
    }

    /**
     * needDetail false lays out every node and paints links, node bodies and deferred links.
     * needDetail true paints only highlighting nodes and, while dragging, the dragged or hovered
     * node's overlay on top. The cast needs a Graphics2D.
     */
    public synchronized void paintAll(Graphics g, ViewSettings info, boolean needDetail) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_NORMALIZE);
        if (!needDetail) {
            int m = nodes.size();
            for (int i = 0; i < m; i++) {
                TopicNode node = nodes.getNode(i);
                // Each node is pointed at this layout before layout, because nodes can be shared
                // with or copied from another layout.
                node.mapModel = this;
                node.layout(g, info);
            }
        }
        // A set settings flag switches to the mode where only the selected node is drawn, with no
        // links.
        if (!info.isFlagSet()) {
            if (!needDetail) {
                paintMain(g, info);
            }
            paintLayers(g, info, needDetail);
            if (!needDetail) {
                paintDeferred(g, info);
            }
        } else {
            if (!needDetail && getSelectedNode() != null) {
                // Only the selected node is shown, pinned to the top right corner.
                TopicNode node = getSelectedNode();
                Rectangle node_bounds = node.getBounds();
                Rectangle dest = info.getPanelBounds(0);
                // Puts the node's right edge two pixels inside panel 0's right edge and its top on
                // the panel top. Panel x 100, width 400 (right 500) and node bounds x 50, width 80
                // (right 130) give x = 500 - 132 = 368, so the new right edge is 498.
                int x = (dest.x + dest.width)
                        - ((node_bounds.x + node_bounds.width) + 2);
                int y = dest.y - node_bounds.y;
                node.translate(x, y, 0.0);
                node.layout(g, info);
                node.paintWithMap(g, info, this);
                // A fading node gets no overlay here, and hasOverlay records that for
                // hasOverlayFlag.
                hasOverlay = node.isFading();
                if (!hasOverlay) {
                    node.paintOverlay(g, info, this);
                }
                node.paintDecoration(g, info);
            }
        }
        if (needDetail) {
            // A dragged node wins over a hovered one, so only one overlay is drawn on top of the
            // highlighted layer.
            if (info.dragging) {
                if (info.draggedNode != null) {
                    info.draggedNode.paintOverlay(g, info, this);
                } else if (info.hoverNode != null) {
                    info.hoverNode.paintOverlay(g, info, this);
                }
            }
        }
    }

    /**
     * Moves centre point p so that a w by h box around it lies inside bounds. Right and bottom are
     * clamped before left and top, so a box larger than bounds ends up aligned left and top.
     * Bounds 0 to 100 with w 40 and p.x 95: right 115 is too far, so p.x becomes 80 and the left
     * edge is 60.
     */
    private void keepInside(Point p, int w, int h, Rectangle bounds) {
        w = w / 2;
        h = h / 2;
        int right = p.x + w;
        if (right > bounds.x + bounds.width) {
            p.x = (bounds.x + bounds.width) - w;
        }
        int bottom = p.y + h;
        if (bottom > bounds.y + bounds.height) {
            p.y = (bounds.y + bounds.height) - h;
        }
        int left = p.x - w;
        if (left < bounds.x) {
            p.x = bounds.x + w;
        }
        int top = p.y - h;
        if (top < bounds.y) {
            p.y = bounds.y + h;
        }
    }

    /**
     * The link found by findLinkAt; pinLinkEnds sets it and clearDragState clears it.
     */
    private Link2 dragLink;

    /**
     * Ends of the picked link that lie partly outside panel 1. A null means that end is fully
     * inside, and paintLayers draws it normally.
     */
    private TopicNode startNode, endNode;

    private Point startOffset;

    private Point endOffset;

    /**
     * The pointer position of the last link hit; reused so no Point is made per hit.
     */
    private Point startPoint;

    // Bisects the segment until the midpoint sits on the edge of the outline.
    private Point findBoundaryPoint(Point p1, Point p2,
            Rectangle outline) {
        // p1 should lie inside the outline and p2 outside; A stays the inside end and B the
        // outside end. The result is the boundary point minus p2, the shift that would bring p2
        // onto the edge. The cap of about 100 steps ends the loop when no inside midpoint close to
        // A is reached, for example when p1 is outside too.
        Point ptA = new Point(p1);
        Point ptB = new Point(p2);
        Point ptMid = new Point((ptA.x + ptB.x) / 2, (ptA.y + ptB.y) / 2);
        int m = 0;
        while (!outline.contains(ptMid) || (manhattanDistance(ptMid, ptA) >= 2)) {
            if (outline.contains(ptMid)) {
                ptA.setLocation(ptMid);
            } else {
                ptB.setLocation(ptMid);
            }
            ptMid.setLocation((ptA.x + ptB.x) / 2, (ptA.y + ptB.y) / 2);
            if (m++ > 100) {
                break;
            }
        }
        ptMid.x = ptMid.x - p2.x;
        ptMid.y = ptMid.y - p2.y;
        return ptMid;
    }

    /**
     * Taxicab distance; the bisection stops once the inside end and the midpoint are under 2 apart
     * this way.
     */
    private int manhattanDistance(Point ptA, Point ptB) {
        return (Math.abs(ptA.x - ptB.x) + Math.abs(ptA.y - ptB.y));
    }

    /**
     * Limits a shift x, y so the laid out content still overlaps panel 1. With panel x 0, width
     * 800 and content from 100 to 300, x is kept between -300 and 700. Needs at least one node,
     * because computeNodeExtents reads node 0.
     */
    protected Point clampToBounds(ViewSettings info, int x, int y) {
        Rectangle bounds = info.getPanelBounds(1);
        computeNodeExtents();
        int leftLimit = bounds.x - maxRight;
        int rightLimit = (bounds.x + bounds.width) - minLeft;
        int topLimit = bounds.y - maxBottom;
        int bottomLimit = (bounds.y + bounds.height) - minTop;
        x = (x > rightLimit) ? rightLimit : x;
        x = (x < leftLimit) ? leftLimit : x;
        y = (y > bottomLimit) ? bottomLimit : y;
        y = (y < topLimit) ? topLimit : y;
        return new Point(x, y);
    }

    public boolean supportsDrag() {
        return true;
    }

    private void clearDragState() {
        dragLink = null;
        startNode = null;
        endNode = null;
    }

    private void pinLinkEnds(ViewSettings info, int x, int y, Link2 connection) {
        startPoint.setLocation(x, y);
        dragLink = connection;
        Rectangle bounds = info.getPanelBounds(1);
        startNode = dragLink.getFrom();
        if (bounds.contains(startNode.getBounds())) {
            startNode = null;
        } else {
            Point diff = findBoundaryPoint(startPoint, startNode
                    .getAnchor(dragLink.getFromSlot()), bounds);
            startOffset.setLocation(startNode.centerX + diff.x, startNode.centerY
                    + diff.y);
            keepInside(startOffset, startNode.getBounds().width,
                    startNode.getBounds().height, bounds);
        }
        endNode = dragLink.getTo();
        if (bounds.contains(endNode.getBounds())) {
            endNode = null;
        } else {
            Point diff = findBoundaryPoint(startPoint, endNode.getAnchor(dragLink
                    .getToSlot()), bounds);
            endOffset.setLocation(endNode.centerX + diff.x, endNode.centerY
                    + diff.y);
            keepInside(endOffset, endNode.getBounds().width,
                    endNode.getBounds().height, bounds);
        }
    }

    /**
     * Paints the node's overlay at position by moving its centre for one layout and paint. The
     * centre is restored and layout is run again, so the stored geometry matches the real position
     * for hit tests after the paint.
     */
    private void paintNodeAt(Graphics g, ViewSettings info, TopicNode node,
            Point position) {
        double saveX = node.centerX, saveY = node.centerY;
        node.centerX = position.x;
        node.centerY = position.y;
        node.layout(g, info);
        node.paintOverlay(g, info, this);
        node.centerX = saveX;
        node.centerY = saveY;
        node.layout(g, info);
    }

    /**
     * Same move, paint and restore as paintNodeAt, but paints the whole node with the boolean flag
     * set to true.
     */
    private void paintNodeCopy(Graphics g, ViewSettings info, TopicNode node,
            Point position) {
        double saveX = node.centerX, saveY = node.centerY;
        node.centerX = position.x;
        node.centerY = position.y;
        node.layout(g, info);
        node.paint(g, info, this, true);
        node.centerX = saveX;
        node.centerY = saveY;
        node.layout(g, info);
    }

    /**
     * Draws the links that paintMain put aside because their style mode is not 0. paintAll calls
     * this after paintLayers, so these links go over the nodes. Without paintMain earlier in the
     * frame, the previous frame's list is drawn.
     */
    public void paintDeferred(Graphics g, ViewSettings info) {
        Enumeration e = deferredLinks.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if (connection != null) {
                connection.paint(g.getClipBounds(), info, this);
            }
        }
    }

    /**
     * Link painting is bracketed by initStrokes and drawAll. Mode 0 links paint now, under the
     * nodes; any other mode waits for paintDeferred.
     */
    public void paintMain(Graphics g, ViewSettings info) {
        Link2.initStrokes((Graphics2D) g, info);
        // Drops last frame's deferred links before collecting this frame's.
        deferredLinks.setSize(0);
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if (connection == null) {
                continue;
            }
            if (connection.getStyle().getMode() == 0) {
                connection.paint(g.getClipBounds(), info, this);
            } else {
                deferredLinks.addElement(connection);
            }
        }
        Link2.drawAll((Graphics2D) g, info);
    }

    /**
     * With duplicate, each node is copied, so changes here do not reach the source collection;
     * without it, both collections hold the same node objects. Locking on nodes keeps other code
     * that locks it, such as layoutNodes, from seeing a half-filled list.
     */
    public void setNodes(NodeCollection list, boolean duplicate) {
        synchronized (nodes) {
            nodes.clear();
            int h = list.size();
            for (int j = 0; j < h; j++) {
                TopicNode node = list.getNode(j);
                if (duplicate) {
                    TopicNode copy = new TopicNode();
                    copy.copyFrom(node);
                    nodes.addNode(copy);
                } else {
                    nodes.addNode(node);
                }
            }
        }
    }

    public TopicNode getNode(int n) {
        return nodes.getNode(n);
    }

    public NodeCollection getNodeList() {
        return nodes;
    }

    public void addLink(Link2 connection) {
        links.addElement(connection);
    }

    /**
     * Gives null instead of throwing for an index at or past the end.
     */
    public Link2 getLinkAt(int index) {
        Link2 connection = null;
        if (index < links.size()) {
            connection = (Link2) links.elementAt(index);
        }
        return connection;
    }

    /**
     * Rebuilds every link between laid out nodes from the thought graph, looking at neighbour
     * kinds 1, 2 and 3 of each node. A pair is skipped on the pass where the neighbour is the
     * link's source, so a link seen from both ends is added once. Neighbours not laid out here get
     * no link. Needs thoughtGraph set.
     */
    public synchronized void rebuildLinks(ViewSettings info) {
        links.setSize(0);
        int outerLimit = nodes.size();
        int linkCount = 0;
        for (int i = 0; i < outerLimit; i++) {
            Node2 fromId = nodes.getIdAt(i);
            if (fromId == null) {
                continue;
            }
            Set linkSet = thoughtGraph.getLinks(fromId, 1);
            linkSet.addAll(thoughtGraph.getLinks(fromId, 2));
            linkSet.addAll(thoughtGraph.getLinks(fromId, 3));
            Iterator it = linkSet.iterator();
            while (it.hasNext()) {
                Node2 id2 = (Node2) it.next();
                com.evnorex.model.Link2 lnk = thoughtGraph.getLink(fromId, id2);
                if (lnk == null) {
                    continue;
                }
                if (id2.equals(lnk.getSource())) {
                    continue;
                }
                if (!nodes.containsId(id2)) {
                    continue;
                }
                byte kind = lnk.kindFor(fromId);
                int fromIndex = 0;
                int toIndex = 0;
                // The link kind picks the anchor slots: 1 goes from slot 0 to 1, 2 from 1 to 0, 3
                // from 2 to 2, and any other kind from 0 to 0.
                switch (kind) {
                    case 1:
                        fromIndex = 0;
                        toIndex = 1;
                        break;
                    case 2:
                        fromIndex = 1;
                        toIndex = 0;
                        break;
                    case 3:
                        fromIndex = 2;
                        toIndex = 2;
                        break;
                    default:
                        break;
                }
                // The Link2 is made before init so the node list style made by createNodeList can
                // be bound to it.
                Link2 connection = new Link2();
                connection.init(nodes.getNode(i), nodes.getNodeById(id2), lnk,
                        kind, 0, fromIndex, toIndex, linkCount, createNodeList(
                                connection, info));
                addLink(connection);
                linkCount++;
            }
        }
        // links was emptied at the start and got linkCount entries, so this leaves the size
        // unchanged.
        links.setSize(linkCount);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public void addNode(TopicNode node) {
        nodes.addNode(node);
    }

    /**
     * Wraps the single changed node in a new collection and sends flag value 354 through
     * reportNodes, and only when a notifier is set.
     */
    public synchronized void notifyNodeChange(ViewSettings info, TopicNode changedNode) {
        if (notifier != null && changedNode != null) {
            NodeCollection changedList = new NodeCollection();
            changedList.addNode(changedNode);
            reportNodes(info, changedList);
        }
    }

    /**
     * Has every node apply the colours of the given settings.
     */
    public void updateNodes(ViewSettings info) {
        int m = nodes.size();
        for (int j = 0; j < m; j++) {
            nodes.getNode(j).applyColors(info);
        }
    }

    public TopicNode findNode(Node2 id) {
        return nodes.getNodeById(id);
    }

    /** The active node: the one the layout centres (node 0); null while the layout is empty. */
    public TopicNode getActiveNode() {
        return nodes == null || nodes.size() == 0 ? null : nodes.getNode(0);
    }

    /** The data of the link between the active node and the node of the given id; null when they are not linked. */
    public com.evnorex.model.Link2 getEntry(Node2 id) {
        TopicNode active = getActiveNode();
        return active == null || thoughtGraph == null ? null : thoughtGraph.getLink(active.getTopicRef(), id);
    }

    public boolean containsNode(Node2 id) {
        return nodes.containsId(id);
    }

    /**
     * Returns what the collection's select reports; clearSelection passes null here.
     */
    public boolean selectNode(Node2 id) {
        return nodes.select(id);
    }

    /** Selects the node of the given id again (event 203) and has the board paint it. */
    public void restoreNode(Node2 id, BoardController board) {
        // The board repaints only when an id is given, the node is found and selected, and a board
        // is passed.
        if (id != null && selectNode(id) && board != null) {
            board.refresh();
        }
    }

    /**
     * Content extents widened by 15 pixels left and right and 5 pixels top and bottom. Nodes
     * spanning x 100 to 300 and y 50 to 150 give the rectangle 85, 45, 230 by 110. Needs at least
     * one node.
     */
    public Rectangle getContentBounds() {
        Rectangle cb = new Rectangle();
        int boxXOffset = 15;
        int boxYOffset = 5;
        computeNodeExtents();
        cb.setLocation(minLeft - boxXOffset, minTop - boxYOffset);
        cb.setSize((maxRight - minLeft) + (boxXOffset * 2), (maxBottom - minTop)
                + (boxYOffset * 2));
        return cb;
    }

    /**
     * Scratch results of computeNodeExtents, read right after by getContentBounds and
     * clampToBounds.
     */
    private int minLeft, maxRight, minTop, maxBottom;

    /**
     * Seeds the extents from node 0, so it needs a non-empty layout. The loop starts at 0 again,
     * which only compares node 0 with itself.
     */
    private void computeNodeExtents() {
        TopicNode node = nodes.getNode(0);
        minLeft = node.getLeft();
        maxRight = node.getRight();
        minTop = node.getTop();
        maxBottom = node.getBottom();
        for (int j = 0; j < nodes.size(); j++) {
            node = nodes.getNode(j);
            maxRight = maxRight < node.getRight() ? node.getRight() : maxRight;
            minLeft = minLeft > node.getLeft() ? node.getLeft() : minLeft;
            maxBottom = maxBottom < node.getBottom() ? node.getBottom() : maxBottom;
            minTop = minTop > node.getTop() ? node.getTop() : minTop;
        }
    }

    // Scans layer by layer, topmost node first, until every node has been tested.
    public TopicNode findNodeAt(int mx, int my, ViewSettings info) {
        // paintLayers paints detail levels from the highest down to 0 and, within a level, in
        // index order. Scanning level 0 first and the highest index first therefore tests the node
        // drawn on top first. levelMatches counts nodes tested over all levels, so the search
        // stops with null once each of the h nodes has missed.
        int levelMatches = 0;
        for (int level = 0; level <= Integer.MAX_VALUE; level++) {
            int h = nodes.size();
            if (h == 0) {
                return null;
            }
            for (int j = h - 1; j > NOT_FOUND; j--) {
                TopicNode cur = nodes.getNode(j);
                if (cur.detail == level) {
                    if (cur != null && cur.hitTest(mx, my, info)) {
                        return cur;
                    }
                    if (++levelMatches >= h) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Empties the collection through reset, unlike resetNodeState, which uses clear.
     */
    public void clearNodes() {
        nodes.reset();
    }

    public void removeNode(TopicNode del_node) {
        nodes.removeNode(del_node);
    }

    /**
     * Removes the first link joining the two nodes in either direction whose ends also match the
     * nodes' kinds. The index is counted by hand for removeElementAt, and the break stops the
     * enumeration right after the removal.
     */
    public void removeLink(TopicNode fromNode, TopicNode toNode) {
        int index = 0;
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if ((connection.getFrom().equals(fromNode)
                    && (connection.getFrom().getKind() == fromNode.getKind())
                    && connection.getTo().equals(toNode) && (connection.getTo()
                    .getKind() == toNode.getKind()))
                    || (connection.getFrom().equals(toNode)
                            && (connection.getFrom().getKind() == toNode.getKind())
                            && connection.getTo().equals(fromNode) && (connection
                            .getTo().getKind() == fromNode.getKind()))) {
                links.removeElementAt(index);
                break;
            }
            index++;
        }
    }

    public Link2 findLinkAt(ViewSettings info, int mx, int my) {
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if (connection != null && connection.hitTest(info, mx, my) != null) {
                pinLinkEnds(info, mx, my, connection);
                return connection;
            }
        }
        clearDragState();
        return null;
    }

    /**
     * Uses the same match as removeLink: either direction, with kinds equal at both ends.
     */
    public boolean hasLink(TopicNode fromNode, TopicNode toNode) {
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if ((connection.getFrom().equals(fromNode)
                    && (connection.getFrom().getKind() == fromNode.getKind())
                    && connection.getTo().equals(toNode) && (connection.getTo()
                    .getKind() == toNode.getKind()))
                    || (connection.getFrom().equals(toNode)
                            && (connection.getFrom().getKind() == toNode.getKind())
                            && connection.getTo().equals(fromNode) && (connection
                            .getTo().getKind() == fromNode.getKind()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the first link that removeLink would remove, or null.
     */
    public Link2 findLink(TopicNode fromNode, TopicNode toNode) {
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if ((connection.getFrom().equals(fromNode)
                    && (connection.getFrom().getKind() == fromNode.getKind())
                    && connection.getTo().equals(toNode) && (connection.getTo()
                    .getKind() == toNode.getKind()))
                    || (connection.getFrom().equals(toNode)
                            && (connection.getFrom().getKind() == toNode.getKind())
                            && connection.getTo().equals(fromNode) && (connection
                            .getTo().getKind() == fromNode.getKind()))) {
                return connection;
            }
        }
        return null;
    }

    /**
     * Unlike hasLink, ignores node kinds and only checks which nodes are at the ends. The minimum
     * argument is not read, so one link is enough.
     */
    public boolean linksBetween(TopicNode nodeA, TopicNode nodeB,
            int minimum) {
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if ((connection.getFrom().equals(nodeA) && connection.getTo()
                    .equals(nodeB))
                    || (connection.getFrom().equals(nodeB) && connection.getTo()
                            .equals(nodeA))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A view-only board refuses. activeEnd 3 always allows. activeEnd 2 checks the to end and 1
     * the from end: the drag is refused when that end's topic is a parent of the selected thought.
     * No selection, or any other activeEnd value, refuses.
     */
    public boolean canDragLink(Link2 connection) {
        if (mode.getState() == BoardController.VIEW_ONLY) {
            return false;
        }
        if (connection.activeEnd == 3) {
            return true;
        }
        TopicNode end = null;
        if (connection.activeEnd == 2) {
            end = connection.toNode;
        } else if (connection.activeEnd == 1) {
            end = connection.fromNode;
        }
        if (end != null && getSelectedThought() != null) {
            if (end != null && getSelectedThought().getParents().contains(end.getTopicRef())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Highest detail level of any node, which is where paintLayers starts; 0 for an empty layout.
     */
    protected int maxLayer() {
        int lm = 0;
        int h = nodes.size();
        for (int i = 0; i < h; i++) {
            TopicNode node = nodes.getNode(i);
            int level = node.detail;
            if (level > lm) {
                lm = level;
            }
        }
        return lm;
    }

    /**
     * True when the node of id sits in the index range of the slot's section: children [1,
     * endIndex0), since index 0 is the centre node, then [endIndex0, endIndex1), [endIndex1,
     * endIndex2) and [endIndex2, endIndex3). With endIndex0 5, a node at index 3 is in slot 0 and
     * one at 5 is not. Unknown slots and absent ids give false.
     */
    public boolean hasSlotFor(int slot, Node2 id) {
        boolean isUnique = false;
        int index1 = NO_INDEX;
        int index2 = NO_INDEX;
        switch (slot) {
            case FIRST_SLOT:
                index1 = 1;
                index2 = endIndex0;
                break;
            case SECOND_SLOT:
                index1 = endIndex0;
                index2 = endIndex1;
                break;
            case TWO_SLOT:
                index1 = endIndex1;
                index2 = endIndex2;
                break;
            case THIRD_SLOT:
                index1 = endIndex2;
                index2 = endIndex3;
                break;
            default:
                break;
        }
        if (index1 == NO_INDEX || index2 == NO_INDEX) {
            return isUnique;
        }
        int nodeIndex = nodes.indexOfId(id);
        if (nodeIndex < index1 || nodeIndex >= index2) {
            return false;
        }
        return true;
    }

    /**
     * The number of nodes in the parents section.
     */
    public int countRows() {
        return endIndex2 - endIndex1;
    }

    /**
     * Removes the nodes in newList from the collection; nothing is added.
     */
    public void setNodeList(Vector newList) {
        nodes.removeNodes(newList);
    }

    /**
     * The column cap for each section, passed to computeRowsPerPage: children read settings value
     * 2, parents allow 2, jumps and siblings allow 1, other slots 0.
     */
    public int slotValue(int slot, ViewSettings info) {
        switch (slot) {
            case FIRST_SLOT:
                return info.getValue(2);
            case SECOND_SLOT:
                return 1;
            case TWO_SLOT:
                return 2;
            case THIRD_SLOT:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Tests the seven regions in a fixed order and the first containing one wins. The numbers
     * match getBoundsByIndex, and 7 means no region. Needs every rectangle non-null, which the
     * constructor ensures.
     */
    public int hitTestRegion(int mx, int my) {
        int region = -1;
        if (canvasBounds.contains(mx, my)) {
            region = 0;
        } else if (leftBounds.contains(mx, my)) {
            region = 1;
        } else if (topBounds.contains(mx, my)) {
            region = 2;
        } else if (rightBounds.contains(mx, my)) {
            region = 3;
        } else if (centerBounds.contains(mx, my)) {
            region = 4;
        } else if (iconBounds.contains(mx, my)) {
            region = 5;
        } else if (linkBounds.contains(mx, my)) {
            region = 6;
        } else {
            region = 7;
        }
        return region;
    }

    protected int indexOfNode(Node2 id) {
        return nodes.indexOfId(id);
    }

    public boolean containsNodeId(Node2 id) {
        return indexOfNode(id) != NOT_FOUND;
    }

    public boolean canRemove(int slot, int index, boolean removed) {
        return false;
    }

    /**
     * Returns how many ids in list are not yet laid out, which is what layoutSection can still
     * place. When slot equals 1 or-ed with mode (the children call), nothing is checked and the
     * full size comes back. In mode 0, five jumps of which two are already nodes give 3.
     */
    protected int countHidden(Vector list, int slot, int mode) {
        int count = 0;
        if (slot != (ONE_KIND | mode)) {
            Enumeration e = list.elements();
            while (e.hasMoreElements()) {
                Node2 id = (Node2) e.nextElement();
                if (containsNodeId(id)) {
                    count++;
                }
            }
        }
        return list.size() - count;
    }

    public boolean isDirty() {
        return needsRepaint;
    }

    public boolean acceptsDrop(ViewSettings settings, Node2 id,
            ZoneMap zone_map, int slot) {
        return false;
    }

    /**
     * Despite the name, this works out a column count. Items per column is the slot height divided
     * by the row height, at least 1. The column count rounds up and gets one extra column when it
     * is odd and option 3 is off, or when it is exactly 1, then it is capped. Height 100, row 20,
     * 12 items: 5 per column, 3 columns, bumped to 4, cap 2 gives 2. No items gives 0.
     */
    protected int computeRowsPerPage(ViewSettings info, Rectangle slot, int maximumRows, int minimumHeight, int itemCount) {
        if (itemCount == 0) {
            return 0;
        }
        int perColumn = 1;
        perColumn = slot.height / minimumHeight;
        if (perColumn < 1) {
            perColumn = 1;
        }
        int columns = (itemCount + perColumn - 1) / perColumn;
        // && binds tighter than ||, so a single column is always widened to two, whatever option 3
        // says.
        if (!info.isOptionSet(3) && columns % 2 != 0 || columns == 1) {
            columns++;
        }
        if (columns > maximumRows) {
            columns = maximumRows;
        }
        return columns;
    }

    /**
     * Rows per column: as many as fit in the height, at least 1, but no more than needed to spread
     * the items over the columns. layoutNodes passes the item count as rows. Height 100, row 20,
     * 12 items in 2 columns: 5 fit and 1 + 11 / 2 = 6 are needed, so 5.
     */
    protected int computeColumns(Rectangle slot, int minimumHeight, int rows, int columns) {
        if (rows == 0 || columns == 0) {
            return 0;
        }
        int result = 1;
        result = slot.height / minimumHeight;
        if (result < 1) {
            result = 1;
        }
        int max = 1 + (rows - 1) / columns;
        if (max < result) {
            result = max;
        }
        return result;
    }

    /**
     * The highest first-item index for the section, 0 when everything fits. For multi-column
     * sections other than slots 1 and 3, the overflow is padded to a full column so pages start on
     * a column boundary. 12 items in 2 columns of 5 overflow by 2, and 12 % 5 = 2 pads 3, giving
     * 5. Slots 1 and 3 and single columns give just the overflow.
     */
    protected int computeOverflow(int slot, int itemCount, int columns, int rows) {
        int excess = 0;
        int remainder = 0;
        if (itemCount != 0 && rows != 0 && (itemCount > (rows * columns))) {
            if (slot != 1 && slot != 3 && columns != 1) {
                int pad = 0;
                if ((remainder = itemCount % rows) != 0) {
                    pad = rows - remainder;
                }
                excess = (itemCount - (rows * columns)) + pad;
            } else {
                excess = itemCount - (rows * columns);
            }
        }
        return excess;
    }

    public ImageMessage getMessageBuffer() {
        return messageBuffer;
    }

    /**
     * Derives the four section rectangles from the main panels. Each gives up one line of the
     * third font size for a heading, plus margin at the top when option 10 is on. The side panels
     * also lose a third of margin at the bottom when option 15 is on. Children sit at the top of
     * the canvas, parents below the heading in the top panel, jumps narrowed from the right,
     * siblings narrowed from the left.
     */
    protected void layoutPanels(int centerX, int centerY, int left, int top, int width, int height, int margin, ViewSettings info) {
        int vMargin1 = 0;
        if (info.isOptionSet(15)) {
            vMargin1 = margin / 3;
        }
        int topAdjust = 0;
        if (info.isOptionSet(10)) {
            topAdjust = margin;
        }
        int lineHeight = info.getThirdFontSize();
        pageBounds.setBounds(canvasBounds.x, canvasBounds.y, canvasBounds.width,
                canvasBounds.height - lineHeight - topAdjust);
        lowerBounds.setBounds(topBounds.x, (topBounds.y + topAdjust)
                + lineHeight, topBounds.width, topBounds.height - lineHeight
                - topAdjust);
        bottomBounds.setBounds(leftBounds.x, leftBounds.y
                + topAdjust, leftBounds.width - lineHeight, leftBounds.height
                - topAdjust - vMargin1);
        trailingBounds.setBounds(rightBounds.x + lineHeight, rightBounds.y
                + topAdjust, rightBounds.width - lineHeight, rightBounds.height
                - topAdjust - vMargin1);
    }

    /**
     * Adds up to rows times columns nodes from refList, skipping ids already laid out, starting at
     * item firstPage, filled column by column. It returns the new end index of the node list. An
     * empty list or a zero item count zeroes the slot rectangle and adds nothing. mode 16 gives
     * node kind 2 instead of 1.
     */
    protected int layoutSection(ViewSettings info, Vector refList, int mode, Rectangle slot, int maximumRows, int listIndex, int minimumHeight, int index2, int minimumWidth, boolean expanded, boolean dropdown, int bias, int firstPage, int itemCount, int columns, int rows) {
        int nodeKind = 1;
        if (mode == 16) {
            nodeKind = 2;
        }
        if (refList.size() == 0) {
            slot.setBounds(ZERO_OFFSET, ZERO_OFFSET, ZERO_OFFSET, ZERO_OFFSET);
            return listIndex;
        }
        if (itemCount == 0) {
            slot.setBounds(ZERO_OFFSET, ZERO_OFFSET, ZERO_OFFSET, ZERO_OFFSET);
            return listIndex;
        }
        // Column width. columns is non-zero here, because computeRowsPerPage returns at least 1
        // for a non-zero item count when the cap is at least 1.
        int iconSize = slot.width / columns;
        int firstIndex = listIndex;
        boolean collapsed = false;
        do {
            int iconSizeW = 0;
            int iconSizeH = 0;
            // Fewer items than columns: the row is centred and the column count shrinks to the
            // item count. Width 400 at x 0 with 4 columns gives 100 per column, so two items sit
            // at 150 and 250. Otherwise the two half-width terms cancel and the first column
            // centre is half a column in from the left.
            if (itemCount < columns) {
                iconSizeW = slot.x + slot.width / 2 - ((itemCount - 1) * iconSize / 2);
                columns = itemCount;
            } else {
                iconSizeW = slot.x + slot.width / 2 - slot.width / 2 + iconSize / 2;
            }
            int firstY = 0;
            // Expanded sections fill from the top. The others are aligned so their block of rows
            // ends at the slot bottom.
            if (expanded) {
                firstY = slot.y + minimumHeight / 2;
            } else {
                firstY = (slot.y + minimumHeight / 2) + slot.height - (rows * minimumHeight);
            }
            // A dropdown centres its block on bias, the centre y of the layout, as long as the
            // block still ends inside the slot.
            if (dropdown) {
                int childrenHeight = rows * minimumHeight;
                if (bias + childrenHeight / 2 <= slot.y + slot.height) {
                    firstY = (bias - childrenHeight / 2) + minimumHeight / 2;
                }
            }
            iconSizeH = firstY;
            // Sorts the caller's vector in place, so the item order that firstPage indexes does
            // not change between layouts.
            Collections.sort(refList);
            Vector filteredList = new Vector(refList.size());
            for (int j = 0; j < refList.size(); j++) {
                Node2 id = (Node2) refList.elementAt(j);
                // An id already on screen, such as the centre or an item of an earlier section, is
                // left out, so each thought appears once.
                if (!containsNodeId(id)) {
                    filteredList.add(id);
                }
            }
            int m = filteredList.size();
            int placed = 0;
            for (int i = firstPage; placed < (rows * columns) && i < m; i++) {
                Node2 curId = (Node2) filteredList.elementAt(i);
                Item thought = thoughtGraph.getNode(curId);
                // Ids the graph does not know are skipped without using a place.
                if (thought != null) {
                    TopicNode node = new TopicNode();
                    node.bindTo(info, thought, iconSizeW, iconSizeH, index2, minimumWidth, iconSize, nodeKind, this, createRenderer(thought, info));
                    addNode(node);
                    iconSizeH += minimumHeight;
                    // After every rows nodes, the next one starts a new column back at the first
                    // row.
                    if ((placed + 1) % rows == 0) {
                        iconSizeW += iconSize;
                        iconSizeH = firstY;
                    }
                    listIndex++;
                    placed++;
                }
            }
            collapsed = true;
            // A dropdown that starts above the panel is laid out again from the top.
            if ((firstIndex != listIndex) && info.isOptionSet(13) && dropdown
                    && (int) nodes.getNode(firstIndex).getY() < slot.y + (minimumHeight / 2)) {
                // Drops the nodes this pass added; the next pass, top aligned without dropdown,
                // always ends the loop.
                nodes.truncate(firstIndex);
                collapsed = false;
                dropdown = false;
                expanded = true;
                listIndex = firstIndex;
            }
        } while (!collapsed);
        return listIndex;
    }

    /**
     * Drops nulls and keeps one id per toString value, the last one seen. The list comes back in
     * Hashtable order, so callers sort it afterwards, as layoutNodes does.
     */
    protected void deduplicateInto(Vector list) {
        idMap.clear();
        Enumeration idEnum = list.elements();
        while (idEnum.hasMoreElements()) {
            Node2 id = (Node2) idEnum.nextElement();
            if (id == null) {
                continue;
            }
            idMap.put(id.toString(), id);
        }
        list.setSize(0);
        idEnum = idMap.elements();
        while (idEnum.hasMoreElements()) {
            Node2 id = (Node2) idEnum.nextElement();
            if (id == null) {
                continue;
            }
            list.addElement(id);
        }
    }

    /**
     * True for the children and siblings slots only.
     */
    public boolean isSpecialType(int type) {
        switch (type) {
            case FIRST_SLOT:
            case THIRD_SLOT:
                return true;
            default:
                return false;
        }
    }

    public void setNotifier(EventSink n) {
        notifier = n;
    }

    public void setEventSink(EventSink s) {
        eventSink = s;
    }

    public void setPersister(EventSink p, ViewSettings settings) {
        persister = p;
    }

    /**
     * Builds [slot, firstPage, itemCount, columns, rows] from that section's paging fields.
     * lookupSlot reads element 1. An unknown slot gives the slot followed by four nulls.
     */
    protected Vector buildSectionList(int slot) {
        Vector section = new Vector();
        Integer sec_type = new Integer(slot);
        Integer first_page = null;
        Integer num_items = null;
        Integer num_cols = null;
        Integer num_rows = null;
        switch (slot) {
            case FIRST_SLOT:
                first_page = new Integer(firstPage0);
                num_items = new Integer(itemCount0);
                num_cols = new Integer(columns0);
                num_rows = new Integer(rows0);
                break;
            case SECOND_SLOT:
                first_page = new Integer(firstPage1);
                num_items = new Integer(itemCount1);
                num_cols = new Integer(columns1);
                num_rows = new Integer(rows1);
                break;
            case TWO_SLOT:
                first_page = new Integer(firstPage2);
                num_items = new Integer(itemCount2);
                num_cols = new Integer(columns2);
                num_rows = new Integer(rows2);
                break;
            case THIRD_SLOT:
                first_page = new Integer(firstPage3);
                num_items = new Integer(itemCount3);
                num_cols = new Integer(columns3);
                num_rows = new Integer(rows3);
                break;
            default:
                break;
        }
        section.insertElementAt(sec_type, 0);
        section.insertElementAt(first_page, 1);
        section.insertElementAt(num_items, 2);
        section.insertElementAt(num_cols, 3);
        section.insertElementAt(num_rows, 4);
        return section;
    }

    public boolean isSelectableView() {
        return true;
    }

    /**
     * Drops the old entry for each of the four sections and appends fresh ones in order 0 to 3.
     * Entries of other types stay in front of them.
     */
    protected void rebuildSections() {
        removeEntryById(FIRST_SLOT, sectionLists);
        removeEntryById(SECOND_SLOT, sectionLists);
        removeEntryById(TWO_SLOT, sectionLists);
        removeEntryById(THIRD_SLOT, sectionLists);
        Vector s1 = buildSectionList(FIRST_SLOT);
        Vector s2 = buildSectionList(SECOND_SLOT);
        Vector s3 = buildSectionList(TWO_SLOT);
        Vector s4 = buildSectionList(THIRD_SLOT);
        sectionLists.addElement(s1);
        sectionLists.addElement(s2);
        sectionLists.addElement(s3);
        sectionLists.addElement(s4);
    }

    /**
     * The id of the first node of a section, or null. The node at the section's start index must
     * carry in its low four flag bits the kind layoutNodes gives that section: 1 children, 3
     * jumps, 2 parents, 4 siblings. An empty section starts at the next section's first node,
     * whose kind differs, so it gives null.
     */
    protected Node2 getFirstSectionId(int slot) {
        int index = -1;
        Node2 id = null;
        TopicNode node = null;
        int section = 0;
        switch (slot) {
            case 0:
                // The children begin at index 1, after the centre node, and exist only when there
                // is more than one node.
                if (nodes.size() > 1) {
                    index = 1;
                }
                section = 1;
                break;
            case 1:
                index = endIndex0;
                section = 3;
                break;
            case 2:
                index = endIndex1;
                section = 2;
                break;
            case 3:
                index = endIndex2;
                section = 4;
                break;
            default:
                break;
        }
        Item thought;
        if (index != -1 && (node = nodes.nodeAt(index)) != null && section == (node.flags & 0xf)
                && (thought = node.getTopic()) != null) {
            id = thought.getId();
        }
        return id;
    }

    /**
     * Copies the elements into this layout's own vector under its lock; the Link2 objects
     * themselves are shared with the source.
     */
    protected void setLinks(Vector list) {
        synchronized (links) {
            links.removeAllElements();
            Enumeration e = list.elements();
            while (e.hasMoreElements()) {
                Link2 s = (Link2) e.nextElement();
                links.addElement(s);
            }
        }
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Clears each node's target state and returns the nodes whose flags have bit 0x80 set;
     * relayoutNodes removes exactly those.
     */
    protected Vector collectVisibleNodes() {
        Vector hiddenNodes = new Vector();
        int h = nodes.size();
        for (int j = ZERO_OFFSET; j < h; j++) {
            TopicNode node = nodes.getNode(j);
            double[] info2 = node.getTargetState();
            node.clearState(info2);
            if ((node.flags & 0x80) == 128) {
                hiddenNodes.add(node);
            }
        }
        return hiddenNodes;
    }

    public Vector getSectionLists() {
        return sectionLists;
    }

    /** The ids of the nodes that collectVisibleNodes finds flagged 0x80. */
    protected Vector collectStaleNodes() {
        Vector ids = new Vector();
        Vector stale = collectVisibleNodes();
        for (int j = 0; j < stale.size(); j++) {
            ids.add(((TopicNode) stale.get(j)).getTopicRef());
        }
        return ids;
    }

    /** Takes nodes or their ids. */
    protected void removeNodes(Vector stale) {
        for (int j = 0; j < stale.size(); j++) {
            // Anything that is not a TopicNode must be a Node2, or the cast throws.
            Object entry = stale.get(j);
            if (entry instanceof TopicNode) {
                nodes.removeNode((TopicNode) entry);
            } else {
                nodes.removeId((Node2) entry);
            }
        }
    }

    public boolean removeById(Node2 id) {
        return nodes.removeId(id);
    }

    /** Fills the relation table of the nodes; this layout needs none. */
    public void updateRelations() {
    }

    /** Acts on a button of the hovered node; false when none is at x, y. */
    public boolean handleButton(int x, int y, boolean apply) {
        return false;
    }

    public boolean collapseToSelection(ViewSettings settings) {
        return false;
    }

    /** Lays out the neighbours of the node of id; false when nothing changed. */
    public boolean expandAround(ViewSettings settings, Node2 id, ZoneMap zones, int index) {
        return false;
    }

    /** Adds or takes away the nodes around id; false when nothing changed. */
    public boolean collapseNode(ViewSettings settings, Node2 id) {
        return false;
    }

    /**
     * Ends an animation: drops the nodes flagged 0x80, rebuilds the links for the nodes left and
     * sets animFrame to 0, which isIdle and advanceAnimation read as no animation.
     */
    protected void relayoutNodes(ViewSettings info) {
        Vector hiddenNodes = collectVisibleNodes();
        nodes.removeNodes(hiddenNodes);
        rebuildLinks(info);
        animFrame = 0;
    }

    /**
     * Sends flag value 202 with the given list to the event sink when one is set.
     */
    protected void notifyListChanged(Vector list) {
        if (eventSink != null) {
            messageBuffer.setFlags((short) 202);
            messageBuffer.setChildren(list);
            messageBuffer.setPaint(this);
            eventSink.handlePacket(messageBuffer);
        }
    }

    /**
     * Fills the canvas, left, top, right and centre regions in distinct colours, later ones over
     * earlier ones where they meet.
     */
    private void paintBounds(Graphics g) {
        g.setColor(Color.gray);
        g.fillRect(canvasBounds.x, canvasBounds.y, canvasBounds.width,
                canvasBounds.height);
        g.setColor(Color.cyan);
        g.fillRect(leftBounds.x, leftBounds.y, leftBounds.width,
                leftBounds.height);
        g.setColor(Color.magenta);
        g.fillRect(topBounds.x, topBounds.y, topBounds.width, topBounds.height);
        g.setColor(Color.yellow);
        g.fillRect(rightBounds.x, rightBounds.y, rightBounds.width,
                rightBounds.height);
        g.setColor(Color.green);
        g.fillRect(centerBounds.x, centerBounds.y, centerBounds.width,
                centerBounds.height);
    }

    public Item getSelectedThought() {
        Item selectedThought2 = null;
        TopicNode selNode = getSelectedNode();
        if (selNode != null) {
            selectedThought2 = selNode.getTopic();
        }
        return selectedThought2;
    }

    /**
     * Paints detail levels from the highest down to 0, so level 0 ends on top. Each level has
     * three passes: bodies, then overlays, then decorations when needDetail is false. needDetail
     * chooses between highlighting and non-highlighting nodes. The dragged node and the ends of a
     * dragged link are held back and painted last. centerNodes2 is not emptied between levels, so
     * they are painted again after each lower level and stay on top.
     */
    public void paintLayers(Graphics g, ViewSettings info, boolean needDetail) {
        NodeCollection centerNodes2 = new NodeCollection();
        needsRepaint = false;
        hasOverlay = false;
        int layerMax = maxLayer();
        for (int layer = layerMax; layer >= 0; layer--) {
            int h = nodes.size();
            for (int j = 0; j < h; j++) {
                TopicNode node = nodes.getNode(j);
                if (node.detail == layer) {
                    boolean drawNow = true;
                    if (info.draggedNode != null && node.equals(info.draggedNode)) {
                        centerNodes2.addNode(node);
                        drawNow = false;
                    }
                    // Nodes whose highlighting does not match needDetail are left for the other
                    // paintAll call.
                    if (node.isHighlighting() != needDetail) {
                        drawNow = false;
                    }
                    if (drawNow) {
                        // Off-panel ends of a picked link are drawn at their pinned positions;
                        // their real positions are not painted.
                        if (node.equals(startNode)) {
                            paintNodeCopy(g, info, node, startOffset);
                        } else if (node.equals(endNode)) {
                            paintNodeCopy(g, info, node, endOffset);
                        } else {
                            node.paintWithMap(g, info, this);
                        }
                    }
                    // Collected for every node of the level, painted or not, so isDirty and the
                    // overlay rule below see the whole level.
                    needsRepaint |= node.isHighlighting();
                    hasOverlay |= node.isFading();
                }
            }
            for (int j = 0; j < h; j++) {
                TopicNode node = nodes.getNode(j);
                if (node.isHighlighting() != needDetail) {
                    continue;
                }
                if (node.detail == layer) {
                    boolean drawNow = true;
                    if (info.draggedNode != null && node.equals(info.draggedNode)) {
                        if (!centerNodes2.containsId(node.getTopicRef())) {
                            centerNodes2.addNode(node);
                        }
                        drawNow = false;
                    }
                    if (drawNow) {
                        if (node.equals(startNode)) {
                            paintNodeAt(g, info, node, startOffset);
                        } else if (node.equals(endNode)) {
                            paintNodeAt(g, info, node, endOffset);
                        } else {
                            node.paintOverlay(g, info, this);
                        }
                    }
                }
            }
            if (!needDetail) {
                for (int j = 0; j < h; j++) {
                    TopicNode node = nodes.getNode(j);
                    if (node.detail == layer) {
                        boolean drawNow = true;
                        if ((info.draggedNode != null) && node.equals(info.draggedNode)) {
                            if (!centerNodes2.containsId(node.getTopicRef())) {
                                centerNodes2.addNode(node);
                            }
                            drawNow = false;
                        }
                        if (drawNow) {
                            node.paintDecoration(g, info);
                        }
                    }
                }
                if (info.draggedLink != null) {
                    TopicNode node = info.draggedLink.getFrom();
                    if (!centerNodes2.containsId(node.getTopicRef())) {
                        centerNodes2.addNode(node);
                    }
                    node = info.draggedLink.getTo();
                    if (!centerNodes2.containsId(node.getTopicRef())) {
                        centerNodes2.addNode(node);
                    }
                }
                for (int j = 0; j < centerNodes2.size(); j++) {
                    TopicNode node = centerNodes2.getNode(j);
                    if (node != null) {
                        node.paintWithMap(g, info, this);
                        // Overlays of held-back nodes are left off while any node fades or a link
                        // is being dragged.
                        if (!hasOverlay && info.draggedLink == null) {
                            node.paintOverlay(g, info, this);
                        }
                        node.paintDecoration(g, info);
                    }
                }
            }
        }
    }

    /**
     * Splits the area into panels around centerY. A band of nodeHeight times scale above and below
     * centerY stays free for the centre. The top panel is the middle half from the top down to
     * that band, at least nodeHeight tall. Area 0 to 600, centerY 300 and nodeHeight 20 give a 60
     * band, a top panel 240 tall and a canvas from 360, 240 tall.
     */
    protected void positionBounds(Item thought, int centerX, int centerY, int left, int top, int width, int height,
            int nodeHeight, ViewSettings info, boolean noChildren, boolean noSiblings) {
        double aspect = scale;
        int dh2 = (int) (nodeHeight * aspect);
        int top_height = 0;
        int bottom_height = 0;
        top_height = centerY - dh2 - top;
        if (top_height < nodeHeight) {
            top_height = nodeHeight;
        }
        int half_width = width / 2;
        topBounds.setBounds(left + (width / 4), top, half_width, top_height);
        bottom_height = height - (centerY + dh2 - top);
        if (bottom_height < nodeHeight) {
            bottom_height = nodeHeight;
        }
        // With option 13 and no children, the canvas takes only the middle half at the bottom and
        // the side panels run the full height; otherwise the canvas spans the width and the sides
        // stop where it starts.
        if (info.isOptionSet(13) && noChildren) {
            canvasBounds.setBounds(left + (width / 4), centerY + dh2, width / 2,
                    bottom_height);
            rightBounds.setBounds(left + width - (width / 4), top, width / 4, height);
            leftBounds.setBounds(left, top, width / 4, height);
        } else {
            canvasBounds.setBounds(left, centerY + dh2, width, bottom_height);
            int panel_height = canvasBounds.y - top;
            int panel_height2 = canvasBounds.y - top;
            leftBounds.setBounds(left, top, width / 4, panel_height);
            rightBounds.setBounds(left + width - (width / 4), top, width / 4,
                    panel_height2);
        }
        int node_x = topBounds.x;
        int node_y = top + topBounds.height;
        int node_width = width / 2;
        int node_height = canvasBounds.y - (topBounds.y + topBounds.height);
        // The centre rectangle is only updated for the graph's current thought; for any other
        // thought it keeps its old bounds.
        if (thought.getId().equals(thoughtGraph.getCurrentThought())) {
            centerBounds.setBounds(node_x, node_y, node_width, node_height);
        }
        iconBounds.setBounds(info.getPanelBounds(2).x, info
                .getPanelBounds(2).y, info.getPanelBounds(2).width,
                info.getPanelBounds(2).height);
        linkBounds.setBounds(info.getPanelBounds(3).x, info
                .getPanelBounds(3).y, info.getPanelBounds(3).width,
                info.getPanelBounds(3).height);
    }

    // True when a square of half-size hotSpot around the point crosses the ring around the current thought.
    public boolean isInHotZone(ViewSettings settings, int mx, int my, int hotSpot) {
        if (thoughtGraph == null) {
            return false;
        }
        // The ring radius is 1.6 times the font size. Font 20 gives 32. A point 30 to the right of
        // the centre with hotSpot 5 gives 25 squared = 625 under 1024 and 35 squared = 1225 over
        // it, so it is in the zone.
        int rc = (int) (settings.getFontSize() * 1.6);
        TopicNode sel_node = findNode(thoughtGraph.getCurrentThought());
        if (sel_node == null) {
            return false;
        }
        int zn_xc = (int) (sel_node.getX());
        int zn_yc = (int) (sel_node.getY());
        int x1 = Math.abs(mx - zn_xc) - hotSpot;
        int x2 = Math.abs(mx - zn_xc) + hotSpot;
        int y1 = Math.abs(my - zn_yc) - hotSpot;
        int y2 = Math.abs(my - zn_yc) + hotSpot;
        boolean in_circle = x1 * x1 + y1 * y1 < rc * rc;
        boolean out_circle = x2 * x2 + y2 * y2 > rc * rc;
        return in_circle && out_circle;
    }

    /**
     * Moves the five main panels; the section rectangles and the icon and link panels stay put.
     */
    protected void translateAll(int mx, int my) {
        canvasBounds.translate(mx, my);
        topBounds.translate(mx, my);
        leftBounds.translate(mx, my);
        rightBounds.translate(mx, my);
        centerBounds.translate(mx, my);
    }

    /**
     * Uses a new message rather than the shared buffer and sends flag value 151; needs the event
     * sink set.
     */
    public void sendRefreshMessage() {
        ImageMessage im = new ImageMessage(eventSink);
        im.setFlags((short) 151);
        eventSink.handlePacket(im);
    }

    public boolean canUndo(ViewSettings info) {
        return false;
    }

    /**
     * Same numbering as hitTestRegion, so a region number found there maps back to its rectangle;
     * other indices give null.
     */
    public Rectangle getBoundsByIndex(int index) {
        switch (index) {
            case 0:
                return canvasBounds;
            case 1:
                return leftBounds;
            case 2:
                return topBounds;
            case 3:
                return rightBounds;
            case 4:
                return centerBounds;
            case 5:
                return iconBounds;
            case 6:
                return linkBounds;
            default:
                return null;
        }
    }

    /**
     * Moves the node and every node with flag bit 0x10 by mx, my; a node that has the bit itself
     * moves twice. It then repeats the move in parentView, but only when that layout has no parent
     * of its own, which attachLayout ensures, so the forwarding stops after one step.
     */
    public void moveNodeTo(Node2 id, int mx, int my) {
        TopicNode node = nodes.getNodeById(id);
        if (node == null) {
            return;
        }
        node.translate(mx, my, 0.0);
        int h = nodes.size();
        for (int j = 0; j < h; j++) {
            node = nodes.getNode(j);
            if ((node.flags & 0x10) != 0) {
                node.translate(mx, my, 0.0);
            }
        }
        if (parentView != null) {
            if (parentView.parentView != null) {
                return;
            }
            parentView.moveNodeTo(id, mx, my);
        }
    }

    /**
     * Applies each node's animation state for this frame and advances animFrame while it is
     * non-zero. Reaching animDuration relays out and sets animFrame to 0. The result is true while
     * more frames are due and false on the last frame and when idle.
     */
    public synchronized boolean advanceAnimation(ViewSettings settings) {
        int m = nodes.size();
        for (int j = 0; j < m; j++) {
            TopicNode node = nodes.getNode(j);
            node.applyState();
            if (node.getTopicRef() != null
                    && node.getTopicRef().equals(selectedId) && animating
                    && animFrame < animDuration) {
                // Parabolic lift that peaks halfway through the animation.
                double xmid = (animDuration - 1) / 2.0d;
                double negDistSq = (animFrame - xmid) * (animFrame - xmid) * -1.0d;
                double xmidSq = xmid * xmid;
                double r = settings.getPanelBounds(1).width;
                double liftScale = r / xmidSq;
                int offset = (int) (((negDistSq + xmidSq) * liftScale) + 0.5d);
                node.liftOffset = offset;
                node.boxWidth = baseOffset + (offset * 64);
            } else if (node.getTopicRef() != null
                    && node.getTopicRef().equals(selectedId)) {
                // Once the animation is over, the selected node goes back to no lift and the old
                // centre width.
                node.liftOffset = 0d;
                node.boxWidth = baseOffset;
            } else {
                node.liftOffset = 0d;
            }
        }
        if (animFrame != 0) {
            animFrame++;
        }
        if (animFrame == animDuration) {
            relayoutNodes(settings);
        }
        return !(animFrame == animDuration || animFrame == 0);
    }

    public double getZoomThreshold() {
        return 0.65d;
    }

    public boolean isBusy() {
        return false;
    }

    public EventSink getPersister() {
        return persister;
    }

    public EventSink getEventSink() {
        return eventSink;
    }

    /** True while no layout animation runs (animFrame 0). */
    public boolean isIdle() {
        return animFrame == 0;
    }

    public boolean isEditable() {
        return true;
    }

    /** Whether the link between two nodes is drawn; every link is, unless a layout narrows it. */
    public boolean canDrawLink(Link2 link) {
        return true;
    }

    /** Whether selected nodes get the selection outline; only a multi-select layout does. */
    public boolean isEditableSelection() {
        return false;
    }

    /** Whether the nodes are laid out around the centre rather than in side sections. */
    public boolean isCentered() {
        return false;
    }

    public boolean hasScrollbar() {
        return false;
    }

    /** The controller whose board this layout lays out. */
    public void setController(BoardController controller) {
        mode = controller;
    }

    /**
     * Starts with empty collections, zero rectangles, no listeners and no animation. thoughtGraph
     * starts null; setThoughtGraph must be called before selectThought, rebuildLinks or
     * layoutSection, which read it without a null check.
     */
    public ThoughtLayout(BoardController main_controller) {
        leftBounds = new Rectangle(0, 0, 0, 0);
        topBounds = new Rectangle(0, 0, 0, 0);
        rightBounds = new Rectangle(0, 0, 0, 0);
        centerBounds = new Rectangle(0, 0, 0, 0);
        iconBounds = new Rectangle(0, 0, 0, 0);
        linkBounds = new Rectangle(0, 0, 0, 0);
        pageBounds = new Rectangle(0, 0, 0, 0);
        bottomBounds = new Rectangle(0, 0, 0, 0);
        lowerBounds = new Rectangle(0, 0, 0, 0);
        trailingBounds = new Rectangle(0, 0, 0, 0);
        nodes = new NodeCollection();
        links = new Vector();
        deferredLinks = new Vector();
        parentView = null;
        selectedId = null;
        fallbackId = null;
        eventSink = null;
        notifier = null;
        persister = null;
        sectionLists = new Vector();
        messageBuffer = new ImageMessage(this);
        idMap = new Hashtable();
        animFrame = 0;
        animDuration = 0;
        baseEdge = 0;
        baseOffset = 0;
        animating = false;
        needsRepaint = false;
        hasOverlay = false;
        thoughts = new Vector<>();
        thoughtGraph = null;
        image = null;
        dragLink = null;
        startNode = null;
        endNode = null;
        startOffset = new Point();
        endOffset = new Point();
        startPoint = new Point();
        maxRight = 0;
        maxBottom = 0;
        minLeft = 0;
        minTop = 0;
        mode = main_controller;
    }

    /**
     * Paints every link, whatever its style mode, in one pass between initStrokes and drawAll,
     * without putting any aside.
     */
    public void paintOverlays(Graphics g, ViewSettings info) {
        Link2.initStrokes((Graphics2D) g, info);
        Enumeration e = links.elements();
        while (e.hasMoreElements()) {
            Link2 connection = (Link2) e.nextElement();
            if (connection == null) {
                continue;
            }
            connection.paint(g.getClipBounds(), info, this);
        }
        Link2.drawAll((Graphics2D) g, info);
    }

    public Vector getLinks() {
        return links;
    }

    public EventSink getNotifier() {
        return notifier;
    }

    public boolean isSticky() {
        return false;
    }

    /**
     * Lays out a fresh layout around the given thought from index 0 in panel 1. Font 12 gives row
     * height 18. A null thought only clears fallbackId. layoutNodes turns any mode other than 16
     * into 0, so s gives mode 0 either way.
     */
    public synchronized void selectThought(ViewSettings info, Item selectedThought2, ZoneMap zonemap, int selected_type, boolean animation) {
        fallbackId = null;
        if (selectedThought2 == null) {
            return;
        }
        selectedId = selectedThought2.getId();
        Rectangle dest = info.getPanelBounds(1);
        Point topicCenter = info.getPanelLocation(1);
        int dw2 = info.getFontSize();
        int dh2 = dw2 + dw2 / 2;
        int s = 1;
        if (animation) {
            s = 0;
        }
        // getSelectedThought reads the node of the new selectedId in the current node list, before
        // it is rebuilt.
        Node2.init(createRenderer(getSelectedThought(), info), thoughtGraph);
        layoutNodes(info, selectedThought2, topicCenter.x, topicCenter.y, dest.x, dest.y, dest.width, dest.height, dh2, dw2, 0, s, zonemap, selected_type, animation, 1);
    }

    /**
     * Rebuilds the node list from startIndex. The centre node comes first, then the children,
     * jumps, parents and siblings sections, each paged by its stored first item. The endIndex
     * fields, paging fields, sectionLists and zoneMap entries are updated as it goes, and flag
     * value 209 goes to the event sink. A zero width or height only truncates the list.
     */
    protected void layoutNodes(ViewSettings info, Item thought, int centerX, int centerY, int left, int top,
            int width, int height, int rowHeight, int fontSize, int startIndex, int layoutMode, ZoneMap zoneMap,
            int selectedType, boolean animation, int level) {
        if (layoutMode != 16) {
            layoutMode = 0;
        }
        int listIndex = startIndex;
        int quarterWidth = width / 4;
        Vector refList = null;
        if ((refList = thought.getChildren()) != null) {
            Collections.sort(refList);
            // Children are counted with slot 1 or-ed with the mode, which countHidden treats as
            // the full list size.
            itemCount0 = countHidden(refList, 1 | layoutMode, layoutMode);
        }
        boolean noChildren = refList == null || itemCount0 == 0;
        boolean noSiblings = !info.isOptionSet(7) || !isEnabled(layoutMode);
        int margin = (int) (rowHeight * info.scaleFactor + 0.5);
        if (layoutMode == 16) {
            margin /= 2;
        }
        // While the settings are locked, the panel rectangles from the previous layout are kept,
        // except in mode 16.
        if (!info.locked || layoutMode == 16) {
            positionBounds(thought, centerX, centerY, left, top, width, height, margin, info, noChildren, noSiblings);
        }
        layoutPanels(centerX, centerY, left, top, width, height, margin, info);
        int nodeWidth = (int) (fontSize * 1.15 + 0.5);
        synchronized (nodes) {
            nodes.truncate(startIndex);
            thoughts.setSize(0);
            endIndex0 = 0;
            endIndex1 = 0;
            endIndex2 = 0;
            endIndex3 = 0;
            int focusIndex = -1;
            Node2 focusId = null;
            // The previous thought becomes the focus except for selection types 6 and 0. The first
            // section that lists it is paged to show it, and focusId is then cleared so no later
            // section moves.
            if (selectedType != 6 && selectedType != 0) {
                focusId = thoughtGraph.getPreviousThought();
            }
            if (width != 0 && height != 0 && thought != null) {
                // The centre sits in the middle of centerBounds with kind 6 or-ed with the mode
                // and half the layout width, unless the thought is already a node.
                if (!containsNodeId(thought.getId())) {
                    int kind = 6 | layoutMode;
                    TopicNode centerNode = new TopicNode();
                    centerNode.bindTo(info, thought, centerBounds.x + centerBounds.width / 2,
                            centerBounds.y + centerBounds.height / 2, kind, nodeWidth, quarterWidth * 2, 0, this,
                            createRenderer(thought, info));
                    if (info.getActiveThought() == null) {
                        info.setActiveThought(centerNode.getTopic());
                    }
                    addNode(centerNode);
                    listIndex++;
                }
                if (refList != null) {
                    columns0 = computeRowsPerPage(info, pageBounds, slotValue(0, info), rowHeight, itemCount0);
                    rows0 = computeColumns(pageBounds, rowHeight, itemCount0, columns0);
                    focusIndex = -1;
                    if (refList.size() > 0 && focusId != null) {
                        focusIndex = refList.indexOf(focusId);
                    }
                    firstPage0 = zoneMap.getInt(thought.getId(), 0);
                    if (focusIndex != -1) {
                        // Focus outside the window [firstPage, firstPage + columns times rows)
                        // moves the window to start at it. 12 children, 10 per page and focus 11
                        // give 11, which the clamp below turns into maxPage 5. Only the unclamped
                        // 11 is stored in zoneMap.
                        if (focusIndex < firstPage0 || focusIndex >= firstPage0 + columns0 * rows0) {
                            firstPage0 = focusIndex;
                            zoneMap.putInt(thought.getId(), 0, firstPage0);
                        }
                        focusId = null;
                    }
                    maxPage0 = computeOverflow(0, itemCount0, columns0, rows0);
                    if (firstPage0 > maxPage0) {
                        firstPage0 = maxPage0;
                    }
                    if (firstPage0 < 0) {
                        firstPage0 = 0;
                        zoneMap.putInt(thought.getId(), 0, firstPage0);
                    }
                    // Children fill pageBounds from the top, capped by settings value 2 columns,
                    // without dropdown.
                    listIndex = layoutSection(info, refList, layoutMode, pageBounds, info.getValue(2), listIndex,
                            rowHeight, 1 | layoutMode, fontSize, true, false, 0, firstPage0, itemCount0, columns0, rows0);
                    endIndex0 = listIndex;
                } else {
                    itemCount0 = 0;
                    columns0 = 0;
                    rows0 = 0;
                    firstPage0 = 0;
                }
                if ((refList = thought.getJumps()) != null) {
                    Collections.sort(refList);
                    itemCount1 = countHidden(refList, 3 | layoutMode, layoutMode);
                    columns1 = computeRowsPerPage(info, bottomBounds, slotValue(1, info), rowHeight, itemCount1);
                    rows1 = computeColumns(bottomBounds, rowHeight, itemCount1, columns1);
                    focusIndex = -1;
                    if (refList.size() > 0 && focusId != null) {
                        focusIndex = refList.indexOf(focusId);
                    }
                    firstPage1 = zoneMap.getInt(thought.getId(), 1);
                    if (focusIndex != -1) {
                        if (focusIndex < firstPage1 || focusIndex >= firstPage1 + columns1 * rows1) {
                            firstPage1 = focusIndex;
                            zoneMap.putInt(thought.getId(), 1, firstPage1);
                        }
                        focusId = null;
                    }
                    maxPage1 = computeOverflow(1, itemCount1, columns1, rows1);
                    if (firstPage1 > maxPage1) {
                        firstPage1 = maxPage1;
                    }
                    if (firstPage1 < 0) {
                        firstPage1 = 0;
                        zoneMap.putInt(thought.getId(), 1, firstPage1);
                    }
                    // Jumps fill bottomBounds at most one column wide, as a dropdown centred on
                    // centerY.
                    listIndex = layoutSection(info, refList, layoutMode, bottomBounds, 1, listIndex, rowHeight,
                            3 | layoutMode, fontSize, false, true, centerY, firstPage1, itemCount1, columns1, rows1);
                    endIndex1 = listIndex;
                } else {
                    // With no jumps, endIndex1 still moves to the current end, so the parents
                    // range starts at the right place.
                    endIndex1 = listIndex;
                    itemCount1 = 0;
                    columns1 = 0;
                    rows1 = 0;
                    firstPage1 = 0;
                }
                if ((refList = thought.getParents()) != null) {
                    Collections.sort(refList);
                    itemCount2 = countHidden(refList, 2 | layoutMode, layoutMode);
                    columns2 = computeRowsPerPage(info, lowerBounds, slotValue(2, info), rowHeight, itemCount2);
                    rows2 = computeColumns(lowerBounds, rowHeight, itemCount2, columns2);
                    focusIndex = -1;
                    if (refList.size() > 0 && focusId != null) {
                        focusIndex = refList.indexOf(focusId);
                    }
                    firstPage2 = zoneMap.getInt(thought.getId(), 2);
                    if (focusIndex != -1) {
                        if (focusIndex < firstPage2 || focusIndex >= firstPage2 + columns2 * rows2) {
                            firstPage2 = focusIndex;
                            zoneMap.putInt(thought.getId(), 2, firstPage2);
                        }
                        focusId = null;
                    }
                    maxPage2 = computeOverflow(2, itemCount2, columns2, rows2);
                    if (firstPage2 > maxPage2) {
                        firstPage2 = maxPage2;
                    }
                    if (firstPage2 < 0) {
                        firstPage2 = 0;
                        zoneMap.putInt(thought.getId(), 2, firstPage2);
                    }
                    // Parents fill lowerBounds in up to two columns, aligned to the bottom of the
                    // panel.
                    listIndex = layoutSection(info, refList, layoutMode, lowerBounds, 2, listIndex, rowHeight,
                            2 | layoutMode, fontSize, false, false, 0, firstPage2, itemCount2, columns2, rows2);
                    endIndex2 = listIndex;
                } else {
                    itemCount2 = 0;
                    columns2 = 0;
                    rows2 = 0;
                    firstPage2 = 0;
                }
                // The thoughts laid out in the parents section give the siblings.
                for (int j = endIndex1; j < endIndex2; j++) {
                    TopicNode node = nodes.getNode(j);
                    if (node != null) {
                        ((Vector) thoughts).addElement(node.getTopic());
                    }
                }
                if (!noSiblings) {
                    // Siblings are asked for with the parent thoughts just laid out, then
                    // deduplicated, sorted and counted.
                    if ((refList = thought.getSiblings((Vector<Item>) (Vector) thoughts)) != null) {
                        deduplicateInto(refList);
                        Collections.sort(refList);
                        itemCount3 = countHidden(refList, 4 | layoutMode, layoutMode);
                        columns3 = computeRowsPerPage(info, trailingBounds, slotValue(3, info), rowHeight, itemCount3);
                        rows3 = computeColumns(trailingBounds, rowHeight, itemCount3, columns3);
                        firstPage3 = zoneMap.getInt(thought.getId(), 3);
                        if (selectedType != 4) {
                            focusIndex = -1;
                            if (refList.size() > 0 && focusId != null) {
                                focusIndex = refList.indexOf(focusId);
                            }
                            if (focusIndex != -1) {
                                if (focusIndex < firstPage3 || focusIndex >= firstPage3 + columns3 * rows3) {
                                    firstPage3 = focusIndex;
                                    zoneMap.putInt(thought.getId(), 3, firstPage3);
                                }
                                focusId = null;
                            }
                        } else {
                            // Selection type 4 pages the siblings back to the item stored for this
                            // thought when the list still has it, else to the stored index; the
                            // result is written back.
                            if (refList.size() > 0 && zoneMap.getItem(thought.getId(), 3) != null) {
                                firstPage3 = refList.indexOf(zoneMap.getItem(thought.getId(), 3));
                            }
                            if (firstPage3 == -1) {
                                firstPage3 = zoneMap.getInt(thought.getId(), 3);
                            }
                            zoneMap.putInt(thought.getId(), 3, firstPage3);
                        }
                        maxPage3 = computeOverflow(3, itemCount3, columns3, rows3);
                        if (firstPage3 > maxPage3) {
                            firstPage3 = maxPage3;
                        }
                        if (firstPage3 < 0) {
                            firstPage3 = 0;
                            zoneMap.putInt(thought.getId(), 3, firstPage3);
                        }
                        listIndex = layoutSection(info, refList, layoutMode, trailingBounds, 1, listIndex, rowHeight,
                                4 | layoutMode, fontSize, false, true, centerY, firstPage3, itemCount3, columns3, rows3);
                        endIndex3 = listIndex;
                    } else {
                        itemCount3 = 0;
                        columns3 = 0;
                        rows3 = 0;
                        firstPage3 = 0;
                    }
                } else {
                    itemCount3 = 0;
                    columns3 = 0;
                    rows3 = 0;
                    firstPage3 = 0;
                }
                rebuildSections();
                // Anything past the last placed node is cut off.
                nodes.truncate(listIndex);
                // Stores the first id of each section, so a later layout of type 4 can find the
                // siblings page again.
                zoneMap.resetZone(thought.getId());
                zoneMap.putItem(thought.getId(), 0, getFirstSectionId(0));
                zoneMap.putItem(thought.getId(), 1, getFirstSectionId(1));
                zoneMap.putItem(thought.getId(), 2, getFirstSectionId(2));
                zoneMap.putItem(thought.getId(), 3, getFirstSectionId(3));
                if (eventSink != null) {
                    messageBuffer.setFlags((short) 209);
                    messageBuffer.setOwner(this);
                    messageBuffer.setPayload(sectionLists);
                    eventSink.handlePacket(messageBuffer);
                }
            }
        }
    }

    /**
     * True only when a selected node exists and reports target motion.
     */
    public boolean hasSelectedNode() {
        return getSelectedNode() != null ? getSelectedNode().hasTargetMotion()
                : false;
    }

    /**
     * The thoughts of the parents section after each layout, given to getSiblings. Raw casts let
     * Item objects be stored in this vector.
     */
    protected Vector<Thought> thoughts;

    /**
     * Copies the elements under the vector's lock. Each element must be an Item, or the cast
     * throws.
     */
    protected void replaceThoughts(Vector newThoughts) {
        synchronized (thoughts) {
            thoughts.removeAllElements();
            Enumeration e = newThoughts.elements();
            while (e.hasMoreElements()) {
                Item s = (Item) e.nextElement();
                ((Vector) thoughts).addElement(s);
            }
        }
    }

    public boolean isAnimatingFrame() {
        return animFrame != 0;
    }

    public BoardController getMode() {
        return mode;
    }

    /**
     * Makes the node the centre: its low flag bits become 6, as for the centre in layoutNodes, it
     * moves to index 0, its topic becomes selectedId, and every node's linkedTopic points at its
     * topic. A null node changes nothing.
     */
    public void setSelectedNode(TopicNode node) {
        if (node != null) {
            node.flags = (node.flags & ~0xF) | 6;
            nodes.removeNode(node);
            nodes.insertNode(0, node);
            selectedId = node.getTopicRef();
            for (int j = 0; j < nodes.size(); j++) {
                TopicNode n = nodes.getNode(j);
                if (n != null) {
                    n.linkedTopic = node.getTopic();
                }
            }
        }
    }

    /**
     * Null for an empty layout; otherwise whatever node carries selectedId.
     */
    public TopicNode getSelectedNode() {
        return nodes.size() == 0 ? null : findNode(selectedId);
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isVisibleLayout() {
        return true;
    }

    public boolean isInteractive() {
        return true;
    }

    public boolean isReachable(ViewSettings settings, Node2 id) {
        return false;
    }

    public boolean isVisibleItem(Node2 id) {
        return false;
    }

    public boolean isVisibleLink() {
        return true;
    }

    /**
     * True when the node's thought has a child, parent or jump that is not laid out here; false
     * for an unknown id or a node without a thought. Siblings are not checked.
     */
    public boolean isOutOfBounds(Node2 id) {
        TopicNode node = findNode(id);
        Item thought2 = null;
        if ((node != null) && (thought2 = node.getTopic()) != null) {
            if (anyHidden(thought2.getChildren())) {
                return true;
            }
            if (anyHidden(thought2.getParents())) {
                return true;
            }
            if (anyHidden(thought2.getJumps())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list has nothing missing; otherwise any id that is not a node makes it true.
     */
    private boolean anyHidden(Vector list) {
        if (list == null) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Node2 id = (Node2) it.next();
            if (!containsNodeId(id)) {
                return true;
            }
        }
        return false;
    }

    public Vector<Item> getThoughts() {
        return (Vector<Item>) (Vector) thoughts;
    }

    public void setThoughtGraph(NavigationController graph) {
        thoughtGraph = graph;
    }

    /**
     * Source of neighbours, links, the current and previous thoughts and items by id.
     */
    protected NavigationController thoughtGraph;

    public boolean hasOverlayFlag() {
        return hasOverlay;
    }

    /**
     * True only when the node exists and bit 0x80 of its flags is clear; an unknown id gives
     * false.
     */
    public boolean isNodeHidden(Node2 id) {
        TopicNode node = nodes.getNodeById(id);
        if (node == null) {
            return false;
        }
        if ((node.flags & 0x80) == 0) {
            return true;
        }
        return false;
    }

    public boolean allowsEditing() {
        return false;
    }

    public boolean isRaised() {
        return false;
    }

}
