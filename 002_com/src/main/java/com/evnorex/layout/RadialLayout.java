package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Lays out the centre item, then expands every other placed node in place through acceptsDrop
 * (mode 16), while keeping the ring sections measured by the first pass.
 */
public final class RadialLayout extends ThoughtLayout {

    int innerRadius;
    int middleRadius;
    int outerRadius;
    int farRadius;

    // copy of canvasBounds
    Rectangle innerBounds;

    // copy of topBounds
    Rectangle middleBounds;

    // copy of leftBounds
    Rectangle outerBounds;

    // copy of rightBounds
    Rectangle farBounds;

    private boolean animated;

    // zoom threshold value
    private double widthRatio;

    private double heightRatio;
    private double spacingFactor;
    private double nodeWidthFactor;

    @Override
    public boolean isEnabled(int param) {
        // Only mode 16 is refused; every other value is accepted.
        if (param != 16) return true;
        else return false;
    }

    /**
     * Sets fixed factors. It runs from the constructor and again at the start of every
     * selectThought, so these values never change between layouts.
     */
    private void computeNodeExtents() {
        widthRatio = 0.6;
        nodeWidthFactor = 1.0;
        heightRatio = 1.0;
        spacingFactor = 6;
        animated = true;
    }

    /**
     * Position all nodes on the board.
     *
     * @param settings Style settings
     * @param item     Item that will be center node
     * @param cx       Center X
     * @param cy       Center Y
     * @param x        Upper left X of the area
     * @param y        Upper left Y of the area
     * @param w        Area width
     * @param h        Area height
     * @param ns       Node spacing
     * @param textSize Font size
     * @param start    Node count to start from
     * @param mode     Mode flags; 16 adds the nodes around a single node
     * @param refs     Zone map of the board
     * @param layer    Layer to attach to
     */

    @Override
    protected void layoutNodes(ViewSettings settings, Item item,
                               int cx, int cy, int x, int y, int w, int h, int ns, int textSize, int start, int mode,
                               ZoneMap refs, int layer, boolean reverse, int dir) {

        // zoom factor depends on the density unless a single node is expanded
        if (mode != 16) scale = 2.0 / settings.density;
        else scale = 2.0;

        // Fills the shared ring bounds and section counts that are read below. A mode 16 call is
        // the nested expansion from acceptsDrop, and it returns right after this so it does not
        // overwrite the saved rings.
        super.layoutNodes(settings, item, cx, cy, x, y, w, h, ns, textSize,
                start, mode, refs, layer, reverse, dir);

        if (mode == 16) return;

        // save measured ring bounds
        innerBounds = new Rectangle(canvasBounds);
        // Copies are taken so that changes to the shared rectangles during the nested calls below
        // do not reach these.
        middleBounds = new Rectangle(topBounds);
        outerBounds = new Rectangle(leftBounds);
        farBounds = new Rectangle(rightBounds);

        // save ring section sizes
        int savedFirstPage0 = firstPage0;
        // The nested expansions run the same superclass layout, so every section count of the
        // first pass is kept here and put back afterwards.
        int savedItemCount0 = itemCount0;
        int savedColumns0 = columns0;
        int savedRows0 = rows0;
        int savedFirstPage2 = firstPage2;
        int savedItemCount2 = itemCount2;
        int savedColumns2 = columns2;
        int savedRows2 = rows2;
        int savedFirstPage1 = firstPage1;
        int savedItemCount1 = itemCount1;
        int savedColumns1 = columns1;
        int savedRows1 = rows1;
        int savedFirstPage3 = firstPage3;
        int savedItemCount3 = itemCount3;
        int savedColumns3 = columns3;
        int savedRows3 = rows3;

        // compute estimated ring radius
        innerRadius = (int) (((double) innerBounds.width / (double) savedColumns0) + .5);
        middleRadius = (int) (((double) middleBounds.width / (double) savedColumns2) + .5);
        outerRadius = (int) (((double) outerBounds.width / (double) savedColumns1) + .5);
        farRadius = (int) (((double) farBounds.width / (double) savedColumns3) + .5);

        // lay out the neighbours of every node except the center node
        ArrayList children = nodes.toList();
        for (int i = 0, cnt = children.size(); i < cnt; i++) {
            TopicNode node = (TopicNode) children.get(i);
            // The centre node is skipped because its neighbours were placed by the first pass.
            if (!node.getTopicRef().equals(item.getId()))
                acceptsDrop(settings, node.getTopicRef(), refs, layer);
        }

        // restore ring bounds
        canvasBounds = innerBounds;
        // The saved copies become the shared fields again, so rebuildSections works on the first
        // pass's rings.
        topBounds = middleBounds;
        leftBounds = outerBounds;
        rightBounds = farBounds;

        // restore measured ring bounds
        firstPage0 = savedFirstPage0;
        itemCount0 = savedItemCount0;
        columns0 = savedColumns0;
        rows0 = savedRows0;
        firstPage2 = savedFirstPage2;
        itemCount2 = savedItemCount2;
        columns2 = savedColumns2;
        rows2 = savedRows2;
        firstPage1 = savedFirstPage1;
        itemCount1 = savedItemCount1;
        columns1 = savedColumns1;
        rows1 = savedRows1;
        firstPage3 = savedFirstPage3;
        itemCount3 = savedItemCount3;
        columns3 = savedColumns3;
        rows3 = savedRows3;

        canvasBounds = innerBounds;
        topBounds = middleBounds;
        leftBounds = outerBounds;
        rightBounds = farBounds;

        // position nodes
        rebuildSections();

        int cnt = nodes.size();

        // detail 0 for the center node, 1 for its neighbours, 2 for all others
        for (int i = 0; i < cnt; i++) {
            TopicNode n = nodes.get(i);
            if (n.getTopicRef().equals(item.getId()))
                n.setDetail(0);
            else if (children.contains(n))
                n.setDetail(1);
            else n.setDetail(2);
        }
    }

