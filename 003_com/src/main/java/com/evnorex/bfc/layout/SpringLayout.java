package com.evnorex.bfc.layout;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Random;
import java.util.Vector;

/**
 * Lays the active thought out with child generations in rows below it, parent generations in rows
 * above, jumps in a left column and siblings in a right column. A spring pass then moves the reps
 * and recenters them on the given point.
 */
public class SpringLayout extends PlexConfiguration {
    /**
     * Depth of the child and parent walks in drawThoughtMap. Jumps always use a single generation.
     */
    private static final int MAX_GENERATIONS = 3;

    private Random              random    = new Random();
    /**
     * Index is the generation: slot 0 holds direct relatives, slot n those n steps further out.
     * gatherByDirection replaces the array on every top-level call (currentGen 0) for its
     * direction.
     */
    private Vector[]            childrenByGen = null;
    private Vector[]            jumpsByGen = null;
    private Vector[]            parentsByGen = null;

    public SpringLayout() {
    }

    /**
     * This layout answers false for every thought.
     */
    public boolean canDrawThought(BrainContext context, ThoughtId id, ZoneConfigMap zoneConfigMap, int activePrevRelType) {
        return false;
    }

    /**
     * Collects children, parents and jumps out to numGens generations and returns null when
     * numGens is below 1. With numGens 1 the active id is not removed, and a thought found in two
     * lists appears twice.
     */
    private Vector gatherRelated(Thought tht, int numGens, int currentGen) {
        if(numGens < 1)
            return null;

        ThoughtId activeID = tht.getId();

        Vector allGens = new Vector();
        Vector children  = tht.getChildren();
        Vector parents   = tht.getParents();
        Vector jumps     = tht.getJumps();

        allGens.addAll(children);
        allGens.addAll(parents);
        allGens.addAll(jumps);
            
        if(numGens == 1)
            return(allGens);
            
        // Walk the further generations starting from the direct relatives

        Vector nextGen = new Vector();
        // The walk uses a copy because allGens grows while lastGen is being iterated.
        Vector lastGen = (Vector)allGens.clone();
            
            
        for(int n = 1; n < numGens; n++) {
            // Calculate the total number of relatives
            int numRelates = lastGen.size();

            // Loop through the previous generation's relatives
            for(int thtNum = 0; thtNum < numRelates; thtNum++) {
                ThoughtId thtID;
                thtID = (ThoughtId)lastGen.elementAt(thtNum);
                // Reuses the parameter, which is not needed after the direct relatives have been
                // read.
                tht = brain.getThought(thtID);

                // Get the direct relatives of this relative
                Vector currentRelates = gatherRelated(tht, 1, n);
                // Anything gathered in an earlier generation, or earlier in this one, is dropped,
                // so a cycle cannot be walked twice.
                currentRelates.removeAll(allGens);
                    
                // Add the second generation to a vector.
                nextGen.addAll(currentRelates);

                // Add the second,etc. generation to a vector.
                allGens.addAll(currentRelates);
            }

            // The generation just collected becomes the frontier for the next pass.
            lastGen = nextGen;
            nextGen = new Vector();
        }

        // The active id comes back as the parent or child of its own relatives. Vector.remove
        // drops only its first occurrence.
        allGens.remove(activeID);
        return(allGens);
    }

