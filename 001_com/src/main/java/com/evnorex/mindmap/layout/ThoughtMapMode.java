/*
 * Builds a tree view of a thought and its neighbours: layoutNodes empties the cell list and calls
 * layoutThought on the selected thought, which places a cell and, for each opened node, calls
 * layoutBranch to stack its parents to the right and its children and jumps to the left, recursing
 * back through layoutThought. Which thoughts open is decided by the static selected set, shared by
 * every instance: placeNode adds keys, addNode and canHandle remove them, and the removals request
 * a refresh that reruns the layout. paintLevels tracks the cell nearest the cursor and draws two
 * tabs above and below it, whose clicks handleClick turns into commands for the listener. The
 * layout origin lives in static savedX/savedY, which scroll moves so relayouts keep the scrolled
 * position.
 */
package com.evnorex.mindmap.layout;

import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;
import com.evnorex.settings.store.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public final class ThoughtMapMode
    extends MapTool
{
    /**
     * Scale applied to the base diameter at the root, and at deeper levels only when display
     * setting 30 is on.
     */
    public double zoom;
    /**
     * compact, or expanded being false, makes layoutBranch step columns by node width; compact
     * also drops the leading gap before a branch's first child.
     */
    boolean compact;
    boolean expanded;
    /**
     * Multipliers on quadLimit for the first layout origin: quadLimit 115 puts the root at (2300,
     * 1150).
     */
    private int spacing = 20;
    private int gap = 10;
    /**
     * Maps a thought key to the LayoutNode built for it during layout, so a reused cell finds its
     * open flag and children again.
     */
    HashMap nodesByThought;

    /**
     * Cell the tabs belong to; set by paintLevels and read by handleClick to name the target
     * thought.
     */
    Cell hoveredItem;
    Rectangle leftHandle;
    Rectangle rightHandle;

    /**
     * Per-depth neighbour keys for parents, children and jumps, allocated by collectNeighbours
     * when it starts at depth 0; null until then.
     */
    private Vector[] parentLevels;
    private Vector[] childLevels;
    private Vector[] otherLevels;

    /**
     * When set, layoutBranch skips the leading gap, steps columns by node width and recentres each
     * side's child branches on the parent's origin.
     */
    private boolean reversed = false;
    /**
     * Keys of opened thoughts; static, so all instances and clearSelection share one set, and
     * layoutThought opens a new cell whose key is in it.
     */
    private static HashSet selected = new HashSet();


    /**
     * -9999 marks the layout origin as unset; static so it outlives a single instance, and scroll
     * keeps it in step with the view.
     */
    private static int savedX = -9999;
    private static int savedY = -9999;

    /**
     * Side codes passed as siblingDirection: 1 parents, 2 children; jumps use 3 and the root 6,
     * written as literals.
     */
    private static final int PARENT_SIDE = 1;
    private static final int CHILD_SIDE = 2;

    /**
     * Tests the left tab before the right and sends command 173 or 174 for the hovered thought
     * only when doWork is set, so findNodeAt can call it with false as a pure hit test; the result
     * is true on any tab hit.
     */
    @Override
    public boolean handleClick(int gx, int gy, boolean doWork)
    {
        if ( leftHandle != null && leftHandle.contains(gx, gy) )
        {
            if ( doWork )
            {
                ViewItem cItemMenuCommand = new ViewItem( listener );
                cItemMenuCommand.setCode( (short) 173 );
                cItemMenuCommand.setNode( hoveredItem.getItem() );
                cItemMenuCommand.setConfirmed( true );
                cItemMenuCommand.setUndoable( true );
                listener.handle2( cItemMenuCommand );

            }
            return true;
        }
        if ( rightHandle != null && rightHandle.contains(gx, gy) )
        {
            if ( doWork )
            {
                ViewItem cItemMenuCommand = new ViewItem( listener );
                cItemMenuCommand.setCode( (short) 174 );
                cItemMenuCommand.setNode( hoveredItem.getItem() );
                cItemMenuCommand.setConfirmed( true );
                cItemMenuCommand.setUndoable( true );
                listener.handle2( cItemMenuCommand );

            }
            return true;
        }
        return false;
    }

    /**
     * Replaces hoverBounds with the selected cell's bounds grown by half its height above and
     * below: y 100, height 20 becomes y 90, height 40. With no selected cell hoverBounds keeps its
     * previous value.
     */
    private void updateHandleBounds()
    {
        Cell node = getSelectedNode();
        if ( node != null )
        {
            hoverBounds = (Rectangle)node.getBounds().clone();
            hoverBounds.y -= hoverBounds.height / 2;
            hoverBounds.height *= 2;
        }
    }

    public ThoughtMapMode(MapController mapController)
    {
        super(mapController);

        zoom = 0.94;
        compact = false;
        expanded = true;
        nodesByThought = new HashMap();

        parentLevels = childLevels = otherLevels = null;
    }

    @Override
    public boolean isDraggable()
    {
        return false;
    }
    
    /**
     * Copies only from another ThoughtMapMode and only when this view does not use its own display
     * settings; the HashMap clone is shallow, so both modes then hold the same LayoutNode objects.
     */
    @Override
    public void copyState(MapTool mapTool, boolean bIsMasterScreen,
                              DisplaySettings cDisplaySettings,
                              boolean bUseOwnDisplaySettings)
    {
        super.copyState(mapTool, bIsMasterScreen, cDisplaySettings, bUseOwnDisplaySettings);
        if ( !(mapTool instanceof ThoughtMapMode) )
            return;
        ThoughtMapMode tm = (ThoughtMapMode)mapTool;
        if ( !bUseOwnDisplaySettings )
        {
            nodesByThought = (HashMap)tm.nodesByThought.clone();
        }
    }

    @Override
    public synchronized void paintLevels(Graphics g, DisplaySettings cDisplaySettings, boolean obFrozen)
    {
        super.paintLevels(g, cDisplaySettings, obFrozen);

        // No hover or tab work while busy or frozen; gx and gy come from the display settings'
        // selection pair and are treated as the cursor position.
        if ( isBusy() || obFrozen )
        {
            return;
        }

        int gx = cDisplaySettings.getSelection();
        int gy = cDisplaySettings.getSelectionEnd();
        // The hovered cell is kept while the cursor stays on its tabs or its body; otherwise it is
        // replaced by the cell whose centre is nearest the cursor.
        if ( !hitsHandle(gx, gy, cDisplaySettings) )
        {
            // find the closest item to the cursor
            int count = nodes.size();
            double dista = 0;
            hoveredItem = null;
            for ( int i = 0; i < count; i++ )
            {
                Cell oNode = nodes.get(i);
                Point cNodePoint = oNode.getCenter();
                Double distb = new Double(Math.sqrt(Math.pow(gx - cNodePoint.getX(), 2) + Math.pow(gy - cNodePoint.getY(), 2)));
                // The null test takes the first cell unconditionally; later cells must be strictly
                // nearer, so ties keep the earlier cell, and with no cells hoveredItem stays null.
                if ( distb < dista || hoveredItem == null )
                {
                    hoveredItem = oNode;
                    dista = distb.doubleValue();
                }
            }
        }
        if ( hoveredItem != null )
        {
            // Tabs are recomputed on every paint because the cell may have moved; they are drawn
            // only while the cursor is on a tab or the cell, otherwise all hover state is cleared.
            positionHandles(hoveredItem);
            // determine if the cursor is near one of the handles
            if ( hitsHandle(gx, gy, cDisplaySettings )  )
            {
                drawHandle(g, cDisplaySettings, leftHandle, PARENT_SIDE);
                drawHandle(g, cDisplaySettings, rightHandle, CHILD_SIDE);
            }
            else
            {
                clearHandles();
            }
        }
        else
        {
            clearHandles();
        }
    }

    /**
     * Counts opened thoughts that are visible and not jump targets of the selected thought; false
     * only when exactly the given key is left, so an empty remainder also yields true.
     */
    private boolean hasOtherSelection(Node2 sourceKey)
    {
        HashSet temp = (HashSet)selected.clone();
        temp.retainAll(nodes.toList()); // get rid of anything not visible
        temp.removeAll(getSelectedThought().getJumpKeys());
        if ( temp.size() == 1 && temp.contains(sourceKey) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Places one side of an opened node: picks the column x, then stacks each not yet placed
     * neighbour on that side from originY via layoutThought, growing the parent's subtree size by
     * each child's.
     */
    private void layoutBranch(int originX, int originY, int sizeFactor, DisplaySettings cDisplaySettings,
                              int style, ArrayList branchVisited, ArrayList globalVisited,
                              int siblingDirection, int xDirection, int yDirectionMultiplier,
                              int htDepth, Cell parentNode, LayoutNode layoutNode)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        int currentX = originX;
        // At the root the first column sits sizeFactor*baseSpacing/2 away, e.g. 108 with
        // baseSpacing 10 gives 540 toward xDirection; deeper columns step by node width in
        // reversed, compact or collapsed mode, else by depthSpacing times the node spacing.
        if( htDepth == 0 )
        {
            currentX += sizeFactor*cDisplaySettings.baseSpacing/2*xDirection;
        }
        else
        {
            if( reversed || compact || !expanded )
            {
                currentX += layoutNode.getNodeWidth()*xDirection;
            }
            else
            {
                currentX += cDisplaySettings.depthSpacing*layoutNode.computeSpacing()*xDirection;
            }
        }
        // Direct neighbours on this side only, since the depth limit is 1.
        ArrayList relatedList = collectNeighbours(parentNode.getItem(), 1, 0, null, siblingDirection);
        // Children receive the global list plus this node's neighbours, so a grandchild that is
        // also a sibling here is not placed again under a child.
        ArrayList localVisited = new ArrayList(globalVisited);
        // Sorting needs Node2 to be Comparable and gives siblings a stable top-to-bottom
        // order.
        Collections.sort(relatedList);
        Collections.sort(localVisited);
        localVisited.addAll(relatedList);
        // A fresh list on every call, so laying out this side again replaces earlier children
        // instead of appending to them.
        layoutNode.children[siblingDirection] = new ArrayList();
        int currentY = originY;
        boolean spaced = true;
        int verticalGap = layoutNode.computeSpacing();

        for( int i = 0; i < relatedList.size(); ++i )
        {
            Node2 childNode = (Node2)relatedList.get(i);
            // branchVisited is one list shared by the whole pass and gets every newly created key,
            // so a thought already placed elsewhere is skipped here.
            if( (branchVisited.contains(childNode)) || globalVisited.contains(childNode) )
            {
            
            }
            else
            {
                // Before the first placed child, normal mode advances one spacing so children
                // start clear of the parent; compact and reversed instead zero the subtree size,
                // dropping the parent's own spacing from its extent.
                if( spaced )
                {
                    spaced = false;
                    if( compact || reversed )
                    {
                        layoutNode.setSubtreeSize(0);
                    }
                    else
                    {   
                        currentY += verticalGap*yDirectionMultiplier;    
                    }
                }

                // With spacing 6 throughout and yDirectionMultiplier 1 from originY 100: the first
                // child goes at 106, a leaf child adds 6 so the second goes at 112, and the
                // parent's size ends at 6+6+6 = 18.
                LayoutNode childNodeObj = layoutThought(childNode, currentX, currentY, sizeFactor,
                        cDisplaySettings, style, branchVisited, localVisited, siblingDirection,
                        xDirection, yDirectionMultiplier, htDepth+1);
                // Null means the model has no thought for the key; it is skipped without advancing
                // y.
                if( childNodeObj == null )
                {
                    continue;
                }
                layoutNode.children[siblingDirection].add(childNodeObj);
                layoutNode.addSubtreeSize(childNodeObj.getSubtreeSize());
                currentY += childNodeObj.getSubtreeSize()*yDirectionMultiplier;
            }
        }
        // Reversed mode then shifts each child branch by minus half the accumulated size: size 18
        // moves every descendant on this side by -9, centring the stack on the origin.
        if( reversed )
        {
            for( int i = 0; i < layoutNode.children[siblingDirection].size(); ++i )
            {
                LayoutNode childNodeObj = (LayoutNode)layoutNode.children[siblingDirection].get(i);
                childNodeObj.shiftBranch(-layoutNode.getSubtreeSize()/2, siblingDirection);
            }
        }
    }


    @Override
    public boolean usesSpine()
    {
        return false;
    }

    /**
     * Removes the deepest opened visible thoughts from the shared set and requests a full refresh,
     * so the next layout no longer expands them; false with nothing changed when fewer than two
     * thoughts are opened or none of them is on screen.
     */
    @Override
    public boolean canHandle(DisplaySettings cDisplaySettings)
    {
        Vector items = getTopPriorityItems();
        if ( items == null || items.size() == 0 )
        {
            return false;
        }
        selected.removeAll(items);
        document.refresh(true, true);
        return true;
    }

    /**
     * The four side boxes are parked at (-100,-100) with no size so nothing hits them; the hover
     * box is a square of 1.65 node radii around (gx, gy), e.g. radius 20 gives rVal 33 and a
     * 66-wide box, which updateHandleBounds then replaces when a cell is selected.
     */
    protected void layoutHandles(int gx, int gy, int left, int top, int width, int height,
                                 int nodeRadius, DisplaySettings cDisplaySettings, boolean d, boolean r6)
    {
        // position the handles
        double factor = 1.65;
        int rVal = (int)(nodeRadius*factor);
        bottomBounds.setBounds(-100, -100, 0, 0);
        leftBounds.setBounds(-100, -100, 0, 0);
        topBounds.setBounds(-100, -100, 0, 0);
        rightBounds.setBounds(-100, -100, 0, 0);
        hoverBounds.setBounds(gx-rVal, gy-rVal, rVal*2, rVal*2);
        updateHandleBounds();

        collapseBounds.setBounds(cDisplaySettings.getBoundsFor(2).x,
                    cDisplaySettings.getBoundsFor(2).y,
                    cDisplaySettings.getBoundsFor(2).width,
                    cDisplaySettings.getBoundsFor(2).height);

        expandBounds.setBounds(cDisplaySettings.getBoundsFor(3).x,
                    cDisplaySettings.getBoundsFor(3).y,
                    cDisplaySettings.getBoundsFor(3).width,
                    cDisplaySettings.getBoundsFor(3).height);
    }

    /**
     * True as soon as any visible cell passes canSelect; false for an empty list.
     */
    @Override
    public boolean hasSelectableItem()
    {
        int count = nodes.size();
        for ( int i = 0; i < count; i++ )
        {
            Node2 key = nodes.getKey(i);
            if ( canSelect(key) )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the key out of the shared opened set and asks for a refresh; returns true even when
     * the key was not in the set.
     */
    @Override
    public boolean addNode(DisplaySettings cDisplaySettings, Node2 selectedItem)
    {
        selected.remove(selectedItem);
        document.refresh(true, false);
        return true;
    }

    @Override
    public int getDepthLevel()
    {
        return 10;
    }

    /**
     * A hit on either tab returns the hovered cell, so a click on a tab is credited to the cell it
     * belongs to rather than whatever lies beneath.
     */
    @Override
    public Cell findNodeAt(int gx, int gy,
                                      DisplaySettings cDisplaySettings)
    {
        if ( handleClick(gx, gy, false) )
        {
            return hoveredItem;
        }
        else
        {
            return super.findNodeAt(gx, gy, cDisplaySettings);
        }
    }

    /**
     * Returns null when at most one thought is opened; otherwise the opened keys on screen at the
     * deepest level, e.g. levels 0, 2, 2 give the two level-2 keys. maxLevel starts at 0, so
     * level-0 keys count when nothing is deeper, and the result is empty when none is on screen.
     */
    public Vector getTopPriorityItems()
    {
        if ( selected.size() <= 1 )
        {
            return null;
        }                                                

        int maxLevel = 0;
        Vector result = new Vector();
        Iterator iter = selected.iterator();
        for ( Node2 key; iter.hasNext(); )
        {
            key = (Node2)iter.next();

            // ensure the item is on-screen
            if ( nodes.contains(key) )
            {
                Cell node = findNode(key);
                int level = node.level;
                if ( level > maxLevel )
                {
                    maxLevel = level;
                    result.clear();
                    result.add(key);
                }
                else if ( level == maxLevel )
                {                                                   
                    result.add(key);
                }
            }
        }
        return result;
    }

    @Override
    public boolean isCentered()
    {
        return false;
    }

    /**
     * Creates the cell for a key or reuses an existing one, records its depth, and lays out its
     * sides through layoutBranch when the node is open; returns null when a new key has no thought
     * in the model or the map holds no LayoutNode for an existing cell.
     */
    private LayoutNode layoutThought( Node2 key,
                                      int originX, int originY,
                                      int baseDiameter,
                                      DisplaySettings cDisplaySettings,
                                      int style,
                                      ArrayList visited,
                                      ArrayList globalVisited,
                                      int siblingDirection,
                                      int xDirection,
                                      int yDirectionMultiplier,
                                      int htDepth)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        Cell node = null;
        LayoutNode layoutNode = null;
        if( (htDepth == 0) || ((htDepth >= 0) && (cDisplaySettings.isEnabled(30))) )
        {   
            // E.g. 115 at zoom 0.94 gives (int)(108.1+0.5) = 108; the scaled value is what
            // recursive calls receive, so with setting 30 on each level shrinks again.
            baseDiameter = (int)((double)baseDiameter*zoom+0.5);
        }
        int labelOffset = cDisplaySettings.getBoundsFor(1).width;

        if( !hasNode(key) )
        {
            Thought cSourceThought = model.findPage(key);
            if( cSourceThought == null )
            {
                return layoutNode;
            }

            node = new Cell();
            node.attach( cDisplaySettings, cSourceThought, originX, originY, siblingDirection|style,
                         baseDiameter, labelOffset, 0, this,
                         createItemStyle(cSourceThought, cDisplaySettings) );
            layoutNode = new LayoutNode(node);
            // Moves the cell half its spaced width toward its side so its near edge, not its
            // centre, sits at originX; the root has xDirection 0 and stays put.
            node.translateExact(xDirection*layoutNode.getNodeWidth()/2, 0, 0);
            // The root (side 6) is always opened and added to the shared set; parent- and
            // child-side cells open only if their key is already there, and new jump-side cells
            // never open.
            if( siblingDirection == 6 )
            {
                selected.add(key);
                layoutNode.open = true;
            }
            if( (siblingDirection == PARENT_SIDE) && (selected.contains(key)) )
            {
                layoutNode.open = true;
            }
            if( (siblingDirection == CHILD_SIDE) && (selected.contains(key)) )
            {
                layoutNode.open = true;
            }
            // Adding the key to visited here is what lets layoutBranch skip this thought
            // everywhere else in the pass.
            addNode(node);
            nodesByThought.put(key, layoutNode);
            visited.add(key);
            node.level = htDepth;
        }
        else
        {
            node = findNode(key);
            node.level = htDepth;
            layoutNode = (LayoutNode)nodesByThought.get(key);
        }
        if( (layoutNode != null) && (layoutNode.open) )
        {
            // The root is laid out in three passes: children to the left going up, jumps to the
            // left going down, then parents to the right going down; all three share visited, so a
            // thought linked two ways appears only under the first side that reaches it.
            if( siblingDirection != 6 )
            {
                layoutBranch( originX, originY, baseDiameter, cDisplaySettings,
                              style, visited, globalVisited,
                              siblingDirection, xDirection,
                              yDirectionMultiplier, htDepth, node, layoutNode );
            }
            else
            {
                // Layout parents & children separately
                layoutBranch( originX, originY, baseDiameter,
                              cDisplaySettings, style, visited, globalVisited,
                              CHILD_SIDE, -1, -1, htDepth, node, layoutNode);
                layoutBranch( originX, originY, baseDiameter,
                              cDisplaySettings, style, visited, globalVisited,
                              3, -1, 1, htDepth, node, layoutNode);
                layoutBranch( originX, originY, baseDiameter,
                              cDisplaySettings, style, visited, globalVisited,
                              PARENT_SIDE, 1, 1, htDepth, node, layoutNode );
            }
        }
        return layoutNode;
    }                                

    @Override
    protected void layoutNodes(DisplaySettings cDisplaySettings, Thought cCenterThought, int x, int y, int left,
                                  int top, int width, int height, int nodeDiameter, int maxTextWidth,
                                  int maxTextWidth2, int style, ZoneMap cZoneData,
                                  int currentNodeLimit, boolean resetCenter, int cf)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // Any style other than 16 is treated as 0.
            if( style != 16 )
                style = 0;

            // position the selection handles
            layoutHandles(x,y,left,top,width,height,nodeDiameter,cDisplaySettings,false,false);

            adjustSlotBounds(x, y, left, top, width, height, nodeDiameter, cDisplaySettings);

            // Cell list changes happen under the nodes lock, the same lock abandonLayout takes,
            // and the list is emptied before anything else.
            synchronized(nodes)
            {
                // The list is emptied before the checks, so a zero width or height or a missing center
                // leaves the map empty.
                nodes.setSize(0);
                if ( width == 0 || height == 0 )
                {
                    return;
                }
                if ( cCenterThought == null )
                {
                    return;
                }
                // quadLimit is maxTextWidth plus 15%, rounded: 100 gives 115. The origin is set on
                // the first layout, or on a center change when resetCenter is asked, but a
                // horizontal lock keeps an existing x.
                int quadLimit = (int)((double)maxTextWidth*1.15+0.5);
                if( (savedX == -9999) || (document.isCenterChanged() && resetCenter) )
                {
                    if ( !document.isHorizontalLocked() || (savedX == -9999) )
                    {
                        savedX = quadLimit*spacing;
                    }
                    savedY = quadLimit*gap;
                }
                // The walk starts from selectedThought with side 6, zero directions and depth 0;
                // cCenterThought only gates the pass and names the zone to reset.
                layoutThought(selectedThought, savedX, savedY, quadLimit, cDisplaySettings, style,
                              new ArrayList(), new ArrayList(),
                              6, 0, 0, 0);

                resetParams();

                resetSections();
                sections.clear();
                if ( cZoneData != null )
                {
                    cZoneData.resetZone(cCenterThought.getKey());
                }
                // Code 209 hands the rebuilt sections to the listener; abandonLayout sends the
                // same message so listeners are told even when layout fails.
                if ( listener != null )
                {
                    message.setCode((short) 209);
                    message.setSource(this);
                    message.setPayload((Object) sections);
                    listener.handle2(message);
                }
            }
        }
        catch ( InstantiationException e1 )
        {
            abandonLayout(e1, cZoneData, cCenterThought);
        }
        catch ( IllegalAccessException e2 )
        {
            abandonLayout(e2, cZoneData, cCenterThought);
        }
        catch ( ClassNotFoundException e3 )
        {
            abandonLayout(e3, cZoneData, cCenterThought);
        }

        long endTime = System.currentTimeMillis();
    }

    /**
     * Prints the error, then leaves the same state a successful pass begins with: no cells, reset
     * transform, emptied sections and the 209 notification.
     */
    private void abandonLayout(Exception e, ZoneMap cZoneData, Thought cCenterThought)
    {
        e.printStackTrace();
        synchronized(nodes)
        {
            nodes.setSize(0);
            resetParams();
            resetSections();
            sections.clear();
            if ( cZoneData != null && cCenterThought != null )
            {
                cZoneData.resetZone(cCenterThought.getKey());
            }
            if ( listener != null )
            {
                message.setCode((short) 209);
                message.setSource(this);
                message.setPayload((Object) sections);
                listener.handle2(message);
            }
        }
    }

    /**
     * Tab size hd is 70% of the cell height rounded up to even: height 25 gives 17, then 18. The
     * left tab is an hd square just above the cell, placed from the child handle box; the right
     * tab, present only when hasConnections holds, sits just below the cell, placed from the
     * parent handle box. The left tab is dropped when canSelect fails.
     */
    private void positionHandles(Cell gNode)
    {
        int hd;

        // position the handles
        Rectangle gNodeBounds = gNode.getBounds();
        hd = (gNodeBounds.height*7)/10;
        if( (hd % 2) != 0 )
        {
            hd++;
        }
        leftHandle = new Rectangle(gNodeBounds);
        Rectangle childHandle = gNode.getHandleBounds(1);
        Rectangle parentHandle = gNode.getHandleBounds(0);
        leftHandle.x = childHandle.x + childHandle.width*2;
        leftHandle.y -= hd;
        leftHandle.width = leftHandle.height = hd;
        if ( hasConnections(gNode.getItemKey()) )
        {
            rightHandle = new Rectangle(leftHandle);
            rightHandle.x = parentHandle.x - hd - parentHandle.width;
            rightHandle.y += hd + gNodeBounds.height;
        }
        else
        {
            rightHandle = null;
        }

        if ( !canSelect(gNode.getItemKey()) )
        {
            leftHandle = null;
        }
    }

    @Override
    public boolean isEditable2()
    {
        return false;
    }

    /**
     * Returns the keys linked on the given side (1 parents, 2 children, 3 jumps), minus visited,
     * widening one hop per depth up to depthLimit; a call at depth 0 also allocates that side's
     * level vectors, and each hop's keys go into the level for its depth. Null when depthLimit is
     * below 1 or the item is null.
     */
    private ArrayList collectNeighbours(Thought parentItem, int depthLimit, int currentDepth, ArrayList visited, int type )
    {
        if( depthLimit < 1 || parentItem == null )
        {
            return null;
        }
        Vector[] result = null;
        Thought expandItem = null;
        Node2 key = parentItem.getKey();
        ArrayList connectedList = new ArrayList();
        Vector links = null;
        switch( type )
        {
            case PARENT_SIDE:
                    links = parentItem.getParentKeys();
                break;
            case CHILD_SIDE:
                    links = parentItem.getChildKeys();
                break;
            case 3:
                    links = parentItem.getJumpKeys();
                break;
        }
        if( visited != null )
        {
            links.removeAll(visited);
        }
        connectedList.addAll(links);

        if( currentDepth == 0 )
        {
            switch( type )
            {
                case PARENT_SIDE:
                    result = parentLevels = new Vector[depthLimit];
                    break;
                case CHILD_SIDE:
                    result = childLevels = new Vector[depthLimit];
                    break;
                case 3:
                    result = otherLevels = new Vector[depthLimit];
                    break;
            }
            for( int i = 0; i < depthLimit; ++i )
            {
                result[i] = new Vector();
            }
        }
        switch( type )
        {
            case PARENT_SIDE:
                parentLevels[currentDepth].addAll(links);
                break;
            case CHILD_SIDE:
                childLevels[currentDepth].addAll(links);
                break;
            case 3:
                otherLevels[currentDepth].addAll(links);
                break;
        }
        // With depthLimit 1, the value layoutBranch uses, the direct links come back as a copy.
        if( depthLimit == 1 )
        {
            return new ArrayList(connectedList);
        }
        ArrayList newSet = new ArrayList();
        ArrayList parentItemList = (ArrayList)connectedList.clone();
        int depth = 1;
        // Each round expands the previous round's keys, passing the growing result as visited so
        // known keys are not added twice.
        while( depth < depthLimit )
        {
            int itemCount = parentItemList.size();
            for( int j = 0; j < itemCount; ++j )
            {
                Node2 childKey = (Node2)parentItemList.get(j);
                expandItem = model.findPage(childKey);
                ArrayList strip = collectNeighbours(expandItem, 1, depth, connectedList, type);
                newSet.addAll(strip);
                connectedList.addAll(strip);
            }
            parentItemList = newSet;
            newSet = new ArrayList();
            ++depth;
        }
        // Removes the first occurrence of the start key, which its neighbours can lead back to.
        connectedList.remove(key);
        return new ArrayList(connectedList);
    }

    // gathers parents, children and jumps up to the given depth
    private Vector collectAllNeighbours(Thought item, int depthLimit, int currentDepth)
    {
        // Unlike collectNeighbours, mixes all three link kinds and records no levels. With
        // depthLimit 2 it adds each neighbour's neighbours not already listed; the start key comes
        // back that way once and is then removed.
        if( depthLimit < 1 )
        {
            return null;
        }
        Node2 key = item.getKey();
        Vector connectedList = new Vector();
        Vector parents = item.getParentKeys();
        Vector children = item.getChildKeys();
        Vector jumps = item.getJumpKeys();
        connectedList.addAll(parents);
        connectedList.addAll(children);
        connectedList.addAll(jumps);
        if( depthLimit == 1 )
        {
            return connectedList;
        }
        Vector newSet = new Vector();
        Vector parentItemList = (Vector)connectedList.clone();
        for( int depth = 1; depth < depthLimit; ++depth )
        {
            int itemCount = parentItemList.size();
            for( int j = 0; j < itemCount; ++j )
            {
                Node2 childKey = (Node2)parentItemList.elementAt(j);
                item = model.findPage(childKey);
                Vector strip = collectAllNeighbours(item, 1, depth);
                strip.removeAll(connectedList);
                newSet.addAll(strip);
                connectedList.addAll(strip);
            }
            parentItemList = newSet;
            newSet = new Vector();
        }
        connectedList.remove(key);
        return connectedList;
    }


    @Override
    public boolean isLinkDrawable(LinkRenderer link)
    {
        Cell start = link.getStart();
        Cell end = link.getEnd();
        // Links touching a shape 2 or 3 cell are always drawn; otherwise links whose start has
        // relation 1 or 2 to the end are hidden and all others drawn.
        if ( start.getShape() == 2
          || start.getShape() == 3
          || end.getShape() == 2
          || end.getShape() == 3 )
        {
            return true;
        }
        if ( (start.getItem().getRelation(end.getItemKey()) ==  1)
          || (start.getItem().getRelation(end.getItemKey()) ==  2) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public boolean scroll(DisplaySettings cDisplaySettings, ZoneMap cZoneMap, int dx, int dy)
    {
        // After clamping, every cell moves by the offset and the saved origin moves with it, so
        // the next layout rebuilds at the scrolled position instead of jumping back; the unset
        // sentinel is left alone.
        Point offset = clampToView(cDisplaySettings, dx, dy);
        dx = offset.x;
        dy = offset.y;
        for ( int i = 0; i < nodes.size(); i++ )
        {
            nodes.get(i).translateExact(dx, dy, 0.0);
        }
        if ( savedX != -9999 )
        {
            savedX += dx;
            savedY += dy;
        }
        return true;
    }

    @Override
    public boolean showsSelection()
    {
        return true;
    }

    @Override
    public boolean isEditable()
    {
        return true;
    }

    public int getSelectionCount()
    {
        return selected.size();
    }

    @Override
    public boolean supportsMultiSelect()
    {
        return true;
    }

    /**
     * Static, so it clears the opened set for every instance at once.
     */
    public static void clearSelection()
    {
        selected.clear();
    }

    @Override
    public boolean hasOtherSelected()
    {
        return hasOtherSelection(selectedThought);
    }

    private void clearHandles()
    {
        leftHandle = rightHandle = null;
        hoveredItem = null;
    }

    /**
     * True only for a visible cell of shape 1 or 2 whose key is opened; positionHandles shows the
     * right tab exactly then.
     */
    @Override
    public boolean hasConnections(Node2 thoughtKey)
    {
        Cell node = findNode(thoughtKey);
        if( node == null )
            return false;
        int nodeShape = node.getShape();
        if( nodeShape != 1 && nodeShape != 2 )
            return false;
        if( selected.contains(thoughtKey) )
        {
            return true;
        }
        return false;
    }

    /**
     * Finds, separately for shape-1 and shape-2 cells that pass canSelect, those at the smallest
     * level, and returns the group with the smaller level, or both on a tie: shape-1 minimum 2 and
     * shape-2 minimum 1 return only the level-1 shape-2 keys. With no candidates both minima stay
     * MAX_VALUE and the result is empty.
     */
    @Override
    public Vector getSelectable()
    {
        int minLevel, minChildLevel;
        minLevel = minChildLevel = Integer.MAX_VALUE;
        Vector minLevels = new Vector(nodes.size());
        Vector minChildLevels = new Vector(nodes.size());
        int count = nodes.size();
        for ( int i = 0; i < count; i++ )
        {
            Node2 thoughtKey = nodes.getKey(i);
            Cell node = findNode(thoughtKey);
            if ( node.getShape() == 1 )
            {
                if ( canSelect(node.getItemKey()) )
                {
                    if ( node.level == minLevel )
                    {
                        minLevels.add(node.getItemKey());
                    }
                    else if ( node.level < minLevel )
                    {
                        minLevel = node.level;
                        minLevels.clear();
                        minLevels.add(node.getItemKey());
                    }
                }
            }
            else if ( node.getShape() == 2 )
            {
                if ( canSelect(node.getItemKey()) )
                {
                    if ( node.level == minChildLevel )
                    {
                        minChildLevels.add(node.getItemKey());
                    }
                    else if ( node.level < minChildLevel )
                    {
                        minChildLevel = node.level;
                        minChildLevels.clear();
                        minChildLevels.add(node.getItemKey());
                    }
                }
            }
        }
        Vector result = new Vector();
        if ( minLevel < minChildLevel )
        {
            result.addAll(minLevels);
        }
        else if ( minLevel > minChildLevel )
        {
            result.addAll(minChildLevels);
        }
        else
        {
            if ( minLevel != Integer.MAX_VALUE )
            {
                result.addAll(minLevels);
                result.addAll(minChildLevels);
            }
        }
        result.removeAll(selected);
        return result;
    }

    /**
     * Draws a tab as a half ellipse joined to a half-height rectangle, with fill at 60% alpha
     * restored before the opaque outline and colours 8 and 9 replacing 18 and 20 while the cursor
     * is inside. The glyph is a plus on the parent side and a bar on the child side, inset by 30%
     * of the width: width 18 gives inset 5 and middle 9.
     */
    private void drawHandle(Graphics g, DisplaySettings cDisplaySettings, Rectangle gHandle, int side)
    {
        Graphics2D g2 = (Graphics2D)g;

        if ( gHandle == null )
        {
            return;
        }
        int otherArc = (int)(gHandle.width*0.3+0.5);
        int middleRect = (int)(gHandle.width*0.5+0.5);
        boolean child = true;
        if( side == CHILD_SIDE )
            child = false;
        int baseArc = 180;
        if( !child )
        {
            baseArc = -180;
        }
        boolean hover = gHandle.contains(cDisplaySettings.getSelection(), cDisplaySettings.getSelectionEnd());

        Composite gSaveComposite = g2.getComposite();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6F));

        if ( hover )
            g2.setColor(cDisplaySettings.getColor(8));
        else
            g2.setColor(cDisplaySettings.getColor(18));

        // Extent 180 fills the top half of the box and -180 the bottom half; the rectangle then
        // fills the other half, so the parent-side tab is rounded on top and the child-side tab
        // underneath.
        g2.fillArc(gHandle.x, gHandle.y, gHandle.width, gHandle.height, 0, baseArc);
        int rectBottom = gHandle.y+middleRect;
        if( !child )
        {
            rectBottom = gHandle.y;
        }
        g2.fillRect(gHandle.x, rectBottom, gHandle.width, middleRect);
        g2.setComposite(gSaveComposite);
        if ( hover )
            g2.setColor(cDisplaySettings.getColor(9));
        else
            g2.setColor(cDisplaySettings.getColor(20));

        g2.drawArc(gHandle.x, gHandle.y, gHandle.width, gHandle.height, 0, baseArc);
        // The outline draws both sides and only the flat edge away from the arc.
        g2.drawLine(gHandle.x, rectBottom, gHandle.x, rectBottom+middleRect);
        g2.drawLine(gHandle.x+gHandle.width, rectBottom+middleRect, gHandle.x+gHandle.width, rectBottom);
        if( child )
            g2.drawLine(gHandle.x, rectBottom+middleRect, gHandle.x+gHandle.width, rectBottom+middleRect);
        else
            g2.drawLine(gHandle.x, rectBottom, gHandle.x+gHandle.width, rectBottom);
        g2.setColor(cDisplaySettings.getColor(19));
        switch ( side )
        {
            case PARENT_SIDE:
                g2.drawLine(gHandle.x+middleRect, gHandle.y+otherArc, gHandle.x+middleRect, gHandle.y+gHandle.height-otherArc);
                g2.drawLine(gHandle.x+otherArc, gHandle.y+middleRect, gHandle.x+gHandle.width-otherArc, gHandle.y+middleRect);
                break;
            case CHILD_SIDE:
                g2.drawLine(gHandle.x+otherArc, gHandle.y+middleRect, gHandle.x+gHandle.width-otherArc, gHandle.y+middleRect);
                break;
        }
    }

    /**
     * A visible, unopened cell is selectable when it has hidden neighbours on its own side: shape
     * 2 when some child key has no cell, shape 1 when some parent key has no cell. Any other
     * shape, or all such neighbours shown, gives false.
     */
    public boolean canSelect(Node2 nodeKey)
    {
        Cell node = findNode(nodeKey);
        if ( node == null )
        {
            return false;
        }
        if ( selected.contains(nodeKey) )
        {
            return false;
        }
        int nodeShape = node.getShape();
        if( nodeShape == 2 )
        {
            Vector withheldChildren = node.getItem().getChildKeys();
            for ( Iterator iter = withheldChildren.iterator(); iter.hasNext(); )
            {
                Node2 key = (Node2)iter.next();
                Cell curNode = findNode(key);
                if( curNode==null )
                {
                    return true;
                }
            }
        }

        if( nodeShape == 1 )
        {
            Vector connectedParentItems = node.getItem().getParentKeys();

            for ( Iterator iter = connectedParentItems.iterator(); iter.hasNext(); )
            {
                Node2 key = (Node2)iter.next();
                Cell curNode = findNode(key);
                if( curNode==null )
                    return true;
            }
        }
        return false;
    }

    /**
     * Tests the tabs first, then the hovered cell's own hit area; with both tabs null and no
     * hovered cell the answer is false.
     */
    private boolean hitsHandle(int gx, int gy, DisplaySettings cDisplaySettings)
    {
        if ( leftHandle != null && leftHandle.contains(gx, gy) )
        {
            return true;
        }
        if ( rightHandle != null && rightHandle.contains(gx, gy) )
        {
            return true;
        }
        if ( hoveredItem != null && hoveredItem.hitTest(gx, gy, cDisplaySettings) )
        {
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean advanceAnimation(DisplaySettings cDisplaySettings)
    {
        // Refreshes the hover box before each animation step so it follows the selected cell as it
        // moves.
        updateHandleBounds();
        return super.advanceAnimation(cDisplaySettings);
    }

    @Override
    public boolean isRotatable()
    {
        return false;
    }

    /**
     * Restores the inherited view transform to identity: no offsets, pan, rotation or shift, and
     * unit scale, zoom and grid.
     */
    protected void resetParams()
    {
        offsetX = 0;

        offsetY = 0;
        scaleX = 1;
        scaleY = 1;

        panX = 0;
        panY = 0;
        zoomX = 1;
        zoomY = 1;

        rotation = 0;
        shiftX = 0;
        gridX = 1;
        gridY = 1;
    }

    @Override
    public boolean allowsDeepView()
    {
        return true;
    }

    @Override
    public boolean placeNode(DisplaySettings cDisplaySettings, Node2 selectedItem, ZoneMap cZoneMap, int newZone)
    {
        // Adds the key to the shared opened set only if canSelect allows it, so opened cells or
        // ones with nothing hidden are refused; unlike addNode it requests no refresh.
        if ( !canSelect(selectedItem) )
        {
            return false;
        }
        selected.add(selectedItem);
        return true;
    }
}
