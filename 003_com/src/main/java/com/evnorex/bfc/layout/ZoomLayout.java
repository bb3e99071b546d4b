package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Runs the base layout, then for methods other than 16 lays out each non-active rep's relations
 * around that rep using method 16. Finally it tags every rep with a level.
 */
public class ZoomLayout extends PlexConfiguration
{
	//--Fields...
	private double widthFactor;
	private double heightFactor;
	private double rowFactor;
	private double zoomFactor;
	private boolean animated;
	
	//--Zone Rectangles saved from the base layout...
	Rectangle wideZone;
	Rectangle mediumZone;
	Rectangle narrowZone;
	Rectangle narrowestZone;
	
	//--Corresponding width values...
	int wideZoneWidth;
	int mediumZoneWidth;
	int narrowZoneWidth;
	int narrowestZoneWidth;
	
	//--METHODS
	private void initDefaults ()
	{	
		zoomFactor = 0.6;
		widthFactor = 1.0;
		heightFactor = 1.0;
		rowFactor = 6;
		animated = true;
	}
	
	public ZoomLayout ()
	{
		initDefaults ();
	}
	
	public boolean acceptsMethod (int method)
	{
		//--Every method but 16 is accepted
		if (method != 16)
		{
			return true;
		}
		
		return false;
	}
	
	//--Lays out with the base class, then lays out around each other ThoughtRep
	//  for non-16 methods...
	protected void layoutThoughts (BrainContext context,		//must do this
								   Thought activeTht,			//must do this
								   int activeX, int activeY,		//must do this
								   int x, int y,					//must do this
								   int width, int height,			//must do this
								   int rowHeight, int fontHeight,	//must do this
								   int startDrawable, 					//must do this
								   int method,							//must do this
								   ZoneConfigMap zcm,					//must do this
								   int prevDirectional,					//must do this
								   boolean mandate,						//must do this
								   int directionalRelCount)				//must do this
	{		
		// maxScale 2 gives a spacing factor of 1.0.
		if( method != 16 )
		{
		    //--Adjust the vertical spacing factor according to the zoom level...
		    verticalSpacingFactor = 2.0/context.maxScale;
		}
		else
		{
		    verticalSpacingFactor = 2.0;
		}
		
		//--Regular PlexConfiguration layout call...
		super.layoutThoughts (context, activeTht, activeX, activeY, x, y, 
							  width, height, rowHeight, fontHeight,
							  startDrawable, method, zcm, prevDirectional, 
							  mandate, directionalRelCount);
							  
		// The nested layouts pass method 16, so only the outer call expands neighbours and no
		// further nesting occurs.
		if( method != 16 )
		{
		    //--Save copies of the zone Rectangles & counts, as the nested
		    //  layouts below change them...
			wideZone = new Rectangle (childRect);
			mediumZone = new Rectangle (parentRect);
			narrowZone = new Rectangle (jumpRect);
			narrowestZone = new Rectangle (siblingRect);
			
			int csi = childStartIndex;
			int ncr = childNumRelates;
			int ncc = childNumColumns;
			int mcr = childMaxRows;
			int psi = parentStartIndex;
			int npr = parentNumRelates;
			int npc = parentNumColumns;
			int mpr = parentMaxRows;
			int jsi = jumpStartIndex;
			int njr = jumpNumRelates;
			int njc = jumpNumColumns;
			int mjr = jumpMaxRows;
			int ssi = siblingStartIndex;
			int nsr = siblingNumRelates;
			int nsc = siblingNumColumns;
			int msr = siblingMaxRows;
			
			//--Set the zone widths by dividing the widths of the zones by their
			//  corresponding column counts, rounded.
			wideZoneWidth = (int)(((double)wideZone.width / (double)ncc) + 0.5);
			mediumZoneWidth = (int)(((double)mediumZone.width / (double)npc) + 0.5);
			narrowZoneWidth = (int)(((double)narrowZone.width / (double)njc) + 0.5);
			narrowestZoneWidth = (int)(((double)narrowestZone.width / (double)nsc) + 0.5);
			
			// This copy holds only the base layout's reps. It later separates level 1 from the
			// reps added by the nested layouts.
			ArrayList v = thoughtReps.getBaseTextWidth ();
			
			//--Lay out around every ThoughtRep currently on the Map...
			int vSize = v.size ();
			
			for (int i = 0; i < vSize; i++)
			{
				ThoughtRep r = (ThoughtRep)v.get (i);
				
				//--Don't apply this to the active Thought
				if (!r.getRepresentation ().equals (activeTht.getId ()))
				{
					// Each nested layout starts at the current rep count, so reps already placed
					// are kept.
					canDropOn (context, r.getRepresentation (), zcm, prevDirectional);
				}
			}
			
			//--Restore the Rectangles previously saved...
		    childRect = wideZone;
		    parentRect = mediumZone;
		    jumpRect = narrowZone;
		    siblingRect = narrowestZone;
		    
		    //--Restore column counts...
		    childStartIndex = csi;
		    childNumRelates = ncr;
		    childNumColumns = ncc;
		    childMaxRows = mcr;
		    parentStartIndex = psi;
		    parentNumRelates = npr;
		    parentNumColumns = npc;
		    parentMaxRows = mpr;
		    jumpStartIndex = jsi;
		    jumpNumRelates = njr;
		    jumpNumColumns = njc;
		    jumpMaxRows = mjr;
		    siblingStartIndex = ssi;
		    siblingNumRelates = nsr;
		    siblingNumColumns = nsc;
		    siblingMaxRows = msr;

		    //--Reassign Rectanges to our zone Rectangles...
		    childRect = wideZone;
		    parentRect = mediumZone;
		    jumpRect = narrowZone;
		    siblingRect = narrowestZone;
		    
		    getShapeType ();
		    
		    // The count is read again because the nested layouts have added reps.
		    int repsSize = thoughtReps.getProperties ();
		    
		    //--0 for the active Thought, 1 for the first level, 2 for the rest...
		    for (int repNum = 0; repNum < repsSize; repNum++)
		    {
		        ThoughtRep r = thoughtReps.getRepAtUnchecked (repNum);
		        
		        if (r.getRepresentation ().equals (activeTht.getId ()))
		        {
		            r.setGenerations (0);
		        }
		        else if (v.contains (r))
		        {
		            r.setGenerations (1);
		        }
		        else
		        {
			        r.setGenerations (2);
		        }
		    }
		}
	}
	
