/*
 * Holds the on-screen state of one map item and turns it into geometry and pixels. bindTo, setUp
 * and refresh attach an Item and a NodeStyle, then call layout. layout measures and shortens or
 * wraps the label, centres the bounds on centerX and centerY, and places the three anchors and
 * their handle squares; applyColors picks the colours, and writeState snapshots everything into
 * startPose. For an animation, animate stores a per-step delta in pose, and each applyState call
 * adds that delta to startPose and copies the result back into the public fields. paint records
 * textBox, labelBounds and imageRect, which paintDecoration and getTextBox read afterwards;
 * hitTest writes view.hitPart, which paint and paintLinks read.
 */
package com.evnorex.core;

import com.evnorex.common.node.Node2;
import com.evnorex.core.view.Link2;
import com.evnorex.model.Item;
import com.evnorex.tooltip.MarkerLayer;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.layout2.NeighborhoodLayout;
import unnamed.StringDecryptor;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.CubicCurve2D;
import java.util.Enumeration;
import java.util.Vector;

// A node on the map: its layout, animation state and painting.
public final class TopicNode {

   /**
    * The mask covers bits 32, 64 and 128, which are FLAG_FRAMED, FLAG_EXPANDED and FLAG_COLLAPSED;
    * animate clears them with the literal -225, which equals ~0xe0, before OR-ing in the new mode.
    */
   public static final int SHAPE_MASK = 0xe0;

   /**
    * Centre of the node; layoutText and layoutImage centre bounds on this point, rounding with
    * +0.5.
    */
   public double centerX;
   public double centerY;
   /**
    * Depth scales the font in computeFontSize. Negative values shrink the text and positive values
    * enlarge it.
    */
   public double depth;
   /**
    * The low four bits hold the shape read by getShape and layout; bits 32, 64 and 128 hold the
    * animation mode set by animate.
    */
   public int flags;
   /**
    * computeFontSize uses this as the base font size. It is slot 3 of the eight-slot state, and
    * applyState never lets it drop below 1.
    */
   public int lineWidth;
   /**
    * Width cap for the label in layoutText, and slot 4 of the state. When it is zero, the
    * shortening loop gives up and replaces the text.
    */
   public int boxWidth;
   /**
    * Text width plus any image gap. paint and getTextBox compare this against the right edge of
    * view area 1 to detect overflow.
    */
   private int contentWidth;

   public static final int DIR_UP = 1;
   public static final int DIR_DOWN = 1;
   public static final int SIDE_RIGHT = 3;
   public static final int SHAPE_RECT = 8;
   public static final int MODE_SHORT = 2;

   /**
    * isCollapsed and isExpanded test 128 and 64 as literals rather than through these names.
    */
   public static final int FLAG_FRAMED = 32;
   public static final int MODE_COMPACT = 3;
   public static final int MODE_FULL = 4;
   public static final int SIDE_BOTTOM = 2;
   public static final int SHAPE_NONE = 0;
   public static final int HIT_IMAGE = 5;
   public static final int FLAG_EXPANDED = 64;
   public static final int SHAPE_DIAMOND = 7;

   public static final int HANDLE_COUNT = 5;
   public static final int SIDE_NONE = 0;
   public static final int STATE_ON = 1;
   public static final int FLAG_COLLAPSED = 128;
   public static final int SHAPE_ELLIPSE = 7;
   public static final int SHAPE_BOX = 2;
   public static final int NO_VALUE = -1;
   public static final int MODE_MEDIUM = 3;
   public static final int HIT_LABEL = 4;
   public static final int HIT_PAD = 15;
   public static final int PAD_X = 6;
   public static final int PAD_Y = 6;
   public static final int FLAG_MARKED = 16;
   public static final int SIGN_NEGATIVE = 2;

   // eight-slot states: x, y, depth, line width, box width, red, green, blue
   private double[] startPose;
   private double[] pose;

   /**
    * Measured width of the label. layoutText adds the image gap and then caps the result at the
    * available width.
    */
   public int fullTextWidth;
   public int textHeight;
   /**
    * Set back to -1 each time the start pose is rebased (bindTo, refresh, setUp, clear); it is
    * copied but not read in this class.
    */
   public double cachedScale;

   /**
    * Hover growth of the background image. It rises from 0 to 100 while the pointer rests on the
    * image and halves on each paint after the pointer leaves.
    */
   private double highlightProgress;
   private boolean highlighting;
   private ViewSettings settings;
   private long animStartTime;
   /**
    * Set by paint when the focused label runs past the right view edge and had to be wrapped.
    * getTextBox and paintDecoration then use the painted textBox and labelBounds.
    */
   private boolean textOverflow;

   /**
    * Left x that getTextBox uses when the box would pass the right edge. layoutText and
    * layoutImage only write it in that overflow case.
    */
   private int leftEdge;
   /**
    * lineColor is the colour drawString uses for the label and occupies state slots 5 to 7, so
    * animations fade the label colour. textColor draws the one-pixel shadow, and fillColor fills
    * the box.
    */
   private Color lineColor;
   private Color textColor;
   private Color fillColor;
   private Rectangle bounds;
   /**
    * Box around the label as last painted. It is null when paint skipped the node, which
    * paintDecoration passes on unchanged.
    */
   Rectangle textBox;
   /**
    * Square handle areas, each lineHeight / 3 wide, centred on the matching anchor. layout fills
    * them and hitTest grows them.
    */
   private Rectangle[] slotBounds;
   private Rectangle circleBox;
   private Rectangle grownBox;
   private Rectangle imageHitBox;
   // anchors: 0 bottom, 1 top, 2 side
   private Point[] anchors;
   /**
    * Compared by equals, so two nodes for the same topic but of different kinds are distinct.
    * Kinds 2 and 3 get extra handle drawings in paint.
    */
   private int kind;
   /**
    * The owner's active node as of the last bindTo or refresh. updateLabel merges its name into
    * the label for shapes 1, 3 and 7.
    */
   public Item linkedTopic = null;

   /**
    * Height of one line in the current font, taken from the font metrics. The handle size and the
    * base size of the background image are derived from it.
    */
   public int lineHeight;
   /**
    * fullTextHeight and maxTextWidth are only updated when depth is exactly zero, so they keep the
    * flat, unscaled measurements.
    */
   private int fullTextHeight;
   private int maxTextWidth;
   private MarkerLayer decoration;
   /**
    * Width reserved at the left of the label for the background image: lineHeight - 2 in
    * layoutText or icon height - 4 in layoutImage, never below zero.
    */
   private int imageGap;
   private NodeStyle style;
   /**
    * Queried by layout and paint (isRaised, isCentered, isEditable, getZoomThreshold and others)
    * without a null check. A node must be bound to a map before layout or paint.
    */
   public ThoughtLayout mapModel;

   /**
    * Detail level; values of 1 or less count as near, which enables the overlay, bilinear hints
    * and the background fill.
    */
   public int detail;
   /**
    * paint uses the literals 100.0 and 0.8, which match these values.
    */
   private static final int PROGRESS_MAX = 100;
   private static final double LINE_SPACING = 0.8;

   /**
    * Set by setPosition and copied by copyFrom; the code here never clears it except in clear.
    */
   public boolean dirty;
   public boolean selected;
   private Item topic;

   /**
    * Base alpha of the translucent fill when option 31 is on. It is shared by all nodes because it
    * is static.
    */
   public static float fadeAlpha = 0.60F;

   /**
    * The label as laid out, possibly merged by updateLabel or shortened by layoutText. clear sets
    * it to null until the next layout reloads it.
    */
   private String text;
   /**
    * Reset to bounds.x at the start of every paint; the icon, label and image positions are
    * computed from it.
    */
   public int textX;
   public boolean pinned; // held in place by the force layout
   public double lastAngle = -1.0; // direction of the last force layout step, -1 when none
   public double liftOffset; // lift of the selected node during a layout animation, 0 when still
   private int textWidth;
   /**
    * Font size that computeFontSize returned at the last paint. paintDecoration uses it as the
    * label height after an overflow.
    */
   private int fontSize;
   Rectangle labelBounds;
   Rectangle imageRect;
   /**
    * layout passes the literal 20 to countLines and wrapLines, matching this value.
    */
   private static final int WRAP_WIDTH = 20;
   /**
    * The strokes are shared by all nodes. focusStroke is replaced whenever the frame counter
    * changes, and lastStrokePhase records the counter it was built for.
    */
   private static Stroke selectionStroke;
   private static Stroke focusStroke;
   private static int lastStrokePhase = 0;

   /**
    * Every array and rectangle is allocated before clear() runs, because clear calls setLocation
    * and setBounds on the anchor and slot elements. clear then leaves text and style null, so a
    * new node must be bound before layout or paint.
    */
   public TopicNode() {
      this.centerX = 0.0D;
      this.centerY = 0.0D;
      this.depth = 0.0D;
      this.flags = 0;
      this.lineWidth = 0;
      this.boxWidth = 0;
      this.textX = 0;
      this.selected = false;
      this.dirty = false;
      this.detail = 0;
      this.startPose = new double[8];
      this.pose = new double[8];
      this.cachedScale = -1.0D;
      this.highlightProgress = 0.0D;
      this.highlighting = false;
      this.animStartTime = 0L;
      this.textOverflow = false;
      this.contentWidth = 0;
      this.leftEdge = 0;
      this.lineColor = new Color(255, 255, 255);
      this.textColor = new Color(0, 0, 0);
      this.fillColor = new Color(0, 0, 0);
      this.bounds = new Rectangle();
      this.anchors = new Point[3];
      this.slotBounds = new Rectangle[3];
      this.imageHitBox = new Rectangle();
      this.grownBox = new Rectangle();
      this.circleBox = new Rectangle();
      this.text = new String();
      this.kind = 1;
      this.topic = null;
      this.textHeight = 0;
      this.lineHeight = 0;
      this.fullTextWidth = 0;
      this.maxTextWidth = 0;
      this.fullTextHeight = 0;
      this.textWidth = 0;
      this.decoration = null;
      this.imageGap = 0;
      this.style = null;
      this.settings = null;
      this.mapModel = null;

      // Each slot gets its own Point and Rectangle; copyFrom and clear mutate them in place rather
      // than replacing them.
      for (int index = 0; index < 3; ++index) {
         this.anchors[index] = new Point();
         this.slotBounds[index] = new Rectangle();
      }

      this.clear();
   }

