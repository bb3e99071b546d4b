package com.evnorex.bfc.layout;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Vector;

/**
 * This layout places active in the middle, the parents above it,
 * the children below it and the jumps at the bottom.
 */
public class ColumnLayout extends PlexConfiguration {
    /** The saved drag bounds; every layout resets them. */
    protected int dragX, dragY, dragWidth, dragHeight;

    public ColumnLayout() {
        super();
    }
    
    /**
     * Sets up the bounding rectangles for the parents, children, and
     * jump areas
     */
    protected void setRectangleBounds(int cenX, int cenY, int x, int y, int width, int height,
                                      int rowHeight, BrainContext context, boolean noChildren) {
        // Example: y 0, height 500, cenY 250, rowHeight 20 gives a band of 33 on each side of
        // cenY. That makes the parents 0..217, the focus 217..283, the children 283..400 and the
        // jumps 400..500.
        double vDist = 1.65;
        int camVerticalFactor = (int)(rowHeight * vDist);

        int parentRectHeight = 0, childRectHeight = 0;
        // The jumps always take the bottom fifth of the height.
        int jumpRectHeight   = height / 5;

        // Handle upper rectangle
        parentRectHeight = (cenY - camVerticalFactor) - y;
        // Never shorter than one row. When this clamp applies, activeRect shrinks, because its top
        // follows parentRect's bottom.
        if(parentRectHeight < rowHeight)
            parentRectHeight = rowHeight;
        parentRect.setBounds(x, y, width, parentRectHeight);

        // Handle lower rectangle and setup the camera
        childRectHeight = height - ((cenY + camVerticalFactor) - y) - jumpRectHeight;
        // Same one-row floor for the children area, which fills the space between the camera band
        // and the jump area.
        if(childRectHeight < rowHeight)
            childRectHeight = rowHeight;
        childRect.setBounds(x, cenY + camVerticalFactor,
                            width, childRectHeight);
        
        siblingRect.setBounds(0, 0, 0, 0);

        // Handle jump rectangle
        jumpRect.setBounds(x, cenY + camVerticalFactor + childRectHeight,
                             width, jumpRectHeight);

        int camX = parentRect.x;
        int camY = y + parentRect.height;
        int camWidth = width;
        // This equals 2 * camVerticalFactor unless the parent clamp applied, e.g. 66 for rowHeight
        // 20.
        int camHeight = (childRect.y) - (parentRect.y + parentRect.height);
        activeRect.setBounds(camX, camY, camWidth, camHeight);
        // Zone 2 is completely open
        mainGateRect.setBounds(context.getAreaBounds(2).x, context.getAreaBounds(2).y,
                            context.getAreaBounds(2).width, context.getAreaBounds(2).height);
        // Zone 3 jump zone is a left over rectangle
        auxGateRect.setBounds(context.getAreaBounds(3).x, context.getAreaBounds(3).y,
                            context.getAreaBounds(3).width, context.getAreaBounds(3).height);
    }

    /**
     * Sets up the inner rectangles for the parents, children, and jump zones
     * from the outer ones, leaving a buffer above the jumps when option 15 is on.
     */
    protected void setInnerBounds(int cenX, int cenY, int x, int y, int width, int height,
                                  int rowHeight, BrainContext context, boolean noChildren) {
        // Calculate buffer
        int buffer = 0;
        // The buffer is taken from the top of the jump area only. Example: rowHeight 20 leaves a 6
        // px gap.
        if(context.getBoolean(15))
            buffer = rowHeight / 3;

        // Calculate the children, parent and jump rectangles
        context.getScrollBuffer();
        childZoneRect.setBounds(childRect.x, childRect.y,
                               childRect.width, childRect.height);
        parentZoneRect.setBounds(parentRect.x, parentRect.y,
                              parentRect.width, parentRect.height);
        jumpZoneRect.setBounds(jumpRect.x, jumpRect.y + buffer,
                            jumpRect.width, jumpRect.height - buffer);
    }

