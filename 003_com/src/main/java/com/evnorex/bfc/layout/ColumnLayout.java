package com.evnorex.bfc.layout;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.scroll.ThoughtRep;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Vector;

/**
 * This layout places active in the middle, the parents above it,
 * the children below it and the jumps at the bottom.
 */
public class ColumnLayout extends LayoutBase {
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
        // Never shorter than one row. When this clamp applies, focusRect shrinks, because its top
        // follows upperRect's bottom.
        if(parentRectHeight < rowHeight)
            parentRectHeight = rowHeight;
        upperRect.setBounds(x, y, width, parentRectHeight);

        // Handle lower rectangle and setup the camera
        childRectHeight = height - ((cenY + camVerticalFactor) - y) - jumpRectHeight;
        // Same one-row floor for the children area, which fills the space between the camera band
        // and the jump area.
        if(childRectHeight < rowHeight)
            childRectHeight = rowHeight;
        lowerRect.setBounds(x, cenY + camVerticalFactor,
                            width, childRectHeight);
        
        middleRect.setBounds(0, 0, 0, 0);

        // Handle jump rectangle
        bottomRect.setBounds(x, cenY + camVerticalFactor + childRectHeight,
                             width, jumpRectHeight);

        int camX = upperRect.x;
        int camY = y + upperRect.height;
        int camWidth = width;
        // This equals 2 * camVerticalFactor unless the parent clamp applied, e.g. 66 for rowHeight
        // 20.
        int camHeight = (lowerRect.y) - (upperRect.y + upperRect.height);
        focusRect.setBounds(camX, camY, camWidth, camHeight);
        // Zone 2 is completely open
        zoneRect2.setBounds(context.getZoneBounds(2).x, context.getZoneBounds(2).y,
                            context.getZoneBounds(2).width, context.getZoneBounds(2).height);
        // Zone 3 jump zone is a left over rectangle
        zoneRect3.setBounds(context.getZoneBounds(3).x, context.getZoneBounds(3).y,
                            context.getZoneBounds(3).width, context.getZoneBounds(3).height);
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
        if(context.isOptionOn(15))
            buffer = rowHeight / 3;

