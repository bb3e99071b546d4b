/*
 * Lays out a base node through the inherited MapTool layout, then gives each node of that first
 * layout its own local layout in a box around it, so the neighbours' neighbours form a second
 * ring. layoutFrom starts a full layout from display area 1. layoutNodes runs the inherited
 * layout; for any call not flagged with incrementalLayout 16, it also saves the four zone
 * rectangles and their index settings, calls placeNode for each first-ring node, restores the
 * saved state and tags the cells with levels 0, 1 or 2. placeNode calls layoutNodes again with
 * flag 16, which skips that ring pass, so the expansion goes only one ring deep.
 */
package com.evnorex.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.settings.store.ZoneMap;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

public final class RingLayout extends MapTool
{
    /**
     * Copies of the four zone rectangles taken before the ring pass; placeNode uses them to find
     * which zone a node sits in.
     */
    Rectangle ringOneBounds;
    Rectangle ringTwoBounds;
    Rectangle ringThreeBounds;
    Rectangle ringFourBounds;
    private boolean enabled;
    /**
     * Set by resetFactors: widthFactor and heightFactor scale area 1 in layoutFrom,
     * nodeRadiusFactor sets the height of a placeNode box, and sizeFactor is what getScaleFactor
     * reports.
     */
    private double sizeFactor;
    private double widthFactor;
    private double heightFactor;
    private double nodeRadiusFactor;
    /**
     * Column width per zone: the zone's width divided by its column count, rounded.
     */
    int ringOneScale;
    int ringTwoScale;
    int ringThreeScale;
    int ringFourScale;

