/*
 * Pans the editor view by the pointer's movement while a drag is active: code 100 supplies
 * settings and editor, code 54 may start the drag, code 56 pans by the delta since the last
 * position, and codes 53 and 55 stop it.
 */
package com.evnorex.editor.tools;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;

public final class PanTool implements EventSink
{
  private DisplaySettings diagram;
  private MapController editor = null;
  private ViewItem event;
  private EventSink next;
  private boolean dragging;
  private int lastX = 0, lastY = 0;

  public boolean isActive() { return dragging; }
  
  public PanTool()
  {
    lastY = 0;
    editor = null;
    event = new ViewItem(this);
    next = null;
    diagram = null;
    dragging = false;
  }

  @Override
  public void forward(EventSink sink)
  {
    next = sink;
  }

  @Override
  public synchronized void handle2(ViewItem item)
  {
    if (item == null)
    return;
    
    int x, y;
    
    y = item.getY();
    x = item.getX();
    
    switch(item.getCode())
    {
      case (short)100:
        diagram = item.getDisplayHandler(); 
        editor = item.getTemplate();
        break;

      case (short)53:
      case (short)55:
        if(dragging)
        dragging = false;
        break;
        
      case (short)56:
        if (dragging)
        {
          // Pans by the change since the previous event, so a move from (50,40) to (55,38) pans by
          // 5 and -2.
          editor.panBy(x - lastX, y - lastY);
          lastX = x; lastY = y;
        }
        break; 
    
      case (short)54:
        // The position is recorded on every press; a drag starts only for key code 260 inside
        // region 1, with flag 5 set, no payload, an idle scene, zoom not ready and no pending
        // target.
        lastX = x; lastY = y;
        if (item.getKeyCode() != 260)
        break;
          
        if (null != diagram &&
            diagram.getBoundsFor(1).contains(x, y) &&
            diagram.isSet(5) &&
            item.getPayload() == null &&
            !editor.getCurrentScene().isBusy() &&
            !diagram.zoomReady &&
            diagram.pendingTarget == null) {
              
          dragging = true;
          diagram.reset();    
        }
        break;
      }
  }

}
