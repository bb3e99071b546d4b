/*
 * Lays a thought and its relatives out as a branching tree around a root rep, and paints expand
 * and collapse tabs beside the rep nearest the mouse. layoutRoot clears the reps, settles a cached
 * origin and calls layoutRepresentation, which creates a rep for a thought and, for the root or
 * any id held in the static collapsedIds set, calls layoutRelatives to place its children, parents
 * or jumps recursively, one column per generation. Membership in collapsedIds therefore means a
 * thought's relatives are shown; canDropOn, canReveal and collapseOuterLevel edit that set, and
 * the next layout reflects the change. The set and the origin are static, so every instance shares
 * them across layouts. Painting picks the hovered rep, positionControls places its tabs,
 * drawControl draws them, and handleClick turns a click on a tab into a brain event.
 */
package com.evnorex.bfc.layout.focus.node;

import com.evnorex.bfc.view.zone.ZoneConfigMap;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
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

public class RelationTreeView extends PlexConfiguration {

    /** Thoughts whose relatives are laid out */
    private static HashSet collapsedIds = new HashSet();

    /**
     * When set, each level sits one node width from its parent, the first child zeroes the
     * parent's offset instead of moving down, and the children are afterwards shifted back by half
     * the parent's offset so they centre on it.
     */
    private boolean compactMode = false;

    /**
     * Multiplied by the scaled row height in layoutRoot to give the x of a freshly reset origin;
     * verticalSpacing gives its y, so the defaults 20 and 10 with a height of 23 put the origin at
     * (460, 230).
     */
    private int horizontalSpacing = 20;
    private int verticalSpacing   = 10;

    /** Scales height of nodes */
    public double heightScale = .94;

    /**
     * Like compactMode for level spacing and the first child's offset, but without the final
     * centring shift.
     */
    boolean stackSiblings = false;

    /**
     * When false, levels below the root are spaced by node width rather than by computeOffset
     * times the context's cellMargin; stackSiblings and compactMode take precedence over it.
     */
    boolean useDepthSpacing = true;

    /** Last layout origin */
    private static int cachedCenterX = -9999, cachedCenterY = -9999;

    /** Control for unhiding relatives of a thought */
    Rectangle upControlRect;

    /** Control for setting that thought's relatives to be hidden */
    Rectangle downControlRect;

    /** For which rep controls are currently displayed */
    ThoughtRep hoveredRep;

    /**
     * Relation kinds as passed to layoutRelatives: 1 children and 2 parents; 3 selects jumps and 6
     * marks the root, which lays out all three kinds.
     */
    static final private int CHILDREN_TYPE = 1,
                             PARENT_TYPE   = 2;


    /**
     * Maps each laid-out id to its LayoutNode so a rep met again reuses its node and connections;
     * this class only adds or replaces entries, so nodes from earlier layouts stay until
     * overwritten.
     */
    HashMap repInfoCache = new HashMap();    // ThoughtId -> LayoutNode

    public RelationTreeView() {}

    /** What the tree asks of the view that holds it. */
    private final TreeHost app = new TreeHost();

    /**
     * Answers the view-level questions the layout asks; both policy methods return fixed values,
     * so any change in visual configuration resets the whole origin.
     */
    private class TreeHost {
        /** The largest size a rep may take in each area of the view. */
        final RepLimits repLimits = new RepLimits();

        /** A changed view configuration moves the tree back to its origin. */
        boolean resetsOffset() {
            return true;
        }

        /** The horizontal pan is reset together with the vertical one. */
        boolean keepsHorizontalOffset() {
            return false;
        }

        /** Lays the reps out again after relatives were shown or hidden. */
        void relayout(boolean reps, boolean repaint) {
            // Both flags are ignored; refresh on the plex does the work, and nothing happens
            // before a plex is attached.
            if (plex != null) {
                plex.refresh();
            }
        }
    }

    private class RepLimits {
        /** The size of the area; a rep is never wider than the area it stands in. */
        Dimension getSize(int area) {
            // With no plex or no context every limit is 0 by 0, which reaches
            // ThoughtRep.initialize as a zero maximum width.
            BrainContext context = plex == null ? null : plex.getContext();
            return context == null ? new Dimension(0, 0) : context.getAreaBounds(area).getSize();
        }
    }

    /**
     * Empties the shared set for every instance; the root is added back on its next layout, since
     * layoutRepresentation records the root on each pass.
     */
    public static void clearCollapsed() {
        collapsedIds.clear();
    }

    public void copyFrom(PlexConfiguration src,
                         boolean           makeNewReps,
                         BrainContext      activeCtx,
                         boolean           includeNonTh)
    {
        // The superclass copy runs first; only the relation-tree cache is handled here, and only
        // when the source is the same kind of view.
        super.copyFrom(src, makeNewReps, activeCtx, includeNonTh);
        if (!(src instanceof RelationTreeView)) {
            return;
        }
        RelationTreeView mmpc = (RelationTreeView) src;
        // HashMap.clone is shallow, so the new map shares its LayoutNode objects with the source
        // view and a change to a node through either view shows in both.
        if (!includeNonTh) {
            repInfoCache = (HashMap) mmpc.repInfoCache.clone();
        }
    }


