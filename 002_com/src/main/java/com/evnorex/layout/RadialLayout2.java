/*
 * Lays out a central item and three groups of its linked items around a point. The center goes in
 * the middle, the first group on a half circle below it, the second group on a quarter arc above
 * it, and the third group in a column at the left edge. collectLayers gathers each group's linked
 * ids level by level into the shared ring fields. layoutNodes calls it once per group and then
 * reads that group's ring. All node placement happens while holding the lock on the node list, and
 * the result is announced through a 209 packet.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.awt.Point;
import java.util.Random;
import java.util.Vector;

public final class RadialLayout2 extends ThoughtLayout {

   private Random random = new Random();
   /**
    * Each array is indexed by level: slot k holds ids reached k link steps from the item that
    * collectLayers started from. The array is replaced whenever collectLayers runs at level 0 for
    * that group.
    */
   private Vector[] firstRing = null;
   private Vector[] secondRing = null;
   private Vector[] thirdRing = null;

   // Collects the linked ids of one group, level by level, into the matching ring arrays.
   private Vector collectLayers(Item item, int depth, int level, Vector exclude, int group) {
      // A depth below 1 collects nothing; layoutNodes always passes 1, and the recursion also
      // passes 1.
      if (depth < 1) {
         return null;
      } else {
         Node2 itemId = item.getId();
         Vector collected = new Vector();
         Vector linked = null;
         switch (group) {
            case 1:
               linked = item.getFirstLinkGroup();
               break;
            case 2:
               linked = item.getSecondLinkGroup();
               break;
            case 3:
               linked = item.getThirdLinkGroup();
         }

         // Ids already collected are removed from linked itself, so a deeper ring never repeats an
         // id found at a nearer level.
         if (exclude != null) {
            linked.removeAll(exclude);
         }

         collected.addAll(linked);
         Vector[] rings = (Vector[])null;
         int index;
         // Only the outermost call allocates the ring array, sized to depth, so the recursive
         // calls at higher levels add into that same array.
         if (level == 0) {
            switch (group) {
               case 1:
                  rings = this.firstRing = new Vector[depth];
                  break;
               case 2:
                  rings = this.secondRing = new Vector[depth];
                  break;
               case 3:
                  rings = this.thirdRing = new Vector[depth];
            }

            for(index = 0; index < depth; ++index) {
               rings[index] = new Vector();
            }
         }

         switch (group) {
            case 1:
               this.firstRing[level].addAll(linked);
               break;
            case 2:
               this.secondRing[level].addAll(linked);
               break;
            case 3:
               this.thirdRing[level].addAll(linked);
         }

         if (depth == 1) {
            return (Vector)collected.clone();
         } else {
            Vector nextLayer = new Vector();
            Vector currentLayer = (Vector)collected.clone();

            // This expands breadth first, so each pass turns the ids of one level into the ids of
            // the next, up to depth - 1 passes.
            for(index = 1; index < depth; ++index) {
               int layerSize = currentLayer.size();

               for(int i = 0; i < layerSize; ++i) {
                  Node2 nodeId = (Node2)currentLayer.elementAt(i);
                  item = this.thoughtGraph.findItem(nodeId);
                  // A depth-1 call returns only this item's links not yet collected. Because the
                  // live collected vector is passed as the exclusion, ids already found earlier in
                  // the same pass are skipped too.
                  Vector found = this.collectLayers(item, 1, index, collected, group);
                  nextLayer.addAll(found);
                  collected.addAll(found);
               }

               currentLayer = nextLayer;
               nextLayer = new Vector();
            }

            // The starting item can come back through a link pointing at it, so it is dropped from
            // the result.
            collected.remove(itemId);
            return (Vector)collected.clone();
         }
      }
   }

   /**
    * Converts a polar offset to a point, rounding each offset by adding 0.5 and casting. For
    * example, radius 100 at 90 degrees gives offsetX (int)0.5 = 0 and offsetY 100, so the point is
    * (x, y + 100).
    */
   private Point polarOffset(int x, int y, double radius, double degrees) {
      int offsetX = (int)(Math.cos(Math.toRadians(degrees)) * radius + 0.5);
      int offsetY = (int)(Math.sin(Math.toRadians(degrees)) * radius + 0.5);
      return new Point(x + offsetX, y + offsetY);
   }

   /**
    * The ring arrays stay null until collectLayers builds them, which is why layoutNodes calls it
    * for a group before indexing that group's ring.
    */
   public RadialLayout2(BoardController controller) {
      super(controller);
      this.secondRing = null;
      this.thirdRing = null;
   }

   protected void updateBounds(int centerX, int centerY, int left, int top, int width, int height, int radiusBase, ViewSettings settings, boolean compact, boolean animate) {
      // For example, radiusBase 100 gives radius 165, so centerBounds becomes a 330 by 330 square
      // whose middle is (centerX, centerY).
      double scale = 1.65D;
      int radius = (int) ((double)radiusBase * scale);
      this.topBounds.setBounds(0, 0, 0, 0);
      this.canvasBounds.setBounds(0, 0, 0, 0);
      this.rightBounds.setBounds(0, 0, 0, 0);
      this.leftBounds.setBounds(0, 0, 0, 0);
      int boundsX = centerX - radius;
      int boundsY = centerY - radius;
      int boundsWidth = radius * 2;
      int boundsHeight = radius * 2;
      this.centerBounds.setBounds(boundsX, boundsY, boundsWidth, boundsHeight);
      // The icon and link areas copy panel bounds 2 and 3 from the settings rather than being
      // derived from the radius.
      this.iconBounds.setBounds(settings.getPanelBounds(2).x, settings.getPanelBounds(2).y, settings.getPanelBounds(2).width, settings.getPanelBounds(2).height);
      this.linkBounds.setBounds(settings.getPanelBounds(3).x, settings.getPanelBounds(3).y, settings.getPanelBounds(3).width, settings.getPanelBounds(3).height);
   }

   /**
    * Resets the node list to startCount, then adds the center and each group's nodes not already
    * present, counting every addition. It ends by storing the count and sending the section lists.
    */
   @Override
   protected void layoutNodes(ViewSettings settings, Item center, int centerX, int centerY, int left, int top, int width, int height, int radiusBase, int nodeSize, int startCount, int extraFlags, ZoneMap zones, int mode, boolean redraw, int hint) {
      int count = startCount;
      // Ordinary nodes get a sixth of the view width, and the center gets twice that.
      int nodeWidth = width / 6;
      int ringSpacing = nodeSize * 3;
      this.updateBounds(centerX, centerY, left, top, width, height, radiusBase, settings, false, false);
      this.layoutPanels(centerX, centerY, left, top, width, height, radiusBase, settings);
      synchronized(this.nodes) {
         this.nodes.setCount(startCount);
         this.thoughts.setSize(0);
         int selectedIndex = -1;
         Node2 currentId = null;
         if (mode != 6 && mode != 0) {
            currentId = this.thoughtGraph.getCurrentNodeId();
         }

         // The counts were already reset above, so an empty view or a missing center leaves only
         // the startCount nodes.
         if (width == 0) {
            return;
         }

         if (height == 0) {
            return;
         }

         if (center == null) {
            return;
         }

         if (!this.containsNodeId(center.getId())) {
            int centerFlags = 6 | extraFlags;
            TopicNode centerNode = new TopicNode();
            // Rounds nodeSize times 1.15; for example, nodeSize 20 gives 23.
            int centerSize = (int)(nodeSize * 1.15D + 0.5D);
            int centerWidth = nodeWidth * 2;
            // The middle of centerBounds works out to (centerX, centerY), because updateBounds
            // centered the square there.
            centerNode.bindTo(settings, center, this.centerBounds.x + this.centerBounds.width / 2, this.centerBounds.y + this.centerBounds.height / 2, centerFlags, centerSize, centerWidth, 0, this, this.createRenderer(center, settings));
            this.addNode(centerNode);
            ++count;
            // The first center node placed supplies the theme when none is set.
            if (settings.getTheme() == null) {
               settings.setTheme(centerNode.getTopic());
            }
         }

         Vector firstGroup = center.getFirstLinkGroup();
         Vector secondGroup = center.getSecondLinkGroup();
         Vector thirdGroup = center.getThirdLinkGroup();
         Vector secondItems = new Vector();

         for(int i = 0; i < secondGroup.size(); ++i) {
            Node2 secondId = (Node2)secondGroup.elementAt(i);
            secondItems.add(this.thoughtGraph.findItem(secondId));
         }

         Node2 nodeId = null;
         TopicNode node = null;
         Item item = null;
         int depth = 1;
         // With depth 1, firstRing[0] is exactly the center's first link group, and the level > 0
         // filtering below never runs.
         this.collectLayers(center, depth, 0, null, 1);
         int size = nodeSize;

         // First group: spread over a half circle around the center
         for(int level = 0; level < depth; ++level) {
            if (level > 0) {
               this.firstRing[level].removeAll(secondGroup);
               this.firstRing[level].removeAll(thirdGroup);
            }

            if (this.firstRing[level].size() > 0) {
               int ringCount = this.firstRing[level].size();
               double step = 0.0D;
               // The arc runs from 180 down to 0 degrees in equal steps. For example, three nodes
               // sit at 180, 90 and 0 degrees, and a single node sits at 90.
               double angle = 180.0D;
               if (ringCount > 1) {
                  step = -(180.0D / (double)(ringCount - 1));
               } else {
                  angle = 90.0D;
               }

               // The radius is nodeSize times 13.5; for example, nodeSize 20 gives 270.
               double radius = (double)ringSpacing * 4.5D;

               for(int i = 0; i < this.firstRing[level].size(); ++i) {
                  nodeId = (Node2)this.firstRing[level].elementAt(i);
                  if (!this.containsNodeId(nodeId)) {
                     item = this.thoughtGraph.findItem(nodeId);
                     int flags = 1 | extraFlags;
                     node = new TopicNode();
                     Point position = this.polarOffset(centerX, centerY, radius, angle);
                     // The angle advances only when a node is actually placed, so skipped ids do
                     // not leave gaps in the arc.
                     angle += step;
                     node.bindTo(settings, item, position.x, position.y, flags, size, nodeWidth, 0, this, this.createRenderer(item, settings));
                     this.addNode(node);
                     ++count;
                  }
               }
            }
         }

         depth = 1;
         this.collectLayers(center, depth, 0, null, 2);
         size = nodeSize;

         // Second group: spread over a quarter circle
         for(int level = depth - 1; level > -1; --level) {
            if (level > 0) {
               this.secondRing[level].removeAll(firstGroup);
               this.secondRing[level].removeAll(thirdGroup);
            }

            if (this.secondRing[level].size() > 0) {
               int ringCount = this.secondRing[level].size();
               double step = 0.0D;
               // The arc runs from 315 down to 225 degrees, opposite the first group's sine sign.
               // For example, three nodes sit at 315, 270 and 225, and a single node sits at 270.
               double angle = 315.0D;
               if (ringCount > 1) {
                  step = -(90.0D / (double)(ringCount - 1));
               } else {
                  angle = 270.0D;
               }

               double radius = (double)ringSpacing * 4.5D;

               for(int i = 0; i < this.secondRing[level].size(); ++i) {
                  nodeId = (Node2)this.secondRing[level].elementAt(i);
                  if (!this.containsNodeId(nodeId)) {
                     item = this.thoughtGraph.findItem(nodeId);
                     int flags = 2 | extraFlags;
                     node = new TopicNode();
                     Point position = this.polarOffset(centerX, centerY, radius, angle);
                     angle += step;
                     node.bindTo(settings, item, position.x, position.y, flags, size, nodeWidth, 0, this, this.createRenderer(item, settings));
                     this.addNode(node);
                     ++count;
                  }
               }
            }
         }

         this.collectLayers(center, 1, 0, null, 3);
         size = nodeSize;

         // Third group: stacked in a column at the left edge
         for(int level = 0; level > -1; --level) {
            int columnX = left + nodeWidth / 2;
            int columnWidth = nodeWidth;
            if (this.thirdRing[level].size() > 0) {
               // The rows split the span from top to centerY. For example, centerY 400, top 0 and
               // three ids give spacing 100, so rows fall at y = 400, 300 and 200, with index 0 at
               // centerY.
               int spacing = (centerY - top) / (this.thirdRing[level].size() + 1);
               // The size > 0 check above keeps this division from reaching zero; one id gets the
               // full width.
               columnWidth = width / this.thirdRing[level].size();

               for(int i = this.thirdRing[level].size() - 1; i >= 0; --i) {
                  nodeId = (Node2)this.thirdRing[level].elementAt(i);
                  if (!this.containsNodeId(nodeId)) {
                     item = this.thoughtGraph.findItem(nodeId);
                     int flags = 3 | extraFlags;
                     node = new TopicNode();
                     int rowY = centerY - spacing * i;
                     node.bindTo(settings, item, columnX, rowY, flags, size, columnWidth, 0, this, this.createRenderer(item, settings));
                     this.addNode(node);
                     ++count;
                  }
               }
            }
         }

         // The count now covers startCount plus every node added in this pass.
         this.nodes.setCount(count);
         this.sectionLists.clear();
         zones.resetZone(center.getId());
         if (this.eventSink != null) {
            // The shared messageBuffer is reused for each notification; code 209 carries the
            // cleared sectionLists as its payload.
            this.messageBuffer.setCode((short)209);
            this.messageBuffer.setOwner(this);
            this.messageBuffer.setPayload((Object)this.sectionLists);
            this.eventSink.handlePacket(this.messageBuffer);
         }

      }
   }
}
