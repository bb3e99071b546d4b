/*
 * Draws and hit-tests two triangular scroll arrows just outside a rectangle, one before it and one
 * after it, and keeps a scroll offset that they move. When vertical is set the arrows sit left and
 * right of bounds, otherwise above and below it. hitArrow uses the same placement as the paint
 * methods, and scroll changes offset only toward an enabled arrow.
 */
package com.evnorex.core;

import java.awt.Graphics;
import java.awt.Rectangle;

public final class ScrollArrows {
    /**
     * Scratch vertices for one triangle, allocated once and overwritten by every paint call.
     */
    private int[] xPoints;
    private int[] yPoints;
    public Rectangle bounds;
    public int offset = 0;
    public boolean backEnabled = false;
    public boolean forwardEnabled = false;
    public boolean vertical = false;

    /**
     * Draws nothing unless backEnabled. Example with vertical set, bounds y=0 height=40 and
     * len=10: mid=20 and the bar runs y 10..30 at bounds.x. The tip is 4 pixels left of the bar,
     * and the base, 1 pixel left, spans y 17..23.
     */
    public void paintBackward(Graphics g, int len) {
        if (this.backEnabled) {
            int hwid = len / 2;
            int mid;
            if (this.vertical) {
                int start = this.bounds.x;
                mid = this.bounds.y + this.bounds.height / 2;
                int hbody = this.bounds.height / 4;
                g.drawLine(start, mid - hbody, start, mid + hbody);

                this.xPoints[0] = start - (hwid - 1);
                this.yPoints[0] = mid;

                this.xPoints[1] = start - 1;
                this.yPoints[1] = mid - (hwid - 2);

                this.xPoints[2] = start - 1;
                this.yPoints[2] = mid + (hwid - 2);

                g.fillPolygon(this.xPoints, this.yPoints, 3);
            } else {
                int center = this.bounds.x + this.bounds.width / 2;
                mid = this.bounds.y;
                int hbody = this.bounds.width / 4;
                g.drawLine(center - hbody, mid, center + hbody, mid);

                this.xPoints[0] = center;
                this.yPoints[0] = mid - hwid;

                this.xPoints[1] = center - (hwid - 1);
                this.yPoints[1] = mid - 1;

                this.xPoints[2] = center + (hwid - 1);
                this.yPoints[2] = mid - 1;

                g.fillPolygon(this.xPoints, this.yPoints, 3);
            }
        }
    }

    /**
     * Copies values into this object's own bounds instead of taking sa.bounds, so the two objects
     * do not end up sharing a Rectangle.
     */
    public void copyFrom(ScrollArrows sa) {
        this.offset = sa.offset;
        this.backEnabled = sa.backEnabled;
        this.forwardEnabled = sa.forwardEnabled;
        this.vertical = sa.vertical;
        this.bounds.x = sa.bounds.x;
        this.bounds.y = sa.bounds.y;
        this.bounds.width = sa.bounds.width;
        this.bounds.height = sa.bounds.height;
    }

    /**
     * Mirror of paintBackward on the far edge; the base sits 2 pixels out and the tip hwid out.
     */
    public void paintForward(Graphics g, int len) {
        if (this.forwardEnabled) {
            int hwid = len / 2;
            int mid;
            if (this.vertical) {
                int end = this.bounds.x + this.bounds.width;
                mid = this.bounds.y + this.bounds.height / 2;
                int hbody = this.bounds.height / 4;
                g.drawLine(end, mid - hbody, end, mid + hbody);

                this.xPoints[0] = end + hwid;
                this.yPoints[0] = mid;

                this.xPoints[1] = end + 2;
                this.yPoints[1] = mid - (hwid - 2);

                this.xPoints[2] = end + 2;
                this.yPoints[2] = mid + (hwid - 2);

                g.fillPolygon(this.xPoints, this.yPoints, 3);
            } else {
                int center = this.bounds.x + this.bounds.width / 2;
                mid = this.bounds.y + this.bounds.height;
                int hbody = this.bounds.width / 4;
                g.drawLine(center - hbody, mid, center + hbody, mid);

                this.xPoints[0] = center;
                this.yPoints[0] = mid + hwid;

                this.xPoints[1] = center - (hwid - 2);
                this.yPoints[1] = mid + 2;

                this.xPoints[2] = center + (hwid - 2);
                this.yPoints[2] = mid + 2;

                g.fillPolygon(this.xPoints, this.yPoints, 3);
            }
        }
    }

    /**
     * Zero, or a move toward a disabled arrow, is ignored; offset is never clamped to a range.
     */
    public void scroll(int amount) {
        if (amount < 0 && this.backEnabled) {
            this.offset += amount;
        } else if (amount > 0 && this.forwardEnabled) {
            this.offset += amount;
        }
    }

    /**
     * Returns -1 for the back arrow, 1 for the forward one, else 0. Each zone is a band len/2
     * thick just outside bounds, and a disabled arrow never hits.
     */
    public int hitArrow(int x, int y, int len) {
        int hwid = len / 2;
        Rectangle arr1, arr2;
        if (this.vertical) {
            arr1 = new Rectangle(this.bounds.x - hwid, this.bounds.y, hwid, this.bounds.height);
            arr2 = new Rectangle(this.bounds.x + this.bounds.width, this.bounds.y, hwid, this.bounds.height);
        } else {
            arr1 = new Rectangle(this.bounds.x, this.bounds.y - hwid, this.bounds.width, hwid);
            arr2 = new Rectangle(this.bounds.x, this.bounds.y + this.bounds.height, this.bounds.width, hwid);
        }
        if (this.backEnabled && arr1.contains(x, y)) {
            return -1;
        }
        if (this.forwardEnabled && arr2.contains(x, y)) {
            return 1;
        }
        return 0;
    }


    public void reset() {
        this.offset = 0;
        this.backEnabled = false;
        this.forwardEnabled = false;
        this.vertical = false;
        this.bounds.x = 0;
        this.bounds.y = 0;
        this.bounds.width = 0;
        this.bounds.height = 0;
    }

    public ScrollArrows() {
        // Allocated before reset(), which writes the fields of bounds.
        this.bounds = new Rectangle(0, 0, 0, 0);
        this.xPoints = new int[3];
        this.yPoints = new int[3];
        reset();
    }
}
