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
 * A panel that lays out its events through a {@link CalendarCell}, paints
 * them, and handles mouse interactions:
 *
 * <ul>
 *   <li><b>Hover</b> &mdash; draws the event under the cursor through the
 *       panel's renderer while the view mode is {@code 0}.</li>
 *   <li><b>Mouse presses and releases</b> &mdash; selecting events and
 *       notifying the {@link CalendarPanel}.</li>
 * </ul>
 *
 * <p>The panel height is computed by {@link #relayout()} from the height
 * the cell layout needs.</p>
 */
public final class DayPanel extends JPanel implements MouseListener
                                                      , MouseMotionListener
                                                      , ComponentListener  {
    /** Reference to the parent {@link CalendarPanel}. */
    private CalendarPanel view;

    /** Cell layout that owns this panel&rsquo;s events and metrics. */
    private CalendarCell layout;

    /** Cell layout handed in by the caller and passed on to each new layout. */
    private CalendarCell weekLayout;

    /** The calendar date for this panel. */
    private GregorianCalendar calendar;

    /** Display mode passed on to the cell layout and the renderer. */
    private int dayIndex;

    /** The raw event object under the mouse cursor, or {@code null}. */
    private Object hoveredEvent = null;

    /** The cursor position when the hover was last triggered. */
    private Point hoverPoint;

    /** True while a hovered event is being shown. */
    private boolean tooltipShown = false;

    /** Rectangle handed to each new cell layout. */
    Rectangle bounds;

    /**
     * Initializes the panel with its parent view, cell layout, date
     * and display mode, then lays it out.
     */
    public void initialize(CalendarPanel parent, CalendarCell parentCell
                          , GregorianCalendar date, int weekIndex) {
        bounds = new Rectangle(0, 0, 0, 0);
        this.view = parent;
        this.weekLayout = parentCell;
        this.calendar = date;
        this.dayIndex = weekIndex;
        relayout();
    }

    public DayPanel() {
        setBorder(BorderFactory.createEmptyBorder());
        addMouseMotionListener(this);
        addComponentListener(this);
        addMouseListener(this);
    }

    /** Listener requirement: no-op. */
    @Override
    public void componentShown(ComponentEvent e) {}

    /** Propagates mouse-press events to {@link #dispatchMouse(MouseEvent, boolean)}. */
    @Override
    public void mousePressed(MouseEvent e) {
        dispatchMouse(e, false);
    }

    /**
     * Paints the cell&rsquo;s event labels and the hovered event, if any.
     */
    @Override
    public void paintComponent(final Graphics g) {
        relayout();
        layout.paint((Graphics2D) g);
        if (hoverPoint == null) {
            return; // Nothing to paint
        }
        CalendarEvent2 hit = layout.getEventAt(hoverPoint);
        if (hit == null) {
            return; // No event under cursor
        }
        view.getRenderer().drawEvent((Graphics2D) g, layout.fontMetrics, hit, layout.findEventBounds(hoverPoint), layout.getEventsArea(), dayIndex);
    }

    /** Fires a {@link #mouseMoved(MouseEvent)} with null to clear hover state. */
    @Override public void mouseExited(MouseEvent e) {
        mouseMoved((MouseEvent) null);
    }

    /** Listener requirement: no-op. */
    @Override
    public void mouseEntered(MouseEvent e) {}

    /** Listener requirement: no-op. */
    @Override
    public void mouseClicked(MouseEvent e) {}

    /**
     * Rebuilds the cell layout for the current viewport width and
     * resets the preferred / minimum / maximum sizes of this panel
     * accordingly.  Also sets the parent scroll pane&rsquo;s vertical
     * unit increment to the average event height.
     */
    private void relayout() {
        Dimension viewportSize = view.getViewportSize();

        // First pass: compute the height that all event labels need.
        Rectangle workArea = new Rectangle(-1, 0, viewportSize.width + 1, 10000);
        layout = new CalendarCell(view, weekLayout, calendar, dayIndex, workArea, bounds
                                          , viewportSize.width, workArea.getHeight()
                                          , false, true);
        workArea.height = layout.getRequiredHeight((Graphics2D) getGraphics());
        if (workArea.height < viewportSize.height) {
            workArea.height = viewportSize.height;
        }

        // Second pass: layout with the final height.
        layout = new CalendarCell(view, weekLayout, calendar, dayIndex, workArea, bounds
                                          , viewportSize.width, workArea.getHeight()
                                          , false, true);

        if (layout.getEvents().length != 0) {
            view.getScrollPane().getVerticalScrollBar().setUnitIncrement(
                layout.getRequiredHeight((Graphics2D) getGraphics()) / layout.getEvents().length
            );
        }

        Dimension preferred = new Dimension(viewportSize.width, workArea.height);
        setSize(preferred);
        setPreferredSize(preferred);
        setMinimumSize(preferred);
        setMaximumSize(preferred);
    }

    /**
     * Repaints the panel on resize.  Defensive no-op when the
     * {@code view} reference is not yet initialized.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        if (view == null) {
            return; // Not yet initialized
        }
        repaint();
    }

    /**
     * Updates the hovered event when the cursor moves over an event
     * label.  When the view mode is not {@code 0}, clears any existing
     * hover and does not show new ones.
     */
    @Override
    public void mouseMoved(MouseEvent event) {
        if (view.getViewMode() != 0) {
            if (tooltipShown) {
                clearHover();
            }
            return;
        }
        if (event == null) {
            if (tooltipShown) {
                clearHover();
            }
            return;
        }
        hoverPoint = event.getPoint();

        if (layout.fontMetrics == null) {
            view.updateUI();
        }

        if (hoverPoint != null && layout.containsPoint(hoverPoint)) {
            CalendarEvent2 hit = layout.getEventAt(hoverPoint);
            hit = layout.getEventAt(hoverPoint);
            if (hit == null) {
                if (tooltipShown) {
                    clearHover();
                }
                return;
            } else if (!hit.getTitle().trim().equals(StringDecryptor.decryptXorString("")) && !hit.getData().equals(hoveredEvent)) {
                if (tooltipShown) {
                    clearHover();
                    hoverPoint = event.getPoint();
                }
                hoveredEvent = hit.getData();
                tooltipShown = true;
                repaint();
                return;
            } else if (hit.getData().equals(hoveredEvent)) {
                return;
            }
        }
        if (tooltipShown) {
            clearHover();
        }
    }

    /** Propagates mouse-release events to {@link #dispatchMouse(MouseEvent, boolean)}
     *  with {@code isRelease=true}. */
    @Override
    public void mouseReleased(MouseEvent e) {
        dispatchMouse(e, true);
    }

    // ==================================================================
    //  Internals
    // ==================================================================

    /**
     * Dispatches mouse events to the appropriate handler.
     *
     * @param event       the mouse event
     * @param isRelease   {@code true} for the release phase, {@code false} for press
     */
    private void dispatchMouse(MouseEvent event, boolean isRelease) {
        boolean popupTrigger = event.isPopupTrigger();
        boolean doubleClick = event.getClickCount() == 2 && isRelease;

        if (layout.containsPoint(event.getPoint())) {
            CalendarEvent2 hit = layout.getEventAt(event.getPoint());
            if (hit != null) {
                if (!CalendarPanel.isMultiSelectClick(event)
                        && (!popupTrigger || !view.isSelected(hit))) {
                    view.clearSelection();
                }
                view.handleEventMouse(hit, event);
            }
            if (popupTrigger) {
                view.fireSelectionChanged(event, view.getSelectedEvents());
            } else if (hit != null) {
                view.fireEventClicked(hit, event);
            } else {
                view.clearSelection();
                if (doubleClick) {
                    view.fireEventClicked(null, event);
                }
            }

            view.fireDateSelected(layout.date);
        }
    }

    /** Clears hover state and triggers a repaint. */
    private void clearHover() {
        tooltipShown = false;
        hoveredEvent = null;
        hoverPoint = null;
        repaint();
    }

    /** Listener requirement: no-op. */
    @Override
    public void componentHidden(ComponentEvent e) {}

    /** Listener requirement: no-op. */
    @Override
    public void componentMoved(ComponentEvent e) {}

    /** Listener requirement: no-op. */
    @Override
    public void mouseDragged(MouseEvent e) {}
}
