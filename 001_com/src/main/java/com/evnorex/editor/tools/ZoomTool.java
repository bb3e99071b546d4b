/*
 * Zooms the view by how far the pointer is dragged from the editor's center. Code 100 supplies
 * settings, editor and drawing surface; a code 54 with key code 260 starts the drag only when
 * enabled, flag 4 set, zoom ready, mode 0 and scene idle. Code 56 feeds the distance to applyZoom,
 * and codes 53 and 55 end the drag and clear the dirty flag.
 */
package com.evnorex.editor.tools;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.MapController;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public final class ZoomTool implements EventSink
{
  private GameBoard surface = null;
  private EventSink next;
  private ViewItem event;
  private boolean dragging;
  private DisplaySettings diagram = null;
  private MapController editor = null;

  public ZoomTool()
  {
    diagram = null;
    event = new ViewItem(this);
    next = null;
    dragging = false;
  }

  @Override
  public synchronized void handle2(ViewItem item)
  {
    if (item == null)
    return;

    switch(item.getCode())
    {
      case (short)100:
        diagram = item.getDisplayHandler(); 
        editor = item.getTemplate();
        surface = item.getCallback();
        break;
          
      case (short)54:
        if (item.getKeyCode() != 260)
        break;

        if (diagram.isEnabled() && diagram != null) {
        if (diagram.isSet(4) &&
            diagram.zoomReady)
        {
          // diagram not in some interactive state
          if (diagram.mode == 0 &&
              !editor.getCurrentScene().isBusy())
          {
            diagram.setDirtyFlag(true);
            dragging = true;
          }
        }
        }

        break;

      case (short)56:
        // Any move outside mode 0 or while disabled cancels both the drag and the zoom-ready
        // state.
        if(diagram.mode != 0 || !diagram.isEnabled())
        {
          diagram.zoomReady = false;
          dragging = false;
        }
        
        if (dragging && diagram != null)
        {
          // zoom by the distance of the mouse from the center
          Point p =  editor.getCenter();
          int x = item.getX();
          int y = item.getY();
          x -= p.x; y -= p.y;
          // Rounded Euclidean distance: center (400,300) and pointer (430,340) give 50.
          int r = (int)(Math.sqrt(x*x + y*y)+0.5f);
          applyZoom(r);
        }
        break;
  
      case (short)53:
      case (short)55:
        diagram.setDirtyFlag(false);
        if(dragging)
        {
          dragging = false;
        }
        break;
    }
  }
  

  @Override
  public void forward(EventSink sink)
  {
    next = sink;
  }

  /**
   * Caps the radius at half of the rounded span from the anchor to the bounds' bottom divided by
   * 2.3, that cap itself limited to the anchor's y over 2.3, raises it to at least 10, and divides
   * by 1.6. With bounds ending at 600 and anchor y 300 the cap is 65, so radius 200 gives zoom 40
   * and radius 5 gives 6; the scale changes only when this differs from the current zoom.
   */
  private void applyZoom(int r)
  {
    int z = r;
    int zoom, maxR, diag, diag2;
    Rectangle bounds;
    
    bounds = diagram.getBoundsFor(1);
    Point anchor = diagram.getTarget2(1);
    diag = (int)(((bounds.y + bounds.height) - anchor.y)/2.3 + 0.5f);
    diag2 = diag/2;
    maxR = (int)(anchor.y/2.3 + 0.5f);
    if (diag2 > maxR) diag2 = (int)(anchor.y/2.3 + 0.5f);
   
    // clamp the radius
    if (z > diag2)
     z = diag2;
    
    if (z < 10) z = 10;
    
    zoom = (int)(z/1.6);

    // Don't update if not changed
    if (zoom != diagram.getZoom())
    {
      Graphics g = surface.getGraphics();
      diagram.setScale(g, zoom);
      g.dispose();
      editor.refresh(true, false);
    }
  }
}
