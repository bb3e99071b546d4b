/*
 * Lays out a calendar through a DateView sized to the viewport width, paints it, and draws a popup
 * for the event under the mouse. setData must run before painting or mouse handling, because
 * updateSize reads the view and layout data it stores. Each paint rebuilds the layout, so mouse
 * handlers use the layout from the last paint or setData. mouseMoved sets the hover state and
 * paintComponent reads hoverPoint to draw the hovered event through EventPainter.drawEvent. Clicks
 * go to the owning CalendarPanel for popup menus and event notification.
 */
package com.evnorex.calendar.paint;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class CalendarPanel2 extends JPanel implements MouseListener,
    MouseMotionListener, ComponentListener {
  private CalendarPanel view;
  private DateView layout;
  private Point hoverPoint;

  private DateView layoutInfo;
  private GregorianCalendar calendar;
  private int dayOffset;
  
  Rectangle viewBounds;
  

  /**
   * Sets up the border and the mouse and component listeners
   */
  public CalendarPanel2() {
    setBorder(BorderFactory.createEmptyBorder());
    addMouseMotionListener(this);
    addComponentListener(this);
    addMouseListener(this);
  }

  public void setData(CalendarPanel view, DateView layoutInfo,
      GregorianCalendar calendar, int dayOffset) {

    // Each setData call resets this to an empty rectangle, and every DateView built afterwards
    // receives it.
    viewBounds = new Rectangle(0,0,0,0);
    
    this.view = view;
    this.layoutInfo = layoutInfo;
    this.calendar = calendar;
    this.dayOffset = dayOffset;

    updateSize();
  }

  /**
   * Builds the layout twice: first in a 10000-pixel-tall rectangle only to measure content height,
   * then again with that height, raised to at least the viewport height.
   */
  private void updateSize() {
    Dimension viewportSize = view.getViewportSize();
    Rectangle fullRectangle = new Rectangle(-1, 0, viewportSize.width + 1,
        10000);

    this.layout = new DateView(view, layoutInfo, calendar, dayOffset,
        fullRectangle, viewBounds, viewportSize.width, 
        fullRectangle.getHeight(), false, true);
    // getGraphics can return null when the panel is not displayable, so dispose is guarded.
    Graphics2D measureGraphics = (Graphics2D) this.getGraphics();
    fullRectangle.height = this.layout
        .computeHeight(measureGraphics);
    if (measureGraphics != null) measureGraphics.dispose();

    if (fullRectangle.height < viewportSize.height) {
      fullRectangle.height = viewportSize.height;
    }

    this.layout = new DateView(view, layoutInfo, calendar, dayOffset,
        fullRectangle, viewBounds, viewportSize.width,
        fullRectangle.getHeight(), false, true);

    // The scroll step is the average row height, using integer division: 600 pixels over 6 rows
    // gives 60 pixels per step.
    if (this.layout.rows.size() != 0) { // avoid divide by zero
      Graphics2D rowGraphics = (Graphics2D) this.getGraphics();
      view.getScrollPane().getVerticalScrollBar().setUnitIncrement(
    		  this.layout.computeHeight(rowGraphics)
            / this.layout.rows.size());
      if (rowGraphics != null) rowGraphics.dispose();
    }

     // Giving the same dimension to size, preferred, minimum and maximum fixes the width to the
     // viewport, so the scroll pane scrolls only vertically.
     Dimension d = new Dimension(viewportSize.width, fullRectangle.height);
     this.setSize(d);
     this.setPreferredSize(d);
     this.setMinimumSize(d);
     this.setMaximumSize(d);
  }
  
  public void paintComponent(Graphics g) {     
	  // Rebuilding here keeps the layout matched to the current viewport, since componentResized
	  // only repaints.
	  updateSize();
     this.layout.paint((Graphics2D) g);
     // The hover popup is drawn after the layout so it appears on top.
     if (this.hoverPoint == null) return;
     CalendarEvent calendarEvent = this.layout
         .getEventAt(this.hoverPoint);
     if (calendarEvent == null) {
        return;
     }
     EventPainter.drawEvent((Graphics2D) g, this.layout.fontMetrics, calendarEvent, this.layout
         .getEventBounds(this.hoverPoint), this.layout.getPaintableArea());
  }

  /**
   * Comparing keys lets mouseMoved skip repaints while the pointer stays over the same event.
   */
  private Object hoveredKey = null;
  private boolean hovering = false;

  public void mouseMoved(MouseEvent mouseEvent) {
    // Hover popups are shown only when viewType is 0, and any other view type clears an existing
    // one.
    if (view.viewType != 0) {
      if (hovering) {
        clearHover();
      }
      return;
    }
    // A null event comes from mouseExited.
    if (mouseEvent == null) {
       if (hovering) {
          clearHover();
       }
       return;
    }
    this.hoverPoint = mouseEvent.getPoint();
     if (layout.fontMetrics==null) {
        view.updateUI();
     }
     if (this.hoverPoint == null || !this.layout
        .containsPoint(this.hoverPoint)) {
        if (hovering) {
           clearHover();
        }
        return;
     }
    CalendarEvent calendarEvent = this.layout
        .getEventAt(this.hoverPoint);
    calendarEvent = this.layout.getEventAt(hoverPoint);
    if (calendarEvent == null) {
      if (hovering) {
        clearHover();
      }
      return;
    } else {
      // A popup starts only for an event with non-blank text and a new key. clearHover wipes
      // hoverPoint, so it is set again afterwards.
      if (!calendarEvent.getText().trim().equals("")
          && !calendarEvent.getKey().equals(hoveredKey)) {
        if (hovering) {
          clearHover();
          this.hoverPoint = mouseEvent.getPoint();
        }
        hoveredKey = calendarEvent.getKey();
        hovering = true;
        this.repaint();
        return;
      }
      if (calendarEvent.getKey().equals(hoveredKey)) {
        return;
      }
      // Reached for a blank-text event under a different key.
      if (hovering) {
        clearHover();
      }
    }
  }

  private void clearHover() {
    hovering = false;
    hoveredKey = null;
    this.hoverPoint = null;
    this.repaint();
  }

  public void mouseDragged(MouseEvent event) {
  }

  public void componentHidden(ComponentEvent event) {
  }

  public void componentMoved(ComponentEvent event) {
  }

  public void componentResized(ComponentEvent ce) {
     // Resize events can arrive before setData has stored a view.
     if (view==null) return;
     this.repaint();
  }

  public void componentShown(ComponentEvent event) {
  }

  public void mouseClicked(MouseEvent mouseEvent) {
    if (this.layout.containsPoint(mouseEvent.getPoint())) {
      CalendarEvent content = this.layout.getEventAt(mouseEvent
          .getPoint());
      
      // The right button opens the menu even off any event, with content then null.
      if (mouseEvent.getButton() == MouseEvent.BUTTON3) {
         this.view
             .showPopupMenu(mouseEvent, content);
      }
      
      if (content != null) {
        // Only a click count of exactly 2 counts as a double click.
        boolean doubleClick = mouseEvent.getClickCount() == 2;
        view.fireEventClicked(content, doubleClick);
      }
      this.view.setLastWidth(this.layout.lastWidth);
    }
  }

  public void mouseEntered(MouseEvent event) {

  }

  /**
   * Leaving the panel is handled as a move to nowhere, which clears any hover.
   */
  public void mouseExited(MouseEvent mouseEvent) {
     this.mouseMoved(null);
  }

  public void mousePressed(MouseEvent event) {
  }

  public void mouseReleased(MouseEvent event) {
  }

}