    protected void layoutRoot(BrainContext wf,
                                 Thought        activeThought,
                                 int            centerX,
                                 int            centerY,
                                 int            x,
                                 int            y,
                                 int            parWidth,
                                 int            parHeight,
                                 int            rowHeight,
                                 int            pivotX,
                                 int            pivotY,
                                 int            grid,
                                 ZoneConfigMap a_zoneMap,
                                 int            direction,
                                 boolean        visConfigChanged,
                                 int            numGenerations)
    {
      long start = System.currentTimeMillis();
      try {
        // Any grid value other than 16 is treated as no grid; the value is later OR-ed into each
        // rep's type, so a child rep on the grid gets 1 | 16 = 17.
        if (grid != 16) {
          grid = 0;
        }

        // Camera and zone rectangles are set before the reps are cleared below, so
        // updateActiveBounds runs while the previous layout's reps are still in place.
        setupCameraBounds(centerX,
                        centerY,
                        x,
                        y,
                        parWidth,
                        parHeight,
                        rowHeight,
                        wf,
                        false,
                        false);

      layoutZoneRects(centerX, centerY, x, y, parWidth, parHeight, rowHeight, wf);

        // The lock on thoughtReps is held across the clearing, the whole recursive layout and the
        // dispatch that follows.
        synchronized (thoughtReps) {
          thoughtReps.setSize(0);

          // An empty view or a missing active thought ends here with no reps and, unlike the
          // failure path, without rebuilding links or dispatching event 209.
          if (parWidth == 0 || parHeight == 0 || activeThought == null) {
            return;
          }

          // Row height for the whole tree, rounded: a pivotX of 20 gives 20 * 1.15 + .5 = 23.5,
          // truncated to 23.
          int newHeight = (int) (pivotX * 1.15 + .5);

          // The origin is kept between layouts so pans made through acceptsDrop survive; it is
          // recomputed only on the first layout, marked by the sentinel -9999, or, since
          // resetsOffset returns true, whenever the visual configuration changed.
          if (cachedCenterX == -9999 ||
              (app.resetsOffset() && visConfigChanged))
          {
            // keepsHorizontalOffset returns false, so x is reset together with y.
            if (!app.keepsHorizontalOffset() || cachedCenterX == -9999) {
              cachedCenterX = horizontalSpacing * newHeight;
            }
            cachedCenterY = verticalSpacing   * newHeight;
          }
          // Starts the recursion at the view's activeId with type 6 and zero directions and
          // distance; the first fresh list gathers every id placed in this pass and the second the
          // ids to skip at the current level.
          layoutRepresentation(activeId,
                               cachedCenterX,
                               cachedCenterY,
                               newHeight,
                               wf,
                               grid,
                               new ArrayList(),
                               new ArrayList(),
                               6,
                               0,0,0);
          // Relate counts and row settings are reset after placement, then links are rebuilt over
          // the new reps.
          resetLayoutDefaults();
          rebuildLinks(wf);

          // The list is cleared right before it is handed over, so listeners of event 209 receive
          // it empty as far as this method goes.
          scrollDataList.clear();

          if (a_zoneMap != null) {
            a_zoneMap.setActiveId(activeThought.getId());
          }
          if (linkRepManager != null) {
            dataWriter.setId((short) 209);
            dataWriter.setSource((Object) this);
            dataWriter.setData(scrollDataList);
            linkRepManager.dispatch(dataWriter);
          }

        }
      } catch (InstantiationException e) {
        // Reflective failures while building reps leave an empty layout rather than a partial one;
        // see abandonLayout.
        abandonLayout(e, wf, a_zoneMap, activeThought);
      } catch (IllegalAccessException e) {
        abandonLayout(e, wf, a_zoneMap, activeThought);
      } catch (ClassNotFoundException e) {
        abandonLayout(e, wf, a_zoneMap, activeThought);
      }
      long totalTime = System.currentTimeMillis() - start;
    }

    /**
     * Prints the failure, then empties the reps and repeats the tail of layoutRoot so the zone map
     * and link listeners see an empty layout with its links rebuilt.
     */
    private void abandonLayout(Exception e, BrainContext wf, ZoneConfigMap a_zoneMap, Thought activeThought) {
      e.printStackTrace();
      synchronized (thoughtReps) {
        thoughtReps.setSize(0);
        resetLayoutDefaults();
        rebuildLinks(wf);
        scrollDataList.clear();
        if (a_zoneMap != null && activeThought != null) {
          a_zoneMap.setActiveId(activeThought.getId());
        }
        if (linkRepManager != null) {
          dataWriter.setId((short) 209);
          dataWriter.setSource((Object) this);
          dataWriter.setData(scrollDataList);
          linkRepManager.dispatch(dataWriter);
        }
      }
    }


