/*
 * Places a base node at the focus and each non-excluded node within this.depth link hops
 * (children, parents and jumps together) at a random spot in the view. It then relaxes the
 * positions with pairwise attraction and repulsion, and shifts the result so its bounding box is
 * centred on the focus. placeNodes runs these steps in order under the lock on mapItems:
 * setLayoutBounds and applyLayoutBounds size the zones, collectNeighbors gathers keys, repelNodes
 * moves the cells over 15 passes, and centerNodes recentres them before the listener gets a layout
 * event. scaleNodes separately rescales cell positions about a given point.
 */
package com.evnorex.layout;

import com.evnorex.core.data.NodeKey;
import com.evnorex.core.model.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.settings.store.ZoneMap;

import java.util.Random;
import java.util.Vector;

/**
 * The ForceLayout implements 'force-directed' placement of nodes in a map.
 */
public final class ForceLayout extends MapTool
{
    /**
     * Hop limit used by collectNeighbors; placeNodes's own depth parameter shadows it and only
     * sets radii and force distances.
     */
    private int depth = 2;
    private Random random = new Random();

    public ForceLayout(MapController frame)
    {
        super(frame);
    }

    /**
     * Clears the four zones and makes focusArea a square of side 2*rad around (xPixel, yPixel),
     * with rad = (int)(proportion * 1.65), e.g. 66 for proportion 40. Display areas 2 and 3 are
     * copied into secondaryArea and tertiaryArea.
     */
    protected void setLayoutBounds(int xPixel, int yPixel, int nodeOffsetX,
     int nodeOffsetY, int width, int height, int proportion, DisplaySettings ds,
     boolean isTitlebarLayout, boolean showOverviewPanel)
  {
    double radiusFactor = 1.65;
    int rad = (int) (proportion * radiusFactor); // major radius
    secondZone.setBounds(0, 0, 0, 0); 
    firstZone.setBounds(0, 0, 0, 0); 
    thirdZone.setBounds(0, 0, 0, 0); 
    fourthZone.setBounds(0, 0, 0, 0); 
    focusArea.setBounds(xPixel - rad, yPixel - rad, 
      2*rad, 2*rad);
    secondaryArea.setBounds(ds.getArea(2).x, ds.getArea(2).y,
      ds.getArea(2).width, ds.getArea(2).height);
    tertiaryArea.setBounds(ds.getArea(3).x, ds.getArea(3).y, 
      ds.getArea(3).width, ds.getArea(3).height);
  }

