/*
 * Holds the state of a back and forward arrow pair drawn just outside the two ends of a bounds
 * rectangle, along x when horizontal is set and along y otherwise. hitTest and both draw methods
 * take the same size argument, and the arrow zones and triangles reach size / 2 pixels beyond the
 * edges. Each arrow responds only while its enabled flag is set, and scrollBy follows the same
 * flags.
 */
package com.evnorex.c.ui;

import java.awt.Graphics;
import java.awt.Rectangle;

public final class ScrollArrows
{

    public int offset;
    public boolean backEnabled;
    public boolean forwardEnabled;
    public boolean horizontal;
    public Rectangle bounds;
    /**
     * Scratch buffers for the three triangle corners, overwritten by each draw call instead of
     * allocating new arrays.
     */
    private int xPoints[];
    private int yPoints[];

    public ScrollArrows()
    {
        offset = 0;
        backEnabled = false;
        forwardEnabled = false;
        horizontal = false;
        bounds = new Rectangle(0, 0, 0, 0);
        xPoints = new int[3];
        yPoints = new int[3];
        reset();
    }

    /**
     * Copies the values into this object's own Rectangle, so later changes to other.bounds do not
     * affect this instance.
     */
    public void copyFrom(ScrollArrows other)
    {

        offset = other.offset;
        backEnabled = other.backEnabled;
        forwardEnabled = other.forwardEnabled;
        horizontal = other.horizontal;
        bounds.x = other.bounds.x;
        bounds.y = other.bounds.y;
        bounds.width = other.bounds.width;
        bounds.height = other.bounds.height;
    }

    /**
     * Returns -1 for the back zone, 1 for the forward zone and 0 otherwise, with a disabled
     * arrow's zone counting as a miss; for horizontal bounds (100,10,200,20) and size 16, the back
     * zone covers x 92 to 99 and the forward zone x 300 to 307, both over y 10 to 29.
     */
    public int hitTest(int x, int y, int size)
    {

        int half = size / 2;
        Rectangle backArea;
        Rectangle forwardArea;
        if (horizontal)
        {
            backArea = new Rectangle(bounds.x - half, bounds.y, half, bounds.height);
            forwardArea = new Rectangle(bounds.x + bounds.width, bounds.y, half, bounds.height);
        }
        else
        {
            backArea = new Rectangle(bounds.x, bounds.y - half, bounds.width, half);
            forwardArea = new Rectangle(bounds.x, bounds.y + bounds.height, bounds.width, half);
        }
        if (backEnabled && backArea.contains(x, y))
            return -1;
        return forwardEnabled && forwardArea.contains(x, y) ? 1 : 0;
    }

    public void drawBackArrow(Graphics g, int size)
    {

        if (!backEnabled)
            return;
        int half = size / 2;
        // Draws a bar across the edge, half the bounds' cross size long, then a triangle pointing
        // away; with height 20 at y 10 and size 16 the bar runs y 15 to 25, the tip sits at
        // bounds.x - 7 and the base at bounds.x - 1 spans y 14 to 26.
        if (horizontal)
        {
            int edgeX = bounds.x;
            int centerY = bounds.y + bounds.height / 2;
            int quarter = bounds.height / 4;
            g.drawLine(edgeX, centerY - quarter, edgeX, centerY + quarter);
            xPoints[0] = edgeX - (half - 1);
            yPoints[0] = centerY;
            xPoints[1] = edgeX - 1;
            yPoints[1] = centerY - (half - 2);
            xPoints[2] = edgeX - 1;
            yPoints[2] = centerY + (half - 2);
            g.fillPolygon(xPoints, yPoints, 3);
        }
        else
        {
            // In the vertical case the base reaches half - 1 to each side of the centre, and the
            // tip sits a full half above the top edge.
            int centerX = bounds.x + bounds.width / 2;
            int edgeY = bounds.y;
            int quarter = bounds.width / 4;
            g.drawLine(centerX - quarter, edgeY, centerX + quarter, edgeY);
            xPoints[0] = centerX;
            yPoints[0] = edgeY - half;
            xPoints[1] = centerX - (half - 1);
            yPoints[1] = edgeY - 1;
            xPoints[2] = centerX + (half - 1);
            yPoints[2] = edgeY - 1;
            g.fillPolygon(xPoints, yPoints, 3);
        }
    }

    public void drawForwardArrow(Graphics g, int size)
    {

        if (!forwardEnabled)
            return;
        int half = size / 2;
        // Mirrors the back arrow at the far edge, with the base 2 pixels out from the edge and the
        // tip at the edge plus half.
        if (horizontal)
        {
            int edgeX = bounds.x + bounds.width;
            int centerY = bounds.y + bounds.height / 2;
            int quarter = bounds.height / 4;
            g.drawLine(edgeX, centerY - quarter, edgeX, centerY + quarter);
            xPoints[0] = edgeX + half;
            yPoints[0] = centerY;
            xPoints[1] = edgeX + 2;
            yPoints[1] = centerY - (half - 2);
            xPoints[2] = edgeX + 2;
            yPoints[2] = centerY + (half - 2);
            g.fillPolygon(xPoints, yPoints, 3);
        }
        else
        {
            int centerX = bounds.x + bounds.width / 2;
            int edgeY = bounds.y + bounds.height;
            int quarter = bounds.width / 4;
            g.drawLine(centerX - quarter, edgeY, centerX + quarter, edgeY);
            xPoints[0] = centerX;
            yPoints[0] = edgeY + half;
            xPoints[1] = centerX - (half - 2);
            yPoints[1] = edgeY + 2;
            xPoints[2] = centerX + (half - 2);
            yPoints[2] = edgeY + 2;
            g.fillPolygon(xPoints, yPoints, 3);
        }
    }

    /**
     * offset is not clamped here; a delta of zero, or one toward a disabled arrow, leaves it
     * unchanged.
     */
    public void scrollBy(int delta)
    {

        if (delta < 0 && backEnabled)
            offset += delta;
        if (delta > 0 && forwardEnabled)
            offset += delta;
    }

    /**
     * Also run by the constructor; fields are reset in place, keeping the same bounds object.
     */
    public void reset()
    {

        offset = 0;
        backEnabled = false;
        forwardEnabled = false;
        horizontal = false;
        bounds.x = 0;
        bounds.y = 0;
        bounds.width = 0;
        bounds.height = 0;
    }
}
