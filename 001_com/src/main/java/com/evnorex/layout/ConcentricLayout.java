/*
 * Arranges a focus node and its direct neighbours around a focus point: children on a 180-degree
 * arc, parents on a 90-degree arc, and jump links in a vertical column at y values from focusY
 * toward view_y. layoutNodes sizes the zones through setLayoutBounds and places the base node at
 * the centre of hoverBounds. It then calls collectNeighbors once per relation type; each call
 * rebuilds one of the three level arrays, which layoutNodes reads straight afterwards. polarPoint
 * turns each angle and radius into pixel coordinates. All placement happens while holding the lock
 * on nodes, and the listener receives a layout event at the end.
 */
package com.evnorex.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.settings.store.ZoneMap;

import java.awt.Point;
import java.util.Random;
import java.util.Vector;

public final class ConcentricLayout extends MapTool {

  private Random random = new Random();
  /**
   * Per-relation neighbour lists indexed by hop level: upperLevels holds children, lowerLevels
   * parents, middleLevels jumps. collectNeighbors replaces the matching array whenever it is
   * called with level 0.
   */
  private Vector[] middleLevels;
  private Vector[] lowerLevels;
  private Vector[] upperLevels = null;

  /**
   * Clears the four zones and makes hoverBounds a square of side 2*rad centred on (xPixel, yPixel).
   * For example, proportion 40 gives rad (int) 66.0 = 66 and a 132 by 132 square.
   */
  protected void setLayoutBounds(int xPixel, int yPixel, int nodeOffsetX,
   int nodeOffsetY, int width, int height, int proportion, DisplaySettings ds,
   boolean isTitlebarLayout, boolean showOverviewPanel)
  {
    double radiusFactor = 1.65;
    int rad = (int) (proportion * radiusFactor); // major radius
    leftBounds.setBounds(0, 0, 0, 0); 
    bottomBounds.setBounds(0, 0, 0, 0); 
    topBounds.setBounds(0, 0, 0, 0); 
    rightBounds.setBounds(0, 0, 0, 0); 
    hoverBounds.setBounds(xPixel - rad, yPixel - rad, 
      2*rad, 2*rad);
    // collapseBounds and expandBounds copy display areas 2 and 3 of ds; the offsets, width, height
    // and flags passed in do not affect any bounds here.
    collapseBounds.setBounds(ds.getArea(2).x, ds.getArea(2).y,
      ds.getArea(2).width, ds.getArea(2).height);
    expandBounds.setBounds(ds.getArea(3).x, ds.getArea(3).y, 
      ds.getArea(3).width, ds.getArea(3).height);
  }
  
