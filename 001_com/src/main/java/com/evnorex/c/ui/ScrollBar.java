/*
 * A scroll bar drawn as an overlay that keeps an integer value between 0 and maximum, maps it onto
 * a thumb inside a track closed off by an arrow zone at each end, and turns pointer drags back
 * into value steps. recalculate derives thumb length, step scale and pixels per unit from total,
 * increment and pageCount, then places the thumb and rebuilds the thumb, grip, arrows, track
 * regions and track lines. The drag handlers move only thumbX/thumbY, so layout must run before
 * hitTest or painting sees the new thumb, and syncToThumb then steps the value toward it. hitTest
 * writes the touched part and this bar into the shared DisplaySettings, and the paint methods read
 * that back to pick highlight colors. The axis the bar runs along comes from getOrientation, which
 * asks the owner's current scene about this bar's type.
 */
package com.evnorex.c.ui;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import unnamed.StringDecryptor;

/**
 * The Renderable hooks paint and update are empty; everything the bar shows is drawn in
 * paintOverlay.
 */
public final class ScrollBar implements com.evnorex.c.ui.Renderable {
    public static final int STATE_IDLE = 0;
    /**
     * Fraction of the thumb's cross size trimmed from each side to form the grip; updateGripArea
     * uses the same 0.25 as a literal.
     */
    public static final double GRIP_INSET_RATIO = 0.25D;
    /**
     * Floor on thumb length in updateThumbLength and on grip size in updateGripArea, where it
     * appears as the literal 5.
     */
    public static final int MIN_THUMB_SIZE = 5;
    public static final String ORIENTATION_KEY = StringDecryptor.decryptXorString("");
    public static final String ORIENTATION_LABEL;
    /**
     * Supplies the current scene for getOrientation; when null, getOrientation returns a fixed
     * decoded string.
     */
    private MapController owner = null;
    /**
     * Largest allowed value, written by updateMaximum and left at 0 when the content fits in one
     * page.
     */
    public int maximum;
    /**
     * Kept in 0..maximum: setValue refuses anything outside that range and the scroll and page
     * methods clamp to it.
     */
    private int value;
    private int pending;
    /**
     * Thumb extent in pixels along the bar, never below 5 after updateThumbLength.
     */
    private int thumbLength;
    /**
     * Thumb corner in pixels, written by updateThumbPosition and the three drag methods, then
     * copied into thumb by updateThumbBounds.
     */
    private int thumbX;
    private int thumbY;
    /**
     * Number of value units per mapped position: 1 or increment when the content exceeds a page,
     * otherwise 0.
     */
    private int stepScale;
    /**
     * Last pointer position stored by setMousePosition and tested against thumb in
     * dragThumbUnlessHeld.
     */
    private int mouseX;
    private int mouseY;
    /**
     * Where the pointer grabbed the thumb, relative to its corner; setThumbPosition uses it to
     * decide when the thumb should snap to an end.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * 6 selects the compact arrow-only look and swaps the arrows' ends; the value is also passed
     * to the scene by getOrientation.
     */
    private int type = -1;
    /**
     * The bar is active only when this exceeds increment * pageCount; otherwise layout is skipped
     * and nothing is drawn.
     */
    private int total = 0;
    private int increment;
    private int pageCount;
    /**
     * Pixels the thumb moves per scaled value unit, derived in computePixelsPerUnit.
     */
    private double pixelsPerUnit;
    /**
     * Provides getScaledWidth, the depth of each arrow zone, and getScaledHeight, the gap between
     * an arrow zone and the track.
     */
    private DisplaySettings context = null;
    /**
     * Outer rectangle of the whole bar; every region is derived from it.
     */
    private Rectangle bounds = new Rectangle();

    static {
        ORIENTATION_LABEL = StringDecryptor.decryptXorString("");
    }

    /**
     * Compares getOrientation against a separately decoded string with case-sensitive equals,
     * while the layout code uses equalsIgnoreCase.
     */
    public boolean isVertical() {
        return this.getOrientation().equals(StringDecryptor.decryptXorString(""));
    }

    /**
     * True only when hitTest on this same bar last stored mousePart, so a part highlights only
     * while it is the one most recently hit.
     */
    private boolean isPartActive(int mousePart, DisplaySettings context) {
        boolean localIsPartActive = false;
        if(this.equals(context.activeComponent) && context.activePart == mousePart) {
            localIsPartActive = true;
        }

        return localIsPartActive;
    }

    /**
     * Everything is drawn from the shapes left by the last recalculate or layout; paintStandard
     * rebuilds nothing.
     */
    @Override
    public void paintOverlay(Graphics g, DisplaySettings context) {
        // Type 6 only draws the arrows, with their directions swapped
        if(this.type != 6) {
            this.paintStandard(g, context);
        } else {
            // paintCompact rebuilds incArrow before drawing but uses decArrow as last built.
            this.paintCompact(g, context);
        }

    }