    /**
     * Lays out the rep for the given thought and, if its relatives
     * are shown, the reps of its relatives.
     */
    private LayoutNode layoutRepresentation(ThoughtId activeID,
                                       int    centerX,
                                       int    centerY,
                                       int    pivotX,
                                       BrainContext wf,
                                       int    grid,
                                       ArrayList alreadyAddedIds,
                                       ArrayList otherIdsOnThisLevel,
                                       int    type,
                                       int    horizontalDir,
                                       int    verticalDir,
                                       int    distanceFromCenter)
            throws ClassNotFoundException,
                   IllegalAccessException,
                   InstantiationException
    {
        int      maxRepWidth = 0;
        ThoughtRep aRep       = null;
        LayoutNode aLayoutNode = null;

        // The root's height is always scaled by heightScale, deeper reps only when context flag 30
        // is set; because each level passes its scaled value on, the shrink compounds, so 23
        // becomes 22 and then 21.
        if (distanceFromCenter == 0 || (distanceFromCenter >= 0 && wf.getBoolean(30))) {
          pivotX = (int) (pivotX * heightScale + .5);
        }

        // The width of area 1 caps every rep's width; it is 0 when no plex or context is
        // available.
        maxRepWidth = app.repLimits.getSize(1).width;

        // Search through already layed out reps. If not found add a new rep
        if (!hasRepFor(activeID)) {
            // A new rep needs the stored thought; an id the brain cannot resolve yields no rep and
            // a null node, which layoutRelatives then skips.
            Thought newThought = brain.findStoredThought(activeID);

          if (newThought != null) {
            aRep = new ThoughtRep();
            // The shape type carries the relation kind and the grid flag together in one value.
            aRep.initialize(wf, newThought, centerX, centerY,
                        type | grid,
                        pivotX, maxRepWidth, 0, this,
                        createThoughtRep(newThought, wf));

            aLayoutNode = new LayoutNode(aRep);
            // Moves the rep by half its node width in horizontalDir, with integer division (a
            // width of 41 moves it 20): right for children, left for parents and jumps, not at all
            // for the root.
            aRep.translateExact(aLayoutNode.getWidth()/2 * horizontalDir, 0.0, 0.0);
            // The root's id joins collapsedIds on every layout, so hiding the root's relatives
            // lasts only until the next layout.
            if (type == 6) {
              collapsedIds.add(activeID);
              aLayoutNode.laidOut = true;
            }
            // Children and parents expand only when their id is in collapsedIds; the jump kind is
            // not checked here.
            if (type == CHILDREN_TYPE && collapsedIds.contains(activeID)) {
              aLayoutNode.laidOut = true;
            }
            if (type == PARENT_TYPE && collapsedIds.contains(activeID)) {
              aLayoutNode.laidOut = true;
            }
            this.addRep(aRep);
            // The node is cached and the id recorded before any relatives are laid out, so a path
            // that cycles back to this thought is skipped.
            repInfoCache.put(activeID, aLayoutNode);
            alreadyAddedIds.add(activeID);
            // generations holds the distance from the root; getCollapseCandidates and
            // getCenterPoint rank reps by it.
            aRep.generations = distanceFromCenter;
          }
        } else {
            // An existing rep takes the new distance and keeps its cached node; if the cache has
            // no entry the node is null and nothing below runs.
            aRep = findThoughtRep(activeID);
            aRep.generations = distanceFromCenter;
            aLayoutNode = (LayoutNode) repInfoCache.get(activeID);
        }

      // Only an expanded node lays out relatives; the root fans out parents up and left, jumps
      // down and left, and children down and right, each call starting from the same centre.
      if (aLayoutNode != null && aLayoutNode.laidOut) {
        if (type == 6) {
          layoutRelatives(centerX, centerY, pivotX, wf, grid, alreadyAddedIds, otherIdsOnThisLevel,
              2, -1, -1, distanceFromCenter, aRep, aLayoutNode);
          layoutRelatives(centerX, centerY, pivotX, wf, grid, alreadyAddedIds, otherIdsOnThisLevel,
              3, -1, 1, distanceFromCenter, aRep, aLayoutNode);
          layoutRelatives(centerX, centerY, pivotX, wf, grid, alreadyAddedIds, otherIdsOnThisLevel,
              1, 1, 1, distanceFromCenter, aRep, aLayoutNode);
        } else {
          // Below the root each branch keeps its relation kind and directions, so a child's
          // relatives are again its children.
          layoutRelatives(centerX, centerY, pivotX, wf, grid, alreadyAddedIds, otherIdsOnThisLevel,
              type, horizontalDir, verticalDir, distanceFromCenter, aRep, aLayoutNode);
        }
      }
      return aLayoutNode;

    }



