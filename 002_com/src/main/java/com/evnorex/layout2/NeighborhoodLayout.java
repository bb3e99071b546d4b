package com.evnorex.layout2;

import com.evnorex.core.BoardController;
import com.evnorex.core.view.Link2;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.Item;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
   This layout always shows the neighborhood of a given thought.
*/

public final class NeighborhoodLayout extends ThoughtLayout 
{
	/** Expand arrow */
	private final static int ARROW_EXPAND=1;
	/** Collapse arrow */
	private final static int ARROW_COLLAPSE=2;

	/** Bounding rectangles of the arrows */
	Rectangle expandBounds,collapseBounds;

	/** Nodes that are selected as an expansion point */
	private static HashSet selectedNodes = new HashSet();
	
	/** Multiplier for the initial x position of the layout */
	private int horizontalGap=20;

	/** Multiplier for the initial y position of the layout */
	private int verticalGap;

	/** Spacing scale applied at the first level */
	public double scaleFactor;
	
	/** Are child rows centered on their parent? */
	private boolean compact=false;

	/** When set, children are laid out without the stacked offset */
	boolean centered = false;

	/** Is the stack spacing used for the horizontal offset of children? */
	boolean stacked;

	/** Layout nodes of the current layout, by node id */
	HashMap nodeMap;

	/** Node closest to the pointer, which carries the arrows */
	TopicNode focusNode;
	
	/** Saved start x position; -9999 until first computed */
	private static int savedPanX=-9999;

	/** Saved start y position; -9999 until first computed */
	private static int savedPanY=-9999;

	/** Neighbors collected per level for each direction by the last layout pass */
	private Vector[] parentLevels = null, childLevels = null, siblingLevels = null;

	/** Update the expand and collapse bounding rectangles. */
	private void updateArrowBounds(TopicNode to)
	{
		// Arrow side is 70% of the node height, rounded up to even so the half box in drawArrow is
		// exact; height 25 gives 17, then 18, and an 18 arrow has a 9 box.
		Rectangle r=to.getBounds();
		int aw=(r.height*7)/10;
		if (aw%2!=0) aw++;
		expandBounds=new Rectangle(r);
		Rectangle slot1Bounds=to.getSlotBounds(1);
		Rectangle sb=to.getSlotBounds(0);
		// The expand arrow sits two slot widths right of slot 1 and one arrow height above the
		// node.
		expandBounds.x=slot1Bounds.x+(slot1Bounds.width*2);
		expandBounds.y-=aw;
		expandBounds.width=expandBounds.height=aw;
		// Collapse is offered only for a node of shape 1 or 2 that is already selected for
		// expansion.
		if (isVisibleItem(to.getTopicRef()))
		{
			collapseBounds=new Rectangle(expandBounds);
			// Left of slot 0 by one slot width plus the arrow; the next line moves y from r.y-aw
			// to r.y+r.height, just under the node.
			collapseBounds.x=sb.x-aw-sb.width;
			collapseBounds.y+=aw+r.height;
		}
		else
			collapseBounds=null;
		
		// hasHiddenNeighbor is false for selected nodes, so a node never carries both arrows:
		// unselected ones get expand, selected ones collapse.
		if (!hasHiddenNeighbor(to.getTopicRef())) expandBounds=null;
	}
	
