/*
 * Lays out a thought map around one root thought. The root goes at the centre of the hover bounds,
 * up to three rows of descendants go below it and up to three rows of ancestors above it. Its
 * siblings go in a column near the left edge and its other linked records in a column near the
 * right edge. A fixed number of force passes then move the cells, and the whole set is re-centred
 * on the requested point. collectLevel fills the per-level lists in childLevels, parentLevels and
 * siblingLevels, and layoutTree reads them straight after, so those arrays are state shared
 * between the two.
 */
package com.evnorex.layout;

import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.settings.store.ZoneMap;

import java.util.Random;
import java.util.Vector;

/**
 * Places a thought with its children below, its parents above, its siblings
 * on the left and its other links on the right, then spreads the nodes with
 * forces of attraction and repulsion.
 */
public final class ForceDirectedLayout2 extends MapTool {
	
  private Random random = new Random();

	/**
	 * Number of rows collected and drawn for descendants and for ancestors.
	 */
	private final static int MAX_LEVELS = 3; 
	/**
	 * Per-level lists filled by collectLevel; index 0 holds direct links and index i holds
	 * thoughts first reached i steps further out.
	 */
	private Vector parentLevels[], childLevels[] = null, siblingLevels[];

	/**
	 * Shifts every cell so the midpoint of their bounding box lands on (x, y); the box starts at
	 * (x, y), so it always contains the target. Example: cells spanning x 100..500 with x = 200
	 * give a midpoint of 300, dx = 100, and a new span of 0..400.
	 */
	protected void centerNodes(int x, int y) {
		int minX = x, maxX = x, minY = y, maxY = y;
		Cell item;
		for(int i=0;i<nodes.size();i++){
			item = nodes.get(i);
			maxX = Math.max(maxX, (int)item.x);
			maxY = Math.max(maxY, (int)item.y);
			minX = Math.min(minX, (int)item.x);
			minY = Math.min(minY, (int)item.y);
		}	
		int dx = ( (minX + maxX) / 2 ) - x;
		int dy = ( (minY + maxY) / 2 ) - y;
		for(int i=0;i<nodes.size();i++){
			item = nodes.get(i);
			item.x -= dx;
			item.y -= dy;
		}	
	}