  private void layoutRelatives(int centerX,
                               int centerY,
                               int pivotX,
                               BrainContext wf,
                               int grid,
                               ArrayList alreadyAddedIds,
                               ArrayList otherIdsOnThisLevel,
                               int type,
                               int horizontalDir,
                               int verticalDir,
                               int distanceFromCenter, ThoughtRep aRep,
                               LayoutNode aLayoutNode) throws
      ClassNotFoundException, IllegalAccessException, InstantiationException
  {

      // Horizontal step to the next column: at the root pivotX * gridSpacing / 2 (22 and 10 give
      // 110), deeper down either the node width or computeOffset times cellMargin, signed by
      // horizontalDir.
      int levelOffset;

      if (distanceFromCenter == 0) {
        levelOffset =  (pivotX * wf.gridSpacing/2) * horizontalDir;
      } else {
        if (compactMode) {
          levelOffset =  (aLayoutNode.getWidth()) * horizontalDir;
        } else {
          if (stackSiblings || !useDepthSpacing) {
            levelOffset =  (aLayoutNode.getWidth()) * horizontalDir;
          } else {
            levelOffset =  (aLayoutNode.computeOffset() * wf.cellMargin) * horizontalDir;
          }
        }

      }

      // Turned from a step into the absolute x given to every relative of this node.
      levelOffset = centerX + levelOffset;

      // One generation of relatives of this kind; this call also resets the matching
      // per-generation buckets.
      ArrayList relatedIDs = collectRelated(aRep.getThought(), 1, 0, null, type);

      // This node's own relatives are passed down as ids to skip, so a grandchild that is also a
      // child here is drawn once, in this column.
      ArrayList othersToSkip = new ArrayList(otherIdsOnThisLevel);
      // Sorting fixes the order in which siblings are stacked and needs the ids to be comparable.
      Collections.sort(relatedIDs);
      Collections.sort(othersToSkip);
      othersToSkip.addAll(relatedIDs);
      // Connections of this kind are rebuilt on each pass; those of other kinds are left as they
      // were.
      aLayoutNode.connections[type] = new ArrayList();
      boolean firstAdd = true;

      // Offset before any child is added; the first placed child starts that far from centerY in
      // verticalDir.
      int startHeight = aLayoutNode.computeOffset();
      for (int i = 0; i < relatedIDs.size(); i++) {
        ThoughtId relatedID = (ThoughtId) relatedIDs.get(i);
        // Ids placed anywhere in this pass or owned by the level above are skipped, and a skipped
        // id moves nothing.
        if (alreadyAddedIds.contains(relatedID)) {
          continue;
        }
        if (otherIdsOnThisLevel.contains(relatedID)) {
          continue;
        }
        // Only the first relative actually placed applies this start step; in compact or stacked
        // mode the parent's offset is zeroed instead, so it is rebuilt from its children alone.
        if (firstAdd) {
          firstAdd = false;
          if (stackSiblings || compactMode) {
            aLayoutNode.setOffset(0);
          } else {
            centerY = centerY + startHeight * verticalDir;
          }
        }

        // Depth first: the whole subtree of this relative is placed before the next sibling, which
        // then starts past that subtree's offset.
        LayoutNode childRepInfo = layoutRepresentation(relatedID,
                              levelOffset,
                              centerY, pivotX, wf, grid, alreadyAddedIds, othersToSkip, type,
                              horizontalDir, verticalDir,
                              distanceFromCenter + 1);
        if (childRepInfo != null) {
          aLayoutNode.connections[type].add(childRepInfo);
          // The parent's offset grows by each child's, and centerY advances by the same amount;
          // offsets of 30 and 20 put the second child 30 past the first and the next start 50 past
          // it.
          aLayoutNode.adjustOffset(childRepInfo.getOffset());
          centerY = centerY + childRepInfo.getOffset() * verticalDir;
        }
      }


      // Compact mode pulls every placed child back by half the parent's final offset along this
      // kind, so an offset of 40 moves each child by -20 and centres the block on the parent.
      if (compactMode) {
        for (int i = 0; i < aLayoutNode.connections[type].size(); i++) {
          LayoutNode rRepInfo = (LayoutNode) aLayoutNode.connections[type].get(i);
          rRepInfo.shiftBy(-aLayoutNode.getOffset()/2, type);
        }
        return;
      }
  }