	/** Layout a subtree.  
	 *  Returns the top level LayoutNode for the subtree, or null for an undisplayed node. */
	private LayoutNode layoutSubtree(Node2 id, int x, int y, int spacingTimes,
	ViewSettings vw, int type, ArrayList nodeList, ArrayList parents,
	int level, int xDirection, int yDirection, int linesAway)
	throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{	// Scale the spacing at the first level, or at every level when option 30 is set
		// linesAway never goes below 0, so option 30 scales at every level and compounds through
		// the nodeGap passed down; at .94, 100 becomes 94, then 88.
		if (linesAway==0 || (linesAway>=0 && vw.isOptionSet(30)))
			spacingTimes=(int)(spacingTimes * scaleFactor + 0.5);
		int gridSpacing=vw.gridSpacing;
				
		TopicNode n=null;
		LayoutNode ln=null;
					
		if (!containsNodeId(id))
		{	Item item=thoughtGraph.getItem(id);
			if (item!=null) // I.E. if it was in the thought graph
			{	// Add it here
				n = new TopicNode();
				// hy is only 0 or 16, so OR-ing in the direction 1, 2, 3 or 6 does not collide
				// with it; 16|2 is 18.
				n.bindTo(vw,item,x,y,type|level,spacingTimes,gridSpacing, 0,
				this, createRenderer(item,vw));
				ln=new LayoutNode(n);
				// Pushes the node half its total width further in the layout direction; at the
				// center xDirection is 0 and it stays put.
				n.translate(ln.getTotalWidth()/2*xDirection,0,0);
				// The root call always selects its node, so the center is highlighted and always
				// lays out its neighbors.
				if (level==6)
				{	selectedNodes.add(id);
					ln.highlighted=true;
				}
				// Parents and children recurse only if selected earlier; siblings (level 3) are
				// never highlighted, so they never expand.
				if (level==1 &&
				selectedNodes.contains(id)) ln.highlighted=true;
				if (level==2 &&
				selectedNodes.contains(id)) ln.highlighted=true;
				addNode(n);
				nodeMap.put(id,ln);
				nodeList.add(id);
				n.detail=linesAway;
			}
		}
		else
		{	n = findNode(id);
			n.detail=linesAway;
			ln=(LayoutNode)nodeMap.get(id);
		}
			

		// Layout children and parents
		if (ln!=null && ln.highlighted)
			if (level==6)
			{	// Children above and left; parents below and right
				layoutChildren(x,y,spacingTimes,vw,type,nodeList,
				parents,2,-1,-1,linesAway, n,ln);
				// Siblings go left and downward.
				layoutChildren(x,y,spacingTimes,vw,type,nodeList,
				parents,3,-1,1,linesAway, n,ln);
				layoutChildren(x,y,spacingTimes,vw,type,nodeList,
				parents,1,1,1,linesAway, n,ln);
			}
			else
			layoutChildren(x,y,spacingTimes,vw,type,nodeList,
			parents,level,xDirection,
			yDirection,linesAway, n,ln);

		// Null when the id is not in the thought graph; layoutChildren skips it.
		return ln;

	}

	
	/** Returns the displayed selected nodes with the greatest detail value.  If one node or
	none is selected, it returns null. */
	public Vector getTopPriorityNodes()
	{
		// The center is added on every layout, so a single entry leaves nothing to undo; null, not
		// an empty Vector, signals that.
		if (selectedNodes.size()<=1) return null;
		// Details are never negative, so the center's 0 can tie and be included; ties all return,
		// and an empty Vector means no selected node is shown.
		int max=0;
		Vector returnV=new Vector();
		Iterator i=selectedNodes.iterator();
		while (i.hasNext())
		{
			Node2 n=(Node2)i.next();
			if (nodes.contains(n))
			{	TopicNode tn=findNode(n);
				int dp=tn.detail;
				if (dp>max)
				{	returnV.clear();
					returnV.add(n);
					max=dp;
				}
				else if (dp==max) returnV.add(n);
			}
		}
		return returnV;
	}