    /**
     * direction selects 1 children, 2 parents or 3 jumps, and must be one of these, since any
     * other value leaves relates null. As well as returning the gathered ids, this fills the
     * matching ...ByGen array.
     */
    private Vector gatherByDirection(Thought src, int numGens, int currentGen, Vector exclude, int direction) {
        if(numGens < 1)
            return null;

        ThoughtId srcID = src.getId();
        Vector allGens = new Vector();
        Vector relates = null;
        
        switch(direction) {
        case 1:
            relates  = src.getChildren();
            break;
        case 2:
            relates  = src.getParents();
            break;
        case 3:
            relates = src.getJumps();
            break;
        }
        
        // Remove excluded items (those already gathered by the caller)
        if(exclude != null)
            relates.removeAll(exclude);

        // relates no longer holds the ids in exclude, so generations stay disjoint when the
        // recursive call passes allGens.
        allGens.addAll(relates);

        // Only the top-level call (currentGen 0) allocates. Recursive calls with currentGen n
        // write into slots of the array it made, so they need a length above n: numGens 3 gives
        // slots 0..2 for n = 1 and 2.
        Vector[] use = null;
            
        // Initialize the vector list of relatives by generation
        if(currentGen == 0) {
            switch(direction) {
            case 1:
                use = childrenByGen = new Vector[numGens];
                break;
            case 2:
                use = parentsByGen = new Vector[numGens];
                break;
            case 3:
                use = jumpsByGen = new Vector[numGens];
                break;
            }
            for(int gen = 0; gen < numGens; gen++) {
                use[gen] = new Vector();
            }
        }
        
        // Add these relationships to the current generation's vector
        switch(direction) {
        case 1:
            // A recursive call lists the relatives of one generation-(n-1) thought, so slot n ends
            // up holding the whole generation n.
            childrenByGen[currentGen].addAll(relates);
            break;
        case 2:
            parentsByGen[currentGen].addAll(relates);
            break;
        case 3:
            jumpsByGen[currentGen].addAll(relates);
            break;
        }
            
        // The recursive calls take this path, so they return before removing their own id.
        if(numGens == 1)
            return((Vector)allGens.clone());
            
        // Walk the further generations starting from the direct relatives

        Vector nextGen = new Vector();
        Vector lastGen = (Vector)allGens.clone();
            
            
        for(int n = 1; n < numGens; n++) {
            // Calculate the total number of relatives
            int numRelates = lastGen.size();

            // Loop through the previous generation's relatives
            for(int thtNum = 0; thtNum < numRelates; thtNum++) {
                ThoughtId thtID;
                thtID = (ThoughtId)lastGen.elementAt(thtNum);
                src = brain.getThought(thtID);

                // Get the relatives of this relative, only get one generation
                Vector currentRelates = gatherByDirection(src, 1, n, allGens, direction);
                    
                // Add the second generation to a vector.
                nextGen.addAll(currentRelates);

                // Add the second,etc. generation to a vector.
                allGens.addAll(currentRelates);
            }

            lastGen = nextGen;
            nextGen = new Vector();
        }

        // Drops the source id if a cycle led back to it. Only the first occurrence is removed.
        allGens.remove(srcID);
        return((Vector)allGens.clone());
    }