	protected void layoutTree(DisplaySettings settings,
																							Thought parentItem,
																							int x,
																							int y,
																							int minX,
																							int minY,
																							int mapWidth,
																							int mapHeight,
																							int xMax,
																							int yMax,
																							int nodeIndex,
																							int depth,
																							ZoneMap nodeMap,
																							int tool,
																							boolean boolStatic ) {

		// indent is a sixth of the map width and serves as the slot width; rows are three node
		// heights apart.
		int indent = mapWidth / 6, yGap = yMax * 3;
		// Must run before the root is placed, because the root's position is the centre of
		// hoverBounds, which layoutControls sets.
		layoutControls(x, y, minX, minY, mapWidth, mapHeight, xMax, settings, false, false);
		adjustSlotBounds(x, y, minX, minY, mapWidth, mapHeight, xMax, settings);

		synchronized(nodes){
			// Keeps the first nodeIndex cells and drops the rest before new cells are added.
			nodes.setSize(nodeIndex);
			thoughts.setSize(0);

			int nodeCount = -1;
			Cell appointment;
			Node2 parentThought=null;

			if( tool != 6 && tool != 0) {
				parentThought = model.getRoot();
			}

			// With a zero-sized map or no root thought, nothing is placed and no listener is
			// called.
			if (mapWidth != 0 && mapHeight != 0 && parentItem != null) {

				//add the root thought at the center
				if (!containsThought(parentItem.getKey())) {
					// Each cell type is a section code (root 6, child 1, parent 2, sibling 3,
					// other link 4) combined with depth by bitwise OR.
					int itemType = 6;
					itemType |= depth;
					appointment = new Cell();
					// Example: yMax 20 gives (int)(23 + 0.5) = 23.
					int dblNodeHeight = (int)(yMax * 1.15 + 0.5), sectionWidth = indent * 2;
					appointment.attach(settings, parentItem, hoverBounds.x + hoverBounds.width / 2, hoverBounds.y + hoverBounds.height / 2, itemType, dblNodeHeight, sectionWidth, 0, this, createItemStyle(parentItem, settings));
					addNode(appointment);
					nodeIndex++;
					// The root becomes the current item only when the settings have none yet.
					if( settings.getCurrentNode() == null) {
						settings.setCurrentItem( appointment.getKey());
					}
				}

				Vector v = parentItem.getChildren(), p = parentItem.getParents(), s = parentItem.getSiblings();
				
				//record a list of all the parents of the root node
				Vector parentCache = new Vector();
				for( int i = 0; i < p.size(); i++){
					parentCache.add( model.findPage( (Node2)p.elementAt(i))); 
				}

				//collect a list of all other nodes linked to the root node
				Vector otherLinks = parentItem.getLinkedRecords(); 
				otherLinks.removeAll( p);
				otherLinks.removeAll( v);
				otherLinks.removeAll( s);
				
				int appointmentPos = 0;
				Node2 nextThought = null;
				Thought nextItem = null;
				int nextType = 0;
				int levels = 1;
				levels = MAX_LEVELS;

				//attach the children below the root node, one row per level
				collectLevel(parentItem, levels, 0, null, 1);
				int nodeHeight = yMax;
				int levelY = y;
				int spot, branchSpan, level, placeX;
				for( level = 0; level < levels; level++){
					if( level>0){
						// Rows below the first drop thoughts that also belong to the root's
						// parent, sibling or other-link groups, so those are drawn in their own
						// areas. Row 0 is the direct children and is left as is.
						childLevels[ level].removeAll(p);
						childLevels[ level].removeAll(s);
						childLevels[ level].removeAll(otherLinks);
					}
					// An empty level does not advance levelY, so the drawn rows stay next to each
					// other.
					if( childLevels[ level].size() > 0) {
						levelY += yGap;
						int levelSize = childLevels[ level].size();
						int spotWidth = indent;
						// placeX starts half a section left of minX and advances before each
						// placement: minX 0, indent 100 give 50, 150, 250. Skipped thoughts leave
						// no hole.
						placeX = (int)(minX + spotWidth * 0.5) - spotWidth;
						for( spot = 0; spot < childLevels[ level].size(); spot++){
							nextThought = (Node2)childLevels[ level].elementAt(spot);
							if(containsThought(nextThought)) continue;
							nextItem = model.findPage(nextThought);
							nextType = 1;
							nextType |= depth;
							appointment = new Cell();
							placeX += spotWidth;
							appointment.attach(settings, nextItem, placeX, levelY, nextType, nodeHeight, spotWidth, 0, this, createItemStyle(nextItem, settings));
							addNode(appointment);
							nodeIndex++;
						}
					}
				}

				//attach the parents above the root node, one row per level
				levels = MAX_LEVELS;
				collectLevel(parentItem, levels, 0, null, 2);
				nodeHeight = yMax;
				// Ancestor rows are placed farthest first. Level L sits at y - yGap * (L + 1), so
				// yMax 20 (yGap 60) and y 400 put level 0 at 340 and level 1 at 280.
				for( level = levels - 1; level > -1; level--){
					if( level>0){
						parentLevels[ level].removeAll(v);
						parentLevels[ level].removeAll(s);
						parentLevels[ level].removeAll(otherLinks);
					}
					if( parentLevels[ level].size() > 0) {
						levelY = y - yGap * (level+1);
						int indentSpot = indent;
				    for( spot = 0; spot < parentLevels[ level].size(); spot++){
							nextThought = (Node2)parentLevels[ level].elementAt(spot);
					    if(containsThought(nextThought)) continue;
							nextItem = model.findPage(nextThought);
							nextType = 2;
							nextType |= depth;
							appointment = new Cell();
							// Uses the loop index, so a skipped parent leaves an empty slot. minX
							// 0 and indent 100 put spot 0 at 150 and spot 1 at 250.
							int spotX = (int)(minX + indentSpot * (spot + 0.5)) + indent;
							appointment.attach(settings, nextItem, spotX, levelY, nextType, nodeHeight, indentSpot, 0, this, createItemStyle(nextItem, settings));
				  		addNode(appointment);
				  		nodeIndex++;
				    }
					}
				}

				//attach the siblings along the near side of the trunk
				collectLevel(parentItem, 1, 0, null, 3);
				nodeHeight = yMax;
				// Runs once, for level 0, since the siblings were collected one level deep.
				for( level = 0; level > -1; level--){
					int trunkX = (minX + indent/2); //end of trunk
					int indentSpot = indent;
					if( siblingLevels[ level].size() > 0) {
						// Splits the height between minY and y into size + 1 steps. Example: y
						// 400, minY 100 and two siblings give 100, placing spot 1 at 300 and spot
						// 0 at 400, level with the root.
						branchSpan = (y - minY)/(siblingLevels[ level].size() + 1);
						indentSpot = indent;
						for( spot =  siblingLevels[ level].size() - 1; spot >= 0; spot--){
							nextThought = (Node2)siblingLevels[ level].elementAt(spot);
							if(containsThought(nextThought)) continue;
							nextItem = model.findPage(nextThought);
							nextType = 3;
							nextType |= depth;
							appointment = new Cell();
							levelY = y - branchSpan * spot;
							appointment.attach(settings, nextItem, trunkX, levelY, nextType, nodeHeight, indentSpot, 0, this, createItemStyle(nextItem, settings));
				  		addNode(appointment);
				  		nodeIndex++;
						}
					}
				}

				//attach the other linked nodes along the far side of the trunk
				{
					nodeHeight = yMax;
					// Half a slot in from the right edge of the map.
					int farX = (minX + mapWidth - indent/2); //far side of the trunk
					int indentSpot = indent;
					if( otherLinks.size() > 0) {
						branchSpan = (y - minY)/(otherLinks.size() + 1);
						indentSpot = indent;
						for( spot = otherLinks.size() - 1; spot >= 0; spot--){
							nextThought = (Node2)otherLinks.elementAt(spot);
					    if(containsThought(nextThought)) continue;
							nextItem = model.findPage(nextThought);
							nextType = 4;
							nextType |= depth;
							appointment = new Cell();
							levelY = y - branchSpan * spot;
							appointment.attach(settings, nextItem, farX, levelY, nextType, nodeHeight, indentSpot, 0, this, createItemStyle(nextItem, settings));
				  		addNode(appointment);
				  		nodeIndex++;
						}
					}
				}

				nodes.setSize(nodeIndex);
				sections.clear();
				// The zone is reset, then forces run before centering, so the final arrangement is
				// centred on (x, y) and not on the pre-force one.
				nodeMap.resetZone(parentItem.getKey());
				applyForces();
				centerNodes(x, y);
				if(listener != null) {
					// Listeners receive this tool and the sections list, which was cleared just
					// above.
					message.setSelectedIndex((short)0xD1);
					message.setBorder(this);		
					message.setData((Object)sections);
					listener.handle2(message);
				}
			}
		}
		
	}