	/** Layout the neighbors of a node in one direction. */
	private void layoutChildren(int x, int y, int nodeGap, ViewSettings vw, int type,
	ArrayList nodeList, ArrayList parents,int level, int xDirection, int yDirection,
	int linesAway, TopicNode thisNode, LayoutNode ln)
	throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{	int cx,cy=y;
		// The first ring sits nodeGap*gridSpacing/2 away, e.g. 94*10/2 = 470; deeper rings step by
		// the parent width, or its width offset times stackSpacing when stacked.
		if (linesAway==0)
			cx = x+xDirection*(nodeGap*vw.gridSpacing/2);
		else if (compact || centered || !stacked)
			cx = x+xDirection*ln.getTotalWidth();
		else
			cx = x+xDirection*(ln.getWidthOffset()*vw.stackSpacing);

		ArrayList neighbors=collectNeighbors(thisNode.getTopic(), 1, 0, null, level);
		// This direction's neighbors are added to the exclusion list handed down, so deeper levels
		// do not place them again under another parent.
		ArrayList npList=new ArrayList(parents);
		// Sorting fixes the order rows are placed in, so the same graph lays out the same way each
		// pass.
		Collections.sort(neighbors);
		Collections.sort(npList);
		npList.addAll(neighbors);
			
		ln.childLists[level]=new ArrayList();
		boolean isFirst=true;
		int pad=ln.getWidthOffset();
		for (int i=0; i<neighbors.size(); i++)
		{	Node2 id=(Node2)neighbors.get(i);
			// nodeList is shared by the whole pass, so each id is placed at most once per layout.
			if (nodeList.contains(id)) continue;
			if (parents.contains(id)) continue;
			// Compact and centered rows count only child heights; otherwise the first row starts
			// one width offset past the parent.
			if (isFirst)
			{	isFirst=false;
				if (centered || compact) ln.setLayoutHeight(0);
				else cy+=pad*yDirection;
			}
			LayoutNode childLN=layoutSubtree(id,cx,cy,
			nodeGap,vw,type,nodeList,npList,level,xDirection, 
			yDirection,linesAway+1);
			if (childLN==null) continue;
			ln.childLists[level].add(childLN);
			ln.addLayoutHeight(childLN.getHeight());
			// Rows stack in yDirection, each taking its full subtree height.
			cy+=childLN.getHeight() * yDirection;
		}

		// Centers the rows on the parent; three 30-high children give height 90 and each moves up
		// 45.
		if (compact)
		{	for (int i=0; i<ln.childLists[level].size(); i++)
			{	LayoutNode cln=(LayoutNode)ln.childLists[level].get(i);
				cln.shiftBy(-ln.getHeight()/2,level);
			}
		}
	}

	/** This layout does not need links. */
	@Override
	public boolean isVisibleLink() { return false; }

	/** Return a List of the neighbors of a thought in one direction, up to the given number of lines.
	@param startPoint	The thought to start from
	@param maxLines	The maximum number of layers away from the start to collect
	@param currentLine	The layer being collected
	@param hiddenNodes	Nodes to leave out, or null
	@param level	The direction: 1 for parents, 2 for children, 3 for siblings
	@return	A List of neighbor nodes, or null if nothing can be collected */
	private ArrayList collectNeighbors(Item startPoint, int maxLines,
	int currentLine, ArrayList hiddenNodes, int level)
	{
		if (maxLines<1 || startPoint == null) return null;
		Node2 centerId=startPoint.getNode();
		ArrayList nodes=new ArrayList();
		// Don't include hidden nodes on the close perimeter
		Vector cn=null;
		switch (level)
		{	case 1:
				cn=startPoint.getParents(); break;
			case 2:
				cn=startPoint.getChildren(); break;
			case 3:
				cn=startPoint.getSiblings(); break;
		}
		// Passing the collected list here leaves out nodes gathered at an earlier line.
		if (hiddenNodes!=null) cn.removeAll(hiddenNodes);
		nodes.addAll(cn);
		

		// Update the remembered structure
		if (currentLine==0)
		{	Vector[] vRefs=null;
			switch (level)
			{	case 1:vRefs=parentLevels=new Vector[maxLines]; break;
				case 2:vRefs=childLevels=new Vector[maxLines]; break;
				case 3:vRefs=siblingLevels=new Vector[maxLines]; break;
			}
			for (int i=0; i<maxLines; i++) vRefs[i]=new Vector();
		}
		switch (level)
		{	case 1:
				parentLevels[currentLine].addAll(cn); break;
			case 2:
				childLevels[currentLine].addAll(cn); break;
			case 3:
				siblingLevels[currentLine].addAll(cn); break;
		}


		// A single line returns before the center is removed.
		if (maxLines==1) return new ArrayList(nodes);

		ArrayList ns=new ArrayList();
		ArrayList currentLineV=(ArrayList)nodes.clone();
		for (int i=1; i<maxLines; i++)
		{
			int cls=currentLineV.size();
			for (int lc=0; lc<cls; lc++)
			{	Node2 id=(Node2)currentLineV.get(lc);
				startPoint=thoughtGraph.getItem(id);

				ArrayList neighbors=collectNeighbors(startPoint,1,i,nodes,level);
				ns.addAll(neighbors);
				nodes.addAll(neighbors);
			}
			currentLineV=ns;
			ns=new ArrayList();
		}
		// The center can come back as a neighbor of a neighbor.
		nodes.remove(centerId); // We don't need the active node
		
		return new ArrayList(nodes);
	}