    /**
     * Two-point polygon drawn as the track line in the before region.
     */
    private Polygon beforeLine = new Polygon();
    /**
     * Track region from the thumb's far edge to the far arrow zone; a hit here is part 2.
     */
    private Rectangle afterBounds = new Rectangle();
    private Polygon afterLine = new Polygon();
    private Polygon decArrow = new Polygon();
    /**
     * Hit box of decArrow; null until updateDecArrow runs, and hitTest calls contains on it.
     */
    private Rectangle decBounds = null;
    /**
     * Track region from the near arrow zone up to the thumb; a hit here is part 3.
     */
    private Rectangle beforeBounds = new Rectangle();
    private Polygon incArrow = new Polygon();
    private Rectangle incBounds = null;
    /**
     * Copy of gripArea that paintStandard fills and outlines.
     */
    private Rectangle gripRect = new Rectangle();
    private Rectangle gripArea = new Rectangle();
    /**
     * Thumb rectangle used for hit part 1, the drag offset and the other regions' edges.
     */
    private Rectangle thumb = new Rectangle();

    /**
     * Shrinks the thumb across the bar to get the grip, keeping the grip's full length along the
     * bar.
     */
    private void updateGripArea() {
        this.gripArea.setBounds(this.thumb.x, this.thumb.y, this.thumb.width, this.thumb.height);
        int inset;
        // In this branch the thumb spans bounds.width across, so the inset comes from the width;
        // the other branch uses the height.
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            // Rounded quarter of the cross size: a width of 12 gives 3.5, cast to 3 per side,
            // leaving a 6-pixel grip.
            inset = (int)((double)this.thumb.width * 0.25D + 0.5D);
            // Keeps at least 5 pixels: width 8 gives inset 2 and only 4 left, so inset becomes
            // (8-5)/2 = 1 and the grip is 6 wide; a width under 5 makes the inset negative and the
            // grip grows.
            if(this.thumb.width - 2 * inset < 5) {
                inset = (this.thumb.width - 5) / 2;
            }

            this.gripArea.grow(-inset, 0);
            this.gripRect.setBounds(this.gripArea.x, this.gripArea.y, this.gripArea.width, this.gripArea.height);
        } else {
            inset = (int)((double)this.thumb.height * 0.25D + 0.5D);
            if(this.thumb.height - 2 * inset < 5) {
                inset = (this.thumb.height - 5) / 2;
            }

            this.gripArea.grow(0, -inset);
            this.gripRect.setBounds(this.gripArea.x, this.gripArea.y, this.gripArea.width, this.gripArea.height);
        }

    }

    /**
     * Must run after any change to thumbX/thumbY and before anything that reads thumb, because the
     * grip, regions and hit test all use thumb.
     */
    private void updateThumbBounds() {
        // The thumb runs along y in this branch, taking the full bounds width across, and along x
        // with the full height otherwise.
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            this.thumb.setBounds(this.thumbX, this.thumbY, this.bounds.width, this.thumbLength);
        } else {
            this.thumb.setBounds(this.thumbX, this.thumbY, this.thumbLength, this.bounds.height);
        }

    }

    /**
     * Runs after updateThumbBounds; if the thumb reaches past the far arrow zone the extent comes
     * out negative, and Rectangle.contains then matches nothing.
     */
    private void updateAfterBounds() {
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            // Example: bounds y 0 and height 200, scaled width 10, thumb at y 83 with height 34
            // gives y 117 and height 200 - 10 - 117 = 73.
            this.afterBounds.setBounds(this.thumb.x, this.thumb.y + this.thumb.height, this.bounds.width, this.bounds.y + this.bounds.height - this.context.getScaledWidth() - (this.thumb.y + this.thumb.height));
        } else {
            this.afterBounds.setBounds(this.thumb.x + this.thumb.width, this.bounds.y, this.bounds.x + this.bounds.width - this.context.getScaledWidth() - (this.thumb.x + this.thumb.width), this.bounds.height);
        }

    }

    private void updateBeforeBounds() {
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            // Example: with bounds y 0, scaled width 10 and thumb y 83, the region starts at 10
            // and is 73 high, so 10 + 73 + 34 + 73 + 10 fills the 200 pixels.
            this.beforeBounds.setBounds(this.bounds.x, this.bounds.y + this.context.getScaledWidth(), this.bounds.width, this.thumb.y - (this.bounds.y + this.context.getScaledWidth()));
        } else {
            this.beforeBounds.setBounds(this.bounds.x + this.context.getScaledWidth(), this.bounds.y, this.thumb.x - (this.bounds.x + this.context.getScaledWidth()), this.bounds.height);
        }

    }

    /**
     * Depends on afterBounds, so it must follow updateAfterBounds; a new Polygon replaces the old
     * one instead of adding points to it.
     */
    private void updateAfterLine() {
        this.afterLine = new Polygon();
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            this.afterLine.addPoint(this.afterBounds.x + this.afterBounds.width / 2, this.afterBounds.y);
            // Stops getScaledHeight short of the region's end: with the earlier numbers the line
            // ends at 117 + 73 - 5 = 185.
            this.afterLine.addPoint(this.afterBounds.x + this.afterBounds.width / 2, this.afterBounds.y + this.afterBounds.height - this.context.getScaledHeight());
        } else {
            this.afterLine.addPoint(this.afterBounds.x, this.afterBounds.y + this.afterBounds.height / 2);
            this.afterLine.addPoint(this.afterBounds.x + this.afterBounds.width - this.context.getScaledHeight(), this.afterBounds.y + this.afterBounds.height / 2);
        }

    }

    /**
     * Starts getScaledHeight past the near arrow zone and runs to the thumb; with the earlier
     * numbers, from 15 to 83.
     */
    private void updateBeforeLine() {
        this.beforeLine = new Polygon();
        if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            this.beforeLine.addPoint(this.beforeBounds.x + this.beforeBounds.width / 2, this.beforeBounds.y + this.context.getScaledHeight());
            this.beforeLine.addPoint(this.beforeBounds.x + this.beforeBounds.width / 2, this.beforeBounds.y + this.beforeBounds.height);
        } else {
            this.beforeLine.addPoint(this.beforeBounds.x + this.context.getScaledHeight(), this.beforeBounds.y + this.beforeBounds.height / 2);
            this.beforeLine.addPoint(this.beforeBounds.x + this.beforeBounds.width, this.beforeBounds.y + this.beforeBounds.height / 2);
        }

    }

    /**
     * Builds a triangle whose tip touches one end of bounds and whose base lies getScaledWidth
     * inside it: the far end normally, the near end for type 6.
     */
    private void updateIncArrow() {
        this.incArrow = new Polygon();
        if(this.getType() != 6) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                this.incArrow.addPoint(this.bounds.x + this.bounds.width / 2, this.bounds.y + this.bounds.height);
                this.incArrow.addPoint(this.bounds.x, this.bounds.y + this.bounds.height - this.context.getScaledWidth());
                this.incArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height - this.context.getScaledWidth());
            } else {
                this.incArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height / 2);
                this.incArrow.addPoint(this.bounds.x + this.bounds.width - this.context.getScaledWidth(), this.bounds.y);
                this.incArrow.addPoint(this.bounds.x + this.bounds.width - this.context.getScaledWidth(), this.bounds.y + this.bounds.height);
            }
        } else if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            this.incArrow.addPoint(this.bounds.x + this.bounds.width / 2, this.bounds.y);
            this.incArrow.addPoint(this.bounds.x, this.bounds.y + this.context.getScaledWidth());
            this.incArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.context.getScaledWidth());
        } else {
            this.incArrow.addPoint(this.bounds.x, this.bounds.y + this.bounds.height / 2);
            this.incArrow.addPoint(this.bounds.x + this.context.getScaledWidth(), this.bounds.y);
            this.incArrow.addPoint(this.bounds.x + this.context.getScaledWidth(), this.bounds.y + this.bounds.height);
        }

        // The hit box always grows 5 pixels in y; when the bar runs along y this pushes it 5
        // pixels into afterBounds, where hitTest lets the track win.
        this.incBounds = this.incArrow.getBounds();
        this.incBounds.grow(0, 5);
    }

    /**
     * Mirror of updateIncArrow: near end normally, far end for type 6; the box grows in y the same
     * way.
     */
    private void updateDecArrow() {
        this.decArrow = new Polygon();
        if(this.getType() != 6) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                this.decArrow.addPoint(this.bounds.x + this.bounds.width / 2, this.bounds.y);
                this.decArrow.addPoint(this.bounds.x, this.bounds.y + this.context.getScaledWidth());
                this.decArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.context.getScaledWidth());
            } else {
                this.decArrow.addPoint(this.bounds.x, this.bounds.y + this.bounds.height / 2);
                this.decArrow.addPoint(this.bounds.x + this.context.getScaledWidth(), this.bounds.y);
                this.decArrow.addPoint(this.bounds.x + this.context.getScaledWidth(), this.bounds.y + this.bounds.height);
            }
        } else if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            this.decArrow.addPoint(this.bounds.x + this.bounds.width / 2, this.bounds.y + this.bounds.height);
            this.decArrow.addPoint(this.bounds.x, this.bounds.y + this.bounds.height - this.context.getScaledWidth());
            this.decArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height - this.context.getScaledWidth());
        } else {
            this.decArrow.addPoint(this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height / 2);
            this.decArrow.addPoint(this.bounds.x + this.bounds.width - this.context.getScaledWidth(), this.bounds.y);
            this.decArrow.addPoint(this.bounds.x + this.bounds.width - this.context.getScaledWidth(), this.bounds.y + this.bounds.height);
        }

        this.decBounds = this.decArrow.getBounds();
        this.decBounds.grow(0, 5);
    }

    /**
     * Each arrow is drawn only when that direction can still move: incArrow while value < maximum,
     * decArrow while value > 0.
     */
    private void paintCompact(Graphics g, DisplaySettings context) {
        this.updateIncArrow();
        // Nothing is drawn when total is 0 or fits within increment * pageCount.
        if(this.total != 0 && this.total > this.increment * this.pageCount) {
            if(this.value < this.maximum) {
                // Option 19 adds a fill under the outline, in color 26 when this arrow is the
                // active part 4 and 23 otherwise.
                if(context.isOptionEnabled(19)) {
                    if(this.isPartActive(4, context)) {
                        g.setColor(context.getColor(26));
                    } else {
                        g.setColor(context.getColor(23));
                    }

                    // Exceptions from the fill or outline are swallowed, so one failed shape does
                    // not stop the remaining drawing.
                    try {
                        g.fillPolygon(this.incArrow);
                    } catch (Exception ignored) {
                    }
                }

                // The outline uses 26 when active, otherwise 25.
                if(this.isPartActive(4, context)) {
                    g.setColor(context.getColor(26));
                } else {
                    g.setColor(context.getColor(25));
                }

                try {
                    g.drawPolygon(this.incArrow);
                } catch (Exception ignored) {
                }
            }

            if(this.value > 0) {
                if(context.isOptionEnabled(19)) {
                    // Part 5 is the arrow built by updateDecArrow.
                    if(this.isPartActive(5, context)) {
                        g.setColor(context.getColor(26));
                    } else {
                        g.setColor(context.getColor(23));
                    }

                    try {
                        g.fillPolygon(this.decArrow);
                    } catch (Exception ignored) {
                    }
                }

                if(this.isPartActive(5, context)) {
                    g.setColor(context.getColor(26));
                } else {
                    g.setColor(context.getColor(25));
                }

                try {
                    g.drawPolygon(this.decArrow);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Draws lines, arrows and grip translucently, then puts back the composite the caller had.
     */
    private void paintStandard(Graphics g, DisplaySettings context) {
        Graphics2D g2 = (Graphics2D)g;
        Composite comp = g2.getComposite();
        // Rule 3 is AlphaComposite.SRC_OVER; 0.6 is the alpha applied to every shape drawn below.
        g2.setComposite(AlphaComposite.getInstance(3, 0.6F));
        // Same guard as paintCompact, but here both arrows are drawn whatever the value.
        if(this.total != 0 && this.total > this.increment * this.pageCount) {
            // Part numbers match those stored by hitTest; each shape uses 26 when active,
            // otherwise 25 for outlines and 23 for fills.
            if(this.isPartActive(2, context)) {
                g.setColor(context.getColor(26));
            } else {
                g.setColor(context.getColor(25));
            }

            g.drawPolygon(this.afterLine);
            if(this.isPartActive(3, context)) {
                g.setColor(context.getColor(26));
            } else {
                g.setColor(context.getColor(25));
            }

            g.drawPolygon(this.beforeLine);
            if(context.isOptionEnabled(19)) {
                if(this.isPartActive(4, context)) {
                    g.setColor(context.getColor(26));
                } else {
                    g.setColor(context.getColor(23));
                }

                g.fillPolygon(this.incArrow);
            }

            if(this.isPartActive(4, context)) {
                g.setColor(context.getColor(26));
            } else {
                g.setColor(context.getColor(25));
            }

            g.drawPolygon(this.incArrow);
            if(context.isOptionEnabled(19)) {
                if(this.isPartActive(5, context)) {
                    g.setColor(context.getColor(26));
                } else {
                    g.setColor(context.getColor(23));
                }

                g.fillPolygon(this.decArrow);
            }

            if(this.isPartActive(5, context)) {
                g.setColor(context.getColor(26));
            } else {
                g.setColor(context.getColor(25));
            }

            g.drawPolygon(this.decArrow);
            // Option 20 decides whether the grip is filled, as option 19 does for the arrows.
            if(context.isOptionEnabled(20)) {
                if(this.isPartActive(1, context)) {
                    g.setColor(context.getColor(26));
                } else {
                    g.setColor(context.getColor(23));
                }

                g.fillRect(this.gripRect.x, this.gripRect.y, this.gripRect.width, this.gripRect.height);
            }

            if(this.isPartActive(1, context)) {
                g.setColor(context.getColor(26));
            } else {
                g.setColor(context.getColor(25));
            }

            g.drawRect(this.gripRect.x, this.gripRect.y, this.gripRect.width, this.gripRect.height);
        }

        // Put back after drawing so later painting on the same Graphics is not left translucent.
        g2.setComposite(comp);
    }

    /**
     * Divides how far the thumb can travel by the number of positions it must show. Example: track
     * 170, thumb 34, maximum 80, stepscale 1 gives 136 / 80 = 1.7 pixels per unit; with stepscale
     * 10 there are 8 positions of 17 pixels.
     */
    private void computePixelsPerUnit(int visibleLength, int stepscale) {
        double pix = 0.0D;
        int totalLength = 0;
        // If the content fits, totalLength stays 0 and the result is negative or not finite;
        // recalculate only calls this when the content exceeds a page.
        if(this.total > this.pageCount * this.increment) {
            // The track is taken along the height when the orientation matches or pageCount is 1,
            // the same test that updateStepScale, positionToValue and updateThumbPosition use.
            if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
                // Track = length minus, at each end, an arrow zone and a gap: 200 - 2 * (10 + 5) =
                // 170.
                totalLength = this.bounds.height - 2 * (this.context.getScaledWidth() + this.context.getScaledHeight());
            } else {
                totalLength = this.bounds.width - 2 * (this.context.getScaledWidth() + this.context.getScaledHeight());
            }
        }

        pix = (double)(totalLength - visibleLength) / ((double)this.maximum / (double)stepscale);
        this.pixelsPerUnit = pix;
    }

    /**
     * Sizes the thumb in proportion to the visible share of the content, rounded to the nearest
     * pixel.
     */
    private void updateThumbLength() {
        int len = 0;
        int totalLength = 0;
        if(this.total > this.pageCount * this.increment) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                totalLength = this.bounds.height - 2 * (this.context.getScaledWidth() + this.context.getScaledHeight());
            } else {
                totalLength = this.bounds.width - 2 * (this.context.getScaledWidth() + this.context.getScaledHeight());
            }

            if(totalLength != 0) {
                // Example: track 170, increment 1, pageCount 20, total 100 gives 170 * 20 / 100 +
                // 0.5 = 34.5, so 34.
                len = (int)((double)totalLength * ((double)(this.increment * this.pageCount) / (double)this.total) + 0.5D);
            }
        }

        // The floor also applies when the content fits and len stayed 0.
        if(len < 5) {
            len = 5;
        }

        this.thumbLength = len;
    }

    /**
     * 1 makes each value unit its own position; otherwise one position covers increment values,
     * matching the increment-sized steps of scrollForward.
     */
    private void updateStepScale() {
        int scale = 0;
        if(this.total > this.pageCount * this.increment) {
            if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
                scale = 1;
            } else {
                scale = this.increment;
            }
        }

        this.stepScale = scale;
    }

    /**
     * Needs thumb laid out at the moment of the press, and must come before setThumbPosition,
     * which reads these offsets.
     */
    public void setDragOffset(int mx, int my) {
        this.dragOffsetX = mx - this.thumb.x;
        this.dragOffsetY = my - this.thumb.y;
    }

    public void setMousePosition(int mx, int my) {
        this.mouseX = mx;
        this.mouseY = my;
    }

    /**
     * Inverse of updateThumbPosition: the thumb's distance past its lowest position, divided by
     * pixelsPerUnit and rounded; example 68 / 1.7 = 40.
     */
    private int positionToValue(Rectangle tmpThumb) {
        int units = 0;
        int currentPos = 0;
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            currentPos = tmpThumb.y - (this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight());
            units = (int)((double)currentPos / this.pixelsPerUnit + 0.5D);
        } else {
            currentPos = tmpThumb.x - (this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight());
            units = (int)((double)currentPos / this.pixelsPerUnit + 0.5D);
        }

        return units;
    }

    /**
     * With stepScale 0, Java's double division gives NaN for value 0, which casts to 0, and
     * Infinity otherwise, which casts to Integer.MAX_VALUE.
     */
    private int getScaledValue() {
        return (int)((double)this.value / (double)this.stepScale + 0.5D);
    }

    /**
     * Places the thumb from the current value; it needs thumbLength, stepScale and pixelsPerUnit
     * from the steps that precede it in recalculate.
     */
    public void updateThumbPosition() {
        int newThumbX = 0;
        int newThumbY = 0;
        int mov = 0;
        int scaledValue = this.getScaledValue();
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            int maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
            int minThumbY = this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight();
            // The ends are pinned exactly so rounding cannot leave a gap or overshoot at either
            // end of the track.
            if(this.value == this.maximum) {
                newThumbY = maxThumbY;
            } else if(this.value == 0) {
                newThumbY = minThumbY;
            } else {
                // Example: value 40, stepScale 1, 1.7 pixels per unit gives 68.5, cast to 68, so
                // the thumb sits 68 past bounds.y + 15.
                mov = (int)(this.pixelsPerUnit * (double)scaledValue + 0.5D);
                newThumbY = this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight() + mov;
                if(newThumbY > maxThumbY) {
                    newThumbY = maxThumbY;
                }

                if(newThumbY < minThumbY) {
                    newThumbY = minThumbY;
                }
            }

            // The cross coordinate always aligns with the bounds edge.
            newThumbX = this.bounds.x;
        } else {
            int maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
            int minThumbX = this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight();
            if(this.value == this.maximum) {
                newThumbX = maxThumbX;
            } else if(this.value == 0) {
                newThumbX = minThumbX;
            } else {
                mov = (int)(this.pixelsPerUnit * (double)scaledValue + 0.5D);
                newThumbX = this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight() + mov;
                if(newThumbX > maxThumbX) {
                    newThumbX = maxThumbX;
                }

                if(newThumbX < minThumbX) {
                    newThumbX = minThumbX;
                }
            }

            newThumbY = this.bounds.y;
        }

        this.thumbX = newThumbX;
        this.thumbY = newThumbY;
    }

    /**
     * Shifts the thumb by the delta along the bar's axis, clamped between the two arrow-and-gap
     * zones, and resets the cross coordinate to the bounds edge. Only thumbX/thumbY change, so
     * layout and syncToThumb must follow for the regions and value to catch up.
     */
    public void moveThumb(int mx, int dx, int my, int dy) {
        int maxThumbX = 0;
        int minThumbX = 0;
        int maxThumbY = 0;
        int minThumbY = 0;
        int newx = this.thumbX;
        int newy = this.thumbY;
        // When the content fits, the thumb position is left as it was.
        if(this.total > this.pageCount * this.increment) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbY = this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight();
                newy += dy;
                if(newy > maxThumbY) {
                    newy = maxThumbY;
                }

                if(newy < minThumbY) {
                    newy = minThumbY;
                }

                newx = this.bounds.x;
            } else {
                maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbX = this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight();
                newx += dx;
                if(newx > maxThumbX) {
                    newx = maxThumbX;
                }

                if(newx < minThumbX) {
                    newx = minThumbX;
                }

                newy = this.bounds.y;
            }
        }

        this.thumbX = newx;
        this.thumbY = newy;
    }

    // Moves the thumb only while the last mouse position lies outside it
    public void dragThumbUnlessHeld(int mx, int dx, int my, int dy) {
        int maxThumbX = 0;
        int minThumbX = 0;
        int maxThumbY = 0;
        int minThumbY = 0;
        int newx = this.thumbX;
        int newy = this.thumbY;
        // mouseX/mouseY come from setMousePosition and thumb from the last updateThumbBounds; once
        // that point lies in the thumb the delta is dropped, so the thumb halts under the pointer.
        if(this.total > this.pageCount * this.increment) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbY = this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight();
                if(!this.thumb.contains(this.mouseX, this.mouseY)) {
                    newy += dy;
                    if(newy > maxThumbY) {
                        newy = maxThumbY;
                    }

                    if(newy < minThumbY) {
                        newy = minThumbY;
                    }
                }

                newx = this.bounds.x;
            } else {
                maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbX = this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight();
                if(!this.thumb.contains(this.mouseX, this.mouseY)) {
                    newx += dx;
                    if(newx > maxThumbX) {
                        newx = maxThumbX;
                    }

                    if(newx < minThumbX) {
                        newx = minThumbX;
                    }
                }

                newy = this.bounds.y;
            }
        }

        this.thumbX = newx;
        this.thumbY = newy;
    }

    /**
     * Follows a drag by delta while the pointer stays in the band where the grabbed point can
     * follow it, and snaps the thumb to an end once the pointer leaves that band.
     */
    public void setThumbPosition(int mx, int dx, int my, int dy) {
        int maxThumbX = 0;
        int minThumbX = 0;
        int maxThumbY = 0;
        int minThumbY = 0;
        int newx = this.thumbX;
        int newy = this.thumbY;
        if(this.total > this.pageCount * this.increment) {
            if(this.getOrientation() != null && this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbY = this.bounds.y + this.context.getScaledWidth() + this.context.getScaledHeight();
                // The lowest pointer position at which the grabbed point can still sit under it:
                // example minThumbY 15 and offset 10 give 25.
                int minBoundY = minThumbY + this.dragOffsetY;
                // Works out to maxThumbY + dragOffsetY, the highest such pointer position.
                int maxBoundY = this.bounds.y + this.bounds.height - (this.thumbLength - this.dragOffsetY + this.context.getScaledWidth() + this.context.getScaledHeight());
                // Example: with minBoundY 25, a pointer at y 20 fails this test and the thumb
                // snaps to 15 instead of lagging behind the delta.
                if(my >= minBoundY && my <= maxBoundY) {
                    newy += dy;
                    if(newy > maxThumbY) {
                        newy = maxThumbY;
                    }

                    if(newy < minThumbY) {
                        newy = minThumbY;
                    }
                } else if(my <= minBoundY) {
                    newy = minThumbY;
                } else if(my >= maxBoundY) {
                    newy = maxThumbY;
                }

                newx = this.bounds.x;
            } else {
                maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.context.getScaledWidth() + this.context.getScaledHeight());
                minThumbX = this.bounds.x + this.context.getScaledWidth() + this.context.getScaledHeight();
                int minBoundX = minThumbX + this.dragOffsetX;
                int maxBoundX = this.bounds.x + this.bounds.width - (this.thumbLength - this.dragOffsetX + this.context.getScaledWidth() + this.context.getScaledHeight());
                if(mx >= minBoundX && mx <= maxBoundX) {
                    newx += dx;
                    if(newx > maxThumbX) {
                        newx = maxThumbX;
                    }

                    if(newx < minThumbX) {
                        newx = minThumbX;
                    }
                } else if(mx <= minBoundX) {
                    newx = minThumbX;
                } else if(mx >= maxBoundX) {
                    newx = maxThumbX;
                }

                newy = this.bounds.y;
            }
        }

        this.thumbX = newx;
        this.thumbY = newy;
    }

    /**
     * Empty; the bar's state changes through the setters, recalculate and layout instead.
     */
    @Override
    public void update(DisplaySettings context) {
    }

    // Records the hit part (1 thumb, 2 after, 3 before, 4/5 arrows) and this bar in the context
    public boolean hitTest(int x, int y, DisplaySettings context) {
        boolean hit = false;
        // The arrow boxes are tested first, but a point inside bounds can then be reassigned to
        // after, before or thumb, so the 5-pixel overlap of an arrow box with a track region
        // counts as track.
        if(this.total != 0 && this.total > this.increment * this.pageCount) {
            // incBounds and decBounds are built by updateIncArrow and updateDecArrow, so
            // recalculate must have run with the content exceeding a page first.
            if(this.incBounds.contains(x, y)) {
                context.activePart = 4;
                hit = true;
            } else if(this.decBounds.contains(x, y)) {
                context.activePart = 5;
                hit = true;
            }

            if(this.bounds.contains(x, y)) {
                if(this.afterBounds.contains(x, y)) {
                    context.activePart = 2;
                    hit = true;
                } else if(this.beforeBounds.contains(x, y)) {
                    context.activePart = 3;
                    hit = true;
                } else if(this.thumb.contains(x, y)) {
                    context.activePart = 1;
                    hit = true;
                }
            }
        }

        // On a miss neither activeComponent nor activePart is touched, so the context keeps
        // whatever an earlier hit stored.
        if(hit) {
            context.activeComponent = this;
        }

        return hit;
    }

    /**
     * Returns the live field, not a copy; changing it changes the input to the next layout or
     * recalculate.
     */
    public Rectangle getBounds() {
        return this.bounds;
    }

    /**
     * Rebuilds only the shapes tied to the thumb's pixel position, in dependency order: thumb
     * first, then grip, then each region before its line. Arrows and the value mapping stay as
     * they were.
     */
    public void layout() {
        this.updateThumbBounds();
        this.updateGripArea();
        this.updateAfterBounds();
        this.updateAfterLine();
        this.updateBeforeBounds();
        this.updateBeforeLine();
    }

    /**
     * Does nothing when the content fits; there the previous shapes stay as they were.
     */
    public void recalculate() {
        if(this.total > this.pageCount * this.increment) {
            this.updateThumbLength();
            this.updateStepScale();
            // Thumb length and step scale must be known first, since the travel is track minus
            // thumb and is split into maximum / stepScale positions.
            this.computePixelsPerUnit(this.thumbLength, this.stepScale);
            this.updateThumbPosition();
            // The thumb rectangle is refreshed only after updateThumbPosition has set
            // thumbX/thumbY.
            this.updateThumbBounds();
            this.updateGripArea();
            this.updateIncArrow();
            this.updateDecArrow();
            this.updateAfterBounds();
            this.updateAfterLine();
            this.updateBeforeBounds();
            this.updateBeforeLine();
        }

    }

    @Override
    public void paint(Graphics g, DisplaySettings context) {
    }

    public int getThumbLength() {
        return this.thumbLength;
    }

    /**
     * Sets maximum to how far the content extends past the visible part, or 0 when it fits, when
     * the total is 0 or stepsize is 0.
     */
    public void updateMaximum(int totalVisibleLength, int visibleLength, int stepsize) {
        int tmpMax = 0;
        int mod = 0;
        if(totalVisibleLength != 0 && stepsize != 0 && totalVisibleLength > stepsize * visibleLength) {
            if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
                // Example: total 100, visible 20, stepsize 1 gives 80.
                tmpMax = totalVisibleLength - stepsize * visibleLength;
            } else {
                // Round the maximum up to a whole step
                int pad = 0;
                // Example: total 103, stepsize 10, visible 5: 103 % 10 = 3, pad 7, maximum 103 -
                // 50 + 7 = 60, a whole number of steps.
                if((mod = totalVisibleLength % stepsize) != 0) {
                    pad = stepsize - mod;
                }

                tmpMax = totalVisibleLength - stepsize * visibleLength + pad;
            }
        }

        this.maximum = tmpMax;
    }

    /**
     * Out-of-range input is ignored without notice, and the thumb does not move until
     * updateThumbPosition or recalculate runs.
     */
    public void setValue(int newValue) {
        if(newValue <= this.maximum && newValue >= 0) {
            this.value = newValue;
        }

    }

    /**
     * These setters only store; nothing is recomputed until recalculate.
     */
    public void setTotal(int t) {
        this.total = t;
    }

    public void setPageCount(int pc) {
        this.pageCount = pc;
    }

    public void setIncrement(int v) {
        this.increment = v;
    }

    public int getValue() {
        return this.value;
    }

    // Steps the value until it matches the current thumb position
    public boolean syncToThumb() {
        boolean retval = false;
        int currentVal = this.getScaledValue();
        int newValue = this.positionToValue(this.thumb);
        // Example: a thumb 68 pixels past its start at 1.7 pixels per unit reads as 40; from
        // scaled value 38 that gives diff 2.
        int diff = newValue - currentVal;
        int count;
        if(diff > 0) {
            // Stepping through scrollForward instead of assigning keeps the value clamped, and in
            // the increment branch each step moves one scaled unit.
            for(count = diff; count > 0; --count) {
                this.scrollForward();
                --diff;
            }

            // True whenever the positions differ, even if clamping blocked every step.
            retval = true;
        }

        if(diff < 0) {
            for(count = diff; count < 0; ++count) {
                this.scrollBackward();
                ++diff;
            }

            retval = true;
        }

        return retval;
    }

    /**
     * Adds 1 in the branch that matches the orientation or has pageCount 1, otherwise increment
     * clamped to maximum; false only when already at maximum.
     */
    public boolean scrollForward() {
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            if(this.value < this.maximum) {
                ++this.value;
                return true;
            }
        } else if(this.value < this.maximum) {
            this.value += this.increment;
            if(this.value > this.maximum) {
                this.value = this.maximum;
            }

            return true;
        }

        return false;
    }

    /**
     * Mirror of scrollForward toward 0; false only when value is already 0.
     */
    public boolean scrollBackward() {
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            if(this.value > 0) {
                --this.value;
                return true;
            }
        } else if(this.value > 0) {
            this.value -= this.increment;
            if(this.value < 0) {
                this.value = 0;
            }

            return true;
        }

        return false;
    }

    /**
     * Example: in the increment branch with increment 10 and pageCount 4, one page adds 30; in the
     * other branch with increment 20 it adds 19.
     */
    public boolean pageForward() {
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            if(this.value < this.maximum) {
                this.value += this.increment - 1;
                if(this.value > this.maximum) {
                    this.value = this.maximum;
                }

                return true;
            }
        } else if(this.value < this.maximum) {
            this.value += this.increment * (this.pageCount - 1);
            if(this.value > this.maximum) {
                this.value = this.maximum;
            }

            return true;
        }

        return false;
    }

    /**
     * Mirror of pageForward, clamped at 0.
     */
    public boolean pageBackward() {
        if(this.getOrientation() != null && (this.getOrientation().equalsIgnoreCase(StringDecryptor.decryptXorString("")) || this.pageCount == 1)) {
            if(this.value > 0) {
                this.value -= this.increment - 1;
                if(this.value < 0) {
                    this.value = 0;
                }

                return true;
            }
        } else if(this.value > 0) {
            this.value -= this.increment * (this.pageCount - 1);
            if(this.value < 0) {
                this.value = 0;
            }

            return true;
        }

        return false;
    }

    public double getPixelsPerUnit() {
        return this.pixelsPerUnit;
    }

    /**
     * Asks the owner's current scene whether this bar's type is a direction slot and returns one
     * of two decoded strings, so a scene change can move the bar to the other axis at the next
     * recalculate.
     */
    public String getOrientation() {
        if(this.owner != null) {
            return this.owner.getCurrentScene().isDirectionSlot(this.type)?StringDecryptor.decryptXorString(""):StringDecryptor.decryptXorString("");
        } else {
            return StringDecryptor.decryptXorString("");
        }
    }

    /**
     * Only stores its arguments; bounds starts empty and the arrow hit boxes stay null until
     * recalculate runs.
     */
    public ScrollBar(DisplaySettings context, int type, MapController owner) {
        this.context = context;
        this.type = type;
        this.owner = owner;
    }

    public int getType() {
        return this.type;
    }
}
