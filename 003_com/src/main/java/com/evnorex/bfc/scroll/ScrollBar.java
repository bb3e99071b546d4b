/*
 * Models a scroll bar over a grid of items laid out in rows and columns, turning item counts into
 * a scroll value and turning that value into pixel geometry and back. The caller sets the item,
 * column and row counts, calls computeMaxValue, sizes the track through the rectangle returned by
 * getTrackBounds, and then calls updateLayout. updateLayout derives the thumb size, the scroll
 * unit, the pixels per notch, the thumb position and the click and draw shapes. During a drag,
 * dragThumb, moveThumb or nudgeThumb change the thumb coordinates, refreshGeometry rebuilds the
 * shapes, and syncValueToThumb turns the thumb's pixel offset back into scroll steps. hitTest
 * records the part under the pointer in the shared BrainContext, and paint reads that record to
 * choose highlight colors.
 */
package com.evnorex.bfc.scroll;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

//the thumb size as a percent of the total bar minus the meta-space is the percent of the items displayed to total items
//the max value is the total items minus the items displayed. We select the first item on an incremental basis
//the distance the thumb moves as a percent of the total bar minus the meta-space is the same as the offset of the first item's total position in the list
public class ScrollBar implements UiElement
{
    /**
     * getOrientation returns these exact instances and never a copy, which is what lets
     * isHorizontal compare by reference instead of with equals.
     */
    public static final String ORIENTATION_VERTICAL = "VERTICAL";
    public static final String ORIENTATION_HORIZONTAL = "HORIZONTAL";
    /**
     * Lower bound in pixels for the thumb length in computeThumbSize and for the grip thickness in
     * updateGripArea.
     */
    public static final int MIN_THUMB_SIZE = 5;
    /**
     * Applied to each side of the thumb's cross axis: a thumb 20 pixels wide gives a shrink of
     * (int)(20 * .25 + .5) = 5 per side, so the grip is 10 pixels wide.
     */
    public static final double SHRINK_RATIO = .25D; //ratio of the grip bounds to the thumb bounds

    public static final int DEFAULT_OFFSET = 0;

    //context
    private BrainContext context = null;

    //plex
    private Plex plex = null;

    //computed attributes
    private int itemCount = 0;
    /**
     * Together with itemCount these decide whether scrolling is possible at all: every layout, hit
     * and paint method does nothing unless itemCount exceeds rowCount * columnCount, the number of
     * visible slots.
     */
    private int columnCount = 0;
    /**
     * rowCount is also the step size for column-wise scrolling and the scroll unit of the
     * horizontal multi-column layout.
     */
    private int rowCount = 0;

    //zone
    private int zone = -1;

    //arrows
    private Polygon startArrow = new Polygon();
    /**
     * Both arrow polygons are rebuilt from scratch by buildStartArrow and buildEndArrow on each
     * updateLayout, so they always match the current trackBounds.
     */
    private Polygon endArrow = new Polygon();
    /**
     * Null until updateLayout has run with more items than slots; hitTest reads both after its
     * early returns, so layout must come before hit testing.
     */
    private Rectangle startArrowBounds = null; //interaction bounds - larger than render bounds
    /**
     * Built from the polygon's bounding box grown by 5 pixels on the top and bottom edges, so the
     * clickable area is 10 pixels taller than the drawn arrow.
     */
    private Rectangle endArrowBounds = null; //interaction bounds - larger than render bounds

    //subzones
    private Rectangle afterThumbArea = new Rectangle();
    /**
     * The stretches of track on either side of the thumb, between the thumb and the nearest arrow;
     * hitTest reports them as parts 2 (after) and 3 (before).
     */
    private Rectangle beforeThumbArea = new Rectangle(); //after and before thumb areas
    /**
     * The thumb rectangle is written only by updateThumb, from thumbX, thumbY and thumbSize;
     * setGrabOffset, nudgeThumb, notchOf and hitTest all read this rectangle and not those fields.
     */
    private Rectangle thumb = new Rectangle();

    //the grip is the drawn inner part of the thumb
    private Rectangle grip = new Rectangle();
    /**
     * gripArea starts as a copy of the thumb and is shrunk across the bar's axis; grip is then set
     * to the same bounds and is what paintBar actually draws.
     */
    private Rectangle gripArea = new Rectangle(); //grip area and bounds

    //interaction state values
    private int thumbSize = 0;
    /**
     * Pending top-left corner of the thumb; the move, nudge and drag methods and
     * computeThumbPosition write these, and only updateThumb copies them into the thumb rectangle.
     */
    private int thumbX = 0;
    private int thumbY = 0;
    /**
     * Last pointer position given to setMousePosition; only nudgeThumb reads it, to leave the
     * thumb alone when the pointer is over it.
     */
    private int mouseX = 0;
    private int mouseY = 0;
    /**
     * Distance from the thumb's corner to where the pointer grabbed it, used by dragThumb to move
     * the shaft limits so the pointer keeps the same spot on the thumb.
     */
    private int grabOffsetX = 0;
    private int grabOffsetY = 0;

    //indicators - the unit of a scroll, and the pixels the thumb moves per notch
    private int scrollUnit = 0;
    private int unusedOffset = 0;
    /**
     * Pixels of thumb travel per notch, set by computePixelsPerNotch; notchOf divides by it and
     * computeThumbPosition multiplies by it.
     */
    private double pixelsPerNotch = 0;

    /**
     * This class has no setter for the track; callers size the bar by changing the instance
     * returned from getTrackBounds before updateLayout.
     */
    private Rectangle trackBounds = new Rectangle(); //bounds of the whole bar, arrows included
    private Polygon afterThumbMark = new Polygon(); //thumb-after mark
    private Polygon beforeThumbMark = new Polygon(); //thumb-before mark

