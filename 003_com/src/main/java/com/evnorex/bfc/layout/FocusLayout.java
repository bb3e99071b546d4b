package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.util.Random;
import java.util.Vector;

/**
 * A layout for a focus plex
 */

public class FocusLayout extends PlexConfiguration {

	/**
	 * random generator
	 */	
	private Random random = new Random();

	/**
	 * generational vector of children
	 */	
	private Vector[] childGens = null;

	/**
	 * generational vector of parents
	 */	
	private Vector[] parentGens = null;

	/**
	 * generational vector of jumps
	 */	
	private Vector[] jumpGens = null;

	/**
	 * Get the connected items for the given direction as
	 * generational vectors (1 children, 2 parents, 3 jumps).
	 *
	 * @param exclude a Vector of ThoughtIds that have already been used and
	 * should not be considered
	 */
	private Vector collectGenerations(Thought src, int numGens, int currentGen, Vector exclude, int direction) {

		// Counts below 1 return null instead of an empty Vector, so callers must ask for at least
		// one generation.
		if (numGens < 1) return(null);

		//  save the src thought Id because all the children of one level
		//  also point to their parents at that level
		//  we must exclude them
		ThoughtId srcID=src.getId();

		//  create first generation
		Vector allGens = new Vector();
		// Only directions 1 (children), 2 (parents) and 3 (jumps) are handled.
		Vector relates = null;
		switch (direction) {
			case 1: { relates = src.getChildren(); break;}
			case 2: { relates = src.getParents(); break;}
			case 3: { relates = src.getJumps(); break;}
		}

		//  remove already collected thoughts
		if (exclude != null) relates.removeAll(exclude);
		// allGens holds every id found so far in this call and is the exclude list for deeper
		// generations, so no thought is collected twice.
		allGens.addAll(relates);

		//  create generational arrays for this direction
		//  if this is first time in here
		
		if (currentGen == 0) {
			// The generation arrays are rebuilt only when currentGen is 0, so the top-level call
			// must pass 0 before the recursive calls add into generations 1 and up.
			Vector[] use=(Vector[])null;
			switch (direction) {
			    case 1: { use = childGens = new Vector[numGens];  break;}
			    case 2: { use = parentGens = new Vector[numGens]; break;}
			    case 3: { use = jumpGens = new Vector[numGens];   break;}
			}
			for (int gen=0; gen < numGens; gen++)
	       			use[gen]=new Vector();
		}

		//  add these relatives to generation
		switch (direction) {
			// Recursive calls ask for one generation at depth n, so their relatives land in
			// generation n.
			case 1: { childGens[currentGen].addAll(relates); break;}
			case 2: { parentGens[currentGen].addAll(relates); break;}
			case 3: { jumpGens[currentGen].addAll(relates); break;}
		}

		//  base case:  just get ONE generation of relatives, and return
		if (numGens == 1 ) {
			return((Vector)allGens.clone());
		}

		//  recursive case:  take first generation and get their relatives
		Vector nextGen = new Vector();

		//  copy of the thought IDs of the last generation
		Vector lastGen = (Vector)allGens.clone();

		//  we use current gen and have already got generation zero
		for (int n=1; n < numGens; n++) {
			//  loop through all items in last generation
			int numRelates = lastGen.size();
			// Each thought of the previous generation contributes its one-step relatives, minus
			// anything already in allGens, which grows after every thought.
			for (int thtNum=0; thtNum < numRelates; thtNum++) {
				ThoughtId thtID=(ThoughtId)lastGen.elementAt(thtNum);
				src=brain.getThought(thtID);
				Vector currentRelates= collectGenerations(src, 1, n, allGens, direction);
				nextGen.addAll(currentRelates);
				allGens.addAll(currentRelates);
			}
			// The next pass expands only the ids found in this pass.
			lastGen = nextGen;
			nextGen = new Vector();
		}

		//  remove the source thought as we don't want it drawn again
		allGens.remove(srcID);

		return((Vector)allGens.clone());

	}

