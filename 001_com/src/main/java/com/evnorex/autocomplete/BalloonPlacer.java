/*
 * Positions and fills two floating text boxes from the hover state of a view, driven by events and
 * paint calls. handle2 takes view events and records the anchor, the hidden flag and the setup
 * references; message 100 must arrive first, because paint clears and returns until ready is set.
 * On each paint, updateTip reads the view's hover cell, kind and text. It fills tipBox with the
 * hovered cell's style title, or textBox with the hover text. Then both boxes are painted.
 * positionBox puts a box beside the cell's label bounds and calls clampToView when fitsInside
 * fails. lastSelected and lastPlacement carry the hover of one paint into the next, so the tooltip
 * is rebuilt only when the hovered cell or kind changes.
 */
package com.evnorex.autocomplete;

import com.evnorex.client.ui.Cell;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Place tooltip boxes, and choose how to fallback if they don't fit.
 */
public final class BalloonPlacer implements Renderable, EventSink {
//=================================================================================================
// members

    /** Reusable copy of the last incoming event */
    private ViewItem events;

    /** Event listener; unused */
    private EventSink listener;

    /** The view that we draw on. */
    private DisplaySettings view;

    /** Boxes that we control */
    private LabelBox textBox;
    /**
     * tipBox carries the hovered cell's style title, placed next to the cell; textBox carries the
     * view's hover text at the view's own hover-text coordinates.
     */
    private LabelBox tipBox;

    /** Cached cursor location */
    private int anchorX;
    /**
     * Set only by message 57 and start at NO_PLACEMENT; updateTip receives them but takes every
     * position from the view or the cell.
     */
    private int anchorY;

    /**
     * Becomes true only on message 100, which also supplies session, host and view; updateTip and
     * configureBox dereference these without null checks, so this gate must stay ahead of them in
     * paint.
     */
    private boolean ready;
    /**
     * Set by message 54 and cleared by 53 or 55; while true, every paint empties both boxes.
     */
    private boolean hidden;

    /** Model handed over at view setup */
    private GameBoard model;

    /** Container of cells and links */
    private MapController host;

    /** Session, gives the current page */
    private ClientSession session;

    /** The cell seen on the last update */
    private Cell lastSelected;

    /** The placements in preference order */
    private Vector placements = new Vector();
    private Vector altPlacements = new Vector();

    /** The cursor kind seen on the last update, to test for any changes */
    private int lastPlacement;

    /**
     * lastPlacement starts at 0 and is compared with the hover kind, so a first hover of kind 1
     * always counts as a change.
     */
    private static final int PLACE_NONE  = 0;

    /**
     * Placement codes are the cases of positionBox's switch and the entries of both preference
     * vectors.
     */
    private static final int PLACE_BELOW   = 0;
    private static final int PLACE_ABOVE  = 1;
    private static final int PLACE_RIGHT  = 2;
    private static final int PLACE_LEFT   = 3;

    private static final int KIND_ONE  = 1;
    private static final int KIND_TWO  = 2;

    /**
     * Marks the anchor as unset, and makes positionBox return without moving the box.
     */
    private static final int NO_PLACEMENT = -1;

//=================================================================================================
// basic lifecycle

    /** Initialize the renderer and any fields needed */
    public BalloonPlacer () {

        // Each list ends by repeating its first choice, so when nothing fits in placeBalloon, the
        // last try puts the box back at the preferred side, clamped.
        placements.addElement(new Integer(PLACE_BELOW));
        placements.addElement(new Integer(PLACE_ABOVE));
        placements.addElement(new Integer(PLACE_RIGHT));
        placements.addElement(new Integer(PLACE_LEFT));
        placements.addElement(new Integer(PLACE_BELOW));
        
        altPlacements.addElement(new Integer(PLACE_ABOVE));
        altPlacements.addElement(new Integer(PLACE_BELOW));
        altPlacements.addElement(new Integer(PLACE_RIGHT));
        altPlacements.addElement(new Integer(PLACE_LEFT));
        altPlacements.addElement(new Integer(PLACE_ABOVE));

        // Incoming items are copied into this single reused item, so only the copy is kept after
        // handle2 returns.
        this.events = new ViewItem(this);
        anchorX = NO_PLACEMENT;
        anchorY = NO_PLACEMENT;
        lastSelected = null;
        lastPlacement = PLACE_NONE;

        tipBox = new LabelBox();
        textBox = new LabelBox();
        
        ready = false;
                hidden = false;

    } /* end BalloonPlacer */

//=================================================================================================
// interface implementations

