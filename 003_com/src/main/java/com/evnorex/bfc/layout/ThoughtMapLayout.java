/*
 * Places the active thought and every thought within a fixed number of relation steps of it on one
 * screen. layoutThoughts sets the bounding rectangles, gathers related ids through clampOffset,
 * gives each thought without a rep a ThoughtRep, then runs relaxPositions and centerOn over the
 * shared thoughtReps collection. relaxPositions uses attraction and repulsion to spread them out.
 * All position changes act in place on the reps' centerX and centerY.
 */
package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Random;
import java.util.Vector;

/**
 * Layout all Thoughts related to the active Thought in a single screen.
 */
public class ThoughtMapLayout extends PlexConfiguration {

    /**
     * Generations of relations to gather around the active thought. The default of 2 takes direct
     * relations plus their relations.
     */
    private int relationDepth = 2;
    /**
     * Supplies random starting positions, so the same map can settle into a different arrangement
     * on each layout.
     */
    private Random random;

    public ThoughtMapLayout() {
        random = new Random();
    }

    /**
     * Return the ids of all thoughts within <=n generations.
     */

    private Vector clampOffset(Thought tht, int numGens, int currentGen) {

        // Zero or negative depth yields null, which layoutThoughts checks before iterating.
        if (numGens < 1) return null;

        ThoughtId activeID = tht.getId();

        Vector allGens = new Vector();

        Vector children = tht.getChildren();
        Vector parents = tht.getParents();
        Vector jumps = tht.getJumps();
        allGens.addAll(children);
        allGens.addAll(parents);
        allGens.addAll(jumps);

        // At depth 1 the direct relations come back as they are. The active id is not removed
        // here, because the recursive call below relies on this branch.
        if (numGens == 1) return allGens;

        Vector nextGen = new Vector();
        // Holds the ids found in the previous generation. Only these are expanded, so each
        // generation costs one lookup per newly found id rather than per id found so far.
        Vector lastGen = (Vector)allGens.clone();

        for (int n=1; n<numGens; n++) {

            int numRelates = lastGen.size();
            for (int thtNum=0; thtNum<numRelates; thtNum++) {
                ThoughtId thtID = (ThoughtId)lastGen.elementAt(thtNum);
                tht = brain.getThought(thtID);

                Vector currentRelates = clampOffset(tht, 1, n);
                // Drops ids already gathered. allGens grows inside this loop, so a thought reached
                // twice in the same generation is added only by the first one that reaches it.
                currentRelates.removeAll(allGens); // gather new thoughts
                nextGen.addAll(currentRelates);    // add them
                allGens.addAll(currentRelates);

            }

            lastGen = nextGen;
            nextGen = new Vector();
        }

        // With depth 2 the active thought reappears as a relation of its own children or parents.
        // This removes its first occurrence so it is not laid out twice.
        allGens.remove(activeID);

        return allGens;
    }