    //value = 0 is the beginning, value=max is the end
    private int value = 0;
    /**
     * The scroll methods clamp value into 0..maxValue and setValue rejects anything outside it, so
     * maxValue must be computed before either is used.
     */
    public int maxValue = 0;

    /**
     * Stores references only; no geometry exists until the counts are set, the track is sized and
     * updateLayout runs.
     */
    public ScrollBar(BrainContext context, int zone, Plex plex)
    {
        //context
        this.context = context;

        //zone
        this.zone = zone;

        //plex
        this.plex = plex;
    }

    /**
     * Without a plex the bar is horizontal; otherwise the layout's direction for this zone
     * decides. Every branch assigns a constant, so the result is never null and the null checks in
     * callers always pass.
     */
    public String getOrientation()
    {
        String ret = null;

        if (plex == null)
        {
            ret = ORIENTATION_HORIZONTAL;
        } else
        {
            //direction 1 is vertical
            if (plex.getLayout().getDirection(zone, context) == 1)
            {
                ret = ORIENTATION_VERTICAL;
            } else
            {
                ret = ORIENTATION_HORIZONTAL;
            }
        }

        return ret;
    }

    /**
     * The zone number also changes the drawing: zone 6 places the arrows the other way round and
     * paints only the arrows.
     */
    public int getZone()
    {
        return zone;
    }

    /**
     * Returns the live field rather than a copy, so edits to the result change this bar's track
     * directly.
     */
    public Rectangle getTrackBounds()
    {
        return trackBounds;
    }

    public double getPixelsPerNotch()
    {
        return pixelsPerNotch;
    }

    /**
     * Vertical bars and single-column bars advance one item; other layouts advance a whole column
     * of rowCount items, clamped at maxValue. With rowCount 4, maxValue 10 and value 8, the value
     * becomes 12 and is clamped to 10. Returns true whenever value started below maxValue, even if
     * the clamp shortened the step.
     */
    public boolean scrollForward()
    {
        boolean ret = false;

        if (getOrientation() != null &&
                (getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL)
                        || columnCount == 1))
        {
            if (value < maxValue)
            {
                value++;
                ret = true;
            }
        } else
        {
            if (value < maxValue)
            {
                // Column steps keep value a multiple of rowCount when maxValue is one, which
                // computeMaxValue pads it to be.
                value += rowCount;

                if (value > maxValue)
                {
                    value = maxValue;
                }

                ret = true;
            }
        }

