/*
 * Arranges the board as a tree around a center item: the item sits in the middle, its children
 * fill rows below it level by level, its parents fill rows above, its siblings form a column at
 * the left edge and its other related items a column at the right edge. layoutNodes first sets the
 * placement rectangles through setPlacementBounds and layoutPanels. Then, holding the lock on
 * nodes, it calls collectLevelNodes once per direction to fill the per-level vectors and turns
 * each entry into a TopicNode. Only items not yet on the board get a node, and the running start
 * count becomes the final node count.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.util.Random;
import java.util.Vector;

public final class TreeLayout extends ThoughtLayout {

    /*
     * Vectors used for laying out nodes.
     * The index corresponds to the level in the
     * tree that contains all the nodes at that level.
     */

    // children indexed by level
    private Vector[] bottomLevels;

    // parents indexed by level
    private Vector[] topLevels;

    // siblings indexed by level
    private Vector[] sideLevels;

    private Random random = new Random();

    /**
     * Places the center item and its neighbourhood inside the area startX, startY, width, height,
     * with cX, cY as the center point. The start value counts the nodes kept from before, grows by
     * one for each node added, and becomes the node count at the end.
     */
    @Override
    protected void layoutNodes(ViewSettings settings, Item item, int cX, int cY,
                               int startX, int startY, int width, int height, int ns, int textSize, int start, int mode,
                               ZoneMap refs, int catno, boolean reverse, int dir) {

        // A sixth of the area width, used as the root node width (2 * bw), as the side margin of
        // the parent rows and to set the left and right columns in from the edges.
        int bw = (width / 6);

        // vertical distance between levels
        int bs = textSize * 3;

        // save measured bounding boxes
        setPlacementBounds(cX, cY, startX, startY, width, height, ns, settings, false, false);

        int dx, flag, k;

        layoutPanels(cX, cY, startX, startY, width, height, ns, settings);

        synchronized (nodes) {
            // Truncates the node list to the kept nodes before anything is added, so a width or
            // height of zero, or a null item, leaves only those nodes.
            nodes.setCount(start);
            thoughts.setSize(0);
            int redo = -1;
            Node2 root = null;
            if (catno != 6 && catno != 0) root = thoughtGraph.getPreviousThought();
            if (width != 0 && height != 0) {
                if (item == null) return;

                // ensure that root has been added to set of nodes
                if (!containsNodeId(item.getId())) {
                    // Flag 6 is combined with the caller's mode bits; the children, parents,
                    // siblings and related nodes use 1, 2, 3 and 4 in the same way.
                    flag = 6;
                    flag |= mode;
                    TopicNode node = new TopicNode();
                    // The root text is 15 percent larger, rounded; for example a textSize of 20
                    // gives 23.
                    int size = (int) (textSize * 1.150 + .5);
                    dx = bw * 2;
                    node.bindTo(settings, item,
                            centerBounds.x + (centerBounds.width / 2), centerBounds.y + (centerBounds.height / 2),
                            flag, size, dx, 0, this, createRenderer(item, settings));

                    addNode(node);
                    start++;
                    // The first root placed becomes the theme when no theme is set yet.
                    if (settings.getTheme() == null) {
                        settings.setTheme(node.getTopic());
                    }
                }

                Vector children = item.getChildren(),
                        parents = item.getParents(),
                        siblings = item.getSiblings();

                // find all grandparents
                Vector grandparents = new Vector();
                for (int i = 0, pcnt = parents.size(); i < pcnt; i++) {
                    Node2 elem = (Node2) parents.elementAt(i);
                    grandparents.add(thoughtGraph.itemFor(elem));
                }

                // find all related (not parents, children or siblings)
                Item citem = item;
                // Related items are what remains after the parents, children and siblings are
                // taken out, so each of those items gets only one place on the board.
                Vector related = citem.getRelated();
                related.removeAll(parents);
                related.removeAll(children);
                related.removeAll(siblings);

                // ----------------------------------------------------------------------
                // compute placement of child nodes below the center node
                // ----------------------------------------------------------------------

                int bottomLevelSize = 0;
                // Height left below the center point, minus one line of text. For example height
                // 600, cY - startY 200 and textSize 20 give h = 380 and bs = 60, so 380 / 60 = 6
                // child levels.
                int h = height - (cY - startY) - textSize;

                // Integer division can give zero in a short area, so at least one level is always
                // collected.
                if ((bottomLevelSize = h / bs) == 0) bottomLevelSize = 1;
                collectLevelNodes(item, bottomLevelSize, 0, null, 1);
                dx = textSize;
                int y = cY;

                // for each level of children
                for (int i = 0; i < bottomLevelSize; i++) {

                    // remove all parents, siblings and related from each
                    // level of children (but leave first level alone)
                    if (i > 0) {
                        // Deeper child levels drop items that belong above, at the left or at the
                        // right. The first level is kept whole, since it holds the direct
                        // children.
                        bottomLevels[i].removeAll(parents);
                        bottomLevels[i].removeAll(siblings);
                        bottomLevels[i].removeAll(related);
                    }
                    if (bottomLevels[i].size() > 0) {
                        // y moves down by bs only for levels that have entries, so an empty level
                        // leaves no blank row.
                        y += bs;
                        flag = bottomLevels[i].size();
                        k = width / flag;
                        // x starts one slot left of the first centre, because bindTo receives x +=
                        // k. With width 600 and 3 nodes, k = 200 and the nodes land at startX +
                        // 100, 300 and 500.
                        int x = (int) (startX + (width / flag) * 0.5) - (width / flag);

                        // node placement
                        for (int j = 0; j < bottomLevels[i].size(); j++) {
                            Node2 elem = (Node2) bottomLevels[i].elementAt(j);

                            if (!containsNodeId(elem)) {
                                Item citem2 = thoughtGraph.itemFor(elem);
                                int drawSize = 1 | mode;
                                TopicNode node = new TopicNode();
                                // x advances only when a node is actually added, so an item
                                // already on the board takes no slot in this row.
                                node.bindTo(settings, citem2, x += k, y,
                                        drawSize, dx, k, 0, this, createRenderer(item, settings));
                                addNode(node);
                                start++;
                            }
                        }
                    }
                }

                // ----------------------------------------------------------------------
                // compute placement of parent nodes above the center node
                // ----------------------------------------------------------------------

                int topLevelSize = 0;
                // Height left above the center point, minus one line of text, split into rows of
                // bs pixels. At least one level is always collected.
                h = (cY - startY - textSize);

                if ((topLevelSize = h / bs) == 0) topLevelSize = 1;
                collectLevelNodes(item, topLevelSize, 0, null, 2);
                dx = textSize;

                // Levels are placed from the farthest up to the direct parents. Level i sits at
                // the fixed row cY - bs * (i + 1), whether or not the levels between hold nodes.
                for (int i = topLevelSize - 1; i > -1; i--) {
                    if (i > 0) {
                        topLevels[i].removeAll(children);
                        topLevels[i].removeAll(siblings);
                        topLevels[i].removeAll(related);
                    }

                    if (topLevels[i].size() > 0) {
                        y = cY - (bs * (i + 1));
                        flag = topLevels[i].size();
                        // Parents share the width minus a bw margin on each side. With width 600,
                        // bw = 100 and 2 parents, k = 200 and the centres are startX + 200 and
                        // startX + 400.
                        k = (width - (bw * 2)) / flag;

                        for (int j = 0; j < topLevels[i].size(); j++) {
                            Node2 elem = (Node2) topLevels[i].elementAt(j);
                            if (!containsNodeId(elem)) {
                                Item pitem = thoughtGraph.itemFor(elem);
                                int drawSize = 2 | mode;
                                TopicNode node = new TopicNode();
                                node.bindTo(settings, pitem, (int) (startX + k * (j + 0.5)) + bw, y, drawSize, dx, k,
                                        0, this, createRenderer(item, settings));
                                addNode(node);
                                start++;
                            }
                        }
                    }
                }

                // ----------------------------------------------------------------------
                // compute placement of sibling nodes at the left edge
                // ----------------------------------------------------------------------

                int sideLevelSize = 0;
                // Siblings are collected over a single level only, so sideLevels always has length
                // 1.
                collectLevelNodes(item, 1, 0, null, 3);
                dx = textSize;

                // The loop runs once, for side 0, the only sibling level.
                for (int side = 0; side > -1; side--) {
                    int x = startX + bw / 2;
                    k = bw;

                    if (sideLevels[side].size() > 0) {
                        // Splits the height above the center into count + 1 steps. For example 200
                        // pixels and 3 siblings give 50, so siblings j = 0, 1, 2 sit at cY, cY -
                        // 50 and cY - 100.
                        sideLevelSize = (cY - startY) / (sideLevels[side].size() + 1);
                        k = width / sideLevels[side].size();

                        for (int j = sideLevels[side].size() - 1; j >= 0; j--) {
                            Node2 elem = (Node2) sideLevels[side].elementAt(j);
                            if (!containsNodeId(elem)) {
                                Item sitem = thoughtGraph.itemFor(elem);
                                int drawSize = 3 | mode;
                                y = cY - (sideLevelSize * j);
                                TopicNode node = new TopicNode();
                                node.bindTo(settings, sitem, x, y, drawSize, dx, k, 0, this, createRenderer(item, settings));
                                addNode(node);
                                start++;
                            }
                        }
                    }
                }

                // related items at the right edge
                dx = textSize;
                // Related items use the same vertical spacing as the siblings, in a column half of
                // bw in from the right edge of the area.
                int x = startX + width - bw / 2;
                k = bw;

                if (related.size() > 0) {
                    sideLevelSize = (cY - startY) / (related.size() + 1);
                    k = width / related.size();

                    for (int j = related.size() - 1; j >= 0; j--) {
                        Node2 elem = (Node2) related.elementAt(j);
                        if (!containsNodeId(elem)) {
                            Item ritem = thoughtGraph.itemFor(elem);
                            int drawSize = 4 | mode;
                            y = cY - (sideLevelSize * j);
                            TopicNode node = new TopicNode();
                            node.bindTo(settings, ritem, x, y, drawSize, dx, k, 0, this, createRenderer(item, settings));
                            addNode(node);
                            start++;
                        }
                    }
                }

                // set actual node count
                nodes.setCount(start);

                // After the nodes are set, the section lists are cleared and the zone map is reset
                // for the center item. The empty lists are then sent as the payload of the event
                // message.
                sectionLists.clear();
                refs.resetZone(item.getId());

                if (eventSink != null) {
                    messageBuffer.setFlags((short) 209);
                    messageBuffer.setOwner(this);
                    messageBuffer.setPayload((Object) sectionLists);
                    eventSink.handlePacket(messageBuffer);
                }
            }
        }
    }

    /**
     * The level arrays stay null until collectLevelNodes creates them for a start level of 0.
     */
    public TreeLayout(BoardController parent) {
        super(parent);
        bottomLevels = null;
        topLevels = null;
        sideLevels = null;
    }

    /**
     * Only the center rectangle gets a size: a square around cX, cY whose half side is ns * 1.65.
     * For example ns 20 gives 33, so the square is 66 pixels wide. The ring rectangles are cleared
     * to empty, and the icon and link rectangles copy panels 2 and 3 of the settings.
     */
    protected void setPlacementBounds(int cX, int cY,
                                      int startX, int startY, int width, int height, int ns,
                                      ViewSettings settings, boolean flag, boolean clearComps) {

        double bendRadiusRatio = 1.65;

        int bendRadius = (int) (ns * bendRadiusRatio);

        canvasBounds.setBounds(0, 0, 0, 0);
        topBounds.setBounds(0, 0, 0, 0);
        rightBounds.setBounds(0, 0, 0, 0);
        leftBounds.setBounds(0, 0, 0, 0);

        int centerRadius = bendRadius;
        int cpx = cX - centerRadius;
        int cpy = cY - (centerRadius);

        centerBounds.setBounds(cpx, cpy, centerRadius * 2, centerRadius * 2);

        // define icon and link panel locations
        iconBounds.setBounds(settings.getPanelBounds(2).x, settings.getPanelBounds(2).y,
                settings.getPanelBounds(2).width, settings.getPanelBounds(2).height);
        linkBounds.setBounds(settings.getPanelBounds(3).x, settings.getPanelBounds(3).y,
                settings.getPanelBounds(3).width, settings.getPanelBounds(3).height);
    }

    /**
     * Collect the nodes in one direction over several levels and
     * add them to the level lists of that direction.
     *
     * @param dataRef Item to start from
     * @param index   Number of levels
     * @param level   Level that receives the nodes; level 0 creates new level lists
     * @param parents Nodes to leave out, or null
     * @param mode    1 for children, 2 for parents, 3 for siblings
     * @return the collected nodes without the start item, or null if index is below 1
     */
    private Vector collectLevelNodes(Item dataRef, int index, int level, Vector parents, int mode) {
        // A level count below 1 collects nothing and returns null without touching the level
        // arrays.
        if (index < 1) return null;

        Node2 elem = dataRef.getId();
        Vector collected = new Vector();
        Vector searchFor = null;

        // find candidate nodes
        switch (mode) {
            case 1:
                searchFor = dataRef.getChildren();
                break;

            case 2:
                searchFor = dataRef.getParents();
                break;

            case 3:
                searchFor = dataRef.getSiblings();
                break;
        }

        // Items already collected for this direction are removed from the candidates before they
        // are added, so an item is listed at the first level where it is found.
        if (parents != null) searchFor.removeAll(parents);
        collected.addAll(searchFor);

        // create vectors for new level
        if (level == 0) {
            // A start level of 0 replaces the level array of the chosen direction with index new
            // empty vectors. Deeper recursive calls then add to those vectors.
            Vector[] vtArray = null;
            switch (mode) {
                case 1:
                    vtArray = bottomLevels = new Vector[index];
                    break;

                case 2:
                    vtArray = topLevels = new Vector[index];
                    break;

                case 3:
                    vtArray = sideLevels = new Vector[index];
                    break;
            }

            for (int i = 0; i < index; i++) vtArray[i] = new Vector();
        }

        // add nodes to level
        switch (mode) {
            case 1:
                bottomLevels[level].addAll(searchFor);
                break;

            case 2:
                topLevels[level].addAll(searchFor);
                break;

            case 3:
                sideLevels[level].addAll(searchFor);
                break;
        }

        // With a single level, the direct neighbours are returned as they are, and the start item
        // is not removed.
        if (index == 1) return (Vector) collected.clone();

        Vector targets = new Vector();
        Vector initial = (Vector) collected.clone();
        // Goes breadth first, one level per pass: each item found at the level before is expanded
        // one step and its new neighbours go into level i. collected grows after each item, so an
        // item reached from two places in the same pass is added only once.
        for (int i = 1; i < index; i++) {
            int size = initial.size();
            for (int j = 0; j < size; j++) {
                Node2 next = (Node2) initial.elementAt(j);
                dataRef = thoughtGraph.itemFor(next);
                // The recursive call uses index 1, so it fills only level i and returns the new
                // items without descending further.
                Vector found = collectLevelNodes(dataRef, 1, i, collected, mode);
                targets.addAll(found);
                collected.addAll(found);
            }

            // The items found in this pass become the items to expand in the next pass.
            initial = targets;
            targets = new Vector();
        }

        // The start item can come back through a cycle, such as a parent of one of its children.
        // It is taken out only of the returned vector; the level lists keep it, and layoutNodes
        // skips it because the root is already on the board.
        collected.remove(elem);
        return (Vector) collected.clone();
    }
}