    protected void layoutThoughts(BrainContext context, Thought tht,
                                  int cenX, int cenY, int sectionX, int sectionY,
                                  int sectionWidth, int sectionHeight,
                                  int rowHeight, int scaledFontHeight,
                                  int startDrawable,
                                  int backRelation,
                                  ZoneConfigMap zoneMap,
                                  int prevActiveRelateType,
                                  boolean activeToPrev) {

        try {

            int x;
            int y;
            int type;

            int drawNum = startDrawable;
            // Each related thought gets one sixth of the section width. For example, a 600-wide
            // section gives 100 for each related thought and 200 for the active one.
            int width = sectionWidth/6;

            // The rectangles must be set before the active rep is placed, since its centre is read
            // from activeRect.
            layoutBounds(cenX, cenY, sectionX, sectionY, sectionWidth,
                        sectionHeight, rowHeight, context, false, false);

            layoutZoneRects(cenX, cenY, sectionX, sectionY, sectionWidth,
                          sectionHeight, rowHeight, context);

            synchronized (thoughtReps) {

                thoughtReps.getGatePoint(startDrawable);
                visibleThoughts.setSize(0);

                int prevActiveIndex = -1;
                ThoughtId prevActiveID = null;

                // prevActiveID is only looked up when the previous relate type is neither 6 nor 0.
                if (prevActiveRelateType != 6
                    && prevActiveRelateType != 0) {
                    prevActiveID = brain.getPreviousActiveId();
                }

                // if the area is too thin then we cannot draw
                if (sectionWidth == 0 || sectionHeight == 0 || tht == null)
                    return;

                // apply the new type
                if (!hasRepFor(tht.getId())) {
                    // The active thought takes relate type 6, and related thoughts take 7 below.
                    // Both are ORed with backRelation.
                    type = backRelation | 6;
                    ThoughtRep currentThought = new ThoughtRep();
                    int dHeight = (int)(scaledFontHeight*0.80);
                    int dWidth = width*2;

                    currentThought.setup(context, tht, activeRect.x + activeRect.width/2,
                                         activeRect.y + activeRect.height/2,
                                         type, dHeight, dWidth,0, this,
                                         createThoughtRep(tht, context));
                    copyFrom(currentThought);
                    drawNum++;

                    // initialize home thought on first run
                    if (context.getHomeThought() == null) {
                        context.setHomeThought(currentThought.getThought());
                    }

                }

                int numRelates;
                int thtNum = 0;
                ThoughtId thtID = null;

                ThoughtRep thtRep = null;
                Thought thought = null;
                Vector idVector = null;

                // The id list comes from the brain's relations at depth relationDepth and may be
                // null only if that depth is below 1.
                idVector=clampOffset(tht,relationDepth,0);

                if(idVector != null){
                    numRelates=idVector.size();
                    for (thtNum=0; thtNum<numRelates; thtNum++) {

                        thtID = (ThoughtId)idVector.elementAt(thtNum);

                        // Do not re-add previously added thoughts
                        if (!hasRepFor(thtID)) {

                            thought = brain.getThought(thtID);
                            type = 7 | backRelation;
                            thtRep = new ThoughtRep();

                            int height = (int)(scaledFontHeight*0.80);
                            int w = width;

                            // Starting points fall inside a section-sized box from 0, inset by
                            // half the rep size. With a width of 600 and w of 100, x ranges over
                            // [50, 550). centerOn later moves the whole group to the requested
                            // centre.
                            x = (int)(random.nextFloat()*(sectionWidth-w))+w/2;
                            y = (int)(random.nextFloat()*(sectionHeight-height))+height/2;

                            thtRep.setup(context, thought, x, y, type, height, w, 0,
                            this, createThoughtRep(thought, context));


                            copyFrom(thtRep);
                            drawNum++;

                        }

                    }
                }
                // set the next drawable
                thoughtReps.getGatePoint(drawNum);

                scrollDataList.clear();

                // The zone map is told the active id before positions are settled.
                zoneMap.setActiveId(tht.getId());

                // With a scaled font height of 20, the preferred spacing is 50, so related
                // thoughts are pulled in beyond 55 and any pair is pushed apart within 75.
                relaxPositions((int)(scaledFontHeight*2.5), scaledFontHeight);

                // offset so center is about the middle
                centerOn(cenX, cenY);

                // Only when a link rep manager is attached is this layout, with its scroll data,
                // written under tag 209 and dispatched.
                if (linkRepManager!=null) {
                    dataWriter.writeTag((short) 209);
                    dataWriter.writeObject((Object) this);
                    dataWriter.writeVector(scrollDataList);
                    linkRepManager.dispatch(dataWriter);
                }
            }
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassNotFoundException e) {
        }
    }