    /**
     * Draw the passed in thought in the specified bounds.
     */
    protected void layoutThoughts(BrainContext context, Thought active, int cenX, int cenY,
                                   int x, int y, int width, int height, int rowHeight,
                                   int fontHeight, int startDrawable,
                                   int method, ZoneConfigMap zoneConfigMap, int activePrevRelType,
                                   boolean activate, int numGenerations) {
        // InstantiationException, IllegalAccessException and ClassNotFoundException end the layout
        // without rethrowing. Reps added before the throw stay in thoughtReps.
        try {
            int curDrawable = startDrawable;
            // Example: width 800 gives columns of 200, and the active rep spans two of them (400).
            int columnWidth = width / 4;

            Vector items = null;
            
            // Get children count
            items = (active == null) ? null : active.getChildren();
            // The children are counted before the bounds are set because noChildren is passed to
            // them. If items is null, childNumRelates keeps its old value until the else branch below
            // resets it.
            if(items != null)
                childNumRelates = countRelates(items, 1 | method, method);
            boolean noChildren = ((items == null) || (childNumRelates==0));
             
            // Set the drawing bounds of the layout
            setRectangleBounds(cenX, cenY, x, y, width, height, rowHeight, context, noChildren);
            setInnerBounds(cenX, cenY, x, y, width, height, rowHeight, context, noChildren);

            // Determine the active rep height, width, etc.
            int activeHeight = (int)(fontHeight * 1.15 + 0.5);

            synchronized(thoughtReps) {
                // Keeps the reps before startDrawable and discards this layout's old ones. The end
                // markers below then index thoughtReps ranges.
                thoughtReps.truncate(startDrawable);
                visibleThoughts.setSize(0);

                childEndIndex = 0;
                jumpEndIndex    = 0;
                parentEndIndex  = 0;
                siblingEndIndex    = 0;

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
                // An active thought that already has a rep gets no second one and curDrawable does not advance.
                if(hasRepFor(active.getId()) == false) {
                    // Setup the active thought rep
                    int type = 6;
                    type |= method;
                    ThoughtRep activeRep = new ThoughtRep();
                    activeRep.init(context, active, activeRect.x + activeRect.width/2,
                                   activeRect.y + activeRect.height/2, type, activeHeight,
                                   columnWidth * 2, 0, this, createThoughtRep(active, context));
                    // Set the active thought Id context scroll
                    if(context.getHomeThought() == null)
                        context.setHomeThought(activeRep.getThought());
                    addRep(activeRep);
                
                    // Increment current drawable
                    curDrawable += 1;
                }

                // Now draw children
                if(items != null) {
                    // Compute the columns and rows of the children zone
                    childNumColumns = computeColumns(context, childZoneRect, getLaneCount(0, context), rowHeight, childNumRelates);
                    // Zone 0 scroll and lane values belong to the children; zone 1 is jumps and
                    // zone 2 is parents.
                    childMaxRows = computeRows(childZoneRect, rowHeight, childNumRelates, childNumColumns);
                    
                    // Handle scrolling to the previously active thought
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    childStartIndex = zoneConfigMap.getScroll(active.getId(), 0);
                    // Scrolls only when the previous active lies outside the visible window of
                    // columns * rows entries. Example: scroll 0 with 3 x 2 shows 0..5, so index 7
                    // moves the scroll to 7.
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < childStartIndex) ||
                            (prevActiveIndex >= childStartIndex + childNumColumns*childMaxRows) ) {
                            childStartIndex = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 0, childStartIndex);
                        }
                        // Cleared once found, so the zones that follow do not search for it again.
                        prevActiveID = null;
                    }

                    // Only the negative clamp is stored here. All four zone scrolls are rewritten
                    // from getZoneOffset after layout.
                    childMaxIndex = computeZoneMaxIndex(0, childNumRelates, childNumColumns, childMaxRows);
                    if(childStartIndex > childMaxIndex)
                        childStartIndex = childMaxIndex;
                    if(childStartIndex < 0) {
                        childStartIndex = 0;
                        zoneConfigMap.putScroll(active.getId(), 0, childStartIndex);
                    }