    // EventSink

    /** Decode incoming message and take action */
    @Override
    public synchronized void handle2 (ViewItem e) {
        // Null items are ignored; the copy's source is reset to this component after copying.
        if (e == null) { return; }
        e.copyTo(events);
        events.setSource(this);

        short type = events.getMessageType();
        int x = events.getOriginX();
        int y = events.getOriginY();

        // 53 and 55 show the boxes, 54 empties and hides them, 57 records the anchor, 59 only
        // empties them, 100 captures the setup references, and any other type is ignored.
        switch (type) {

            case 53:
            case 55:
                hidden = false;
                break;

            case 54:
                clearBoxes();
                hidden = true;
                break;

            case 57:
                anchorX = x;
                anchorY = y;
                break;

            case 59:
                clearBoxes();
                break;

            case 100:
               // view setup
               view = events.getDisplayHandler();
               session = events.getOwner();
               model = events.getCallback();
               host = events.getTemplate();
               ready = true;
               break;

            default:
                break;

        } // switch

    } // end handle event

    @Override
    public void forward (EventSink e) {
    }

    @Override
    public void update (DisplaySettings v) {
        // nothing
    }

    // Renderable

    @Override
    public void paintOverlay (Graphics g, DisplaySettings v) {
        // nothing
    }

/** 
 * Receive a graphics context, and a view. Paint at the given location.
 */
    @Override
    public void paint (Graphics g, DisplaySettings v) {

        // Emptying the boxes here means that when they are shown again, nothing stale is drawn
        // until updateTip refills them.
        if (!ready || hidden) { clearBoxes(); return; }

        // Content and position are settled before painting; textBox is painted after tipBox, so it
        // draws on top where the two overlap.
        updateTip(g, v, anchorX, anchorY);
        tipBox.paint(g, v);
        textBox.paint(g, v);
    }

//=================================================================================================
// internals

/** Show or hide the tooltip box and the hover text box for the current cursor state. */
    private void updateTip (Graphics g, DisplaySettings v, int x, int y) {
        String tooltip = null;
        String boxed = null; 

        Cell curSel = v.hoverCell;
        int style = v.hoverKind;
        boxed = v.hoverText;

        // Flag 8 gates all content changes; without it, boxes keep their text and only the clear
        // check below can empty them.
        if (v.hasFlag(8)) {
            // Rebuilds the tooltip only for a styled cell with hover kind 1 that differs from the
            // last cell, or whose kind changed; the same cell hovered with kind 1 on two paints
            // skips this and keeps its position.
            if ((curSel != null)
                && (style != 0)
                && (curSel.getStyle() != null)
                && (style == 1)
                && (!(curSel.equals(lastSelected))
                || (curSel.equals(lastSelected)
                && ((style != lastPlacement)))
            )) {
                clearBoxes();
                tooltip = curSel.getStyle().getTitle();
    
                // Returning here skips recording lastSelected, so the next paint tries the rebuild
                // again.
                if (session.getCurrentPage() == null) {
                    return;
                }
                host.getCurrentScene().findNode(
                            session.getCurrentPage().getKey());
    
                if ((tooltip != null)
                    && (tooltip.length() > 0)
                    && !isBlank(tooltip)
                ) {
                    // The box is placed at -1000,-1000 and painted there once, before positionBox
                    // reads its bounds for the centering arithmetic.
                    configureBox(tipBox, tooltip, -1000, -1000);
                    tipBox.setColors(
                            v.getColor(18),
                            v.getColor(20),
                            v.getColor(19));
                    renderBox(tipBox, g, v);
                    // The box is not clickable while it is being moved and checked against the
                    // view, and becomes clickable once it is placed.
                    tipBox.setClickable(false);

                    int type = BalloonPlacer.PLACE_BELOW;
                    // Cells of type 3 put the tooltip above; every other type puts it below.
                    if (curSel.getType() == 3) {
                        type = BalloonPlacer.PLACE_ABOVE;
                    }

                    positionBox(curSel, tipBox, type, v, g);
                    tipBox.setClickable(true);
                }
            } else if ( (((boxed != null) && (curSel == null))
            || (curSel != null && (style != 1 || curSel.getStyle() == null)))) {
                tipBox.clearText();

                if ((boxed != null) && (boxed.length() > 0) && !isBlank(boxed)) {
                    configureBox(textBox, boxed, v.hoverTextX, v.hoverTextY);
                } else {
                    textBox.clearText();
                }
            }
        } // if update only if needed

        // Empties both boxes when there is no kind-1 hovered cell, no hover object and no hover
        // text, whether or not flag 8 is set.
        if (((v.hoverCell == null)
            || ((v.hoverCell != null)
            && (v.hoverKind != 1)))
            && (v.hoverObject == null)
            && (v.hoverText == null)
        ) {
            clearBoxes();
        }

        this.lastSelected = curSel;
        this.lastPlacement = style;

    } /* end tooltip */

