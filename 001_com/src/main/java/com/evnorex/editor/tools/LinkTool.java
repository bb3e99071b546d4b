/*
 * Turns a mouse drag on a node of the current map scene into a link request that is forwarded to
 * the next EventSink in a chain. Code 100 supplies the model, display settings and editor, and
 * every other code is ignored until the model is set. Code 54 records the pressed node, the
 * current page as origin and the hit region. Code 56 tracks the region under the pointer and,
 * through updateLink, draws and reflags temporary links. Codes 53 and 55 remove temporary branch
 * links, let moveLink post the final link event and then post code 152; all outgoing events reuse
 * the single ViewItem held in event.
 */
package com.evnorex.editor.tools;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.TextStyle;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class LinkTool implements EventSink
{
  /**
   * Link between the drag anchor and the dragged node, looked up at press time by findRelation and
   * used as the kind of each temporary LinkRenderer; cleared when a drag completes.
   */
  private Relation relation = null;
  /**
   * Anchor found lazily by findAnchorNode while hovering region 3, and reset to null at the end of
   * every completed drag so the next drag searches again.
   */
  private Thought fromNode = null;
  /**
   * dragNode is the pressed cell that follows the pointer; targetNode is the scene cell of
   * originNode, the other end of the temporary link.
   */
  private Cell dragNode, targetNode;
  private MapController editor = null;
  private ClientSession model = null;
  private DisplaySettings diagram = null;
  /**
   * originNode is the session's current page at press time and toNode the item of the pressed
   * cell; a drag completes only when their keys differ.
   */
  private Thought originNode, toNode;
  /**
   * Single reusable outgoing event; each post method overwrites only the fields it sets, so the
   * others carry over from earlier posts.
   */
  private ViewItem event = null;
  private EventSink next = null;
  /**
   * linking turns true once a move passes the 10 pixel threshold and gates completion on release;
   * pressed is set only by a press that found a cell to drag.
   */
  private boolean linking;
  private boolean pressed;
  private int startX = 0, startY = 0;
  /**
   * Hit regions from hitRegion: fromIndex at the press, hoverIndex at the latest move, prevIndex
   * at the last processed update. All three start at -1, and updateLink skips work while
   * hoverIndex equals prevIndex.
   */
  private int fromIndex, hoverIndex, prevIndex;
  

  /**
   * Every post method calls next.handle2 directly, so the next sink must be set before any event
   * that leads to a post arrives.
   */
  @Override
  public void forward(EventSink sink)
  {
    next = sink;
  }

  public LinkTool()
  {
    prevIndex = -1; fromIndex = -1; hoverIndex = -1;
    editor = null;
    relation = null;
    originNode = null;
    toNode = null;
    fromNode = null;
    dragNode = null;
    targetNode = null;
    linking = false;
    pressed = false;
    event = new ViewItem(this);
    model = null;
    diagram = null;
  }

  /**
   * Cell types 2 and 3 count as branches and any other type does not; branch cells get extra slot
   * checks and have their temporary links removed on release.
   */
  private boolean isBranch(Cell dragNode)
  {
    boolean isKid;

    isKid = false;
    switch (dragNode.getType())
    {
      case 3:
      case 2:
        isKid = true;
    }

    return isKid;
  }

  /**
   * Returns the first scene thought whose child keys include toNode's key. With none found it
   * falls back to the scene's first thought, and returns null when the scene is empty or that
   * first thought is toNode itself.
   */
  private Thought findAnchorNode()
  {
    Thought anchor;

    anchor = null;

    // Look for a node that has toNode among its children.
    Vector sList = editor.getCurrentScene().getThoughts();
    Iterator nList = sList.iterator();
    Thought pNode;

    while(nList.hasNext())
    {
      pNode = (Thought)nList.next();
      Vector cList = pNode.getChildKeys();
      Iterator kList = cList.iterator();
      Node2 kid;

      while (kList.hasNext())
      {
        kid = (Node2)kList.next();
        if (kid.equals(toNode.getKey()))
          return pNode;
      }
    }

    // Otherwise take the first node, if it is not toNode itself.
    nList = sList.iterator();
    if (nList.hasNext())
    {
      pNode = (Thought) nList.next();
      if (!pNode.getKey().equals(toNode.getKey()))
        return pNode;
    }

    return anchor;
  }

  // Finds the relation between the anchor of the drag and the given node.
  private Relation findRelation(Thought cNode)
  {
    Thought midNode;
    Relation relation = null;
    
    midNode = null;
    
    // A drag that started in region 3 measures the relation from the found anchor, any other start
    // from the origin page; a null end on either side yields null.
    if (fromIndex == 3)
    {
      midNode = findAnchorNode();
    }
    else
    {
      midNode = originNode;
    }
  
    if (midNode != null && cNode != null)
    {
      relation = model.findLink(midNode.getKey(), cNode.getKey());
    }
    return relation;
  }

  /**
   * Sets only status and data, leaving source, target, node and flags from the previous post on
   * the shared event.
   */
  private void post(short code)
  {
    event.setStatus(code);
    event.setData(this);
    next.handle2(event);
  }

  private void post(short code, Cell node)
  {
    event.setStatus(code);
    // A null cell clears the event's node rather than keeping the previous one.
    event.setNode(node == null ? null : node.getItem());
    event.setData(this);
    next.handle2(event);
  }

  // Posts the new link and refreshes the affected nodes.
  private void linkNodes(Thought anchorNode, Thought peerNode, int indexOfHover, int depth)
  {
    // Posts code 179 with toNode as source, peerNode as target, anchorNode as origin and the
    // reversed depth, then writes indexOfHover into the low four bits of dragNode.flags; flags
    // 0x35 with indexOfHover 4 become 0x34. With a renderer present it posts code 354 for the
    // dragged cell and the scene cells of both nodes, any of which may be null.
    post((short)179, toNode, peerNode, anchorNode, Relation.reverse((byte)depth), false);
    dragNode.flags &= ~0xf;
    dragNode.flags |= indexOfHover;
    
    if (editor.getCurrentScene().getRenderer() != null)
    {
      post((short)354, dragNode);
      if (anchorNode != null)
      post((short)354, editor.getCurrentScene().findNode(anchorNode.getKey()));
      if (peerNode != null)
      post((short)354, editor.getCurrentScene().findNode(peerNode.getKey()));
    }
  }

  // This event is passed down through the system.
  private void post(short code, Thought sourceNode, Thought destNode, Thought startNode, int depth, boolean pending)
  {
    // Clears the enabled, active, visible and selected flags on the shared event before
    // forwarding, so values left by other posts do not carry into this one.
    event.setStatus(code);
    event.setSource(sourceNode);
    event.setTarget(destNode);
    event.setOrigin(startNode);
    event.setDepth(depth);
    event.setData(this);
    event.setEnabled(false);
    event.setActive(false);
    event.setVisible(false);
    event.setSelected(false);
    next.handle2(event);
  }

  /**
   * Reads bit 3 of the display settings; without settings it reports false, so a press may still
   * start a drag.
   */
  private boolean isConnecting()
  {
    if (diagram != null)
    return diagram.isSet(3);
    else
    return false;
  }

  // Asks the model whether a connect with this offset is allowed.
  private boolean isDragging(int offset)
  {
    // Builds a code 157 query with the anchor as source, toNode as target and the offset as depth
    // and returns the model's answer without forwarding the event. The anchor is fromNode only
    // while hovering region 3, otherwise originNode.
    Thought anchor;

    anchor = originNode;

    if (hoverIndex == 3)
    {
      anchor = fromNode;
    }

    event.setSource(anchor);
    event.setTarget(toNode);
    event.setStatus((short)157);
    event.setDepth(offset);
    
    return model.canHandle(event);
  }

  // Completes the link for the zone under the mouse once moved far enough.
  private void moveLink(int x, int y)
  {
    // Acts only when the release point is more than 10 pixels from the press point on either axis;
    // a press at (100,100) released at (105,112) qualifies because the vertical distance is 12.
    // Nothing is posted when the release region equals the start region, is -1 or 4 to 7, or is a
    // slot already holding a branch cell's item.
    if (Math.abs(x - startX) > 10 ||
        Math.abs(y - startY) > 10)
    {
      if (hoverIndex == fromIndex)
        return;

      switch (hoverIndex)
      {
        case -1:
        case 4:
        case 5:
        case 6:
        case 7:
          return;

        default:
          if (isBranch(dragNode) &&
              editor.getCurrentScene().isInSlot(hoverIndex, dragNode.getItem().getKey()))
            return;

          int depth = 0;
          // Regions map to depths 0 to 1, 1 to 3 and 2 to 2. Region 3 links originNode under
          // fromNode with flag value 4 and depth 1 without asking the model, and does nothing if
          // no anchor was found.
          switch (hoverIndex)
          {
            case 0:
              depth = 1;
              break;

            case 1:
              depth = 3;
              break;

            case 2:
              depth = 2;
              break;

            case 3:
              if (fromNode != null)
                linkNodes(fromNode, originNode, 4, 1);
              return;
          }
            
          if (isDragging(depth))
          {
            Thought parentNode = null;

            // From region 3 the parent is the first related page of the origin that toNode holds
            // in relation 2, or null if none matches.
            if (fromIndex == 3) 
            { // use a related node of the origin as the parent
              Vector kList;
              Node2 sub;

              kList = model.getPage(originNode.getKey()).getRelated();

              for (Enumeration en = kList.elements(); en.hasMoreElements();)
              {
                sub = (Node2) en.nextElement();
                if (toNode.getRelation(sub) == 2)
                {
                   parentNode = model.getPage(sub);
                   break;
                }
              }
            }
            else 
            parentNode = originNode;

            // The depth serves as both flag value and depth, so for region 1 the low bits of
            // dragNode.flags become 3.
            linkNodes(originNode, parentNode, depth, depth);
          }
          break;
      }
    }
  }

  // Updates the drop zone state and temporary links while dragging.
  private void updateLink(int x, int y)
  {
    // Don't let link attach until drag threshold reached
    if (Math.abs(x - startX) > 10 ||
        Math.abs(y - startY) > 10)
    {
      // Past the threshold, dragNode moves to the pointer before any early return, so the cell
      // follows the mouse even in grid mode, when origin and toNode share a key, or when the
      // region is unchanged.
      int shift = 0;

      linking = true;
      event.setNode(toNode);
      dragNode.setPosition(x, y);

      if (hoverIndex == prevIndex || 
          editor.getMode() == MapController.MODE_GRID || originNode.getKey().equals(toNode.getKey()))
        return;

      switch (hoverIndex)
      {
        // Regions -1, 4, 5 and 6 give dragNode the start region's flag value, mapping 0 to 1, 1 to
        // 3, 2 to 2 and 3 to 4, then post code 357 and remember the region.
        case -1:
        case 4:
        case 5:
        case 6:
          // outside the link zones: mark the node with the zone the drag started in
          switch (fromIndex)
          {
            case 0:
              shift = 1;
              break;

            case 1:
              shift = 3;
              break;

            case 2:
              shift = 2;
              break;

            case 3:
              shift = 4;
              break;
          }
          if (dragNode != null)
            dragNode.flags = shift;

          post((short)357);
          prevIndex = hoverIndex;
          return;
      }

      // A branch cell over a slot that already holds its item only posts code 357 and remembers
      // the region, drawing no link.
      if (isBranch(dragNode) &&
          editor.getCurrentScene().isInSlot(hoverIndex, dragNode.getItem().getKey()))
      {
        post((short)357);
        prevIndex = hoverIndex;
        return;
      }

      switch (hoverIndex)
      {
        case 0:
          shift = 1;
          break;

        case 1:
          shift = 3;
          break;

        case 2:
          shift = 2;
          break;

        // Starting in region 3 only sets flag value 4 and posts 357. Starting elsewhere replaces
        // the link from targetNode with a temporary one from the anchor's cell to dragNode,
        // configured with drop target 4 and depth 1, added only if no link already joins those
        // ends.
        case 3:
          if (fromIndex == 3)
          {
            if (fromNode == null)
              fromNode = findAnchorNode();
            if (fromNode != null && dragNode != null)
              dragNode.flags = 4;

            post((short)357);
            break;
          }
          if (fromNode == null)
            fromNode = findAnchorNode();
          if (fromNode != null)
          {
            LinkRenderer sLink;
            Cell dNode;
            int status = 0;
            int depth = 0;
            
            editor.getCurrentScene().removeLink(targetNode, dragNode);
            
            dNode = editor.getCurrentScene().findNode(fromNode.getKey());
            sLink = new LinkRenderer();
            sLink.configure(dNode, dragNode, relation, (byte)0, status, depth, 0, 0, createStyle(sLink));
            configureLink(sLink, 4, 1);
            if (!editor.getCurrentScene().hasLinkBetween(sLink.getStart(), sLink.getEnd()))
            {
              editor.getCurrentScene().addLink(sLink);
            }
          }
          break;
      }
      
      if (hoverIndex != 3)
      {
        // Leaving region 3 or an outside region, during a drag that started in region 3, removes
        // the temporary links between dragNode and every scene thought that toNode holds in
        // relation 2.
        if (fromIndex == 3 && 
            (prevIndex == 3 || 
             prevIndex == -1 || 
             prevIndex == 4 || 
             prevIndex == 6 || 
             prevIndex == 5))
        { // was branch - clean up temporary links
          Thought pNode;

          for (Enumeration nList = editor.getCurrentScene().getThoughts().elements();
               nList.hasMoreElements();)
          {
           pNode = (Thought) nList.nextElement();
           if (toNode.getRelation(pNode.getKey()) == 2)
           {
             editor.getCurrentScene().removeLink(dragNode, editor.getCurrentScene().findNode(pNode.getKey()));
           }
          }
        }
        
        if (prevIndex == 3)
        { // was branch
          if (fromIndex != 3)
          { // now not
            post((short)357);
          }
        }
        
        // Overwrite the generic link data with the appropriate offset.
        LinkRenderer sLink;
        
        // An existing link from targetNode to dragNode is reused and reconfigured; otherwise a new
        // one is built and added only if the scene has no link between its ends.
        if ((sLink = editor.getCurrentScene().findLink(targetNode, dragNode)) == null)
        {
          sLink = new LinkRenderer();
          sLink.configure(targetNode, dragNode, relation, (byte)0, 0, 0, 0, 0, createStyle(sLink));
          
        }
        configureLink(sLink, shift, shift);
        
        if (!editor.getCurrentScene().hasLinkBetween(sLink.getStart(), sLink.getEnd()))
        {
          editor.getCurrentScene().addLink(sLink);
        }
      }
      
      // Recorded last so the next move within the same region returns early.
      prevIndex = hoverIndex;
    }
  }

  /**
   * Writes dropTarget into the low four bits of dragNode.flags before choosing offsets. Relations
   * 1, 2 and 3 set shift and aux to 0 and 1, 1 and 0, or 2 and 2, then reconfigure the link with
   * its current ends and kind; any other relation returns with only the flags written. Depth 3 on
   * a link ending at toNode gives shift 2 and aux 2.
   */
  private void configureLink(LinkRenderer sLink, int dropTarget, int depth)
  {
    if (sLink == null)
    return;
    
    int relation = depth;
    
    int shift = 0;
    int aux = 0;

    // the relation is seen from the other side when the link does not end at toNode
    if (!sLink.getEnd().getItemKey().equals(toNode.getKey()))
    {
      relation = Relation.reverse((byte)depth);
    }
    
    dragNode.flags &= ~0xf;
    dragNode.flags |= dropTarget;
    
    switch(relation)
    {
      case 1:
        shift = 0; aux = 1;
        break;
        
      case 2:
        shift = 1; aux = 0;
        break;
        
      case 3:
        shift = 2; aux = 2;
        break;

      default:
        return;
    }
    
    sLink.configure(sLink.getStart(), sLink.getEnd(), sLink.getKind(), (byte)depth, 0, shift, aux, 0, createStyle(sLink));
  }

  /**
   * Instantiates the class named by the diagram by reflection. Any failure, including a wrong
   * type, is printed and falls back to a plain TextStyle.
   */
  private TextStyle createStyle(LinkRenderer plug)
  {
    TextStyle style = null;
    
    try
    {
      style = (TextStyle)Class.
                       forName(diagram.getStyleName()).newInstance();
      style.setOwner(plug);
      style.setStyle(diagram);
    }
    catch(Exception e)
    {
      style = null;
      e.printStackTrace();
    }

    if (style == null)
    {
      style = new TextStyle(plug, diagram);
    }
    
    return style;
  }

  /**
   * Every code except 100 is dropped until code 100 has supplied the model. Code 54 starts a drag,
   * 56 tracks it, 53 and 55 end it, and other codes change nothing.
   */
  @Override
  public synchronized void handle2(ViewItem item)
  {
    int x, y;

    if (item == null || 
        ((item.getCode() != (short)100) && model == null))
    return;

    y = item.getY();
    x = item.getX();
    
    switch(item.getCode())
    {
      case (short)53:
      case (short)55:
        if (editor.getCurrentScene() != null)
        {
          // The final link is attempted only if a move passed the threshold, both nodes are set
          // with different keys and the editor is not in grid mode; otherwise only pressed is
          // cleared.
          if (linking && originNode != null && 
              toNode != null && !originNode.getKey().equals(toNode.getKey()) &&
              editor.getMode() != MapController.MODE_GRID)
          {
            Cell lNode;
            
            // Temporary links drawn for a branch drag, from targetNode and from the anchor's cell,
            // are removed before moveLink posts the real link.
            if (isBranch(dragNode))
            {
              editor.getCurrentScene().removeLink(dragNode, targetNode);
              
              if (fromNode != null &&
                  (lNode = editor.getCurrentScene().findNode(fromNode.getKey())) != null)
              {
                editor.getCurrentScene().removeLink(dragNode, lNode);
              }
            }
                          
            moveLink(x, y);
            
            // The anchor, focus cell and relation are cleared before code 152 is posted, so the
            // next drag starts fresh.
            fromNode = null;
            diagram.focusNode = null;
            relation = null;
            event.setData(this);
            event.setStatus((short)152);
            next.handle2(event);
            linking = false;
          }
        }
        pressed = false;
        break;

      case (short)54:
        if (editor.getCurrentScene() == null)
        break;

        // No drag starts while display bit 3 is set.
        boolean active = !isConnecting();
        if (active)
        {
          Cell initiator;
          
          startX = x; startY = y;
          // Setting prevIndex to the press region makes a first move inside that region skip
          // redrawing.
          fromIndex = prevIndex = editor.getCurrentScene().hitRegion(x, y);
          if ((initiator = diagram.focusNode) != null)
          {
            Thought anchor;
            
            anchor = initiator.getItem();
            // Event types 279 and 280 look the focused item up in the scene or item panel reached
            // through the event's callback instead of the editor's own scene.
            if (item.getType() == 279)
              initiator = item.getCallback().getMapController().getCurrentScene().findNode(anchor.getKey());
            else if (item.getType() == 280)
              initiator = item.getCallback().findItemPanel().findNode(anchor.getKey());
            else
              initiator = editor.getCurrentScene().findNode(anchor.getKey());
            
            // Only settings mode 1 begins a link drag; when the focused item has no cell, pressed
            // is not set, so later moves do nothing.
            if (diagram.mode == 1)
            {
              originNode = model.getCurrentPage();
              if (originNode != null)
              {
                dragNode = initiator;
                targetNode = editor.getCurrentScene().findNode(originNode.getKey());
                if (initiator != null)
                {
                  toNode = initiator.getItem();
                  relation = findRelation(toNode);
                  pressed = true;
                }
                else
                {
                  toNode = null;
                  relation = null;
                }
              }
            }
          }
        }
        break;
        
      // mouse move
      case (short)56:
        if (editor.getCurrentScene() == null)
        break;

        hoverIndex = editor.getCurrentScene().hitRegion(x, y);
        // Moves reach updateLink only after a press that set pressed, and when the nodes differ or
        // the editor is in grid mode.
        if (pressed &&
            (!originNode.getKey().equals(toNode.getKey()) ||
             editor.getMode() == MapController.MODE_GRID))
        {
          updateLink(x, y);
        }
        break;

      // update data structures
      case (short)100:
        // The only place model, diagram and editor are assigned.
        model = item.getOwner();
        diagram = item.getDisplayHandler();
        editor = item.getTemplate();
        break;
    }
  }
}