   public TopicNode(int kind) {
      this();
      // Sets the kind after the no-argument constructor has already reset the node, so the kind
      // survives.
      this.kind = kind;
   }

   /**
    * Without a style the distance is 0; otherwise the style does the comparison.
    */
   public int distanceTo(TopicNode other) {
      if (this.style == null) {
         return 0;
      }

      return this.style.compareWith(other);
   }

   public MarkerLayer getDecoration() {
      return this.decoration;
   }

   /**
    * True only when the node has a topic and a decoration, and the decoration reports its full
    * state.
    */
   boolean hasVisibleDecoration() {
      if (this.topic == null) {
         return false;
      }

      if (this.decoration != null) {
         return this.decoration.hasFullState();
      }

      return false;
   }

   /**
    * Dereferences style without a check, so a style must be set first. The header colour wins over
    * the background colour for the label. Slots 5 to 7 of startPose are refreshed so that an
    * animation begins from the new colour rather than the old one.
    */
   public void applyColors(ViewSettings view) {
      if (this.style.getHeaderColor() != null) {
         this.lineColor = view.adjustColor(this.style.getHeaderColor());
      } else {
         this.lineColor = view.adjustColor(this.style.getBackgroundColor());
      }

      this.textColor = view.adjustColor(this.style.getFocusColor());
      this.fillColor = view.adjustColor(this.style.getAccentColor());
      this.startPose[5] = (double) this.lineColor.getRed();
      this.startPose[6] = (double) this.lineColor.getGreen();
      this.startPose[7] = (double) this.lineColor.getBlue();
   }

   /**
    * Adds eight slots element by element; a null array on either side leaves the target untouched.
    */
   private void addState(double[] source, double[] target) {
      if (source != null && target != null) {
         target[0] += source[0];
         target[1] += source[1];
         target[2] += source[2];
         target[3] += source[3];
         target[4] += source[4];
         target[5] += source[5];
         target[6] += source[6];
         target[7] += source[7];
      }
   }

   /**
    * Does nothing unless both style and topic are set. The current pose is snapshotted into
    * startPose first. Mode 128 (collapse) targets zero size in the background colour. Mode 64
    * (expand) swaps the roles: startPose takes the target position with zero size and background
    * colour, and target becomes the current pose, so the node grows in. Mode 32 only replaces the
    * shape bits. Any other mode value is still OR-ed into the flags unmasked.
    */
   public void animate(ViewSettings view, double[] target, int steps, int mode, int shape) {
      if (this.style != null && this.topic != null) {
         Color background = null;
         this.writeState(this.startPose, -1);
         // Changes the caller's target array in place, so the zeroed size and background colour
         // are visible to the caller afterwards.
         if (mode == 128) {
            target[4] = 0.0D;
            target[3] = 0.0D;
            background = view.adjustColor(view.getBackground());
            target[5] = (double) background.getRed();
            target[6] = (double) background.getGreen();
            target[7] = (double) background.getBlue();
         } else if (mode == 64) {
            // copyState must run before writeState, because writeState overwrites target with the
            // current pose.
            this.copyState(target, this.startPose);
            this.writeState(target, -1);
            this.startPose[4] = 0.0D;
            this.startPose[3] = 0.0D;
            background = view.adjustColor(view.getBackground());
            this.startPose[5] = (double) background.getRed();
            this.startPose[6] = (double) background.getGreen();
            this.startPose[7] = (double) background.getBlue();
         } else if (mode == 32) {
            // The literal -16 is ~0xf, so only the four shape bits are replaced.
            this.flags = this.flags & -16 | shape;
         }

         // per-step delta from the start state to the target
         this.copyState(target, this.pose);
         // Example: a start x of 100, a target x of 160 and 30 steps give a delta of 2.0 per
         // applyState call. With 0 steps, scaleState leaves the delta whole, so a single call
         // jumps to the target.
         this.subtractState(this.startPose, this.pose);
         this.scaleState(this.pose, (double) steps);
         // Records the animation mode in bits 0xe0 so isCollapsed and isExpanded report it during
         // the animation.
         this.flags = this.flags & -225 | mode;
      }
   }

   /**
    * Must be called once per animation step after animate. Each call adds the delta and copies the
    * rounded results into the fields. Colours are clamped to 0..255: a red of 254.6 plus a step of
    * 3 rounds to 258 and becomes 255.
    */
   public void applyState() {
      if (this.topic != null && this.startPose != null) {
         this.addState(this.pose, this.startPose);
         this.centerX = this.startPose[0];
         this.centerY = this.startPose[1];
         this.depth = this.startPose[2];
         // Adding 0.5 before the int cast rounds the non-negative values to the nearest integer.
         this.boxWidth = (int) (this.startPose[4] + 0.5D);
         this.lineWidth = (int) (this.startPose[3] + 0.5D);
         int red = (int) (this.startPose[5] + 0.5D);
         int green = (int) (this.startPose[6] + 0.5D);
         int blue = (int) (this.startPose[7] + 0.5D);
         int clamped = red > 255 ? 255 : red;
         red = clamped < 0 ? 0 : clamped;
         clamped = green > 255 ? 255 : green;
         green = clamped < 0 ? 0 : clamped;
         clamped = blue > 255 ? 255 : blue;
         blue = clamped < 0 ? 0 : clamped;
         this.lineColor = new Color(red, green, blue);
         // A zero or negative size from a collapse animation still yields a font size of 1.
         this.lineWidth = this.lineWidth < 1 ? 1 : this.lineWidth;
      }
   }

   /**
    * Ignored unless the item and its owner are non-null. Layout runs before applyColors and
    * writeState, so the snapshot holds the new geometry and colours, and the zeroed delta means no
    * animation is pending.
    */
   public void bindTo(ViewSettings view, Item item, int x, int y, int flags, int lineWidth, int boxWidth, int detail, ThoughtLayout map, NodeStyle style) {
      if (item != null && item.getOwner() != null) {
         this.settings = view;
         this.topic = item;
         this.linkedTopic = item.getOwner().getActiveNode();
         this.centerX = (double) x;
         this.centerY = (double) y;
         this.depth = 0.0D;
         this.flags = flags;
         this.lineWidth = lineWidth;
         this.boxWidth = boxWidth;
         this.mapModel = map;
         this.style = style;
         this.detail = detail;
         this.highlightProgress = 0.0D;
         this.highlighting = false;
         this.layout(null, view);
         this.applyColors(view);
         this.writeState(this.startPose, -1);
         this.clearState(this.pose);
         this.cachedScale = -1.0D;
      }
   }

   /**
    * Re-derives everything from the stored topic and settings, so the node must have been bound;
    * the topic and its owner are dereferenced without checks.
    */
   public void refresh() {
      this.linkedTopic = this.topic.getOwner().getActiveNode();
      this.layout(null, this.settings);
      this.applyColors(this.settings);
      this.writeState(this.startPose, -1);
      this.clearState(this.pose);
      this.cachedScale = -1.0D;
   }

   /**
    * Expects an array of at least eight slots.
    */
   public void clearState(double[] state) {
      for (int index = 0; index < 8; ++index) {
         state[index] = 0.0D;
      }
   }

   /**
    * Colours are copied into new Color objects and rectangles and points by value. style,
    * decoration, topic and mapModel are shared references. kind, text, lineHeight, imageGap,
    * fontSize, textX, textOverflow and the painted rectangles keep this node's own values.
    */
   public void copyFrom(TopicNode other) {
      this.mapModel = other.mapModel;
      this.settings = other.settings;
      this.topic = other.topic;
      this.linkedTopic = other.linkedTopic;

      for (int index = 0; index < 8; ++index) {
         this.startPose[index] = other.startPose[index];
         this.pose[index] = other.pose[index];
      }

      this.cachedScale = other.cachedScale;
      this.centerX = other.centerX;
      this.centerY = other.centerY;
      this.depth = other.depth;
      this.flags = other.flags;
      this.lineWidth = other.lineWidth;
      this.boxWidth = other.boxWidth;
      this.contentWidth = other.contentWidth;
      this.textWidth = other.textWidth;
      this.leftEdge = other.leftEdge;
      this.lineColor = new Color(other.lineColor.getRGB());
      this.textColor = new Color(other.textColor.getRGB());
      this.fillColor = new Color(other.fillColor.getRGB());
      this.bounds.setBounds(other.bounds);
      this.imageHitBox.setBounds(other.imageHitBox);
      this.style = other.style;
      this.decoration = other.decoration;
      this.selected = other.selected;
      this.dirty = other.dirty;
      this.textHeight = other.textHeight;
      this.fullTextWidth = other.fullTextWidth;
      this.maxTextWidth = other.maxTextWidth;
      this.fullTextHeight = other.fullTextHeight;
      this.detail = other.detail;
      this.highlightProgress = other.highlightProgress;
      this.highlighting = other.highlighting;

      for (int index = 0; index < 3; ++index) {
         this.anchors[index].setLocation(other.anchors[index]);
         this.slotBounds[index].setBounds(other.slotBounds[index]);
      }
   }