    /**
     * True when a child-shaped rep has a child with no rep, or a parent-shaped rep has a parent
     * with no rep; other shapes, ids without a rep and ids in collapsedIds give false.
     */
    public boolean hasHiddenRelatives(ThoughtId activeID) {
        ThoughtRep rep = findThoughtRep(activeID);
        if (rep == null) {
            return false;
        }

        // Ids in collapsedIds already show their relatives, so nothing counts as hidden for them.
        if (collapsedIds.contains(activeID)) {
            return false;
        }

        int type = rep.getShapeType();
        if (type == PARENT_TYPE) {
            Vector parentIDs = rep.getThought().getParents();
            for (Iterator ite = parentIDs.iterator(); ite.hasNext();) {
                ThoughtId pid = (ThoughtId) ite.next();
                ThoughtRep parent = findThoughtRep(pid);
                if (parent == null) {
                    return true;
                }
            }
        }
        if (type == CHILDREN_TYPE) {
            Vector childIDs = rep.getThought().getChildren();
            for (Iterator ite = childIDs.iterator(); ite.hasNext();) {
                ThoughtId cid = (ThoughtId) ite.next();
                ThoughtRep child = findThoughtRep(cid);
                if (child == null) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Hides the relatives of the given thought again and triggers a relayout.
     */
    public boolean canReveal(BrainContext dummy,
                          ThoughtId  id) {
        // Returns true even when the id was not in the set.
        collapsedIds.remove(id);
        app.relayout(true, false);
        return true;
    }

    /**
     * Marks the relatives of the given thought as shown, if it has
     * hidden relatives.
     */
    public boolean canDropOn(final BrainContext wf,
                           ThoughtId         thoughtNum,
                           ZoneConfigMap zoneMap,
                           int               zoneId)
    {
        // Only a thought with relatives lacking a rep is marked; no relayout is triggered here, so
        // the change shows on the next layout.
        if (!hasHiddenRelatives(thoughtNum)) {
            return false;
        }

        collapsedIds.add(thoughtNum);

        return true;
    }


    /**
     * Hides the relatives of the farthest thoughts whose relatives
     * are shown; returns whether any were hidden.
     */
    public boolean collapseOuterLevel(BrainContext wf) {
        // null comes back when at most one id is in the set.
        Vector ids = getCollapseCandidates();
        if (ids == null || ids.size() == 0) {
            return false;
        }

        // All ids at the deepest shown distance are removed together; distances 0, 1, 2 and 2
        // remove both ids at 2.
        collapsedIds.removeAll(ids);
        app.relayout(true, true);
        return true;
    }


    /**
     * Per-generation buckets of related ids, one vector per generation, reallocated by
     * collectRelated each time it starts at generation 0 for that kind.
     */
    private Vector[] childrenByGen = null;
    private Vector[] parentsByGen = null;
    private Vector[] jumpsByGen = null;

    /**
     * Breadth-first collection of one kind of relative (1 children, 2 parents, 3 jumps) over
     * numGensLeft generations; each generation's ids also land in the matching bucket at index
     * currentGen.
     */
    private ArrayList collectRelated(Thought activeThought,
                                 int      numGensLeft,
                                 int currentGen,
                                 ArrayList exclude,
                                 int      direction) {
        // Zero generations or no thought yields null, not an empty list.
        if (numGensLeft < 1 || activeThought == null) {
            return null;
        }

        ThoughtId activeID = activeThought.getId();
        ArrayList allGens = new ArrayList();
        Vector relates = null;

        // Any other direction leaves relates null, so only 1, 2 and 3 are valid.
        switch (direction) {
            case 1:
                relates = activeThought.getChildren();
                break;
            case 2:
                relates = activeThought.getParents();
                break;
            case 3:
                relates = activeThought.getJumps();
        }

        if (exclude != null) {
            relates.removeAll(exclude);
        }

        allGens.addAll(relates);

        // The top-level call sizes the buckets; nested calls reuse them with their own currentGen,
        // which must stay below the top call's numGensLeft.
        if (currentGen == 0) {
            Vector[] use = null;
            switch (direction) {
                case 1:
                    use = childrenByGen = new Vector[numGensLeft];
                    break;
                case 2:
                    use = parentsByGen = new Vector[numGensLeft];
                    break;
                case 3:
                    use = jumpsByGen = new Vector[numGensLeft];
            }
            for (int gen = 0; gen < numGensLeft; gen++) {
                use[gen] = new Vector();
            }
        }

        switch (direction) {
            case 1:
                childrenByGen[currentGen].addAll(relates);
                break;
            case 2:
                parentsByGen[currentGen].addAll(relates);
                break;
            case 3:
                jumpsByGen[currentGen].addAll(relates);
                break;
        }


        // A single generation returns the direct relatives and, unlike the path below, does not
        // drop the starting id if the thought relates to itself.
        if (numGensLeft == 1) {
            return new ArrayList(allGens);
        }

        ArrayList nextGen = new ArrayList();
        ArrayList lastGen = (ArrayList) allGens.clone();

        // Each round expands the previous round's ids by one step, excluding everything already
        // collected, so a thought reached twice is kept once; two generations of children return
        // children plus grandchildren.
        for (int n = 1; n < numGensLeft; n++) {
            int numRelates = lastGen.size();
            for (int thtNum = 0; thtNum < numRelates; thtNum++) {
                ThoughtId thtID = (ThoughtId) lastGen.get(thtNum);
                activeThought = brain.findStoredThought(thtID);
                ArrayList currentRelates = collectRelated(activeThought, 1, n, allGens, direction);
                nextGen.addAll(currentRelates);
                allGens.addAll(currentRelates);
            }
            lastGen = nextGen;
            nextGen = new ArrayList();
        }

        // A cycle can lead back to the starting thought, so it is removed before a fresh list is
        // returned.
        allGens.remove(activeID);
        return new ArrayList(allGens);
    }

    /**
     * The same breadth-first walk over children, parents and jumps together, without buckets; ids
     * collected earlier are filtered out of each newly found set.
     */
    private Vector collectRelatedThoughts(Thought activeThought,
                                 int      numGensLeft,
                                 int currentGen) {
      if (numGensLeft < 1) {
        return null;
      }

      ThoughtId activeID = activeThought.getId();
      Vector allGens = new Vector();
      Vector children = activeThought.getChildren();

      Vector parents = activeThought.getParents();
      Vector jumps = activeThought.getJumps();
      allGens.addAll(children);
      allGens.addAll(parents);
      allGens.addAll(jumps);

      // With one generation the result keeps the starting id if it relates to itself, and may
      // repeat an id that is, for instance, both a child and a jump.
      if (numGensLeft == 1) {
        return allGens;
      }

      Vector nextGen = new Vector();
      Vector lastGen = (Vector) allGens.clone();

      for (int n = 1; n < numGensLeft; n++) {

        int numRelates = lastGen.size();

        for (int thtNum = 0; thtNum < numRelates; thtNum++) {

          ThoughtId thtID = (ThoughtId) lastGen.elementAt(thtNum);
          activeThought = brain.findStoredThought(thtID);

          Vector currentRelates = collectRelatedThoughts(activeThought, 1, n);
          currentRelates.removeAll(allGens);

          nextGen.addAll(currentRelates);
          allGens.addAll(currentRelates);
        }

        lastGen = nextGen;
        nextGen = new Vector();
      }

      allGens.remove(activeID);

      return allGens;
    }

   /**
    * Zero relates, start index 0 and a 1 by 1 grid for each of the three kinds; layoutRoot calls
    * this after placement and abandonLayout after a failure.
    */
   protected void resetLayoutDefaults() {
       childNumRelates             = 0;
       childStartIndex             = 0;
       childMaxRows                = 1;
       childNumColumns             = 1;

       parentNumRelates            = 0;
       parentStartIndex            = 0;
       parentMaxRows               = 1;
       parentNumColumns            = 1;

       jumpNumRelates              = 0;
       jumpStartIndex              = 0;
       jumpMaxRows                 = 1;
       jumpNumColumns              = 1;
   }


  /**
     * Shifts all reps and the layout origin by the clamped offset.
     */
   public boolean acceptsDrop(BrainContext a_wf,
                              ZoneConfigMap    a_zoneMap,
                              int               a_currentX,
                              int               a_currentY)
   {

     // The requested shift is clamped first, so reps and origin move by the same bounded amount.
     Point point = clampOffset(
         a_wf, a_currentX, a_currentY);

     a_currentX = point.x;
     a_currentY = point.y;

     // getProperties serves as the rep count here and in the later loops over thoughtReps.
     for (int i = 0; i < thoughtReps.getProperties(); i++) {
       ThoughtRep cRep = thoughtReps.getRepAtUnchecked(i);
       cRep.translateExact(a_currentX, a_currentY, 0.0);
     }
     // The cached origin follows the pan so the next layout does not snap the tree back; before
     // the first layout it stays at the sentinel.
     if (cachedCenterX != -9999) {
         cachedCenterX += a_currentX;
         cachedCenterY += a_currentY;
     }

       return true;
   }


    /**
     * Copies the active rep's bounds and doubles their height about the same centre, so y 100 and
     * height 20 become y 90 and height 40; with no active rep activeRect is left as it was.
     */
    private void updateActiveBounds() {
        ThoughtRep activeRep = getActiveRep();
        if (activeRep != null) {
            activeRect = (Rectangle) activeRep.getBounds().clone();
            activeRect.y -= activeRect.height/2;
            activeRect.height *= 2;
        }
    }


  /**
     * Set the bounding rectangle where the center of the new datas should be placed
     */
   protected void setupCameraBounds(int         cenX,
                                  int         cenY,
                                  int         x,
                                  int         y,
                                  int         parWidth,
                                  int         parHeight,
                                  int         rowHeight,
                                  BrainContext a_wf,
                                  boolean     aChild,
                                  boolean     sib) {
     // Half the side of the default active square: a row height of 20 gives (int) 33.0 = 33 and a
     // 66 by 66 square centred on the layout centre.
     final double HORIZONTAL_FACTOR = 1.65;

       int camFactor = (int) (rowHeight * HORIZONTAL_FACTOR);


      // Zone rectangles not used by this view are parked at -100,-100 with zero size.
      parentRect.setBounds(-100,-100, 0 , 0);
      childRect.setBounds(-100,-100, 0 , 0);
      siblingRect.setBounds(-100,-100, 0 , 0);
      jumpRect.setBounds(-100, -100, 0, 0);

      int camX = cenX - camFactor;
      int camY = cenY - camFactor;
      int camWidth = camFactor * 2;
      int camHeight = camFactor * 2;

      activeRect.setBounds( camX, camY, camWidth, camHeight);

      // The square is then replaced by the active rep's own bounds whenever a rep is active.
      updateActiveBounds();

      // Areas 2 and 3 of the context are copied unchanged into the two gate rectangles.
      mainGateRect.setBounds(a_wf.getAreaBounds(2).x,
                             a_wf.getAreaBounds(2).y,
                             a_wf.getAreaBounds(2).width,
                             a_wf.getAreaBounds(2).height);

     auxGateRect.setBounds(a_wf.getAreaBounds(3).x,
         a_wf.getAreaBounds(3).y,
         a_wf.getAreaBounds(3).width,
         a_wf.getAreaBounds(3).height);
   }

    /**
     * These queries from the base configuration get fixed answers here; none depends on the view's
     * state.
     */
    public boolean getTargetData() {
        return false;
    }

    public boolean isSelectionEmpty() {
        return false;
    }

    public boolean getBaseTextHeight() {
        return true;
    }

    public boolean isExpandable() {
        return true;
    }

    public boolean isSplittable() {
        return false;
    }

    public boolean reset() {
        return false;
    }

    /**
     * With doAction false this only tests whether the point is on a tab; with true, the up tab
     * sends event 173 and the down tab event 174 for the hovered thought, both asking for an
     * animated relayout.
     */
    public boolean handleClick(int x, int y, boolean doAction) {
        if (upControlRect != null && upControlRect.contains(x, y)) {
            if (doAction) {
                BrainEvent expandThoughtEvent = new BrainEvent(linkRepManager);
                expandThoughtEvent.setId((short) 173);
                expandThoughtEvent.setThought(hoveredRep.getThought());
                expandThoughtEvent.setRelayout(true);
                expandThoughtEvent.setAnimate(true);
                linkRepManager.dispatch(expandThoughtEvent);
            }
            return true;
        }
        if (downControlRect != null && downControlRect.contains(x, y)) {
            if (doAction) {
                BrainEvent collapseThoughtEvent = new BrainEvent(linkRepManager);
                collapseThoughtEvent.setId((short) 174);
                collapseThoughtEvent.setThought(hoveredRep.getThought());
                collapseThoughtEvent.setRelayout(true);
                collapseThoughtEvent.setAnimate(true);
                linkRepManager.dispatch(collapseThoughtEvent);
            }

            return true;
        }

        return false;
    }

    /**
     * A point over a tab belongs to the hovered rep, even when it lies outside that rep's own
     * bounds.
     */
    public ThoughtRep hitTest(int x, int y, BrainContext wf) {
        if (handleClick(x,y, false)) {
            return hoveredRep;
        }
        return super.hitTest(x,y,wf);
    }


    /**
     * Paints the view and the controls of the rep nearest the mouse.
     */
    public synchronized void paint(Graphics a_g, BrainContext a_wf) {
        // Tabs are drawn over the base painting, and not at all while dragging.
        super.paint(a_g, a_wf);

      if (a_wf.isDragging()) {
        return;
      }
        int x = a_wf.getMouseX();
        int y = a_wf.getMouseY();

        // The hovered rep is kept while the mouse is over it or its tabs, so moving onto a tab
        // does not hand the hover to a closer rep.
        if (!isOverControl(x,y,a_wf)) {
            double minDist = 0;

            hoveredRep = null;

            for (int i = 0; i < thoughtReps.getProperties(); i++) {
                ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);
                double dist = Math.sqrt(Math.pow(x - rep.getX(),2) + Math.pow(y - rep.getY(), 2));
                // The first rep seeds the minimum; later reps win only when strictly closer to the
                // mouse, so on a tie the earlier rep stays.
                if (dist < minDist || hoveredRep == null) {
                    hoveredRep = rep;
                    minDist = dist;
                }
            }
        }
        if (hoveredRep != null) {
            // Tabs are positioned on each paint but drawn only while the mouse is over them or the
            // rep; otherwise the hover is dropped.
            positionControls(hoveredRep);

            if (isOverControl(x,y,a_wf)) {

                drawControl(a_g, a_wf, upControlRect, 1);
                drawControl(a_g, a_wf, downControlRect, 2);
            } else {
                resetControls();
            }
        } else {
            resetControls();
        }
    }

  /**
   * Links touching a rep of shape 2 or 3 count as parent links; between other shapes a link counts
   * only when the source's relation to the destination is neither 1 nor 2.
   */
  public boolean isParentLink(LinkRep aLinkRep) {

    ThoughtRep aSrcRep = aLinkRep.getSource();
    ThoughtRep aDestRep = aLinkRep.getDest();

    if (aSrcRep.getShapeType() != 2 &&
        aSrcRep.getShapeType() != 3 &&
        aDestRep.getShapeType() != 2 &&
        aDestRep.getShapeType() != 3) {

      if (aSrcRep.getThought().getRelationType(aDestRep.getThoughtId()) == 1
          || aSrcRep.getThought().getRelationType(aDestRep.getThoughtId()) == 2) {
        return false;
      }
      else {
        return true;
      }
    }
    return true;
  }


    /**
     * Draws a tab: a half disc plus a rectangle of half its height, filled at 60% opacity and
     * outlined, with a plus for control 1 and a minus for control 2.
     */
    private void drawControl(Graphics a_g,
                             BrainContext wf,
                             Rectangle rect,
                             int control)
    {
        Graphics2D g = (Graphics2D) a_g;
        if (rect == null) {
            return;
        }

        // A square of 18 gives PART (int) 5.9 = 5 and HALF (int) 9.5 = 9, so the glyph keeps a 5
        // pixel margin and the rectangle fills exactly half the box.
        final int PART = (int) (rect.width * .3 + .5);
        final int HALF = (int) (rect.width * .5 + .5);
        boolean up = true;

        if (control == 2) {
            up = false;
        }

        // Arc angles run counter-clockwise from three o'clock, so 180 fills the top half for the
        // up tab and -180 the bottom half for the down tab.
        int end = 180;
        if (!up) {
            end = -180;
        }


        boolean highlight = rect.contains(wf.getMouseX(),
                                          wf.getMouseY());

        // The old composite is restored before the outline, so only the fill is translucent.
        Composite oldComposite = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .6f));
        if (highlight) {
            g.setColor(wf.getColor(8));
        } else {
            g.setColor(wf.getColor(18));
        }
        g.fillArc(rect.x, rect.y, rect.width, rect.height, 0, end);
        // The rectangle sits under the arc for the up tab and over it for the down tab, giving
        // each tab one flat side.
        int top = (rect.y+HALF);
        if (!up) {
            top = rect.y;
        }
        g.fillRect(rect.x, top, rect.width, HALF);

        g.setComposite(oldComposite);



        if (highlight) {
            g.setColor(wf.getColor(9));
        } else {
            g.setColor(wf.getColor(20));
        }
        g.drawArc(rect.x, rect.y, rect.width, rect.height, 0, end);
        // Outlines the two sides and the flat edge; the arc already outlines the round end.
        g.drawLine(rect.x, top, rect.x, top + HALF);
        g.drawLine(rect.x + rect.width, top + HALF, rect.x + rect.width, top);
        if (up) {
               g.drawLine(rect.x, top + HALF, rect.x + rect.width, top + HALF);
        } else {
              g.drawLine(rect.x, top, rect.x + rect.width, top);
        }
        // Glyph colour 19 is the same whether or not the tab is highlighted.
        g.setColor(wf.getColor(19));
        switch (control) {
            case 1:
                g.drawLine(rect.x + HALF, rect.y + PART, rect.x + HALF, rect.y + rect.height - PART);
                g.drawLine(rect.x + PART, rect.y + HALF, rect.x + rect.width - PART, rect.y + HALF);
                break;
            case 2:
                g.drawLine(rect.x + PART, rect.y + HALF, rect.x + rect.width - PART, rect.y + HALF);
        }
    }

