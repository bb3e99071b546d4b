/*
 * Lays out the thoughts around an active thought as free-positioned reps: up to three generations
 * of children in rows below the centre, up to three generations of parents in rows above, direct
 * jumps in a column on the left and siblings in a column on the right. collectDirectionalRelated
 * fills the childGens, parentGens and jumpGens arrays, and layoutThoughts reads them, so each call
 * must come before the loop over its array. After placement, applyForces relaxes the positions and
 * centerOnThoughts shifts the whole set back onto the view centre. All of this runs under the
 * thoughtReps lock.
 */
package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Random;
import java.util.Vector;

public class ThoughtStore extends PlexConfiguration {

    private Random random = new Random();
    /**
     * Child generations: index 0 holds direct children and index n holds those found n steps
     * further out. A fresh array replaces it each time a top-level child walk runs with depth 0.
     */
    private Vector[] childGens = null;
    /**
     * Parent generations, indexed and rebuilt the same way as childGens.
     */
    private Vector[] parentGens = null;
    /**
     * Jump generations, indexed and rebuilt the same way as childGens; layoutThoughts only fills
     * index 0.
     */
    private Vector[] jumpGens = null;

    /**********************************************************************
     * doesn't apply to this layout 
     **********************************************************************
     */
    public boolean canDropOn(BrainContext brainC,
                             ThoughtId thoughtId, 
                             ZoneConfigMap zoneConfigMap,
                             int activePrevRelType) {
        // Refuses every drop, whatever the thought or zone.
        return false;
    }
    
    /**
     * Walks children, parents and jumps together, breadth first, and returns the ids within
     * maxDepth steps of active, or null when maxDepth is below 1. Each level calls this method
     * with maxDepth 1 to get a thought's direct relates, then removes ids already collected so
     * loops between thoughts add nothing twice. Example: A has child B, and B's parents include A;
     * A is not in allGens yet, so level 2 adds it, and the final remove takes it out again.
     */
    private Vector collectAllRelated(Thought active, int maxDepth, int depth) {
        if (maxDepth < 1)
            return null;
        
        // Read before the loop, because the loop reassigns active to each thought it visits.
        ThoughtId activeID = active.getId();
        Vector allGens = new Vector();
        
        // collect children, parents, and jumps
        Vector children = active.getChildren();
        Vector parents = active.getParents();
        Vector jumps = active.getJumps();
        allGens.addAll(children);
        allGens.addAll(parents);
        allGens.addAll(jumps);
        
        if (maxDepth == 1)
            return allGens;
        
        Vector nextGen = new Vector();
        // lastGen is the frontier, the ids found on the previous pass; only their relates are
        // gathered next.
        Vector lastGen = (Vector)allGens.clone();
        for (int n=1; n<maxDepth; n++) {
            int numRelates = lastGen.size();
            for(int thtNum=0; thtNum<numRelates; thtNum++ ) {
                ThoughtId thtID = (ThoughtId)lastGen.elementAt(thtNum);
                active = brain.getThought(thtID);
                Vector currentRelates = collectAllRelated(active, 1, n);
                // filter out circular relations
                currentRelates.removeAll(allGens);
                nextGen.addAll(currentRelates);
                allGens.addAll(currentRelates);
            }
            lastGen = nextGen;
            nextGen = new Vector();
        }
        // remove active from allGens
        allGens.remove(activeID);
        
        return allGens;
    }
    /**
     * Works like collectAllRelated for one relation kind only, and also files each generation into
     * childGens, parentGens or jumpGens at index depth. A top-level call must pass depth 0, which
     * allocates that direction's array with maxDepth empty Vectors. Inner calls pass maxDepth 1,
     * depth n and the ids gathered so far, so a thought's new relates land in generation n.
     * Returns a clone of the ids reached, without active.
     */
    private Vector collectDirectionalRelated(Thought active, int maxDepth, 
                                             int depth,
                                             Vector relatedThoughts,
                                             int direction) {
        // collects children (1), parents (2), or jumps (3)
        if (maxDepth < 1)
            return null;
        
        ThoughtId activeID = active.getId();
        Vector allGens = new Vector();
        
        // add related thoughts
        Vector relates = null;
        switch (direction) {
        case 1:
            relates = active.getChildren();
            break;
        case 2:
            relates = active.getParents();
            break;
        case 3:
            relates = active.getJumps();
            break;
        }
        // Drops ids the caller has already collected, so a thought reachable at two distances
        // stays in its nearest generation.
        if (relatedThoughts != null)
            relates.removeAll(relatedThoughts);
        allGens.addAll(relates);
        
        // create the matrix for this direction
        if (depth == 0) {
            Vector[] use = (Vector[])null;
            switch (direction) {
            case 1:
                use = childGens = new Vector[maxDepth];
                break;
            case 2:
                use = parentGens = new Vector[maxDepth];
                break;
            case 3:
                use = jumpGens = new Vector[maxDepth];
                break;
            }
            for (int gen=0; gen<maxDepth; gen++)
                use[gen] = new Vector();
        }
        
        // add the thoughts to their appropriate generation
        switch (direction) {
        case 1:
            // With depth 0 this fills index 0 with direct relates; inner calls fill index n on
            // pass n, which stays below maxDepth and inside the array.
            childGens[depth].addAll(relates);
            break;
        case 2:
            parentGens[depth].addAll(relates);
            break;
        case 3:
            jumpGens[depth].addAll(relates);
            break;
        }
        
        if (maxDepth == 1)
            return (Vector)allGens.clone();
        
        Vector nextGen = new Vector();
        Vector lastGen = (Vector)allGens.clone();
        // Example for children with maxDepth 3: pass 1 looks up each direct child and files its
        // unseen children in childGens[1], and pass 2 does the same for those, filling
        // childGens[2].
        for (int n=1; n<maxDepth; n++) {
            int numRelates = lastGen.size();
            for(int thtNum=0; thtNum<numRelates; thtNum++ ) {
                ThoughtId thtID = (ThoughtId)lastGen.elementAt(thtNum);
                active = brain.getThought(thtID);
                // Passing allGens makes the inner call skip every id already found, including ones
                // added earlier in this same pass.
                Vector currentRelates = collectDirectionalRelated(active, 1, n,
                                                                  allGens,
                                                                  direction);
                nextGen.addAll(currentRelates);
                allGens.addAll(currentRelates);
            }
            lastGen = nextGen;
            nextGen = new Vector();
        }
        // remove active from allGens
        allGens.remove(activeID);
                
        return (Vector)allGens.clone();
    }

