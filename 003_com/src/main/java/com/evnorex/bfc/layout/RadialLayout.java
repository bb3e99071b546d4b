package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.awt.Point;
import java.util.Random;
import java.util.Vector;

/**
 * Lays out one generation around the active Thought: children on an arc below it, parents on an
 * arc above it, and jumps in a column at the left edge.
 */
public class RadialLayout extends PlexConfiguration
{
	//--Fields
	
	private Random random = new Random ();
	
	//--These two variables hold the relations organized into generations
	//  for this particular Thought.  Children are in one Vector of Thought IDs,
	//  & parents are in another, both indexed by generation.
	private Vector/*ThoughtID*/[] childGens = null;	
	private Vector/*ThoughtID*/[] parentGens = null;
	
	//--This variable holds the jumps, also indexed by generation.
	private Vector/*ThoughtID*/[] jumpGens = null;
	
	//--This method collects relatives as needed, given a particular relation type
	//  (1 = children, 2 = parents, 3 = jumps).
	private Vector collectGenerations (Thought src, int numGenerations, 
									   int curGeneration, Vector excluded, 		//generation starts at zero !!!
									   int relType) 
	{
		//--null, if you're being silly...
		if (numGenerations < 1)
		{
			// Returns null with no generation arrays allocated.
			return null;
		}
		
		//--This is your source ThoughtID, from which relatives are collected...
		ThoughtId srcID = src.getId ();
		
		//--This is your Vector of inclusive relations.  It will hold relations
		//  for a single generation, as well as all collected generations.
		Vector allGens = new Vector ();
		
		//--This is your Vector of generational relations.  It only holds relations
		//  for a single generation.
		Vector relates = null;
		
		//--Collect relatives for the source ThoughtID...
		switch (relType)
		{
			case 1:
			{
				relates = src.getChildIds ();
				break;
			}
			
			case 2:
			{
				relates = src.getParentIds ();
				break;
			}
			
			case 3:
			{
				relates = src.getJumpIds ();
				break;
			}
		}
		
		//--Exclude passed in relations...
		if (excluded != null)
		{
			// Relations already collected or passed in are dropped before this generation records
			// them.
			relates.removeAll (excluded);
		}
		
		//--Now add these relations to a Vector of ALL relations...
		allGens.addAll (relates);
		
		//--If we're looking at the first generation, we can establish
		//  the Vectors we use for storing the generations...
		if (curGeneration == 0)
		{
			// A call with curGeneration 0 replaces the arrays for its relation type, discarding
			// what an earlier layout collected. The childGens, parentGens and jumpGens fields are
			// valid only after such a call.
			Vector[] /*ThoughtID*/	use = (Vector[])null;
			
			switch (relType)
			{
				case 1:
				{
					use = childGens = new Vector[numGenerations];
					break;
				}
				
				case 2:
				{
					use = parentGens = new Vector[numGenerations];
					break;
				}
				
				case 3:
				{
					use = jumpGens = new Vector[numGenerations];
					break;
				}
			}
			
			for (int gen = 0; gen < numGenerations; gen++)
			{
				use[gen] = new Vector ();
			}
		}
		
		//--Now, add to the Vector for this particular generation...
		switch (relType)
		{
			case 1:
			{
				// curGeneration must be below the numGenerations given to the generation-0 call.
				// The recursive calls pass n, which stays below it.
				childGens[curGeneration].addAll (relates);
				break;
			}
			
			case 2:
			{
				parentGens[curGeneration].addAll (relates);
				break;
			}
			
			case 3:
			{
				jumpGens[curGeneration].addAll (relates);
				break;
			}
		}
		
		//--Single generation...
		if (numGenerations == 1)
		{
			return (Vector)allGens.clone ();
		}
		
		//--Now, we're either recursing or we're returning here...
		
		Vector nextGen = new Vector ();		//Used to collect relatives in the next gen
		Vector lastGen = (Vector)allGens.clone ();
		
		int n = 1;
		
		while (n < numGenerations)
		{
			int numRelates = lastGen.size ();
			
			for (int thtNum = 0; thtNum < numRelates; thtNum++)
			{
				ThoughtId thtID = (ThoughtId)lastGen.elementAt (thtNum);
				
				src = brain.getThought (thtID);
				
				// allGens grows as each Thought is processed. A Thought reached through an earlier
				// generation, or through an earlier sibling, is therefore never collected twice.
				Vector currentRelates = collectGenerations (src,
															1,
															n,
															allGens,		//don't collect anything that's already been collected...
															relType);		//same relation type
				nextGen.addAll (currentRelates);
				allGens.addAll (currentRelates);
			}
			
			n++;
			
			lastGen = nextGen;
			nextGen = new Vector ();
		}
		
		// This removes the source if the relations cycle back to it, so it never counts as its own
		// relative.
		allGens.remove (srcID);
		
		return (Vector)allGens.clone ();
	}

