/*
 * Paints the entries of one calendar cell into a panel sized to their content, and turns mouse
 * movement and clicks on it into hover bubbles and selection changes. setData stores the model,
 * cell info, date and display mode, then builds a CalendarCell layout. paintComponent rebuilds
 * that layout, paints it, and draws a TextBubblePainter bubble for the entry under mousePoint.
 * mouseMoved keeps hovering, hoveredKey and mousePoint in step, and handleClick updates the
 * model's selection and fires its notifications. setData must run before any painting or mouse
 * input, because those paths use model and layout.
 */
package com.evnorex.calendar;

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

import unnamed.StringDecryptor;

/**
 * <p>Title: ItemListPanel</p>
 * <p>Description: Draws the list of entries of a calendar cell and handles mouse input on it.</p>
 */

public final class ItemListPanel extends JPanel implements MouseListener, MouseMotionListener, ComponentListener
{
   /**
    * Passed to every CalendarCell built by updateLayout; setData replaces it with a new empty
    * rectangle.
    */
   Rectangle bounds;

   /**
    * Last pointer position taken by mouseMoved; paintComponent draws a bubble only while this is
    * non-null, and clearHover resets it.
    */
   private Point mousePoint;

   private GregorianCalendar date;

   /**
    * Cell info from setData, handed unchanged to each CalendarCell that updateLayout builds.
    */
   private CalendarCell layoutInfo;

   /**
    * Current layout, rebuilt on every updateLayout and used both for painting and for hit tests on
    * mouse points.
    */
   private CalendarCell layout;

   private CalendarPanel model;

   private int displayMode;

   private boolean hovering = false;

   /**
    * Owner of the hovered entry; comparing against it stops repeated repaints while the pointer
    * stays on the same owner's entry.
    */
   private Object hoveredKey = null;

   public ItemListPanel()
   {
      setBorder(BorderFactory.createEmptyBorder());

      addMouseMotionListener(this);
      addComponentListener(this);
      addMouseListener(this);
   }

   public void componentResized(ComponentEvent e)
   {
      // Before setData there is no model to lay out against, so resize events are ignored;
      // afterwards the repaint rebuilds the layout for the new size.
      if (this.model == null)
      {
         return;
      }
      else
      {
         this.repaint();
      }
      return;
   }

   public void mouseEntered(MouseEvent e)
   {
   }

   public void setData(CalendarPanel model, CalendarCell info, GregorianCalendar date, int displayMode)
   {
      this.bounds = new Rectangle(0, 0, 0, 0);
      this.model = model;
      this.layoutInfo = info;
      this.date = date;
      this.displayMode = displayMode;
      updateLayout();
      return;
   }

   public void mouseClicked(MouseEvent e)
   {
   }

   public void componentHidden(ComponentEvent e)
   {
   }

   public void mouseExited(MouseEvent e)
   {
      // A null event makes mouseMoved drop any hover state, so the bubble disappears when the
      // pointer leaves the panel.
      this.mouseMoved(null);
   }

   public void componentShown(ComponentEvent e)
   {
   }

   /**
    * Builds the layout twice: first against a 10000-pixel-tall placeholder to measure the content,
    * then against the measured height, raised to at least the viewport height. With a 300x200
    * viewport, 450 pixels of content give a 300x450 panel and 120 pixels give 300x200.
    */
   private void updateLayout()
   {

      Dimension size = model.getViewportSize();

      // Starts one pixel left of zero and is one pixel wider, so the right edge still ends at the
      // viewport width.
      Rectangle docBounds = new Rectangle(-1, 0, size.width + 1, 10000);

      layout = new CalendarCell(model, layoutInfo, date, displayMode, docBounds, this.bounds,
            size.width, docBounds.getHeight(), false, true);

      docBounds.height = layout.computeHeight((Graphics2D) this.getGraphics());
      if (docBounds.height < size.height)
         docBounds.height = size.height;

      layout = new CalendarCell(model, layoutInfo, date, displayMode, docBounds, this.bounds, 
            size.width, docBounds.getHeight(), false, true);

      // Skipped when there are no cells, which avoids dividing by zero; otherwise one scroll step
      // is the average cell height, e.g. 450 / 9 = 50 pixels.
      if (layout.getCells().length != 0)
      {
         model.getScrollPane().getVerticalScrollBar().setUnitIncrement(layout.computeHeight((Graphics2D) this.
               getGraphics()) / layout.getCells().length);
      }

      // Setting size, preferred, minimum and maximum to the same value pins the panel to exactly
      // the content height.
      Dimension layoutSize = new Dimension(size.width, docBounds.height);

      setSize(layoutSize);
      setPreferredSize(layoutSize);
      setMinimumSize(layoutSize);
      setMaximumSize(layoutSize);
   }