        // Calculate the children, parent and jump rectangles
        context.refreshLayout();
        childrenRect.setBounds(lowerRect.x, lowerRect.y,
                               lowerRect.width, lowerRect.height);
        parentsRect.setBounds(upperRect.x, upperRect.y,
                              upperRect.width, upperRect.height);
        jumpsRect.setBounds(bottomRect.x, bottomRect.y + buffer,
                            bottomRect.width, bottomRect.height - buffer);
    }

    /**
     * Draw the passed in thought in the specified bounds.
     */
    protected void layoutThoughtTree(BrainContext context, Thought active, int cenX, int cenY,
                                   int x, int y, int width, int height, int rowHeight,
                                   int fontHeight, int startDrawable,
                                   int method, ZoneConfigMap zoneConfigMap, int activePrevRelType,
                                   boolean activate, int numGenerations) {
        // InstantiationException, IllegalAccessException and ClassNotFoundException end the layout
        // without rethrowing. Reps added before the throw stay in repList.
        try {
            int curDrawable = startDrawable;
            // Example: width 800 gives columns of 200, and the active rep spans two of them (400).
            int columnWidth = width / 4;

            Vector items = null;
            
            // Get children count
            items = active.getChildren();
            // The children are counted before the bounds are set because noChildren is passed to
            // them. If items is null, childCount keeps its old value until the else branch below
            // resets it.
            if(items != null)
                childCount = countEntries(items, 1 | method, method);
            boolean noChildren = ((items == null) || (childCount==0));
             
            // Set the drawing bounds of the layout
            setRectangleBounds(cenX, cenY, x, y, width, height, rowHeight, context, noChildren);
            setInnerBounds(cenX, cenY, x, y, width, height, rowHeight, context, noChildren);

            // Determine the active rep height, width, etc.
            int activeHeight = (int)(fontHeight * 1.15 + 0.5);

            synchronized(repList) {
                // Keeps the reps before startDrawable and discards this layout's old ones. The end
                // markers below then index repList ranges.
                repList.truncate(startDrawable);
                thoughtIds.setSize(0);

                childrenEnd = 0;
                jumpsEnd    = 0;
                parentsEnd  = 0;
                spareEnd    = 0;

                int prevActiveIndex = -1;
                ThoughtId prevActiveID = null;
                if( (activePrevRelType != 6) &&
                    (activePrevRelType != 0) ) {
                    prevActiveID = ThoughtRegistry.getActiveId();
                }
                
                // Return if there is no thought or if the width or
                // height are 0 (minimized or whatever)
                if(width == 0 || height == 0 || active == null)
                    return;
                // An excluded active thought gets no rep and curDrawable does not advance.
                if(isExcluded(active.getId()) == false) {
                    // Setup the active thought rep
                    int type = 6;
                    type |= method;
                    ThoughtRep activeRep = new ThoughtRep();
                    activeRep.bind(context, active, focusRect.x + focusRect.width/2,
                                   focusRect.y + focusRect.height/2, type, activeHeight,
                                   columnWidth * 2, 0, this, getStyle(active, context));
                    // Set the active thought Id context scroll
                    if(context.getFocus() == null)
                        context.setFocus(activeRep.getThought());
                    addRep(activeRep);
                
                    // Increment current drawable
                    curDrawable += 1;
                }

                // Now draw children
                if(items != null) {
                    // Compute the columns and rows of the children zone
                    columnsChild = getColumns(context, childrenRect, getLaneCount(0, context), rowHeight, childCount);
                    // Zone 0 scroll and lane values belong to the children; zone 1 is jumps and
                    // zone 2 is parents.
                    rowsChild = getRows(childrenRect, rowHeight, childCount, columnsChild);
                    
                    // Handle scrolling to the previously active thought
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    scrollChild = zoneConfigMap.getScroll(active.getId(), 0);
                    // Scrolls only when the previous active lies outside the visible window of
                    // columns * rows entries. Example: scroll 0 with 3 x 2 shows 0..5, so index 7
                    // moves the scroll to 7.
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < scrollChild) ||
                            (prevActiveIndex >= scrollChild + columnsChild*rowsChild) ) {
                            scrollChild = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 0, scrollChild);
                        }
                        // Cleared once found, so the zones that follow do not search for it again.
                        prevActiveID = null;
                    }

                    // Only the negative clamp is stored here. All four zone scrolls are rewritten
                    // from getZoneOffset after layout.
                    maxScrollChild = getMaxScroll(0, childCount, columnsChild, rowsChild);
                    if(scrollChild > maxScrollChild)
                        scrollChild = maxScrollChild;
                    if(scrollChild < 0) {
                        scrollChild = 0;
                        zoneConfigMap.putScroll(active.getId(), 0, scrollChild);
                    }

                    // Do draw
                    curDrawable = drawEntries(context, items, method, childrenRect, context.getZoneLimit(2), curDrawable, rowHeight,
                                              1 | method, fontHeight, true, false, 0,
                                              scrollChild, childCount, columnsChild, rowsChild);
                    // childrenEnd marks the end of the children's reps in repList.
                    childrenEnd = curDrawable;

                } else {
                    childCount = 0;
                    columnsChild = 0;
                    rowsChild = 0;
                    scrollChild = 0;
                }

                // Get jumps
                items = active.getJumps();
                if(items != null) {
                    jumpCount = countEntries(items, 3 | method, method);
                    columnsJump = getColumns(context, jumpsRect, getLaneCount(1, context), rowHeight, jumpCount);
                    rowsJump = getRows(jumpsRect, rowHeight, jumpCount, columnsJump);
                    
                    // Handle scrolling
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    scrollJump = zoneConfigMap.getScroll(active.getId(), 1);
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < scrollJump) ||
                            (prevActiveIndex >= scrollJump+ columnsJump*rowsJump) ) {
                            scrollJump = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 1, scrollJump);
                        }
                        prevActiveID = null;
                    }

                    maxScrollJump = getMaxScroll(1, jumpCount, columnsJump, rowsJump);
                    if(scrollJump > maxScrollJump)
                        scrollJump = maxScrollJump;
                    if(scrollJump < 0) {
                        scrollJump = 0;
                        zoneConfigMap.putScroll(active.getId(), 1, scrollJump);
                    }
                    
                    // Draw the jumps
                    curDrawable = drawEntries(context, items, method, jumpsRect, 1, curDrawable, rowHeight,
                                              3 | method, fontHeight, false, true, cenY,
                                              scrollJump, jumpCount, columnsJump, rowsJump);
                    // jumpsEnd marks the end of the jumps' reps, which follow the children.
                    jumpsEnd = curDrawable;
                    
                } else {
                    jumpCount = 0;
                    columnsJump = 0;
                    rowsJump = 0;
                    scrollJump = 0;
                }

                // Get parents
                items = active.getParents();
                if(items != null) {
                    parentCount = countEntries(items, 2 | method, method);
                    parentColumns = getColumns(context, parentsRect, getLaneCount(2, context), rowHeight, parentCount);
                    parentRows = getRows(parentsRect, rowHeight, parentCount, parentColumns);

                    // Handle scrolling
                    prevActiveIndex = -1;
                    if(items.size() > 0 && prevActiveID != null) {
                        prevActiveIndex = items.indexOf(prevActiveID);
                    }
                    
                    scrollParent = zoneConfigMap.getScroll(active.getId(), 2);
                    if(prevActiveIndex != -1) {
                        if( (prevActiveIndex < scrollParent) ||
                            (prevActiveIndex >= scrollParent+ parentColumns * parentRows) ) {
                            scrollParent = prevActiveIndex;
                            zoneConfigMap.putScroll(active.getId(), 2, scrollParent);
                        }
                        prevActiveID = null;
                    }

                    maxScrollParent = getMaxScroll(2, parentCount, parentColumns, parentRows);
                    if(scrollParent > maxScrollParent)
                        scrollParent  = maxScrollParent;
                    if(scrollParent < 0) {
                        scrollParent = 0;
                        zoneConfigMap.putScroll(active.getId(), 2, scrollParent);
                    }
                    curDrawable = drawEntries(context, items, method, parentsRect, 2, curDrawable, rowHeight,
                                              2 | method, fontHeight, false, false, 0,
                                              scrollParent, parentCount, parentColumns, parentRows);
                    // The parents are drawn right after the jumps, so their reps lie in [jumpsEnd,
                    // parentsEnd).
                    parentsEnd = curDrawable;
                } else {
                    parentCount = 0;
                    parentColumns = 0;
                    parentRows = 0;
                    scrollParent = 0;
                }

                // Copy the drawn parent thoughts to the thoughtIds vector for later retrieval
                for(int i = jumpsEnd; i < parentsEnd; i++) {
                    // Only these reps go into thoughtIds, which was emptied at the start.
                    ThoughtRep rep  = repList.get(i);
                    Thought tht = rep.getThought();
                    thoughtIds.addElement(tht);
                }

                // Reset the saved drag bounds
                dragX = 0;
                dragY = 0;
                dragWidth = 0;
                dragHeight = 0;

                finishLayout();
                
                repList.truncate(curDrawable);

                // Store the zone scroll offsets for the active thought
                zoneConfigMap.remove(active.getId());
                // The map entry was just removed, so these offsets replace every scroll value
                // stored earlier in this method.
                zoneConfigMap.putScroll(active.getId(), 0, getZoneOffset(0));
                zoneConfigMap.putScroll(active.getId(), 1, getZoneOffset(1));
                zoneConfigMap.putScroll(active.getId(), 2, getZoneOffset(2));
                zoneConfigMap.putScroll(active.getId(), 3, getZoneOffset(3));
                
                // Setup recording
                if(recordListener != null) {
                    // Writes code 209, then this layout, then recordedItems, and hands the
                    // recorder to the listener.
                    recorder.writeCode((short) 209);
                    recorder.writeObject((Object) this);
                    recorder.writeList(recordedItems);
                    recordListener.record(recorder);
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