	//--METHODS=====================
	
	//--Lays out the children, parents & jumps around the active Thought.
	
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
		try {
		//--Copy this to a different name...
		int curDrawable = startDrawable;
		
		int thoughtWidth = width / 6;
		int genDist = fontHeight * 3;		//Whatever, you can increase this if you like...
		
		setCameraBounds (activeX, activeY, x, y, width, height, rowHeight,
						 context, false, false);
		layoutZoneRects (activeX, activeY, x, y, width, height, rowHeight, context);
		synchronized (thoughtReps) {
			//--Remove all the ThoughtReps past the starting index...
			thoughtReps.truncate (startDrawable);
			visibleThoughts.setSize (0);
		
			int prevActiveIndex = -1;
			ThoughtId prevActiveID = null;
			
			if ((prevDirectional != 6) && (prevDirectional != 0))
			{
				prevActiveID = brain.getPreviousActiveId ();
			}
			
			//--Don't do anything else if not an appropriate zoom...
			if ((width == 0) || (height == 0))
			{
				return;
			}
			
			//--Fail if null Thought
			if (activeTht == null)
			{
				return;
			}
			
			//--
			if (!hasRepFor (activeTht.getId ()))
			{
				//--Get the draw method of the active Thought
				int type = 6;
				
				type |= method;
				
				//--Build the active Thought ThoughtRep here...
				ThoughtRep activeRep = new ThoughtRep ();
				
				// fontHeight 12 gives 12 * 1.15 + 0.5 = 14.3, which becomes 14. The width is twice
				// thoughtWidth, which is width / 3.
				int activeHeight = (int)((double)fontHeight * 1.15 + 0.5);
				int activeWidth = thoughtWidth * 2;
				
				activeRep.init (context, activeTht, 
								activeRect.x + (activeRect.width / 2),
								activeRect.y + (activeRect.height / 2),
								type,
								activeHeight, activeWidth, 0,
								this, createThoughtRep (activeTht, context));
				
				//--Copy the ThoughtRep...
				copyFrom (activeRep);
				
				//--This increases the number of ThoughtReps to process...
				curDrawable++;
				
				//--Use the active Thought as home Thought if there is none...
				if (context.getHomeThought () == null)
				{
					// The active Thought becomes home only when no home Thought is set yet.
					context.setHomeThought (activeRep.getThought ());
				}
			}
			
			
			//--Get all our directional & jump Sets...
			Vector children = activeTht.getChildIds ();
			Vector parents = activeTht.getParentIds ();
			Vector jumps = activeTht.getJumpIds ();
			
			Vector parentThoughts = new Vector ();
			for(int p=0; p<parents.size(); p++)
			    parentThoughts.add( brain.getThought( (ThoughtId)parents.elementAt(p) ) );
			    
			//--These are going to be the working variables we use to draw the
			//  stuff we need in the Map...
			int thtNum = 0;	
			ThoughtId thtID = null;
			ThoughtRep rep = null;
			Thought tht = null;
			
			
			//===================================================================================================
			
			//--Children...
			
			int numGens = 1;			//Let's keep with one generation for now...
			
			// With one generation, the n > 0 branches below never run.
			numGens = 1;	//Discard the generational count...
			
			//--Always do this first, i.e., this collects things into childGens[]
			collectGenerations (activeTht, numGens, 0, null, 1);
			
			//--Children are placed on an arc below the active Thought...
			
			int thtHeight = fontHeight;
			
			for (int n = 0; n < numGens; n++)
			{
				
				if (n > 0)	//Subsequent generations...
				{
					//--Don't offer up parents or jumps as children...
					childGens[n].removeAll (parents);
					childGens[n].removeAll (jumps);
				}
				if( childGens[n].size() > 0)
				{
					int numColumns = childGens[n].size();
					double rotateDist = 0;
					double curAngle = 180.0;
					
					// Angles step from 180 down to 0. For 3 children the step is -90, giving 180,
					// 90 and 0.
					if (numColumns > 1)
					    rotateDist = -( 180.0/(double) (numColumns-1));
					else
					{
					    // A single child sits straight below the active Thought.
					    rotateDist = 0.0;	//None!
					    curAngle = 90.0;	//Straight from the active Thought
					}
					
					// fontHeight 12 gives genDist 36 and a radius of 162.
					double distance = genDist * 4.5;
					
					for (int column = 0; column < childGens[n].size(); column++)
					{
						thtID = (ThoughtId)childGens[n].elementAt (column);	//use to get Thought for drawing...
						
						//--Only build a ThoughtRep for Thoughts that don't have one yet...
						if (!hasRepFor (thtID))
						{
							//--We need the entire Thought to draw the ThoughtRep...
							tht = brain.getThought (thtID);
							
							int thtType = 1;
							
							thtType |= method;
							
							//--Build a new ThoughtRep
							rep = new ThoughtRep ();
							
							Point p = polarPoint( activeX, activeY, distance, curAngle );
							// The angle advances only when a rep is built. Thoughts that already
							// have one do not use up an arc slot.
							curAngle += rotateDist;
							
							int thtX = p.x;
							int thtY = p.y;
							int thtWidth = thoughtWidth;
							
							//-- display our Thought ThoughtRep
							rep.init (context, tht, 
									  thtX, thtY,
									  thtType,
									  thtHeight, thtWidth, 0,
									  this, createThoughtRep (activeTht, context));
							//--Copy this ThoughtRep to a new ThoughtRep ArrayList...
							copyFrom (rep);
							
							
							//--Don't forget to increment this...!!!
							curDrawable++;
							
						
						}
					}
				}
			}
			
			//--Parents...
			
			numGens = 1;
			
			//--Always do this first, i.e., this collects things into parentGens[]
			collectGenerations (activeTht, numGens, 0, null, 2);
			
			
			thtHeight = fontHeight;
			
			//--Parents are placed on an arc above the active Thought...
			for (int n = (numGens -1); n > -1; n--)
			{
				if (n > 0)	//Subsequent generations...
				{
					//--Don't offer up children or jumps as parents...
					parentGens[n].removeAll (children);
					parentGens[n].removeAll (jumps);
				}
				
				if( parentGens[n].size() > 0)
				{
					int numColumns = parentGens[n].size();
					double rotateDist = 0;
					double curAngle = 315.0;
					
					// Angles step from 315 down to 225. For 3 parents the step is -45, giving 315,
					// 270 and 225.
					if (numColumns > 1)
					    rotateDist = -( 90.0/(double) (numColumns-1));
					else
					{
					    rotateDist = 0.0;	//None!
				   		   curAngle = 270.0;	//Directly from the active Thought
					}
					
					double distance = genDist * 4.5;
					
					for (int column = 0; column < parentGens[n].size(); column++)
					{
						thtID = (ThoughtId)parentGens[n].elementAt (column);	//use to get Thought for drawing...
						
						//--Only build a ThoughtRep for Thoughts that don't have one yet...
						if (!hasRepFor (thtID))
						{
							//--We need the entire Thought to draw the ThoughtRep...
							tht = brain.getThought (thtID);
							
							int thtType = 2;
							
							thtType |= method;
							
							//--Build a new ThoughtRep
							rep = new ThoughtRep ();
							
							Point p = polarPoint( activeX, activeY, distance, curAngle );
							curAngle += rotateDist;
							
							int thtX = p.x;
							int thtY = p.y;
							int thtWidth = thoughtWidth;
							
							//-- display our Thought ThoughtRep
							rep.init (context, tht, 
									  thtX, thtY,
									  thtType,
									  thtHeight, thtWidth, 0,
									  this, createThoughtRep (activeTht, context));
							//--Copy this ThoughtRep to a new ThoughtRep ArrayList...
							copyFrom (rep);
							
							
							//--Don't forget to increment this...!!!
							curDrawable++;
							
						}
					}
				}
			}
			
			//--Jumpers...
			
			collectGenerations (activeTht, 1, 0, null, 3);
			
			thtHeight = fontHeight;
			
			// The body runs exactly once, with n = 0.
			for (int n = 0; n > -1; n--)		//Just one generation here
			{
				int thtX = x + (thoughtWidth / 2);
				int thtWidth = thoughtWidth;
				
				if (jumpGens[n].size() > 0)
				{
					// With activeY 300, y 0 and 2 jumps, jumpDist is 100. Column 0 sits at 300 and
					// column 1 at 200.
					int jumpDist = ((activeY - y)/(jumpGens[n].size()+1));
					
					thtWidth = width / jumpGens[n].size();
					
					for (int column = (jumpGens[n].size() - 1); column >= 0; column--)
					{
						thtID = (ThoughtId)jumpGens[n].elementAt (column);	//use to get Thought for drawing...
						
						//--Only build a ThoughtRep for Thoughts that don't have one yet...
						if (!hasRepFor (thtID))
						{
							//--We need the entire Thought to draw the ThoughtRep...
							tht = brain.getThought (thtID);
							
							int thtType = 3;
							
							thtType |= method;
							
							//--Build a new ThoughtRep
							rep = new ThoughtRep ();
							
							// Higher columns sit further above the active Thought, and column 0
							// shares its y.
							int thtY = activeY - (jumpDist * column);
							
							//-- display our Thought ThoughtRep
							rep.init (context, tht, 
									  thtX, thtY,
									  thtType,
									  thtHeight, thtWidth, 0,
									  this, createThoughtRep (activeTht, context));
							//--Copy this ThoughtRep to a new ThoughtRep ArrayList...
							copyFrom (rep);
							
							
							//--Don't forget to increment this...!!!
							curDrawable++;
							
						
						}
					}
				}
			}
			
			
			//===================================================================================================
			
			
			thoughtReps.truncate (curDrawable);
			
			// The list is cleared before it is handed to the link rep manager, so it carries no
			// entries from earlier layouts.
			scrollDataList.clear ();
			
			zcm.setActiveId (activeTht.getId ());	//Set the active Thought...
			
			//--Pass the layout on to the link rep manager, if there is one...
			if (linkRepManager != null)
			{
				dataWriter.setType ((short)0xd1);
				dataWriter.setSource ((Object)this);
				dataWriter.setData (scrollDataList);
				linkRepManager.handle (dataWriter);
			}
		} // synchronized
		} catch (InstantiationException e1) { } 
		catch (IllegalAccessException e1) { } 
		catch (ClassNotFoundException e1) { }
	}
	
	//--Sets up the active Thought's bounds around its center; the directional
	//  zones aren't used by this layout...
	protected void setCameraBounds (int activeX, int activeY, int x, int y,
								   int width, int height, int rowHeight,
								   BrainContext context, boolean fixedWidth, boolean fixedHeight)
	{
		double vDist = 1.65;		//whatever you like...
		
		// rowHeight 20 gives 33, so the active rect is 66 by 66 and centred on activeX, activeY.
		int camFactor = (int)(rowHeight * vDist);	
		
		//--Don't really need these areas in this class...
		parentRect.setBounds (0, 0, 0, 0);
		// Zero-sized rectangles contain no point, so containment tests against these zones always
		// fail.
		childRect.setBounds (0, 0, 0, 0);
		siblingRect.setBounds (0, 0, 0, 0);
		jumpRect.setBounds (0, 0, 0, 0);
		
		//--Set up bounds for the active Thought ThoughtRep.
		int camX = activeX - camFactor;
		int camY = activeY - camFactor;
		int camWidth = camFactor * 2;
		int camHeight = camFactor * 2;
		
		activeRect.setBounds (camX, camY, camWidth, camHeight);
		
		//--Take the gate areas from the context...
		mainGateRect.setBounds (context.getAreaBounds (2).x,
								 context.getAreaBounds (2).y,
								 context.getAreaBounds (2).width,
								 context.getAreaBounds (2).height);
		auxGateRect.setBounds (context.getAreaBounds (3).x,
							   context.getAreaBounds (3).y,
							   context.getAreaBounds (3).width,
							   context.getAreaBounds (3).height);
	}
	
	/**
	 * Computes the resultant x, y coordinates from a known origin, a distance, & 
	 * an angle expressed in degrees.
	 *  
	 * @param x0 The source x coordinate.
	 * @param y0 The source y coordinate.
	 * @param radius The distance from the source x, y coordinates.
	 * @param angle The angle in degrees, 0 being directly East.
	 * 
	 * @return  A point containing the x-y result of the computation.
	 */
	private Point polarPoint (int x0, int y0, double radius, double angle)
	{
		//--Pretty basic...
		double temp = Math.cos (Math.toRadians (angle));
		// Adding 0.5 before the cast rounds positive offsets to the nearest integer. The cast
		// truncates negative ones toward zero, so -2.7 becomes -2.
		int x = (int)((temp * radius) + 0.5);
		
		temp = Math.sin (Math.toRadians (angle));
		// y grows downward, so 90 degrees lands below the origin and 270 above it.
		int y = (int)((temp * radius) + 0.5);
		
		return new Point (x0 + x, y0 + y);
	}
}