    private static final int maxGenerations = 3;

    /** 
     * Lays out the active thought with generations of children below it,
     * generations of parents above it, jumps on the left and siblings
     * on the right, then relaxes the positions.
     */
    protected void layoutThoughts(BrainContext brainC, Thought active,
                                  int cenX, int cenY, 
                                  int x, int y, int w, int h, int linkWidth,
                                  int defaultFontHeight, 
                                  int startDrawable,
                                  int HorMargin, ZoneConfigMap zoneConfigMap,
                                  int activePrevRelType,
                                  boolean remCoords) {
        // If any of the three exceptions caught below is thrown, the layout stops there with
        // nothing further done.
        try {
        int curDrawable = startDrawable;
        // For w 600 and font height 14, each thought gets a 100 pixel column and rows sit 42
        // pixels apart.
        int colWidth = w/6;
        int depth = defaultFontHeight * 3;
        
        positionCameraRects(cenX, cenY, x, y, 
                w, h, linkWidth,
                brainC, false, false);
        layoutZoneRects(cenX, cenY, x, y, 
                w, h, linkWidth,
                brainC);
        
        synchronized(thoughtReps) {
            // Reps past startDrawable from an earlier layout are dropped, and curDrawable counts
            // up from here. The early return below comes after this reset, so an unready view is
            // left with none of them.
            thoughtReps.setCount(startDrawable); 
            // it will be filled to be the set of visible thoughts in the brainviewport, in order
            visibleThoughts.setSize(0); 
            int prevActiveIndex = -1;
            ThoughtId prevActiveID = null;
            
            if( activePrevRelType != 6 && activePrevRelType != 0 ) {
                prevActiveID = brain.getPreviousActiveId();
            } // end of if () 
            
            if (w == 0 || h == 0 || active == null)
                // not ready to layout
                return;
    
            // ensure that the active thought is showing
            if (!hasRepFor(active.getId())) {
                // create and add the active thought
                int type = 6;
                type |= HorMargin;
                ThoughtRep rep = new ThoughtRep();
                // Active text is 15% taller, rounded: a font height of 20 gives (int)(23.5) = 23.
                int fontHeight = (int)( (defaultFontHeight * 1.15) + 0.5);
                rep.init(brainC, active, 
                              // active rect center
                              (activeRect.x + activeRect.width/2),
                              (activeRect.y + activeRect.height/2),
                              type, 
                              fontHeight,            
                              2 * colWidth,
                              0/*currentDepth*/, this, createThoughtRep(active, brainC));
                copyFrom(rep);
                curDrawable++;
                if (brainC.getHomeThought()==null)
                    brainC.setHomeThought(rep.getThought());
            } // end if

            Vector children = active.getChildren();
            Vector parents = active.getParents();
            Vector jumps = active.getJumps();
            Vector parentThoughts = new Vector();
            for (int p = 0; p < parents.size(); p++) {
                parentThoughts.add(brain.getThought((ThoughtId)parents.elementAt(p)));
            }
            // siblings that are also direct relates are shown only once
            Vector siblings = active.getSiblings(parentThoughts);
            siblings.removeAll(parents);
            siblings.removeAll(children);
            siblings.removeAll(jumps);
            int thtNum = 0;
            ThoughtId thtID = null;
            ThoughtRep rep = null;
            Thought tht = null;
            int numGens = 1;
            numGens = 3;

            // children: one row per generation below the active thought
            collectDirectionalRelated(active, numGens, 0, null, 1);
            // collectDirectionalRelated above has just rebuilt childGens, which this loop reads.
            int thtHeight = defaultFontHeight;
            int thtY = cenY;
            for (int n = 0; n < numGens; n++) {
                // Generation 0 is the direct children and is kept whole. Deeper generations drop
                // any id that is also a parent, jump or sibling of the active thought, since those
                // get their own positions.
                if (n > 0) {
                    childGens[n].removeAll(parents);
                    childGens[n].removeAll(jumps);
                    childGens[n].removeAll(siblings);
                }
                if (childGens[n].size() > 0) {
                    // thtY grows only for non-empty generations, so an empty one leaves no gap.
                    // With depth 42 and cenY 300, the first non-empty row sits at 342 and the next
                    // at 384.
                    thtY += depth;
                    childGens[n].size();
                    int thtWidth = colWidth;
                    // thtX starts one column left of the first slot and advances before each new
                    // rep. With x 0 and colWidth 100 it starts at -50, the first child sits at 50
                    // and the next at 150; a skipped thought does not advance it.
                    int thtX = (int)(x + thtWidth * 0.5) - thtWidth;
                    for (int column = 0; column < childGens[n].size(); column++) {
                        thtID = (ThoughtId)childGens[n].elementAt(column);
                        // hasRepFor guards every placement, so a thought already shown as the
                        // active thought or in an earlier group is not added again.
                        if (!hasRepFor(thtID)) {
                            tht = brain.getThought(thtID);
                            int thtType = 1;
                            thtType |= HorMargin;
                            rep = new ThoughtRep();
                            thtX += thtWidth;
                            rep.init(brainC, tht, thtX, thtY, thtType, thtHeight, thtWidth, 0, this,
                                     createThoughtRep(tht, brainC));
                            copyFrom(rep);
                            curDrawable++;
                        }
                    }
                }
            }

            // parents: one row per generation above the active thought
            numGens = 3;
            collectDirectionalRelated(active, numGens, 0, null, 2);
            thtHeight = defaultFontHeight;
            // Runs from the farthest generation to the nearest, but each row's y depends only on
            // n. With depth 42 and cenY 300, generation 0 sits at 258 and generation 2 at 174.
            for (int n = numGens - 1; n > -1; n--) {
                if (n > 0) {
                    parentGens[n].removeAll(children);
                    parentGens[n].removeAll(jumps);
                    parentGens[n].removeAll(siblings);
                }
                if (parentGens[n].size() > 0) {
                    thtY = cenY - depth * (n + 1);
                    int thtWidth = colWidth;
                    for (int column = 0; column < parentGens[n].size(); column++) {
                        thtID = (ThoughtId)parentGens[n].elementAt(column);
                        if (!hasRepFor(thtID)) {
                            tht = brain.getThought(thtID);
                            int thtType = 2;
                            thtType |= HorMargin;
                            rep = new ThoughtRep();
                            // Unlike the children, x comes from the column index plus one extra
                            // column. With x 0 and colWidth 100, column 0 sits at 150 even when
                            // earlier columns were skipped.
                            int thtX = (int)(x + thtWidth * (column + 0.5)) + colWidth;
                            rep.init(brainC, tht, thtX, thtY, thtType, thtHeight, thtWidth, 0, this,
                                     createThoughtRep(tht, brainC));
                            copyFrom(rep);
                            curDrawable++;
                        }
                    }
                }
            }

            // jumps: a column on the left
            collectDirectionalRelated(active, 1, 0, null, 3);
            thtHeight = defaultFontHeight;
            // The jump walk above used maxDepth 1, so only jumpGens[0] exists, and this loop
            // visits just that index.
            for (int n = 0; n > -1; n--) {
                int thtX = x + colWidth / 2;
                int thtWidth = colWidth;
                if (jumpGens[n].size() > 0) {
                    // Jumps are spread between the top of the view and the centre. With cenY 300,
                    // y 0 and two jumps the spacing is 100, so column 1 sits at 200 and column 0
                    // at 300, level with the centre.
                    int jumpDist = (cenY - y) / (jumpGens[n].size() + 1);
                    thtWidth = colWidth;
                    for (int column = jumpGens[n].size() - 1; column >= 0; column--) {
                        thtID = (ThoughtId)jumpGens[n].elementAt(column);
                        if (!hasRepFor(thtID)) {
                            tht = brain.getThought(thtID);
                            int thtType = 3;
                            thtType |= HorMargin;
                            rep = new ThoughtRep();
                            thtY = cenY - jumpDist * column;
                            rep.init(brainC, tht, thtX, thtY, thtType, thtHeight, thtWidth, 0, this,
                                     createThoughtRep(tht, brainC));
                            copyFrom(rep);
                            curDrawable++;
                        }
                    }
                }
            }

            // siblings: a column on the right
            thtHeight = defaultFontHeight;
            // Siblings sit half a column in from the right edge and use the same spacing rule as
            // jumps; cenY 300, y 0 and three siblings give a spacing of 75.
            int thtX = x + w - colWidth / 2;
            int thtWidth = colWidth;
            if (siblings.size() > 0) {
                int siblingDist = (cenY - y) / (siblings.size() + 1);
                thtWidth = colWidth;
                for (int column = siblings.size() - 1; column >= 0; column--) {
                    thtID = (ThoughtId)siblings.elementAt(column);
                    if (!hasRepFor(thtID)) {
                        tht = brain.getThought(thtID);
                        int thtType = 4;
                        thtType |= HorMargin;
                        rep = new ThoughtRep();
                        thtY = cenY - siblingDist * column;
                        rep.init(brainC, tht, thtX, thtY, thtType, thtHeight, thtWidth, 0, this,
                                 createThoughtRep(tht, brainC));
                        copyFrom(rep);
                        curDrawable++;
                    }
                }
            }

            // The count must cover every rep placed before the force pass, which iterates up to
            // thoughtReps.count().
            thoughtReps.setCount(curDrawable);
            scrollDataList.clear();
            zoneConfigMap.reset(active.getId());
         
            // Relaxation runs before centring, so the relaxed cluster, not the initial grid, is
            // what ends up around cenX, cenY.
            applyForces();
            
            centerOnThoughts(cenX, cenY);
            
            // When a link rep manager is attached, the short 209, this layout and the scroll data
            // list are written to dataWriter, which is then handed to the manager.
            if (linkRepManager != null) {
                dataWriter.writeShort((short)209);
                dataWriter.writeObject((Object)this);
                dataWriter.writeList(scrollDataList);
                linkRepManager.handle(dataWriter);
            } // end if
        } // end sync
        } catch (InstantiationException ie1) {
        } catch (IllegalAccessException iae1) {
        } catch (ClassNotFoundException cnfe1) {}
    } // end of layoutThoughts()
    