   public void mouseMoved(MouseEvent e)
   {

      /**
       * Hovering is only tracked while the view mode is 0.
       */
      if (model.getViewMode() != 0)
      {
         if (hovering)
         {
            clearHover();
         }
         return;
      }
      // A null event comes from mouseExited.
      if (e == null)
      {
         if (hovering)
         {
            clearHover();
         }
         return;
      }
      mousePoint = e.getPoint();
      if (this.layout.metrics == null)
      {
         this.model.updateUI();
      }

      // Points outside the layout region end any hover.
      if (mousePoint == null || !this.layout.containsPoint(mousePoint))
      {
         if (hovering)
         {
            clearHover();
         }
         return;
      }

      CalendarEntry2 hit = EntryEvent.entryOf(layout.getEventAt(mousePoint));
      hit = EntryEvent.entryOf(layout.getEventAt(mousePoint));
      if (hit == null)
      {
         if (hovering)
         {
            clearHover();
         }
         return;

      }
      else if (!hit.getDetail().trim().equals(StringDecryptor.decrypt("")) &&
            !hit.getOwner().equals(hoveredKey))
      {
         if (hovering)
         {
            clearHover();
            // clearHover nulls mousePoint, so it is restored here for the bubble of the newly
            // hovered entry.
            mousePoint = e.getPoint();
         }
         hoveredKey = hit.getOwner();
         hovering = true;
         this.repaint();
         return;
      }
      else if (hit.getOwner().equals(hoveredKey))
      {
         // Same owner as before: nothing changes, so no repaint is done.
         return;
      }
      // Reached when the entry's trimmed detail equals the decrypted constant and its owner
      // differs from hoveredKey; any existing hover is dropped.
      if (hovering)
      {
         clearHover();
      }
   }

   /**
    * Resets all three hover fields together and repaints so the bubble is removed.
    */
   private void clearHover()
   {
      hovering = false;
      hoveredKey = null;
      mousePoint = null;
      this.repaint();
   }

   public void mouseDragged(MouseEvent e)
   {
   }

   public void mousePressed(MouseEvent e)
   {
      // Presses and releases both go to handleClick because the popup trigger can be reported on
      // either event, depending on the platform.
      handleClick(e, false);
   }

   public void componentMoved(ComponentEvent e)
   {
   }

   public void mouseReleased(MouseEvent e)
   {
      handleClick(e, true);
   }

   public void paintComponent(Graphics g)
   {
      // Rebuilt on each paint so the layout follows the current viewport size.
      this.updateLayout();

      this.layout.paint((Graphics2D) g);

      if (this.mousePoint == null)
      {
         return;
      }

      CalendarEntry2 entry = EntryEvent.entryOf(layout.getEventAt(mousePoint));
      if (entry == null)
      {
         return;
      }

      /*
       * Paint the text bubble for the currently hovered entry.
       */
      new TextBubblePainter(model).paint((Graphics2D) g, layout.metrics, entry, layout.getSpanBounds(mousePoint),
            layout.getContentBounds(), this.displayMode);
   }

   /**
    * Resolves the entry under the click and adjusts the model's selection. It then notifies
    * listeners with either the whole selection (popup), the clicked entry, or null for a double
    * click on empty space. Clicks outside the layout region do nothing.
    */
   private void handleClick(MouseEvent e, boolean released)
   {
      boolean isPopup = e.isPopupTrigger();
      // A double click counts only on the release with a click count of exactly 2.
      boolean isDoubleClick = (e.getClickCount() == 2 && released);

      /**
       * Only handle clicks inside the layout region.
       */
      if (this.layout.containsPoint(e.getPoint()))
      {
         /**
          * Find the entry under the click.
          */
         CalendarEntry2 ce = EntryEvent.entryOf(layout.getEventAt(e.getPoint()));

         if (ce != null)
         {
            /**
             * Clear the current selection unless this is a multi-select click
             * or a popup on an entry the model already has.
             */
            if (!CalendarPanel.isMultiSelectClick(e) &&
                  (!isPopup || !model.containsEvent(ce)))
            {
               // A popup on an entry that is already selected keeps the existing selection, so the
               // menu acts on all selected entries.
               model.clearEvents();
            }

            // The popup flag is passed on so the model can treat popup clicks differently when
            // toggling.
            this.model.toggleSelection(new EntryEvent(ce), isPopup);
         }

         /**
          * Notify each listener appropriately.
          */
         if (isPopup)
         {
            this.model.fireSelectionChanged(e, this.model.getSelectedEvents());
         }
         else
         {
            if (ce != null)
            {
               this.model.fireEventClicked(new EntryEvent(ce), e);
            }
            else
            {
               // A click on empty space clears the selection; only a double click there also fires
               // a click with a null entry.
               this.model.clearEvents();
               if (isDoubleClick)
               {
                  this.model.fireEventClicked(null, e);
               }
            }
         }

         // Every click inside the layout reports the layout's date, whether or not an entry was
         // hit.
         this.model.fireDateSelected(this.layout.date);
      }
      return;
   }
}