    protected void placeNodes(DisplaySettings ds, Node2 baseNode,
     int focusX, int focusY, int view_x, int view_y, int width, int height,
     int proportion, int depth, int count, int incrementalLayout,
     ZoneMap zones, int layoutType, boolean fullRefresh)
    {
        int i;
        int baseNodeRadius, nodeRadius;

        // Width 600 and depth 40 give nodeRadius 100 and baseNodeRadius 32.
        nodeRadius = width / 6;
        baseNodeRadius = (int) (depth * 0.8);
        
        setLayoutBounds(focusX, focusY, view_x, view_y, width, height, 
          proportion, ds, false, false);
        applyLayoutBounds(focusX, focusY, view_x, view_y, width, height, 
         proportion, ds);

        synchronized (mapItems) {

            mapItems.setCount(count);
            this.extraItems.setSize(0);

            int currentSubjectIndex = -1;
            NodeKey subjectNode = null;

            if (layoutType != 6 && layoutType != 0)
            {
                subjectNode = nodeStore.getSelectedKey();
            }

            // Returning here leaves mapItems at the incoming count with extraItems emptied, and no
            // event is sent.
            if (width == 0 || height == 0 || baseNode == null)
                return;

            // The base cell goes to the centre of focusArea, which is the focus point, with size
            // twice nodeRadius; it becomes the current node if ds has none.
            if (!isExcluded(baseNode.getKey()))
            {
                int sentry = 6 | incrementalLayout;
                Cell itemNew = new Cell();
                itemNew.attach(ds, baseNode, focusArea.x + focusArea.width / 2, focusArea.y + focusArea.height / 2,
                  sentry, baseNodeRadius, nodeRadius * 2, 0, this, getTag(baseNode, ds));
                placeItem(itemNew);

                count++;
                if (ds.getCurrentNode() == null)
                {
                    ds.setCurrentNode(itemNew.getItem());
                }

            }

            Vector otherNodes = null;

            // A null result happens only when this.depth is below 1, in which case only the base
            // node is laid out.
            if ((otherNodes = collectNeighbors(baseNode, this.depth, 0)) != null)
            {
                Node2 subNode;
                NodeKey item;
                Cell itemNew;
                for (i = 0; i < otherNodes.size(); i++)
                {
                    item = (NodeKey) otherNodes.elementAt(i);
                    if ( !isExcluded(item) ) {
                      subNode =
                       nodeStore.getNode(item);
                        // x is nodeRadius/2 plus a random share of width - nodeRadius, so for
                        // width 600 and nodeRadius 100 it falls in 50 to 549; y uses
                        // baseNodeRadius the same way. These positions are measured from 0, not
                        // from view_x or view_y, and centerNodes later moves the whole group.
                        int sentry = 7 | incrementalLayout;
                        itemNew = new Cell();
                        // random start position inside the view
                        itemNew.attach(ds, subNode, 
                          (int) (random.nextFloat() * (width - nodeRadius)) + nodeRadius / 2,
                          (int) (random.nextFloat() * (height - baseNodeRadius)) + baseNodeRadius / 2,
                          sentry, baseNodeRadius, nodeRadius, 0, this, getTag(subNode, ds));
                        placeItem(itemNew);

                        count++;
                    }
                }
            }

            mapItems.setCount(count);

            // changedItems is emptied before the event, which sends this same collection as its
            // data.
            this.changedItems.clear();

            zones.resetZone(baseNode.getKey());
            
            // Force distances scale with depth: depth 40 gives shrinkDist 100 and joinDist 40.
            // Centring runs after the forces, so drift caused by repulsion is removed.
            repelNodes(((int) (depth * 2.5)), depth);

            centerNodes(focusX, focusY);
      
            if (layoutListener != null) {
                layoutEvent.setId((short) 209);
                layoutEvent.setSource(this);
                layoutEvent.setData((Object) changedItems);
                layoutListener.layoutChanged(layoutEvent);
            }
            
        }

    }
    
    /**
     * Takes the bounding box of all cells together with the focus point itself, then shifts every
     * cell so the box's midpoint lands on the focus. Cells spanning x 100 to 500 with focusX 400
     * give midpoint 300 and offset -100, so every cell moves right by 100.
     */
    protected void centerNodes(int focusX, int focusY) {
      
      int maxX = focusX;
      int minX = focusX;
      int maxY = focusY;
      int minY = focusY;
      Cell item;
      for (int i = 0; i < mapItems.getCount(); i++) {
        item = mapItems.get(i);
        maxX = Math.max(maxX, (int) item.x);
        maxY = Math.max(maxY, (int) item.y);
        minX = Math.min(minX, (int) item.x);
        minY = Math.min(minY, (int) item.y);
      }
     
      int offsetX = (int) ((maxX + minX) / 2) - focusX;
      int offsetY = (int) ((maxY + minY) / 2) - focusY;
      for (int j = 0; j < mapItems.getCount(); j++) {
        item = mapItems.get(j);
        item.x -= offsetX;
        item.y -= offsetY;
      }
      
    }
    
    // repel at distance / shrink range beyond given distance / align horizontal 
    