    /**
     * Sizes both tabs to 70% of the rep height, rounded up to even so drawControl's half is exact:
     * a height of 25 gives 17, then 18.
     */
    private void positionControls(ThoughtRep rep) {
        Rectangle repRect = rep.getBounds();
        int size = repRect.height * 7/10;
        if (size % 2 != 0) {
            size ++;
        }
        upControlRect = new Rectangle(repRect);
        Rectangle pgRect = rep.getGateRect(1);
        Rectangle cgRect = rep.getGateRect(0);
        // The up tab sits above the rep, two parent-gate widths to the right of that gate's x.
        upControlRect.x = pgRect.x + pgRect.width * 2;
        upControlRect.y -= size;
        upControlRect.width = upControlRect.height = size;

        // The down tab, below the rep beside the child gate, exists only for reps that isPinnable
        // accepts; the up tab is kept only when hasHiddenRelatives is true.
        if (isPinnable(rep.getThoughtId())) {
            downControlRect = new Rectangle(upControlRect);
            downControlRect.x = cgRect.x - size - cgRect.width;
            downControlRect.y += size + repRect.height;
        } else {
            downControlRect = null;
        }

        if (!hasHiddenRelatives(rep.getThoughtId())) {
            upControlRect = null;
        }
    }

    private void resetControls() {
        downControlRect = upControlRect = null;
        hoveredRep = null;
    }