                    // Do draw
                    curDrawable = layoutReps(context, items, method, childZoneRect, context.getInt(2), curDrawable, rowHeight,
                                              1 | method, fontHeight, true, false, 0,
                                              childStartIndex, childNumRelates, childNumColumns, childMaxRows);
                    // childEndIndex marks the end of the children's reps in thoughtReps.
                    childEndIndex = curDrawable;

                } else {
                    childNumRelates = 0;
                    childNumColumns = 0;
                    childMaxRows = 0;
                    childStartIndex = 0;
                }

                // Get jumps
                items = active.getJumps();
                if(items != null) {
                    jumpNumRelates = countRelates(items, 3 | method, method);
                    jumpNumColumns = computeColumns(context, jumpZoneRect, getLaneCount(1, context), rowHeight, jumpNumRelates);
                    jumpMaxRows = computeRows(jumpZoneRect, rowHeight, jumpNumRelates, jumpNumColumns);
                    
                    // Handle scrolling
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    jumpStartIndex = zoneConfigMap.getScroll(active.getId(), 1);
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < jumpStartIndex) ||
                            (prevActiveIndex >= jumpStartIndex+ jumpNumColumns*jumpMaxRows) ) {
                            jumpStartIndex = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 1, jumpStartIndex);
                        }
                        prevActiveID = null;
                    }

                    jumpMaxIndex = computeZoneMaxIndex(1, jumpNumRelates, jumpNumColumns, jumpMaxRows);
                    if(jumpStartIndex > jumpMaxIndex)
                        jumpStartIndex = jumpMaxIndex;
                    if(jumpStartIndex < 0) {
                        jumpStartIndex = 0;
                        zoneConfigMap.putScroll(active.getId(), 1, jumpStartIndex);
                    }
                    
                    // Draw the jumps
                    curDrawable = layoutReps(context, items, method, jumpZoneRect, 1, curDrawable, rowHeight,
                                              3 | method, fontHeight, false, true, cenY,
                                              jumpStartIndex, jumpNumRelates, jumpNumColumns, jumpMaxRows);
                    // jumpEndIndex marks the end of the jumps' reps, which follow the children.
                    jumpEndIndex = curDrawable;
                    
                } else {
                    jumpNumRelates = 0;
                    jumpNumColumns = 0;
                    jumpMaxRows = 0;
                    jumpStartIndex = 0;
                    jumpEndIndex = curDrawable;
                }

                // Get parents
                items = active.getParents();
                if(items != null) {
                    parentNumRelates = countRelates(items, 2 | method, method);
                    parentNumColumns = computeColumns(context, parentZoneRect, getLaneCount(2, context), rowHeight, parentNumRelates);
                    parentMaxRows = computeRows(parentZoneRect, rowHeight, parentNumRelates, parentNumColumns);

                    // Handle scrolling
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    parentStartIndex = zoneConfigMap.getScroll(active.getId(), 2);
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < parentStartIndex) ||
                            (prevActiveIndex >= parentStartIndex+ parentNumColumns * parentMaxRows) ) {
                            parentStartIndex = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 2, parentStartIndex);
                        }
                        prevActiveID = null;
                    }

                    parentMaxIndex = computeZoneMaxIndex(2, parentNumRelates, parentNumColumns, parentMaxRows);
                    if(parentStartIndex > parentMaxIndex)
                        parentStartIndex  = parentMaxIndex;
                    if(parentStartIndex < 0) {
                        parentStartIndex = 0;
                        zoneConfigMap.putScroll(active.getId(), 2, parentStartIndex);
                    }
                    curDrawable = layoutReps(context, items, method, parentZoneRect, 2, curDrawable, rowHeight,
                                              2 | method, fontHeight, false, false, 0,
                                              parentStartIndex, parentNumRelates, parentNumColumns, parentMaxRows);
                    // The parents are drawn right after the jumps, so their reps lie in [jumpEndIndex,
                    // parentEndIndex).
                    parentEndIndex = curDrawable;
                } else {
                    parentNumRelates = 0;
                    parentNumColumns = 0;
                    parentMaxRows = 0;
                    parentStartIndex = 0;
                }

                // Copy the drawn parent thoughts to the visibleThoughts vector for later retrieval
                for(int i = jumpEndIndex; i < parentEndIndex; i++) {
                    // Only these reps go into visibleThoughts, which was emptied at the start.
                    ThoughtRep rep  = thoughtReps.repAt(i);
                    Thought tht = rep.getThought();
                    visibleThoughts.addElement(tht);
                }

                // Reset the saved drag bounds
                dragX = 0;
                dragY = 0;
                dragWidth = 0;
                dragHeight = 0;

                getShapeType();
                
                thoughtReps.truncate(curDrawable);

                // Store the zone scroll offsets for the active thought
                zoneConfigMap.remove(active.getId());
                // The map entry was just removed, so these offsets replace every scroll value
                // stored earlier in this method.
                zoneConfigMap.putScroll(active.getId(), 0, getZoneStartIndex(0, scrollDataList));
                zoneConfigMap.putScroll(active.getId(), 1, getZoneStartIndex(1, scrollDataList));
                zoneConfigMap.putScroll(active.getId(), 2, getZoneStartIndex(2, scrollDataList));
                zoneConfigMap.putScroll(active.getId(), 3, getZoneStartIndex(3, scrollDataList));
                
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
     * Returns whether the given zone is displayed; every zone is in this layout.
     */
    public boolean isZoneEnabled(int zone) {
        return true;
    }

    /**
     * Returns the number of lanes for the given zone; always one in this layout.
     */
    public int getLaneCount(int type, BrainContext context) {
        return 1;
    }
}
