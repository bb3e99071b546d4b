/*
 * Collects the drawing of links for one paint into shared paths, then paints those paths. On each
 * paint, initStatics creates a fresh static path cache, the dash strokes and the font context.
 * Next, draw on each link works out its state, width and colors, and appends lines or curves,
 * label boxes, text outlines and arrows. Each shape goes into a path keyed by color, stroke and
 * layer. drawAll then paints the cached paths layer by layer. Each instance sets its own color,
 * stroke and layer fields just before every append, which picks the target path. hitTest and
 * buildCurve reuse the same geometry for picking.
 */
package com.evnorex.c.ui;

import com.evnorex.client.ui.Cell;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.node.Node2;
import com.evnorex.layout.MapTool;
import unnamed.StringDecryptor;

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

public final class LinkRenderer {
   private static final boolean DEBUG = false;
   public static final int TYPE_NONE_ALT = 0;
   public static final int TYPE_NONE = 0;
   public static final int TYPE_FROM = 1;
   public static final int TYPE_END = 3;
   public static final int TYPE_BOTH_ENDS = 2;
   public static final int TYPE_BOTH = 2;
   public static final int TYPE_START = 1;
   public static final int TYPE_OTHER = 4;
   /**
    * Set by configure. Its rank decides which end becomes start, and its kind picks the dash
    * stroke and the arrow shape.
    */
   private Relation linkKind = null;
   public Cell start = null;
   public Cell end = null;
   /**
    * Direction for start-to-end traversal. reverseDirection holds the flipped value for
    * end-to-start, and getDirection returns one or the other.
    */
   public byte forwardDirection = 0;
   private byte reverseDirection = 0;
   /**
    * Anchor index on the start cell. buildCurveFor also passes it to buildCurve as the curve
    * orientation.
    */
   private int startOffset = 0;
   /**
    * Anchor index passed to end.getAnchor.
    */
   private int depth = 0;
   /**
    * Set on every draw: 1 for a plain link, 2 when it joins the same nodes as the hovered link, 3
    * when an end is the selected node.
    */
   private int state = 0;
   /**
    * Set by draw when both ends have a positive level and the tool accepts the link. buildCurve
    * then bows near-aligned curves sideways.
    */
   private boolean hovered = false;
   private Color lineColor = null;
   /**
    * color, stroke and layer together form the key of the path that the next append goes into, so
    * all three must be set before each addSegment or getPath call.
    */
   private Color color;
   private Stroke stroke;
   private int layer;
   /**
    * Replaced by initStatics on each paint, so drawAll only sees shapes appended since the last
    * initStatics call; getPath fails if initStatics never ran.
    */
   private static HashMap<LinkSet, Path2D> pathCache;
   /**
    * Base layer seen by initStatics, kept only to notice when a base layer appears or disappears.
    */
   private static LinkRenderer lastCanvas = null;
   /**
    * Paint count at the last such change; getFadeFactor counts elapsed paints from it.
    */
   private static int timeBase = 0;
   private TextStyle style = null;
   private static final float FADE_MIN = 0.2F;
   private static FontRenderContext fontContext = null;
   private static float dashUnit = 0.5F;
   private static int lineCap = 1;
   private static int lineJoin = 0;
   private static int TIME_PERIOD = 34;
   private static float[] DASH_LONG = {2.0F, 15.0F, 2.0F, 15.0F};
   private static float[] DASH_SHORT = {2.0F, 32.0F};
   private static float[] dashPattern = {0.5F, 15.0F};
   private static Stroke dashedStrokeFast = null;
   private static Stroke dashedStroke = null;
   private static Stroke dashedStrokeSlow = null;

   // Paths are grouped by color, stroke and layer so drawAll can paint each group in one call.
   private Path2D getPath() {
      LinkSet key = new LinkSet(this.color, this.stroke, this.layer);
      Path2D path;
      // A new key starts an empty path. BasicStroke equality compares width, cap, join and dash,
      // so strokes built separately with equal settings share one path.
      if ((path = pathCache.get(key)) == null) {
         path = new Path2D.Float();
         pathCache.put(key, path);
      }

      return path;
   }

   public LinkRenderer() {
   }