   private void copyState(double[] source, double[] target) {
      if (source != null && target != null) {
         target[0] = source[0];
         target[1] = source[1];
         target[2] = source[2];
         target[3] = source[3];
         target[4] = source[4];
         target[5] = source[5];
         target[6] = source[6];
         target[7] = source[7];
      }
   }

   /**
    * Keeps the previous text when there is no topic or the name is null.
    */
   private void reloadText() {
      if (this.topic != null) {
         String name = this.topic.getName();
         if (name != null) {
            this.text = name;
         }
      }
   }

   /**
    * A zero divisor leaves the state unchanged rather than dividing.
    */
   private void scaleState(double[] state, double divisor) {
      if (state != null && divisor != 0.0D) {
         state[0] /= divisor;
         state[1] /= divisor;
         state[2] /= divisor;
         state[3] /= divisor;
         state[4] /= divisor;
         state[5] /= divisor;
         state[6] /= divisor;
         state[7] /= divisor;
      }
   }

   /**
    * Only stores the reference; colours and layout are not recomputed until applyColors or layout
    * runs.
    */
   public void setStyle(NodeStyle style) {
      this.style = style;
   }

   /**
    * Changes the style's enabled state, not the selected field, and is ignored when no style is
    * set.
    */
   public void setSelected(boolean enabled) {
      if (this.style != null) {
         this.style.setEnabled(enabled);
      }
   }

   // the low four flag bits hold the node's shape type
   public int getShape() {
      return this.flags & 0xf;
   }

   /**
    * The shape is OR-ed without masking, so it must fit in four bits or it will spill into the
    * mode bits.
    */
   public void setShape(int shape) {
      this.flags &= ~0xf;
      this.flags |= shape;
   }

   /**
    * Paints the decoration layer only when the view is idle, the map is frozen or the node is
    * near, the node is not collapsed, option 16 is on and the style is enabled. While a link is
    * selected, nodes at neither end are drawn with the link fade factor.
    */
   public void paintOverlay(Graphics g, ViewSettings view, ThoughtLayout map) {
      if (!view.isBusy()) {
         if ((this.mapModel.isFrozen() || this.detail <= 1) && !this.isCollapsed()) {
            if (view.isOptionOn(16) && this.style != null && this.decoration != null && this.style.isEnabled()) {
               boolean faded = false;
               if (view.getSelectedLink() != null) {
                  faded = !this.equals(view.getSelectedLink().getFrom()) && !this.equals(view.getSelectedLink().getTo());
               }

               Composite savedComposite = null;
               if (faded) {
                  savedComposite = ((Graphics2D) g).getComposite();
                  ((Graphics2D) g).setComposite(AlphaComposite.getInstance(3, Link2.getFadeFactor()));
               }

               this.decoration.paint(g, view);
               if (savedComposite != null) {
                  ((Graphics2D) g).setComposite(savedComposite);
               }
            }

         }
      }
   }

