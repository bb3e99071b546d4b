/*
 * Renders the links between pairs of topic nodes in batches. Each frame must start with
 * initStrokes, which replaces the shared static path cache and rebuilds the animated dash strokes.
 * Then paint, for each link, sets the instance's current color, stroke and pass number and appends
 * line, curve, arrow and label geometry to the cached path that getPath returns for that
 * combination. Finally drawAll walks passes -3 to 17 and fills or strokes every cached path, so
 * links with equal color, stroke and pass are drawn by one call. hitTest uses the same straight or
 * curved geometry, chosen by option 39, to find the link under a point.
 */
package com.evnorex.core.view;

import com.evnorex.core.ViewSettings;

import com.evnorex.core.TopicNode;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.Style;

import com.evnorex.common.node.Node2;
import com.evnorex.layout.ThoughtLayout;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class Link2 {
    /**
     * Shared by every link for one frame: maps a color, stroke and pass key to the path that all
     * matching geometry is appended to. initStrokes replaces it and drawAll reads it, so paint
     * needs initStrokes to have run first.
     */
    private static HashMap<LinkSet, Path2D> pathCache;
    /**
     * Rebuilt every frame by initStrokes with a dash phase tied to the frame counter, so the
     * dashes appear to move along the link.
     */
    private static Stroke dashedStroke;
    private static Stroke dottedStroke;
    /**
     * Fixed-phase stroke with the sparse pattern, used for the highlight line of links whose
     * source slot is below 2.
     */
    private static Stroke highlightStroke;
    private static final float ALPHA = 0.8f;
    private static final float HALF_SCALE = 0.5f;
    /**
     * Last value of settings.getFile() recorded by initStrokes. Together with selectionTime it
     * times the fade that starts when getFile() changes between null and non-null.
     */
    private static Link2 hoverTarget = null;
    private static int selectionTime = 0;
    private static final double LABEL_RATIO = 0.85D;
    /**
     * currentStroke, paintColor and passIndex form the current pen. getPath keys the shared cache
     * on them, so each must be set before getPath is called or the geometry lands in another
     * batch.
     */
    private Stroke currentStroke;
    private Style style;
    private Color baseColor;
    private Color paintColor;
    public static final int ARROW_NONE = 0;
    public static final int ARROW_FORWARD = 1;
    public static final int LINE_SOLID = 0;
    public static final int KIND_ONE = 1;
    public static final int PASS_EDGE = 2;
    public static final int PASS_LABEL = 4;
    public static final int PASS_ARROW = 2;
    public static final int PASS_HALO = 3;
    private static final int PASS_NONE = 0;
    private static final int PASS_CAP = 8;
    private static final int PASS_BASE = 1;
    private static final int PASS_MAX = 5;
    private static final int PASS_DIM = 2;
    private static final int PASS_HIGHLIGHT = 6;
    private static final int PASS_SHADOW = 3;
    private static final int PASS_SELECTED = 7;
    private static final int PASS_SELECTED_OFFSET = 9;
    private static final int PASS_TWO = 2;
    private static final int MIN_PASS = -3;
    private static final int ALPHA_LABEL = 0x40;
    private static float dashUnit = 0.5f;
    private static final float BASE_WIDTH = 3.0f;
    private static final float ARROW_WIDTH = 3.0f;
    private static final float UNIT_WIDTH = 1.0f;
    private int passIndex;
    /**
     * The dotted and dashed patterns both sum to 34 (2 + 32 and 2 + 15 + 2 + 15), the value of
     * PERIOD. This lets the per-frame dash phase wrap back to 0 without a visible jump.
     */
    private static float[] dottedDash = { 2, 32 };
    private static float[] dashedDash = { 2.0f, 15.0f, 2.0f, 15.0f };
    private static float[] sparseDash = { 0.5f, 15.0f };
    private static int PERIOD = 34;
    private static final float strokeMultiplier = 1.5f;
    private static FontRenderContext fontContext = null;
    private com.evnorex.model.Link2 linkData;
    public TopicNode fromNode = null;
    public TopicNode toNode;
    // The end being dragged: 1 the from end, 2 the to end, 3 the whole link, 0 none.
    public int activeEnd;
    public byte forwardDirection;
    private byte reverseDirection;
    /**
     * Also selects the curve shape, because makeCurve passes it to buildCurve as findex.
     */
    private int fromSlot;
    private int toSlot;
    private int kind;
    private final static boolean DEBUG = false;
    private static int capStyle = BasicStroke.CAP_ROUND;
    private static int joinStyle = BasicStroke.JOIN_MITER;
    /**
     * Set by paint when both end nodes have detail and the layout allows the link. makeCurve
     * passes it as buildCurve's multiple flag, which offsets the control points of nearly aligned
     * ends.
     */
    private boolean dimmed = false;

    /**
     * Tests whether point (bx, by) lies within epsilon of the segment from a1 to a2. It first
     * takes the perpendicular distance to the infinite line. The point must then be no farther
     * from either endpoint than the segment's length, which keeps it between the ends; a point
     * just past an end, near the line, is rejected.
     */
    private static boolean isNearSegment (float a1x, float a1y, float a2x, float a2y, float bx, float by, float epsilon) {
        // line through the segment as a * x + b * y = c
        float a = 1f;
        float b = 0f;
        float c = 0f;

        float aLength = (float)Math.sqrt ((a2x - a1x) * (a2x - a1x) + (a2y - a1y) * (a2y - a1y) );

        // A segment whose x extent is within 0.01 is treated as vertical, using the line x = a1x
        // (a = 1, b = 0), so the slope never divides by near zero. Otherwise the slope form a*x -
        // y = a*a1x - a1y is used.
        if(a2x - a1x > 0.01 || a2x - a1x < -0.01) {
            a = (a2y - a1y) / (a2x - a1x);
            b = -1;
            c = a * a1x - a1y;
        } else {
            c = a1x;
        }

        // Signed distance. Example: segment (0,0) to (10,0), point (5,2), epsilon 3 gives a = 0, b
        // = -1, c = 0 and distance -2, which is within 3. Both endpoint distances are about 5.39,
        // under the length 10, so the result is true. Point (12,1) passes the distance test but is
        // about 12.04 from (0,0), so the result is false.
        float distance = (float)((a * bx + b * by - c) / Math.sqrt(a * a + b * b));
        if(Math.abs (distance) <= epsilon) {
            float d1 = (float)Math.sqrt ((bx - a1x) * (bx - a1x) + (by - a1y) * (by - a1y) );
            float d2 = (float)Math.sqrt ((bx - a2x) * (bx - a2x) + (by - a2y) * (by - a2y) );

            if(d1 > aLength || d2 > aLength) return false;

            return true;
        }

        return false;
    }
    /**
     * findex picks the bend: 0 adds r to the first control y and subtracts it from the second, 1
     * does the opposite, and 2 pushes the control points sideways; any other value leaves them on
     * the ends, giving a straight curve. r is 70% of the gap along the bend axis, rounded, but at
     * least the from node's height. Example: fy0 0, fy3 100 and height 20 in case 0 give r 70 and
     * control y values 70 and 30. reverse only swaps the point order.
     */
    public static CubicCurve2D buildCurve (ViewSettings settings, int fx0, int fy0, int fx3, int fy3, boolean reverse, int findex, TopicNode from, TopicNode to, boolean multiple) {
        int fx1 = fx0;
        int fy1 = fy0;
        int fx2 = fx3;
        int fy2 = fy3;
        double p = 0.7D;
        int r = 0;
        int guide = (int)from.getBounds().getHeight();
        switch (findex) {
        case 0:
            r = Math.max((int)(p * Math.abs(fy0 - fy3) + 0.5D), guide);
            fy1 += r;
            fy2 -= r;
            // When multiple is set and the ends are less than twice the node height apart across
            // the bend, both control points shift by twice the height (case 2 instead lowers both
            // y values by the height), separating links that would overlap.
            if (multiple && Math.abs(fx0 - fx3) < guide * 2) {
                fx1 += guide * 2;
                fx2 += guide * 2;
            }
            break;
        case 1:
            r = Math.max((int)(p * Math.abs(fy0 - fy3) + 0.5D), guide);
            fy1 -= r;
            fy2 += r;
            if (multiple && Math.abs(fx0 - fx3) < guide * 2) {
                fx1 -= guide * 2;
                fx2 -= guide * 2;
            }
            break;
        case 2:
            if (0 == 0) {
                r = Math.max((int)(p * Math.abs(fx0 - fx3) + 0.5D), guide);
                // The start control point goes right when the start anchor is right of from's x,
                // else left. The end control point goes left when to is non-null and the end
                // anchor is not right of to's x, otherwise right.
                if (fx0 > from.getX()) {
                    fx1 += r;
                } else {
                    fx1 -= r;
                }
                if (to != null && !(fx3 > to.getX()) )
                    fx2 -= r;
                else
                    fx2 += r;
                if ((multiple) && (Math.abs(fy0 - fy3) < guide * 2)) {
                    fy1 -= guide;
                    fy2 -= guide;
                }
            }
        }
        CubicCurve2D b2d = new CubicCurve2D.Float();
        if (reverse) {
            b2d.setCurve(fx3, fy3, fx2, fy2, fx1, fy1, fx0, fy0);
        } else {
            b2d.setCurve(fx0, fy0, fx1, fy1, fx2, fy2, fx3, fy3);
        }
        return b2d;
    }
    /**
     * Highest pass that drawAll visits. paint and drawLabel use passes from -3 up to 15.
     */
    private static final int PERIOD2 = 17;
    public int getToSlot() {
        return toSlot;
    }

    /**
     * Returns this link when (x, y) is on it, else null. The tolerance is 8 when this link has the
     * same ends as settings.getFile(), otherwise BASE_WIDTH 3.
     */
    public Link2 hitTest(ViewSettings settings, int x, int y) {
        Link2 result = null;
        int fx0 = this.fromNode.getAnchor(this.fromSlot).x;
        int fy0 = this.fromNode.getAnchor(this.fromSlot).y;
        int fx3 = this.toNode.getAnchor(this.toSlot).x;
        int fy3 = this.toNode.getAnchor(this.toSlot).y;
        boolean same = isSameEndpoints(settings.getFile());
        // With option 39 the link is drawn as a curve. A point outside the curve's bounds grown by
        // 2 is rejected at once. Otherwise the curve is flattened with flatness 4, and each flat
        // piece is tested from the previous point to the current one.
        if (settings.isOptionSet(39)) {
            CubicCurve2D curve = makeCurve(settings, fx0, fy0, fx3, fy3, false);
            Rectangle r = curve.getBounds();
            r.grow(2, 2);
            if (r.contains(x, y) ) {
                float[] coords = new float[6];
                int lastX = 0;
                int lastY = 0;
                int index = 0;

                PathIterator it = curve.getPathIterator(null, 4D);
                for (; !it.isDone(); it.next()) {
                    it.currentSegment(coords);
                    if (index == 0) {
                        lastX = (int) coords[0];
                        lastY = (int) coords[1];
                    } else {
                        if (isNearSegment(lastX, lastY, (int) coords[0], (int) coords[1], x, y, same? 8f: BASE_WIDTH)) {
                            result = this;
                            break;
                        } else {
                            lastX = (int) coords[0];
                            lastY = (int) coords[1];
                        }
                    }
                    index++;
                }
            }
        } else {
            if (isNearSegment(fx0, fy0, fx3, fy3, x, y, same? 8f: BASE_WIDTH)) result =  this;
        }
        return result;
    }

    /**
     * Must run once per frame before any paint. PERIOD / dashUnit is 68, so the dash phase is
     * (frame % 68) * 0.5; frame 70 gives phase 1.0. The dashes advance half a unit per frame and
     * wrap every 68 frames. The font render context saved here is the one drawLabel lays labels
     * out with.
     */
    public static void initStrokes(Graphics2D gc, ViewSettings settings) {
        int frame = GameCanvas.getFrameCounter();

        // selectionTime is reset only when getFile() changes between null and non-null, which
        // restarts the fade in getFadeFactor.
        if ((hoverTarget == null) != (settings.getFile() == null)) {
            selectionTime = frame;
            hoverTarget = settings.getFile();
        }

        pathCache = new HashMap<>();
        dashedStroke = new BasicStroke(2f, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND, UNIT_WIDTH, dashedDash,
                (frame % (PERIOD / dashUnit)) * dashUnit);
        dottedStroke = new BasicStroke(2f, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND, UNIT_WIDTH, dottedDash,
                (frame % (PERIOD / dashUnit)) * dashUnit);
        highlightStroke = new BasicStroke(2f, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND, UNIT_WIDTH, sparseDash, 0f);
        fontContext = gc.getFontRenderContext();
    }
    public void setStyle(Style style) {
        this.style = style;
    }
    /** Whether the other link joins the same two thoughts (in either direction). */
    public boolean isSame(Link2 another) {
        return isSameEndpoints(another);
    }
    /**
     * True when another link joins the same two topic references as this one, in either order.
     * False for null, or when either end of this link has no topic reference.
     */
    public boolean isSameEndpoints(Link2 another) {
        if (another == null) return false;

        Object first = another.getFrom();
        Object second = another.getTo();

        if ((first instanceof TopicNode) && (first instanceof TopicNode)) {
            Node2 id1 = getFrom().getTopicRef();
            Node2 id2 = getTo().getTopicRef();

            if (id1 == null || id2 == null) return false;
            first = ((TopicNode)first).getTopicRef();
            second = ((TopicNode)second).getTopicRef();

            if ((id1.equals(first) && id2.equals(second)) ||
                (id1.equals(second) && id2.equals(first))) {
                return true;
            }
            return false;
        }
        return false;
    }
    /**
     * Paths within one pass are drawn in hash map order. While a file is selected, passes below 9
     * are faded by getFadeFactor, so only geometry placed at pass 9 or higher stays at full
     * strength.
     */
    public static void drawAll(Graphics2D gc, ViewSettings settings) {
        Set <LinkSet> pathSets = pathCache.keySet();

        // paths are drawn pass by pass, lowest pass first
        for (int i = MIN_PASS; i <= PERIOD2; i++) {
             for (Iterator j = pathSets.iterator(); j.hasNext();) {
                 LinkSet linkSet = (LinkSet)j.next();
                 if (linkSet.pass == i) {
                     Composite old = gc.getComposite();
                     if ((i < PASS_SELECTED_OFFSET) && (settings.getFile() != null)) {
                         gc.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getFadeFactor()));
                     }
                     Path2D path = pathCache.get(linkSet);
                     gc.setColor(linkSet.color);

                     // Passes 2, 3 and 6 and their selected counterparts 11, 12 and 15 hold label
                     // backgrounds, label text and arrow fills from drawLabel, so they are filled.
                     // Every other pass holds lines and arrow outlines and is stroked with its
                     // key's stroke. Label backgrounds (2 and 11) replace the fade with a fixed
                     // 0.8 alpha.
                     if (i == PASS_ARROW || i == PASS_HIGHLIGHT || i == PASS_HALO || i == PASS_SELECTED_OFFSET + PASS_ARROW || i == 15 || i == 12) {
                         if (i == PASS_ARROW || i == PASS_SELECTED_OFFSET + PASS_ARROW) {
                             gc.setComposite(AlphaComposite.getInstance (AlphaComposite.SRC_OVER, ALPHA));
                         }
                         gc.fill(path);
                     } else {
                         gc.setStroke(linkSet.stroke);
                         gc.draw(path);
                     }
                     // Restoring the composite after each path keeps one pass's alpha from
                     // carrying into the next.
                     gc.setComposite(old);
                 }
             }
        }
        // Leaves gc with a default stroke rather than the last link's stroke.
        gc.setStroke(new BasicStroke());
   }
    public TopicNode getTo() {
        return toNode;
    }

    /**
     * Returns forwardDirection when a is the from node and b the to node, reverseDirection when
     * they are swapped, and 0 when the pair does not match.
     */
    public byte getDirectionBetween(TopicNode a, TopicNode b) {
        if (fromNode.equals(a) && toNode.equals(b)) {
            return forwardDirection;
        }
        if (fromNode.equals(b) && toNode.equals(a)) {
            return reverseDirection;
        }
        return 0;
    }

    /**
     * When the data's target slot is 0, the ends and their handles are stored swapped, with the
     * forward direction flipped and the given one kept as reverse. Either way,
     * getDirectionBetween(from, to) returns direction. The style is loaded here when present.
     */
    public void init(TopicNode from, TopicNode to, com.evnorex.model.Link2 linkData,
                     byte direction, int kind, int fromHandle, int toHandle,
                     int linkSet, Style style) {
        boolean revert = linkData.getTargetSlot() == 0;
        if (revert) {
            fromNode = to;
            toNode = from;
            fromSlot = toHandle;
            toSlot = fromHandle;
            forwardDirection = flipDirection(direction);
            reverseDirection = direction;
        } else {
            fromNode = from;
            toNode = to;
            fromSlot = fromHandle;
            toSlot = toHandle;
            forwardDirection = direction;
            reverseDirection = flipDirection(direction);
        }
        this.linkData = linkData;
        this.kind = kind;
        this.style = style;
        if (this.style != null) this.style.loadStyle();
    }

    public Style getStyle() {
        return style;
    }

    public int getFromSlot() {
        return fromSlot;
    }

    /**
     * Replaces node from with to in the link data, then rebinds any end node whose topic referred
     * to from. Both ends are checked, so a link with from at both ends updates both.
     */
    public void renameNode(Node2 from, Node2 to) {
        getLinkData().replaceEndpoint(from, to);

        if (fromNode.getTopicRef().equals(from)) {
            fromNode.getTopic().setNode(to);
        }
        if (toNode.getTopicRef().equals(from)) {
            toNode.getTopic().setNode(to);
        }
    }

    /**
     * Adds the midpoint arrow and the label to the cached paths. A curve is split at its middle:
     * the second control point of left and the first of right straddle the midpoint along the
     * tangent. Their average is therefore the curve's midpoint and their difference its direction.
     * A straight link uses its endpoints directly.
     */
    private void drawLabel(ViewSettings settings, int fx0, int fy0, int fx3, int fy3, boolean reverse, boolean error, boolean selected, Color lineColor) {
        Point2D start;
        Point2D end;
        if (settings.isOptionSet(39)) {
            CubicCurve2D curve = makeCurve(settings, fx0, fy0, fx3, fy3, reverse);
            CubicCurve2D left = new CubicCurve2D.Float();
            CubicCurve2D right = new CubicCurve2D.Float();
            curve.subdivide(left, right);
            start = left.getCtrlP2();
            end = right.getCtrlP1();
        } else {
            start = new Point(fx0, fy0);
            end = new Point(fx3, fy3);
        }
        float scale = 0.6f;
        if (selected) {
            scale *= 1.0f;
        }
        String label = getStyle().getLabel();
        // The label font is 60% of the settings font size. Example: 20 gives 12, a text height of
        // 10.2 and a box height of 10.2 + 2 * 2.5 = 15.2, centered on y = 0. A hidden label
        // (option 40 set and not selected) still gets a zero-width box of this height.
        int fontSize = Math.round(settings.getFontSize() * scale);
        Rectangle2D bounds = null;
        TextLayout textLayout = null;
        double padding = 2.5D;
        double textHeight = fontSize * LABEL_RATIO;
        boolean showLabel = !settings.isOptionSet(40) || selected;
        if (showLabel && label != null && !label.isEmpty()) {
            textLayout = new TextLayout(label, settings.getFont(fontSize, 0), fontContext);
            bounds = textLayout.getBounds();
        } else {
            bounds = new Rectangle2D.Double(0.0D, 0.0D, 0.0D, textHeight + padding * 2.0D);
        }
        bounds.setRect(0.0D, -(textHeight + padding * 2.0D) / 2.0D, bounds.getWidth(), textHeight + padding * 2.0D);
        int midX = (int) (start.getX() + end.getX()) / 2;
        int midY = (int) (start.getY() + end.getY()) / 2;
        double dx = start.getX() - end.getX();
        double dy = start.getY() - end.getY();

        // direction arrow in the middle of the link
        if (linkData.getSourceSlot() >= 2) {
            Path2D arrow = new Path2D.Double();
            double size = settings.getFontSize() * 0.2f;
            arrow.moveTo(size * 1.5D, 0.0D);
            arrow.lineTo(-size * 1.5D, -size);
            arrow.lineTo(-size * 1.5D, size);
            arrow.lineTo(size * 1.5D, 0.0D);
            double arrowLength = size * 1.5D * 1.5D;
            if (linkData.getSourceSlot() == 3) {
                arrow.moveTo(-size * 1.5D - size * 0.5D, -size);
                arrow.lineTo(-size * 1.5D - size * 1.3D, -size);
                arrow.lineTo(-size * 1.5D - size * 1.3D, size);
                arrow.lineTo(-size * 1.5D - size * 0.5D, size);
                arrow.lineTo(-size * 1.5D - size * 0.5D, -size);
                arrowLength += size * 1.5D * 1.3D;
            }
            AffineTransform transform = new AffineTransform();
            transform.translate(midX, midY);
            // dx and dy run from end to start, so atan2 turns +x toward the start. With a label,
            // the arrow is moved along that axis by half the label width plus its own length, so
            // it does not overlap the text. The two y translations cancel.
            transform.rotate(Math.atan2(dy, dx), 0.0D, 0.0D);
            double shift = 0.0D;
            if (textLayout != null) {
                shift = -(bounds.getWidth() / 2.0D + arrowLength);
            }
            transform.translate(-shift, bounds.getHeight() / 2.0D);
            transform.translate(0.0D, -bounds.getHeight() / 2.0D);
            // The arrow is appended twice: its outline at pass 5 in color 35 with a stroke 2 wide,
            // then its fill at pass 6. The fill uses the line color, or the style's secondary
            // color when selected, and selected adds 9 to each pass.
            passIndex = 5 + (selected ? 9 : 0);
            paintColor = settings.getColor(35);
            currentStroke = new BasicStroke(2.0f, capStyle, joinStyle);
            getPath().append(arrow.getPathIterator(transform), false);
            passIndex = 6 + (selected ? 9 : 0);
            if (!selected) {
                paintColor = lineColor;
            } else {
                paintColor = style.getSecondaryColor();
            }
            getPath().append(arrow.getPathIterator(transform), false);
        }
        if (textLayout != null) {
            AffineTransform transform = new AffineTransform();
            transform.translate(midX, midY);
            // atan rather than atan2 keeps the label angle between -90 and 90 degrees, so the text
            // is never upside down whichever way the link runs.
            transform.rotate(Math.atan(dy / dx), 0.0D, 0.0D);
            transform.translate(-bounds.getWidth() / 2.0D, bounds.getHeight() / 2.0D);
            // The background goes to pass 2 as a rounded box in color 35 at alpha 128, padded by a
            // quarter text height on each side. The text outline goes to pass 3 in color 2, raised
            // by the font descent.
            passIndex = 2 + (selected ? 9 : 0);
            paintColor = ViewSettings.withAlpha(settings.getColor(35), 128);
            double inset = textHeight / 4.0D;
            RoundRectangle2D background = new RoundRectangle2D.Double(bounds.getX() - inset, bounds.getY() - bounds.getHeight() / 2.0D,
                    bounds.getWidth() + inset * 2.0D, bounds.getHeight(), textHeight, textHeight);
            getPath().append(background.getPathIterator(transform), false);
            passIndex = 3 + (selected ? 9 : 0);
            paintColor = settings.getColor(2);
            transform.translate(0.0D, -settings.getFontMetrics(fontSize, 0).getDescent());
            getPath().append(textLayout.getOutline(transform), false);
        }
    }

    public Link2() {
        this.toNode = null;
        this.linkData = null;
        this.forwardDirection = 0;
        this.reverseDirection = 0;
        this.fromSlot = 0;
        this.toSlot = 0;
        this.kind = 0;
        this.dimmed = false;
        this.baseColor = null;
        this.style = null;
    }
    /**
     * Draws the unreversed segment in baseColor at the given alpha (0 to 255) and line width, into
     * whatever pass passIndex holds.
     */
    private void styleAndDraw (ViewSettings settings, Color baseColor, int alpha, float line, int fromX, int fromY, int toX, int toY, boolean error, boolean reverse) {
        paintColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), alpha);
        currentStroke = new BasicStroke(line, capStyle, joinStyle);
        drawSegment(settings, fromX, fromY, toX, toY, false, error, reverse);
    }
    /**
     * Returns the shared path for the current paintColor, currentStroke and passIndex, creating it
     * on first use. Colors and strokes compare by value, so links of equal color, width and pass
     * append to one path and drawAll draws them together.
     */
    private Path2D getPath() {
        LinkSet linkSet = new LinkSet(paintColor, currentStroke, passIndex);
        Path2D path2D = pathCache.get(linkSet);

        if (path2D == null) {
            path2D = new Path2D.Float();
            pathCache.put(linkSet, path2D);
        }

        return path2D;
    }
    public com.evnorex.model.Link2 getLinkData() {
        return linkData;
    }
    /** The link's data record (as getLinkData), that ValueHelper.fromRootNode reads the thought from. */
    public com.evnorex.model.Link2 getRootNode() {
        return linkData;
    }
    @Override
    public String toString() {
       return new StringBuilder(unnamed.StringDecoder.decode("")).append(this.getFrom().getTopicRef())
               .append(unnamed.StringDecoder.decode("")).append(this.getTo().getTopicRef())
               .append(unnamed.StringDecoder.decode("")).append(this.getKind()).toString();
    }
    public TopicNode getFrom() {
        return fromNode;
    }

    private byte flipDirection(byte direction) {
        if (direction == 2) return ARROW_FORWARD;
        if (direction == 1) return 2;
        return 3;
    }
    /**
     * Alpha for faded passes: falls linearly from 1.0 to 0.5 over the 5 frames after
     * selectionTime. Example: 2 frames later gives 1 - 0.4 * 0.5 = 0.8.
     */
    public static float getFadeFactor() {
        final int delta = 5;
        return 1.0f - Math.min(GameCanvas.getFrameCounter() - selectionTime, delta) / (float)delta * HALF_SCALE;
    }
    /**
     * Uses this link's from slot as the bend choice and dimmed as the multiple flag.
     */
    public CubicCurve2D makeCurve(ViewSettings settings, int fx0, int fy0, int fx3, int fy3, boolean reverse) {
        return buildCurve(settings, fx0, fy0, fx3, fy3, reverse, this.fromSlot, this.fromNode, this.toNode, this.dimmed);
    }

    /**
     * Appends either the curve or the straight line to the current pen's path; nothing reaches the
     * screen until drawAll.
     */
    private void drawSegment (ViewSettings settings, int fx0, int fy0, int fx3, int fy3, boolean reverse, boolean error, boolean selected) {
        Path2D b2d = getPath();

        if (settings.isOptionSet(39)) {
            CubicCurve2D c2d = makeCurve(settings, fx0, fy0, fx3, fy3, reverse);
            b2d.append(c2d, false);
        } else {
            Line2D c2d = reverse? new Line2D.Float(fx3, fy3, fx0, fy0):
                                new Line2D.Float(fx0, fy0, fx3, fy3);
            b2d.append(c2d, false);
        }
    }
    public int getKind() {
         return kind;
    }
    /**
     * Works out this link's look and queues its geometry. It returns without drawing when there is
     * no style or when clip misses the straight line between the two anchors.
     */
    public void paint(Rectangle clip, ViewSettings settings, ThoughtLayout layout) {
        if (style == null) return;

        int fx0 = fromNode.getAnchor(fromSlot).x;
        int fy0 = fromNode.getAnchor(fromSlot).y;
        int fx3 = toNode.getAnchor(toSlot).x;
        int fy3 = toNode.getAnchor(toSlot).y;

        if (clip != null && !clip.intersectsLine(fx0, fy0, fx3, fy3) ) {
                return;
            }

        if( style.getAccentColor() != null )
            baseColor = style.getAccentColor();
        else
            baseColor = style.getShadowColor();

        Color highlightColor = null;
        boolean error = false;
        int kind = ARROW_NONE;

        // kind is 3 when settings.fontStyle is one of the end nodes with a matching kind and
        // hitPart is 1; error then records whether that node is the layout's selected thought.
        // kind is 2 when overrideFile joins the same ends. Otherwise it is 1, and such plain links
        // are skipped unless option 32 is set.
        if (settings.fontStyle != null &&
            (fromNode.equals(settings.fontStyle) && fromNode.getKind() == settings.fontStyle.getKind() ||
             toNode.equals(settings.fontStyle) && toNode.getKind() == settings.fontStyle.getKind()) &&
            settings.hitPart == 1) {
            highlightColor = style.getSecondaryColor();
            kind = 3;
            error = settings.fontStyle.getTopicRef().equals(layout.getSelectedThought().getId());
        } else if (settings.overrideFile != null && isSameEndpoints(settings.overrideFile)) {
            highlightColor = style.getHighlightColor();
            kind = 2;
        } else {
            kind = KIND_ONE;
        }

        this.kind = kind;

        int mode = 0;

        if (style != null) {
            mode = style.getMode();
        }

        if( mode != 0 )
            highlightColor = style.getHighlightColor();

        if (!settings.isOptionSet(32) && kind == KIND_ONE) {
            return;
        }

        // The width starts as settings value 7 in tenths and is replaced by the style's scale. It
        // gains 2 for highlighted kinds under options 35 and 32. It is cut to a third when both
        // ends have detail, the layout can draw the link and the layout is visible. A negative
        // width falls back to value 7 in tenths.
        float baseWidth = (settings.getValue(7) / 10.0F);
        if( style != null )
            baseWidth = style.getScale();

        if( kind != KIND_ONE && settings.isOptionSet(35) && settings.isOptionSet(32) )
            baseWidth += 2;

        if (fromNode.detail > 0 && toNode.detail > 0 && layout.canDrawLink(this)) {
            this.dimmed = true;
            if (layout.isVisibleLayout()) baseWidth = baseWidth / 3;
        }

        if (baseWidth < 0) {
            baseWidth = (settings.getValue(7) / 10.0F);
        }

        currentStroke = new BasicStroke(baseWidth, capStyle, joinStyle);

        Color lineColor = baseColor;
        boolean override = false;
        boolean find = false;

        if( override && highlightColor != null && settings.isOptionSet(32) && !settings.isOptionSet(35) ) {
            lineColor = highlightColor;
        }

        find = kind != KIND_ONE;

        // Underlays sit beneath the main line at pass 0. A saved view without option 38 adds a
        // line at alpha 32, 2 wider, at pass -3. Option 38 with no selected node adds lines at
        // alpha 64, 3 and 6 wider, at passes -2 and -1.
        if( (settings.isSaved() && !settings.isOptionSet(38)) ) {
            passIndex = MIN_PASS;
            styleAndDraw(settings, lineColor, 32, baseWidth + 2, fx0, fy0, fx3, fy3, layout.hasSelectedNode(), find);
        }
        if( settings.isOptionSet(38) && !layout.hasSelectedNode() ) {
            float base = baseWidth + UNIT_WIDTH * 3;
            for (int i = 0; i < 2; i++) {
                passIndex = -PASS_EDGE + i;
                styleAndDraw(settings, lineColor, 64, base + (i * 3), fx0, fy0, fx3, fy3, layout.hasSelectedNode(), find);
            }
        }
        // A link with the same ends as settings.getFile() gets an outline 8 wider in the line
        // color at pass 7 and one 6 wider in the mid color at pass 8. Its main line then goes to
        // pass 9, above the faded passes.
        if( this.isSameEndpoints(settings.getFile()) ) {
            find = true;
            highlightColor = style.getHighlightColor();
            currentStroke = new BasicStroke(baseWidth + 8, capStyle, joinStyle);
            paintColor = lineColor;
            passIndex = PASS_SELECTED;
            drawSegment(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find);

            currentStroke = new BasicStroke(baseWidth + 6, capStyle, joinStyle);
            paintColor = settings.getMidColor();
            passIndex = 8;
            drawSegment(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find);

            passIndex = 9;

            layout.getMode().refresh();
        } else {
            passIndex = 0;
        }

        paintColor = lineColor;
        currentStroke = new BasicStroke(baseWidth, capStyle, joinStyle);
        drawSegment(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find);

        // Highlighted links get a second, thin line on top: pass 1 over a normal line, pass 10
        // over a selected one. A source slot below 2 uses the fixed sparse dots, otherwise the
        // animated dashes.
        if (find) {
            paintColor = highlightColor;
            if (passIndex == 0) {
                passIndex = 1;
            } else {
                passIndex = 10;
            }

            if (linkData.getSourceSlot() < 2) {
                currentStroke = highlightStroke;
                drawSegment(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find);
            } else {
                currentStroke = dashedStroke;
                drawSegment(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find);
            }
            layout.getMode().refresh();
        }
        // find is passed as selected, so highlighted links put their arrow and label in the passes
        // offset by 9.
        drawLabel(settings, fx0, fy0, fx3, fy3, false, layout.hasSelectedNode(), find, lineColor);
    }

    /**
     * Cache key for one batch of geometry. equals and hashCode both use pass, color and stroke,
     * which keeps them consistent for the hash map.
     */
    private final class LinkSet {
       int pass;
       Color color;
       Stroke stroke;

       @Override
        public boolean equals(Object object) {
            if(object != null && object instanceof Link2.LinkSet ) {
                Link2.LinkSet linkSet2 = (Link2.LinkSet)object;
                return (pass == linkSet2.pass) && (color.equals(linkSet2.color)) &&
               (stroke.equals(linkSet2.stroke));
           }
            return false;
       }

       public LinkSet(Color color, Stroke stroke, int pass) {
           this.pass = pass;
           this.color = color;
           this.stroke = stroke;
       }

       @Override
        public int hashCode() {
            // Pass is multiplied by 17483 so that keys differing only in pass get different hash
            // values.
            return color.hashCode() + stroke.hashCode() + pass * 17483;
       }
    }
}