   public void configure(
      Cell nodeA,
      Cell nodeB,
      Relation relation,
      byte direction,
      int initialState,
      int anchorA,
      int anchorB,
      int extra,
      TextStyle textStyle
   ) {
      // Rank 0 swaps the ends: nodeB becomes start with anchorB, and the stored forward direction
      // is the flipped input, so getDirection still answers for the original node order.
      boolean reversed = relation.getRank() == 0;
      if (reversed) {
         this.start = nodeB;
         this.end = nodeA;
         this.startOffset = anchorB;
         this.depth = anchorA;
         this.forwardDirection = this.flipDirection(direction);
         this.reverseDirection = direction;
      } else {
         this.start = nodeA;
         this.end = nodeB;
         this.startOffset = anchorA;
         this.depth = anchorB;
         this.forwardDirection = direction;
         this.reverseDirection = this.flipDirection(direction);
      }

      this.linkKind = relation;
      this.state = initialState;
      this.style = textStyle;
      if (this.style != null) {
         this.style.applyDefaults();
      }
   }

   /**
    * Maps 1 to 2 and 2 to 1. Every other value, including 0, becomes 3.
    */
   private byte flipDirection(byte direction) {
      if (direction == 2) {
         return 1;
      }

      if (direction == 1) {
         return 2;
      }

      return 3;
   }