   /**
    * focused means the node is the hovered node (view.fontStyle) or the drop target of the same
    * kind, or an end of view.overrideFile. When it is an end of overrideFile, the node is only
    * drawn if it lies fully inside view area 1, unless force is set.
    */
   public void paint(Graphics g, ViewSettings view, ThoughtLayout map, boolean force) {
      boolean focused = this.equals(view.fontStyle) || this.equals(view.targetNode) && this.getKind() == view.targetNode.getKind();
      if (view.overrideFile != null && (this.equals(view.overrideFile.getFrom()) || this.equals(view.overrideFile.getTo()))) {
         focused = true;
         if (!force && !view.getArea(1).contains(this.bounds)) {
            return;
         }
      }

      // Fading applies only to unfocused nodes while a link is selected and the node is at neither
      // end of that link.
      boolean faded = false;
      if (view.getSelectedLink() != null && !focused) {
         faded = !this.equals(view.getSelectedLink().getFrom()) && !this.equals(view.getSelectedLink().getTo());
      }

      this.textOverflow = false;
      Graphics2D g2 = (Graphics2D) g;
      if (this.style != null && this.topic != null) {
         Rectangle area = new Rectangle(this.bounds);
         // Growing the box by half its height on each side keeps the frame and dashed outline in
         // the repaint test when the clip only touches the node's edge.
         area.grow(this.bounds.height / 2, this.bounds.height / 2);
         Rectangle clip = g2.getClipBounds();
         Composite savedComposite = null;
         // When the clip misses the node, the else branch clears textBox, labelBounds and
         // imageRect so that paintDecoration gets nothing stale.
         if (clip == null || clip.intersects(area)) {
            // the dash phase follows the frame counter so the outline appears to move
            if (lastStrokePhase != GameCanvas.getFrameCounter()) {
               lastStrokePhase = GameCanvas.getFrameCounter();
               focusStroke = new BasicStroke(1.0F, 0, 1, 1.0F, dashPattern, (float) (lastStrokePhase % 14) / 2.0F);
            }

            // Near, still nodes get bilinear image scaling. Collapsing, expanding or far nodes get
            // nearest-neighbour scaling, and option 41 can recolour their label.
            if (this.detail < 2 && !this.isCollapsed() && !this.isExpanded()) {
               g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
            } else {
               g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
               if (view.isOptionOn(41)) {
                  // This override lasts until applyColors runs again. It is undone when the node
                  // is hovered or rebound.
                  this.lineColor = view.getOptionColor(37);
               }
            }

            FontMetrics metrics = view.getFontMetrics(this.computeFontSize(view), this.style.getIndex());
            int fontHeight = metrics.getHeight();
            int descent = metrics.getDescent();
            boolean translucent = view.isOptionOn(31);
            // The hovered node re-reads its style colours, which undoes any option 41 override
            // above.
            if (view.fontStyle != null && this.equals(view.fontStyle) && this.getKind() == view.fontStyle.getKind()) {
               this.applyColors(view);
            }

            this.textX = this.bounds.x;
            // The box is filled when option 28 is on or the view fills all nodes, for near nodes
            // or maps that support dragging. Focused nodes are skipped here and get their own fill
            // further down.
            if ((view.isOptionOn(28) || view.fillsAllNodes()) && (this.detail <= 1 || this.mapModel.supportsDrag()) && !focused) {
               g2.setPaint(this.fillColor);
               if (translucent) {
                  savedComposite = g2.getComposite();
                  float alpha = fadeAlpha;
                  if (this.detail > 1 && view.isOptionOn(29) && this.mapModel.isSelectableView()) {
                     // On selectable views with option 29, far nodes fade in proportion to the
                     // map's zoom threshold.
                     alpha = (float) (alpha * this.mapModel.getZoomThreshold());
                  }

                  if (faded) {
                     alpha *= Link2.getFadeFactor();
                  }

                  g2.setComposite(AlphaComposite.getInstance(3, alpha));
               }

               if (view.isOptionOn(36)) {
                  int arc = view.getCornerArc();
                  // The extra pixel of width lines the fill up with the outline drawn later, which
                  // covers x through x + width.
                  g2.fillRoundRect(this.getBounds().x, this.getBounds().y, this.getBounds().width + 1, this.getBounds().height, arc, arc);
               } else {
                  g2.fillRect(this.getBounds().x, this.getBounds().y, this.getBounds().width + 1, this.getBounds().height);
               }

               if (savedComposite != null) {
                  g2.setComposite(savedComposite);
               }
            }

            Image backgroundImage = null;
            boolean showImage = view.isOptionOn(18);
            // On non-editable maps, far nodes never show the background image; layoutText applies
            // the same rule so the reserved gap matches.
            if (showImage && this.detail > 1 && !this.mapModel.isEditable()) {
               showImage = false;
            }

            if (showImage) {
               backgroundImage = this.style.getBackgroundImage();
            }

            Rectangle viewArea = view.getArea(1);
            // Width left before the right edge of view area 1. Example: an area from x 0 of width
            // 800 and bounds.x of 700 leave 100, less imageGap + 2 when an image is shown.
            int availableWidth = viewArea.x + viewArea.width - this.bounds.x;
            int imageSpace = 0;
            if (backgroundImage != null) {
               imageSpace = this.imageGap + 2;
               availableWidth -= imageSpace;
            }

            this.textBox = new Rectangle(this.bounds);
            if (focused) {
               if (view.isOptionOn(25)) {
                  // With option 25, a focused node shows its merged label while it is focused,
                  // even though layout may have measured a shorter one.
                  this.updateLabel();
               } else {
                  this.reloadText();
               }

               // Example: bounds.x 700 and contentWidth 150 reach 850, past a right edge at 800,
               // so the label is wrapped to fit 100 pixels and the box grows downward by one line
               // gap per extra line.
               if (this.bounds.x + this.contentWidth > viewArea.x + viewArea.width) {
                  this.textOverflow = true;
                  this.textBox = new Rectangle(this.textX - 1, this.bounds.y, this.bounds.width + 2, this.bounds.height);
                  Vector lines = this.wrapToWidth(this.text, metrics, availableWidth);
                  this.textBox.width = this.maxLineWidth(lines, metrics) + imageSpace;
                  // With a font height of 15, each extra line adds (int)(12 + 0.5) = 12 pixels, so
                  // three lines add 24.
                  int lineGap = (int) (0.8D * (double) fontHeight + 0.5D);
                  this.textBox.height += lineGap * (lines.size() - 1);
               } else {
                  this.textBox = new Rectangle(this.textX - 1, this.bounds.y, this.contentWidth + 2, this.bounds.height);
               }

               g2.setPaint(this.fillColor);
               if (view.isOptionOn(36)) {
                  int arc = view.getCornerArc();
                  g2.fillRoundRect(this.textBox.x, this.textBox.y, this.textBox.width + 1, this.textBox.height, arc, arc);
               } else {
                  g2.fillRect(this.textBox.x, this.textBox.y, this.textBox.width + 1, this.textBox.height);
               }

               // The outline is in the accent colour when the topic is in the view's panel.
               // Otherwise it uses the selected colour unless the pointer is on the body (hitPart
               // 1), in which case it uses the line colour.
               if (view.containsPanel(this.topic)) {
                  g2.setColor(view.adjustColor(this.style.getAccentColor()));
               } else if (view.hitPart != 1) {
                  g2.setColor(view.adjustColor(this.style.getSelectedColor()));
               } else {
                  g2.setColor(view.adjustColor(this.style.getLineColor()));
               }

               if (view.isOptionOn(36)) {
                  g2.drawRoundRect(this.textBox.x, this.textBox.y, this.textBox.width, this.textBox.height - 1, fontHeight / 3, fontHeight / 3);
               } else {
                  g2.drawRect(this.textBox.x, this.textBox.y, this.textBox.width, this.textBox.height - 1);
               }
            } else {
               if (faded) {
                  savedComposite = g2.getComposite();
                  g2.setComposite(AlphaComposite.getInstance(3, (float) this.mapModel.getZoomThreshold()));
               }

               // Kinds 2 and 3 are skipped, and the map's selected id frame is drawn one pixel
               // wider on each side than the box.
               if (map != null && map.selectedId != null && map.selectedId.equals(this.getTopicRef()) && this.getKind() != 2 && this.getKind() != 3) {
                  g2.setColor(view.adjustColor(this.style.getGridColor()));
                  if (view.isOptionOn(36)) {
                     g2.drawRoundRect(this.bounds.x - 1, this.bounds.y, this.bounds.width + 2, this.bounds.height - 1, fontHeight / 3, fontHeight / 3);
                  } else {
                     g2.drawRect(this.bounds.x - 1, this.bounds.y, this.bounds.width + 2, this.bounds.height - 1);
                  }
               }

               // Uses the animated dashed focusStroke and restores the previous stroke afterwards,
               // so later drawing is unaffected.
               if (view.containsPanel(this.topic)) {
                  Stroke savedStroke = g2.getStroke();
                  g2.setStroke(focusStroke);
                  g2.setColor(view.adjustColor(this.style.getAccentColor()));
                  if (view.isOptionOn(36)) {
                     g2.drawRoundRect(this.getBounds().x, this.getBounds().y, this.getBounds().width, this.getBounds().height - 1, fontHeight / 3, fontHeight / 3);
                  } else {
                     g2.drawRect(this.getBounds().x, this.getBounds().y, this.getBounds().width, this.getBounds().height - 1);
                  }

                  g2.setStroke(savedStroke);
               }

               if (savedComposite != null) {
                  g2.setComposite(savedComposite);
               }
            }

            // The selection outline surrounds textBox with a two-pixel margin, so it follows the
            // wrapped box of a focused node.
            if (this.selected && this.mapModel.isEditableSelection()) {
               Stroke savedStroke = g2.getStroke();
               g2.setStroke(selectionStroke);
               g2.setColor(view.adjustColor(this.style.getGridColor()));
               if (view.isOptionOn(36)) {
                  g2.drawRoundRect(this.textBox.x - 2, this.textBox.y - 2, this.textBox.width + 4, this.textBox.height + 3, (fontHeight + 4) / 3, (fontHeight + 4) / 3);
               } else {
                  g2.drawRect(this.textBox.x - 2, this.textBox.y - 2, this.textBox.width + 4, this.textBox.height + 3);
               }

               g2.setStroke(savedStroke);
            }

            g2.setColor(view.adjustColor(view.getOptionColor(11)));
            // Disabled kind-2 nodes get a circle on the side handle slot plus a horizontal line
            // that starts half a slot width to its left and ends at the circle's centre.
            if (this.getKind() == 2 && !this.isEnabled()) {
               Rectangle slot = this.getSlotBounds(2);
               this.circleBox.setBounds(slot.x, slot.y, slot.width, slot.height);
               g2.drawOval(this.circleBox.x, this.circleBox.y, this.circleBox.width, this.circleBox.height);
               g2.drawLine(this.circleBox.x - this.circleBox.width / 2, this.circleBox.y + this.circleBox.height / 2, this.circleBox.x + this.circleBox.width / 2, this.circleBox.y + this.circleBox.height / 2);
            }

            // Kind-3 nodes get a rectangle one slot wide, grown vertically by a third of its
            // height and drawn just left of the side slot.
            if (this.getKind() == 3) {
               Rectangle slot = this.getSlotBounds(2);
               this.grownBox.setBounds(slot.x, slot.y, slot.width, slot.height);
               int growHeight = this.grownBox.height / 3;
               this.grownBox.grow(0, growHeight);
               g2.drawRect(this.grownBox.x - this.grownBox.width, this.grownBox.y, this.grownBox.width, this.grownBox.height);
            }

            savedComposite = null;
            // Far nodes on selectable views fade by the zoom threshold below 1 when option 29 is
            // on; otherwise nodes at neither end of the selected link fade. Only one of the two
            // alphas applies.
            if (!focused && this.detail > 1 && this.mapModel.isSelectableView() && this.mapModel.getZoomThreshold() < 1.0D && view.isOptionOn(29)) {
               savedComposite = g2.getComposite();
               g2.setComposite(AlphaComposite.getInstance(3, (float) this.mapModel.getZoomThreshold()));
            } else if (faded) {
               savedComposite = g2.getComposite();
               g2.setComposite(AlphaComposite.getInstance(3, Link2.getFadeFactor()));
            }

            Image icon = this.style.getIcon();
            this.labelBounds = new Rectangle();
            // With option 17, the style's icon replaces the label and is stretched over the
            // content width, minus the image gap when a background image is shown.
            if (icon != null && view.isOptionOn(17)) {
               int iconX = this.textX;
               int iconWidth = this.contentWidth + 1;
               if (backgroundImage != null) {
                  iconX += this.imageGap + 2;
                  iconWidth -= this.imageGap + 2;
                  if (iconWidth < 0) {
                     iconWidth = 0;
                  }
               }

               g2.drawImage(icon, iconX, this.bounds.y + 1, iconWidth, this.bounds.height - 1, null);
               this.labelBounds.x = iconX;
               this.labelBounds.y = this.bounds.y + 1;
               this.labelBounds.height = this.bounds.height - 1;
               this.labelBounds.width = iconWidth;
            } else {
               int textLeft = this.textX;
               if (backgroundImage != null) {
                  textLeft += this.imageGap + 2;
               }

               this.fontSize = this.computeFontSize(view);
               Font font = view.getFont(this.fontSize, this.style.getIndex());
               g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
               g2.setFont(font);
               // Multi-line text is drawn on raised maps or after an overflow. Line i has its
               // baseline at bounds.y + fontHeight + i * step - descent.
               if (map.isRaised() || this.textOverflow) {
                  Vector wrapped = this.wrapToWidth(this.text, metrics, availableWidth);
                  int firstLine = fontHeight;
                  int lineStep = (int) (0.8D * (double) fontHeight + 0.5D);

                  for (int lineIndex = 0; lineIndex < wrapped.size(); ++lineIndex) {
                     String line = (String) wrapped.elementAt(lineIndex);
                     if (view.isOptionOn(27)) {
                        g2.setColor(this.textColor);
                        // Option 27 adds a shadow one pixel down and right in textColor, drawn
                        // before the label so that the label covers it.
                        g2.drawString(line, textLeft + 1, this.bounds.y + 1 + firstLine + lineIndex * lineStep - descent);
                     }

                     g2.setColor(this.lineColor);
                     g2.drawString(line, textLeft, this.bounds.y + firstLine + lineIndex * lineStep - descent);
                     if (lineIndex == 0) {
                        this.labelBounds.x = textLeft;
                        this.labelBounds.y = this.bounds.y;
                        // Set only once, on the first line, but sized for all lines: fontHeight +
                        // lines * step.
                        this.labelBounds.height = firstLine + wrapped.size() * lineStep;
                        this.labelBounds.width = this.textWidth;
                     }
                  }
               } else {
                  if (view.isOptionOn(27)) {
                     g2.setColor(this.textColor);
                     g2.drawString(this.text, textLeft + 1, this.bounds.y + 1 + this.bounds.height - descent);
                  }

                  g2.setColor(this.lineColor);
                  // A single-line label sits on the bottom of the box minus the descent.
                  g2.drawString(this.text, textLeft, this.bounds.y + this.bounds.height - descent);
                  this.labelBounds.x = textLeft;
                  this.labelBounds.y = this.bounds.y;
                  this.labelBounds.height = this.fontSize;
                  this.labelBounds.width = this.textWidth;
               }

               // Option 31 turns antialiasing fully on after the text, leaving it on for the
               // shapes drawn later.
               if (view.isOptionOn(31)) {
                  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
               }
            }

            this.imageRect = null;
            if (backgroundImage != null) {
               // The unhovered image is a square lineHeight - 2 wide, clamped at zero, drawn just
               // inside the left of the box.
               int imageWidth = this.lineHeight - 2;
               int imageHeight = this.lineHeight - 2;
               if (this.lineHeight - 2 < 0) {
                  imageWidth = 0;
                  imageHeight = 0;
               }

               int baseWidth = imageWidth;
               int baseHeight = imageHeight;
               boolean hovered = false;
               // hitPart 5 is the image strip reported by hitTest, so the image grows only when
               // the pointer is over it on the hovered node.
               if (view.fontStyle != null && this.equals(view.fontStyle) && this.getKind() == view.fontStyle.getKind() && view.hitPart == 5) {
                  hovered = true;
               }

               // grow the image while the pointer rests on it, shrink it back afterwards
               if (hovered && this.highlightProgress < 100.0D) {
                  if (this.highlightProgress == 0.0D) {
                     this.animStartTime = System.currentTimeMillis();
                  }

                  this.highlighting = true;
                  long elapsed = System.currentTimeMillis() - this.animStartTime;
                  // The 33 extra milliseconds make the first frame already nonzero. At elapsed 0,
                  // progress is 33 * 100 / 250 = 13.2, and it reaches 100 after about 217 ms.
                  elapsed += 33L;
                  this.highlightProgress = (double) (elapsed * 100L) / 250.0D;
                  this.highlightProgress = Math.min(this.highlightProgress, 100.0D);
               } else if (!hovered && this.highlightProgress >= 1.0D) {
                  // Once progress falls below 1, the else branch zeroes it, which ends the shrink
                  // and lets isFading report false.
                  this.highlightProgress /= 2.0D;
                  this.highlighting = true;
               } else {
                  this.highlightProgress = 0.0D;
                  this.highlighting = false;
               }

               if (this.highlightProgress > 0.0D) {
                  // The size is multiplied by 1 + progress. The caps below (source size, then view
                  // area 0) limit how large the result becomes.
                  imageWidth = (int) ((double) imageWidth * (1.0D + this.highlightProgress));
                  imageHeight = (int) ((double) imageHeight * (1.0D + this.highlightProgress));
               }

               Rectangle imageArea = view.getArea(0);
               int sourceWidth = backgroundImage.getWidth(null);
               int sourceHeight = backgroundImage.getHeight(null);
               // When the image is smaller than the requested size in both directions, the box
               // becomes a square of its larger side. Progress is also cut back so the growth does
               // not keep driving repaints.
               if (sourceWidth < imageWidth && sourceHeight < imageHeight) {
                  imageWidth = sourceWidth > sourceHeight ? sourceWidth : sourceHeight;
                  imageHeight = imageWidth;
                  if (this.highlightProgress > 1.0D) {
                     this.highlightProgress /= 2.0D;
                     this.highlighting = false;
                  }
               }

               // Keeps the source's aspect ratio. Example: a 40 x 20 source with a requested width
               // of 12 gets a height of 6.
               if (sourceWidth > sourceHeight) {
                  imageHeight = (int) ((double) sourceHeight * (double) imageWidth / (double) sourceWidth + 0.5D);
               } else {
                  imageWidth = (int) ((double) sourceWidth * (double) imageHeight / (double) sourceHeight + 0.5D);
               }

               boolean scaled = false;
               double ratio;
               // Width is fitted to view area 0 first, then height, each scaling the other side to
               // keep the ratio.
               if (imageWidth > imageArea.width) {
                  ratio = (double) imageArea.width / (double) imageWidth;
                  imageWidth = imageArea.width;
                  imageHeight = (int) ((double) imageHeight * ratio + 0.5D);
                  scaled = true;
               }

               if (imageHeight > imageArea.height) {
                  ratio = (double) imageArea.height / (double) imageHeight;
                  imageHeight = imageArea.height;
                  imageWidth = (int) ((double) imageWidth * ratio + 0.5D);
                  scaled = true;
               }

               // The negative half of the growth shifts the image so it grows around its resting
               // position rather than from its corner.
               int offsetX = -(imageWidth - baseWidth) / 2;
               int offsetY = -(imageHeight - baseHeight) / 2;
               int imageX = this.textX + 1 + offsetX;
               int imageY = this.bounds.y + 1 + offsetY;
               if (hovered) {
                  // A hovered image is pushed back inside view area 0 on all four sides, so the
                  // enlarged view stays on screen.
                  imageX = imageArea.x > imageX ? imageArea.x : imageX;
                  imageY = imageArea.y > imageY ? imageArea.y : imageY;
                  imageX = imageArea.x + imageArea.width < imageX + imageWidth ? imageArea.x + imageArea.width - imageWidth : imageX;
                  imageY = imageArea.y + imageArea.height < imageY + imageHeight ? imageArea.y + imageArea.height - imageHeight : imageY;
               }

               if (scaled) {
                  g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
               }

               g2.drawImage(backgroundImage, imageX, imageY, imageWidth, imageHeight, null);
               this.imageRect = new Rectangle(imageX, imageY, imageWidth, imageHeight);
               // While progress is nonzero, the settings are marked dirty whenever the image
               // touches view area 5 or the view is busy. That keeps frames coming until the
               // animation settles.
               if (this.highlightProgress != 0.0D) {
                  Rectangle repaintArea = this.settings.getArea(5);
                  if (this.imageRect.intersects(repaintArea) || view.isBusy()) {
                     this.settings.setDirty(true);
                  }
               }
            }

            if (savedComposite != null) {
               g2.setComposite(savedComposite);
            }

            // Leaves nearest-neighbour interpolation on the shared Graphics for whatever is
            // painted next.
            g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
         } else {
            this.labelBounds = null;
            this.imageRect = null;
            this.textBox = null;
         }
      } else {
         this.labelBounds = null;
         this.imageRect = null;
         this.textBox = null;
      }

   }