    @Override
    protected void layoutNodes(DisplaySettings ds, Thought baseNode,
      int focusX, int focusY, int view_x, int view_y, int width, int height,
      int proportion, int depth, int count, int incrementalLayout,
      ZoneMap zones, int layoutType, boolean fullRefresh, int eventType)
  {
      // spacingFactor is 2.0 divided by ds.scale for a top-level call, and a flat 2.0 inside the
      // nested calls made by placeNode.
      if (incrementalLayout != 16) 
        spacingFactor = 2.0 / ds.scale;
      else
        spacingFactor = 2.0;
      
      super.layoutNodes(ds, baseNode, focusX, focusY, view_x, view_y, width, height,
          proportion, depth, count, incrementalLayout, zones, layoutType, fullRefresh,
          eventType);
      // Only a top-level call runs the ring pass; nested calls from placeNode carry 16, which also
      // stops the recursion after one ring.
      if (incrementalLayout != 16) {      
	      // new Rectangle copies each zone so that the saved bounds keep their values through the
	      // nested layouts.
	      ringOneBounds = new Rectangle(contentBounds);
	      ringTwoBounds = new Rectangle(leftEdge);
	      ringFourBounds = new Rectangle(innerRight);
	      ringThreeBounds = new Rectangle(innerTop);
	      // remember the zone settings; adding nodes below changes them
	      int firstOffset = this.startIndex0;
	      int firstSpacing = this.maxIndex0;
	      int firstColumns = this.columns0;
	      int firstRows = this.rows0;
	      int secondOffset = this.startIndex1;
	      int secondSpacing = this.maxIndex1;
	      int secondColumns = this.columns1;
	      int secondRows = this.rows1;
	      int fourthOffset = this.startIndex3;
	      int fourthSpacing = this.maxIndex3;
	      int fourthColumns = this.columns3;
	      int fourthRows = this.rows3;
	      int thirdOffset = this.startIndex2;
	      int thirdSpacing = this.maxIndex2;
	      int thirdColumns = this.columns2;
	      int thirdRows = this.rows2;
	      // Column widths round to the nearest integer: width 600 over 4 columns gives 150. A zero
	      // column count makes the quotient infinite and the cast yields Integer.MAX_VALUE, or 0
	      // if the width is also 0.
	      ringOneScale = (int) ((double) ringOneBounds.width / firstColumns + 0.5);
	      ringTwoScale = (int) ((double) ringTwoBounds.width / secondColumns + 0.5);
	      ringFourScale = (int) ((double) ringFourBounds.width / fourthColumns + 0.5);
	      ringThreeScale = (int) ((double) ringThreeBounds.width / thirdColumns + 0.5);
	      
	      // Snapshot of the cells from the first layout. The nested layouts add cells to nodes,
	      // but only this snapshot is walked, and it later tells ring 1 apart from ring 2.
	      ArrayList arrayList = new ArrayList(nodes);
	      int listSize = arrayList.size();
	      Cell node;
	      for (int k2 = 0; k2 < listSize; k2++) {
	        node = (Cell) arrayList.get(k2);
	        if (!node.getItemKey().equals(baseNode.getKey())) {
	          placeNode(ds, node.getItemKey(), zones, layoutType);
	        }
	      }

	      // Restores the saved rectangles and index settings, so the zones end up as the top-level
	      // layout computed them.
	      contentBounds = ringOneBounds;
	      leftEdge = ringTwoBounds;
	      innerRight = ringFourBounds;
	      innerTop = ringThreeBounds;
	      this.startIndex0 = firstOffset;
	      this.maxIndex0 = firstSpacing;
	      this.columns0 = firstColumns;
	      this.rows0 = firstRows;
	      this.startIndex1 = secondOffset;
	      this.maxIndex1 = secondSpacing;
	      this.columns1 = secondColumns;
	      this.rows1 = secondRows;
	      this.startIndex3 = fourthOffset;
	      this.maxIndex3 = fourthSpacing;
	      this.columns3 = fourthColumns;
	      this.rows3 = fourthRows;
	      this.startIndex2 = thirdOffset;
	      this.maxIndex2 = thirdSpacing;
	      this.columns2 = thirdColumns;
	      this.rows2 = thirdRows;
	      contentBounds = ringOneBounds;
	      leftEdge = ringTwoBounds;
	      innerRight = ringFourBounds;
	      innerTop = ringThreeBounds;
        
        resetSections(); 
        int nodeCount = nodes.size();
        // level 0: base node, level 1: first ring, level 2: added nodes
        for (int k2 = 0; k2 < nodeCount; k2++) {
          node = nodes.get(k2);
          if (node.getItemKey().equals(baseNode.getKey()))
            node.setLevel(0);
          else if (arrayList.contains(node))
            node.setLevel(1);
          else
            node.setLevel(2);
        }
        
      }
  }
    
    /**
     * Restores the default factors; called by the constructor and at the start of every
     * layoutFrom.
     */
    private void resetFactors()
    {
      sizeFactor = 0.6;
      widthFactor = 1.0;
      heightFactor = 1.0;
      nodeRadiusFactor = 6.0;
      enabled = true;
    }
  