   public void draw(Rectangle clip, DisplaySettings settings, MapTool tool) {
      if (this.style != null) {
         int x1 = this.start.getAnchor(this.startOffset).x;
         int y1 = this.start.getAnchor(this.startOffset).y;
         int x2 = this.end.getAnchor(this.depth).x;
         int y2 = this.end.getAnchor(this.depth).y;
         // Only the straight line between the two anchors is tested against the clip, even when
         // the link is later drawn as a curve. A null clip draws everything.
         if (clip == null || clip.intersectsLine(x1, y1, x2, y2)) {
            if (this.style.getBorderColor() != null) {
               this.lineColor = this.style.getBorderColor();
            } else {
               this.lineColor = this.style.getHighlight();
            }

            Color accentColor = null;
            boolean isCurrent = false;
            int newState = 0;
            // Selection wins over hover. The selected node must be an endpoint, with equal type,
            // in selection mode 1 (state 3); otherwise a hovered link joining the same nodes gives
            // state 2.
            if (settings.selectedNode != null
               && (
                  this.start.equals(settings.selectedNode) && this.start.getType() == settings.selectedNode.getType()
                     || this.end.equals(settings.selectedNode) && this.end.getType() == settings.selectedNode.getType()
               )
               && settings.selectionMode == 1) {
               accentColor = this.style.getShadow();
               newState = 3;
               isCurrent = settings.selectedNode.getItemKey().equals(tool.getSelectedNode().getItemKey());
            } else if (settings.hoveredLink != null && this.connectsSameNodes(settings.hoveredLink)) {
               accentColor = this.style.getForeground();
               newState = 2;
            } else {
               newState = 1;
            }

            this.state = newState;
            int alignment = 0;
            if (this.style != null) {
               alignment = this.style.getAlignment();
            }

            if (alignment != 0) {
               accentColor = this.style.getForeground();
            }

            // Plain links (state 1) are drawn only when option 32 is on; hovered or selected links
            // are always drawn.
            if (settings.hasOption(32) || this.state != 1) {
               // Setting 7 is in tenths, so 15 gives 1.5. A style's line spacing replaces this,
               // and setting 7 comes back only when that spacing is negative.
               float width = (float)settings.getIntValue(7) / 10.0F;
               if (this.style != null) {
                  width = this.style.getLineSpacing();
               }

               // With options 35 and 32 on, emphasized links grow by 2, e.g. 1.5 becomes 3.5.
               if (this.state != 1 && settings.hasOption(35) && settings.hasOption(32)) {
                  width++;
                  width++;
               }

               if (this.start.level > 0 && this.end.level > 0 && tool.isLinkDrawable(this)) {
                  this.hovered = true;
                  // In compact mode a width of 6 drops to 2.
                  if (tool.isCompact()) {
                     width /= 3.0F;
                  }
               }

               if (width < 0.0F) {
                  width = (float)settings.getIntValue(7) / 10.0F;
               }

               this.stroke = new BasicStroke(width, lineCap, lineJoin);
               Color baseColor = this.lineColor;
               boolean useAccent = false;
               boolean highlighted = false;
               if (useAccent && accentColor != null && settings.hasOption(32) && !settings.hasOption(35)) {
                  baseColor = accentColor;
               }

               if (this.state != 1) {
                  highlighted = true;
               }

               // Soft shadow on the lowest layer, -3: base color at alpha 32, two units wider than
               // the line.
               if (settings.isVisible() && !settings.hasOption(38)) {
                  this.layer = -3;
                  this.strokeSegment(settings, baseColor, 32, width + 2.0F, x1, y1, x2, y2, tool.isDimmed(), highlighted);
               }

               // Two glow passes: layer -2 at width+3, then layer -1 at width+6, both at alpha 64.
               // They are skipped while the tool is dimmed.
               if (settings.hasOption(38) && !tool.isDimmed()) {
                  float glowWidth = width + 3.0F;
                  int pass = 0;

                  while (pass < 2) {
                     this.layer = -2 + pass;
                     this.strokeSegment(
                        settings,
                        baseColor,
                        64,
                        glowWidth + (float)pass * 3.0F,
                        x1,
                        y1,
                        x2,
                        y2,
                        tool.isDimmed(),
                        highlighted
                     );
                     pass++;
                  }
               }

               // A link joining the base layer's nodes gets an outline: base color at width+8 on
               // layer 7, mid color at width+6 on layer 8. Its core then goes to layer 9, which
               // drawAll does not fade.
               if (this.connectsSameNodes(settings.getBaseLayer())) {
                  highlighted = true;
                  accentColor = this.style.getForeground();
                  this.stroke = new BasicStroke(width + 8.0F, lineCap, lineJoin);
                  this.color = baseColor;
                  this.layer = 7;
                  this.addSegment(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted);
                  this.stroke = new BasicStroke(width + 6.0F, lineCap, lineJoin);
                  this.color = settings.getMidColor();
                  this.layer = 8;
                  this.addSegment(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted);
                  this.layer = 9;
                  tool.getDocument().repaintLater();
               } else {
                  this.layer = 0;
               }

               this.color = baseColor;
               this.stroke = new BasicStroke(width, lineCap, lineJoin);
               this.addSegment(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted);
               // The dashed overlay sits one layer above the core (1 over 0, 10 over 9) in the
               // accent color. Kind below 2 uses the fixed-phase dash, others the dash whose phase
               // moves with the paint count. repaintLater asks for another paint while the overlay
               // shows.
               if (highlighted) {
                  this.color = accentColor;
                  if (this.layer == 0) {
                     this.layer = 1;
                  } else {
                     this.layer = 10;
                  }

                  if (this.linkKind.getKind() < 2) {
                     this.stroke = dashedStrokeSlow;
                     this.addSegment(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted);
                  } else {
                     this.stroke = dashedStrokeFast;
                     this.addSegment(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted);
                  }

                  tool.getDocument().repaintLater();
               }

               this.drawLabel(settings, x1, y1, x2, y2, false, tool.isDimmed(), highlighted, baseColor);
            }
         }
      }
   }