    protected void relaxPositions(int pDist, int scaledFontHeight) {

        int epsilon = pDist/10;
        // Push distance exceeds pull distance by four epsilons. This leaves a band where related
        // pairs feel neither force.
        final int PUSH_DIST = pDist + epsilon*5;
        final int PULL_DIST = pDist + epsilon;
        final int ITERATIONS = 15;

        // Fifteen passes over every ordered pair, which costs O(n²) per pass. Each move applies at
        // once, so later pairs in the same pass see the updated centres.
        for (int iteration=0; iteration<ITERATIONS; iteration++) {
            for (int c1=0; c1<thoughtReps.getProperties(); c1++) {

                ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);
                Thought cTht = cRep.getThought();

                double moveX = 0;
                double moveY = 0;

                for (int o=0; o<thoughtReps.getProperties(); o++) {

                    if (o!=c1) {

                        ThoughtRep oRep = thoughtReps.getRepAtUnchecked(o);

                        // get info on distance between points c1 and o
                        double diffX = cRep.centerX - oRep.centerX;
                        double diffY = cRep.centerY - oRep.centerY;
                        double dist = Math.sqrt(diffX*diffX+diffY*diffY);

                        // Any non-zero relate type from this thought to the other counts as
                        // related. Unrelated pairs are only ever pushed.
                        boolean related = cTht.getRelateType(
                            oRep.getRepresentation()) != 0;

                        // pull related thoughts closer together
                        if (related && dist > PULL_DIST) {

                            // Moves this rep a third of the excess toward the other. For example,
                            // at dist 100 with PULL_DIST 55, strength is 45/300 = 0.15, a 15-pixel
                            // step.
                            double strength = (dist-PULL_DIST)/(dist*3);

                            moveX = diffX*strength;
                            moveY = diffY*strength;

                            cRep.centerX -= moveX;
                            cRep.centerY -= moveY;
                        }

                        if (dist > 0 && dist < PUSH_DIST) {

                            // prioritize making nodes at the same layer
                            // have an honest vertical distance

                            if (Math.abs(diffY) < scaledFontHeight/2) {

                                if (diffY > 0)
                                    diffY = scaledFontHeight;
                                else
                                    diffY = -scaledFontHeight;

                                diffX*=2;
                            }


                            // push harder the closer the thoughts are
                            double strength = PUSH_DIST/dist;

                            strength*=.7;

                            moveX = diffX*strength;
                            moveY = diffY*strength;

                            cRep.centerX += moveX;
                            cRep.centerY += moveY;
                        }
                    }
                }

            }

        }
    }

    /**
     * Scales every rep's distance from the given point. A factor of 2 moves a rep 10 pixels right
     * of it to 20 pixels right.
     */
    protected void zoomAbout(int centerX, int centerY, float scaleFactor) {
        for (int c1=0; c1<thoughtReps.getProperties(); c1++) {

            ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);

            double xdiff = cRep.centerX - centerX;
            double ydiff = cRep.centerY - centerY;

            cRep.centerX = centerX + xdiff*scaleFactor;
            cRep.centerY = centerY + ydiff*scaleFactor;
        }
    }

    protected void centerOn(int centerX, int centerY) {

        // The bounding box starts at the target centre itself, so it always contains that point
        // even when all reps lie to one side.
        int farRight = centerX;
        int farLeft = centerX;
        int farUp = centerY;
        int farDown = centerY;

        for (int c1=0; c1<thoughtReps.getProperties(); c1++) {

            ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);

            farRight = Math.max(farRight, (int)cRep.centerX);
            farDown = Math.max(farDown, (int)cRep.centerY);
            farLeft = Math.min(farLeft, (int)cRep.centerX);
            farUp = Math.min(farUp, (int)cRep.centerY);
        }

        // Shift that puts the box's midpoint on the target. For example, with reps spanning x
        // 100..300 and centreX 150, the midpoint is 200 and everything moves 50 left.
        int moveX = (farLeft+farRight)/2 - centerX;
        int moveY = (farUp+farDown)/2 - centerY;

        for (int c1=0; c1<thoughtReps.getProperties(); c1++) {
            ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);
            cRep.centerX -= moveX;
            cRep.centerY -= moveY;
        }
    }

    protected void layoutBounds(final int centerX, final int centerY, final int mapX, final int mapY, int mapWidth,
                                     int mapHeight, int rowHeight,
                                     BrainContext context,
                                     boolean topBottom, boolean leftRight) {

        final double VDIST = 1.65;

        // For example, a rowHeight of 20 gives 33, making activeRect a 66×66 square around the
        // centre.
        int camFactor = (int)(rowHeight*VDIST);

        // The parent, child, sibling and jump rectangles are collapsed to empty, since this layout
        // places related thoughts freely.
        parentRect.setBounds(0, 0, 0, 0);
        childRect.setBounds(0, 0, 0, 0);
        siblingRect.setBounds(0, 0, 0, 0);
        jumpRect.setBounds(0, 0, 0, 0);

        int x = centerX - camFactor;
        int y = centerY - camFactor;
        int w = camFactor*2;
        int h = camFactor*2;

        activeRect.setBounds(x,y,w,h);

        // The main and auxiliary gate rectangles are copied from context area bounds 2 and 3.
        mainGateRect.setBounds( context.getAreaBounds(2).x,
                                context.getAreaBounds(2).y,
                                context.getAreaBounds(2).width,
                                context.getAreaBounds(2).height);

        // set auxiliary rectangle
        auxGateRect.setBounds(
            context.getAreaBounds(3).x,
            context.getAreaBounds(3).y,
            context.getAreaBounds(3).width,
            context.getAreaBounds(3).height);

    }

}