	private Vector collectDescendants(Thought node, int levels, int level){
		if(levels < 1) return null;
		Node2 root = node.getKey();
		Vector nodes = new Vector();
		Vector c = node.getChildren(), p = node.getParents(), s = node.getSiblings();
		nodes.addAll( c);
		nodes.addAll( p);
		nodes.addAll( s);
		if(levels == 1) return nodes;
		Thought thought;
		Vector kids = new Vector();
		Vector children = (Vector)nodes.clone();
		for(int i = 1; i < levels; i++){
			int count = children.size();
			for(int j = 0; j < count; j++){
				Node2 item = (Node2)children.elementAt(j);
				thought = model.findPage(item);
				Vector moreNodes = collectDescendants(thought, 1, i);
				moreNodes.removeAll(nodes);
				kids.addAll(moreNodes);
				nodes.addAll(moreNodes);
			}
			children = kids;
			kids = new Vector();
		}
		nodes.remove(root);
		return nodes;
	}
	
	/**
	 * Collects the links of one kind (children, parents or siblings by treeSection), breadth-first
	 * up to levels deep. Each new thought is recorded in the matching level list.
	 */
	private Vector collectLevel(Thought node, int levels, int level, Vector skipNodes, int treeSection){
		if(levels < 1) return null;
		Node2 root = node.getKey();
		Vector nodes = new Vector();
		Vector links = null;
		int j = 0;
		switch(treeSection){
		case 1:
			links = node.getChildren();
			break;
		case 2:
			links = node.getParents();
			break;
		case 3:
			links = node.getSiblings();
			break;
		}
		// Drops thoughts already collected, so each thought lands in only one level list.
		if( skipNodes != null) {
			links.removeAll( skipNodes);
		}
		nodes.addAll( links);
		Vector[] levelRequest;
		// Only the top call (level 0) allocates fresh lists and discards those of the previous
		// run. The nested calls write into those same arrays, so the top call must come first.
		if(level == 0) { //start a fresh set of level lists
			switch(treeSection){
			case 1:
				levelRequest = childLevels = new Vector[ levels];
				break;
			case 2:
				levelRequest = parentLevels = new Vector[ levels];
				break;
			case 3:
				levelRequest = siblingLevels = new Vector[ levels];
				break;
			default: levelRequest = null;
			}
			for( j = 0; j < levels; j++) 
				levelRequest[j] = new Vector();
		}
		switch(treeSection){
		case 1:
			childLevels[level].addAll(links);
			break;
		case 2:
			parentLevels[level].addAll(links);
			break;
		case 3:
			siblingLevels[level].addAll(links);
			break;
		}
		// The one-level calls made by the loop below return just the filtered links of one
		// thought.
		if(levels == 1) return (Vector)nodes.clone();
		Thought thought;
		Vector kids = new Vector();
		Vector children = (Vector)nodes.clone();
		// Pass i expands the previous frontier by one step. Each nested call skips everything
		// gathered so far. Since moreNodes is added to nodes straight after each call, a thought
		// reached from two frontier members is recorded once.
		for(int i = 1; i < levels; i++){
			int count = children.size();
			for(j = 0; j < count; j++){
				Node2 item = (Node2)children.elementAt(j);
				thought = model.findPage(item);
				Vector moreNodes = collectLevel(thought, 1, i, nodes, treeSection);
				kids.addAll(moreNodes);
				nodes.addAll(moreNodes);
			}
			children = kids;
			kids = new Vector();
		}
		// The start thought is left out of the returned set but not out of the level lists.
		nodes.remove(root);
		return (Vector)nodes.clone();
	}