   /**
    * Compares item keys in both orders, so A–B matches B–A. Returns false for a null link,
    * non-Cell ends, or when this link's keys are null.
    */
   public boolean connectsSameNodes(LinkRenderer other) {
      if (other != null) {
         Object otherStart = other.getStart();
         Object otherEnd = other.getEnd();
         if (otherStart instanceof Cell && otherEnd instanceof Cell) {
            Node2 startKey = this.getStart().getItemKey();
            Node2 endKey = this.getEnd().getItemKey();
            if (startKey == null || endKey == null) {
               return false;
            }

            otherStart = ((Cell)otherStart).getItemKey();
            otherEnd = ((Cell)otherEnd).getItemKey();
            if (!startKey.equals(otherStart) || !endKey.equals(otherEnd)) {
               if (!startKey.equals(otherEnd) || !endKey.equals(otherStart)) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   private void drawLabel(DisplaySettings settings, int x1, int y1, int x2, int y2, boolean reversed, boolean dimmed, boolean highlighted, Color baseColor) {
      Point2D from;
      Point2D to;
      // Subdividing at t=0.5 puts the split point exactly halfway between firstHalf's second
      // control point and secondHalf's first. Their average below is therefore the curve's
      // midpoint, and their difference follows the tangent there.
      if (settings.hasOption(39)) {
         CubicCurve2D curve = this.buildCurveFor(settings, x1, y1, x2, y2, reversed);
         CubicCurve2D firstHalf = new CubicCurve2D.Float();
         CubicCurve2D secondHalf = new CubicCurve2D.Float();
         curve.subdivide(firstHalf, secondHalf);
         from = firstHalf.getCtrlP2();
         to = secondHalf.getCtrlP1();
      } else {
         from = new Point(x1, y1);
         to = new Point(x2, y2);
      }

      float scale = 0.6F;
      if (highlighted) {
         scale *= 1.0F;
      }

      String label = this.getStyle().getFontName();
      // Font size 20 gives a 12-point label; boxHeight is then 10.2 and the padded box 15.2 high.
      int fontSize = Math.round((float)settings.getFontSize() * scale);
      Rectangle2D bounds = null;
      TextLayout layout = null;
      double padding = 2.5;
      double boxHeight = fontSize * 0.85;
      // Option 40 hides text except on highlighted links. With no text, layout stays null: no box
      // or outline is added and the arrow is not shifted.
      boolean showText = !settings.hasOption(40) || highlighted;
      if (showText && label != null && !label.isEmpty()) {
         bounds = (layout = new TextLayout(label, settings.getFontSized(fontSize, 0), fontContext)).getBounds();
      } else {
         bounds = new Rectangle2D.Double(0.0, 0.0, 0.0, boxHeight + padding * 2.0);
      }

      // Keeps only the text width and recenters the box vertically on y=0 with padded height, so
      // the transforms below can center it on the link.
      bounds.setRect(0.0, -(boxHeight + padding * 2.0) / 2.0, bounds.getWidth(), boxHeight + padding * 2.0);
      // The sum is truncated to int before halving, so a sum of 101.7 gives 50.
      int midX = (int)(from.getX() + to.getX()) / 2;
      int midY = (int)(from.getY() + to.getY()) / 2;
      double dx = from.getX() - to.getX();
      double dy = from.getY() - to.getY();
      // The triangle points along +x. It is rotated by the angle of from minus to, so its tip
      // faces the start point. Kind 3 adds a small bar behind the triangle.
      if (this.linkKind.getKind() >= 2) {
         Path2D arrow = new Path2D.Double();
         double arrowSize = (double)settings.getFontSize() * 0.2F;
         arrow.moveTo(arrowSize * 1.5, 0.0);
         arrow.lineTo(-arrowSize * 1.5, -arrowSize);
         arrow.lineTo(-arrowSize * 1.5, arrowSize);
         arrow.lineTo(arrowSize * 1.5, 0.0);
         // Length of the arrow glyph, used to push it past half the label width; kind 3 adds the
         // bar's extent.
         double arrowLength = arrowSize * 1.5 * 1.5;
         if (this.linkKind.getKind() == 3) {
            arrow.moveTo(-arrowSize * 1.5 - arrowSize * 0.5, -arrowSize);
            arrow.lineTo(-arrowSize * 1.5 - arrowSize * 1.3, -arrowSize);
            arrow.lineTo(-arrowSize * 1.5 - arrowSize * 1.3, arrowSize);
            arrow.lineTo(-arrowSize * 1.5 - arrowSize * 0.5, arrowSize);
            arrow.lineTo(-arrowSize * 1.5 - arrowSize * 0.5, -arrowSize);
            arrowLength += arrowSize * 1.5 * 1.3;
         }

         AffineTransform arrowTransform;
         (arrowTransform = new AffineTransform()).translate((double)midX, (double)midY);
         arrowTransform.rotate(Math.atan2(dy, dx), 0.0, 0.0);
         double shift = 0.0;
         if (layout != null) {
            // With text, shift is negative, so translate(-shift) moves the arrow toward the start
            // side, clear of the label. Without text, the arrow sits on the midpoint.
            shift = -(bounds.getWidth() / 2.0 + arrowLength);
         }

         arrowTransform.translate(-shift, bounds.getHeight() / 2.0);
         // These two y translations cancel each other.
         arrowTransform.translate(0.0, -bounds.getHeight() / 2.0);
         // The same shape is added twice: stroked at width 2 in color 35 on layer 5, then filled
         // on layer 6. Highlighted links use 14 and 15, which keeps them above layer 9 and out of
         // the fade.
         this.layer = 5 + (highlighted ? 9 : 0);
         this.color = settings.getColor(35);
         this.stroke = new BasicStroke(2.0F, lineCap, lineJoin);
         this.getPath().append(arrow.getPathIterator(arrowTransform), false);
         this.layer = 6 + (highlighted ? 9 : 0);
         if (!highlighted) {
            this.color = baseColor;
         } else {
            this.color = this.style.getShadow();
         }

         this.getPath().append(arrow.getPathIterator(arrowTransform), false);
      }

      if (layout != null) {
         AffineTransform labelTransform;
         (labelTransform = new AffineTransform()).translate((double)midX, (double)midY);
         // atan of dy/dx instead of atan2 keeps the angle between -90 and 90 degrees, so text
         // never renders upside down.
         labelTransform.rotate(Math.atan(dy / dx), 0.0, 0.0);
         labelTransform.translate(-bounds.getWidth() / 2.0, bounds.getHeight() / 2.0);
         this.layer = 2 + (highlighted ? 9 : 0);
         // Half-alpha box on layer 2 or 11. drawAll also paints those layers at 0.8 composite.
         this.color = DisplaySettings.withAlpha(settings.getColor(35), 128);
         double margin = boxHeight / 4.0;
         RoundRectangle2D box = new RoundRectangle2D.Double(
            bounds.getX() - margin,
            bounds.getY() - bounds.getHeight() / 2.0,
            bounds.getWidth() + margin * 2.0,
            bounds.getHeight(),
            boxHeight,
            boxHeight
         );
         this.getPath().append(box.getPathIterator(labelTransform), false);
         this.layer = 3 + (highlighted ? 9 : 0);
         this.color = settings.getColor(2);
         // The glyph outline is lifted by the font descent before being filled on layer 3 or 12 in
         // color 2.
         labelTransform.translate(0.0, -settings.getFontMetrics(fontSize, 0).getDescent());
         this.getPath().append(layout.getOutline(labelTransform), false);
      }
   }

   /**
    * Appends into the path for the current color, stroke and layer: a cubic curve under option 39,
    * otherwise a straight line. reversed swaps the drawing direction.
    */
   private void addSegment(DisplaySettings settings, int x1, int y1, int x2, int y2, boolean reversed, boolean dimmed, boolean highlighted) {
      Path2D path = this.getPath();
      if (settings.hasOption(39)) {
         CubicCurve2D curve = this.buildCurveFor(settings, x1, y1, x2, y2, reversed);
         path.append(curve, false);
      } else {
         Line2D line = reversed ? new Line2D.Float((float)x2, (float)y2, (float)x1, (float)y1) : new Line2D.Float((float)x1, (float)y1, (float)x2, (float)y2);
         path.append(line, false);
      }
   }

   public Relation getKind() {
      return this.linkKind;
   }

   public TextStyle getStyle() {
      return this.style;
   }

   public int getState() {
      return this.state;
   }

   /**
    * Rewrites the relation's endpoint, then the item key of whichever cell held oldKey. If both
    * ends held it, both are updated.
    */
   public void replaceNodeId(Node2 oldKey, Node2 newKey) {
      this.getKind().replaceEndpoint(oldKey, newKey);
      if (this.start.getItemKey().equals(oldKey)) {
         this.start.getItem().setKey(newKey);
      }

      if (this.end.getItemKey().equals(oldKey)) {
         this.end.getItem().setKey(newKey);
      }
   }

   public Cell getStart() {
      return this.start;
   }

   public Cell getEnd() {
      return this.end;
   }

   /**
    * Returns this link when the point lies within 3 units of it, or 8 when it joins the base
    * layer's nodes; otherwise null.
    */
   public LinkRenderer hitTest(DisplaySettings settings, int px, int py) {
      int x1 = this.start.getAnchor(this.startOffset).x;
      int y1 = this.start.getAnchor(this.startOffset).y;
      int x2 = this.end.getAnchor(this.depth).x;
      int y2 = this.end.getAnchor(this.depth).y;
      boolean highlighted = this.connectsSameNodes(settings.getBaseLayer());
      if (settings.hasOption(39)) {
         CubicCurve2D curve = this.buildCurveFor(settings, x1, y1, x2, y2, false);
         Rectangle area;
         (area = curve.getBounds()).grow(2, 2);
         // Quick rejection using the curve's bounding box, grown by 2.
         if (!area.contains(px, py)) {
            return null;
         }

         // Walk the flattened curve and test each straight piece.
         PathIterator iterator = curve.getPathIterator(null, 4.0);
         float[] coords = new float[6];
         int index = 0;
         int prevX = 0;
         int prevY = 0;

         while (!iterator.isDone()) {
            iterator.currentSegment(coords);
            // The first flattened segment is the move-to that opens the path, so it only records
            // the starting point.
            if (index == 0) {
               prevX = (int)coords[0];
               prevY = (int)coords[1];
            } else {
               // Coordinates are truncated to int before testing, matching the integer anchor
               // positions.
               if (isPointNearSegment(
                  (float)prevX,
                  (float)prevY,
                  (float)(int)coords[0],
                  (float)(int)coords[1],
                  (float)px,
                  (float)py,
                  highlighted ? 8.0F : 3.0F
               )) {
                  return this;
               }

               prevX = (int)coords[0];
               prevY = (int)coords[1];
            }

            iterator.next();
            index++;
         }
      } else if (isPointNearSegment((float)x1, (float)y1, (float)x2, (float)y2, (float)px, (float)py, highlighted ? 8.0F : 3.0F)) {
         return this;
      }

      return null;
   }

   /**
    * Measures the perpendicular distance to the infinite line, then rejects points farther than
    * the segment length from either end. With a=(0,0), b=(10,0), tolerance 3: p=(5,2) has distance
    * 2 and end distances near 5.4, so it passes. p=(12,1) has distance 1, but 12.04 from a exceeds
    * 10, so it fails.
    */
   private static boolean isPointNearSegment(float ax, float ay, float bx, float by, float px, float py, float tolerance) {
      float length = (float)Math.sqrt((bx - ax) * (bx - ax) + (by - ay) * (by - ay));
      float lineA;
      float lineB;
      float lineC;
      // Nearly vertical segments (|dx| at most 0.01) use the line x = ax instead of a slope, which
      // avoids dividing by a tiny dx.
      if (!(bx - ax > 0.01) && !(bx - ax < -0.01)) {
         lineA = 1.0F;
         lineB = 0.0F;
         lineC = ax;
      } else {
         lineA = (by - ay) / (bx - ax);
         lineB = -1.0F;
         lineC = lineA * ax - ay;
      }

      if (Math.abs((float)((lineA * px + lineB * py - lineC) / Math.sqrt(lineA * lineA + lineB * lineB))) <= tolerance) {
         float distA = (float)Math.sqrt((px - ax) * (px - ax) + (py - ay) * (py - ay));
         float distB = (float)Math.sqrt((px - bx) * (px - bx) + (py - by) * (py - by));
         // Both endpoint distances must stay within the segment length, which trims the line to
         // roughly the segment.
         if (distA > length || distB > length) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   private void strokeSegment(DisplaySettings settings, Color baseColor, int alpha, float width, int x1, int y1, int x2, int y2, boolean dimmed, boolean highlighted) {
      // Copies the RGB of the base color with the given alpha, then appends using a fresh stroke
      // of the given width.
      this.color = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), alpha);
      this.stroke = new BasicStroke(width, lineCap, lineJoin);
      this.addSegment(settings, x1, y1, x2, y2, false, dimmed, highlighted);
   }

   /**
    * Uses the start anchor index as the orientation and this link's hovered flag.
    */
   public CubicCurve2D buildCurveFor(DisplaySettings settings, int x1, int y1, int x2, int y2, boolean reversed) {
      return buildCurve(settings, x1, y1, x2, y2, reversed, this.startOffset, this.start, this.end, this.hovered);
   }

   public static CubicCurve2D buildCurve(
      DisplaySettings settings, int x1, int y1, int x2, int y2, boolean reversed, int orientation, Cell from, Cell to, boolean hovered
   ) {
      // Control points start at the endpoints, so any orientation other than 0, 1 or 2 yields a
      // straight cubic.
      int ctrlX1 = x1;
      int ctrlY1 = y1;
      int ctrlX2 = x2;
      int ctrlY2 = y2;
      double factor = 0.7;
      int nodeHeight = (int)from.getBounds().getHeight();
      int offset = 0;
      switch(orientation) {
         case 0:
            // Vertical bend: offset is 0.7 of the height gap, rounded, but at least the node
            // height. With y1=100, y2=300 and height 40, offset is 140, so ctrlY1=240 and
            // ctrlY2=160.
            offset = Math.max((int)(Math.abs(y1 - y2) * factor + 0.5), nodeHeight);
            ctrlY1 += offset;
            ctrlY2 -= offset;
            // When hovered and the ends are within two node heights horizontally, both controls
            // move right by twice the node height so the curve bows out.
            if (hovered && Math.abs(x1 - x2) < nodeHeight * 2) {
               ctrlX1 += nodeHeight * 2;
               ctrlX2 += nodeHeight * 2;
            }
            break;
         case 1:
            offset = Math.max((int)(Math.abs(y1 - y2) * factor + 0.5), nodeHeight);
            ctrlY1 -= offset;
            ctrlY2 += offset;
            if (hovered && Math.abs(x1 - x2) < nodeHeight * 2) {
               ctrlX1 -= nodeHeight * 2;
               ctrlX2 -= nodeHeight * 2;
            }
            break;
         case 2:
            offset = Math.max((int)(Math.abs(x1 - x2) * factor + 0.5), nodeHeight);
            // Horizontal bend: each control goes outward on the side where its anchor lies
            // relative to its cell's x. A null target cell always bends to +x.
            if (x1 > from.getX()) {
               ctrlX1 += offset;
            } else {
               ctrlX1 -= offset;
            }

            if (to == null || x2 > to.getX()) {
               ctrlX2 += offset;
            } else {
               ctrlX2 -= offset;
            }

            if (hovered && Math.abs(y1 - y2) < nodeHeight * 2) {
               ctrlY1 -= nodeHeight;
               ctrlY2 -= nodeHeight;
            }
            break;
         default:
            break;
      }

      CubicCurve2D curve = new CubicCurve2D.Float();
      // Reversed swaps both the endpoints and the control order, so the curve has the same shape,
      // traced backwards.
      if (reversed) {
         curve.setCurve(x2, y2, ctrlX2, ctrlY2, ctrlX1, ctrlY1, x1, y1);
      } else {
         curve.setCurve(x1, y1, ctrlX1, ctrlY1, ctrlX2, ctrlY2, x2, y2);
      }

      return curve;
   }

   /**
    * Must run once per paint before any draw or drawAll. It resets the shared path cache, rebuilds
    * the dash strokes for the current paint count and captures the font context.
    */
   public static void initStatics(Graphics2D graphics, DisplaySettings settings) {
      int now = GameBoard.getPaintCount();
      // Restarts the fade clock only when the base layer switches between null and non-null;
      // swapping one non-null base layer for another does not.
      if ((lastCanvas == null ? 1 : 0) != (settings.getBaseLayer() == null ? 1 : 0)) {
         timeBase = now;
         lastCanvas = settings.getBaseLayer();
      }

      pathCache = new HashMap<LinkSet, Path2D>();
      // Phase is paint count modulo 68, halved. At count 100 that gives 32 × 0.5 = 16, so the dash
      // advances 0.5 per paint and wraps every 34 units. The slow stroke keeps phase 0.
      dashedStrokeFast = new BasicStroke(2.0F, 1, 1, 1.0F, DASH_LONG, now % (TIME_PERIOD / dashUnit) * dashUnit);
      dashedStroke = new BasicStroke(2.0F, 1, 1, 1.0F, DASH_SHORT, now % (TIME_PERIOD / dashUnit) * dashUnit);
      dashedStrokeSlow = new BasicStroke(2.0F, 1, 1, 1.0F, dashPattern, 0.0F);
      fontContext = graphics.getFontRenderContext();
   }

   // Paints the cached paths layer by layer, from -3 up to 17.
   // Layers 2, 3, 6, 11, 12 and 15 are filled; all others are stroked.
   public static void drawAll(Graphics2D graphics, DisplaySettings settings) {
      Set<LinkSet> keys = pathCache.keySet();

      for (int layer = -3; layer <= 17; layer++) {
         Iterator<LinkSet> iterator = keys.iterator();

         while (iterator.hasNext()) {
            LinkSet key = iterator.next();
            if (key.layer == layer) {
               Composite saved = graphics.getComposite();
               // While a base layer exists, layers below 9 are drawn faded with source-over alpha
               // from getFadeFactor.
               if (layer < 9 && settings.getBaseLayer() != null) {
                  graphics.setComposite(AlphaComposite.getInstance(3, getFadeFactor()));
               }

               Path2D path = pathCache.get(key);
               graphics.setColor(key.color);
               if (layer != 2 && layer != 6 && layer != 3 && layer != 11 && layer != 15 && layer != 12) {
                  graphics.setStroke(key.stroke);
                  graphics.draw(path);
               } else {
                  // Label boxes on layers 2 and 11 get a fixed 0.8 alpha that replaces any fade.
                  if (layer == 2 || layer == 11) {
                     graphics.setComposite(AlphaComposite.getInstance(3, 0.8F));
                  }

                  graphics.fill(path);
               }

               // Restores the composite so the next key starts unfaded.
               graphics.setComposite(saved);
            }
         }
      }

      // Leaves the graphics with a default stroke for later painting.
      graphics.setStroke(new BasicStroke());
   }

   // Goes from 1.0 down to 0.5 over the first five paint counts after the base layer changes.
   public static float getFadeFactor() {
      // Two paints after the change: 1 - 2/5 × 0.5 = 0.8. From five paints on it stays 0.5.
      int elapsed = Math.min(GameBoard.getPaintCount() - timeBase, 5);
      return 1.0F - (float)elapsed / 5.0F * 0.5F;
   }

   public void setStyle(TextStyle textStyle) {
      this.style = textStyle;
   }

   public int getStartOffset() {
      return this.startOffset;
   }

   public int getDepth() {
      return this.depth;
   }

   /**
    * Returns forwardDirection for start→end, reverseDirection for end→start, and 0 when the cells
    * are not this link's pair.
    */
   public byte getDirection(Cell from, Cell to) {
      byte direction = 0;
      if (this.start.equals(from) && this.end.equals(to)) {
         direction = this.forwardDirection;
      } else if (this.start.equals(to) && this.end.equals(from)) {
         direction = this.reverseDirection;
      }

      return direction;
   }

   @Override
   public String toString() {
      // Joins the start key, end key and state, with three StringDecryptor pieces placed before
      // and between them.
      return new StringBuilder(StringDecryptor.decryptXorString(""))
         .append(this.getStart().getItemKey())
         .append(StringDecryptor.decryptXorString(""))
         .append(this.getEnd().getItemKey())
         .append(StringDecryptor.decryptXorString(""))
         .append(this.getState())
         .toString();
   }

   /**
    * Key for pathCache. Two links with equal color, equal stroke settings and the same layer share
    * one path and are painted in one call.
    */
   private final class LinkSet {
      Stroke stroke;
      Color color;
      int layer;

      @Override
      public int hashCode() {
         // Multiplying layer by 17483 spreads equal color and stroke pairs on different layers
         // across different hash values.
         return this.color.hashCode() + this.stroke.hashCode() + this.layer * 17483;
      }

      public LinkSet(Color color, Stroke stroke, int layer) {
         this.layer = layer;
         this.color = color;
         this.stroke = stroke;
      }

      @Override
      public boolean equals(Object other) {
         if (other != null && other instanceof LinkSet) {
            LinkSet set = (LinkSet)other;
            if (this.layer == set.layer && this.color.equals(set.color) && this.stroke.equals(set.stroke)) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }
}