    protected void drawThoughtMap(BrainContext context, Thought active, int cenX, int cenY,
                                  int x, int y, int width, int height, int rowHeight,
                                  int fontHeight, int startDrawable, int method, ZoneConfigMap zoneConfigMap, int activePrevRelType, boolean activate) {
        // InstantiationException, IllegalAccessException and ClassNotFoundException end the layout
        // without rethrowing. Reps added before the throw stay in thoughtReps.
        try {
            int curDrawable = startDrawable;
            // Example: width 600 gives 100 px per thought, and the active rep gets twice that.
            int thoughtWidth = width / 6;
            // Vertical gap between generation rows. Example: fontHeight 12 puts rows 36 px apart.
            int genDist = fontHeight * 3;

            // Set the drawing bounds of the layout
            setLayoutBounds(cenX, cenY, x, y, width, height, rowHeight, context, false, false);
            layoutZoneRects(cenX, cenY, x, y, width, height, rowHeight, context);

            synchronized(thoughtReps) {

                // Keeps the reps before startDrawable and discards what this layout added last
                // time. The early return below therefore leaves this layout's part empty.
                thoughtReps.truncate(startDrawable);
                visibleThoughts.setSize(0);


                int prevActiveIndex = -1;
                ThoughtId prevActiveID = null;
                if( (activePrevRelType != 6) &&
                    (activePrevRelType != 0) ) {
                    prevActiveID = brain.getPreviousActiveId();
                }
                
                // Return if there is no thought or if the width or
                // height are 0 (minimized or whatever)
                if(width == 0 || height == 0 || active == null)
                    return;

                // An active thought that already has a rep gets no second one, but its relatives are still laid out.
                if(hasRepFor(active.getId()) == false) {
                // Setup the active thought rep
                    int type = 6;
                    // 6 is the type this layout gives the active rep; children, parents, jumps and
                    // siblings use 1, 2, 3 and 4, each ORed with method.
                    type |= method;
                    ThoughtRep activeRep = new ThoughtRep();
                    // Rounded to the nearest pixel. Example: fontHeight 12 gives 13.8 + 0.5, which
                    // truncates to 14.
                    int activeHeight = (int)(fontHeight * 1.15 + 0.5);
                    int activeWidth  = thoughtWidth * 2;
                    // setLayoutBounds centers activeRect on (cenX, cenY), so the active rep starts
                    // exactly there.
                    activeRep.init(context, active, activeRect.x + activeRect.width/2,
                                   activeRect.y + activeRect.height/2, type, activeHeight,
                                   activeWidth, 0, this, createThoughtRep(active, context));

                    addRep(activeRep);

                    // Increment current drawable
                    curDrawable += 1;

                    // Set the active thought Id context scroll
                    if(context.getHomeThought() == null)
                        context.setHomeThought(activeRep.getThought());
                }

                // Vectors to hold all the various relatives
                Vector children   = active.getChildren();
                Vector parents    = active.getParents();
                Vector jumps      = active.getJumps();
                Vector parentThoughts = new Vector();
                for(int p = 0; p < parents.size(); p++) {
                    parentThoughts.add(brain.getThought((ThoughtId)parents.elementAt(p)));
                }
                // Direct parents, children and jumps are removed from the siblings so each thought
                // is drawn in one role only.
                Vector siblings   = active.getSiblings(parentThoughts);
                siblings.removeAll(parents);
                siblings.removeAll(children);
                siblings.removeAll(jumps);
                int thtNum        = 0;
                ThoughtId thtID   = null;
                ThoughtRep rep    = null;
                Thought tht  = null;

                // Go 3 generations deep for children and parents
                int numGens = 1;
                numGens = MAX_GENERATIONS;

                // Recurse through children
                gatherByDirection(active, numGens, 0, null, 1);

                // Draw the thoughts
                int thtHeight = fontHeight;
                int thtY      = cenY;
                
                // The call above filled childrenByGen. Its return value is not needed.
                for(int n = 0; n < numGens; n++) {
                    // Don't show generally related items, only show family values
                    if(n > 0) {
                        // Generation 0 is the direct children and is kept whole. Deeper
                        // generations drop the active's parents, jumps and siblings, which are
                        // drawn in their own zones.
                        childrenByGen[n].removeAll(parents);
                        childrenByGen[n].removeAll(jumps);
                        childrenByGen[n].removeAll(siblings);
                    }

                    // Draw all of the children of the current generation
                    if(childrenByGen[n].size() > 0) {
                        // Only generations with entries move down, so an empty generation leaves
                        // no blank row. The first row sits at cenY + genDist.
                        thtY += genDist;
                        int thtWidth = thoughtWidth;
                        // Starts one column left because thtX advances before each placement.
                        // Example: width 600 puts the first child at x + 50, then x + 150.
                        // Children that already have a rep do not advance it.
                        int thtX     = (int)(x + thoughtWidth*.5) - thoughtWidth;
                        for(int column = 0; column < childrenByGen[n].size(); column++) {
                            thtID = (ThoughtId)childrenByGen[n].elementAt(column);
                            if(hasRepFor(thtID) == false ) {
                                tht  = brain.getThought(thtID);

                                int thtType = 1;
                                thtType |= method;
                                rep = new ThoughtRep();
                                thtX += thoughtWidth;
                                rep.init(context, tht, thtX, thtY, thtType,
                                         thtHeight, thtWidth, 0, this, createThoughtRep(tht, context));
                                addRep(rep);
                                curDrawable += 1;
                            }
                        }
                    }
                }

                // Recurse through parents
                numGens = MAX_GENERATIONS;
                gatherByDirection(active, numGens, 0, null, 2);

                // Draw the thoughts
                thtHeight = fontHeight;
                // The loop runs from the farthest generation to the nearest. Row position comes
                // from n, so an empty generation still reserves its row. Example: genDist 36 puts
                // generation 0 at cenY - 36 and generation 2 at cenY - 108.
                for(int n = numGens-1; n > -1; n--) {
                    // Don't show generally related items, only show family values
                    if(n > 0) {
                        parentsByGen[n].removeAll(children);
                        parentsByGen[n].removeAll(jumps);
                        parentsByGen[n].removeAll(siblings);
                    }
                    
                    // Draw all of the parent of the current generation
                    if(parentsByGen[n].size() > 0) {
                        thtY = cenY - (genDist * (n+1));
                        int thtWidth = thoughtWidth;
                        for(int column = 0; column < parentsByGen[n].size(); column++) {
                            thtID = (ThoughtId)parentsByGen[n].elementAt(column);
                            if(hasRepFor(thtID) == false ) {
                                tht  = brain.getThought(thtID);

                                int thtType = 2;
                                thtType |= method;
                                rep = new ThoughtRep();
                                // The first parent is centered at x + 1.5 * thoughtWidth, e.g. x +
                                // 150 for width 600. column counts parents that already have a rep, so they leave
                                // a gap.
                                int thtX = (int)(x + thoughtWidth * (column + 0.5)) + thoughtWidth;
                                rep.init(context, tht, thtX, thtY, thtType,
                                         thtHeight, thtWidth, 0, this, createThoughtRep(tht, context));
                                addRep(rep);
                                curDrawable += 1;
                            }
                        }
                    }
                }
                
                // Recurse through jumps
                numGens = 1;
                gatherByDirection(active, numGens, 0, null, 3);

                // Draw the thoughts
                thtHeight = fontHeight;
                // The loop runs once, for n = 0, because jumps use one generation.
                for(int n = 0; n > -1; n--) {
                    // Jumps share one column centered half a thought in from the left edge.
                    int thtX = x + thoughtWidth/2;
                    int thtWidth = thoughtWidth;
                    if(jumpsByGen[n].size() > 0) {
                        // Splits the span from y to cenY into size + 1 steps. Example: cenY - y =
                        // 300 with 2 jumps gives 100, so the jumps sit at cenY and cenY - 100.
                        int jumpDist = (cenY - y) / (jumpsByGen[n].size() + 1);
                        thtWidth = thoughtWidth;
                        for(int column = jumpsByGen[n].size()-1; column >= 0; column--) {
                            thtID = (ThoughtId)jumpsByGen[n].elementAt(column);
                            if(hasRepFor(thtID) == false ) {
                                tht  = brain.getThought(thtID);

                                int thtType = 3;
                                thtType |= method;
                                rep = new ThoughtRep();
                                thtY = cenY - (jumpDist * column);
                                rep.init(context, tht, thtX, thtY, thtType,
                                         thtHeight, thtWidth, 0, this, createThoughtRep(tht, context));
                                addRep(rep);

                                curDrawable += 1;
                            }
                        }
                    }
                }

                // Create siblings                
                thtHeight = fontHeight;
                // Siblings use a column centered half a thought in from the right edge and are
                // spaced the same way as jumps.
                int thtX = x + width - thoughtWidth/2;
                int thtWidth = thoughtWidth;
                if(siblings.size() > 0) {
                    int siblingDist = (cenY - y) / (siblings.size() + 1);
                    thtWidth = thoughtWidth;
                    for(int column = siblings.size()-1; column >= 0; column--) {
                        thtID = (ThoughtId)siblings.elementAt(column);
                        if(hasRepFor(thtID) == false ) {
                            tht  = brain.getThought(thtID);
                                
                            int thtType = 4;
                            thtType |= method;
                            rep = new ThoughtRep();
                            thtY = cenY - (siblingDist * column);
                            rep.init(context, tht, thtX, thtY, thtType,
                                     thtHeight, thtWidth, 0, this, createThoughtRep(tht, context));
                            addRep(rep);

                            curDrawable += 1;
                        }
                    }
                }
                

                // Adjust the vector's size.
                thoughtReps.truncate(curDrawable);

                // Clear any recorded animated items.
                scrollDataList.clear();
                
                // Adjust the zone configuration map
                zoneConfigMap.remove(active.getId());

                // Do spring layout
                springLayout();
                
                // Adjust the drawing
                recenter(cenX, cenY);

                // Setup recording
                if(linkRepManager != null) {
                    // Writes code 209, then this layout, then scrollDataList, and hands the
                    // recorder to the listener.
                    dataWriter.writeShort((short) 209);
                    dataWriter.writeObject((Object) this);
                    dataWriter.writeList(scrollDataList);
                    linkRepManager.handle(dataWriter);
                }
                    
            }
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * A basic spring graph layout algorithm
     */
    protected void springLayout() {
        // Constants
        int optimalDistance = 50;
        // With optimalDistance 50: margin 5, PUSH_DIST 75, PULL_DIST 55, and 20 passes over all
        // pairs.
        int margin = optimalDistance/10;
        int PUSH_DIST = optimalDistance + margin*5;
        int PULL_DIST = optimalDistance + margin;
        int iterations = 20;

        // Start iterations
        for(int iteration = 0; iteration < iterations; iteration++) {
            // Pull related items together when they are farther apart than PULL_DIST,
            // and push all items away from each other when they are closer than PUSH_DIST
            for(int i = 0; i < thoughtReps.size(); i++) {
                // Positions change in place, so later pairs in the same pass see moves already
                // made. Relatedness is read only from cTht toward the other rep.
                ThoughtRep cRep   = thoughtReps.repAt(i);
                Thought cTht = cRep.getThought();
                double moveX = 0, moveY = 0;
                // Compute the forces on all other items in the layout
                for(int o = 0; o < thoughtReps.size(); o++) {
                    if(o != i) {
                        ThoughtRep oRep = thoughtReps.repAt(o);

                        double deltaX   = cRep.centerX - oRep.centerX;
                        double deltaY   = cRep.centerY - oRep.centerY;
                        double distance = Math.sqrt(deltaX*deltaX + deltaY*deltaY);

                        boolean related = false;
                        related = cTht.getRelationType(oRep.getThoughtId()) != 0;
                        
                        // Moves cRep toward the other rep by (d - 55) / (3d) of their offset.
                        // Example: at d = 100 it moves 15 px closer.
                        if((related == true) && (distance > PULL_DIST)) {
                            double strength = (distance-PULL_DIST)/(distance*3.0);
                            moveX  = deltaX*strength;
                            moveY  = deltaY*strength;
                            cRep.centerX -= moveX;
                            cRep.centerY -= moveY;
                        }

                        // Uses the distance measured before the pull above. The move always has
                        // length 0.7 * 75 = 52.5 px away from the other rep, whatever the
                        // distance. A related pair between 55 and 75 px apart gets both moves.
                        if(distance > 0 && distance < PUSH_DIST) {
                            double strength = PUSH_DIST/distance;
                            strength *= 0.7;
                            moveX = deltaX*strength;
                            moveY = deltaY*strength;
                            cRep.centerX += moveX;
                            cRep.centerY += moveY;
                        }                        
                    }
                }
            }
        }
         
    }

    /**
     * Scales each rep's offset from (x, y) by zoomFactor. A factor of 2 doubles every distance
     * from that point, and the point itself stays fixed.
     */
    protected void zoomAround(int x, int y, double zoomFactor) {
        for(int i = 0; i < thoughtReps.size(); i++) {
            ThoughtRep cRep   = thoughtReps.repAt(i);
            double dx = cRep.centerX - x;
            double dy = cRep.centerY - y;
            cRep.centerX = x + dx*zoomFactor;
            cRep.centerY = y + dy*zoomFactor;
        }
    }

    /**
     * The bounding box starts at (x, y), so it always contains the target point.
     */
    protected void recenter(int x, int y) {
        // First scan the reps and track the furthest (top, left, right, bottom) thought
        int minX = x, maxX = x;
        int minY = y, maxY = y;
        for(int i = 0; i < thoughtReps.size(); i++) {
            ThoughtRep cRep   = thoughtReps.repAt(i);
            maxX = Math.max(maxX, (int)cRep.centerX);
            maxY = Math.max(maxY, (int)cRep.centerY);
            minX = Math.min(minX, (int)cRep.centerX);
            minY = Math.min(minY, (int)cRep.centerY);
        }

        // Compute the midpoint
        int deltaX = (minX+maxX)/2 - x;
        int deltaY = (minY+maxY)/2 - y;

        // Adjust thoughts
        for(int i = 0; i < thoughtReps.size(); i++) {
            ThoughtRep cRep   = thoughtReps.repAt(i);
            cRep.centerX -= deltaX;
            cRep.centerY -= deltaY;
        }
    }

    /**
     * Clears the parent, children, and jump rectangles and centers the
     * focus rectangle on the given center point
     */
    protected void setLayoutBounds(int cenX, int cenY, int x, int y, int width, int height,
                                   int rowHeight, BrainContext context, boolean noChildren, boolean noSiblings) {
        // Example: rowHeight 20 gives camFactor 33 after truncation, so activeRect is a 66 px
        // square centered on (cenX, cenY).
        double vDist = 1.65;
        int camFactor = (int)(rowHeight * vDist);

        // Basically we have no bounds defined
        parentRect.setBounds(0, 0, 0, 0);
        childRect.setBounds(0, 0, 0, 0);
        siblingRect.setBounds(0, 0, 0, 0);
        jumpRect.setBounds(0, 0, 0, 0);

            // Here activeRect depends only on the center and rowHeight.
            int camX = cenX - camFactor;
            int camY = cenY - camFactor;
            int camWidth = camFactor*2;
            int camHeight = camFactor*2;
            activeRect.setBounds(camX, camY, camWidth, camHeight);

        // Zone 2 is completely open
        mainGateRect.setBounds(context.getAreaBounds(2).x, context.getAreaBounds(2).y,
                            context.getAreaBounds(2).width, context.getAreaBounds(2).height);
        // Zone 3 jump zone is a left over rectangle
        auxGateRect.setBounds(context.getAreaBounds(3).x, context.getAreaBounds(3).y,
                            context.getAreaBounds(3).width, context.getAreaBounds(3).height);
    }

}