        return ret;
    }

    /**
     * Mirror of scrollForward: one item or one column back, clamped at 0. With rowCount 4 and
     * value 2, the value becomes -2 and is clamped to 0, and the call still returns true.
     */
    public boolean scrollBackward()
    {
        boolean ret = false;

        if (getOrientation() != null &&
                (getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL)
                        || columnCount == 1))
        {
            if (value > 0)
            {
                value--;
                ret = true;
            }
        } else
        {
            if (value > 0)
            {
                value -= rowCount;

                if (value < 0)
                {
                    value = 0;
                }

                ret = true;
            }
        }

        return ret;
    }

    /**
     * Moves by one page less one line of overlap: rowCount - 1 items in the single-step layout, or
     * all but one column (rowCount * (columnCount - 1) items) otherwise, clamped at maxValue. With
     * 5 rows in the single-step layout, a page is 4 items.
     */
    public boolean pageForward()
    {
        boolean ret = false;

        if (getOrientation() != null &&
                (getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL)
                        || columnCount == 1))
        {
            if (value < maxValue)
            {
                value += (rowCount-1);

                if (value > maxValue)
                {
                    value = maxValue;
                }

                ret = true;
            }
        } else
        {
            if (value < maxValue)
            {
                // With 5 rows and 3 columns this is 10 items, which shifts the view by two columns
                // and keeps the last visible column in view.
                value += (rowCount * (columnCount-1));

                if (value > maxValue)
                {
                    value = maxValue;
                }

                ret = true;
            }
        }

        return ret;
    }

    /**
     * Mirror of pageForward with the same step sizes, clamped at 0.
     */
    public boolean pageBackward()
    {
        boolean ret = false;

        if (getOrientation() != null &&
                (getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL)
                        || columnCount == 1))
        {
            if (value > 0)
            {
                value -= (rowCount-1);

                if (value < 0)
                {
                    value = 0;
                }

                ret = true;
            }
        } else
        {
            if (value > 0)
            {
                value -= (rowCount * (columnCount-1));

                if (value < 0)
                {
                    value = 0;
                }

                ret = true;
            }
        }

        return ret;
    }

    /**
     * The index of the first visible item; 0 shows the start of the list and maxValue shows its
     * last page.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Plain assignment; none of the three count setters recomputes maxValue or geometry, so
     * computeMaxValue and updateLayout must follow them.
     */
    public void setItemCount(int numRelates)
    {
        itemCount = numRelates;
    }

    /**
     * computeMaxValue reads this field to pick its branch while it takes the column count from its
     * own argument, so set this first.
     */
    public void setColumnCount(int numColumns)
    {
        columnCount = numColumns;
    }

    public void setRowCount(int maxRows)
    {
        rowCount = maxRows;
    }

    /**
     * Only stored; nudgeThumb is the only reader.
     */
    public void setMousePosition(int x, int y)
    {
        mouseX = x;
        mouseY = y;
    }

    /**
     * Call on press, after the thumb rectangle is current: with thumb.y 40 and a press at y 47,
     * grabOffsetY becomes 7.
     */
    public void setGrabOffset(int x, int y)
    {
        grabOffsetX = x - thumb.x;
        grabOffsetY = y - thumb.y;
    }

    /**
     * Computes the index of the first item on the last page and leaves it at 0 when there are no
     * items, no rows, or everything fits.
     */
    public void computeMaxValue(int numRelates, int numColumns, int maxRows)
    {
        int maxIndex = 0;
        int rem = 0;

        // A row count of 0 would otherwise make the modulo below throw, so it leads to a maxValue
        // of 0 instead.
        if (numRelates != 0 && maxRows != 0)
        {
            if (numRelates > maxRows * numColumns)
            {
                //max value indicates the index of the first item on the last page
                if (getOrientation() != null &&
                        (getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL)
                                || columnCount == 1))
                {
                    // One item per step, so the last page starts at the count minus the visible
                    // slots: 23 items in 5 rows of 1 column give 18.
                    maxIndex = (numRelates - (maxRows * (numColumns)));
                } else
                {
                    int indexPad = 0;

                    // Column-wise scrolling moves in whole columns, so the last page is padded to
                    // begin on a column boundary. For 23 items, 5 rows and 3 columns: rem = 3, pad
                    // = 2, maxIndex = 23 - 15 + 2 = 10, a multiple of 5, and the final view shows
                    // slots 10 to 24 with the last two empty.
                    rem = (numRelates % maxRows);

                    if (rem != 0)
                    {
                        indexPad = maxRows - rem;
                    }

                    maxIndex = (numRelates - (maxRows * (numColumns)) + indexPad);
                }
            }
        }

        maxValue = maxIndex;
    }

    /**
     * An index outside 0..maxValue is dropped and leaves value unchanged, with no signal to the
     * caller.
     */
    public void setValue(int index)
    {
        if (index <= maxValue && index >= 0)
        {
            value = index;
        }
    }

    /**
     * Shifts the pending thumb corner by the delta along the bar's axis, clamped to the shaft
     * between the two arrows and borders, and snaps the cross axis to the track edge. With track y
     * 0 and height 200, arrows of 10, border 2 and thumb 30, the thumb's top stays within 12..158.
     * Only the vertical orientation uses the y axis here; any other orientation, including
     * single-column horizontal, uses x.
     */
    public void moveThumb(int x, int deltaX, int y, int deltaY)
    {
        int thumbX = this.thumbX;
        int thumbY = this.thumbY;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null &&
                    getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL))
            {
                //keep the move within bounds - min to max is bounds x + endarrowt + border
                //to (bounds x + height - thumbheight) - (endarrowt + border)
                int maxY = trackBounds.y + trackBounds.height
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minY = trackBounds.y + context.getArrowSize() + context.getBorderWidth();

                thumbY += deltaY;

                if (thumbY > maxY)
                {
                    thumbY = maxY;
                }

                if (thumbY < minY)
                {
                    thumbY = minY;
                }

                thumbX = trackBounds.x;
            } else //horizontal
            {
                int maxX = trackBounds.x + trackBounds.width
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minX = trackBounds.x + context.getArrowSize() + context.getBorderWidth();

                thumbX += deltaX;

                if (thumbX > maxX)
                {
                    thumbX = maxX;
                }

                if (thumbX < minX)
                {
                    thumbX = minX;
                }

                thumbY = trackBounds.y;
            }
        }

        this.thumbX = thumbX;
        this.thumbY = thumbY;
    }

    /**
     * Same clamped shift as moveThumb, but along the axis it does nothing while the last pointer
     * position from setMousePosition lies inside the thumb; the cross axis is still snapped to the
     * track.
     */
    public void nudgeThumb(int x, int deltaX, int y, int deltaY)
    {
        int thumbX = this.thumbX;
        int thumbY = this.thumbY;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null &&
                    getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL))
            {
                //keep the move within bounds - min to max is bounds x + endarrowt + border
                //to (bounds x + height - thumbheight) - (endarrowt + border)
                int maxY = trackBounds.y + trackBounds.height
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minY = trackBounds.y + context.getArrowSize() + context.getBorderWidth();

                // Reads the thumb rectangle, not thumbX/thumbY, so the test uses the geometry from
                // the last updateThumb.
                if (thumb.contains(mouseX, mouseY))
                {
                    //ignore move, drag takes care of it
                } else
                {
                    thumbY += deltaY;

                    if (thumbY > maxY)
                    {
                        thumbY = maxY;
                    }

                    if (thumbY < minY)
                    {
                        thumbY = minY;
                    }
                }

                thumbX = trackBounds.x;
            } else //horizontal
            {
                int maxX = trackBounds.x + trackBounds.width
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minX = trackBounds.x + context.getArrowSize() + context.getBorderWidth();

                if (thumb.contains(mouseX, mouseY))
                {
                    //ignore move, drag takes care of it
                } else
                {
                    thumbX += deltaX;

                    if (thumbX > maxX)
                    {
                        thumbX = maxX;
                    }

                    if (thumbX < minX)
                    {
                        thumbX = minX;
                    }
                }

                thumbY = trackBounds.y;
            }
        }

        this.thumbX = thumbX;
        this.thumbY = thumbY;
    }

    /**
     * Moves the thumb by the delta only while the pointer stays inside the shaft range shifted by
     * the grab offset; once the pointer leaves that range the thumb is pegged at the nearest end.
     * This keeps pointer and thumb aligned: a relative delta alone could not tell the thumb where
     * to stop when the pointer overshoots.
     */
    public void dragThumb(int x, int deltaX, int y, int deltaY)
    {
        int thumbX = this.thumbX;
        int thumbY = this.thumbY;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null &&
                    getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL))
            {
                //keep the drag within bounds - min to max is bounds x + endarrowt + border
                //to (bounds x + height - thumbheight) - (endarrowt + border)
                int maxY = trackBounds.y + trackBounds.height
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minY = trackBounds.y + context.getArrowSize() + context.getBorderWidth();

                //We also need to stay in the bounds of the shaft. Otherwise, we only know
                //that we are positive or negative of where we started the drag.

                //While the mouse is in the shaft the slider moves. If you go beyond the shaft, the slider pegs.
                int startShaft = minY + grabOffsetY;
                int endShaft = trackBounds.y + trackBounds.height
                        - (thumbSize - grabOffsetY +
                        context.getArrowSize() +
                        context.getBorderWidth());

                if (y >= startShaft && y <= endShaft)
                {
                    thumbY += deltaY;

                    if (thumbY > maxY)
                    {
                        thumbY = maxY;
                    }

                    if (thumbY < minY)
                    {
                        thumbY = minY;
                    }
                } else
                {
                    // The clamps in the branch above can still fire, because a single large delta
                    // can carry the thumb past an end while the pointer is still inside the range.
                    if (y <= startShaft)
                    {
                        thumbY = minY;
                    } else if (y >= endShaft)
                    {
                        thumbY = maxY;
                    }
                }

                thumbX = trackBounds.x;
            } else //horizontal
            {
                int maxX = trackBounds.x + trackBounds.width
                        - (thumbSize +
                        context.getArrowSize() +
                        context.getBorderWidth());
                int minX = trackBounds.x + context.getArrowSize() + context.getBorderWidth();

                //We also need to stay in the bounds of the shaft. Otherwise, we only know
                //that we are positive or negative of where we started the drag.

                //While the mouse is in the shaft the slider moves. If you go beyond the shaft, the slider pegs.
                int startShaft = minX + grabOffsetX;
                int endShaft = trackBounds.x + trackBounds.width
                        - (thumbSize - grabOffsetX +
                        context.getArrowSize() +
                        context.getBorderWidth());

                if (x >= startShaft && x <= endShaft)
                {
                    thumbX += deltaX;

                    if (thumbX > maxX)
                    {
                        thumbX = maxX;
                    }

                    if (thumbX < minX)
                    {
                        thumbX = minX;
                    }
                } else
                {
                    if (x <= startShaft)
                    {
                        thumbX = minX;
                    } else if (x >= endShaft)
                    {
                        thumbX = maxX;
                    }
                }

                thumbY = trackBounds.y;
            }
        }

        this.thumbX = thumbX;
        this.thumbY = thumbY;
    }

    /**
     * Converts the thumb's pixel position back into scroll steps: it finds the notch nearest the
     * thumb, compares it with the notch implied by the current value, and repeats scrollForward or
     * scrollBackward once per notch of difference. Each step moves one scrollUnit, clamped at the
     * ends. With pixelsPerNotch 8, a thumb 43 pixels into the shaft is notch 5; at value 2 with
     * unit 1, three forward steps give value 5. The thumb rectangle must be refreshed
     * (refreshGeometry) after a drag, or this call sees the old position.
     */
    public boolean syncValueToThumb()
    {
        boolean scroll = false;
        int previousNotch = currentNotch(); //uses last-known position of value
        int currentNotch = notchOf(thumb);
        int notchDiff = currentNotch - previousNotch;

        if (notchDiff > 0)
        {
            // notchDiff is used as the loop counter, so it is 0 when this block ends and the
            // following negative test cannot also run.
            for (; notchDiff > 0; notchDiff--)
            {
                scrollForward();
            }

            scroll = true;
        }

        if (notchDiff < 0)
        {
            for (; notchDiff < 0; notchDiff++)
            {
                scrollBackward();
            }

            scroll = true;
        }

        return scroll;
    }

    //returns the closest scrollable notch to the amount the thumb has moved.
    private int notchOf(Rectangle thumb)
    {
        int notch = 0;

        int thumbDist = 0;

        if (getOrientation() != null &&
                (getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL)
                        || columnCount == 1))
        {
            thumbDist = thumb.y - (trackBounds.y + context.getArrowSize() + context.getBorderWidth());
            notch = (int) (((double) thumbDist / pixelsPerNotch) + .5);
        } else
        {
            thumbDist = thumb.x - (trackBounds.x + context.getArrowSize() + context.getBorderWidth());
            notch = (int) (((double) thumbDist / pixelsPerNotch) + .5);
        }

        return notch;
    }

    //determines the best-known notch position for the current scroll value
    private int currentNotch()
    {
        return (int) (((double) value / (double) scrollUnit)
                + .5);
    }

    /**
     * Outside zone 6 the start arrow is a triangle whose tip touches the far end of the track,
     * pointing down at the bottom or right at the right edge, with its base one arrow size inward.
     * In zone 6 it sits at the top or left edge pointing up or left, which is where buildEndArrow
     * puts the end arrow in other zones.
     */
    private void buildStartArrow()
    {
        startArrow = new Polygon();

        //zone 6 shows only the arrows
        if (getZone() != 6)
        {
            if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
            {
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width / 2,
                        trackBounds.y + trackBounds.height);
                startArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + trackBounds.height - context.getArrowSize());
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + trackBounds.height - context.getArrowSize());
            } else
            {
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + trackBounds.height / 2);
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width - context.getArrowSize(),
                        trackBounds.y);
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width - context.getArrowSize(),
                        trackBounds.y + trackBounds.height);
            }
        } else
        {
            if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
            {
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width / 2,
                        trackBounds.y);
                startArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + context.getArrowSize());
                startArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + context.getArrowSize());
            } else
            {
                startArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + trackBounds.height / 2);
                startArrow.addPoint(
                        trackBounds.x + context.getArrowSize(),
                        trackBounds.y);
                startArrow.addPoint(
                        trackBounds.x + context.getArrowSize(),
                        trackBounds.y + trackBounds.height);
            }
        }

        //interaction bounds
        startArrowBounds = startArrow.getBounds();
        // Grows only along y, so for a vertical bar the click area reaches 5 pixels into the shaft
        // and 5 beyond the track end, while for a horizontal bar it widens across the bar.
        startArrowBounds.grow(0,5);
    }

    /**
     * Identity comparison holds because getOrientation returns one of the two constant instances.
     */
    public boolean isHorizontal()
    {
        if (getOrientation() == ORIENTATION_HORIZONTAL) return true;
        return false;
    }

    /**
     * The geometric mirror of buildStartArrow: outside zone 6 the end arrow sits at the top or
     * left edge, and in zone 6 at the bottom or right edge.
     */
    private void buildEndArrow()
    {
        endArrow = new Polygon();

        //zone 6 shows only the arrows
        if (getZone() != 6)
        {
            if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
            {
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width / 2,
                        trackBounds.y);
                endArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + context.getArrowSize());
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + context.getArrowSize());
            } else
            {
                endArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + trackBounds.height / 2);
                endArrow.addPoint(
                        trackBounds.x + context.getArrowSize(),
                        trackBounds.y);
                endArrow.addPoint(
                        trackBounds.x + context.getArrowSize(),
                        trackBounds.y + trackBounds.height);
            }
        } else
        {
            if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
            {
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width / 2,
                        trackBounds.y + trackBounds.height);
                endArrow.addPoint(
                        trackBounds.x,
                        trackBounds.y + trackBounds.height - context.getArrowSize());
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + trackBounds.height - context.getArrowSize());
            } else
            {
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width,
                        trackBounds.y + trackBounds.height / 2);
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width - context.getArrowSize(),
                        trackBounds.y);
                endArrow.addPoint(
                        trackBounds.x + trackBounds.width - context.getArrowSize(),
                        trackBounds.y + trackBounds.height);
            }
        }

        //interaction bounds
        endArrowBounds = endArrow.getBounds();
        endArrowBounds.grow(0,5);
    }

    /**
     * Spans from the thumb's trailing edge to the start of the far arrow, using the full track
     * thickness. With the track 0..200, arrow 10 and thumb 50..80, the area starts at 80 and is
     * 110 tall; the border width is not taken off here, unlike the shaft limits.
     */
    private void updateAfterThumbArea()
    {
        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            afterThumbArea.setBounds(
                    thumb.x,
                    thumb.y + thumb.height,
                    trackBounds.width,
                    trackBounds.y + trackBounds.height - context.getArrowSize() - (thumb.y + thumb.height));
        } else
        {
            afterThumbArea.setBounds(
                    thumb.x + thumb.width,
                    trackBounds.y,
                    trackBounds.x + trackBounds.width - context.getArrowSize() - (thumb.x + thumb.width),
                    trackBounds.height);
        }
    }

    /**
     * A two-point polygon, so drawPolygon renders it as a single line along the middle of the
     * area, stopping one border width short of the far end.
     */
    private void buildAfterThumbMark()
    {
        afterThumbMark = new Polygon();

        //works for both vertical and horizontal
        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            afterThumbMark.addPoint(
                    afterThumbArea.x + afterThumbArea.width / 2,
                    afterThumbArea.y);
            afterThumbMark.addPoint(
                    afterThumbArea.x + afterThumbArea.width / 2,
                    afterThumbArea.y + afterThumbArea.height - context.getBorderWidth());
        } else
        {
            afterThumbMark.addPoint(
                    afterThumbArea.x,
                    afterThumbArea.y + afterThumbArea.height / 2);
            afterThumbMark.addPoint(
                    afterThumbArea.x + afterThumbArea.width - context.getBorderWidth(),
                    afterThumbArea.y + afterThumbArea.height / 2);
        }
    }

    /**
     * Spans from the end of the near arrow to the thumb's leading edge; with arrow 10 and thumb
     * top at 50, it starts at 10 and is 40 long. When the thumb sits exactly at the shaft start,
     * it is only the border width long.
     */
    private void updateBeforeThumbArea()
    {
        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            beforeThumbArea.setBounds(
                    trackBounds.x,
                    trackBounds.y + context.getArrowSize(),
                    trackBounds.width,
                    thumb.y - (trackBounds.y + context.getArrowSize()));
        } else
        {
            beforeThumbArea.setBounds(
                    trackBounds.x + context.getArrowSize(),
                    trackBounds.y,
                    thumb.x - (trackBounds.x + context.getArrowSize()),
                    trackBounds.height);
        }
    }

    /**
     * Line down the middle of the before area, starting one border width in from the arrow.
     */
    private void buildBeforeThumbMark()
    {
        beforeThumbMark = new Polygon();

        //works for both vertical and horizontal
        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            beforeThumbMark.addPoint(
                    beforeThumbArea.x + beforeThumbArea.width / 2,
                    beforeThumbArea.y + context.getBorderWidth());
            beforeThumbMark.addPoint(
                    beforeThumbArea.x + beforeThumbArea.width / 2,
                    beforeThumbArea.y + beforeThumbArea.height);
        } else
        {
            beforeThumbMark.addPoint(
                    beforeThumbArea.x + context.getBorderWidth(),
                    beforeThumbArea.y + beforeThumbArea.height / 2);
            beforeThumbMark.addPoint(
                    beforeThumbArea.x + beforeThumbArea.width,
                    beforeThumbArea.y + beforeThumbArea.height / 2);
        }
    }

    /**
     * Copies the pending corner into the thumb rectangle; the thumb spans the track's full
     * thickness and is thumbSize long along the axis.
     */
    private void updateThumb()
    {
        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            thumb.setBounds(
                    thumbX,
                    thumbY,
                    trackBounds.width,
                    thumbSize);
        } else
        {
            thumb.setBounds(
                    thumbX,
                    thumbY,
                    thumbSize,
                    trackBounds.height);
        }
    }

    /**
     * Shrinks the thumb across the axis by SHRINK_RATIO on each side, but never below
     * MIN_THUMB_SIZE. A thumb 8 wide gives a shrink of 2, leaving 4, which is below 5, so the
     * shrink becomes (8 - 5) / 2 = 1 and the grip is 6 wide. A thumb 4 wide gives (4 - 5) / 2,
     * which Java truncates to 0, so the grip keeps the full 4.
     */
    private void updateGripArea()
    {
        gripArea.setBounds(thumb.x, thumb.y, thumb.width, thumb.height);

        if (getOrientation() != null && getOrientation().equalsIgnoreCase(ORIENTATION_VERTICAL))
        {
            int shrink = (int) (((double) thumb.width * SHRINK_RATIO) + .5);
            if (thumb.width - 2 * shrink < MIN_THUMB_SIZE)
            {
                shrink = (thumb.width - MIN_THUMB_SIZE)/2;
            }
            gripArea.grow(-shrink, 0);
            grip.setBounds(gripArea.x, gripArea.y, gripArea.width, gripArea.height);
        } else
        {
            int shrink = (int) (((double) thumb.height * SHRINK_RATIO) + .5);
            if (thumb.height - 2 * shrink < MIN_THUMB_SIZE)
            {
                shrink = (thumb.height - MIN_THUMB_SIZE)/2;
            }
            gripArea.grow(0, -shrink);
            grip.setBounds(gripArea.x, gripArea.y, gripArea.width, gripArea.height);
        }
    }

    //also stores this bar in the context as the hit component
    //parts: 1 thumb, 2 after thumb, 3 before thumb, 4 start arrow, 5 end arrow
    public boolean hitTest(int x, int y, BrainContext brainContext)
    {
        // Returns false without touching the context when there are no items or when every item
        // fits, because no geometry exists in that state.
        boolean hit = false;

        if (itemCount == 0)
        {
            return hit;
        }

        if (itemCount <= rowCount * columnCount)
        {
            return hit;
        }

        // Arrows are tested first, and then the track parts are tested separately, so a point
        // inside both an arrow's grown bounds and an after or before area ends up reporting the
        // area, since that assignment comes last.
        if (startArrowBounds.contains(x, y))
        {
            brainContext.activeScrollPart = 4;
            hit = true;
        } else
        {
            if (endArrowBounds.contains(x, y))
            {
                brainContext.activeScrollPart = 5;
                hit = true;
            }
        }

        // The after and before areas are checked before the thumb; they do not overlap the thumb,
        // so the order only matters at shared edges.
        if (trackBounds.contains(x, y))
        {
            if (afterThumbArea.contains(x, y))
            {
                brainContext.activeScrollPart = 2;
                hit = true;
            } else
            {
                if (beforeThumbArea.contains(x, y))
                {
                    brainContext.activeScrollPart = 3;
                    hit = true;
                } else
                {
                    if (thumb.contains(x, y))
                    {
                        brainContext.activeScrollPart = 1;
                        hit = true;
                    }
                }
            }
        }

        // On a miss the context is left as it was, so activeScrollBar and activeScrollPart keep
        // whatever an earlier hit stored.
        if (hit == true) brainContext.activeScrollBar = this;

        return hit;
    }

    /**
     * Makes the thumb the same fraction of the shaft as the visible slots are of all items,
     * rounded, with a floor of MIN_THUMB_SIZE. With 15 slots, 23 items and a 176-pixel shaft: 15 /
     * 23 * 176 = 114.8, which gives 115. When all items fit, the size stays at the 5-pixel floor.
     * Only a vertical orientation measures the height.
     */
    private void computeThumbSize()
    {
        int shaftSize = 0;
        int thumbSize = 0;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null &&
                    getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL))
            {
                shaftSize = trackBounds.height - 2 * (context.getArrowSize() + context.getBorderWidth());
            } else
            {
                shaftSize = trackBounds.width - 2 * (context.getArrowSize() + context.getBorderWidth());
            }

            if (shaftSize != 0)
            {
                thumbSize = (int) (((double) (rowCount * columnCount) / (double) itemCount)
                        * (double) shaftSize + .5);
            }
        }

        if (thumbSize < MIN_THUMB_SIZE) thumbSize = MIN_THUMB_SIZE;

        this.thumbSize = thumbSize;
    }

    public int getThumbSize()
    {
        return thumbSize;
    }

    /**
     * Single-step layouts move one item per notch; horizontal multi-column layouts move one column
     * (rowCount items). The unit is 0 when everything fits.
     */
    private void computeScrollUnit()
    {
        int scrollUnit = 0;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null && (getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL)
                    || columnCount == 1))
            {
                scrollUnit = 1;
            } else
            {
                scrollUnit = rowCount;
            }
        }

        this.scrollUnit = scrollUnit;
    }

    /**
     * Divides the free travel (shaft minus thumb) by the number of notches, maxValue / scrollUnit.
     * With a 176-pixel shaft, a 115-pixel thumb, maxValue 8 and unit 1, this gives 61 / 8 = 7.625.
     * In the column layout with maxValue 10 and rowCount 5 there are 2 notches. Unlike
     * computeThumbSize, a single-column bar measures the height here.
     */
    private void computePixelsPerNotch(int thumbSize, int scrollUnit)
    {
        int shaftSize = 0;
        double scrollDelta = 0D;

        if (itemCount > columnCount * rowCount)
        {
            if (getOrientation() != null && (getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL)
                    || columnCount == 1))
            {
                shaftSize = trackBounds.height - 2 * (context.getArrowSize() + context.getBorderWidth());
            } else
            {
                shaftSize = trackBounds.width - 2 * (context.getArrowSize() + context.getBorderWidth());
            }
        }

        scrollDelta = (double) (shaftSize - thumbSize) /
                ((double) maxValue / (double) scrollUnit); //number of total notches possible

        pixelsPerNotch = scrollDelta;
    }

    /**
     * Places the thumb from value: value 0 and value maxValue pin it exactly to the shaft ends, so
     * rounding in the notch arithmetic cannot leave a gap there. Other values use notch times
     * pixelsPerNotch, rounded and clamped. With value 3, unit 1 and 7.625 pixels per notch, the
     * offset is 22.875 + .5, which gives 23, so the thumb's top is at 12 + 23 = 35.
     */
    public void computeThumbPosition()
    {
        int thumbX = 0;
        int thumbY = 0;
        int thumbDist = 0;
        int notch = currentNotch(); //uses last-known position of value

        if (getOrientation() != null && (getOrientation().equalsIgnoreCase(ScrollBar.ORIENTATION_VERTICAL)
                || columnCount == 1))
        {
            //keep the computed position within the track
            int maxY = trackBounds.y + trackBounds.height
                    - (thumbSize + context.getArrowSize() + context.getBorderWidth());
            int minY = trackBounds.y + context.getArrowSize() + context.getBorderWidth();

            // Tested before value == 0, so when maxValue is 0 the thumb goes to the far end.
            if (value == maxValue) //determines the best-known max notch position for value
            {
                thumbY = maxY;
            } else if (value == 0)
            {
                thumbY = minY;
            } else //middle
            {
                thumbDist = (int) ((pixelsPerNotch * (double) notch) + .5);
                thumbY = trackBounds.y + context.getArrowSize() + context.getBorderWidth() + thumbDist;
                if (thumbY > maxY) thumbY = maxY;
                if (thumbY < minY) thumbY = minY;
            }

            thumbX = trackBounds.x;
        } else
        {
            //keep the computed position within the track
            int maxX = trackBounds.x + trackBounds.width
                    - (thumbSize + context.getArrowSize() + context.getBorderWidth());
            int minX = trackBounds.x + context.getArrowSize() + context.getBorderWidth();

            if (value == maxValue) //determines the best-known max notch position for value
            {
                thumbX = maxX;
            } else if (value == 0)
            {
                thumbX = minX;
            } else //middle
            {
                thumbDist = (int) ((pixelsPerNotch * (double) notch) + .5);
                thumbX = trackBounds.x + context.getArrowSize() + context.getBorderWidth() + thumbDist;
                if (thumbX > maxX) thumbX = maxX;
                if (thumbX < minX) thumbX = minX;
            }

            thumbY = trackBounds.y;
        }

        this.thumbX = thumbX;
        this.thumbY = thumbY;
    }

    /**
     * The order is required: pixelsPerNotch needs thumbSize and scrollUnit, the position needs
     * pixelsPerNotch, the thumb rectangle needs the position, and the grip, areas and marks all
     * need the thumb. When every item fits, nothing is recomputed and the shapes from an earlier
     * layout stay in place.
     */
    public void updateLayout()
    {
        //only compute things if there is more items than there are spaces
        if (itemCount > columnCount * rowCount)
        {
            computeThumbSize();
            computeScrollUnit();
            computePixelsPerNotch(thumbSize, scrollUnit);
            computeThumbPosition();
            updateThumb();
            updateGripArea();
            buildStartArrow();
            buildEndArrow();
            updateAfterThumbArea();
            buildAfterThumbMark();
            updateBeforeThumbArea();
            buildBeforeThumbMark();
        }
    }

    /**
     * Rebuilds only the thumb-dependent shapes from the current thumbX, thumbY and thumbSize,
     * without recomputing size or position from value; use it after a move or drag so that
     * hitTest, syncValueToThumb and paint see the new thumb. The arrows do not depend on the thumb
     * and are left as they are.
     */
    public void refreshGeometry()
    {
        updateThumb();
        updateGripArea();
        updateAfterThumbArea();
        buildAfterThumbMark();
        updateBeforeThumbArea();
        buildBeforeThumbMark();
    }

    /**
     * A part is highlighted only when this bar is the context's active bar and the stored part
     * number, with the same numbering as hitTest, matches.
     */
    private boolean isHighlighted(int scrollComponent, BrainContext brainContext)
    {
        boolean highlighted = false;

        if (this.equals(brainContext.activeScrollBar) && brainContext.activeScrollPart == scrollComponent)
        {
            highlighted = true;
        }

        return highlighted;
    }

    //care must be taken to have the rect and obj set before calling this method
    public void paint(Graphics g, BrainContext brainContext)
    {
        //zone 6 shows only the arrows
        if (zone != 6)
        {
            // Every zone except 6 draws the full bar: both marks, both arrows and the grip.
            paintBar(g, brainContext);
        } else
        {
            paintArrows(g, brainContext);
        }
    }

    /**
     * Draws the bar at 60% opacity: before and after marks, both arrows and the grip, each in the
     * highlight color when it is the active part. Arrow fills depend on context flag 19 and the
     * grip fill on flag 20, while outlines are always drawn. The grip rectangle is drawn rather
     * than the full thumb, so the thumb's outer edges are only a click target.
     */
    private void paintBar(Graphics g, BrainContext brainContext)
    {
        // create the new AlphaComposite instance
        Graphics2D g2 = (Graphics2D) g;
        // SRC_OVER with alpha 0.60 blends each stroke over what is already painted instead of
        // replacing it.
        AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.60f);
        Composite originalComposite = g2.getComposite();
        g2.setComposite(ac);

        //only draw the scroll bar if theres to be items
        if (itemCount != 0)
        {
            if (itemCount > rowCount * columnCount)
            {
                //thumb after
                if (isHighlighted(2, brainContext))
                {
                    g.setColor(brainContext.getColor(26));
                } else
                {
                    g.setColor(brainContext.getColor(25));
                }

                g.drawPolygon(afterThumbMark); //thumb space, thick vertical mark

                //thumb before
                if (isHighlighted(3, brainContext))
                {
                    g.setColor(brainContext.getColor(26));
                } else
                {
                    g.setColor(brainContext.getColor(25));
                }

                g.drawPolygon(beforeThumbMark); //thumb space, thick vertical mark

                //start arrow
                if (brainContext.getBoolean(19))
                {
                    if (isHighlighted(4, brainContext))
                    {
                        g.setColor(brainContext.getColor(26));
                    } else
                    {
                        g.setColor(brainContext.getColor(23));
                    }

                    g.fillPolygon(startArrow);
                }

                if (isHighlighted(4, brainContext))
                {
                    g.setColor(brainContext.getColor(26));
                } else
                {
                    g.setColor(brainContext.getColor(25));
                }

                g.drawPolygon(startArrow);

                //end arrow
                if (brainContext.getBoolean(19))
                {
                    if (isHighlighted(5, brainContext))
                    {
                        g.setColor(brainContext.getColor(26));
                    } else
                    {
                        g.setColor(brainContext.getColor(23));
                    }

                    g.fillPolygon(endArrow);
                }

                if (isHighlighted(5, brainContext))
                {
                    g.setColor(brainContext.getColor(26));
                } else
                {
                    g.setColor(brainContext.getColor(25));
                }

                g.drawPolygon(endArrow);

                //thumb
                if (brainContext.getBoolean(20))
                {
                    if (isHighlighted(1, brainContext))
                    {
                        g.setColor(brainContext.getColor(26));
                    } else
                    {
                        g.setColor(brainContext.getColor(23));
                    }

                    g.fillRect(grip.x, grip.y, grip.width, grip.height); //thumb
                }

                if (isHighlighted(1, brainContext))
                {
                    g.setColor(brainContext.getColor(26));
                } else
                {
                    g.setColor(brainContext.getColor(25));
                }

                g.drawRect(grip.x, grip.y, grip.width, grip.height); //thumb
            }
        }

        // Restores the caller's composite even when nothing was drawn, so later painting on the
        // same Graphics is not left translucent.
        g2.setComposite(originalComposite);
    }

    /**
     * Draws only the arrows, and only while there is room to scroll that way: the start arrow
     * while value is below maxValue and the end arrow while value is above 0. No composite is set
     * here, so the arrows are drawn with whatever composite the Graphics already has. Each fill
     * and outline call is wrapped so an exception from it is discarded and the remaining drawing
     * continues.
     */
    private void paintArrows(Graphics g, BrainContext brainContext)
    {
        if (itemCount != 0)
        {
            if (itemCount > rowCount * columnCount)
            {
                if (value < maxValue)
                {
                    //start arrow
                    if (brainContext.getBoolean(19))
                    {
                        if (isHighlighted(4, brainContext))
                        {
                            g.setColor(brainContext.getColor(26));
                        } else
                        {
                            g.setColor(brainContext.getColor(23));
                        }

                        try
                        {
                            g.fillPolygon(startArrow);
                        } catch (Exception e)
                        {
                        }
                    }

                    if (isHighlighted(4, brainContext))
                    {
                        g.setColor(brainContext.getColor(26));
                    } else
                    {
                        g.setColor(brainContext.getColor(25));
                    }

                    try
                    {
                        g.drawPolygon(startArrow);
                    } catch (Exception e)
                    {
                    }
                }

                if (value > 0)
                {
                    //end arrow
                    if (brainContext.getBoolean(19))
                    {
                        if (isHighlighted(5, brainContext))
                        {
                            g.setColor(brainContext.getColor(26));
                        } else
                        {
                            g.setColor(brainContext.getColor(23));
                        }

                        try
                        {
                            g.fillPolygon(endArrow);
                        } catch (Exception e)
                        {
                        }
                    }

                    if (isHighlighted(5, brainContext))
                    {
                        g.setColor(brainContext.getColor(26));
                    } else
                    {
                        g.setColor(brainContext.getColor(25));
                    }

                    try
                    {
                        g.drawPolygon(endArrow);
                    } catch (Exception e)
                    {
                    }
                }
            }
        }
    }

    /**
     * Empty body: the grab offset, mouse position and the context's active part are left exactly
     * as they were.
     */
    public void release(BrainContext brainContext)
    {
    }

}
