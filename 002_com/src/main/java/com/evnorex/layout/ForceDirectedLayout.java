/*
 * Places an item and its relatives around a centre point: the item in the middle, child ids in
 * rows on one side of startY, parent ids in rows on the other side, and jump ids and the remaining
 * sibling ids in two columns. layoutFamily does all of this while holding the lock on nodes. It
 * sizes centerBounds through setNodeBounds and fills the per-level id lists through
 * collectRelatives. It then binds a TopicNode for each id that is not yet present, relaxes the
 * positions in computeNodeExtents and shifts the whole set with centerNodes.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.client.ids.NodeId;
import com.evnorex.model.Item;

import java.util.Random;
import java.util.Vector;

public final class ForceDirectedLayout extends ThoughtLayout
{
    private Random random = new Random();
    /**
     * Jump ids by level, allocated by collectRelatives with kind 3; layoutFamily reads only level
     * 0.
     */
    private Vector[] sideLevels;
    /**
     * Parent ids by level, allocated by collectRelatives with kind 2.
     */
    private Vector[] lowerLevels;
    private static final int LEVEL_COUNT = 3;
    /**
     * Child ids by level, allocated by collectRelatives with kind 1 and rebuilt on every layout
     * pass.
     */
    private Vector[] upperLevels = null;
    
    /**
     * Keeps the first keepCount nodes, then appends new ones and counts them in maxNodes, so the
     * final truncate keeps exactly the kept nodes plus the added ones. n8 = n5/6 is the step
     * between neighbours and n9 = 3*x3 the step between rows, so n5 = 120 and x3 = 20 give 20 and
     * 60. x3 is later overwritten with n8, while n12 keeps the first value as the node size.
     */
    protected void layoutFamily(final ViewSettings presentInfo, final Item item, int startX, int startY, int endY, final int n4, final int n5, final int n6, int sectorWidth, int x3, final int keepCount, int flags, final ZoneMap zoneMap, final int n7, final boolean b) {
        int maxNodes = keepCount;
        final int n8 = n5 / 6;
        final int n9 = x3 * 3;
        this.setNodeBounds(startX, startY, endY, n4, n5, n6, sectorWidth, presentInfo, false, false);
        this.layoutPanels(startX, startY, endY, n4, n5, n6, sectorWidth, presentInfo);
        synchronized (this.nodes) {
            this.nodes.truncate(keepCount);
            this.thoughts.setSize(0);
            int selection = -1;
            NodeId id2 = null;
            if (n7 != 6 && n7 != 0) {
                id2 = this.thoughtGraph.getCurrentId();
            }
            // A zero n5 or n6, or a null item, leaves only the truncated nodes, and no event is
            // sent.
            if (n5 == 0 || n6 == 0 || item == null) {
                return;
            }
            // The root goes to the middle of centerBounds, which setNodeBounds centres on (startX,
            // startY); its size is x3*1.15 rounded, so 20 gives 23.
            if (!this.containsId(item.getId())) {
                int rootFlags = 6;
                rootFlags |= flags;
                final TopicNode rootNode = new TopicNode();
                final int rootSize = (int)(x3 * 1.15 + 0.5);
                final int distanceVertical = n8 * 2;
                rootNode.bindTo(presentInfo, item, this.centerBounds.x + this.centerBounds.width / 2, this.centerBounds.y + this.centerBounds.height / 2, rootFlags, rootSize, distanceVertical, 0, this, this.createRenderer(item, presentInfo));
                this.addNode(rootNode);
                ++maxNodes;
                // The theme is taken from the root topic only when none is set yet.
                if (presentInfo.getTheme() == null) {
                    presentInfo.initTheme(rootNode.getTopic());
                }
            }
            Vector presentFirstChildren = item.getChildIds();
            Vector presentChildren = item.getParentIds();
            Vector floatingChildren = item.getJumpIds();
            final Vector vector7 = new Vector();
            for (int j = 0; j < presentChildren.size(); ++j) {
                vector7.add(this.thoughtGraph.getItem((NodeId)presentChildren.elementAt(j)));
            }
            // Whatever remains after removing the direct relatives goes to the right-hand column.
            Vector vector8;
            (vector8 = item.getSiblingIds(vector7)).removeAll(presentChildren);
            vector8.removeAll(presentFirstChildren);
            vector8.removeAll(floatingChildren);
            int counter = 0;
            NodeId id3 = null;
            TopicNode node2 = null;
            Item item2 = null;
            int n10 = startY;
            int n11 = 1;
            int n12 = x3;
            this.collectRelatives(item, n11 = 3, 0, null, 1);
            for (int i = 0; i < n11; ++i) {
                // Deeper levels drop ids that are also parents, jumps or siblings, so those ids
                // are placed in their own groups; level 0 stays as collected.
                if (i > 0) {
                    this.upperLevels[i].removeAll(presentChildren);
                    this.upperLevels[i].removeAll(floatingChildren);
                    this.upperLevels[i].removeAll(vector8);
                }
                if (this.upperLevels[i].size() > 0) {
                    // Only non-empty levels advance the row, so empty levels leave no gap: with n9
                    // = 60 and only levels 0 and 2 filled, the rows sit at startY+60 and
                    // startY+120.
                    n10 += n9;
                    this.upperLevels[i].size();
                    x3 = n8;
                    // n13 starts one step before the first slot and advances only for nodes
                    // actually added, so with endY = 100 and a step of 20 the new nodes land at
                    // 110, 130 and so on.
                    int n13 = (int)(endY + x3 * 0.5) - x3;
                    for (int k = 0; k < this.upperLevels[i].size(); ++k) {
                        id3 = (NodeId)this.upperLevels[i].elementAt(k);
                        // Ids that containsId reports are skipped and get no new node.
                        if (!this.containsId(id3)) {
                            item2 = this.thoughtGraph.getItem(id3);
                            int nodeFlags = 1;
                            nodeFlags |= flags;
                            node2 = new TopicNode();
                            n13 += x3;
                            node2.bindTo(presentInfo, item2, n13, n10, nodeFlags, n12, x3, 0, this, this.createRenderer(item, presentInfo));
                            this.addNode(node2);
                            ++maxNodes;
                        }
                    }
                }
            }
            n11 = 3;
            this.collectRelatives(item, n11, 0, null, 2);
            n12 = n12;
            // Each parent level gets a fixed row at startY - n9*(i+1), so with n9 = 60 level 0
            // sits at startY-60 and level 2 at startY-180, and an empty level keeps its gap.
            for (int i = n11 - 1; i > -1; --i) {
                if (i > 0) {
                    this.lowerLevels[i].removeAll(presentFirstChildren);
                    this.lowerLevels[i].removeAll(floatingChildren);
                    this.lowerLevels[i].removeAll(vector8);
                }
                if (this.lowerLevels[i].size() > 0) {
                    n10 = startY - n9 * (i + 1);
                    x3 = n8;
                    for (int j = 0; j < this.lowerLevels[i].size(); ++j) {
                        id3 = (NodeId)this.lowerLevels[i].elementAt(j);
                        if (!this.containsId(id3)) {
                            item2 = this.thoughtGraph.getItem(id3);
                            int nodeFlags = 2;
                            nodeFlags |= flags;
                            node2 = new TopicNode();
                            // Here x follows the index j in the level list, so a skipped id leaves
                            // a hole: with endY = 100 and a step of 20, j = 0 gives 130 and j = 1
                            // gives 150.
                            final int n14 = (int)(endY + x3 * (j + 0.5)) + n8;
                            node2.bindTo(presentInfo, item2, n14, n10, nodeFlags, n12, x3, 0, this, this.createRenderer(item, presentInfo));
                            this.addNode(node2);
                            ++maxNodes;
                        }
                    }
                }
            }
            // Only direct jump ids are collected, and the loop below runs once, for level 0, with
            // the column at endY plus half a step.
            this.collectRelatives(item, 1, 0, null, 3);
            n12 = n12;
            for (int i = 0; i > -1; --i) {
                final int n15 = endY + n8 / 2;
                x3 = n8;
                if (this.sideLevels[i].size() > 0) {
                    // The distance startY - n4 is split into size+1 steps, and entries are placed
                    // from the last one down: with startY = 300, n4 = 100 and three ids the step
                    // is 50, giving rows 200, 250 and 300 for j = 2, 1 and 0.
                    final int n16 = (startY - n4) / (this.sideLevels[i].size() + 1);
                    x3 = n8;
                    for (int j = this.sideLevels[i].size() - 1; j >= 0; --j) {
                        id3 = (NodeId)this.sideLevels[i].elementAt(j);
                        if (!this.containsId(id3)) {
                            item2 = this.thoughtGraph.getItem(id3);
                            int nodeFlags = 3;
                            nodeFlags |= flags;
                            node2 = new TopicNode();
                            n10 = startY - n16 * j;
                            node2.bindTo(presentInfo, item2, n15, n10, nodeFlags, n12, x3, 0, this, this.createRenderer(item, presentInfo));
                            this.addNode(node2);
                            ++maxNodes;
                        }
                    }
                }
            }
            n12 = n12;
            // Siblings use the same spacing rule but sit at endY + n5 less half a step, across the
            // n5-wide band from the jump column.
            final int n17 = endY + n5 - n8 / 2;
            x3 = n8;
            if (vector8.size() > 0) {
                final int n16 = (startY - n4) / (vector8.size() + 1);
                x3 = n8;
                for (int j = vector8.size() - 1; j >= 0; --j) {
                    id3 = (NodeId)vector8.elementAt(j);
                    if (!this.containsId(id3)) {
                        item2 = this.thoughtGraph.getItem(id3);
                        int nodeFlags = 4;
                        nodeFlags |= flags;
                        node2 = new TopicNode();
                        n10 = startY - n16 * j;
                        node2.bindTo(presentInfo, item2, n17, n10, nodeFlags, n12, x3, 0, this, this.createRenderer(item, presentInfo));
                        this.addNode(node2);
                        ++maxNodes;
                    }
                }
            }
            // For example, keepCount 2 plus a new root and five relatives keeps 8 nodes.
            this.nodes.truncate(maxNodes);
            this.sectionLists.clear();
            zoneMap.resetZone(item.getId());
            // Relaxation runs before centering, so the final shift applies to the relaxed
            // positions.
            this.computeNodeExtents();
            this.centerNodes(startX, startY);
            if (this.eventSink != null) {
                this.messageBuffer.setType((short)209);
                this.messageBuffer.setSource(this);
                this.messageBuffer.setPayload((Object)this.sectionLists);
                this.eventSink.handlePacket(this.messageBuffer);
            }
        }
    }
    
    /**
     * The level arrays stay null until collectRelatives runs with level 0 for each kind.
     */
    public ForceDirectedLayout(final BoardController controller) {
        super(controller);
        this.lowerLevels = null;
        this.sideLevels = null;
    }
    
    /**
     * Gathers child, parent and jump ids breadth-first out to n steps, and n < 1 gives null. For n
     * == 1 the direct ids come back as listed, duplicates included. For larger n, each pass
     * expands the previous frontier and drops ids already gathered; the start id is removed at the
     * end.
     */
    private Vector collectNeighbors(Item item, final int n, final int n2) {
        if (n < 1) {
            return null;
        }
        final NodeId selfId = item.getId();
        Vector vector = new Vector();
        final Vector childIds = item.getChildIds();
        final Vector parentIds = item.getParentIds();
        final Vector jumpIds = item.getJumpIds();
        vector.addAll(childIds);
        vector.addAll(parentIds);
        vector.addAll(jumpIds);
        if (n == 1) {
            return vector;
        }
        Vector vector2 = new Vector();
        Vector vector3 = (Vector)vector.clone();
        for (int i = 1; i < n; ++i) {
            for (int size = vector3.size(), j = 0; j < size; ++j) {
                item = this.thoughtGraph.getItem((NodeId)vector3.elementAt(j));
                final Vector collectNeighbors = this.collectNeighbors(item, 1, i);
                collectNeighbors.removeAll(vector);
                vector2.addAll(collectNeighbors);
                vector.addAll(collectNeighbors);
            }
            vector3 = vector2;
            vector2 = new Vector();
        }
        vector.remove(selfId);
        return vector;
    }
    
    /**
     * Builds a square centerBounds of side 2*(n7*1.65) around (n, n2), so n7 = 40 gives a 132
     * square from (n-66, n2-66). The side regions are zeroed, and the icon and link bounds copy
     * view panels 2 and 3.
     */
    protected void setNodeBounds(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final ViewSettings viewSettings, final boolean b, final boolean b2) {
        final int n8 = (int)(n7 * 1.65);
        this.topBounds.setBounds(0, 0, 0, 0);
        this.canvasBounds.setBounds(0, 0, 0, 0);
        this.rightBounds.setBounds(0, 0, 0, 0);
        this.leftBounds.setBounds(0, 0, 0, 0);
        final int n9 = n - n8;
        final int n10 = n2 - n8;
        final int n11 = n8 * 2;
        final int n12 = n8 * 2;
        this.centerBounds.setBounds(n9, n10, n11, n12);
        this.iconBounds.setBounds(viewSettings.getPanelBounds(2).x, viewSettings.getPanelBounds(2).y, viewSettings.getPanelBounds(2).width, viewSettings.getPanelBounds(2).height);
        this.linkBounds.setBounds(viewSettings.getPanelBounds(3).x, viewSettings.getPanelBounds(3).y, viewSettings.getPanelBounds(3).width, viewSettings.getPanelBounds(3).height);
    }
    
    // Gathers relatives of one kind (1, 2 or 3) level by level; level 0 also resets that kind's level lists.
    private Vector collectRelatives(Item item, final int n, final int n2, final Vector vector, final int n3) {
        // n3 chooses the kind: 1 for child ids, 2 for parent ids, 3 for jump ids; any other value
        // leaves vector3 null. Ids already in vector are removed first, so an id that is reached
        // at two levels is listed only at the shallower one.
        if (n < 1) {
            return null;
        }
        final NodeId selfId = item.getId();
        final Vector vector2 = new Vector();
        Vector vector3 = null;
        switch (n3) {
            case 1: {
                vector3 = item.getChildIds();
                break;
            }
            case 2: {
                vector3 = item.getParentIds();
                break;
            }
            case 3: {
                vector3 = item.getJumpIds();
                break;
            }
        }
        if (vector != null) {
            vector3.removeAll(vector);
        }
        vector2.addAll(vector3);
        // Only a level-0 call allocates the arrays, so a call with n2 > 0 needs them to exist
        // already and n2 to be below their length.
        if (n2 == 0) {
            Vector[] upperLevels = null;
            switch (n3) {
                case 1: {
                    upperLevels = (this.upperLevels = new Vector[n]);
                    break;
                }
                case 2: {
                    upperLevels = (this.lowerLevels = new Vector[n]);
                    break;
                }
                case 3: {
                    upperLevels = (this.sideLevels = new Vector[n]);
                    break;
                }
            }
            for (int i = 0; i < n; ++i) {
                upperLevels[i] = new Vector();
            }
        }
        switch (n3) {
            case 1: {
                this.upperLevels[n2].addAll(vector3);
                break;
            }
            case 2: {
                this.lowerLevels[n2].addAll(vector3);
                break;
            }
            case 3: {
                this.sideLevels[n2].addAll(vector3);
                break;
            }
        }
        if (n == 1) {
            return (Vector)vector2.clone();
        }
        Vector vector4 = new Vector();
        Vector vector5 = (Vector)vector2.clone();
        // Each pass expands the previous frontier with single-level calls. These file their finds
        // under level j and exclude everything gathered so far, including ids found earlier in the
        // same pass. With n = 3 this fills levels 0 to 2 and returns one flat list of all of them.
        for (int j = 1; j < n; ++j) {
            for (int size = vector5.size(), k = 0; k < size; ++k) {
                item = this.thoughtGraph.getItem((NodeId)vector5.elementAt(k));
                final Vector collectRelatives = this.collectRelatives(item, 1, j, vector2, n3);
                vector4.addAll(collectRelatives);
                vector2.addAll(collectRelatives);
            }
            vector5 = vector4;
            vector4 = new Vector();
        }
        // Only the first occurrence of the start id is removed from the returned list.
        vector2.remove(selfId);
        return (Vector)vector2.clone();
    }
    
    /**
     * Shifts every node so that the middle of their bounding box lands on (n, n2). The box is
     * seeded with that point: with n = 100 and nodes at x 80 and 200, the middle is 140 and every
     * node moves left by 40.
     */
    protected void centerNodes(final int n, final int n2) {
        int n3 = n;
        int n4 = n;
        int n5 = n2;
        int n6 = n2;
        for (int i = 0; i < this.nodes.size(); ++i) {
            final TopicNode node = this.nodes.getNode(i);
            n4 = Math.max(n4, (int)node.x);
            n6 = Math.max(n6, (int)node.y);
            n3 = Math.min(n3, (int)node.x);
            n5 = Math.min(n5, (int)node.y);
        }
        final int n7 = (n3 + n4) / 2 - n;
        final int n8 = (n5 + n6) / 2 - n2;
        for (int j = 0; j < this.nodes.size(); ++j) {
            final TopicNode node2 = this.nodes.getNode(j);
            node2.x -= n7;
            node2.y -= n8;
        }
    }
    
    // Relaxes node positions: linked nodes pull together beyond a rest distance, any two nodes push apart when too close.
    protected void computeNodeExtents() {
        // Linked nodes rest at n4 = 55, and any pair closer than n3 = 75 pushes apart. Twenty
        // sweeps move the nodes in place, so later pairs see earlier moves.
        final int n = 50;
        final int n2 = 50 / 10;
        final int n3 = n + n2 * 5;
        final int n4 = n + n2;
        for (int i = 0; i < 20; ++i) {
            for (int j = 0; j < this.nodes.size(); ++j) {
                final TopicNode node = this.nodes.getNode(j);
                final Item topic = node.getTopic();
                double n5 = 0.0;
                double n6 = 0.0;
                for (int k = 0; k < this.nodes.size(); ++k) {
                    if (k != j) {
                        final TopicNode node2 = this.nodes.getNode(k);
                        final double n7 = node.x - node2.x;
                        final double n8 = node.y - node2.y;
                        final double sqrt = Math.sqrt(n7 * n7 + n8 * n8);
                        // The link is checked only from this node's topic towards the other node's
                        // ref.
                        final boolean b = topic.getLinkType(node2.getTopicRef()) != 0;
                        if (b && sqrt > n4) {
                            // The pull closes a third of the excess over 55: at distance 85 the
                            // factor is 30/255, and the node moves 10 units towards the other.
                            final double n9 = (sqrt - n4) / (sqrt * 3.0);
                            n5 = n7 * n9;
                            n6 = n8 * n9;
                            node.x -= n5;
                            node.y -= n6;
                        }
                        if (sqrt < n3) {
                            // The push does not fade with distance: the offset is scaled to length
                            // 75*0.7 = 52.5, so a node 25 away moves 52.5 further out. It uses the
                            // offset measured before the pull, so a linked pair between 55 and 75
                            // gets both.
                            final double n10 = n3 / sqrt;
                            final double n11 = n10 * 0.7;
                            n5 = n7 * n11;
                            n6 = n8 * n11;
                            node.x += n5;
                            node.y += n6;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Scales positions about (n, n2) by n3; with factor 0.5, a node 40 right of n ends up 20 right
     * of it.
     */
    protected void scaleNodes(final int n, final int n2, final double n3) {
        for (int i = 0; i < this.nodes.size(); ++i) {
            final TopicNode node = this.nodes.getNode(i);
            final double n4 = node.x - n;
            final double n5 = node.y - n2;
            node.x = n + n4 * n3;
            node.y = n2 + n5 * n3;
        }
    }
    
    @Override
    public boolean acceptsDrop(final ViewSettings viewSettings, final NodeId id2, final ZoneMap zoneMap, final int n) {
        return false;
    }
}