    /**
     * Runs twenty passes. In each pass every rep is moved at once by every other rep, so later
     * pairs in the same pass see its new position. A related pair farther apart than 55 pixels
     * pulls rep1 toward rep2 by (dist - 55) / (3 * dist) of the gap: at dist 100 that is 0.15, or
     * 15 pixels. Any pair closer than MAX_DIST, 50 + 50/10*5 = 75 in integer arithmetic, pushes
     * rep1 away by 0.7 * 75 / dist of the gap: at dist 50 that is 1.05.
     */
    protected void applyForces() {
        // pull related thoughts together and push all thoughts apart
        int LINK_DIST = 50; // in pixels, how close should linked thoughts be?
        int MAX_DIST_NOLINK = LINK_DIST + LINK_DIST / 10;
        int MAX_DIST = LINK_DIST + LINK_DIST/10 * 5;
        ThoughtRep rep1 = null, rep2 = null;
        Thought tht1 = null;
        double forceX = 0, forceY = 0, distX = 0, distY = 0, dist = 0;
        double perc = 0;
        
        // relax, do 20 iterations
        for(int a=0; a<20; a++) {
            for(int current=0; current<thoughtReps.count(); current++) {
                rep1 = thoughtReps.repAt(current);
                tht1 = rep1.getThought();
                forceX = 0; forceY = 0;
                for(int o=0; o<thoughtReps.count(); o++) {
                    if (o == current)
                        continue;
                    rep2 = thoughtReps.repAt(o);
                    distX = rep1.centerX - rep2.centerX;
                    distY = rep1.centerY - rep2.centerY;
                    dist = Math.sqrt((distX*distX) + (distY*distY));
                    boolean related =
                        tht1.getRelationType(rep2.getRepresentation()) != 0;
                    if (related && dist > MAX_DIST_NOLINK) {
                        // move towards the other thought
                        perc = (dist - MAX_DIST_NOLINK) /
                            (dist * 3);
                        forceX = perc * distX;
                        forceY = perc * distY;
                        rep1.centerX -= forceX;
                        rep1.centerY -= forceY;
                    } // end if
                    // for all thoughts, add repulsive forces
                    if (dist > 0 && dist < MAX_DIST) {
                        perc = (double)MAX_DIST / dist;
                        // don't make the effect too strong
                        perc *= 0.7;
                        forceX = perc * distX;
                        forceY = perc * distY;
                        rep1.centerX += forceX;
                        rep1.centerY += forceY;
                    } // end if
                } // end for o
            } // end for current
        } // end for a
    }
    /**
     * Scales each rep's offset from (cenX, cenY) by zoomRatio. With cenX 100 and a ratio of 2, a
     * rep at 150 moves to 200; a ratio below 1 draws reps toward the point.
     */
    protected void zoomAround(int cenX, int cenY, double zoomRatio) {
        int index = 0;
        double xDiff, yDiff;
        ThoughtRep rep;
        for(index=0; index<thoughtReps.count(); index++) {
            rep = thoughtReps.repAt(index);
            xDiff = rep.centerX - cenX;
            yDiff = rep.centerY - cenY;
            rep.centerX = cenX + (xDiff * zoomRatio);
            rep.centerY = cenY + (yDiff * zoomRatio);
        } // end for
    }
    /**
     * Finds the bounding box of all rep centres, seeded with the centre point so the box always
     * contains it, then shifts every rep so the box midpoint lands on (cenX, cenY). Example: cenX
     * 150 and reps at x 100 and 300 give a midpoint of 200, so every rep moves 50 left. Centres
     * are truncated to int, and the midpoint uses integer division.
     */
    protected void centerOnThoughts(int cenX, int cenY) {
        int index = 0;
        int minX = cenX, maxX = cenX;
        int minY = cenY, maxY = cenY;
        int xDiff, yDiff;
        ThoughtRep rep;
        for(index=0; index<thoughtReps.count(); index++) {
            rep = thoughtReps.repAt(index);
            maxX = Math.max(maxX, (int)rep.centerX);
            maxY = Math.max(maxY, (int)rep.centerY);
            minX = Math.min(minX, (int)rep.centerX);
            minY = Math.min(minY, (int)rep.centerY);
        } // end for

        // calc diffs
        xDiff = ((minX+maxX)/2) - cenX;
        yDiff = ((minY+maxY)/2) - cenY;

        // re-center the area
        for(index=0; index<thoughtReps.count(); index++) {
            rep = thoughtReps.repAt(index);
            rep.centerX -= xDiff;
            rep.centerY -= yDiff;
        } // end for
    }
    /**
     * Zeroes the four relation zone rects and makes activeRect a square around the centre with
     * half-side (int)(linkWidth * 1.65). A linkWidth of 40 gives 66, so the square starts at cenX
     * - 66 with a side of 132. The two gate rects copy the context's area bounds 2 and 3.
     */
    protected void positionCameraRects(int cenX, int cenY, int x, int y, int w, int h,
                                       int linkWidth,
                                       BrainContext context, 
                                       boolean leftCollapsed,
                                       boolean rightCollapsed) {
        double vDist = 1.65;
        int camFactor = (int)((double)linkWidth*vDist);
        parentRect.setBounds(0,0,0,0);
        childRect.setBounds(0,0,0,0);
        siblingRect.setBounds(0,0,0,0);
        jumpRect.setBounds(0,0,0,0);
        int camX = cenX - camFactor;
        int camY = cenY - camFactor;
        int camWid = camFactor*2;
        int camHgt = camFactor*2;
        activeRect.setBounds(camX,camY,camWid,camHgt);
        mainGateRect.setBounds(context.getAreaBounds(2).x,
                               context.getAreaBounds(2).y,
                               context.getAreaBounds(2).width,
                               context.getAreaBounds(2).height);
        auxGateRect.setBounds(context.getAreaBounds(3).x,
                              context.getAreaBounds(3).y,
                              context.getAreaBounds(3).width,
                              context.getAreaBounds(3).height);
    }
}