    /**
     * The hovered rep itself counts as part of the tab area, which stops paint from re-picking
     * while the mouse crosses it.
     */
    private boolean isOverControl(int x, int y, BrainContext wf) {
        if (upControlRect != null && upControlRect.contains(x,y)) {
            return true;
        }

        if (downControlRect != null && downControlRect.contains(x,y)) {
            return true;
        }

        if (hoveredRep != null && hoveredRep.hitTest(x, y, wf)) {
            return true;
        }

        return false;
    }

    public boolean isFaded() {
        return true;
    }

    /**
     * Among ids in collapsedIds that have a rep, returns those with the largest generations value,
     * ignoring ids without a rep; since the maximum starts at 0, present ids that all sit at
     * distance 0 are all returned.
     */
    public Vector getCollapseCandidates() {
        if (collapsedIds.size() <= 1) {
            return null;
        }
        int maxDistance = 0;
        Vector toCollapseThoughts = new Vector();
        for (Iterator ite = collapsedIds.iterator(); ite.hasNext();) {
            ThoughtId id = (ThoughtId) ite.next();
            if (!thoughtReps.containsId(id)) {
                continue;
            }
            int dist = findThoughtRep(id).generations;
            if (dist > maxDistance) {
                maxDistance = dist;
                toCollapseThoughts.clear();
                toCollapseThoughts.add(id);
            } else if (dist == maxDistance) {
                toCollapseThoughts.add(id);
            }
        }
        return toCollapseThoughts;
    }