	/**
	 * Moves each cell along its line from the centre by sFactor. Factor 2 with centre 100 moves x
	 * 150 to 200.
	 */
	protected void scaleNodes(int centerX, int centerY, double sFactor) {
		Cell item;
		double apptXDelta, apptYDelta;
		for(int i=0;i<nodes.size();i++){
			item = nodes.get(i);
			apptXDelta = (item.x - centerX);
			apptYDelta = (item.y - centerY);
			item.x = ( centerX + apptXDelta * sFactor);
			item.y = ( centerY + apptYDelta * sFactor);
		}	
	}

	@Override
	public boolean canDrop( DisplaySettings settings, Node2 item, ZoneMap nodeMap, int mouseZone){
		// This tool never accepts drops.
		return false;
	}

	public ForceDirectedLayout2(MapController controller) {
		super(controller);
		// The level arrays stay null until collectLevel allocates them.
		parentLevels = null;
		siblingLevels = null;
	}
	
	protected void applyForces() {
		//applies attraction and repulsion forces to all node positions
		int count=0, index, index2, repulsiveZero, attractiveMax;
		// These give a repulsion zone of 75 and an attraction threshold of 55, so linked pairs
		// between 55 and 75 apart feel both forces.
		int maxRange = 50, rangeStep = 50 / 10;
		int maxCycles = 20;
		repulsiveZero = maxRange + rangeStep * 5;
		attractiveMax = maxRange + rangeStep;
		while(count < maxCycles){
			Cell n,n2;
			Thought iNode;
			// Positions change in place during a pass, so later pairs see cells that were already
			// moved.
			for(index = 0;index<nodes.size();index++){
				n = nodes.get(index);
				iNode = n.getItem();
				double fX2=0, fY2=0;
				for(index2 = 0; index2 < nodes.size(); index2++){
					if(index2 == index) continue;
					n2 = nodes.get(index2);
					double xDiff = n.x - n2.x;
					double yDiff = n.y - n2.y;
					double nodeDistance = Math.sqrt(xDiff * xDiff + yDiff * yDiff);
					// Coincident cells exert no force on each other; this also avoids dividing by
					// zero.
					if( nodeDistance == 0) continue;
					boolean linked = iNode.getRelation( n2.getItemKey()) != 0;
					if( linked && nodeDistance > attractiveMax) {//attraction between connected nodes outside the attractive range: pull 'em!
						// Pulls n a third of the excess toward n2. Example: a distance of 115 is
						// 60 over 55, so n moves 20 closer.
						double scale = (nodeDistance - attractiveMax) / (nodeDistance * 3);
						fX2 = xDiff * scale;
						fY2 = yDiff * scale;
						n.x -= fX2;
						n.y -= fY2;
					}
					if( nodeDistance < repulsiveZero) {//are they too close together? push 'em!
						// The push always has length 0.7 * 75 = 52.5 whatever the distance.
						// Example: at 30 apart, the scale is 2.5 * 0.7 = 1.75 times the
						// difference.
						double scale = repulsiveZero / nodeDistance;
						scale *= 0.7;
						fX2 = xDiff * scale;
						fY2 = yDiff * scale;
						n.x += fX2;
						n.y += fY2;
					}
				}
			}
			count++;
		}
	}