    @Override
    public double getZoomThreshold() {
        // Always 0.6 once computeNodeExtents has run.
        return widthRatio;
    }

    @Override
    public boolean supportsDrag() {
        return true;
    }

    @Override
    public boolean isEditable() {
        // Always true once computeNodeExtents has run.
        return animated;
    }

    /**
     * Lay out the board around the specified item.
     *
     * @param settings Style settings
     * @param item     Center item
     * @param refs     Node zone map
     * @param catno    Layer to attach to
     * @param reverse  If true, the nodes are laid out with mode 0 instead of 1
     */

    @Override
    public synchronized void selectThought(ViewSettings settings, Item item,
                                           ZoneMap refs, int catno, boolean reverse) {

        computeNodeExtents();
        // The fallback is cleared before the null check, so a null item keeps the old nodes but
        // drops the fallback.
        fallbackId = null;
        if (item == null) return;

        // layout root node & children
        selectedId = item.getId();
        Rectangle bounds = settings.getPanelBounds(1);
        Point origin = settings.getPanelLocation(1);
        int textSize;
        // Font size plus half of it. For example, 12 gives 18, and a density of 2.0 then makes it
        // 36.
        int gap = (textSize = settings.getFontSize()) + (textSize / 2);

        int mode = 1;
        if (reverse) {
            mode = 0;
        }

        // convert spacing from pixels to HiDPI
        gap = (int) (gap * settings.density + 0.5);

        // Both factors are 1.0, so the area equals the panel and the centring offsets are zero.
        int width = (int) (bounds.width * nodeWidthFactor);
        int height = (int) (bounds.height * heightRatio);
        layoutNodes(settings, item, origin.x, origin.y, bounds.x + ((bounds.width - width) / 2),
                bounds.y + ((bounds.height - height) / 2), width, height, gap, textSize,
                0, mode, refs, catno, reverse, 1);
    }

    /**
     * Add the nodes around the node with the specified key.
     *
     * @param settings Style settings
     * @param key      Key of the node to expand
     * @param refs     Node zone map
     * @param catno    Layer to attach to
     * @return true if nodes were added
     */

    @Override
    public boolean acceptsDrop(ViewSettings settings, Node2 key, ZoneMap refs,
                               int catno) {

        TopicNode root = findNode(key);
        if (root == null) return false;
        // The node is marked and becomes the fallback even when no nodes end up being added.
        root.selected = true;
        fallbackId = key;
        int cx = (int) root.centerX;
        int cy = (int) root.centerY;
        settings.getPanelBounds(1);

        int size = (int) (settings.getFontSize() * settings.spacingScale + 0.5);

        // convert spacing from pixels to HiDPI
        int ns = (int) ((float) size * (float) settings.density * (float) settings.cellScale + 0.5F);
        ns += 10;

        // width depends on the ring that holds the node
        int w;
        // This needs a prior layoutNodes pass with a mode other than 16, or the ring bounds are
        // null. The rings are tested in this order, and any point outside the first three,
        // including points outside every ring, gets outerRadius.
        if (innerBounds.contains(cx, cy)) {
            w = innerRadius;
        } else if (middleBounds.contains(cx, cy)) {
            w = middleRadius;
        } else if (farBounds.contains(cx, cy)) {
            w = farRadius;
        } else w = outerRadius;
        // For example, ns 19 times 6 gives a height of 114.
        int h = (int) (ns * spacingFactor + 0.5);

        // attach child nodes to account for children already on board
        int start = nodes.size();
        // The area is centred horizontally on the node. Passing start makes the nested layout
        // append after the existing nodes, and the return value compares the count against it.
        layoutNodes(settings, root.getTopic(), cx, cy, cx - (w / 2), cy - (int) (h * settings.marginScale + 0.5), w, h,
                ns, size, start, 16, refs, catno, false, 1);
        return (nodes.size() != start);
    }

    public RadialLayout(BoardController parent) {
        super(parent);
        computeNodeExtents();
    }
}