   /**
    * After an overflow paint, this returns the painted, wrapped box (possibly null). Otherwise it
    * rebuilds the single-line box and shifts it to leftEdge when it would pass the right edge of
    * view area 1.
    */
   public Rectangle getTextBox(ViewSettings view) {
      if (this.textOverflow) {
         return this.textBox;
      }

      int left = this.bounds.x;
      Rectangle viewArea = view.getArea(1);
      if (this.bounds.x + this.contentWidth > viewArea.x + viewArea.width) {
         left = this.leftEdge;
      }

      return new Rectangle(left - 1, this.bounds.y, this.contentWidth + 2, this.bounds.height);
   }

   /**
    * Scales lineWidth by 1 + depth / (half of view area 1's width). Example: a half width of 400,
    * depth 200 and lineWidth 12 give 1.5 * 12 = 18. A result of 0 is raised to 1.
    */
   private int computeFontSize(ViewSettings view) {
      int halfWidth = view.getArea(1).width / 2;
      double nodeDepth = this.depth;
      double scale = 1.0D + nodeDepth / (double) halfWidth;
      int size = (int) ((double) this.lineWidth * scale + 0.5D);
      if (size == 0) {
         size = 1;
      }

      return size;
   }

   /**
    * Dash arrays for the strokes: 5 on and 3 off for the focus outline, 2 on and 3 off for the
    * selection. They are declared above the static block so they exist when it builds the strokes.
    */
   private static float[] dashPattern = new float[]{5.0F, 3.0F};
   private static float[] selectionDash = new float[]{2.0F, 3.0F};

   /**
    * Text without a comma (char 44) is returned as is. Otherwise both strings are split with
    * splitCommas, and each part that matches an excluded entry ignoring case, or matches it with
    * the decrypted suffix added on either side, is dropped. The rest are joined with the decrypted
    * separator. Example: "Red, Blue" with exclude "blue" keeps only "Red". If every part is
    * dropped, the original text comes back. Both arguments must be non-null.
    */
   public static String mergeLabels(String labels, String exclude) {
      if (labels.indexOf(44) == -1) {
         return labels;
      } else {
         boolean appended = false;
         StringBuilder result = new StringBuilder(labels.length());
         Vector parts = splitCommas(labels);
         Vector excluded = splitCommas(exclude);

         for (int partIndex = 0; partIndex < parts.size(); ++partIndex) {
            String part = (String) parts.elementAt(partIndex);
            boolean found = false;

            for (int excludedIndex = 0; excludedIndex < excluded.size(); ++excludedIndex) {
               String other = (String) excluded.elementAt(excludedIndex);
               if (part.equalsIgnoreCase(other) || part.equalsIgnoreCase(other + StringDecryptor.decrypt("")) || part.equalsIgnoreCase(other + StringDecryptor.decrypt("")) || other.equalsIgnoreCase(part + StringDecryptor.decrypt("")) || other.equalsIgnoreCase(part + StringDecryptor.decrypt(""))) {
                  found = true;
                  break;
               }
            }

            if (!found) {
               if (appended) {
                  result.append(StringDecryptor.decrypt(""));
               }

               result.append(part);
               appended = true;
            }
         }

         // An empty result falls back to the unmerged labels, so the label never becomes blank
         // through merging.
         if (appended && result.length() != 0) {
            return result.toString();
         } else {
            return labels;
         }
      }
   }