	/** Reset the view offsets and scales. */
	protected void resetDefaults()
	{	offsetX=0;
		offsetY=0;
		scaleX=1;
		scaleY=1;
		targetOffsetX=0;
		targetOffsetY=0;
		targetScaleX=1;
		targetScaleY=1;
		startOffsetX=0;
		startOffsetY=0;
		startScaleX=1;
		startScaleY=1;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isReachable(ViewSettings vw, Node2 id)
	{	selectedNodes.remove(id);
		mode.refresh(true,false);
		return true;
	}
	
	/** Return the number of nodes selected for expansion. */
	public int selectionCount() { return selectedNodes.size(); }

	/** Returns true if any displayed node has hidden neighbors. */
	@Override
	public boolean hasScrollbar()
	{	for(int i=0; i<nodes.size(); i++)
		{	if (hasHiddenNeighbor(nodes.getNodeIdAt(i)))
				return true;
		}	return false;
	}


	/** Returns the expandable nodes of shape 1 or 2 with the lowest detail value, leaving out
	nodes that are already selected for expansion. */
	@Override
	public Vector getDetachedNodes()
	{	int pmin=Integer.MAX_VALUE, cmin=Integer.MAX_VALUE;
		Vector pgroup=new Vector(nodes.size());
		Vector cgroup=new Vector(nodes.size());
		for (int i=0; i<nodes.size(); i++)
		{	TopicNode n=findNode(nodes.getNodeIdAt(i));
			if (n.getShape()==1)
			{	if (!hasHiddenNeighbor(n.getTopicRef())) continue;
				if (n.detail==pmin)
					pgroup.add(n.getTopicRef());
				else if (n.detail<pmin)
				{	pmin=n.detail; pgroup.clear();
					pgroup.add(n.getTopicRef());
				}
			}
			else if (n.getShape()==2)
			{	if (!hasHiddenNeighbor(n.getTopicRef())) continue;
				if (n.detail==cmin)
					cgroup.add(n.getTopicRef());
				else if (n.detail<cmin)
				{	cmin=n.detail; cgroup.clear();
					cgroup.add(n.getTopicRef());
				}
			}
		}
		
		Vector v=new Vector();
		// The group with the lower detail wins, a tie returns both, and both sentinels still at
		// MAX_VALUE return empty.
		if (pmin<cmin) v.addAll(pgroup);
		else if (pmin>cmin) v.addAll(cgroup);
		else if (pmin!=Integer.MAX_VALUE)
		{	v.addAll(pgroup);
			v.addAll(cgroup);
		}
		
		// Neighborhood has its own set of selected nodes...
		v.removeAll(selectedNodes);

		return v;
	}

	/** {@inheritDoc} */
	@Override
	public void copyStateFrom(ThoughtLayout w, boolean lShapes, ViewSettings vw, boolean degenerate)
	{	super.copyStateFrom(w,lShapes,vw,degenerate);
		if (!(w instanceof NeighborhoodLayout)) return;
		NeighborhoodLayout or=(NeighborhoodLayout)w;

		if (degenerate) return;
		// The clone is shallow, so both layouts share the same LayoutNode objects.
		nodeMap = (HashMap)or.nodeMap.clone();
	}

	/** Update the hit rectangle for the center node. */
	private void updateHitBounds()
	{	TopicNode sn=getSelectedNode();
		if (sn!=null)
		{	centerBounds=(Rectangle)(sn.getBounds().clone());
			// Doubles the height around the node: y 100, height 20 becomes y 90, height 40.
			centerBounds.y-=centerBounds.height/2;
			centerBounds.height*=2;
		}
	}

	/** A link is drawn if either end has shape 2 or 3, or if the topics are not related as 1 or 2. */
	@Override
	public boolean canDrawLink(Link2 link)
	{	TopicNode from,to;
		from=link.getFrom(); to=link.getTo();
		if (from.getShape()!=2 && from.getShape()!=3 &&
		to.getShape()!=2 && to.getShape()!=3)
		{	if (from.getTopic().getRelationTo(to.getTopicRef())!=1 &&
			from.getTopic().getRelationTo(to.getTopicRef())!=2)
				return true;
			return false;
		}
		return true;
	}

	/** Not applicable to NeighborhoodLayout. */
	@Override
	public boolean isSticky() { return false; }

	/** {@inheritDoc} */
	@Override
	public boolean isVisibleLayout() { return true; }

	/** {@inheritDoc} */
	@Override
	public boolean isSelectableView() { return false; }

	/** {@inheritDoc} */
	@Override
	public boolean isRaised() { return false; }

	/** Default constructor with the parent eventSink. */
	public NeighborhoodLayout(BoardController es)
	{	super(es);
		verticalGap=10;
		scaleFactor=.94;
		centered=false;
		stacked=true;
		nodeMap = new HashMap();		
	}

	/** Only nodes with hidden neighbors are accepted; they are selected for expansion. */
	@Override
	public boolean acceptsDrop(ViewSettings vw, Node2 id, ZoneMap zm, int way)
	{	if (!hasHiddenNeighbor(id)) return false;
		// Accepting the drop also selects the node for expansion.
		selectedNodes.add(id);
		return true;
	}

	/** Returns false if the given node is the only displayed selected node that is not a sibling
	of the selected thought. */
	private boolean hasOtherSelected(Node2 id)
	{	HashSet s = (HashSet)selectedNodes.clone();
		s.retainAll(nodes.getNodeIds());
		s.removeAll(getSelectedThought().getSiblings());
		if (s.size()==1 && s.contains(id))
			return false;
		return true;
	}
	
	/** Returns true if we can scroll this node. */
	@Override
	public boolean isExpandable() { return hasOtherSelected(selectedId); }

	/** Reset expansion flags. */
	public static void clearSelectedNodes() { selectedNodes.clear(); }

	/** Returns true if the point is on an arrow or on the focus node. */
	private boolean isOnArrow(int x, int y, ViewSettings vw)
	{	if (expandBounds!=null && expandBounds.contains(x,y))
			return true;
		if (collapseBounds!=null && collapseBounds.contains(x,y))
			return true;
		if (focusNode!=null && focusNode.hitTest(x,y,vw)) return true;
		return false;
	}

	/** Clear this layout's arrow bounds and focus node to prevent spurious drawing. */
	private void clearArrowBounds()
	{	collapseBounds=expandBounds=null;
		focusNode=null;
	}


	/** Set the hit rectangles for the current layout. */
	protected void setNodeBounds(int cx, int cy, int xSpacing, int ySpacing,
	int nodeHeight, int relationHeight, int fontHeight, ViewSettings vw,
	boolean centerHackFlag, boolean updateBounds)
	{	final double modifier=1.65;
		// fontHeight 12 gives 19, a 38 by 38 center box until updateHitBounds replaces it with the
		// selected node's box.
		int nw=(int)(fontHeight*modifier);
		// Parked off screen with zero size so they can never be hit.
		topBounds.setBounds(-100,-100,0,0);
		canvasBounds.setBounds(-100,-100,0,0);
		rightBounds.setBounds(-100,-100,0,0);
		leftBounds.setBounds(-100,-100,0,0);

		centerBounds.setBounds(cx-nw, cy-nw, 2*nw, 2*nw);
		updateHitBounds();
		iconBounds.setBounds(vw.getPanelBounds(2).x,vw.getPanelBounds(2).y,
		vw.getPanelBounds(2).width,vw.getPanelBounds(2).height);
		linkBounds.setBounds(vw.getPanelBounds(3).x,vw.getPanelBounds(3).y,
		vw.getPanelBounds(3).width,vw.getPanelBounds(3).height);
	}

	
	/** {@inheritDoc} */
	@Override
	public boolean allowsEditing() { return true; }

	/** {@inheritDoc} */
	@Override
	public boolean isInteractive() { return true; }

	/** Updates the center hit rectangle, then advances the animation. */
	@Override
	public synchronized boolean advanceAnimation(ViewSettings vw)
	{	updateHitBounds();
		return super.advanceAnimation(vw);
	}

	/** {@inheritDoc} */
	@Override
	public int getOffset() { return 10; }


	/** Handle mouse events in expand and collapse arrows. */
	@Override
	public boolean handleButton(int x, int y, boolean commit)
	{	if (expandBounds!=null && expandBounds.contains(x,y))
		{	if (commit)
			{	ImageMessage im = new ImageMessage(eventSink);
				im.setFlags((short)173);
				// The arrow bounds are only set from focusNode and cleared with it, so focusNode
				// is set here.
				im.setAnchor(focusNode.getTopic());
				im.setDirty(true);
				im.setLocked(true);
				eventSink.handlePacket(im);
			}
			return true;
		} else if (collapseBounds!=null && collapseBounds.contains(x,y))
		{	if (commit)
			{	ImageMessage im = new ImageMessage(eventSink);
				im.setFlags((short)174);
				im.setAnchor(focusNode.getTopic());
				im.setDirty(true);
				im.setLocked(true);
				eventSink.handlePacket(im);
			}
			return true;
		} else return false;
	}

	/** Neighborhood layout is frozen in place. */
	@Override
	public boolean isFrozen() { return true; }


	/** Returns true if the node has shape 1 or 2 and is selected for expansion. */
	@Override
	public boolean isVisibleItem(Node2 id)
	{	TopicNode tn=findNode(id);
		if (tn==null) return false;
		int shape = tn.getShape();
		if ( shape!=1 &&
		shape!=2) return false;
		if (selectedNodes.contains(id)) return true;
		return false;
	}
	

	/** Returns true if this node has neighbors that are not displayed. */
	public boolean hasHiddenNeighbor(Node2 id)
	{	TopicNode n=findNode(id);
		if (n==null) return false;
		if (selectedNodes.contains(id)) return false;
		int sp=n.getShape();
		if (sp==2)
		{	Vector v=n.getTopic().getChildren();
			for (Iterator ii=v.iterator(); ii.hasNext(); )
			{	Node2 ch = (Node2)ii.next();
				TopicNode cn=findNode(ch);
				if (cn==null) return true;
			}
		}
		if (sp==1)
		{	Vector v=n.getTopic().getParents();
			for (Iterator ii=v.iterator(); ii.hasNext(); )
			{	Node2 ch = (Node2)ii.next();
				TopicNode cn=findNode(ch);
				if (cn==null) return true;
			}
			return false;
		}	return false;
	}



	/** Layout the topic and all its related elements.  */
	@Override
	protected void layoutNodes(ViewSettings vw, Item gRoot,
	int cx, int cy, int rwidth, int rheight, int sheight,
	int nodeSize, int fontHeight, int pAreaWidth,
	int hx, int hy, ZoneMap zm, int selectedIndex, boolean b, int lineWidth)
	{
		System.currentTimeMillis();
		try
		{	// Any type other than 16 is treated as 0
			if (hy!=16) hy=0;
			
			setNodeBounds(cx,cy,rwidth,rheight,sheight,
			nodeSize, fontHeight,
			vw,false,false);
			layoutPanels(cx,cy,rwidth,rheight,sheight,nodeSize, fontHeight, vw);

			synchronized (nodes)
			{	nodes.setSize(0);

				// Returns with the node list emptied, so nothing is shown.
				if (sheight==0 || nodeSize==0 || gRoot==null) return;

				// 15% wider than the panel, rounded: 400 gives 460.
				int realCoverage = (int)(pAreaWidth*1.15 + 0.5);

				// Compute the start position on the first pass or when asked to
				if (savedPanX==-9999 || (mode.isResetRequested() && b))
				{	if (!mode.isPanLocked() || savedPanX==-9999)
					{	savedPanX=realCoverage*horizontalGap;
						savedPanY=realCoverage*verticalGap;
					}
				}

				// Layout the selected node, and then children, siblings and parents
				layoutSubtree(selectedId,savedPanX,savedPanY,realCoverage,
				vw,hy,new ArrayList(),new ArrayList(),
				6,0,0,0);
				resetDefaults();
				rebuildSections();
				sectionLists.clear();
				if (zm!=null) zm.resetZone(gRoot.getId());
				if (eventSink!=null)
				{	messageBuffer.setFlags((short)209);
					messageBuffer.setOwner(this);
					messageBuffer.setPayload((Object)sectionLists);
					eventSink.handlePacket(messageBuffer);
				}
			}
		} catch (InstantiationException ie) {
		} catch (IllegalAccessException ia) {
		} catch (ClassNotFoundException cn) {
		}
		System.currentTimeMillis();
	}


	/** {@inheritDoc} */
	@Override
	public boolean onDoubleClick(ViewSettings vw, ZoneMap nzm,  int cx, int cy)
	{
		Point p = clampToBounds(vw,cx,cy);
		cx=p.x; cy=p.y;
		for (int i=0; i<nodes.size(); i++)
			nodes.getTopicAt(i).translate(cx,cy, 0);
		// Each node moves by the clamped offset; adding it to the saved pan keeps the shift on the
		// next layout. Before the first layout there is no pan to adjust.
		if (savedPanX==-9999) return true;
		savedPanX+=cx;
		savedPanY+=cy;
		return true;
	}

	/** {@inheritDoc}
	Draws the expand and collapse arrows beside the node closest to the pointer. */
	@Override
	public synchronized void paintAll(Graphics g, ViewSettings vw,
	boolean drawSelection)
	{	super.paintAll(g,vw,drawSelection);
		if (hasOverlay) return;
		if (drawSelection) return;

		int px=vw.getPointerX();
		int py = vw.getPointerY();
				
		// Select the node closest to the pointer
		if (!isOnArrow(px,py,vw))
		{	double bestDist=0d; focusNode=null;
			for (int si=0; si<nodes.size(); si++)
			{	TopicNode thisNode=nodes.getTopicAt(si);
				Point nodePoint = thisNode.getCenterPoint();
				
				double thisDist=Math.sqrt(
				Math.pow(px-nodePoint.getX(),2) + Math.pow(py-nodePoint.getY(),2));
				// focusNode==null lets the first node seed the search; on equal distance the
				// earlier node is kept.
				if (thisDist<bestDist || focusNode==null)
				{
					focusNode=thisNode;
					bestDist=thisDist;
				}
			}
		}
			
		if (focusNode!=null)
		{	updateArrowBounds(focusNode);

			// Arrows show only while the pointer is on them or the focus node; otherwise the
			// bounds are cleared so no click lands on an undrawn arrow.
			if (isOnArrow(px,py,vw))
			{	drawArrow(g,vw,expandBounds,ARROW_EXPAND);
				drawArrow(g,vw,collapseBounds,ARROW_COLLAPSE);
			}
			else clearArrowBounds();
		}
		else clearArrowBounds();
	
	}

	private void drawArrow(Graphics g, ViewSettings vw, Rectangle r, int which)
	{	Graphics2D g2 = (Graphics2D)g;
	

		if (r==null) return;
		// For an 18 arrow, off is 5 and the box 9.
		int off=(int)(r.width*.3 + 0.5);
		int boxSize=(int)(r.width*.5 + 0.5);
		boolean fwd=true;
		if (which==ARROW_COLLAPSE) fwd=false;
		// With Java arc angles, 180 fills the upper half for expand and -180 the lower half for
		// collapse; the box fills the other half.
		int ca=180;
		if (!fwd) ca=-180;
		final int px = vw.getPointerX();
		final int py = vw.getPointerY();
		
		boolean b=r.contains(px,py);
		// The old composite is restored so the 60% alpha does not carry into later painting.
		Composite oldComposite = g2.getComposite();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.6f));
		if (b) g2.setColor(vw.getColor(8));
		else g2.setColor(vw.getColor(18));
		// Fill an arc with a center part
		g2.fillArc(r.x,r.y,r.width,r.height,0,ca);
		final int yOffset = fwd ? r.y+boxSize : r.y;
		g2.fillRect(r.x,yOffset,r.width,boxSize);
		g2.setComposite(oldComposite);
		