    /**
     * Lays out the neighbours of an existing cell in a box around it and reports whether any cell
     * was added; returns false if addItem has no cell. The cell is marked hovered and addItem
     * becomes originThought. The ring rectangles and scales come from the last top-level
     * layoutNodes call, so that call must come first.
     */
    @Override
    public boolean placeNode(DisplaySettings ds,
     com.evnorex.common.node.Node2 addItem, ZoneMap zones,
     int currentPosition)
    {
      Cell node;
      node = findNode(addItem);
      int extension;
    
      if (node == null)
            return false;

    node.hovered = true;
    originThought = addItem;
    
    int nodeX = (int) node.x;
    int nodeY = (int) node.y;

    ds.getArea(1);
    // Base size 20 and nodeScale 1.5 give scaledSize 30; with scale 2 and zoom 1, proportion is
    // (int)15.5 = 15, plus 10 gives 25, and extension then becomes 150.
    int scaledSize = (int) (ds.getBaseSize() * ds.nodeScale + 0.5);
    int proportion = (int) ((float) scaledSize / (float) ds.scale * (float) ds.zoom + 0.5f);
    proportion += 10;
    
    int columnWidth;
    // The box width is the column width of the first saved zone that holds the node, checked in
    // the order one, two, three; any other position uses ring four.
    if (ringOneBounds.contains(nodeX, nodeY)) {
      columnWidth = ringOneScale;
    } else if (ringTwoBounds.contains(nodeX, nodeY)) {
      columnWidth = ringTwoScale;
    } else if (ringThreeBounds.contains(nodeX, nodeY)) {
      columnWidth = ringThreeScale;
    } else {
      columnWidth = ringFourScale;
    }
    
    extension = (int) ((double) proportion * nodeRadiusFactor + 0.5);
    int countBefore = nodes.size();
    
    // The box is columnWidth wide and centred on the node, and extension tall, with its top at
    // nodeY minus verticalAnchor times extension.
    int view_x = nodeX - columnWidth / 2;
    int view_y = nodeY - (int) ((double) extension * ds.verticalAnchor + 0.5);
    int width = columnWidth;
    int height = extension;
    int focusX = nodeX;
    int focusY = nodeY;
    
    // count starts at the current size so new cells are appended, and flag 16 keeps this call from
    // starting another ring pass.
    layoutNodes(ds, node.getItem(), focusX, focusY, view_x, view_y, width, height,
        proportion, scaledSize, nodes.size(), 16, zones, currentPosition, false, 1);
    if (nodes.size() == countBefore) {
      return false;
    }
    return true;
  }
  
    /**
     * Every display mode except 16 is supported.
     */
    @Override
    public boolean supportsSlot(int displayMode)
    {
      if (displayMode != 16) {
        return true;
      }
      return false;
    }
 
    /**
     * enabled is only ever assigned true, in resetFactors, so this reports true once the layout is
     * constructed.
     */
    @Override
    public boolean isReadyNow()
    {
    	return enabled;
    }

    public RingLayout(MapController frame)
    {
        super(frame);
        resetFactors();
    }

	@Override
	public boolean usesLayout() 
	{
	    return true;
	}
	
  /**
   * sizeFactor stays 0.6, because resetFactors is the only place that sets it.
   */
  @Override
  public double getScaleFactor()
  {
    return sizeFactor;
  }
	
	/**
	 * Resets the factors and the origin, then lays out from newBaseNode in display area 1; a null
	 * base node returns after that reset without laying anything out. resetMap selects incremental
	 * flag 0, otherwise 1; neither is 16, so the ring pass always runs.
	 */
	@Override
	public synchronized void layoutFrom(DisplaySettings ds, Thought newBaseNode,
	 ZoneMap zones, int layoutType, boolean resetMap)
	{
	    resetFactors();
	    originThought = null;
		if (newBaseNode == null)
			return;
		
        selectedThought = newBaseNode.getKey();
		Rectangle rectangle = ds.getArea(1);
		Point point = ds.getCenter(1);
		int baseSize = ds.getBaseSize();
		
		int incrementalLayout;
		incrementalLayout = 1;
		if (resetMap)
		  incrementalLayout = 0;
		
		// proportion is one and a half base sizes in integer math, then scaled and rounded: base
		// size 20 gives 30, and scale 1.2 makes it 36. With widthFactor and heightFactor at 1.0,
		// the box is area 1 itself, and view_x and view_y centre it.
		int proportion = (int) ((double) (baseSize + baseSize / 2) * ds.scale + 0.5);
		int boxWidth = (int) (rectangle.width * widthFactor);
		int boxHeight = (int) (rectangle.height * heightFactor);
		
		int view_x = rectangle.x + (rectangle.width - boxWidth) / 2;
		int view_y = rectangle.y + (rectangle.height - boxHeight) / 2;
    int width = boxWidth;
    int height = boxHeight;
    int focusX = point.x;
    int focusY = point.y;
		
    // count starts at 0, and baseSize is passed as the depth argument.
    layoutNodes(ds, newBaseNode, focusX, focusY, view_x, view_y, width, height,
		    proportion, baseSize, 0, incrementalLayout, zones, layoutType, resetMap, 1);
	}
}