   /**
    * Splits on commas and trims each part. When the text starts with the decrypted prefix, its
    * first character is dropped and the rest trimmed first.
    */
   private static Vector splitCommas(String source) {
      if (source.startsWith(StringDecryptor.decrypt(""))) {
         source = source.substring(1).trim();
      }

      Vector parts = new Vector();
      int searchFrom = 0;

      while (true) {
         int comma = source.indexOf(44, searchFrom);

         // commas between two digits belong to a number and do not split
         while (true) {
            if (comma == -1) {
               parts.addElement(source.trim());
               return parts;
            }

            // A comma at either end cannot sit between digits, so it always splits. ",a" gives ""
            // and "a"; "a," gives "a" and "".
            if (comma <= 0 || comma >= source.length() - 1) {
               break;
            }

            char before = source.charAt(comma - 1);
            char after = source.charAt(comma + 1);
            if (before < '0' || before > '9' || after < '0' || after > '9') {
               break;
            }

            // Example: in "1,000, apples" the comma at index 1 sits between '1' and '0' and is
            // skipped. The next comma splits, giving "1,000" and "apples".
            searchFrom = comma + 1;
            comma = source.indexOf(44, searchFrom);
         }

         // searchFrom restarts at 0 because the rest of the string becomes the new source.
         searchFrom = 0;
         String part = source.substring(0, comma);
         parts.addElement(part.trim());
         source = source.substring(comma + 1);
      }
   }

   /**
    * Shapes 1, 3 and 7 merge the topic name with the linked topic's name, which must be set. Shape
    * 4 gathers the names of every map thought whose relation to this topic is 1 and merges against
    * them. Any other shape shows the plain name.
    */
   private void updateLabel() {
      String label = this.topic.getName();
      Item linked = this.linkedTopic;
      int shape = this.getShape();
      if (shape == 1 || shape == 3) {
         label = mergeLabels(label, linked.getName());
      } else if (this.mapModel != null && shape == 4) {
         Vector thoughts = this.mapModel.getThoughts();
         if (thoughts != null) {
            Enumeration items = thoughts.elements();
            String related = StringDecryptor.decrypt("");

            while (items.hasMoreElements()) {
               Item item = (Item) items.nextElement();
               // Names are appended one by one, each preceded by the decrypted separator, so the
               // exclusion string can be split the same way as the label.
               if (item.relationTo(this.topic.getId()) == 1) {
                  related = related + StringDecryptor.decrypt("") + item.getName();
               }
            }

            label = mergeLabels(label, related);
         }
      } else if (shape == 7) {
         label = mergeLabels(label, linked.getName());
      }

      this.text = label;
   }

   /**
    * Index 0 is the bottom anchor, 1 the top and 2 the side; other values throw.
    */
   public Point getAnchor(int index) {
      return this.anchors[index];
   }

   public NodeStyle getStyle() {
      return this.style;
   }

   /**
    * Returns the live delta array, not a copy, so writes by the caller change the next applyState
    * step.
    */
   public double[] getTargetState() {
      if (this.pose == null) {
         this.pose = new double[8];
      }

      return this.pose;
   }

   /**
    * Resets geometry, colours, text, style and decoration and drops the topic. kind, settings,
    * mapModel and linkedTopic are kept, so a pooled node can be rebound with bindTo.
    */
   void clear() {
      this.topic = null;
      this.clearState(this.startPose);
      this.clearState(this.pose);
      this.cachedScale = -1.0D;
      this.centerX = 0.0D;
      this.centerY = 0.0D;
      this.depth = 0.0D;
      this.flags = 0;
      this.lineWidth = 0;
      this.boxWidth = 0;
      this.contentWidth = 0;
      this.textWidth = 0;
      this.leftEdge = 0;
      this.detail = 0;
      this.lineColor = new Color(255, 255, 255);
      this.textColor = new Color(0, 0, 0);
      this.fillColor = new Color(0, 0, 0);
      this.bounds.setBounds(0, 0, 0, 0);
      this.imageHitBox.setBounds(0, 0, 0, 0);
      this.text = null;
      this.style = null;
      this.decoration = null;
      this.selected = false;
      this.dirty = false;
      this.highlightProgress = 0.0D;
      this.highlighting = false;

      for (int index = 0; index < 3; ++index) {
         this.anchors[index].setLocation(0, 0);
         this.slotBounds[index].setBounds(0, 0, 0, 0);
      }

   }

   /**
    * True while the hover growth or shrink is still running.
    */
   public boolean isFading() {
      return this.highlightProgress != 0.0D;
   }

   public boolean isHighlighting() {
      return this.highlighting;
   }

   public int getTop() {
      return this.bounds.y;
   }

   public int getBottom() {
      return this.bounds.y + this.bounds.height;
   }

   public int getLeft() {
      return this.bounds.x;
   }

   public int getRight() {
      return this.bounds.x + this.bounds.width;
   }

   /**
    * Computes target -= source for all eight slots; animate uses it to turn the target into a
    * difference from startPose.
    */
   private void subtractState(double[] source, double[] target) {
      if (source != null && target != null) {
         target[0] -= source[0];
         target[1] -= source[1];
         target[2] -= source[2];
         target[3] -= source[3];
         target[4] -= source[4];
         target[5] -= source[5];
         target[6] -= source[6];
         target[7] -= source[7];
      }
   }

   /**
    * The smaller of the current measured width and the width measured at depth zero.
    */
   public int getShownWidth() {
      return this.fullTextWidth < this.maxTextWidth ? this.fullTextWidth : this.maxTextWidth;
   }

   public Rectangle getBounds() {
      return this.bounds;
   }

   public int getFullTextHeight() {
      return this.fullTextHeight;
   }

   public Rectangle getSlotBounds(int index) {
      return this.slotBounds[index];
   }

