/*
 * Lays out and paints a map of cells centred on one thought. The thought's children, jumps,
 * parents and siblings go into four slot rectangles around a focus cell, and LinkRenderer links
 * are built between the cells from the model's relations. layoutFrom calls layoutNodes, which
 * sizes the slots through layoutSlots and adjustSlotBounds and then calls layoutGroup once per
 * group. Each group's cells are appended to nodes, and the index where each slot ends is stored in
 * end0 to end3; isInSlot and getSlotThought read those indices back. startFrom copies state from
 * another tool and starts each cell's animation from a matching place. advanceAnimation then steps
 * animStep until it reaches depthLimit, when finishAnimation drops cells flagged 0x80 and rebuilds
 * the links. Every notification reuses the single message object, so fields that one send does not
 * set keep the values from the previous send.
 */
package com.evnorex.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.settings.store.ZoneMap;
import com.evnorex.common.net.EventSink;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Relation;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.TextStyle;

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

public class MapTool {
    /**
     * Region codes returned by hitRegion and accepted by getSlotBounds. hitRegion starts from NONE
     * but overwrites it in every branch, and returns SEVEN when no rectangle holds the point.
     */
    public final static int NONE = -1;
    public final static int SIX = 6;
    public final static int SEVEN = 7;
    public final static int EIGHT = 8;
    public final static int ONE = 1;
    public final static int ONE_A = 1;
    public final static int TWO = 2;
    public final static int THREE = 3;
    public final static int FOUR = 4;
    public final static int FIVE = 5;
    public final static int ZERO_A = 0;
    public final static int ZERO_B = 0;
    protected final static int NONE_B = -1;
    protected final static int ONE_B = 1;
    protected final static int ZERO_C = 0;
    /**
     * Cells in paint and slot order. After a layout, index 0 holds the focus cell when it was
     * added, and the slots follow in the ranges bounded by end0 to end3. Both setNodes and
     * layoutNodes lock this object while they rebuild it.
     */
    protected ViewList nodes;
    /**
     * LinkRenderer objects between cells, filled by rebuildLinks or setLinks. findLink,
     * hasLinkBetween, removeLink and isLinked search it in order and act on the first match.
     */
    protected Vector links;
    /**
     * Key of the thought treated as selected. getSelectedNode looks its cell up, and
     * advanceAnimation gives that cell the swelling amplitude.
     */
    public Node2 selectedThought;
    /**
     * Key used by startFrom as the anchor a new cell animates from when no related cell is found.
     * layoutFrom sets it back to null.
     */
    public Node2 originThought;
    /**
     * Set together with startNode by highlightLink when that end of the hovered link lies outside
     * the view. paintLevels then paints the cell at endPos instead of its own position.
     */
    private Cell endNode;
    /**
     * Slot rectangle for the children (region ZERO_A). It is set by layoutSlots and shrunk into
     * bottomBounds by adjustSlotBounds. copyState shares it by reference between tools.
     */
    public Rectangle contentBounds = new Rectangle(0, 0, 0, 0);
    /**
     * Inset copies of the slot rectangles, written by adjustSlotBounds. These are the rectangles
     * layoutGroup actually fills; it may also reset one to empty.
     */
    protected Rectangle topBounds;
    protected Rectangle leftBounds;
    protected Rectangle bottomBounds;
    protected Rectangle rightBounds;
    /**
     * Outer slot rectangles for jumps (left), parents (top) and siblings (right). hitRegion and
     * getSlotBounds return them as regions ONE, TWO and THREE.
     */
    public Rectangle leftEdge;
    public Rectangle innerTop;
    public Rectangle innerRight;
    /**
     * The band between the parents and children slots; the focus cell is centred in it.
     * collapseBounds and expandBounds are copied from settings areas 2 and 3.
     */
    public Rectangle hoverBounds;
    public Rectangle collapseBounds;
    public Rectangle expandBounds;
    /**
     * Indices in nodes where the children, jumps, parents and siblings slots end. Each is the
     * running count after its group is placed, so slot 0 spans from 1 to end0 and slot 1 from end0
     * to end1.
     */
    public int end0, end1, end2, end3;
    /**
     * Per-slot numbers from layoutNodes. rowsN holds the countVisible result, columnsN the
     * computeRowCount result, maxIndexN the computeRows result and startIndexN the first item
     * shown. buildSlotRow packs them for listeners.
     */
    protected int rows0, columns0, maxIndex0, startIndex0;
    protected int rows1, columns1, maxIndex1, startIndex1;
    protected int rows2, columns2, maxIndex2, startIndex2;
    protected int rows3, columns3, maxIndex3, startIndex3;
    /**
     * Largest start index allowed for each slot, from computeOverflow; startIndexN is clamped to
     * it.
     */
    protected int maxStart0, maxStart1, maxStart2, maxStart3;
    /**
     * Multiplies the gap in layoutSlots to get the half-height of the band kept free around
     * centerY.
     */
    protected double spacingFactor = 3.0;
    /**
     * Rows built by resetSections, each a Vector of slot, start, rows, columns and end.
     * removeSection and lookupInt match a row on element 0.
     */
    protected Vector sections;
    /**
     * Links with a non-zero state, collected during paintLinks. paintLinksOnly draws them after
     * the cells so they appear on top.
     */
    protected Vector linkBuffer;
    protected ClientSession model;
    /**
     * One more than the frame limit given to startFrom. advanceAnimation finishes the animation
     * when animStep reaches it.
     */
    protected int depthLimit;
    /**
     * baseLevel and style are the level and styleLevel of the source tool's first cell. style is
     * the base that advanceAnimation adds the swelling to.
     */
    protected int baseLevel;
    protected int style;
    /**
     * Scratch table for dedupeNodes, keyed by each node's toString.
     */
    protected Hashtable uniqueNodes;
    protected Image image;
    /**
     * Items of the cells in the parents slot, collected in layoutNodes and handed to getSiblings.
     */
    protected Vector<Thought> thoughts;
    /** Items waiting to be placed by a layout pass. */
    protected Vector pendingItems = new Vector();
    /**
     * Link under the pointer, as found by findLinkAt. clearLinkHighlight resets it together with
     * startNode and endNode.
     */
    private LinkRenderer currentLink;
    private Cell startNode;
    private Point startPos;
    private Point endPos;
    /**
     * Pointer position. findEdgeOffset uses it as the inner end of the segment it bisects toward
     * an off-view cell.
     */
    private Point anchorPoint;
    /**
     * Written only by computeExtents, and read right after it by getNodeBounds and clampToView.
     */
    private int maxX, maxY, minX, minY;
    protected MapController document;
    
    /**
     * One ViewItem reused for every send. Each send overwrites only the fields it sets, so the
     * others keep the previous send's values. For example, the listener send in applySelection
     * still carries the border set for the sink.
     */
    protected ViewItem message;
    protected EventSink listener;
    protected EventSink sink;
    protected EventSink renderer;

    /**
     * 0 when idle. startFrom sets it to 1, and advanceAnimation counts it up to depthLimit.
     */
    protected int animStep;
    protected boolean animate;
    /**
     * Recomputed by every paintLevels call over all cells. paintNodes also sets anyExpanding in
     * compact mode.
     */
    protected boolean anyAnimating;
    protected boolean anyExpanding;
    /**
     * The tool this one animated from. moveThought forwards moves to it, and startFrom clears the
     * parent of the source so the chain stops there.
     */
    public MapTool parent;
    /** Offset and scale pairs of the view (base, alternate, extra); identity after each layout. */
    protected double offsetX, offsetY, scaleX = 1, scaleY = 1;
    protected double panX, panY, zoomX = 1, zoomY = 1;
    protected double rotation, shiftX, gridX = 1, gridY = 1;
    
    public void setModel(ClientSession model)
    {
        this.model = model;
    }
    
    /**
     * Builds a new ViewItem around the listener, not the shared message, and sends it with index
     * 151. The listener must already be set, or the call throws NullPointerException.
     */
    public void requestView()
    {
        ViewItem msg = new ViewItem(listener);
        msg.setSelectedIndex((short) 151);
        listener.handle2(msg);
    }