  @Override
  protected void layoutNodes(DisplaySettings ds, Thought baseNode,
   int focusX, int focusY, int view_x, int view_y, int width, int height,
   int proportion, int depth, int count, int incrementalLayout,
   ZoneMap zones, int layoutType, boolean fullRefresh, int eventType)
  {
    // Sizes come from the view and depth: width 600 and depth 10 give nodeRadius 100, majorRadius
    // 30 and minRadius 10.
    int nodeRadius = width / 6;
    int majorRadius = 3 * depth;
    int minRadius = depth; // minor radius
    // Zones are sized before the lock is taken, so hoverBounds already holds the focus square when
    // the base node is placed below.
    setLayoutBounds(focusX, focusY, view_x, view_y, width, height,
     proportion, ds, false, false);
    adjustSlotBounds(focusX, focusY, view_x, view_y, width, height,
     proportion, ds);
    synchronized (nodes) {
      // count is the number of cells already valid; each cell added below increments it, and the
      // final setCount publishes the total.
      nodes.setCount(count);
      this.thoughts.setSize(0);
      int currentSubject = -1;
      com.evnorex.common.node.Node2 selectedNode = null;
      if (layoutType != 6 && layoutType != 0) {
        selectedNode = model.getLastKey();
      }
      // Returning here leaves nodes at the incoming count with the extra items cleared, and no
      // layout event is sent.
      if (width == 0 || height == 0 || baseNode == null) {
        return;
      }
      // The base node is added only if no cell for its key exists yet. Its rad is minRadius times
      // 1.15, rounded (depth 10 gives 12), and its size is twice nodeRadius. A newly added base
      // node also becomes the current node when ds has none.
      if (!containsThought(baseNode.getKey())) {
        Cell itemNew;
        // Each cell's sentry combines a fixed per-group value (6 here; 1, 2 and 3 below) with
        // incrementalLayout by bitwise OR.
        int sentry = 6
         | incrementalLayout;
        itemNew = new Cell();
        int rad = (int) (minRadius * 1.15 + 0.5);
        int size = nodeRadius * 2;
        // hoverBounds is centred on (focusX, focusY), so the base node lands on the focus point.
        itemNew.attach(ds, baseNode, hoverBounds.x + hoverBounds.width/2, 
         hoverBounds.y + hoverBounds.height/2, sentry, rad, size, 0, this, 
         createItemStyle(baseNode, ds));
        addNode(itemNew);
        count++;
        if (ds.getCurrentNode() == null) {
          ds.setCurrentNode(itemNew.getKey());
        }
      }
      Cell itemNew = null;
      Vector cNodes = baseNode.getChildren();
      Vector pNodes = baseNode.getParents();
      Vector jNodes = baseNode.getJumps();
   
      Vector v = new Vector<>();
      for (int ww = 0; ww < pNodes.size(); ww++) {
        v.add(model.findPage((com.evnorex.common.node.Node2) pNodes.elementAt(ww)));
      }
   
      int front = 0;
      com.evnorex.common.node.Node2 subjectIthought = null;
      Thought node = null;
      int k, sentry;
   
      // myTotal is the number of levels collected and walked; 1 means direct children only.
      int myTotal = 1;
  
      // Fills upperLevels with the base node's children; the return value is not needed because
      // placement reads the level array.
      collectNeighbors(baseNode, myTotal, 0, null, 1);
   
      // first half circle around the focus
      for (k = 0; k < myTotal; k++) {
        if (k > 0) {
          upperLevels[k].removeAll(pNodes);
          upperLevels[k].removeAll(jNodes);                
        }
        if (upperLevels[k].size() > 0) {
         
          int total = upperLevels[k].size();
          double angleIncrement = 0.0;
          double offsetAngle = 180.0;
          // Children spread from 180 down to 0 degrees: three children sit at 180, 90 and 0, and a
          // single child sits at 90.
          if (total > 1) {
            angleIncrement = -(180.0 / (total - 1));
          }
          else offsetAngle = 90.0;
          // focusRadius is 13.5 times depth, e.g. 135.0 pixels for depth 10, and is the same for
          // every level.
          double focusRadius = 3 * majorRadius * 1.5;
          Point pt;
   
          for (int ww = 0; ww < upperLevels[k].size(); ww++) {
            subjectIthought = (com.evnorex.common.node.Node2)
             upperLevels[k].elementAt(ww);
            // A key that already has a cell is skipped without advancing the angle, so later nodes
            // close the gap and the far end of the arc stays empty.
            if ( !containsThought(subjectIthought) ) {
              node =
               model.findPage(subjectIthought);
              sentry = 1 | incrementalLayout;
              itemNew = new Cell();
              pt = polarPoint(focusX, focusY, focusRadius,
               offsetAngle);
              offsetAngle += angleIncrement;
              itemNew.attach(ds, node, pt.x, pt.y, sentry,
               minRadius, nodeRadius, 0, this,
               createItemStyle(node, ds));
              addNode(itemNew);
              count++;
            }
          }
        }
      }
   
      myTotal = 1;
      // Fills lowerLevels with the base node's parents, one level deep.
      collectNeighbors(baseNode, myTotal, 0, null, 2);
      // quarter circle from 315 down to 225 degrees
      for (k = myTotal - 1; k > -1; k--) {
        if (k > 0) {
          lowerLevels[k].removeAll(cNodes);
          lowerLevels[k].removeAll(jNodes);
        }
        if (lowerLevels[k].size() > 0) {
        
          int total = lowerLevels[k].size();
          double angleIncrement = 0.0;
          double offsetAngle = 270.0 + 45.0;
          // Parents cover a 90-degree arc from 315 down to 225: three parents land at 315, 270 and
          // 225, and a single one at 270.
          if (total > 1) {
            angleIncrement = -(90.0 / (total - 1));
          }
          else offsetAngle = 270.0;
          double focusRadius = 3 * majorRadius * 1.5;
          Point pt;

          for (int ww = 0; ww < lowerLevels[k].size(); ww++) {
            subjectIthought = (com.evnorex.common.node.Node2) lowerLevels[k].elementAt(ww);
            if ( !containsThought(subjectIthought) ) {
              node =
               model.findPage(subjectIthought);
                  sentry = 2 | incrementalLayout;
                    itemNew = new Cell();
                    pt = polarPoint(focusX, focusY, focusRadius,
                     offsetAngle);
            
                    offsetAngle += angleIncrement;
                    itemNew.attach(ds, node, pt.x, pt.y, sentry,
                     minRadius, nodeRadius, 0, this,
                     createItemStyle(node, ds));
                    addNode(itemNew);
                    count++;
            }
          }
        }
      }
      
      // Fills middleLevels with the base node's jump links, one level deep.
      collectNeighbors(baseNode, 1, 0, null, 3);
      // vertical column between the view top and the focus
      for (k = 0; k > -1; k--) {
        // Every jump shares one x, half a node radius right of view_x; the jumps are stacked on
        // evenly spaced y values counted back from focusY.
        int offset = view_x + nodeRadius / 2;
        int itemRadius = nodeRadius;
        if (middleLevels[k].size() > 0) {
          // gap splits the span from view_y to focusY into size + 1 integer steps. For focusY 300,
          // view_y 0 and two jumps, gap is 100, so index 1 sits at y 200 and index 0 at y 300,
          // level with the focus. itemRadius narrows to width divided by the number of jumps.
          int gap = (focusY - view_y) / (middleLevels[k].size() + 1);
          itemRadius = width / middleLevels[k].size();

          for (int ww = middleLevels[k].size() - 1; ww >= 0; ww--) {
            subjectIthought = (com.evnorex.common.node.Node2) middleLevels[k].elementAt(ww);
            if (!containsThought(subjectIthought)) {
              node =
                    model.findPage(subjectIthought);
              sentry = 3 | incrementalLayout;
              itemNew = new Cell();
              itemNew.attach(ds, node, offset, 
               focusY - gap*ww, sentry, minRadius, itemRadius, 0, this, 
               createItemStyle(node, ds));
              addNode(itemNew);
              count++;
            }
          }
        }
      }

      nodes.setCount(count);
      sections.clear();
  
      // The zone map entry for the base key is reset only after all cells exist.
      zones.resetZone(baseNode.getKey());
      if (listener != null) {
        // The event passes the sections object itself, which was cleared just above.
        message.setSelectedIndex((short) 209);
        message.setBorder(this);
        message.setData((Object) sections);
        listener.handle2(message);
      }
    }
  }