   /**
    * Nodes are equal when they have the same kind and equal topic refs. A node without a topic
    * equals nothing, not even itself.
    */
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof TopicNode)) {
         return false;
      } else {
         TopicNode node = (TopicNode) other;
         if (this.kind != node.kind) {
            return false;
         } else if (this.getTopicRef() == null) {
            return false;
         } else {
            other = node.getTopicRef();
            return this.getTopicRef().equals(other);
         }
      }
   }

   public int getKind() {
      return this.kind;
   }

   public boolean isCollapsed() {
      return (this.flags & 128) == 128;
   }

   public boolean isExpanded() {
      return (this.flags & 64) == 64;
   }

   public double getX() {
      return this.centerX;
   }

   public double getY() {
      return this.centerY;
   }

   /**
    * With anchor -1 the centre is written, otherwise that anchor point (0 bottom, 1 top, 2 side).
    * Without a topic nothing is written. The colour is unpacked from the RGB bits: 0x80FF40 gives
    * 128, 255 and 64.
    */
   public void writeState(double[] state, int anchor) {
      if (this.topic != null) {
         if (anchor == -1) {
            state[0] = this.centerX;
            state[1] = this.centerY;
            state[2] = this.depth;
         } else {
            state[0] = (double) this.anchors[anchor].x;
            state[1] = (double) this.anchors[anchor].y;
            state[2] = this.depth;
         }

         state[4] = (double) this.boxWidth;
         state[3] = (double) this.lineWidth;
         if (this.lineColor != null) {
            int rgb = this.lineColor.getRGB();
            state[5] = (double) (rgb >> 16 & 255);
            state[6] = (double) (rgb >> 8 & 255);
            state[7] = (double) (rgb >> 0 & 255);
         } else {
            state[5] = 0.0D;
            state[6] = 0.0D;
            state[7] = 0.0D;
         }

      }
   }

   /**
    * available starts as boxWidth but is cut to the distance to the right edge of view area 1.
    * Example: boxWidth 200 at x 700 with the edge at 800 leaves 100. bounds.x here is still the
    * value from layoutImage or the previous layout, because bounds is only set further down.
    */
   private void layoutText(ViewSettings view, FontMetrics metrics, int height, int width) {
      int available = this.boxWidth;
      Rectangle viewArea = view.getArea(1);
      if (this.bounds.x + available > viewArea.x + viewArea.width) {
         available = viewArea.x + viewArea.width - this.bounds.x;
      }

      this.contentWidth = width;
      Image backgroundImage = null;
      boolean showImage = view.isOptionOn(18);
      if (showImage && this.detail > 1 && !this.mapModel.isEditable()) {
         showImage = false;
      }

      if (showImage) {
         backgroundImage = this.style.getBackgroundImage();
      }

      // The image gap is added to contentWidth and taken from available, so the text has less room
      // when an image is shown.
      if (backgroundImage != null) {
         this.imageGap = this.lineHeight - 2;
         if (this.imageGap < 0) {
            this.imageGap = 0;
         }

         this.contentWidth += this.imageGap + 2;
         available -= this.imageGap + 2;
      }

      int checkedWidth = 0;
      boolean measured;
      // The decrypted suffix is appended only when the text is too wide and the map is not raised.
      // A raised map's text still passes through the loop below and is shortened if it is wider
      // than available.
      if (width > available && !this.mapModel.isRaised()) {
         this.text = new String(this.text + StringDecryptor.decrypt(""));
         checkedWidth = width;
         measured = true;
      } else {
         measured = false;
      }

      // shorten the text five characters at a time until it fits
      while (true) {
         if (measured) {
            if (checkedWidth > available) {
               // Each pass drops five characters plus the suffix, appends the suffix again and
               // re-measures. Text shorter than five characters, or a boxWidth of zero, ends the
               // loop with the text replaced by the decrypted string, while width keeps its last
               // measurement.
               if (this.text.length() >= 5 && this.boxWidth != 0) {
                  this.text = this.text.substring(0, this.text.length() - 5) + StringDecryptor.decrypt("");
                  width = metrics.stringWidth(this.text);
                  measured = false;
                  continue;
               }

               this.text = StringDecryptor.decrypt("");
            }

            this.textWidth = width;
            if (backgroundImage != null) {
               width += this.imageGap + 2;
               this.fullTextWidth += this.imageGap + 2;
            }

            // Example: a centre x of 400 and width 120 put bounds.x at 340. Height is the text
            // height passed in, covering several lines on raised maps.
            this.bounds.setBounds((int) (this.centerX + 0.5D) - width / 2, (int) (this.centerY + 0.5D) - height / 2, width, height);
            // The image hit strip is the left imageGap pixels of the box; hitTest reports a hit
            // there as part 5.
            this.imageHitBox.setBounds(this.bounds.x, this.bounds.y, this.imageGap, height);
            if (this.bounds.x + this.contentWidth > viewArea.x + viewArea.width) {
               this.leftEdge = viewArea.x + viewArea.width - this.contentWidth;
            }

            if (this.fullTextWidth > available) {
               this.fullTextWidth = available;
            }

            return;
         }

         checkedWidth = width;
         measured = true;
      }
   }

   /**
    * Runs only when the style has an icon and option 17 is off. layout calls layoutText right
    * after, which resets bounds, imageHitBox and contentWidth. What carries over is the boxWidth
    * set here, which caps the text, and the bounds.x that layoutText measures from.
    */
   private void layoutImage(ViewSettings view) {
      if (this.style.getIcon() != null && !view.isOptionOn(17)) {
         int referenceHeight = 14;
         // Example: a textHeight of 21 gives a scale of 1.5. Flags of exactly 6, or 38 at rest (no
         // x or y delta and zero depth), force 1.0. Other flags that are not 38 and neither
         // expanding nor collapsing use 0.8.
         double scale = (double) this.textHeight / referenceHeight;
         if (this.flags != 6 && (this.flags != 38 || this.pose[0] != 0.0D || this.pose[1] != 0.0D || this.depth != 0.0D)) {
            if (this.flags != 38 && (this.flags & 64) != 64 && (this.flags & 128) != 128) {
               scale = 0.8D;
            }
         } else {
            scale = 1.0D;
         }

         int iconWidth = this.style.getIcon().getWidth(null);
         int iconHeight = (int) ((double) this.style.getIcon().getHeight(null) * scale + 0.5D);
         int scaledWidth = (int) ((double) iconWidth * scale + 0.5D);
         this.contentWidth = scaledWidth;
         this.boxWidth = scaledWidth;
         Image background = this.style.getBackgroundImage();
         if (background != null && view.isOptionOn(18)) {
            // When a background image is shown, the gap is the icon height less 4, never negative,
            // and widens the box.
            this.imageGap = iconHeight - 4;
            if (this.imageGap < 0) {
               this.imageGap = 0;
            }

            this.contentWidth += this.imageGap + 2;
            this.boxWidth += this.imageGap + 2;
         }

         this.bounds.setBounds((int) (this.centerX + 0.5D) - this.boxWidth / 2, (int) (this.centerY + 0.5D) - iconHeight / 2, this.boxWidth, iconHeight);
         this.imageHitBox.setBounds(this.bounds.x, this.bounds.y, this.imageGap, iconHeight);
         Rectangle viewArea = view.getArea(1);
         if (this.bounds.x + this.contentWidth > viewArea.x + viewArea.width) {
            this.leftEdge = this.bounds.x;
         }

      }
   }

   /**
    * On NeighborhoodLayout maps, shape 1 moves the point to the centre of a square at the left end
    * of the box, and shapes 2 and 3 to one at the right end. Example: a 100 x 20 box shifts by 50
    * - 10 = 40.
    */
   public Point getCenterPoint() {
      double x = this.centerX;
      double y = this.centerY;
      if (this.mapModel instanceof NeighborhoodLayout) {
         switch (this.getShape()) {
            case 1:
               x -= (double) (this.bounds.width / 2 - this.bounds.height / 2);
               break;
            case 2:
            case 3:
               x += (double) (this.bounds.width / 2 - this.bounds.height / 2);
               break;
            default:
               break;
         }
      }

      // Rounds half up for non-negative coordinates.
      return new Point((int) (x + 0.5D), (int) (y + 0.5D));
   }

   public Item getTopic() {
      return this.topic;
   }

   public Node2 getTopicRef() {
      return this.topic == null ? null : this.topic.getId();
   }

   public void setTopic(Item topic) {
      this.topic = topic;
   }

   /**
    * Uses the settings stored by an earlier bindTo. updateLabel runs after layout, so the merged
    * text is shown while bounds still reflect the text measured by layout until the next layout.
    */
   public void setUp(int lineWidth, int boxWidth, int detail, Item linked, NodeStyle style, Item topic) {
      this.topic = topic;
      this.linkedTopic = linked;
      this.lineWidth = lineWidth;
      this.boxWidth = boxWidth;
      this.detail = detail;
      this.setStyle(style);
      this.layout(null, this.settings);
      this.applyColors(this.settings);
      this.writeState(this.startPose, -1);
      this.clearState(this.pose);
      this.cachedScale = -1.0D;
      this.updateLabel();
   }

   public void setDecoration(MarkerLayer decoration) {
      this.decoration = decoration;
   }

   /**
    * False without settings or a topic; otherwise the settings decide whether the topic is the
    * only one in the panel.
    */
   public boolean isLocked() {
      boolean locked = false;
      if (this.settings != null && this.topic != null) {
         locked = this.settings.isOnlyPanel(this.topic);
      }

      return locked;
   }

   /**
    * False without settings or a topic; otherwise it depends on whether the settings list the
    * topic as related.
    */
   public boolean isOnScreen() {
      boolean shown = false;
      if (this.settings != null && this.topic != null) {
         shown = this.settings.containsRelated(this.topic);
      }

      return shown;
   }

   /**
    * Same test that paint uses to pick the accent outline.
    */
   public boolean isInView() {
      boolean marked = false;
      if (this.settings != null && this.topic != null) {
         marked = this.settings.containsPanel(this.topic);
      }

      return marked;
   }

   /** Whether the node shows an image (laid out with an image box). */
   public boolean hasImage() {
      // imageRect is set only by paint, after a background image was drawn, and is null before the
      // first paint or after a skipped one.
      return this.imageRect != null;
   }

   /**
    * Reports the shared settings' running state, not this node's own delta.
    */
   public boolean isMoving() {
      boolean animating = false;
      if (this.settings != null) {
         animating = this.settings.isRunning();
      }

      return animating;
   }

   /**
    * Moves the start pose along with the centre and leaves the delta alone, so a running animation
    * continues from the shifted position.
    */
   public void translate(double dx, double dy, double dz) {
      this.centerX += dx;
      this.centerY += dy;
      this.depth += dz;
      if (this.startPose != null) {
         this.startPose[0] += dx;
         this.startPose[1] += dy;
         this.startPose[2] += dz;
      }

   }

   /**
    * Integer twin of translate.
    */
   void moveBy(int dx, int dy, int dz) {
      this.centerX += (double) dx;
      this.centerY += (double) dy;
      this.depth += (double) dz;
      if (this.startPose != null) {
         this.startPose[0] += (double) dx;
         this.startPose[1] += (double) dy;
         this.startPose[2] += (double) dz;
      }

   }

   /**
    * Depth and the delta are left as they are. dirty marks the node for whoever checks it.
    */
   public void setPosition(int x, int y) {
      this.centerX = (double) x;
      this.centerY = (double) y;
      if (this.startPose != null) {
         this.startPose[0] = (double) x;
         this.startPose[1] = (double) y;
      }

      this.dirty = true;
   }

   public void paintWithMap(Graphics g, ViewSettings view, ThoughtLayout map) {
      this.paint(g, view, map, false);
   }

   /**
    * handle = hitPart - 2, so this assumes the pointer is on a handle (hitPart 2, 3 or 4); other
    * values index outside the anchors. The line runs from that anchor to the pointer, or to the
    * target's matching anchor. Option 39 draws a curve from Link2 instead of a straight line.
    */
   public void paintLinks(Graphics g, ViewSettings view) {
      if (this.style != null) {
         g.setColor(view.adjustColor(this.style.getActiveColor()));
         int handle = view.hitPart - 2;
         int startX = this.anchors[handle].x;
         int startY = this.anchors[handle].y;
         int endX = 0;
         int endY = 0;
         if (view.targetNode == null) {
            endX = view.getPointerX();
            endY = view.getPointerY();
         } else {
            // connect to the opposite handle of the target: bottom to top, top to bottom, side to side
            int targetHandle = 0;
            switch (handle) {
               case 0:
                  targetHandle = 1;
                  break;
               case 1:
                  targetHandle = 0;
                  break;
               case 2:
                  targetHandle = 2;
                  break;
               default:
                  break;
            }

            endX = view.targetNode.anchors[targetHandle].x;
            endY = view.targetNode.anchors[targetHandle].y;
         }

         if (view.isOptionOn(39)) {
            CubicCurve2D curve = Link2.buildCurve(view, startX, startY, endX, endY, false, handle, this, view.targetNode, false);
            ((Graphics2D) g).draw(curve);
         } else {
            g.drawLine(startX, startY, endX, endY);
         }

      }
   }

   /**
    * Only position and depth count: a step of more than half a pixel in x, y or depth. Size and
    * colour changes alone return false.
    */
   public boolean hasTargetMotion() {
      if (this.pose == null) {
         return false;
      } else {
         return Math.abs(this.pose[0]) > 0.5D || Math.abs(this.pose[1]) > 0.5D || Math.abs(this.pose[2]) > 0.5D;
      }
   }

   /**
    * Greedy wrap by pixel width. Prefixes are measured one character longer each time, and a line
    * is cut at the last space once the prefix exceeds maxWidth. Example: if "alpha beta g" is too
    * wide, the line becomes "alpha beta" and wrapping resumes at "gamma". An empty source gives
    * one empty line.
    */
   private Vector wrapToWidth(String source, FontMetrics metrics, int maxWidth) {
      String remaining = new String(source);
      Vector lines = new Vector();
      int lastSpace = -1;

      while (true) {
         int width = 0;

         int index;
         for (index = 0; index < remaining.length(); ++index) {
            width = metrics.stringWidth(remaining.substring(0, index + 1));
            if (remaining.charAt(index) == ' ') {
               lastSpace = index;
            }

            if (width > maxWidth && lastSpace != -1) {
               break;
            }

            // With no space yet, the decrypted string is spliced in after the current character
            // and scanning continues; the next cut can only fall at a space.
            if (width > maxWidth && lastSpace == -1) {
               remaining = remaining.substring(0, index + 1) + StringDecryptor.decrypt("") + remaining.substring(index + 1);
            }
         }

         // The scan ends and the rest becomes the last line when it fits, or when no space was
         // found to cut at.
         if (width <= maxWidth || lastSpace == -1) {
            lines.addElement(remaining.trim());
            return lines;
         }

         String line = remaining.substring(0, lastSpace);
         lines.addElement(line.trim());
         // The cut keeps the space at the start of the rest, and trim removes it; lastSpace is
         // reset so each line finds its own cut.
         remaining = remaining.substring(lastSpace);
         remaining = remaining.trim();
         lastSpace = -1;
      }
   }

   /**
    * Counts the lines that wrapLines produces for the same limit.
    */
   private int countLines(String source, int maxChars) {
      return this.wrapLines(source, maxChars).size();
   }

   /**
    * Same greedy wrap as wrapToWidth, but by character index instead of pixels. A cut happens once
    * the index passes maxChars, so with 20 a line is cut at the last space seen by the time index
    * 21 is reached.
    */
   private Vector wrapLines(String source, int maxChars) {
      String remaining = new String(source);
      Vector lines = new Vector();
      int lastSpace = -1;

      while (true) {
         int index;
         for (index = 0; index < remaining.length(); ++index) {
            if (remaining.charAt(index) == ' ') {
               lastSpace = index;
            }

            if (index > maxChars && lastSpace != -1) {
               break;
            }

            if (index > maxChars && lastSpace == -1) {
               remaining = remaining.substring(0, index + 1) + StringDecryptor.decrypt("") + remaining.substring(index + 1);
            }
         }

         if (index <= maxChars || lastSpace == -1) {
            lines.addElement(remaining.trim());
            return lines;
         }

         String line = remaining.substring(0, lastSpace);
         lines.addElement(line.trim());
         remaining = remaining.substring(lastSpace);
         remaining = remaining.trim();
         lastSpace = -1;
      }
   }

   public void setDetail(int detail) {
      this.detail = detail;
   }

   /**
    * Handle slots are tested first, each grown by a third of its width: a slot 6 wide becomes 10 x
    * 10. Later slots win where they overlap, and slots are skipped while the view is busy. Next
    * comes the image strip, then the body. Parts are 2 to 4 for handles, 5 for the image and 1 for
    * the body.
    */
   public boolean hitTest(int x, int y, ViewSettings view) {
      if (this.topic == null) {
         return false;
      } else {
         boolean hit = false;
         int part = 0;
         if (view == null || !view.isBusy()) {
            for (int index = 0; index < 3; ++index) {
               Rectangle slot = new Rectangle(this.slotBounds[index]);
               int margin = slot.width / 3;
               slot.grow(margin, margin);
               if (slot.contains(x, y)) {
                  hit = true;
                  part = index + 2;
               }
            }
         }

         if (!hit && this.imageHitBox.contains(x, y)) {
            hit = true;
            part = 5;
         }

         if (!hit && this.bounds.contains(x, y)) {
            hit = true;
            part = 1;
         }

         // view.hitPart is only overwritten when it does not already name a handle (2, 3 or 4), so
         // a handle hit stays until something else resets it.
         if (view != null && part != 0 && view.hitPart != part && view.hitPart != 2 && view.hitPart != 4 && view.hitPart != 3) {
            view.hitPart = part;
         }

         return hit;
      }
   }

   public Item getTopicItem() {
      return this.topic;
   }

   /**
    * Hands the style the rectangles recorded by the last paint, which may be null. After an
    * overflow the label height is cut back to one font size.
    */
   public void paintDecoration(Graphics g, ViewSettings view) {
      if (this.style != null) {
         if (this.textOverflow && this.labelBounds != null) {
            this.labelBounds.height = this.fontSize;
         }

         this.style.paint(this, (Graphics2D) g, this.textBox, this.imageRect, this.labelBounds);
      }
   }

   /**
    * Returns 0 for an empty vector.
    */
   private int maxLineWidth(Vector lines, FontMetrics metrics) {
      int widest = 0;

      for (int index = 0; index < lines.size(); ++index) {
         String line = (String) lines.elementAt(index);
         int width;
         if ((width = metrics.stringWidth(line)) > widest) {
            widest = width;
         }
      }

      return widest;
   }

   public boolean isEnabled() {
      boolean enabled = false;
      if (this.style != null) {
         enabled = this.style.isEnabled();
      }

      return enabled;
   }

   /**
    * Label text is set first, then measured in the depth-scaled font. On raised maps the height
    * grows by 0.8 of a line for each extra 20-character line: a 15-pixel font over three lines
    * gives 15 + 12.5 * 2 = 40. layoutImage runs before layoutText because layoutText reads the
    * boxWidth it may set.
    */
   public void layout(Graphics g, ViewSettings view) {
      if (this.topic == null) {
         return;
      }

      if (view.isOptionOn(25)) {
         this.updateLabel();
      } else {
         this.reloadText();
      }

      FontMetrics metrics = view.getFontMetrics(this.computeFontSize(view), this.style.getIndex());
      int height = metrics.getHeight();
      this.lineHeight = height;
      int width = metrics.stringWidth(this.text);
      if (this.mapModel.isRaised()) {
         height = (int) (height + (height * 0.8 + 0.5) * (this.countLines(this.text, 20) - 1));
         width = this.maxLineWidth(this.wrapLines(this.text, 20), metrics);
      }

      this.textHeight = height;
      this.fullTextWidth = width;
      if (this.depth == 0.0D) {
         this.maxTextWidth = width;
         this.fullTextHeight = height;
      }

      this.layoutImage(view);
      this.layoutText(view, metrics, height, width);
      // Example: lineHeight 15 gives handles 5 pixels square. On a centred map, a box at x 300 and
      // 100 wide puts the top anchor at 295 and the bottom anchor at 305, either side of the
      // middle.
      int handleSize = this.lineHeight / 3;
      this.anchors[1].y = this.bounds.y;
      this.anchors[0].y = this.bounds.y + this.bounds.height;
      if (!this.mapModel.isCentered() && (this.flags & 0xf) != 6) {
         // Shape 1 puts the top and bottom anchors near the left end, other shapes near the right
         // end, one lineHeight in from the edge and a third of a line apart.
         if ((this.flags & 0xf) == 1) {
            this.anchors[1].x = this.bounds.x + this.lineHeight - this.lineHeight / 3;
            this.anchors[0].x = this.bounds.x + this.lineHeight + this.lineHeight / 3;
         } else {
            this.anchors[1].x = this.bounds.x + this.bounds.width - this.lineHeight - this.lineHeight / 3;
            this.anchors[0].x = this.bounds.x + this.bounds.width - this.lineHeight + this.lineHeight / 3;
         }
      } else {
         this.anchors[1].x = this.bounds.x + this.bounds.width / 2 - this.lineHeight / 3;
         this.anchors[0].x = this.bounds.x + this.bounds.width / 2 + this.lineHeight / 3;
      }

      // The side anchor sits just outside the left edge, except for shape 3, where it sits just
      // outside the right edge.
      if ((this.flags & 0xf) != 3) {
         this.anchors[2].x = this.bounds.x - handleSize / 2 - 1;
         this.anchors[2].y = this.bounds.y + this.bounds.height / 2;
      } else {
         this.anchors[2].x = this.bounds.x + this.bounds.width + handleSize / 2 + 1;
         this.anchors[2].y = this.bounds.y + this.bounds.height / 2;
      }

      for (int index = 0; index < 3; ++index) {
         this.slotBounds[index].setBounds(this.anchors[index].x - handleSize / 2, this.anchors[index].y - handleSize / 2, handleSize, handleSize);
      }
   }

   static {
      // Cap 0 is BasicStroke.CAP_BUTT and join 1 is JOIN_ROUND. This block runs after the dash
      // arrays above are initialised, because static initialisers run in source order.
      selectionStroke = new BasicStroke(1.0F, 0, 1, 1.0F, selectionDash, 0.0F);
      focusStroke = new BasicStroke(1.0F, 0, 1, 1.0F, dashPattern, 0.0F);
   }
}