	//--Lays out the relations of the given Thought around its ThoughtRep, sized
	//  by the zone it lies in;  returns whether any ThoughtReps got added...
	public boolean canDropOn (BrainContext context, ThoughtId thoughtNum,
							  ZoneConfigMap zcm, int prevDirectional)
	{
		// Without a rep for this ID, nothing is laid out and false is returned.
		ThoughtRep zt = findThoughtRep (thoughtNum);
		
		if (zt == null)
		{
			return false;
		}
		
		zt.selected = true;
		
		pendingId = thoughtNum;
		
		int cenX = (int)zt.centerX;
		int cenY = (int)zt.centerY;
		
		context.getAreaBounds (1);
		
		int fontHeight = (int)((context.getFontHeight () * context.fadeFactor) + 0.5);
		int rowHeight = (int)(((((float)fontHeight / (float)context.maxScale) * (float)context.lineSpacing) + 0.5f));
		// fontHeight 12, maxScale 2 and lineSpacing 1.5 give 9, plus 10 makes 19.
		rowHeight += 10;
		
		int width;


		//--Use the width of the zone the ThoughtRep's center lies in...
		if (wideZone.contains (cenX, cenY))
		{
			width = wideZoneWidth;
		}
		else if (mediumZone.contains (cenX, cenY))
		{
			width = mediumZoneWidth;
		}
		else if (narrowestZone.contains (cenX, cenY))
		{
			width = narrowestZoneWidth;
		}
		else
		{
			width = narrowZoneWidth;
		}
		
		//--Set a default 2nd so we know how tall we're going to get...
		int height = (int)(((double)rowHeight * rowFactor) + 0.5);
		
		//--Check against # of ThoughtReps currently on BC...
		int startSize = thoughtReps.getProperties ();
		
		layoutThoughts (context,						// context, must do
						zt.getThought (),				// active Thought, must do
						cenX, cenY,						// zoom x,y location
						cenX - (width / 2),				// x, must do
						cenY - (int)((height * context.shrinkFactor) + 0.5),	// y, must do
						width, height,					// Layout Size, must do
						rowHeight,
						fontHeight,
						thoughtReps.getProperties (),	// starting # of ThoughtReps already, must do
						16,
						zcm,							// ZoneConfigMap, must do
						prevDirectional,		// previous directional type, must do
						false,							// mandate, must do
						1);
		
		//--Check against # of ThoughtReps after layout...
		int endSize = thoughtReps.getProperties ();
		
		// Returns true only if the nested layout added reps.
		if (endSize == startSize)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	//--Must have this call below...
	public synchronized void layoutAround (BrainContext context, Thought active,		// active thought, need it!  Can be null...
										   ZoneConfigMap zcm, int relType,		// need the zone configuration map, and the previous reltype...
										   boolean mandate)
	{
		// Factors are reset on every call.
		initDefaults ();	//Set up ZoomLayout defaults...
		
		pendingId = null;
		
		//--Failblock...
		if (active == null)
		{
			return;
		}
		
		activeId = active.getId ();
		
		Rectangle r = context.getAreaBounds (1);
		Point p = context.getAreaCenter (1);
		int fontHeight = context.getFontHeight ();
		int rowHeight = fontHeight + (fontHeight / 2);
		
		// fontHeight 12 gives 18, and maxScale 2 makes that 36.
		rowHeight = (int)((rowHeight * context.maxScale) + 0.5);
		
		int method = 1;
		
		// Both 0 and 1 differ from 16, so the top-level call always expands neighbours.
		if (mandate) method = 0;
		
		// With factors of 1.0, the layout fills the area and the offsets below are zero.
		int width = (int)(r.width * widthFactor);
		int height = (int)(r.height * heightFactor);
		
		
		layoutThoughts (context, active, p.x, p.y,							// center x, y
						r.x + ((r.width - width) / 2),						// top-left x
						r.y + ((r.height - height) / 2), width, height,		// top-left y, width, height,
						rowHeight, fontHeight, 0, method, zcm, relType, mandate, 1);
	}
	
	public boolean getBottom ()
	{
		return true;
	}
	
	public double getThought ()
	{
		return zoomFactor;
	}
	
	public boolean isVisibleBoundary ()
	{
		return animated;
	}
}