    /**
     * Lets every cell pick its colours from the settings before it is painted.
     */
    public void prepareNodes(DisplaySettings settings)
    {
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            nodes.get(i).applyColors(settings);
        }
    }
    
    public ViewList getNodes()
    {
        return nodes;
    }

    /** Set while a menu of the window is open: the scene then counts as busy. */
    public boolean busy;

    public boolean isBusy()
    {
        return busy;
    }
    
    public EventSink getSink()
    {
        return sink;
    }
    
    public boolean canSelect(DisplaySettings settings, Node2 thought)
    {
        return false;
    }

    /**
     * Returns the selected cell's Thought rather than its key. It returns null when the map is
     * empty or no cell holds selectedThought.
     */
    public Thought getSelectedThought()
    {
        Cell selected = getSelectedNode();
        if (selected != null)
            return selected.getItem();
        return null;
    }

    /**
     * Without copy, both tools hold the same Cell objects, so moving one moves it in both.
     */
    public void setNodes(ViewList source, boolean copy)
    {
        // Locking nodes keeps a concurrent layoutNodes pass, which holds the same lock, from
        // seeing a half-filled list.
        synchronized (nodes)
        {
            nodes.clear();
            int size = source.size();
            for (int i = 0; i < size; i++)
            {
                Cell node = source.get(i);
                if (copy)
                {
                    // copyFrom fills a fresh Cell, so positions changed later in this tool do not
                    // move the source's cells.
                    Cell clone = new Cell();
                    clone.copyFrom(node);
                    nodes.add(clone);
                }
                else
                {
                    nodes.add(node);
                }
            }
        }
    }

    /**
     * Removes only the first row whose element 0 equals key and then stops. resetSections calls it
     * once per slot before adding the four new rows, so sections keeps one row per slot.
     */
    protected void removeSection(int key, Vector table)
    {
        Enumeration e = table.elements();
        int index = 0;
        while (e.hasMoreElements())
        {
            int slot = (Integer) ((Vector) e.nextElement()).elementAt(0);
            if (slot == key)
            {
                table.removeElementAt(index);
                return;
            }
            index++;
        }
    }

    public boolean hasNode(Node2 thought)
    {
        return nodes.contains(thought);
    }

    public boolean isInteractive()
    {
        return false;
    }

    /**
     * Removes the cells collectRenderables reports, which are those flagged 0x80; that call also
     * runs clearArray on every cell's coordinates. It then rebuilds the links for the remaining
     * cells. Setting animStep to 0 makes hasFocus false and stops advanceAnimation from counting.
     */
    public void finishAnimation(DisplaySettings settings)
    {
        Vector removed = collectRenderables();
        nodes.removeAll(removed);
        rebuildLinks(settings);
        animStep = 0;
    }

    public void refreshNodes()
    {
        nodes.refresh();
    }

    public void setListener(EventSink listener)
    {
        this.listener = listener;
    }

    public EventSink getListener()
    {
        return listener;
    }

    public void setController(MapController document)
    {
        this.document = document;
    }

    /** Sets the offset and scale pairs back to identity. */
    protected void resetParams()
    {
        offsetX = offsetY = panX = panY = rotation = shiftX = 0;
        scaleX = scaleY = zoomX = zoomY = gridX = gridY = 1;
    }

    public MapController getDocument()
    {
        return document;
    }

    public ViewItem getMessage()
    {
        return message;
    }

    public boolean isPinned(Node2 thought)
    {
        return false;
    }

    public boolean canDrop(DisplaySettings settings, Node2 thought, ZoneMap proxy, int slot)
    {
        return false;
    }

    public boolean isScrollable()
    {
        return false;
    }

    public boolean isDetached()
    {
        return false;
    }

    public boolean dropThought(Node2 thought)
    {
        return nodes.drop(thought);
    }

    public boolean isSelectionActive()
    {
        // Reports whether the selected cell is in view. The cell is looked up twice, once for the
        // null test and once for isInView.
        return getSelectedNode() == null ? false : getSelectedNode().isInView();
    }
    
    /**
     * Searches level 0 first, then level 1 and so on. Within a level it scans from the back, so a
     * cell later in nodes wins over an earlier one at the same spot. items counts every cell
     * tested, and the search returns null once all cells have been tested without a hit. For
     * example, with cells at levels 0 and 2, the pass for level 1 tests nothing and the search
     * goes on to level 2.
     */
    public Cell findNodeAt(int x, int y, DisplaySettings settings)
    {
        int items = 0;
        
        for (int level = 0; level <= Integer.MAX_VALUE; level++)
        {
            int size = nodes.size();
            if (size == 0)
                return null;
            
            for (int i = size - 1; i > -1; i--)
            {
                Cell item = nodes.get(i);
                if (item.level == level)
                {
                    if (item != null && item.hitTest(x, y, settings))
                        return item;
                    if (++items >= size)
                        return null;
                }
            }
        }
        return null;
    }
    
    public void removeNode(Cell node)
    {
        nodes.remove(node);
    }
    
    /**
     * With pending false, every cell's base is painted first, then the plain links, the levels,
     * and last the buffered links. With pending true, only the animating cells go through
     * paintLevels, plus the overlay highlight. In compact mode only the selected cell is drawn.
     */
    public synchronized void paintNodes(Graphics g, DisplaySettings settings, boolean pending)
    {
        ((Graphics2D)g).setRenderingHint(
                RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_NORMALIZE);
        if (!pending)
        {
            int size = nodes.size();
            for (int i = 0; i < size; i++)
            {
                Cell node = nodes.get(i);
                // Gives each cell a back reference to this tool before it paints.
                node.mapTool = this;
                node.paint(g, settings);
            }
        }
        if (!settings.isCompact())
        {
            if (!pending)
                paintLinks(g, settings);
            paintLevels(g, settings, pending);
            if (!pending)
                paintLinksOnly(g, settings);
        }
        else
        {
            if (!pending)
            {
                // Moves the selected cell so that its right edge sits 2 pixels inside area 0 and
                // its top lines up with the area's top. For example, area x 0 width 200 and cell x
                // 50 width 40 give dx = 200 - 92 = 108, a new right edge at 198.
                Cell node = getSelectedNode();
                Rectangle bounds = node.getBounds();
                Rectangle r = settings.getArea(0);
                int dx = (r.x + r.width) - (bounds.x + bounds.width + 2);
                int dy = r.y - bounds.y;
                node.translateExact(dx, dy, 0.0);
                node.paint(g, settings);
                node.paintIn(g, settings, this);
                // The label is skipped while the cell is expanding; the same flag then answers
                // isOverflowing.
                anyExpanding = node.isExpanding();
                if (!anyExpanding)
                    node.paintLabel(g, settings);
                node.paintHighlight(g, settings, this);
            }
        }
        // A dragged cell takes the overlay highlight ahead of the hovered cell.
        if (pending && settings.overlayVisible)
        {
            if (settings.draggedNode != null)
            {
                settings.draggedNode.paintHighlight(g, settings, this);
            }
            else if (settings.hoverNode != null)
            {
                settings.hoverNode.paintHighlight(g, settings, this);
            }
        }
    }
    
    public Cell getSelectedNode()
    {
        if (nodes.size() == 0)
            return null;
        return findNode(selectedThought);
    }

    /**
     * Wraps the single cell in a new ViewList and sends it through notifySelection. Nothing is
     * sent without a sink or a cell.
     */
    public synchronized void selectNodes(DisplaySettings settings, Cell node)
    {
        if (sink != null && node != null)
        {
            ViewList select = new ViewList();
            select.add(node);
            notifySelection(settings, select);
        }
    }
    
    /**
     * All rectangles start empty at the origin and no sinks are set. The shared message is built
     * around this tool, and setSink, setListener, setRenderer and setModel must be called before
     * the methods that use them.
     */
    public MapTool(MapController document)
    {
        leftEdge = new Rectangle(0, 0, 0, 0);
        innerTop = new Rectangle(0, 0, 0, 0);
        innerRight = new Rectangle(0, 0, 0, 0);
        hoverBounds = new Rectangle(0, 0, 0, 0);
        collapseBounds = new Rectangle(0, 0, 0, 0);
        expandBounds = new Rectangle(0, 0, 0, 0);

        bottomBounds = new Rectangle(0, 0, 0, 0);
        leftBounds = new Rectangle(0, 0, 0, 0);
        topBounds = new Rectangle(0, 0, 0, 0);
        rightBounds = new Rectangle(0, 0, 0, 0);

        nodes = new ViewList();
        links = new Vector();
        linkBuffer = new Vector();
        parent = null;
        selectedThought = null;
        originThought = null;
        
        listener = null;
        sink = null;
        renderer = null;
        
        sections = new Vector();
        message = new ViewItem(this);
        uniqueNodes = new Hashtable();

        animStep = 0;
        depthLimit = 0;
        baseLevel = 0;
        style = 0;
        animate = false;
        anyAnimating = false;
        anyExpanding = false;

        thoughts = new Vector<>();
        model = null;

        image = null;
        
        currentLink = null;

        startNode = null;
        endNode = null;
        
        startPos = new Point();
        endPos = new Point();
        anchorPoint = new Point();
        
        this.maxX = 0;
        this.maxY = 0;
        this.minX = 0;
        this.minY = 0;
        
        this.document = document;
    }

    public EventSink getRenderer() {
        return renderer;
    }

    public void setSink(EventSink sink)
    {
        this.sink = sink;
    }
    
    /**
     * Does an existing node use this item?
     */
    public boolean containsThought(Node2 thought)
    {
        // Compares the index against -1, so any cell at index 0 or later counts, the focus cell
        // included.
        return indexOfNode(thought) != -1;
    }
    
    protected void resetSelection()
    {
        dropThought((Node2) null);
    }
    
    /**
     * Draws every link whatever its state, unlike paintLinks, which holds back links with a
     * non-zero state. initStatics before the loop and drawAll after it bracket the per-link draw
     * calls.
     */
    public void drawLinks(Graphics g, DisplaySettings settings)
    {
        LinkRenderer.initStatics((Graphics2D) g, settings);
        for (Enumeration e = this.links.elements(); e.hasMoreElements();)
        {
            LinkRenderer link = (LinkRenderer) e.nextElement();
            if (link != null)
                link.draw(g.getClipBounds(), settings, this);
        }
        LinkRenderer.drawAll((Graphics2D) g, settings);
    }
    
    /**
     * Swaps the cell's x and y to pos around paint and paintNode, then restores them, so the
     * stored position is unchanged. paint runs again after the restore with the original
     * coordinates.
     */
    private void paintAtPosition(Graphics g, DisplaySettings settings,
            Cell node, Point pos)
    {
        double x = node.x;
        double y = node.y;
        node.x = pos.x;
        node.y = pos.y;
        node.paint(g, settings);
        node.paintNode(g, settings, this, true);
        node.x = x;
        node.y = y;
        node.paint(g, settings);
    }
    
    public boolean canHandle(DisplaySettings settings)
    {
        return false;
    }
    
    /**
     * Same swap and restore as paintAtPosition, but draws the label at pos.
     */
    private void paintLabelAtPosition(Graphics g, DisplaySettings settings, 
            Cell node, Point pos)
    {
        double x = node.x;
        double y = node.y;
        node.x = pos.x;
        node.y = pos.y;
        node.paint(g, settings);
        node.paintLabel(g, settings);
        node.x = x;
        node.y = y;
        node.paint(g, settings);
    }

    /**
     * Reflects the last paint only: paintLevels or compact paintNodes sets anyExpanding.
     */
    public boolean isOverflowing()
    {
        return anyExpanding;
    }
    
    public boolean canExpandAll()
    {
        return true;
    }

    /**
     * Surrounds the cells' extents with 15 pixels on the left and right and 5 on the top and
     * bottom. For example, minX 100, maxX 300, minY 50 and maxY 90 give the rectangle (85, 45,
     * 230, 50).
     */
    public Rectangle getNodeBounds()
    {
        Rectangle bounds = new Rectangle();
        int marginX = 15;
        int marginY = 5;
        computeExtents();
        bounds.setLocation(minX - marginX, minY - marginY);
        bounds.setSize(maxX - minX + marginX * 2, maxY - minY + marginY * 2);
        return bounds;
    }

    // Finds the horizontal and vertical extents of all nodes.
    private void computeExtents()
    {
        // Starts from the first cell's edges, then widens them over every cell. The loop also
        // re-reads cell 0, which changes nothing.
        Cell node = nodes.get(0);
        minX = node.getX2();
        maxX = node.getRight();
        minY = node.getY_Top();
        maxY = node.getBottom();
        for (int i = 0; i < nodes.size(); i++)
        {
            node = nodes.get(i);
            maxX = maxX < node.getRight() ? node.getRight() : maxX;
            minX = minX > node.getX2() ? node.getX2() : minX;
            maxY = maxY < node.getBottom() ? node.getBottom() : maxY;
            minY = minY > node.getY_Top() ? node.getY_Top() : minY;
        }
    }

    /**
     * Returns the first link whose hitTest gives a non-null result and records it for
     * highlighting. On a miss it clears that record, so paintLevels draws every cell at its own
     * place again.
     */
    public LinkRenderer findLinkAt(DisplaySettings settings, int x, int y)
    {
        for (Enumeration e = links.elements(); e.hasMoreElements();)
        {
            LinkRenderer link = (LinkRenderer) e.nextElement();
            if (link != null && link.hitTest(settings, x, y) != null)
            {
                highlightLink(settings, x, y, link);
                return link;
            }
        }
        clearLinkHighlight();
        return null;
    }

    // Pulls the link's end nodes that lie outside the view back onto its edge.
    private void highlightLink(DisplaySettings settings, int x, int y, LinkRenderer link)
    {
        // For each end whose cell box is not fully inside view area 1, it finds where the segment
        // from the pointer to that end's anchor leaves the view. The cell is moved by the same
        // offset the anchor would need to reach that point, then clamped so its whole box stays
        // inside the view. An end already inside is set to null and painted normally.
        anchorPoint.setLocation(x, y);
        currentLink = link;
        Rectangle view = settings.getArea(1);
        startNode = currentLink.getStart();
        if (view.contains(startNode.getBounds()))
        {
            startNode = null;
        }
        else
        {
            Point delta = findEdgeOffset(anchorPoint, startNode.getAnchor(currentLink.getStartOffset()), view);
            startPos.setLocation(startNode.x + delta.x, startNode.y + delta.y);
            // clampPoint treats startPos as the centre of a box the size of the cell.
            clampPoint(startPos, startNode.getBounds().width, startNode.getBounds().height, view);
        }
        endNode = currentLink.getEnd();
        if (view.contains(endNode.getBounds()))
        {
            endNode = null;
        }
        else
        {
            Point delta = findEdgeOffset(anchorPoint, endNode.getAnchor(currentLink.getDepth()), view);
            endPos.setLocation(endNode.x + delta.x, endNode.y + delta.y);
            clampPoint(endPos, endNode.getBounds().width, endNode.getBounds().height, view);
        }
    }

    private void clearLinkHighlight()
    {
        currentLink = null;
        startNode = null;
        endNode = null;
    }
    
    /**
     * Returns the largest start index for a slot. Here count is the number of items, columns is
     * the number of columns and rows is the rows per column. For slots 0 and 2 with more than one
     * column, count is first padded up to a whole number of columns. For example, count 10, rows 3
     * and columns 2 give 10 - 6 + 2 = 6, while slots 1 and 3 give 10 - 6 = 4. The result is 0 when
     * everything fits, or when count or rows is 0.
     */
    protected int computeOverflow(int slot, int count, int columns, int rows)
    {
        int result = 0;
        if (count != 0 && rows != 0 && count > rows * columns)
        {
            if (slot != 1 && slot != 3 && columns != 1)
            {
                int remainder = 0;
                int padding = 0;
                if ((remainder = count % rows) != 0)
                    padding = rows - remainder;
                result = count - rows * columns + padding;
            }
            else
            {
                result = count - rows * columns;
            }
        }
        return result;
    }
    
    /**
     * Returns the rows per column: as many as fit in the height, at least 1, but no more than
     * needed to hold count items in the given columns. For example, height 200, size 30, count 7
     * and 2 columns give 6 by height and 1 + 6 / 2 = 4 by need, so 4. It returns 0 when count or
     * columns is 0.
     */
    protected int computeRows(Rectangle bounds, int size, int count, int columns)
    {
        if (count == 0 || columns == 0)
        {
            return 0;
        }
        
        int rows = 1;

        rows = bounds.height / size;
        if (rows < 1)
        {
            rows = 1;
        }
        
        int fit = 1 + (count - 1) / columns;
        if (fit < rows)
            rows = fit;
        
        return rows;
    }

    /**
     * Returns the number of columns for a slot. rowCount items are spread over columns of height /
     * cellHeight cells, with at least one cell per column. The result is rounded up to an even
     * number unless option 3 is set, raised to at least 2, and then capped at max. For example,
     * height 100, cellHeight 30 and 7 items give 3 cells per column, so ceil(7 / 3) = 3, then 4; a
     * max of 1 then gives 1. rowCount 0 gives 0.
     */
    protected int computeRowCount(DisplaySettings settings, Rectangle bounds,
            int max, int cellHeight, int rowCount)
    {
        int result = 1;
        
        int rows = 1;
        
        if (rowCount == 0)
            return 0;

        rows = bounds.height / cellHeight;
        
        if (rows < 1)
            rows = 1;
        
        result = (rowCount + rows - 1) / rows;
        if (!settings.hasOption(3) && result % 2 != 0)
            result++;

        if (result == 1)
            result = 2;
        
        if (result > max)
            result = max;
        
        return result;
    }
    
    /**
     * Derives the inset rectangles that layoutGroup fills from the outer slot rectangles. Every
     * slot loses settings.getInset(). Option 10 also pushes the top down by gap, and option 15
     * trims a third of gap from the bottom of the left and right slots. For example, inset 4, gap
     * 30 and option 10 move topBounds down by 34 and make it 34 shorter. bottomBounds keeps its
     * origin and only gets shorter.
     */
    protected void adjustSlotBounds(int centerX, int centerY, int left, int top,
            int width, int height, int gap, DisplaySettings settings)
    {
        int bottomInset = 0;
        if (settings.hasOption(15))
            bottomInset = gap / 3;
        int topInset = 0;
        if (settings.hasOption(10))
            topInset = gap;
        int inset = settings.getInset();
        bottomBounds.setBounds(contentBounds.x, contentBounds.y, contentBounds.width,
                contentBounds.height - inset - topInset);
        topBounds.setBounds(innerTop.x, innerTop.y + topInset + inset, innerTop.width,
                innerTop.height - inset - topInset);
        leftBounds.setBounds(leftEdge.x + inset, leftEdge.y + topInset, leftEdge.width - inset,
                leftEdge.height - topInset - bottomInset);
        rightBounds.setBounds(innerRight.x + inset, innerRight.y + topInset, innerRight.width - inset,
                innerRight.height - topInset - bottomInset);
    }
    
    /**
     * Places one group's cells into rect column by column and returns the running cell count.
     * newGroup is sorted in place, items already on the map are skipped, and placing starts at
     * index start of the remaining list. It stops after rows times cols cells. rect is reset to
     * empty when the group or the visible count is 0.
     */
    protected int layoutGroup(DisplaySettings settings, Vector newGroup, int type, 
            Rectangle rect, int columnLimit, int items, int spacing, 
            int flags, int radius, boolean topAligned, boolean centered, 
            int centerY, int start, int visible, int cols, int rows)
    {
        int offFlag = 1;
        // type is the modifiers value from layoutNodes, 0 or 16; 16 passes 2 instead of 1 to
        // Cell.init.
        if (type == 16)
            offFlag = 2;
        if (newGroup.size() == 0) {
            rect.setBounds(0, 0, 0, 0);
            return items;
        }

        if (visible == 0) {
            rect.setBounds(0, 0, 0, 0);
            return items;
        }
        
        // Horizontal distance between column centres; it is also passed to each cell's attach.
        int gap = rect.width / cols;
        
        int oldCount = items;
        
        boolean done = false;
        while (!done)
        {
            int initX = 0;
            int baseY = 0;

            if (visible < cols)
            {
                // Centres the used columns on the middle of rect when there are fewer items than
                // columns. For example, width 400 and cols 4 give a gap of 100; with visible 2,
                // initX = x + 200 - 50, so the columns sit at x + 150 and x + 250. cols is
                // narrowed to match.
                initX = rect.x + (rect.width / 2) - ((visible - 1) * gap / 2);
                cols = visible;
            }
            else
            {
                // The two width / 2 terms cancel, so the first column's centre lies half a gap in
                // from the left edge.
                initX = rect.x + (rect.width / 2) - (rect.width / 2) + gap / 2;
            }

            int topY;
            if (topAligned)
            {
                topY = rect.y + spacing / 2;
            }
            else
            {
                // Bottom-aligns a column of rows cells. For example, rect.y 0, height 300, rows 4
                // and spacing 45 give topY 22 + 300 - 180 = 142, with the last cell at 277.
                topY = rect.y + spacing / 2 + rect.height - rows * spacing;
            }
            
            if (centered)
            {
                int columnHeight = rows * spacing;
                // Centres the column on centerY only if its bottom stays inside rect; the top is
                // checked after placing, by the option 13 retry below.
                if (centerY + columnHeight / 2 <= rect.y + rect.height)
                {
                    topY = centerY - columnHeight / 2 + spacing / 2;
                }
            }
            baseY = topY;
            
            Collections.sort(newGroup);

            Vector values = new Vector(newGroup.size());
            for (int i = 0; i < newGroup.size(); i++)
            {
                Node2 candidate = (Node2) newGroup.elementAt(i);
                // Leaves out thoughts that already have a cell, such as the focus or an item from
                // an earlier slot, so each thought is shown once. start indexes this filtered
                // list, not newGroup.
                if (!containsThought(candidate))
                    values.add(candidate);
            }

            int valueCount = values.size();
            int placed = 0;
            for (int index = start; placed < rows * cols && index < valueCount; index++)
            {
                Node2 thought = (Node2) values.elementAt(index);
                // Items for which the model returns no page are skipped and do not count toward
                // placed.
                Thought t = model.findPage(thought);
                if (t != null)
                {
                    Cell node = new Cell();
                    node.attach(settings, t, initX, baseY, flags, radius, gap, offFlag,
                            this, 
                            createItemStyle(t, settings));
                    addNode(node);
                    baseY = baseY + spacing;
                    // After every rows-th placed cell, the next one starts a new column one gap to
                    // the right, back at topY. With rows 3 that happens after the 3rd and 6th
                    // cells.
                    if (((placed + 1) % rows) == 0)
                    {
                        initX += gap;
                        baseY = topY;
                    }
                    items++;
                    placed++;
                }
            }
            done = true;
            // With option 13, a centred column whose first new cell lies above rect.y + spacing /
            // 2 has its cells removed. The loop then runs again with the column aligned to the top
            // of rect.
            if (oldCount != items && settings.hasOption(13) && centered
                    && (int) nodes.get(oldCount).getY() < rect.y + spacing / 2)
            {
                // the centered column would cross the top of its slot
                nodes.setSize(oldCount);
                done = false;
                centered = false;
                topAligned = true;
                items = oldCount;
            }
        }
        return items;
    }

    /**
     * Tests the rectangles in a fixed order and the first one holding the point wins, so where
     * rectangles overlap, the earlier one takes the point.
     */
    public int hitRegion(int x, int y)
    {
        int result = NONE;
        if (contentBounds.contains(x, y))
            result = ZERO_A;
        else if (leftEdge.contains(x, y))
            result = ONE;
        else if (innerTop.contains(x, y))
            result = TWO;
        else if (innerRight.contains(x, y))
            result = THREE;
        else if (hoverBounds.contains(x, y))
            result = FOUR;
        else if (collapseBounds.contains(x, y))
            result = FIVE;
        else if (expandBounds.contains(x, y))
            result = SIX;
        else
            result = SEVEN;
        return result;
    }
    
    /**
     * Paints levels from the highest down to 0, so level-0 cells end up on top. Each level gets a
     * shape pass and a label pass, limited to cells whose isAnimating equals override. Unless
     * override is set, a highlight pass follows and then the pending cells are painted whole.
     * pendingNodes lives across levels, so a cell added once is painted again after every later
     * level and stays above them.
     */
    public void paintLevels(Graphics g, DisplaySettings settings, boolean override)
    {
        ViewList pendingNodes = new ViewList();
        
        anyAnimating = false;
        anyExpanding = false;

        for (int level = maxLevel(); level >= 0; level--)
        {
            int size = nodes.size();
            
            // paint all nodes that are not focused or hovered first
            for (int i = 0; i < size; i++)
            {
                Cell node = nodes.get(i);
                if (node.level != level)
                    continue;
                boolean paint = true;
                if (settings.hoverNode != null &&
                    node.equals(settings.hoverNode))
                {
                    // The hovered cell is held back from the normal passes and painted last with
                    // the pending cells.
                    pendingNodes.add(node);
                    paint = false;
                }
                if (node.isAnimating() != override)
                    paint = false;
                
                if (paint)
                {
                    // The ends of a highlighted link that lie off view are drawn at the positions
                    // highlightLink computed.
                    if (node.equals(startNode))
                    {
                        paintAtPosition(g, settings, node, startPos);
                    }
                    else if (node.equals(endNode))
                    {
                        paintAtPosition(g, settings, node, endPos);
                    }
                    else
                    {
                        node.paintIn(g, settings, this);
                    }
                }
                
                // These flags collect over every cell of every level, whether or not it was
                // painted in this call.
                anyAnimating |= node.isAnimating();
                anyExpanding |= node.isExpanding();
            }
    
            for (int i = 0; i < size; i++)
            {
                Cell node = nodes.get(i);
                if (node.isAnimating() != override)
                    continue;
                
                if (node.level != level)
                    continue;
                
                boolean paint = true;
                if (settings.hoverNode != null &&
                    node.equals(settings.hoverNode))
                {
                    if (!pendingNodes.contains(node.getKey()))
                        pendingNodes.add(node);
                    paint = false;
                }
                if (paint)
                {
                    // paint labels second
                    if (node.equals(startNode))
                    {
                        paintLabelAtPosition(g, settings, node, startPos);
                    }
                    else if (node.equals(endNode))
                    {
                        paintLabelAtPosition(g, settings, node, endPos);
                    }
                    else
                    {
                        node.paintLabel(g, settings);
                    }
                }
            }
            if (!override)
            {
                for (int i = 0; i < size; i++)
                {
                    Cell node = nodes.get(i);
                    
                    if (node.level != level)
                        continue;
                    
                    boolean paint = true;
                    
                    if (settings.hoverNode != null &&
                        node.equals(settings.hoverNode))
                    {
                        if (!pendingNodes.contains(node.getKey()))
                            pendingNodes.add(node);
                        paint = false;
                    }
                    if (paint)
                    {
                        node.paintHighlight(g, settings, this);
                    }
                }
                // Both ends of a hovered link join the pending cells, whatever their level, so
                // they are drawn over the rest.
                if (settings.hoverLink != null)
                {
                    Cell node1 = settings.hoverLink.getStart();
                    if (!pendingNodes.contains(node1.getKey()))
                        pendingNodes.add(node1);

                    node1 = settings.hoverLink.getEnd();
                    if (!pendingNodes.contains(node1.getKey()))
                        pendingNodes.add(node1);
                }
                                
                for (int i = 0; i < pendingNodes.size(); i++)
                {
                    Cell node = pendingNodes.get(i);
                    if (node == null)
                        continue;
                    
                    node.paintIn(g, settings, this); 
                    // Pending labels are drawn only when no cell is expanding and no link is
                    // hovered.
                    if (!anyExpanding && settings.hoverLink == null)
                        node.paintLabel(g, settings);
                    node.paintHighlight(g, settings, this);
                }
            }
        }
    }
    
    /**
     * Draws state-0 links now, under the cells, and buffers the others for paintLinksOnly.
     * linkBuffer is emptied first so links from the previous frame are not drawn twice.
     */
    public void paintLinks(Graphics g, DisplaySettings settings)
    {
        LinkRenderer.initStatics((Graphics2D)g, settings);
        linkBuffer.setSize(0);
        for (Enumeration e = this.links.elements(); e.hasMoreElements();)
        {
            LinkRenderer link = (LinkRenderer) e.nextElement();
            if (link != null)
            {
                // links with a label state are painted later, on top
                if (link.getState() == 0)
                    link.draw(g.getClipBounds(), settings, this);
                else
                    linkBuffer.addElement(link);
            }
        }
        LinkRenderer.drawAll((Graphics2D)g, settings);
    }

    /**
     * Returns 0 for an empty map and when every level is 0 or negative.
     */
    protected int maxLevel()
    {
        int result = 0;
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            int level;
            if ((level = nodes.get(i).level) > result)
                result = level;
        }
        return result;
    }
    
    /**
     * Returns null for an index at or past the end. A negative index reaches elementAt, which
     * throws.
     */
    public LinkRenderer getLink(int index)
    {
        LinkRenderer link = null;
        if (index < links.size())
        {
            link = (LinkRenderer) links.elementAt(index);
        }
        return link;
    }
    
    public Vector getLinks()
    {
        return links;
    }
    
    /**
     * Refills the existing vector under its lock instead of replacing it, so code holding the
     * vector from getLinks sees the new links.
     */
    protected void setLinks(Vector links)
    {
        synchronized (this.links)
        {
            this.links.removeAllElements();
            for (Enumeration e = links.elements(); e.hasMoreElements();)
            {
                LinkRenderer newLink = (LinkRenderer) e.nextElement();
                this.links.addElement(newLink);
            }
        }
    }
    
    /**
     * Returns the cells flagged 0x80. It also runs clearArray on the coordinate array of every
     * cell it passes, flagged or not.
     */
    protected Vector collectRenderables()
    {
        Vector values = new Vector();
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            Cell item = nodes.get(i);
            double value[] = item.getCoords();
            item.clearArray(value);
            if ((item.flags & 0x80) == 0x80)
                values.add(item);
        }
        return values;
    }
    
    /**
     * For each cell whose style has a label query, it sends index 205 to the renderer with the
     * label source and the query. The icon left in the message is then stored as the label result.
     * Cells without a style or query are skipped, and the renderer must be set; applySelection
     * checks this before calling.
     */
    protected void notifyNodes(ViewList list, DisplaySettings settings)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Cell item = list.get(i);
            
            if (item.getStyle() == null)
                continue;
            
            String link = item.getStyle().getLabelQuery();
            if (link == null)
                continue;
            message.setSelectedIndex((short) 205);
            message.setSubject(item.getStyle().getLabelSource());
            message.setText(link);
            renderer.handle2(message);
            item.getStyle().setLabelResult(message.getIcon());
        }
    }

    public boolean isDropAllowed(DisplaySettings settings, ZoneMap proxy, int x, int y)
    {
        return false;
    }
    
    /**
     * Matches a link in either direction, and both ends must also agree on getType. The first
     * match is returned, or null when there is none.
     */
    public LinkRenderer findLink(Cell source, Cell dest)
    {
        for (Enumeration e = links.elements(); e.hasMoreElements();)
        {
            LinkRenderer linkCandidate = (LinkRenderer) e.nextElement();
            if ((linkCandidate.getStart().equals(source) &&
                 linkCandidate.getStart().getType() == source.getType()) &&
                (linkCandidate.getEnd().equals(dest) &&
                 linkCandidate.getEnd().getType() == dest.getType()) ||
                (linkCandidate.getStart().equals(dest) &&
                 linkCandidate.getStart().getType() == dest.getType()) &&
                (linkCandidate.getEnd().equals(source) &&
                 linkCandidate.getEnd().getType() == source.getType()))
                return linkCandidate;
        }
        return null;
    }

    public boolean hasLinkBetween(Cell node1, Cell node2)
    {
        for (Enumeration e = links.elements(); e.hasMoreElements();)
        {
            LinkRenderer linkCandidate = (LinkRenderer) e.nextElement();
            if ((linkCandidate.getStart().equals(node1) &&
                 linkCandidate.getStart().getType() == node1.getType()) &&
                (linkCandidate.getEnd().equals(node2) &&
                 linkCandidate.getEnd().getType() == node2.getType()) ||
                (linkCandidate.getStart().equals(node2) &&
                 linkCandidate.getStart().getType() == node2.getType()) &&
                (linkCandidate.getEnd().equals(node1) &&
                 linkCandidate.getEnd().getType() == node1.getType()))
                return true;
        }
        return false;
    }

    /**
     * Uses the same two-way, type-checked match as findLink. index follows the enumeration, and
     * the method returns right after removing, so only the first match goes and the enumeration
     * never walks the shifted vector.
     */
    public void removeLink(Cell node1, Cell node2)
    {
        Enumeration e = links.elements();
        int index = 0;
        while (e.hasMoreElements())
        {
            LinkRenderer linkCandidate = (LinkRenderer) e.nextElement();
            if ((linkCandidate.getStart().equals(node1) &&
                 linkCandidate.getStart().getType() == node1.getType()) &&
                (linkCandidate.getEnd().equals(node2) &&
                 linkCandidate.getEnd().getType() == node2.getType()) ||
                (linkCandidate.getStart().equals(node2) &&
                 linkCandidate.getStart().getType() == node2.getType()) &&
                (linkCandidate.getEnd().equals(node1) &&
                 linkCandidate.getEnd().getType() == node1.getType()))
            {
                links.removeElementAt(index);
                return;
            }
            index++;
        }
    }
    
    /**
     * Replaces the cell's low four flag bits with 6 and keeps the rest; for example, 0x93 becomes
     * 0x96. The cell moves to the front of nodes and becomes the selection. Every cell's color is
     * then set to the selected cell's thought.
     */
    public void selectNode(Cell node)
    {
        if (node == null)
            return;
        
        node.flags = (node.flags & ~0xf) | 6;
        nodes.remove(node);
        nodes.insert(0, node);
        selectedThought = node.getKey();
        
        for (int i = 0; i < nodes.size(); i++)
        {
            Cell item = nodes.get(i);
            if (item != null)
                item.color = node.getItem();
        }
    }
    
    /**
     * Turns this tool's freshly laid-out cells into an animation from the cells of from. Each cell
     * of this tool starts from its own old place, or from a related cell's place when it is new.
     * Cells found only in from are copied in and animated as well. An empty source just has its
     * whole state copied, and no animation starts.
     */
    public synchronized void startFrom(DisplaySettings settings, MapTool from, int limit, boolean animate)
    {
        if (from.nodes.size() == 0)
        {
            copyState(from, false, null, false);
            return;
        }
        
        // skipNodes keeps this tool's own cells, which are the targets of the animation. The
        // rectangles, ends and selection are still taken from from.
        copyState(from, false, null, true);

        resetSelection();

        // Clearing the source's parent means moveThought from this tool forwards exactly one step,
        // to from.
        this.parent = from;
        from.parent = null;

        // The frames run with animStep 1 to limit; for example, limit 10 ends when animStep
        // reaches 11.
        depthLimit = limit + 1;
        this.animate = animate;
        animStep = 1;
        
        baseLevel = from.nodes.get(0).level;
        style = from.nodes.get(0).styleLevel;
        
        double pRect[] = new double[8];
        
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            Cell node = nodes.get(i);
            
            // A cell still at exactly (0, 0) is first put at origin 1 of the settings.
            if (node.x == 0.0 && node.y == 0.0)
            {
                Point pos = settings.getOrigin(1);
                node.x = pos.x;
                node.y = pos.y;
            }

            Cell node1 = from.findNode(node.getKey());
            
            if (node1 == null || node1.getItem() == null)
            {
                boolean done = false;
                int siz = from.nodes.size();
                for (int index1 = 0; index1 < siz; index1++)
                {
                    Cell item = from.nodes.get(index1);
                    if (item == null)
                        continue;
                    Thought t = item.getItem();
                    if (t == null)
                        continue;
                    // A new cell starts from the first source cell whose thought has a relation to
                    // it. Relations 1, 2 and 3 select position 0, 1 and 2 of exportCoords, and any
                    // other non-zero relation gives 0.
                    byte rel = t.getRelation(node.getKey());
                    if (rel != 0)
                    {
                        int position = 0;
                        switch (rel)
                        {
                            case 1:
                                position = 0;
                                break;
                            case 2:
                                position = 1;
                                break;
                            case 3:
                                position = 2;
                                break;
                        }
                        item.exportCoords(pRect, position);
                        done = true;
                        break;
                    }
                }
                // With no related cell, it starts from the origin thought's cell in from, or else
                // from's cell with this tool's first key. As a last resort it starts from its own
                // coordinates.
                if (!done)
                {
                    if (originThought != null)
                    {
                        node1 = from.findNode(originThought);
                    }
                    else
                    {
                        node1 = from.findNode(nodes.get(0).getKey());
                    }
                    if (node1 != null)
                        node1.exportCoords(pRect, -1);
                    else
                        node.exportCoords(pRect, -1);
                }
                node.animate(settings, pRect, limit, 128, 0);
            }
            else
            {
                // A node present in both maps takes over the old node's thought, style, state (the frame)
                // and level, and starts from its old place with its low four flag bits.
                node.setItem(node1.getItem());
                node.setStyle(node1.getStyle());
                node.hovered = node1.hovered;
                node.level = node1.level;
                node.reinit();
                node1.exportCoords(pRect, -1);
                node.animate(settings, pRect, limit, 32, node1.flags & 0xf);
            }
        }
        
        size = from.nodes.size();
        for (int i = 0; i < size; i++)
        {
            Cell newOrigin = from.nodes.get(i);
            // Cells of from that this tool lacks are copied in, so they can take part in the
            // animation as well.
            Cell node = findNode(newOrigin.getKey());
            if (node == null)
            {
                Cell copy = new Cell();
                copy.copyFrom(newOrigin);
                addNode(copy);
                boolean done = false;
                // The count is taken after the copy is added, so the copy itself is among the
                // cells searched for a relation.
                int count = nodes.size();
                for (int j = 0; j < count; j++)
                {
                    Cell item = nodes.get(j);
                    if (item == null)
                        continue;
                    
                    Thought t = item.getItem();
                    if (t == null)
                        continue;
                    
                    byte rel = t.getRelation(newOrigin.getKey());
                    if (rel != 0)
                    {
                        int position = 0;
                        switch (rel)
                        {
                            case 1:
                                position = 0;
                                break;
                            case 2:
                                position = 1;
                                break;
                            case 3:
                                position = 2;
                                break;
                        }
                        item.exportCoords(pRect, position);
                        done = true;
                        break;
                    }
                }
                if (!done)
                {
                    if (originThought != null)
                        node = findNode(originThought);
                    else
                        node = findNode(from.nodes.get(0).getKey());
                    if (node != null)
                        node.exportCoords(pRect, -1);
                    else
                        nodes.get(0).exportCoords(pRect, -1);
                }
                copy.animate(settings, pRect, limit, 64, 0);
            }
        }
    }

    /**
     * Sends index 201 to the sink with a border, then index 354 to the sink through
     * notifySelection, then 201 to the listener. The listener's message still carries the border
     * from the sink sends. With a renderer, options 17 and 18 refresh the labels and names of the
     * given cells.
     */
    public void applySelection(ViewList items, DisplaySettings settings)
    {
        if (sink != null)
        {
            message.setSelectedIndex((short) 201);
            message.setLayout(items);
            message.setHandler(settings);
            message.setSource(this);
            message.setBorder(this);
            sink.handle2(message);
        }

        notifySelection(settings, items);
        if (listener != null)
        {
            message.setSelectedIndex((short) 201);
            message.setLayout(items);
            message.setHandler(settings);
            message.setSource(this);
            listener.handle2(message);
        }
        
        if (renderer != null)
        {
            if (settings.hasOption(17))
                notifyNodes(items, settings);
            if (settings.hasOption(18))
                refreshStyles(items, settings);
        }
    }
    
    /**
     * Rebuilds every link from the model. For each cell's thought it gathers related items of
     * kinds 1, 2 and 3 and keeps those that have a cell here. A link is made only when the item is
     * not the relation's getFrom end. When both ends find the same Relation, only one of the two
     * visits passes this test, so the relation yields a single link.
     */
    public synchronized void rebuildLinks(DisplaySettings settings)
    {
        links.setSize(0);
        
        int count = nodes.size();
        int linkIndex = 0;
        
        for (int j = 0; j < count; j++)
        {
            Node2 thought = nodes.keyAt(j);
            if (thought != null)
            {
                Set related = model.getLinks(thought, 1);
                related.addAll(model.getLinks(thought, 2));
                related.addAll(model.getLinks(thought, 3));
                
                for (Iterator groups = related.iterator(); groups.hasNext();)
                {
                    Node2 item = (Node2) groups.next();

                    Relation rel = model.findLink(thought, item);
                    if (rel != null && !item.equals(rel.getFrom()) && nodes.contains(item))
                    {
                        byte type = rel.typeFor(thought);
                        int slot1 = 0;
                        int slot2 = 0;
                        // Relation type 1 gives slots 0 and 1, type 2 gives 1 and 0, and type 3
                        // gives 2 at both ends. Any other type leaves both slots at 0.
                        switch (type)
                        {
                            case 1:
                                slot1 = 0;
                                slot2 = 1;
                                break;
                            case 2:
                                slot1 = 1;
                                slot2 = 0;
                                break;
                            case 3:
                                slot1 = slot2 = 2;
                                break;
                        }

                        LinkRenderer newLink = new LinkRenderer();
                        newLink.configure(nodes.get(j), nodes.find(item), rel, type, 0, slot1, slot2, linkIndex, 
                                createTextStyle(newLink, settings));
                        
                        addLink(newLink);

                        linkIndex++;
                    }
                }
            }
        }
        
        links.setSize(linkIndex);
    }

    public void addLink(LinkRenderer newLink)
    {
        links.addElement(newLink);
    }
    
    public Vector getSelectable()
    {
        return null;
    }

    /**
     * When settings names a style class, it is created by reflection and given the thought and the
     * settings before init. If loading or creating that class fails, the trace is printed and null
     * is returned, with no fallback to the default. With no class name, the default ItemStyle is
     * built.
     */
    public ItemStyle createItemStyle(Thought thought, DisplaySettings settings)
    {
        ItemStyle result = null;
        
        String className = settings.getItemStyleClass();
        if (className != null && className.length() > 0)
        {
            try
            {
                Class c = Class.forName(className);
                result = (ItemStyle) c.newInstance();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
            result.setSourceItem(thought);
            result.setStyleSource(settings);
            result.init();
        }
        if (result == null)
            result = new ItemStyle(thought, settings);
        return result;
    }

    // Eliminates duplicate entries from a particular slot
    // or column layout.
    protected void dedupeNodes(Vector overflow)
    {
        uniqueNodes.clear();
        
        for (Enumeration e = overflow.elements(); e.hasMoreElements();)
        {
            Node2 node = (Node2) e.nextElement();
            if (node == null)
                continue;
            uniqueNodes.put(node.toString(), node);
        }
        overflow.setSize(0);
        
        for (Enumeration elements = uniqueNodes.elements(); elements.hasMoreElements();)
        {
            Node2 element = (Node2) elements.nextElement();
            if (element == null)
                continue;
            overflow.addElement(element);
        }
    }
    
    /**
     * The number of cells in the parents slot, from end1 to end2.
     */
    public int getSpan()
    {
        return end2 - end1;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }
        
    /**
     * Builds a row of slot, start, rows, columns and end for slots 0 to 3. Any other index gives a
     * row whose last four entries are null.
     */
    protected Vector buildSlotRow(int slotIndex)
    {
        Vector key = new Vector();
        
        Integer start = null;
        Integer rows = null;
        Integer columns = null;
        Integer end = null;
        Integer slot = new Integer(slotIndex);

        switch (slotIndex)
        {
            case 0:
                start = new Integer(startIndex0);
                rows = new Integer(rows0);
                columns = new Integer(columns0);
                end = new Integer(maxIndex0);
                break;
            case 1:
                start = new Integer(startIndex1);
                rows = new Integer(rows1);
                columns = new Integer(columns1);
                end = new Integer(maxIndex1);
                break;
            case 2:
                start = new Integer(startIndex2);
                rows = new Integer(rows2);
                columns = new Integer(columns2);
                end = new Integer(maxIndex2);
                break;
            case 3:
                start = new Integer(startIndex3);
                rows = new Integer(rows3);
                columns = new Integer(columns3);
                end = new Integer(maxIndex3);
                break;
        }
        key.insertElementAt(slot, 0);
        key.insertElementAt(start, 1);
        key.insertElementAt(rows, 2);
        key.insertElementAt(columns, 3);
        key.insertElementAt(end, 4);
        return key;
    }
    
    protected void resetSections()
    {
        removeSection(0, sections);
        removeSection(1, sections);
        removeSection(2, sections);
        removeSection(3, sections);
        
        Vector slot1 = buildSlotRow(0);
        Vector slot2 = buildSlotRow(1);
        Vector slot3 = buildSlotRow(2);
        Vector slot4 = buildSlotRow(3);
        
        sections.addElement(slot1);
        sections.addElement(slot2);
        sections.addElement(slot3);
        sections.addElement(slot4);
    }
    
    public Vector getSections()
    {
        return sections;
    }
    
    public Cell getNodeAt(int index)
    {
        return nodes.get(index);
    }
    
    public int getNodeCount()
    {
        return nodes.size();
    }
    
    /**
     * Returns element 1, the start index, of the first row whose slot equals key. It returns 0
     * when there is no match or the table is null.
     */
    protected int lookupInt(int key, Vector table)
    {
        if (table != null)
        {
            for (Enumeration e = table.elements(); e.hasMoreElements();)
            {
                Vector entry = (Vector) e.nextElement();
                if (key == ((Integer) entry.elementAt(0)).intValue())
                {
                    return (Integer) entry.elementAt(1);
                }
            }
            return 0;
        }
        return 0;
    }
    
    private int manhattan(Point p1, Point p2)
    {
        int xDelta = Math.abs(p1.x - p2.x);
        int yDelta = Math.abs(p1.y - p2.y);
        return xDelta + yDelta;
    }
    
    /**
     * Keeps a box of deltaX by deltaY centred on avg inside bounds. The left and top checks run
     * last, so they win when the box is larger than bounds. For example, bounds x 0 width 100, box
     * width 40 and avg.x 95 give avg.x 80.
     */
    private void clampPoint(Point avg, int deltaX, int deltaY, Rectangle bounds)
    {
        deltaX /= 2;
        deltaY /= 2;
        
        if (avg.x + deltaX > bounds.x + bounds.width)
            avg.x = bounds.x + bounds.width - deltaX;
        if (avg.y + deltaY > bounds.y + bounds.height)
            avg.y = bounds.y + bounds.height - deltaY;

        if (avg.x - deltaX < bounds.x)
            avg.x = bounds.x + deltaX;
        if (avg.y - deltaY < bounds.y)
            avg.y = bounds.y + deltaY;
    }

    // Bisects the segment between the two points until it meets the edge of bounds;
    // returns that edge point relative to value2.
    private Point findEdgeOffset(Point value, Point value2, Rectangle bounds)
    {
        Point result = new Point(value);
        Point result2 = new Point(value2);
        
        Point avg = new Point((result.x + result2.x) / 2,
                (result.y + result2.y) / 2);
        
        int ttl = 0;
        
        while (!bounds.contains(avg) || manhattan(avg, result) >= 2)
        {
            if (bounds.contains(avg))
                result.setLocation(avg);
            else
                result2.setLocation(avg);
            
            int newX = (result.x + result2.x) / 2;
            int newY = (result.y + result2.y) / 2;
            avg.setLocation(newX, newY);
            if (ttl++ > 100)
            {
                break;
            }
        }

        avg.x -= value2.x;
        avg.y -= value2.y;

        return avg;
    }

    /**
     * Limits a shift so that the cells' extent still overlaps view area 1 afterwards. For example,
     * a view from 0 to 800 and cells from 100 to 300 allow x from -300 to 700.
     */
    protected Point clampToView(DisplaySettings settings, int x, int y)
    {
        Rectangle view = settings.getArea(1);
        computeExtents();
        int lowX = view.x - maxX;
        int highX = view.x + view.width - minX;
        int lowY = view.y - maxY;
        int highY = view.y + view.height - minY;
        x = x > highX ? highX : x;
        x = x < lowX ? lowX : x;
        y = y > highY ? highY : y;
        y = y < lowY ? lowY : y;
        return new Point(x, y);
    }

    /**
     * Moves the thought's cell, and every cell flagged 0x10, by the same delta. The move is then
     * repeated on parent, but only when parent has no parent of its own, so it travels at most one
     * tool up.
     */
    public void moveThought(Node2 thought, int dx, int dy)
    {
        Cell node;
        if ((node = nodes.find(thought)) == null)
            return;
        node.translateExact(dx, dy, 0.0);
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            if (((node = nodes.get(i)).flags & 0x10) != 0)
                node.translateExact(dx, dy, 0.0);
        }
        if (parent != null)
        {
            if (parent.parent != null)
                return;
            parent.moveThought(thought, dx, dy);
        }
    }

    /**
     * Returns how many items in source have no cell yet. When slot equals 1 | filter, it returns
     * the full size of source instead. For example, 5 items with 2 on the map give 3 for slot 3,
     * but 5 for slot 1.
     */
    protected int countVisible(Vector source, int slot, int filter)
    {
        int count = 0;
        
        if (slot != (1 | filter))
        {
            for (Enumeration e = source.elements(); e.hasMoreElements();)
            {
                Node2 thought = (Node2) e.nextElement();
                if (containsThought(thought))
                    count++;
            }
        }
        
        return source.size() - count;
    }

    /**
     * The vector holds Thought objects, added through raw casts in setThoughts and
     * layoutNodes; the double cast exposes them with that type.
     */
    public Vector<Thought> getThoughts()
    {
        return (Vector<Thought>) (Vector) thoughts;
    }
    
    /**
     * Copies the elements into the existing vector under its lock; each element must be a Thought,
     * or the cast throws.
     */
    protected void setThoughts(Vector source)
    {
        synchronized (this.thoughts)
        {
            this.thoughts.removeAllElements();
            for (Enumeration e = source.elements(); e.hasMoreElements();)
            {
                Thought thought = (Thought) e.nextElement();
                ((Vector) this.thoughts).addElement(thought);
            }
        }
    }
    
    /**
     * True for slots 0 and 3 only.
     */
    public boolean isDirectionSlot(int slot)
    {
        switch (slot)
        {
            case 0:
            case 3:
                return true;
        }
        return false;
    }
    
    public boolean supportsSlot(int slot)
    {
        return true;
    }
    
    public int getDepthLevel()
    {
        return 0;
    }
    
    public double getScaleFactor()
    {
        return 0.65;
    }
    
    public boolean isExpandable()
    {
        return false;
    }

    /**
     * Fills five slot rectangles in distinct colours. contentBounds goes first, so the later
     * rectangles cover it where they overlap.
     */
    private void paintDebugBoxes(Graphics g)
    {
        g.setColor(Color.gray);
        g.fillRect(contentBounds.x, contentBounds.y, 
                contentBounds.width, contentBounds.height); 

        g.setColor(Color.cyan);
        g.fillRect(leftEdge.x, leftEdge.y, 
                leftEdge.width, leftEdge.height); 

        g.setColor(Color.magenta);
        g.fillRect(innerTop.x, innerTop.y, 
                innerTop.width, innerTop.height);
        
        g.setColor(Color.yellow);
        g.fillRect(innerRight.x, innerRight.y, 
                innerRight.width, innerRight.height);
        
        g.setColor(Color.green);
        g.fillRect(hoverBounds.x, hoverBounds.y, 
                hoverBounds.width, hoverBounds.height);
    }
    
    public boolean canPaintAll()
    {
        return false;
    }
    
    /**
     * Returns the key of the first cell in a slot, found at index 1 for slot 0 or at end0, end1 or
     * end2 for the others. The cell's zone must be 1, 3, 2 or 4 respectively. The zone test gives
     * null when the slot is empty and the index already belongs to the next slot. Slot 0 also
     * needs more than one cell.
     */
    protected Node2 getSlotThought(int slot)
    {
        Node2 slotThought = null;
        int pos = -1;
        Cell node = null;
        Thought t = null;
        int target = 0;
        
        switch (slot)
        {
            case 0:
                if (nodes.size() > 1)
                    pos = 1;
                target = 1;
                break;
            case 1:
                pos = end0;
                target = 3;
                break;
            case 2:
                pos = end1;
                target = 2;
                break;
            case 3:
                pos = end2;
                target = 4;
                break;
        }
            
        if (pos != -1 && (node = nodes.getAt(pos)) != null && target == node.getZone() &&
                (t = node.getItem()) != null)
        {
            slotThought = t.getKey();
        }

        return slotThought;
    }

    /**
     * A thought is in a slot when its index lies in the range from inclusive to to exclusive; slot
     * 0 starts at 1, after the focus cell. A thought without a cell has index -1 and falls outside
     * every range.
     */
    public boolean isInSlot(int slot, Node2 thought)
    {
        boolean result = false;
        int from = -1;
        int to = -1;
        switch (slot)
        {
            case 0:
                from = 1;
                to = end0;
                break;
            case 1:
                from = end0;
                to = end1;
                break;
            case 2:
                from = end1;
                to = end2;
                break;
            case 3:
                from = end2;
                to = end3;
                break;
        }
        if (from != -1 && to != -1)
        {
            int index;
            if ((index = nodes.indexOf(thought)) >= from && index < to)
                return true;
            return false;
        }
        return result;
    }
    
    /**
     * Sends index 202 with the given vector as children, only when a listener is set.
     */
    protected void notifyAll(Vector overflow)
    {
        if (listener != null)
        {
            message.setSelectedIndex((short) 202);
            message.setChildren(overflow);
            message.setSource(this);
            listener.handle2(message);
        }
    }

    /**
     * The column limit for each slot: slot 0 takes it from the settings, the left and right slots
     * get 1, and the top slot gets 2. Any other slot gets 0.
     */
    public int getSlotValue(int selectedSlot, DisplaySettings settings)
    {
        int result = 0;
        switch (selectedSlot)
        {
            case ZERO_A:
            {
                result = settings.getColumnLimit(TWO);
                break;
            }
            case ONE:
                result = 1;
                break;
            case TWO:
            {
                result = 2;
                break;
            }
            case THREE:
            {
                result = 1;
                break;
            }
        }
        return result;
    }
    
    protected void notifySelection(DisplaySettings settings, ViewList items)
    {
        if (sink != null)
        {
            message.setSelectedIndex((short) 354);
            message.setLayout(items);
            message.setHandler(settings);
            message.setSource(this);
            message.setBorder(this);
            sink.handle2(message);
        }
    }

    /**
     * A null list means every cell. The message fields are written for each cell with a name
     * query, but a send and the stored name result happen only when a renderer is set.
     */
    public void refreshStyles(ViewList list, DisplaySettings settings)
    {
        if (list == null)
            list = nodes;
        for (int i = 0; i < list.size(); i++)
        {
            Cell item = list.get(i);
            if (item == null || item.getItem() == null || item.getStyle() == null)
                continue;
            String link = item.getStyle().getNameQuery();
            if (link == null)
                continue;
            message.setSelectedIndex((short) 205);
            message.setSubject(item.getStyle().getNameSource());
            message.setText(link);
            if (renderer != null)
            {
                renderer.handle2(message);
                item.getStyle().setNameResult(message.getIcon());
            }
        }
    }

    /**
     * True as soon as one item has no cell on this map.
     */
    private boolean anyHidden(Vector items)
    {
        Iterator values = items.iterator();
        while (values.hasNext())
        {
            Node2 t = (Node2) values.next();
            if (!containsThought(t))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True when the thought's cell exists and some child, parent or jump of its thought has no
     * cell. A thought without a cell gives false.
     */
    public boolean hasConnections(Node2 node)
    {
        boolean result = false;
        Cell item = findNode(node);
        if (item != null)
        {
            Thought t = item.getItem();
            if (t != null)
            {
                if (anyHidden(t.getChildren()))
                    return true;
                if (anyHidden(t.getParents()))
                    return true;
                if (anyHidden(t.getJumps()))
                    return true;
            }
        }
        return result;
    }
    
    /**
     * List mode never draws links, and kind 3 always draws. Kinds 2 and 1 test the end and start
     * cell respectively, and draw unless there is no selected thought or that cell's key is among
     * the selected thought's parents. Any other kind leaves item null and gives false.
     */
    public boolean isLinkDrawable(LinkRenderer link)
    {
        if (document.getMode() == MapController.MODE_LIST)
            return false;
        
        if (link.getKind().getKind() == 3)
            return true;

        Cell item = null;

        if (link.getKind().getKind() == 2)
            item = link.end;
        else if (link.getKind().getKind() == 1)
            item = link.start;
        
        if (item == null || getSelectedThought() == null)
            return false;
        
        if (item != null && getSelectedThought().getParents().contains(item.getKey()))
            return false;
        
        return true;
    }
    
    public void setRenderer(EventSink renderer, DisplaySettings settings)
    {
        this.renderer = renderer;
    }
    
    /**
     * Shifts the five rectangles that hitRegion tests first. The inset rectangles are left as they
     * are until the next layoutNodes rebuilds them through adjustSlotBounds.
     */
    protected void translateAll(int x, int y)
    {
        contentBounds.translate(x, y);
        innerTop.translate(x, y);
        leftEdge.translate(x, y);
        innerRight.translate(x, y);
        hoverBounds.translate(x, y);
    }

    /**
     * The rectangles are shared by reference, so a later setBounds in either tool changes both.
     * With copy set, the cells are cloned and links rebuilt for them. Without it, both tools hold
     * the same cell and link objects. Null from does nothing.
     */
    public void copyState(MapTool from, boolean copy, DisplaySettings settings, boolean skipNodes)
    {
        if (from == null)
            return;
        contentBounds = from.contentBounds;
        leftEdge = from.leftEdge;
        innerTop = from.innerTop;
        innerRight = from.innerRight;
        hoverBounds = from.hoverBounds;
        collapseBounds = from.collapseBounds;
        expandBounds = from.expandBounds;
        bottomBounds = from.bottomBounds;
        leftBounds = from.leftBounds;
        topBounds = from.topBounds;
        rightBounds = from.rightBounds;
        end0 = from.end0;
        end1 = from.end1;
        end2 = from.end2;
        end3 = from.end3;
        parent = from.parent;
        selectedThought = from.selectedThought;
        originThought = from.originThought;
        depthLimit = from.depthLimit;
        animStep = from.animStep;
        baseLevel = from.baseLevel;
        style = from.style;
        animate = from.animate;
        document = from.document;
        if (!skipNodes)
        {
            setNodes(from.nodes, copy);
            if (copy)
                rebuildLinks(settings);
            else
                setLinks(from.links);
        }
        setThoughts(from.thoughts);
    }
    
    /**
     * Unlike createItemStyle, any failure here falls back to the default TextStyle.
     */
    protected TextStyle createTextStyle(
            LinkRenderer link, DisplaySettings settings)
    {
        TextStyle result = null;
        
        try
        {
            String className = settings.getTextStyleClass();
            if (className != null && className.length() > 0)
            {
                Class c = Class.forName(className);
                result = (TextStyle) c.newInstance();
                result.setOwner(link);
                result.setStyle(settings);
            }
        }
        catch (Exception e)
        {
            result = null;
            e.printStackTrace();
        }
        if (result == null)
            result = new TextStyle(link, settings);
        return result;
    }
    
    protected int indexOfNode(Node2 thought)
    {
        return nodes.indexOf(thought);
    }

    public Cell findNode(Node2 thought)
    {
        return nodes.find(thought);
    }
    
    /**
     * Returns the live rectangle, so changing it changes the layout. Indices outside ZERO_A to SIX
     * give null.
     */
    public Rectangle getSlotBounds(int index)
    {
        Rectangle result = null;
        switch (index)
        {
            case ZERO_A:
                result = contentBounds;
                break;
            case ONE:
                result = leftEdge;
                break;
            case TWO:
                result = innerTop;
                break;
            case THREE:
                result = innerRight;
                break;
            case FOUR:
                result = hoverBounds;
                break;
            case FIVE:
                result = collapseBounds;
                break;
            case SIX:
                result = expandBounds;
                break;
        }
        return result;
    }
    
    public boolean usesLayout()
    {
        return true;
    }
    
    public boolean isAnimatingNow()
    {
        return false;
    }
    
    public boolean isEditable()
    {
        return true;
    }

    public void clearViewList()
    {
        nodes.clear();
    }
    
    public void addNode(Cell node)
    {
        nodes.add(node);
    }

    /** Takes cells or thought keys. */
    public void removeNodes(Vector removed)
    {
        for (Object item : removed)
        {
            if (item instanceof Node2)
                nodes.drop((Node2) item);
            else
                nodes.remove(item);
        }
    }
    
    /**
     * Tests whether the point hits a ring around the active cell, with a radius 1.6 times the
     * settings radius. The point passes when the near offset, with focusRadius subtracted per
     * axis, lies within the ring radius and the far offset, with it added, lies outside. For
     * example, radius 10 gives 16; with focusRadius 3, a point 14 to the right gives 121 + 9 = 130
     * < 256 and 289 + 9 = 298 > 256, so it hits. The centre itself gives 18 twice and misses.
     */
    public boolean hitTestNode(DisplaySettings settings, int x, int y, int focusRadius)
    {
        if (model == null)
            return false;
        int button_radius = (int)(settings.getRadius() * 1.6);

        Cell node = findNode(model.getActiveKey());
        if (node == null)
            return false;
        
        int node_x = (int) node.getX();
        int node_y = (int) node.getY();

        int x_diff_less = Math.abs(x - node_x) - focusRadius;
        int x_diff_more = Math.abs(x - node_x) + focusRadius;
        
        int y_diff_less = Math.abs(y - node_y) - focusRadius;
        int y_diff_more = Math.abs(y - node_y) + focusRadius;
        
        // bounding circle test
        boolean result = (x_diff_less * x_diff_less + 
                y_diff_less * y_diff_less) < (button_radius * button_radius) && 
                (x_diff_more * x_diff_more + y_diff_more * y_diff_more) > (button_radius * button_radius);
        
        return result;
    }
    
    /**
     * True only for a thought that has a cell not flagged 0x80.
     */
    public boolean isFocusable(Node2 thought)
    {
        Cell node = nodes.find(thought);
        if (node == null)
            return false;
        
        if ((node.flags & 0x80) == 0)
            return true;

        return false;
    }

    public boolean isReadyNow()
    {
        return true;
    }
    
    public boolean isLeaf()
    {
        return false;
    }

    public boolean isCollapsed()
    {
        return true;
    }

    public boolean isHovered()
    {
        return anyAnimating;
    }

    /**
     * Updates every cell from its values for the current frame. While animating, the selected
     * cell's amplitude follows a parabola that is 0 at both ends and peaks halfway. Each frame
     * then advances animStep, and when it reaches depthLimit, finishAnimation runs and the method
     * returns false.
     */
    public synchronized boolean advanceAnimation(DisplaySettings settings)
    {
        int size = nodes.size();
        for (int i = 0; i < size; i++)
        {
            Cell node = nodes.get(i);
            node.updateFromValues();
            if (node.getKey() != null &&
                node.getKey().equals(selectedThought) &&
                animate && animStep < depthLimit)
            {
                // For example, depthLimit 11 and view width 500 give half 5, sqrMiddle 25 and
                // factor 20. Step 1 gives (-16 + 25) * 20 = 180, step 5 gives 500, and step 10
                // gives 0. styleLevel then rises by 64 per unit of amplitude.
                double half = (depthLimit - 1) / 2.0;
                double sqrMiddle = half * half;
                double viewWidth = settings.getArea(1).width;
                double factor = viewWidth / sqrMiddle;
                int amplification = (int)((-1.0 * (animStep - half) * 
                        (animStep - half) + sqrMiddle) * factor + 0.5);
                node.amplitude = amplification;
                node.styleLevel = style + amplification * 64;
            }
            else if (node.getKey() != null && 
                     node.getKey().equals(selectedThought))
            {
                node.amplitude = 0.0;
                node.styleLevel = style;
            }
            else
            {
                node.amplitude = 0.0;
            }
        }
        // animStep is advanced only once an animation has started, so an idle tool stays at 0.
        if (animStep != 0)
            animStep++;
        if (animStep == depthLimit)
        {
            finishAnimation(settings);
        }
        return animStep != depthLimit && animStep != 0;
    }

    public boolean hasFocus()
    {
        if (animStep != 0)
            return true;
        return false;
    }

    public void paintLinksOnly(Graphics g, DisplaySettings settings)
    {
        int size = linkBuffer.size();
        for (int i = 0; i < size; i++)
        {
            LinkRenderer link = (LinkRenderer) linkBuffer.elementAt(i);
            if (link != null)
                link.draw(g.getClipBounds(), settings, this);
        }
    }
    
    /**
     * Lays out the map around the thought within settings area 1, centred on origin 1. Spacing is
     * 1.5 times the settings radius, so radius 20 gives 30. userDepth false passes modifiers 1,
     * which layoutNodes turns into 0 like every value but 16.
     */
    public synchronized void layoutFrom(DisplaySettings settings, Thought thought,
            ZoneMap proxy, int selectedSlot, 
            boolean userDepth)
    {
        originThought = null;
        
        if (thought == null)
            return;

        selectedThought = thought.getKey();

        Rectangle bounds = settings.getArea(1);
        
        Point pos = settings.getOrigin(1);
        
        int slotGap = settings.getRadius();
        int spacing = slotGap + slotGap / 2;
        
        int modifiers = 1;
        
        if (userDepth)
            modifiers = 0;

        Node2.install(createItemStyle(getSelectedThought(), settings), model);
        
        layoutNodes(settings, thought, pos.x, pos.y, 
                bounds.x, bounds.y, bounds.width, bounds.height, 
                spacing, slotGap, 0, modifiers,
                proxy, selectedSlot, userDepth, 1);
    }

    /**
     * Divides the area into a top slot over the middle half, a children slot below a free band
     * around centerY, and left and right quarter slots. The band's half-height is gap times
     * spacingFactor, and the top and bottom slots are at least gap high. For example, top 0,
     * height 600, width 800, centerY 300 and gap 30 give a top slot (200, 0, 400, 210) and
     * children (0, 390, 800, 210). The sides become (0, 0, 200, 390) and (600, 0, 200, 390), and
     * hover becomes (200, 210, 400, 180).
     */
    protected void layoutSlots(Thought thought, int centerX, int centerY, int left, int top,
            int width, int height, int gap, DisplaySettings settings, boolean noChildren,
            boolean noSiblings)
    {
        double factor = spacingFactor;
        int offset = (int) (gap * factor);
        int above = 0;
        int below = 0;
        if ((above = centerY - offset - top) < gap)
            above = gap;
        int half = width / 2;
        innerTop.setBounds(left + width / 4, top, half, above);
        if ((below = height - (centerY + offset - top)) < gap)
            below = gap;
        // With option 13 and no children, the children slot takes only the middle half, and the
        // side slots run the full height.
        if (settings.hasOption(13) && noChildren)
        {
            contentBounds.setBounds(left + width / 4, centerY + offset, width / 2, below);
            innerRight.setBounds(left + width - width / 4, top, width / 4, height);
            leftEdge.setBounds(left, top, width / 4, height);
        }
        else
        {
            contentBounds.setBounds(left, centerY + offset, width, below);
            int leftHeight = contentBounds.y - top;
            int rightHeight = contentBounds.y - top;
            leftEdge.setBounds(left, top, width / 4, leftHeight);
            innerRight.setBounds(left + width - width / 4, top, width / 4, rightHeight);
        }
        int hoverX = innerTop.x;
        int hoverY = top + innerTop.height;
        int hoverWidth = width / 2;
        int hoverHeight = contentBounds.y - (innerTop.y + innerTop.height);
        // hoverBounds is updated only when the thought is the model's active key; otherwise it
        // keeps its previous value.
        if (thought.getKey().equals(model.getActiveKey()))
        {
            hoverBounds.setBounds(hoverX, hoverY, hoverWidth, hoverHeight);
        }
        collapseBounds.setBounds(settings.getArea(2).x, settings.getArea(2).y,
                settings.getArea(2).width, settings.getArea(2).height);
        expandBounds.setBounds(settings.getArea(3).x, settings.getArea(3).y,
                settings.getArea(3).width, settings.getArea(3).height);
    }

    /**
     * Trims nodes to startCount, adds the focus cell, and then fills the children, jumps, parents
     * and, when enabled, siblings slots. Each slot's start index comes from proxy, moves to show
     * the last visited thought, is clamped to computeOverflow, and is stored back. Afterwards the
     * sections are rebuilt, each slot's first thought is saved in proxy, and listeners get index
     * 209. A zero width or height leaves only the trimmed list.
     */
    protected void layoutNodes(DisplaySettings settings, Thought thought, int centerX, int centerY,
            int left, int top, int width, int height, int spacing, int radius,
            int startCount, int modifiers, ZoneMap proxy, int selectedSlot, boolean userDepth,
            int scale)
    {
        // Only 16 is kept. It halves the gap, relays the slots even when settings are locked, and
        // makes layoutGroup pass 2 to each cell's init.
        if (modifiers != 16)
            modifiers = 0;
        int count = startCount;
        int quarter = width / 4;
        Vector group = null;
        if ((group = thought.getChildren()) != null)
        {
            Collections.sort(group);
            rows0 = countVisible(group, 1 | modifiers, modifiers);
        }
        boolean noChildren = group == null || rows0 == 0;
        // Siblings are left out unless option 7 is on and the tool supports the slot.
        boolean noSiblings = !settings.hasOption(7) || !supportsSlot(modifiers);
        int gap = (int) (spacing * settings.scale + 0.5);
        if (modifiers == 16)
            gap /= 2;
        // Locked settings keep the slot rectangles from the previous layout, but the inset
        // rectangles are still recomputed.
        if (!settings.isLocked() || modifiers == 16)
            layoutSlots(thought, centerX, centerY, left, top, width, height, gap, settings, noChildren, noSiblings);
        adjustSlotBounds(centerX, centerY, left, top, width, height, gap, settings);
        // The focus cell is drawn 15 percent larger than the others, rounded; for example, radius
        // 20 gives 23.
        int focusSize = (int) (radius * 1.15 + 0.5);
        synchronized (nodes)
        {
            nodes.setSize(startCount);
            thoughts.setSize(0);
            end0 = 0;
            end1 = 0;
            end2 = 0;
            end3 = 0;
            int found = -1;
            Node2 previous = null;
            // The last visited key is looked up in each slot until it is found, so only the first
            // slot holding it scrolls to show it. Selected slots 0 and 6 skip this.
            if (selectedSlot != 6 && selectedSlot != 0)
                previous = model.getLastKey();
            if (width != 0 && height != 0 && thought != null)
            {
                if (!containsThought(thought.getKey()))
                {
                    int flags = 6;
                    flags = 6 | modifiers;
                    Cell focus = new Cell();
                    // The focus cell is centred in hoverBounds and given half the width as its
                    // gap.
                    focus.attach(settings, thought, hoverBounds.x + hoverBounds.width / 2,
                            hoverBounds.y + hoverBounds.height / 2, flags, focusSize, quarter * 2, 0, this,
                            createItemStyle(thought, settings));
                    if (settings.getFocusThought() == null)
                        settings.setCurrentNode(focus.getKey());
                    addNode(focus);
                    count++;
                }
                if (group != null)
                {
                    columns0 = computeRowCount(settings, bottomBounds, getSlotValue(0, settings), spacing, rows0);
                    maxIndex0 = computeRows(bottomBounds, spacing, rows0, columns0);
                    found = -1;
                    if (group.size() > 0 && previous != null)
                        found = group.indexOf(previous);
                    startIndex0 = proxy.getZoneValue(thought.getKey(), 0);
                    if (found != -1)
                    {
                        // Moves the window to the remembered item when it lies outside the shown
                        // range. For example, start 0, 2 columns and 3 rows show items 0 to 5;
                        // found 7 sets start to 7, which the overflow clamp then lowers.
                        if (found < startIndex0 || found >= startIndex0 + columns0 * maxIndex0)
                        {
                            startIndex0 = found;
                            proxy.setZoneValue(thought.getKey(), 0, startIndex0);
                        }
                        previous = null;
                    }
                    maxStart0 = computeOverflow(0, rows0, columns0, maxIndex0);
                    if (startIndex0 > maxStart0)
                        startIndex0 = maxStart0;
                    if (startIndex0 < 0)
                    {
                        startIndex0 = 0;
                        proxy.setZoneValue(thought.getKey(), 0, startIndex0);
                    }
                    // Children fill the inset bottom slot from the top, up to the column limit.
                    count = layoutGroup(settings, group, modifiers, bottomBounds, settings.getColumnLimit(2), count,
                            spacing, 1 | modifiers, radius, true, false, 0, startIndex0, rows0, columns0, maxIndex0);
                    end0 = count;
                }
                else
                {
                    rows0 = 0;
                    columns0 = 0;
                    maxIndex0 = 0;
                    startIndex0 = 0;
                }
                if ((group = thought.getJumps()) != null)
                {
                    Collections.sort(group);
                    rows1 = countVisible(group, 3 | modifiers, modifiers);
                    columns1 = computeRowCount(settings, leftBounds, getSlotValue(1, settings), spacing, rows1);
                    maxIndex1 = computeRows(leftBounds, spacing, rows1, columns1);
                    found = -1;
                    if (group.size() > 0 && previous != null)
                        found = group.indexOf(previous);
                    startIndex1 = proxy.getZoneValue(thought.getKey(), 1);
                    if (found != -1)
                    {
                        if (found < startIndex1 || found >= startIndex1 + columns1 * maxIndex1)
                        {
                            startIndex1 = found;
                            proxy.setZoneValue(thought.getKey(), 1, startIndex1);
                        }
                        previous = null;
                    }
                    maxStart1 = computeOverflow(1, rows1, columns1, maxIndex1);
                    if (startIndex1 > maxStart1)
                        startIndex1 = maxStart1;
                    if (startIndex1 < 0)
                    {
                        startIndex1 = 0;
                        proxy.setZoneValue(thought.getKey(), 1, startIndex1);
                    }
                    // Jumps fill a single bottom-aligned column on the left, centred on centerY
                    // where it fits.
                    count = layoutGroup(settings, group, modifiers, leftBounds, 1, count, spacing,
                            3 | modifiers, radius, false, true, centerY, startIndex1, rows1, columns1, maxIndex1);
                    end1 = count;
                }
                else
                {
                    rows1 = 0;
                    columns1 = 0;
                    maxIndex1 = 0;
                    startIndex1 = 0;
                }
                if ((group = thought.getParents()) != null)
                {
                    Collections.sort(group);
                    rows2 = countVisible(group, 2 | modifiers, modifiers);
                    columns2 = computeRowCount(settings, topBounds, getSlotValue(2, settings), spacing, rows2);
                    maxIndex2 = computeRows(topBounds, spacing, rows2, columns2);
                    found = -1;
                    if (group.size() > 0 && previous != null)
                        found = group.indexOf(previous);
                    startIndex2 = proxy.getZoneValue(thought.getKey(), 2);
                    if (found != -1)
                    {
                        if (found < startIndex2 || found >= startIndex2 + columns2 * maxIndex2)
                        {
                            startIndex2 = found;
                            proxy.setZoneValue(thought.getKey(), 2, startIndex2);
                        }
                        previous = null;
                    }
                    maxStart2 = computeOverflow(2, rows2, columns2, maxIndex2);
                    if (startIndex2 > maxStart2)
                        startIndex2 = maxStart2;
                    if (startIndex2 < 0)
                    {
                        startIndex2 = 0;
                        proxy.setZoneValue(thought.getKey(), 2, startIndex2);
                    }
                    // Parents fill up to two bottom-aligned columns above the focus.
                    count = layoutGroup(settings, group, modifiers, topBounds, 2, count, spacing,
                            2 | modifiers, radius, false, false, 0, startIndex2, rows2, columns2, maxIndex2);
                    end2 = count;
                }
                else
                {
                    rows2 = 0;
                    columns2 = 0;
                    maxIndex2 = 0;
                    startIndex2 = 0;
                }
                // The items of the parent-slot cells are collected so getSiblings can work out the
                // siblings from them.
                for (int i = end1; i < end2; i++)
                {
                    Cell node;
                    if ((node = nodes.get(i)) != null)
                        ((Vector) thoughts).addElement(node.getItem());
                }
                if (!noSiblings)
                {
                    if ((group = thought.getSiblings((Vector<Thought>) (Vector) thoughts)) != null)
                    {
                        dedupeNodes(group);
                        // Siblings that already have a cell are removed, walking backward so
                        // removals do not shift the indices still to be checked.
                        for (int i = group.size() - 1; i >= 0; i--)
                            if (containsThought((Node2) group.elementAt(i)))
                                group.removeElementAt(i);
                        Collections.sort(group);
                        rows3 = countVisible(group, 4 | modifiers, modifiers);
                        columns3 = computeRowCount(settings, rightBounds, getSlotValue(3, settings), spacing, rows3);
                        maxIndex3 = computeRows(rightBounds, spacing, rows3, columns3);
                        startIndex3 = proxy.getZoneValue(thought.getKey(), 3);
                        // For selected slot 4, the window resumes at the thought stored for slot
                        // 3. If that thought is not in the group, the stored start value is used
                        // instead.
                        if (selectedSlot != 4)
                        {
                            found = -1;
                            if (group.size() > 0 && previous != null)
                                found = group.indexOf(previous);
                            if (found != -1)
                            {
                                if (found < startIndex3 || found >= startIndex3 + columns3 * maxIndex3)
                                {
                                    startIndex3 = found;
                                    proxy.setZoneValue(thought.getKey(), 3, startIndex3);
                                }
                                previous = null;
                            }
                        }
                        else
                        {
                            if (group.size() > 0 && proxy.getZoneObject(thought.getKey(), 3) != null)
                                startIndex3 = group.indexOf(proxy.getZoneObject(thought.getKey(), 3));
                            if (startIndex3 == -1)
                                startIndex3 = proxy.getZoneValue(thought.getKey(), 3);
                            proxy.setZoneValue(thought.getKey(), 3, startIndex3);
                        }
                        maxStart3 = computeOverflow(3, rows3, columns3, maxIndex3);
                        if (startIndex3 > maxStart3)
                            startIndex3 = maxStart3;
                        if (startIndex3 < 0)
                        {
                            startIndex3 = 0;
                            proxy.setZoneValue(thought.getKey(), 3, startIndex3);
                        }
                        count = layoutGroup(settings, group, modifiers, rightBounds, 1, count, spacing,
                                4 | modifiers, radius, false, true, centerY, startIndex3, rows3, columns3, maxIndex3);
                        end3 = count;
                    }
                    else
                    {
                        rows3 = 0;
                        columns3 = 0;
                        maxIndex3 = 0;
                        startIndex3 = 0;
                    }
                }
                else
                {
                    rows3 = 0;
                    columns3 = 0;
                    maxIndex3 = 0;
                    startIndex3 = 0;
                }
                // nodes is trimmed to the counted cells, and proxy keeps the first thought of each
                // slot so the next layout can find its place again.
                resetSections();
                nodes.setSize(count);
                proxy.resetZone(thought.getKey());
                proxy.setZoneObject(thought.getKey(), 0, getSlotThought(0));
                proxy.setZoneObject(thought.getKey(), 1, getSlotThought(1));
                proxy.setZoneObject(thought.getKey(), 2, getSlotThought(2));
                proxy.setZoneObject(thought.getKey(), 3, getSlotThought(3));
                if (listener != null)
                {
                    message.setSelectedIndex((short) 209);
                    message.setBorder(this);
                    message.setData(sections);
                    listener.handle2(message);
                }
                return;
            }
            return;
        }
    }
    
    public boolean handleClick(int proxy, int modifiers,
            boolean userSlot)
    {
        return false;
    }

    /**
     * Expands the view around a thought already on the map. The plain tool does not, so nothing is
     * added and the result is false.
     */
    public boolean placeNode(DisplaySettings settings, Node2 thought, ZoneMap proxy, int slot)
    {
        return false;
    }

    /** Adds or takes away the nodes of a thought on the map; false when nothing changed. */
    public boolean addNode(DisplaySettings settings, Node2 thought)
    {
        return false;
    }

    /*
     * How the plain tool shows its nodes; the other layouts override what they show differently.
     */
    public boolean isCentered()
    {
        return false;
    }

    public boolean allowsDeepView()
    {
        return false;
    }

    public boolean wrapsText()
    {
        return false;
    }

    public boolean showsAllLevels()
    {
        return usesLayout();
    }

    public boolean showsImages()
    {
        return false;
    }

    public boolean showsSelection()
    {
        return true;
    }

    public boolean isCompact()
    {
        return false;
    }

    public boolean isDimmed()
    {
        return false;
    }

    /** True while the layout keeps moving by itself, so frames go on at a slow pace. */
    public boolean needsSlowFrames()
    {
        return false;
    }

    /** Scrolls the slot under x, y; false when there is nothing to scroll. */
    public boolean scroll(DisplaySettings settings, ZoneMap proxy, int x, int y)
    {
        return false;
    }
    
    /**
     * Matches a link in either direction by cell equality alone, without the getType test that
     * findLink makes.
     */
    public boolean isLinked(Cell token1, 
            Cell candidate, int modifiers)
    { 
        for (Enumeration e = links.elements(); e.hasMoreElements();)
        {
            LinkRenderer linkCandidate = (LinkRenderer) e.nextElement();
            if ((linkCandidate.getStart().equals(token1) &&
                (linkCandidate.getEnd().equals(candidate))) ||
                (linkCandidate.getStart().equals(candidate) &&
                (linkCandidate.getEnd().equals(token1))))
                return true;
        }
        return false;
    }


    /** The keys of the nodes flagged for removal (0x80), as collectRenderables finds them. */
    protected Vector collectStaleKeys()
    {
        Vector keys = new Vector();
        Vector stale = collectRenderables();
        for (int i = 0; i < stale.size(); i++)
            keys.add(((Cell) stale.get(i)).getKey());
        return keys;
    }

    /** The number of nodes flagged hidden (0x80). */
    protected int getHiddenCount()
    {
        int count = 0;
        for (int i = 0; i < nodes.size(); i++)
        {
            if ((nodes.get(i).flags & 0x80) != 0)
                count++;
        }
        return count;
    }

    public boolean hasHiddenNodes()
    {
        return getHiddenCount() > 0;
    }

    public boolean hasSelectedChild()
    {
        return false;
    }

    /** Clears the links and the buffer of links painted last. */
    protected void clearLists()
    {
        links.setSize(0);
        linkBuffer.setSize(0);
    }

    /** Puts the view offsets back to identity before a layout pass. */
    protected void resetView()
    {
        resetParams();
    }

    /** Fills the relation table of the nodes; the default layout needs none. */
    public void buildAdjacency()
    {
    }

    public boolean isLinear()
    {
        return true;
    }

    public boolean isSortable()
    {
        return true;
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isAnimated()
    {
        return false;
    }

    public boolean isDraggable()
    {
        return true;
    }

    public boolean usesSpine()
    {
        return true;
    }

    public boolean hasSelectableItem()
    {
        return false;
    }

    public boolean isEditable2()
    {
        return true;
    }

    public boolean supportsMultiSelect()
    {
        return false;
    }

    public boolean hasOtherSelected()
    {
        return false;
    }

    public boolean isRotatable()
    {
        return true;
    }

    /** The focus node when the point hits the ring around it (see hitTestNode), else null. */
    public Cell targetAt(DisplaySettings settings, int x, int y, int focusRadius)
    {
        if (!hitTestNode(settings, x, y, focusRadius))
            return null;
        return findNode(model.getActiveKey());
    }

    /** Moves every node so that the thought's node comes to the middle of the view, if it is outside it. */
    public void scrollTo(DisplaySettings settings, Node2 thought)
    {
        Cell node = findNode(thought);
        if (node == null)
            return;
        Rectangle view = settings.getArea(1);
        if (view.contains(node.getBounds()))
            return;
        Point shift = clampToView(settings, view.x + view.width / 2 - (int) node.getX(),
                view.y + view.height / 2 - (int) node.getY());
        for (int i = 0; i < nodes.size(); i++)
            nodes.get(i).translateExact(shift.x, shift.y, 0.0);
        translateAll(shift.x, shift.y);
    }

    /** Rereads the thought's node from its item. */
    public void invalidateNode(Node2 thought)
    {
        Cell node = findNode(thought);
        if (node != null && node.getItem() != null)
            node.reinit();
    }

}