    protected void repelNodes(int shrinkDist, int joinDist) {
      
      // Distances derive from shrinkDist: 100 gives maxProximity 10, minDist 150 (closer cells
      // repel) and maxDist 110 (linked cells farther apart attract).
      int maxProximity = (int) (shrinkDist / 10);
      int minDist = shrinkDist + maxProximity * 5;
      int maxDist = shrinkDist + maxProximity;
      
      // Fifteen passes; positions are updated in place, so later pairs in the same pass see cells
      // that have already moved.
      for (int k = 0; k < 15; k++) {
        
        for (int i = 0; i < mapItems.getCount(); i++) {
          Node2 findNode = null;
          double xExtra = 0;
          double yExtra = 0;
          Cell itemA = mapItems.get(i);
          findNode = itemA.getItem();
  
          for (int j = 0; j < mapItems.getCount(); j++) {
            if (j == i)
              continue;
        
            Cell itemB = mapItems.get(j);
          
            // The offset and distance are computed once per pair, before itemA moves, and both
            // adjustments below use these same values.
            double xDist = itemA.x - itemB.x;
            double yDist = itemA.y - itemB.y;
            double dist = Math.sqrt(xDist * xDist + yDist * yDist);
          
            boolean joined = (findNode.getLinkType(itemB.getItemKey()) != 0);
          
            // Linked cells beyond maxDist pull itemA toward itemB by a third of the excess:
            // distance 200 with maxDist 110 gives factor 90/600 = 0.15, a 30-pixel move along the
            // line.
            if (joined && dist > maxDist) {
              double attenution = (double) ((dist - maxDist)/(dist * 3));
              xExtra = attenution * xDist;
              yExtra = attenution * yDist;
              itemA.x -= xExtra;
              itemA.y -= yExtra;
            }
          
            // Cells closer than minDist push itemA away by 0.7*minDist/dist times the offset, e.g.
            // 1.05 times it at distance 100 with minDist 150. Coincident cells at distance 0 are
            // left alone, which also avoids a division by zero.
            if (dist > 0 && dist < minDist) {
              // For a nearly level pair (|yDist| below joinDist/2, in integer division), the
              // vertical offset becomes joinDist, negative when yDist is 0 or below, and the
              // horizontal offset doubles before the push is applied.
              if (Math.abs(yDist) < joinDist / 2) {
                yDist = (yDist > 0 ? joinDist : -joinDist);
                xDist *= 2;
              }
              double attenution = (double) (minDist / dist);
              attenution *= 0.7;
              xExtra = attenution * xDist;
              yExtra = attenution * yDist;
              itemA.x += xExtra;
              itemA.y += yExtra;
            }
          
          }
        }
      
      }
      
    }
    
    /**
     * Moves every cell along its line from (focusX, focusY) by the factor scale: with 0.5, a cell
     * 100 pixels right of focusX ends up 50 pixels right of it.
     */
    protected void scaleNodes(int focusX, int focusY, float scale) {
      
      Cell itemA;
      double xDist;
      double yDist;
      for (int i = 0; i < mapItems.getCount(); i++) {
        itemA = mapItems.get(i); 
        
        xDist = (itemA.x - focusX);
        yDist = (itemA.y - focusY);
        itemA.x = focusX + (xDist * scale);
        itemA.y = focusY + (yDist * scale);
      }      
    }

    /**
     * Returns the keys reachable within depth hops across children, parents and jumps combined, or
     * null for depth below 1. For depth 1 it returns the merged direct links, with duplicates and
     * node's own key kept. Deeper levels are expanded breadth-first, adding only keys not yet in
     * the result, and the first occurrence of node's key is removed at the end.
     */
    private Vector collectNeighbors(Node2 node, int depth, int j)
    {

        if (depth < 1)
            return null;
        NodeKey baseNode = node.getKey();

        Vector v5 = new Vector();
        Vector v0 = node.getChildren();
        Vector v1 = node.getParents();
        Vector vZ = node.getJumps();
        v5.addAll(v0);
        v5.addAll(v1);
        v5.addAll(vZ);

        if (depth == 1)
            return v5;

        NodeKey item;
        Node2 itemNew;
        int n0 = 0, lCount = 0, l = 0;
        Vector v0i;
        Vector v0new = new Vector();
        Vector vm = (Vector) v5.clone();

        for (lCount = 1; lCount < depth; lCount++)
        {

            n0 = vm.size();
            for (l = 0; l < n0; l++)
            {
                item = (NodeKey) vm.elementAt(l);
                itemNew = nodeStore.getNode(item);
                // Each frontier key is expanded by one hop, and removeAll against v5 keeps keys
                // that were already collected out of the new frontier.
                v0i = collectNeighbors(itemNew, 1, lCount);
                v0i.removeAll(v5);
                v0new.addAll(v0i);
                v5.addAll(v0i);
            }
            vm = v0new;
            v0new = new Vector();
        }
        v5.remove(baseNode);

        return v5;
    }

}