    /**
     * The active thought goes at the centre of activeRect. Children go in rows below it, parents
     * in rows above, jumps in a column near the left edge and siblings in a column near the right
     * edge.
     */
    protected void layoutThoughts(BrainContext context,
			  Thought active,
			  int cenX,
			  int cenY,
			  int x,
			  int y,
			  int width,
			  int height,
			  int rowHeight,
			  int fontHeight,
			  int startDrawable,
			  int method,
			  ZoneConfigMap zoneConfigMap,
			  int activePrevRelType,
			  boolean activate,
			  int numGenerations) {

		try {
			int curDrawable=startDrawable;
			// For example, a width of 600 gives side columns 100 wide and an active thought 200
			// wide.
			int thoughtWidth=width / 6;
			int genDist=fontHeight * 3;

			// This fills activeRect, which positions the active thought below.
			setCameraBounds(cenX, cenY, x, y, width, height, rowHeight, context, false, false);

			layoutZoneRects(cenX, cenY, x, y, width, height, rowHeight, context);

			synchronized (thoughtReps) {
				thoughtReps.getGatePoint(startDrawable);
				//  clear the visible thoughts
				visibleThoughts.setSize(0);

				//  get the thought activated previously

				int prevActiveIndex = -1;
				ThoughtId prevActiveID=null;
				if (activePrevRelType != 6 && activePrevRelType != 0)
				prevActiveID=(brain.getPreviousActiveId());

				// With zero width or height, or no active thought, nothing is placed and no
				// message is sent.
				if (width != 0 && height != 0 && active != null) {

					//  only draw the active one if this is not already in existence
					//  on map
					if (hasRepFor(active.getId()) == false) {

						int type = 6;
						type|=method;
						ThoughtRep activeRep = new ThoughtRep();
						// Rounded to nearest, so a fontHeight of 20 gives 23.
						int activeHeight=(int)(fontHeight * 1.15 + 0.5);
						int activeWidth=thoughtWidth * 2;
						activeRep.setup(context,
				 			active,
				 			activeRect.x + (activeRect.width / 2),
				 			activeRect.y + (activeRect.height / 2),
				 			type,
				 			activeHeight,
							activeWidth,
							0,
							this,
							createThoughtRep(active, context));

						this.copyFrom(activeRep);
						curDrawable++;

						// The first active thought laid out becomes home when none is set.
						if (context.getHomeThought() == null) { 
							context.setHomeThought(activeRep.getThought());
						}
					}

					//  get distinct sets of child, parent, jump and sibling family relatives

					Vector children=active.getChildren();
					Vector parents=active.getParents();
					Vector jumps=active.getJumps();
			  
					//  collect the parent thoughts to find the siblings

					Vector parentThoughts = new Vector();

					for (int p=0; p < parents.size(); p++) {
						parentThoughts.add(brain.getThought((ThoughtId)parents.elementAt(p)));
					}

					// Siblings that are also parents, children or jumps are dropped so they are
					// drawn in only one place.
					Vector siblings=active.getSiblings(parentThoughts);
					siblings.removeAll(parents);
					siblings.removeAll(children);
					siblings.removeAll(jumps);

					int thtNum=0;
					ThoughtId thtID=null;
					ThoughtRep rep = null;
					Thought tht=null;

					//  get number of child generations
					int numGens=1;
					
					//  compute the number of generation that displays on the focus map
				
					numGens= ((height - (cenY - y) ) - (fontHeight)) / (genDist);

					//  make sure one always
					if (numGens == 0) numGens=1;

					//  compute all child gens
					collectGenerations(active, numGens, 0, null, 1);

					int thtHeight=fontHeight;
					int thtY=cenY;
					int thtX=0;
					int thtWidth=0;
					int columnDist=0;
					int thtType=0;
					int column = 0;

					for (int n=0; n < numGens; n++) {

						//  later generations must not repeat thoughts
						//  shown elsewhere on the map

						if (n > 0) {
							// Direct children in generation 0 are kept even if they are also
							// parents or jumps. Deeper generations drop those ids.
							childGens[n].removeAll(parents);
							childGens[n].removeAll(jumps);
							childGens[n].removeAll(siblings);
						}

						if (childGens[n].size() > 0) {
							// Only non-empty generations step down by genDist (3 * fontHeight, for
							// example 60 for a font height of 20).
							thtY += genDist;

							//  get number of thoughts in this generation
							int numColumns=childGens[n].size();

							//  get width of this column
							thtWidth= width / numColumns;

							//  start one column to the left since the
							//  offset is increased before each use
							thtX= (int)(x + (thtWidth * 0.5)) - thtWidth;

							for (column=0; column < childGens[n].size(); column++){

								thtID=(ThoughtId)childGens[n].elementAt(column);

								//  see if Thought already there
								if (hasRepFor(thtID) == false) {

									tht=brain.getThought(thtID);
									thtType=1;
							
									thtType|=method;
									rep = new ThoughtRep();
									// This advances only for thoughts actually drawn, so skipped
									// ids leave no gap. With a width of 600 and 3 children,
									// centres fall at x+100, x+300 and x+500.
									thtX += thtWidth;
									rep.setup(context,
			 							tht,
			 							thtX,
			 							thtY,
			 							thtType,
			 							thtHeight,
			 							thtWidth,
			 							0,
			 							this,
			                                                        createThoughtRep(tht, context));
								
									this.copyFrom(rep);
									curDrawable++;
								}
							}
						}
					}

					// This is integer division of the space above the centre. For example, cenY -
					// y = 200 with a font height of 20 gives (200 - 20) / 60 = 3.
					numGens= (cenY - y - (fontHeight)) / (genDist);

					//  make sure one always
					if (numGens == 0) numGens=1;

					//  compute all parent gens
					collectGenerations(active, numGens, 0, null, 2);

					thtHeight=fontHeight;

					for (int n=numGens - 1; n > -1; n--) {

						//  later generations must not repeat thoughts
						//  shown elsewhere on the map
						if (n > 0) {
							parentGens[n].removeAll(children);
							parentGens[n].removeAll(jumps);
							parentGens[n].removeAll(siblings);
						}
						if (parentGens[n].size() > 0) {
							// Generation n sits genDist * (n + 1) above the centre, so generation
							// 0 is one step up.
							thtY= cenY - (genDist * (n + 1));
							//  get width of this column
							thtWidth= (width - thoughtWidth * 2) / parentGens[n].size();

							for (column=0; column < parentGens[n].size(); column++) {

								thtID=(ThoughtId)parentGens[n].elementAt(column);

								//  see if Thought already there
								if (hasRepFor(thtID) == false) {

									tht=brain.getThought(thtID);
									thtType=2;

									thtType|=method;
									rep= new ThoughtRep();
									thtX = (int)(((column + 0.5) * thtWidth) + x) + thoughtWidth;
						
									rep.setup(context,
			 							tht,
			 							thtX,
			 							thtY,
			 							thtType,
			 							thtHeight,
			 							thtWidth,
			 							0,
			 							this,
                                                                                createThoughtRep(tht, context));
						
									this.copyFrom(rep);
									curDrawable++;
								}
							}
						}
					}

					numGens=1;

					//  compute the jump generation
					collectGenerations(active, numGens, 0, null, 3);

					thtHeight=fontHeight;
					    
					// Only one jump generation is collected, so this runs once with n = 0.
					for (int n=0; n > -1; n--) {
						thtX=x + (thoughtWidth / 2);
						thtWidth=thoughtWidth;
						
						if (jumpGens[n].size() > 0) {
							// For example, cenY - y = 200 with 3 jumps gives 50, placing them at
							// cenY, cenY-50 and cenY-100.
							columnDist= (cenY - y) / (jumpGens[n].size() + 1);
							//  get width of this column
							thtWidth= width / jumpGens[n].size();  

							for (column=jumpGens[n].size() - 1; column >= 0; column--) {
								thtID = (ThoughtId)jumpGens[n].elementAt(column);
						    
								//  see if Thought already there
								if (hasRepFor(thtID) == false) {
									tht=brain.getThought(thtID);
									
									thtType=3;
									
									thtType|=method;
									rep = new ThoughtRep();
									thtY = cenY - (columnDist * column);
								       
									rep.setup(context,
				  						tht,
				  						thtX,
				  						thtY,
				  						thtType,
				  						thtHeight,
				  						thtWidth,
				  						0,
				  						this,
                                                                                createThoughtRep(tht, context));
									
									this.copyFrom(rep);
									curDrawable++;
								}       
							}
						}
					}
					
					thtHeight=fontHeight;

					thtX=x + width - (thoughtWidth / 2);
					thtWidth=thoughtWidth;

					//  draw siblings
					if (siblings.size() > 0) {
					    
						// Siblings are stacked the same way as jumps, on the right edge.
						int siblingDist= (cenY - y) / (siblings.size() + 1);
						//  get width of this column
						thtWidth= width / siblings.size();

						for (column=siblings.size() - 1; column >= 0; column--) {
							thtID = (ThoughtId)siblings.elementAt(column);
							    
							//  see if Thought already there
							if (hasRepFor(thtID) == false) {
								tht=brain.getThought(thtID);
							
								thtType=4;

								thtType|=method;
								rep = new ThoughtRep();
								thtY = cenY - (siblingDist * column);
							       
								rep.setup(context,
									tht,
									thtX,
									thtY,
									thtType,
									thtHeight,
									thtWidth,
									0,
									this,
                                                                        createThoughtRep(tht, context));
							
								this.copyFrom(rep);
								curDrawable++;
							}
						}
					}

					
					thoughtReps.getGatePoint(curDrawable);

					// Cleared on every layout so the list sent below holds nothing from the
					// previous one.
					scrollDataList.clear();
					zoneConfigMap.setActiveId(active.getId());

					if (linkRepManager != null) {
						dataWriter.setCode((short) 209);
						dataWriter.setSource((Object)this);
						dataWriter.setData(scrollDataList);

						linkRepManager.receive(dataWriter);
					}
				}
			}
		} catch (InstantiationException e) {
			
		} catch (IllegalAccessException e) {
			
		} catch (ClassNotFoundException e) {
			
		}
	}