    public boolean resetName() {
        return true;
    }

    /**
     * Chooses what to expand next: child-shaped reps with hidden relatives at the smallest
     * distance and parent-shaped ones likewise, returning the nearer group or both on a tie.
     */
    public Vector getCenterPoint() {
        Vector leaves = new Vector(thoughtReps.getProperties());
        int minDistance = Integer.MAX_VALUE;
        Vector youngestAncestors = new Vector(thoughtReps.getProperties());
        int shortestParentGenerations = Integer.MAX_VALUE;

        for (int i = 0; i < thoughtReps.getProperties(); i++) {
            // Each index is turned into an id by thoughtReps.getGateRect and looked up again as a
            // rep.
            ThoughtRep tr = findThoughtRep(thoughtReps.getGateRect(i));
            if (tr.getShapeType() == 1) {
                if (hasHiddenRelatives(tr.getThoughtId()))  {
                    if (tr.generations == minDistance) {
                        leaves.add(tr.getThoughtId());
                    } else if (tr.generations < minDistance) {
                        minDistance = tr.generations;
                        leaves.clear();
                        leaves.add(tr.getThoughtId());
                    }
                }
            } else if (tr.getShapeType() == 2) {
                if (hasHiddenRelatives(tr.getThoughtId())) {
                    if (tr.generations == shortestParentGenerations) {
                      youngestAncestors.add(tr.getThoughtId());
                    } else if (tr.generations < shortestParentGenerations) {
                      shortestParentGenerations = tr.generations;
                      youngestAncestors.clear();
                      youngestAncestors.add(tr.getThoughtId());
                    }
                }
            }
        }
        Vector toExpandThoughts = new Vector();
        // Children with hidden relatives at distance 2 and parents at 1 return the parents; with
        // neither kind both minima stay at MAX_VALUE and the result is empty.
        if (minDistance < shortestParentGenerations) {
            toExpandThoughts.addAll(leaves);
        } else if (minDistance > shortestParentGenerations) {
            toExpandThoughts.addAll(youngestAncestors);
        } else if (minDistance != Integer.MAX_VALUE) {
            toExpandThoughts.addAll(leaves);
            toExpandThoughts.addAll(youngestAncestors);
        }

        // Ids whose relatives are already shown are dropped; hasHiddenRelatives has filtered them
        // out as well.
        toExpandThoughts.removeAll(collapsedIds);

        return toExpandThoughts;
    }

    /**
     * True as soon as any rep, looked up by index as in getCenterPoint, has hidden relatives.
     */
    public boolean getLeft() {
        for (int i = 0; i < thoughtReps.getProperties(); i++) {
            if (hasHiddenRelatives(thoughtReps.getGateRect(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A rep qualifies when it is child- or parent-shaped and its relatives are shown;
     * positionControls gives the down tab only to such reps.
     */
    public boolean isPinnable(ThoughtId id) {
        ThoughtRep rep = findThoughtRep(id);

        if (rep == null) {
            return false;
        }

        int type = rep.getShapeType();
        if (type != 1 && type != 2) {
            return false;
        }

        if (collapsedIds.contains(id)) {
            return true;
        }

        return false;
    }

    /**
     * False only when, among shown ids that have reps and are not jumps of getY(), the active id
     * is the only one left.
     */
    public boolean isSelected() {
        return canCollapseExcept(activeId);
    }

    private boolean canCollapseExcept(ThoughtId activeID) {
        // Works on a copy so the shared set stays unchanged.
        HashSet s = (HashSet) collapsedIds.clone();
        s.retainAll(thoughtReps.getRight());
        s.removeAll(getY().getJumps());

        if (s.size() == 1 && s.contains(activeID)) {
            return false;
        }

        return true;
    }

    public int getCollapsedCount() {
        return collapsedIds.size();
    }

    public int isDimmed() {
        return 10;
    }

    public boolean updateName() {
        return false;
    }


    /**
     * Refreshes activeRect from the active rep before each step so it follows the rep as it moves.
     */
    public synchronized boolean animateStep(BrainContext wf) {
        updateActiveBounds();
        return super.animateStep(wf);
    }

}
