/*
 * Runs a pointer selection between nodes and turns its release into requests forwarded to the next
 * EventSink. Codes 54 and 64 start selecting when a node is focused and the settings mode is 2, 3
 * or 4; code 56 tracks the pointer and picks the node under it. Code 55 either asks the model to
 * link the current target to the chosen target or, when released on empty space, asks about code
 * 156 at that point. Selection state lives in the shared DisplaySettings, which code 100 supplies
 * with the model and editor.
 */
package com.evnorex.editor.tools;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;

import java.awt.Rectangle;
import java.util.Vector;

public final class SelectTool implements EventSink
{
  private ClientSession model = null;
  private DisplaySettings diagram = null;
  private MapController editor = null;
  private ViewItem event;
  private EventSink next;
  /**
   * True from a press that started selecting until the next release; moves and releases act only
   * while it is set.
   */
  private boolean pressed = false;

  @Override
  public void forward(EventSink sink)
  {
    next = sink;
  }

  @Override
  public synchronized void handle2(ViewItem item)
  {
    int x, y;
    Cell initiator;
    
    if (item == null)
    return;
    
    y = item.getY();
    x = item.getX();
    
    switch(item.getCode())
    {
      // update data structures
      case (short)100:
        model = item.getOwner();
        diagram = item.getDisplayHandler(); 
        editor = item.getTemplate();
        break;

      case (short)53:
        if (pressed && diagram != null)
        {
          diagram.selecting = false;
          pressed = false;
        }
        break;
        
      case (short)54:
      case (short)64:
      // No selection starts without settings or while bit 3 is set, since isBusy reports true in
      // both cases.
      if (diagram != null && !isBusy()) {
        initiator = diagram.focusNode;
      
        if (initiator != null)
        switch (diagram.mode)
        {
          case 2:
          case 3:
          case 4:
            diagram.selecting = true;
            diagram.selectMode = diagram.mode;
            diagram.selectX = x; diagram.selectY = y;
            pressed = true;
            break;
        }
      }
      break;
        
      case (short)55:
        if (diagram != null && diagram.selecting && pressed)
        {
          boolean done;
          done = true;
          if (diagram.getTarget() != null)
          {
            if (diagram.getCurrentTarget() != null && diagram.getTarget() != null)
            {
              byte branchType;
              
              // Modes 2, 3 and 4 give branch types 1, 2 and 3.
              branchType = (byte)(diagram.selectMode - 1);
              
              event.setSource(diagram.getCurrentTarget().getItem());
              event.setTarget(diagram.getTarget().getItem());
              event.setDepth(branchType);
              event.setVisible(true);
              event.setData(this);
              event.setEnabled(false);
              event.setStatus((short)157);
              
              // Nothing is forwarded unless the model accepts the 157 query; the query itself is
              // sent on after any related-node events.
              if (model.canHandle(event))
              {
                // With key code bit 0 set and branch type not 3, each page related to the group is
                // offered as a code 158 target, the group being the current target for type 2 and
                // the chosen target for type 1. Every page the model accepts is forwarded through
                // one fresh event reused across the loop.
                if ((item.getKeyCode() & 1) != 0 && 
                    branchType != 3)
                {
                  Vector dList;
                  int shift;
                  
                  Thought group;

                  group = null;
                  if (branchType == 2)
                  group = diagram.getCurrentTarget().getItem();
                  else
                  group = diagram.getTarget().getItem();
                  
                  dList = group.getRelated();
                  
                  ViewItem addEvent = new ViewItem(this);
                  addEvent.setSource(group);
                  addEvent.setData(this);
                  addEvent.setVisible(false);
                  addEvent.setEnabled(false);
                  addEvent.setStatus((short)158);
                  
                  Node2 sub;
                  Thought box;
                  for (int i = 0; i < dList.size(); i += shift)
                  {
                    sub = (Node2) dList.get(i);
                    
                    box = model.getPage(sub);
                    addEvent.setTarget(box);
                    if (model.canHandle(addEvent))
                    next.handle2(addEvent);
                    shift = 1;
                  }
                }
                
                event.setStatus((short)157); // again!
                next.handle2(event);
              }
            }
            
            diagram.selecting = false;
          }
          else
          {
            Rectangle bounds;
            Cell gRoot = null;
            bounds = diagram.getBoundsFor(1);
            // Without a chosen target, a release inside region 1 over no node, while a node is
            // focused, queries code 156 at that point; if accepted it is forwarded as status 255
            // with priority 156 and the settings are not reset.
            if (bounds.contains(x, y) &&
                (gRoot = editor.getCurrentScene().findNodeAt(x, y, null)) == null &&
                diagram.focusNode != null)
            {
              event.setPosition(x, y);
              event.setNode(diagram.focusNode.getItem());
              event.setSource(diagram.focusNode.getItem());
              event.setDepth(diagram.mode - 1);
              event.setStatus((short)156);
              if (model.canHandle(event))
              {
                event.setPriority((short)156);
                event.setStatus((short)255);
                event.setData(this);
                next.handle2(event);
                done = false;
              }
            }
          }
          
          //  reset states
          if (done)
          diagram.reset();
        }
        // Cleared on every code 55, whether or not a selection finished.
        pressed = false;
        break;

      case (short)56:
        if (diagram != null && pressed && diagram.selecting)
        {
          // keeps track of x, y for painting selection cursor
          diagram.selectX = x;
          diagram.selectY = y;
          // Only points inside region 0 update the pointer target.
          if (diagram.getBoundsFor(0).contains(x, y))
          selectAt(x, y);
        }
        break;
      }
  }

  // Checks to see if the graph is busy.
  private boolean isBusy()
  {
    // Reports busy when no settings exist, which blocks any selection from starting.
    if (diagram != null)
    return diagram.isSet(3);
    else
    return true;
  }

  public SelectTool()
  {
    diagram = null;
    model = null;
    event = new ViewItem(this);
    next = null;
    pressed = false;
  }

  // Selects the node under the point unless it is the current target.
  private void selectAt(int x, int y)
  {
    // pointerTarget becomes the cell under the point only when a current target exists and the
    // cell holds a different item; in every other case, including no hit, it is cleared.
    Cell focus;

    if ((focus = editor.getCurrentScene().findNodeAt(x, y, null)) != null &&
        diagram.getCurrentTarget() != null && 
        !focus.getItemKey().equals(diagram.getCurrentTarget().getItemKey()))
    {
      diagram.pointerTarget = focus;
    }
    else
    {
      boolean noHit = focus == null;
      boolean sameNode = false;
      boolean noCurrent = diagram.getCurrentTarget() == null;
      
      if (focus != null && !noCurrent)
      { 
        sameNode = focus.getItemKey().equals(diagram.getCurrentTarget().getItemKey());
      }
      
      diagram.pointerTarget = null;
    }
  }

}