	/**
	 * The four relation rects are zeroed. activeRect becomes a square centred on (cenX, cenY) with
	 * a half-side of rowHeight * 1.65, so a rowHeight of 20 gives a 66 by 66 square.
	 */
	protected void setCameraBounds(int cenX, int cenY, int x, int y, int width, int height, int rowHeight, BrainContext context, boolean noChildren, boolean noSiblings) {
		double vDist=1.65;
		
		int camFactor = (int) (rowHeight * vDist);
		
		parentRect.setBounds(0, 0, 0, 0);
		childRect.setBounds(0, 0, 0, 0);
		siblingRect.setBounds(0, 0, 0, 0);
		jumpRect.setBounds(0, 0, 0, 0);

		int camX = cenX - camFactor;
		int camY = cenY - camFactor;
		int camWidth = camFactor * 2;
		int camHeight = camFactor * 2;

		activeRect.setBounds(camX, camY, camWidth, camHeight);

		mainGateRect.setBounds(context.getAreaBounds(2).x, context.getAreaBounds(2).y, context.getAreaBounds(2).width, context.getAreaBounds(2).height);
		auxGateRect.setBounds(context.getAreaBounds(3).x, context.getAreaBounds(3).y, context.getAreaBounds(3).width, context.getAreaBounds(3).height);
	}
}