  /**
   * types selects the relation: 1 children, 2 parents, 3 jumps. Any other value leaves links null,
   * and addAll then throws. Level j of the matching array receives the neighbours found j+1 hops
   * away. For steps above 1, the copy returned also drops the first occurrence of node's own key.
   */
  private Vector collectNeighbors(Thought node, int steps, int j,
   Vector matches, int types) {

    if (steps < 1) return null;
    com.evnorex.common.node.Node2 baseNode = node.getKey();
    Vector found = new Vector<>();
    Vector links = null;
    switch (types) {
      case 1:
        links = node.getChildren();
        break;

      case 2:
        links = node.getParents();
        break;

      case 3:
        links = node.getJumps();
        break;

      default:
        break;
    }
    // Keys already in matches are dropped from links before they are recorded at this level.
    if (matches != null)
      links.removeAll(matches);
    found.addAll(links);
    int m;

    // Only the outermost call (j == 0) allocates the level array, sized steps and filled with
    // empty vectors. Recursive calls pass j of at least 1 and append to that same array.
    if (j == 0) {
      Vector[] levels = null;
      switch (types) {
        case 1:
          levels = upperLevels = new Vector[steps];
          break;

        case 2:
          levels = lowerLevels = new Vector[steps];
          break;

        case 3:
          levels = middleLevels = new Vector[steps];
          break;

        default:
          break;
      }
      for (m = 0; m < steps; m++) {
        levels[m] = new Vector<>();
      }
    }
    switch (types) {
      case 1:
        upperLevels[j].addAll(links);
        break;

      case 2:
        lowerLevels[j].addAll(links);
        break;
    
      case 3:
        middleLevels[j].addAll(links);
        break;

      default:
        break;
    }
    // With a single step the result is just the direct links, with node's own key kept if present.
    if (steps == 1)
      return (Vector) found.clone();

    Vector nextLevel = new Vector<>();
    Vector tempNodes = (Vector) found.clone();
    Vector results = null;

    // Breadth-first expansion: each pass asks every node of the previous frontier for its links at
    // level m, and those links form the next frontier. With steps 3, children go to level 0,
    // grandchildren to level 1 and great-grandchildren to level 2.
    for (m = 1; m < steps; m++) {

      int n = tempNodes.size();
      for (int l = 0; l < n; l++) {
        com.evnorex.common.node.Node2 item =
         (com.evnorex.common.node.Node2) 
         tempNodes.elementAt(l);
        Thought itemNew =
         model.findPage(item);

        // Passing found as matches excludes every key collected so far from the next level.
        results = collectNeighbors(itemNew, 1, m, found, types);
        nextLevel.addAll(results);
        found.addAll(results);
      }
      tempNodes = nextLevel;
      nextLevel = new Vector<>();
    }

    found.remove(baseNode);
    return (Vector) found.clone();
  }
  
  /**
   * All three level arrays stay null until collectNeighbors first runs with level 0 for that
   * relation.
   */
  public ConcentricLayout(MapController frame) {
    super(frame);
    lowerLevels = null;
    middleLevels = null;
  }
  
  /**
   * Adds a polar offset to (xPixel, yPixel), with y growing by radius times sin(angle). Each
   * component is rounded by adding 0.5 and truncating, which rounds negatives toward zero: radius
   * 135 at 180 degrees gives x offset -134 and y offset 0.
   */
  private Point polarPoint(int xPixel, int yPixel, double radius, double angle) {
    int distanceX = (int) (radius * Math.cos(Math.toRadians(angle)) + 0.5);
    int distanceY = (int) (radius * Math.sin(Math.toRadians(angle)) + 0.5);
    return new Point(xPixel + distanceX, yPixel + distanceY);
  }

}