	protected void layoutControls(int x, int y, int minX, int minY, int mapWidth, int mapHeight, int xMax, DisplaySettings settings, boolean advancedLayout, boolean scaled) {
		double nodeWidth = 1.65;
		// Example: xMax 100 gives 165, so hoverBounds is a 330-wide square centred on (x, y).
		int desire = (int)(xMax * nodeWidth); 
		int hashX, hashY, hashWidth, hashHeight;

			innerTop.setBounds(0, 0, 0, 0);
		contentBounds.setBounds(0, 0, 0, 0);
			leftEdge.setBounds(0, 0, 0, 0);
			innerRight.setBounds(0, 0, 0, 0);
			
			hashX = x - desire;
			hashY = y - desire;
			hashWidth = desire * 2;
			hashHeight = desire * 2;
			hoverBounds.setBounds(hashX,hashY,hashWidth,hashHeight);
			// Collapse and expand bounds are copied from the settings' bounds 2 and 3.
			collapseBounds.setBounds(settings.getBoundsFor(2).x, settings.getBoundsFor(2).y, settings.getBoundsFor(2).width, settings.getBoundsFor(2).height);
			expandBounds.setBounds(settings.getBoundsFor(3).x, settings.getBoundsFor(3).y, settings.getBoundsFor(3).width, settings.getBoundsFor(3).height);
	}
	
}