		// Outline the arrow
		if (b) g2.setColor(vw.getColor(9));
		else g2.setColor(vw.getColor(20));
		g2.drawArc(r.x,r.y,r.width,r.height,0,ca);
		g2.drawLine(r.x,yOffset,
		r.x,yOffset+boxSize);
		g2.drawLine(r.x+r.width,yOffset+boxSize,
		r.x+r.width,yOffset);
		
		// Closes the box on the side away from the arc.
		if (fwd) g2.drawLine(r.x,yOffset+boxSize,
		r.x+r.width,yOffset+boxSize);
		else g2.drawLine(r.x,yOffset,r.x+r.width,yOffset);

		// Draw the plus or minus sign
		g2.setColor(vw.getColor(19));
		switch(which)
		{	case ARROW_EXPAND:
				g2.drawLine(r.x+boxSize,r.y+off,
				r.x+boxSize,r.y+r.height-off);
				g2.drawLine(r.x+off,r.y+boxSize,
				r.x+r.width-off,r.y+boxSize);
				break;
			case ARROW_COLLAPSE:
				g2.drawLine(r.x+off,r.y+boxSize,
				r.x+r.width-off,r.y+boxSize);
				break;				
		}
	}

	/** Find the virtual node at the given point, accounting for the expand and collapse arrows. */
	@Override
	public TopicNode findNodeAt(int mx, int my, ViewSettings vw)
	{
		// Probing with commit false reports an arrow hit without sending a message, so the arrows
		// count as part of the focus node.
		if (handleButton(mx,my,false))
			return focusNode;

		return super.findNodeAt(mx,my,vw);
	}

	/** Removes the deepest selected nodes from the expansion set and refreshes the view. */
	@Override
	public boolean canUndo(ViewSettings vw)
	{	Vector v=getTopPriorityNodes();
		if (v==null || v.size()==0) return false;
		// Drops every tied deepest selection at once, then relayouts.
		selectedNodes.removeAll(v);
		mode.refresh(true,true);
		return true;
	}
	
	/** Collect the parents, children and siblings of a thought, up to the given number of lines. */
	private Vector collectNodes(Item startPoint, int maxLines, int currentLine)
	{
		if (maxLines<1) return null;
		Node2 centerId=startPoint.getNode();
		Vector nodes=new Vector();

		Vector parents=startPoint.getParents();
		Vector children=startPoint.getChildren();
		Vector siblings=startPoint.getSiblings();
		nodes.addAll(parents);
		nodes.addAll(children);
		nodes.addAll(siblings);

		if (maxLines==1) return nodes;

		Vector ns=new Vector();
		Vector currentLineV=(Vector)nodes.clone();
		for (int i=1; i<maxLines; i++)
		{
			int cls=currentLineV.size();
			for (int lc=0; lc<cls; lc++)
			{	Node2 id=(Node2)currentLineV.elementAt(lc);
				startPoint=thoughtGraph.getItem(id);

				Vector neighbors=collectNodes(startPoint,1,i);
				// Leaves out nodes already gathered at an earlier line.
				neighbors.removeAll(nodes);
				ns.addAll(neighbors);
				nodes.addAll(neighbors);
			}
			currentLineV=ns;
			ns=new Vector();
		}
		nodes.remove(centerId); // don't need the active node
		
		return nodes;
	}
	

	
	/** {@inheritDoc} */
	@Override
	public boolean isBusy() { return false; }

}
