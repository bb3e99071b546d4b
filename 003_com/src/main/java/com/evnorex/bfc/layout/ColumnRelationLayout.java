/*
 * Lays out the active thought as a column view: the parent zone fills the top, the active (camera)
 * rect spans the middle, the child zone sits below it and the jump zone sits at the bottom.
 * layoutZoneRects sizes these rects and alignRects copies them into the zone rects that
 * layoutThoughts fills, so both must run, in that order, before any rep is placed. For children,
 * then jumps, then parents, layoutThoughts counts the relates, fits columns and rows, and picks a
 * scroll start index from zoneConfigMap or from the previously active thought. It then hands the
 * zone to layoutZone, and the final start indices are stored back in zoneConfigMap.
 */
package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Vector;

public class ColumnRelationLayout extends PlexConfiguration {

/**
 * sets the parent, child and jump zones and the active (camera) rectangle between them
 */
protected void layoutZoneRects(int cenX, int cenY, 
			       int x, int y, int w, int h,
			       int linkWidth, BrainContext context,
			       boolean childless)
    {
	// Worked case with y 0, h 500, cenY 250 and linkWidth 40: camVert is 66 and the jump height is
	// 100. That gives a parent zone of 0 to 184, a child zone of 316 to 400 and a jump zone of 400
	// to 500, with activeRect filling 184 to 316 across the full width. The parent and child
	// heights are each raised to linkWidth when the space is smaller.
	double vDist = 1.65;
	int camVert = (int)((double)linkWidth*vDist); 
	int parentHgt = 0;
	int childHgt = 0;
	int jumpHgt = h / 5;
	// parent zone
	parentHgt = (cenY - camVert) - y;
	if(parentHgt < linkWidth) parentHgt = linkWidth;
	parentRect.setBounds(x, y, w, parentHgt);
	// child zone
	childHgt = (h - (cenY + camVert - y) - jumpHgt);
	if(childHgt < linkWidth) childHgt = linkWidth;
	childRect.setBounds(x, cenY + camVert, w, childHgt);    
	siblingRect.setBounds(0,0,0,0);
	// jump zone below the children
	jumpRect.setBounds(x, cenY + camVert + childHgt, w, jumpHgt);
	int camX = parentRect.x;
	int camY = y + parentRect.height;
	int camWid = w;
	// Taken from the final rects, so when a minimum height was applied, activeRect covers only the
	// gap left between the parent and child zones.
	int camHgt = childRect.y - (parentRect.y + parentRect.height);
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
    /***************************************
    *  sets the child, parent and jump zone rectangles from the zone bounds,
    *  optionally leaving space above the jump zone.
    */
protected void alignRects(int cenX, int cenY, int linkRepY, int leftLinkX,
			int w, int h, int linkWidth,
			BrainContext context, boolean childless)
    {
	int spaceToGate = 0;             // space between gate and nearest link rep
	if(context.getBoolean(15)) spaceToGate = linkWidth/3;
	context.getScrollBuffer();

                {
	    childZoneRect.setBounds(childRect.x,
				    childRect.y,
				    childRect.width,
				    childRect.height);
	    parentZoneRect.setBounds(parentRect.x,
                                     parentRect.y, 
				     parentRect.width,
				     parentRect.height);
	    // The jump zone's top moves down by spaceToGate and its height shrinks by the same amount,
	    // so its bottom edge stays where jumpRect ends; a linkWidth of 40 gives a 13 pixel gap.
	    // The child and parent zones are exact copies.
	    jumpZoneRect.setBounds(jumpRect.x,
				   jumpRect.y + spaceToGate,
				   jumpRect.width, 
				   jumpRect.height - spaceToGate); 

        } 
    }

    protected void layoutThoughts(BrainContext brainC, Thought active,
				int cenX, int cenY, 
				int x, int y, int w, int h, int linkWidth,
				int defaultFontHeight, 
				int startDrawable,
				int HorMargin, ZoneConfigMap zoneConfigMap,
				int activePrevRelType,
				boolean remCoords, int numGenerations) {
	// If any of the three exceptions caught at the end is thrown, the layout stops there with
	// nothing further done.
	try {
        
	int curDrawable = startDrawable;
	// Each column is a quarter of the width, and the active rep gets two columns, half the view.
	int colWidth = w/4;
   
	// first, lay out the parent, child, and jump rects for this layout
	Vector it = null;
	it = active == null ? null : active.getChildren();
	if (it != null) {
	    // Children are counted before the zone rects are sized because both sizing calls receive
	    // the childless flag. For a null child list childNumRelates keeps its earlier value, but
	    // childless is true either way.
	    childNumRelates = countRelates(it, 
						    (1 | HorMargin),
						    HorMargin);
	} // end if
	boolean childless = it == null || childNumRelates == 0;

	layoutZoneRects(cenX, cenY, x, y, 
			w, h, linkWidth,
			brainC, childless);
	// alignRects copies the rects that layoutZoneRects has just set, so it must follow it.
	alignRects(cenX, cenY, x, y, 
			w, h, linkWidth,
			brainC, childless);

	// now lay out each thought
	int activeHgt = (int)((defaultFontHeight * 1.15) + 0.5);
	synchronized(thoughtReps) {
	    thoughtReps.setCount(startDrawable);
	    // it will be filled to be the set of visible thoughts in the brainviewport, in order
	    visibleThoughts.setSize(0); 
	    
	    // end indexes into thoughtReps for each zone
	    childEndIndex = 0;
	    // A zone whose relate list is null keeps its end index at 0.
	    jumpEndIndex = 0;
	    parentEndIndex = 0;
	    siblingEndIndex = 0;
				    
	    int i, prevActiveIndex = -1;  // when activated from a link, this is the thought to focus on      
	    ThoughtId prevActiveID = null;

		// Unless activePrevRelType is 6 or 0, the previously active id is fetched so that the zone
		// listing it can be scrolled to show it.
		if( activePrevRelType != 6 && activePrevRelType != 0 ) {
		    prevActiveID = brain.getPreviousActiveId();
		} // end of if () 
		 
	    if (w == 0 || h == 0 || active == null)
		// not ready to layout
		return;

	    // ensure that the active thought is showing
	    if (!hasRepFor(active.getId())) {
                        int type = 6;
                	type |= HorMargin;
		// create and add the active thought
                ThoughtRep activeRep = new ThoughtRep();

                activeRep.init(brainC, active, 
			    // active rect center
			    (activeRect.x + activeRect.width/2),
			    (activeRect.y + activeRect.height/2),
			    type, 
                                 activeHgt,            // higher when active
			    2 * colWidth,
			    0/*currentDepth*/, this, createThoughtRep(active, brainC));
		if (brainC.getHomeThought()==null)
		    brainC.setHomeThought(activeRep.getThought());
	
                copyFrom(activeRep);
		curDrawable++;
	    } 

	    // children
	    if(it == null) {
		childNumRelates = 0;
		childNumColumns = 0;
		childMaxRows = 0;
		childStartIndex = 0;
	    } else {
		childNumColumns = 
		    computeColumns(brainC, childZoneRect,
		      getZoneMaxColumns(0, brainC),
		      linkWidth, 
			      childNumRelates);
		    
		childMaxRows = 
		    computeRows(childZoneRect, linkWidth, 
				childNumRelates, childNumColumns);

		prevActiveIndex = -1;
		if( it.size() > 0 && (prevActiveID != null) ) {
		    prevActiveIndex = it.indexOf( prevActiveID );
		} // end of if () 

		childStartIndex = 
		    zoneConfigMap.getStartIndex(active.getId(), 0);
		// The start moves only when the previous thought falls outside the visible window from
		// start to start + columns * rows. With start 0, one column and five rows, index 7 is
		// outside, so the start becomes 7 and is saved for this active thought.
		if( prevActiveIndex != -1 ) {
		    // only change the start index when the previous
		    // active thought isn't already displayed
		    if( (prevActiveIndex < childStartIndex) ||
			(prevActiveIndex >= childStartIndex + childNumColumns * childMaxRows) ) {
			childStartIndex = prevActiveIndex;
			zoneConfigMap.setStartIndex(active.getId(), 
						   0,
						   childStartIndex);
			}
		    // Clearing prevActiveID means only the first zone that lists it, checked in the order
		    // children, jumps, parents, is scrolled to it.
		    prevActiveID = null;
		} // end of if () 

		childMaxIndex = 
		    computeZoneMaxIndex(0,
					childNumRelates,
					childNumColumns,
					childMaxRows);
		// The start is clamped to computeZoneMaxIndex. The upper clamp is not saved here, while a
		// negative start is reset to 0 and saved.
		if( childStartIndex > childMaxIndex ) {
		    childStartIndex = childMaxIndex;
		}
		if( childStartIndex < 0 ) {
		    childStartIndex = 0;
		    zoneConfigMap.setStartIndex(active.getId(), 0,
						    childStartIndex);
		}
		    
		// layoutZone returns the next free index in thoughtReps, which becomes this zone's end
		// index and the next zone's starting point.
		curDrawable = 
		    layoutReps(brainC, it, HorMargin, childZoneRect, 
		      brainC.getInt(2),
		      curDrawable, 
		      linkWidth, (1|HorMargin),
		      defaultFontHeight, 
		      true, false, 0 /*yAlignMax*/,
		      childStartIndex, 
		      childNumRelates,
		      childNumColumns, childMaxRows);
		childEndIndex = curDrawable;
	    }

	    // jumps
	    it = active.getJumps();
	    if( it == null ) {
		jumpNumRelates = 0;
		jumpNumColumns = 0;
		jumpMaxRows = 0;
		jumpStartIndex = 0;
		jumpEndIndex = curDrawable;
	    } else {
		jumpNumRelates = 
		    countRelates(it, 3|HorMargin,
						    HorMargin);
		jumpNumColumns = 
		    computeColumns(brainC, jumpZoneRect, 
		      getZoneMaxColumns(1, brainC), 
		      linkWidth, jumpNumRelates);
		jumpMaxRows = computeRows(jumpZoneRect, 
                                                           linkWidth, 
                                                           jumpNumRelates, jumpNumColumns);

		prevActiveIndex = -1;
		if( it.size() > 0 && (prevActiveID != null) ) {
		    prevActiveIndex = it.indexOf( prevActiveID );
		} // end of if () 

                		jumpStartIndex = zoneConfigMap.getStartIndex(active.getId(), 1);
				
                if( prevActiveIndex != -1 ) {
		    // only change the start index when the previous
		    // active thought isn't already displayed
		    if( (prevActiveIndex < jumpStartIndex) ||
			(prevActiveIndex >= jumpStartIndex + jumpNumColumns * jumpMaxRows) ) {
			jumpStartIndex = prevActiveIndex;
			zoneConfigMap.setStartIndex(active.getId(), 
						   1,
						   jumpStartIndex);
		    }
		    prevActiveID = null;
		} // end of if () 
		jumpMaxIndex = computeZoneMaxIndex(1,
                                                            jumpNumRelates,
							   jumpNumColumns,
							   jumpMaxRows);
		if( jumpStartIndex > jumpMaxIndex ) {
		    jumpStartIndex = jumpMaxIndex;
		} // end if
		if( jumpStartIndex < 0 ) {                    
		    jumpStartIndex = 0;                                
		    zoneConfigMap.setStartIndex(active.getId(), 1,
						    jumpStartIndex);
		}  

		curDrawable = layoutReps(brainC, it, HorMargin, jumpZoneRect, 
				       1,
                                                  curDrawable, linkWidth, (3|HorMargin),
						  defaultFontHeight, 
						  false, true,
                                                  cenY,
                                                  jumpStartIndex, jumpNumRelates, jumpNumColumns, jumpMaxRows);
		jumpEndIndex = curDrawable;
	    } 
	    
	    // parents
	    it = active.getParents();
	    if( it == null ) {
		parentNumRelates = 0;
		parentNumColumns = 0;
		parentMaxRows = 0;
		parentStartIndex = 0;
	    } else {
		parentNumRelates = 
                                    countRelates(it , 2|HorMargin,
						    HorMargin);
		parentNumColumns = 
		    computeColumns(brainC, parentZoneRect, 
		      getZoneMaxColumns(2, brainC), 
		      linkWidth, parentNumRelates);
		parentMaxRows = computeRows(parentZoneRect, 
                                                           linkWidth, 
                                                           parentNumRelates, parentNumColumns);

		prevActiveIndex = -1;
		if( it.size() > 0 && (prevActiveID != null) ) {
		    prevActiveIndex = it.indexOf( prevActiveID );
		} // end of if () 

		parentStartIndex = 
		    zoneConfigMap.getStartIndex(active.getId(), 2);

		// only change the start index when the previous
		// active thought isn't already displayed
		if( prevActiveIndex != -1 ) {
		    if( (prevActiveIndex < parentStartIndex) ||
			(prevActiveIndex >= parentStartIndex + parentNumColumns * parentMaxRows) ) {
			parentStartIndex = prevActiveIndex;
			zoneConfigMap.setStartIndex(active.getId(), 
						   2,
						   parentStartIndex);
		    }
		    prevActiveID = null;
		} // end of if () 

		parentMaxIndex = 
		    computeZoneMaxIndex(2,
				parentNumRelates,
				parentNumColumns,
				parentMaxRows);
		if( parentStartIndex > parentMaxIndex ) {
		    parentStartIndex = parentMaxIndex;
		} // end if
		if( parentStartIndex < 0 ) {
		    parentStartIndex = 0;
		    zoneConfigMap.setStartIndex(active.getId(),
						    2,
						    parentStartIndex);
		}

		curDrawable = 
		    layoutReps(brainC, it, HorMargin,
		      parentZoneRect, 2, curDrawable,
		      linkWidth, (2|HorMargin),
		      defaultFontHeight, 
		      false, false, 0/*yAlignMax*/,
		      parentStartIndex,
		      parentNumRelates,
		      parentNumColumns, parentMaxRows);
		
		parentEndIndex = curDrawable;
	    }

	    // the parent reps are the visible thoughts
	    for (i = jumpEndIndex; i < parentEndIndex; i++)  {
		// Parents are placed right after jumps, so this range covers the parent reps. When the
		// jump list is null, jumpEndIndex is where the jumps would have ended.
		visibleThoughts.addElement(thoughtReps.repAt(i).getThought());
	    }
	    // siblings are not shown by this layout
	    siblingNumRelates = 0;
	    siblingNumColumns = 0;
	    siblingMaxRows = 0;
	    siblingStartIndex = 0;
	    getShapeType();
	    thoughtReps.setCount(curDrawable);

	    // store the start index of each zone
	    zoneConfigMap.reset(active.getId());
	    // Zone start indices are saved after the layout, so the map is rebuilt from getZoneStartId
	    // for zones 0 to 3 and the next layout of the same active thought starts from them.
	    zoneConfigMap.setStartIndex(active.getId(), 0, 
				    getZoneStartIndex(0, scrollDataList));
	    zoneConfigMap.setStartIndex(active.getId(), 1, 
				    getZoneStartIndex(1, scrollDataList));
	    zoneConfigMap.setStartIndex(active.getId(), 2,
				    getZoneStartIndex(2, scrollDataList));
	    zoneConfigMap.setStartIndex(active.getId(), 3,
				    getZoneStartIndex(3, scrollDataList));
	
	    // When a link rep manager is attached, the short 209, this layout and the scroll data list
	    // are written to dataWriter, which is then handed to the manager.
	    if (linkRepManager != null) {
		dataWriter.writeShort((short)209);
		dataWriter.writeObject((Object)this);
		dataWriter.writeList(scrollDataList);
		linkRepManager.handle(dataWriter);
	    }
      } // end sync
	} catch (InstantiationException ie1) {
	} catch (IllegalAccessException iae1) {
	} catch (ClassNotFoundException cnfe1) {}

    } // end of layoutThoughts()

    /* every zone of this layout counts as a side zone. */
    public boolean isSideZone(int zoneId) {
	// Returns true for every zone id.
	return true;
    } // end of isSideZone()

    /** the number of columns fitted (horizontally) in a zone. */
    public int getZoneMaxColumns(int zoneId, BrainContext brainC) {
        // Returns 1 for every zone. layoutThoughts passes this value to computeColumns for the
        // child, jump and parent zones.
        return 1;
    } // end of getZoneMaxColumns()
}