    /**
     * Only the axis along the box's side is corrected: above or below shifts it horizontally, left
     * or right shifts it vertically, aligning it with an edge of the cell's full bounds, not its
     * label bounds.
     */
    private void clampToView (Cell cell, 
                             LabelBox balloon, 
                             int placeType, 
                             DisplaySettings v, 
                             Graphics g) {
        renderBox(balloon, g, v);
        Rectangle viewBounds = v.getBoundsFor(0);
        int newX = 0, newY = 0;

        // if below or above
        if ((placeType == PLACE_ABOVE) || (placeType == PLACE_BELOW)) { 
            // Example: view x from 0, box at x=-50 over a cell at x=10 moves to x=10; the
            // right-edge test then runs on the moved box.
            if (balloon.getBounds().x < viewBounds.x) { /* Off left hand edge. */
                newX = cell.getBounds().x;
                newY = balloon.getBounds().y;
                balloon.setLocation(newX, newY);
            }
            if (balloon.getBounds().x > (viewBounds.x + viewBounds.width - balloon.getBounds().width)) { //right
                newX = cell.getBounds().x + cell.getBounds().width - balloon.getBounds().width;
                newY = balloon.getBounds().y;
                balloon.setLocation(newX, newY);
            }
        }
        // not below so left or right
        else {
            if (balloon.getBounds().y < viewBounds.y) {
                newX = balloon.getBounds().x;
                newY = cell.getBounds().y;
                balloon.setLocation(newX, newY);
            }
            if (balloon.getBounds().y > (viewBounds.y + viewBounds.height - balloon.getBounds().height)) {
                newX = balloon.getBounds().x;
                newY = cell.getBounds().y + cell.getBounds().height 
                        - balloon.getBounds().height;
                balloon.setLocation(newX, newY);
            }
        }
    } /* end clamp to view */

/**
 * True for null, empty or all-whitespace strings, so a title of spaces shows no box.
 */
private boolean isBlank (String str) {
    if ((str == null) || (str.length() <= 0)) { return true; }

    for (int i = 0; i < str.length(); i++) {
        if (!Character.isWhitespace(str.charAt(i))) {
            return false;
        }
    }
    return true;
}

/**
 * Tests all four corners with Rectangle.contains, which excludes the right and bottom edges, so a
 * box ending exactly on the view's right edge does not fit.
 */
private boolean fitsInside (LabelBox balloon, DisplaySettings v, Graphics g) {
    renderBox(balloon, g, v);

    Rectangle viewBounds;
    if (((((viewBounds = v.getBoundsFor(0)).contains( 
    	balloon.getBounds().x, balloon.getBounds().y ))
        && viewBounds.contains(
            balloon.getBounds().x, balloon.getBounds().y + balloon.getBounds().height))
        && viewBounds.contains(
            balloon.getBounds().x + balloon.getBounds().width, balloon.getBounds().y))
        && viewBounds.contains(
            balloon.getBounds().x + balloon.getBounds().width,
            balloon.getBounds().y + balloon.getBounds().height)) {
        return true;
    }
    return false;
}

/** Try each placement in preference order until the box fits. */
    private void placeBalloon (Cell cell, LabelBox balloon, Graphics g, DisplaySettings v) {
        boolean fits = false;
        int placement = 0;
        Enumeration order = placements.elements();
        if (cell.getType() == KIND_TWO) {
            order = altPlacements.elements();
        }
        while (order.hasMoreElements() && !fits) {
            placement = ((Integer) order.nextElement()).intValue();
            positionBox(cell, balloon, placement, v, g);
            fits = fitsInside(balloon, v, g);
        }
    }

/** Try a placement. */
    private void positionBox (Cell cell, LabelBox balloon, int placement,
            DisplaySettings view, Graphics g) {

        // A null cell, a null box or NO_PLACEMENT leaves the box untouched.
        if ((cell == null) || (balloon == null) || (placement == NO_PLACEMENT)) {
            return;
        }        
        boolean canFit = true;
        int newX = 0, newY = 0;

        switch (placement) {

        // Example: label x=100, width 40, box 120 by 20 gives newX=100-(120-40)/2=60, and newY
        // sits 10 pixels, half a box height, under the label.
        case PLACE_BELOW:
                newX = cell.getLabelBounds(view).x
                - ((balloon.getBounds().width - cell.getLabelBounds(view).width)/2);
                newY = cell.getLabelBounds(view).y + cell.getLabelBounds(view).height
                + (int) (balloon.getBounds().height*0.5);
                break;

            case PLACE_ABOVE:
                newX = cell.getLabelBounds(view).x
                - ((balloon.getBounds().width - cell.getLabelBounds(view).width)/2);
                // An offset of 1.5 box heights leaves the same half-height gap above the label as
                // below.
                newY = cell.getLabelBounds(view).y - (int) (balloon.getBounds().height*1.5);
                break;

            case PLACE_RIGHT:
                // The horizontal gap is half the box's height, and the box is vertically centered
                // on the label.
                newX = cell.getLabelBounds(view).x + cell.getLabelBounds(view).width
                + (int) (balloon.getBounds().height*0.5);
                newY = cell.getLabelBounds(view).y
                - ((balloon.getBounds().height - cell.getLabelBounds(view).height)/2);
                break;

            case PLACE_LEFT:
                newX = cell.getLabelBounds(view).x - balloon.getBounds().width
                - (int) (balloon.getBounds().height*0.5);
                newY = cell.getLabelBounds(view).y
                - ((balloon.getBounds().height - cell.getLabelBounds(view).height)/2);
                break;

            // An unknown code leaves 0,0, so the box moves to the origin before the fit check.
            default:
                break;
        }

        balloon.setLocation(newX, newY);
        // The clamp runs only after a failed fit, so a box that fits keeps its computed position.
        if (!(canFit = fitsInside(balloon, view, g))) {
            clampToView(cell, balloon, placement, view, g);
        }
    }

    private void renderBox (LabelBox balloon, Graphics g, DisplaySettings v) {
            balloon.paint(g, v);
    }
    private void configureBox (LabelBox balloon, String msg, int x, int y) {
        balloon.setContent(null, msg, null, null, null, -1);
        balloon.setLocation(x, y);

        // The font index is 85% of the view's value 3, rounded: 12 gives 10.7, which becomes 10;
        // it reads the view from setup, not the painting view.
        int newIndex = (int) (view.getIntValue(3) * 0.85 + 0.5);
        balloon.setFontIndex(newIndex);
    }

/**
 * True only when the box avoids the cell's label bounds and fits inside the view; any null
 * argument gives false.
 */
private boolean isClear (LabelBox balloon, Cell cell, DisplaySettings v, Graphics g) {
    if ((balloon != null) && (cell != null) && (v != null)) {
        renderBox(balloon, g, v);
        if (!(balloon.getBounds()).intersects(cell.getLabelBounds(v))
        && fitsInside(balloon, v, g)) {
            return true;
        }
    }
    return false;
}

/** Empty both boxes. */
private void clearBoxes () {
    tipBox.clearText();
    textBox.clearText();
}

} /* end BalloonPlacer */
