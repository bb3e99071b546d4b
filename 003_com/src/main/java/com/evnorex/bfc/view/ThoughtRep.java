/*
 * Holds the on-screen state of one thought: its center, depth, size, packed shape and animation
 * flags, text colors, laid-out bounds and three gate points. init (or configure, setup,
 * initialize) and update bind it to a Thought, a style and a configuration. paintName then
 * measures, shortens or wraps the name and places the bounds and gates, and applyColors resolves
 * the colors. Animation runs in two steps: animate stores per-frame deltas in targetData, and each
 * applyState call adds them to stateData and copies the result back into position, size and color.
 * paintThought draws the fill, outlines, pin and past markers, text or thought image and icon,
 * then passes the rectangles to the style's own paint. hitTest records which part was hit in the
 * context.
 */
package com.evnorex.bfc.view;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.layout.focus.node.RelationTreeView;
import com.evnorex.bfc.overlay.GateView;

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
import java.util.Enumeration;
import java.util.Vector;

public class ThoughtRep
{
   /**
    * Scale for every wrapped line after the first, used for measuring in paintName and for spacing
    * in paintThought; layoutText also uses it as an image size ratio. A 16 px line gives later
    * lines (int)(16*.8+.5) = 13 px.
    */
   private static final double animTextScaleValue = .8;

   public static final int styled_shape_display = 2;

   /**
    * Alpha of the background fill when transparency is on; later generations multiply it by
    * config.getThought(). It is static and mutable, so a change affects every rep.
    */
   public static       float minOpacity        = .6f;

   static private final int largeIconMaxSize_ = 100;

   /**
    * Shape values live in the low four bits (shapeType & 0xF), so 15 is the largest that fits. The
    * mask values 16 to 128 sit above them; flag_mask_all is 32|64|128 = 224, which animate clears
    * before setting its method bit.
    */
   public final static int square                 = 1;
   public final static int rounded1               = 2;
   public final static int circle                 = 3;
   public final static int bottomRounded          = 15;
   public final static int text_only              = 4;
   public final static int rectangle_with_icon    = 5;
   public final static int rectangle_without_icon = 6;
   public final static int borderless_rectangle   = 7;
   public final static int flag_mask              = 16;
   public final static int faded_mask             = 32;
   public final static int dimmed_mask            = 64;
   public final static int dim_fade_mask          = 128;
   public final static int flag_mask_all          = 224;

   /**
    * repType values. equals compares repType, so the same thought shown as a cell and as a pin
    * gives two unequal reps.
    */
   public final static int no_rep   = -1;
   public final static int cell_rep = 0;
   public final static int link_rep = 1;
   public final static int pin_rep  = 2;
   public final static int past_rep = 3;

   public final static int on  = 8;

   /**
    * Brain's active thought, captured by init, update and refreshFromThought; updateName strips
    * its name words from this rep's name for some shape types.
    */
   public Thought activeThought = null;

   // current position
   public double centerX     = 0;
   public double centerY     = 0;
   /**
    * Depth scales the font through scaledFontSize; paintName stores the base text size only while
    * depth is 0.
    */
   public double depth       = 0;
   /**
    * Shape type in the low four bits plus the faded, dimmed and dim-fade bits that animate sets.
    */
   public int    shapeType   = 0;
   public int    height      = 0;
   public int    width       = 0;
   /**
    * Left edge used while painting: reset to bounds.x on each paint, and replaced by clipX for a
    * highlighted rep whose drawWidth runs past area 1.
    */
   public int    drawX       = 0;
   public boolean selected   = false;
   /**
    * Set true by moveTo, copied by copyFrom and cleared by reset.
    */
   public boolean positioned = false;
   public int generations = 0;


   /**
    * Indices into the eight-slot stateData and targetData arrays; colors are stored as 0-255
    * doubles so they can be interpolated like positions.
    */
   public static final int TARGET_X           = 0;
   public static final int TARGET_Y           = 1;
   public static final int TARGET_DEPTH       = 2;
   public static final int TARGET_HEIGHT      = 3;
   public static final int TARGET_WIDTH       = 4;
   public static final int TARGET_RED         = 5;
   public static final int TARGET_GREEN       = 6;
   public static final int TARGET_BLUE        = 7;

   /**
    * stateData holds the current animated values. After animate, targetData holds per-frame
    * deltas, (destination - state) / totalFrames, not end values.
    */
   private double[] stateData  = new double[8];
   private double[] targetData = new double[8];
   /**
    * Written as -1 whenever the animation data is cleared.
    */
   public  double   animProgress = -1;
   /**
    * Pixel width of text plus icon column, or of the thought image when layoutText runs; the
    * highlight and hit rectangles use it.
    */
   private int      drawWidth    = 0;
   /**
    * Alternate x that makes a rep ending past the right of area 1 end exactly at that edge.
    */
   private int      clipX         = 0;

	/**
	 * Zoom step for the hovered icon: it doubles each paint while hovered (0, 1, 2, 4 ... up to
	 * 128, since growth stops once it reaches 100) and halves each paint afterwards. The icon is
	 * drawn at (1 + step) times its base size.
	 */
	private int largeIconStep = 0;
	private boolean largeIconFlag = false; // set if large icon animating

   public double[] getTargetData()
   {
      // Recreates the array if it was dropped and returns the live array, not a copy, so writes by
      // the caller change the pending deltas.
      if (targetData == null) targetData = new double[8];
      return targetData;
   }

   private Color     textColor   = new Color(255, 255, 255);
   private Color     shadowColor = new Color(0, 0, 0);
   private Color     fillColor   = new Color(0, 0, 0);
   private Rectangle bounds      = new Rectangle();
   /**
    * Gate 0 sits on the bottom edge, gate 1 on the top edge and gate 2 on the side. gateRects are
    * squares of lineHeight/3 centered on those points.
    */
   private Point[]   gatePoints  = new Point[3];
   private Rectangle[] gateRects = new Rectangle[3];
   /**
    * Icon column used by hitTest for part 5; fitText and layoutText set it from iconWidth.
    */
   private Rectangle iconRect = new Rectangle();
   /**
    * Filled while painting the past and pin markers.
    */
   private Rectangle pastRect = new Rectangle();
   private Rectangle pinRect = new Rectangle();

   /**
    * Displayed text. It may have duplicate words removed, "..." appended or its end truncated, and
    * it is null after reset until paintName resolves it.
    */
   private String name    = new String();
   private int    repType = link_rep;
   private Thought thought = null;

   /**
    * Set by paintName: textHeight covers all wrapped lines, lineHeight is one font line.
    */
   public int textHeight = 0;
   public int lineHeight = 0;
   public int textWidth  = 0;
   private int baseTextWidth  = 0;
   private int baseTextHeight = 0;
   /**
    * Width of the possibly truncated name alone, without the icon column; paintThought uses it as
    * the nameRect width.
    */
   private int nameWidth  = 0;

   private GateView       gateRep    = null;

   /**
    * Icon square size: lineHeight - 2 in fitText, or the image display height - 4 in layoutText.
    * It keeps its last value when a later layout has no icon.
    */
   private int iconWidth                   = 0;
   private ThoughtViewStyle properties = null;

   private BrainContext context = null;
   public  PlexConfiguration  config           = null;

   // stroke constants
   private static float[] dashPattern = new float[] {5, 3};
	private static float[] dotPattern = new float[] {2, 3};
   private static int dashPhase = 0;
   /**
    * Shared by all reps. paintThought rebuilds dashStroke once per frame with an advancing phase
    * so the dashed selection outline appears to move.
    */
   private static Stroke dashStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f, dashPattern, 0f);
	private static Stroke selectStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f, dotPattern, 0f);

   /**
    * Gate points and rectangles are allocated once here; reset and copyFrom only overwrite them in
    * place.
    */
   public ThoughtRep()
   {
      for (int n = 0; n < gatePoints.length; n++)
      {
         gatePoints[n] = new Point();
         gateRects[n] = new Rectangle();
      }
      reset();
   }
   
   /**
    * type is one of the repType values (cell_rep, link_rep, pin_rep, past_rep).
    */
   public ThoughtRep(int type)
   {
   	this();
   	repType = type;
   }

   /**
    * Two reps are equal when they have the same repType and the same thought id. A rep with no
    * thought equals nothing, not even itself.
    */
   public boolean equals(Object obj)
   {
      if (obj instanceof ThoughtRep)
      {
      	ThoughtRep oRep = (ThoughtRep)obj;
      	if (this.repType != oRep.repType) return false;

         ThoughtId id = this.getRepresentation();
         if (id == null) return false;
         obj = oRep.getRepresentation();
         return this.getRepresentation().equals(obj);
      }
      return false;
   }

   /**
    * Delegates ordering to the style and returns 0 when no style is set.
    */
   public int compareGates(ThoughtRep rep)
   {
   	if (this.properties == null) return 0;
   	return this.properties.compareReps(rep);
   }

   /**
    * Returns the rep to an empty state for reuse. repType, context and config are kept, and name
    * stays null until the next paintName.
    */
   void reset()
   {
      thought = null;

      clearData(stateData);

      clearData(targetData);
      animProgress = -1;

      centerX = 0;
      centerY = 0;
      depth = 0;
      shapeType = 0;
      height = 0;
      width = 0;
      drawWidth = 0;
      nameWidth = 0;
      clipX = 0;
      generations = 0;
      
      textColor = new Color(255, 255, 255);
      shadowColor = new Color(0, 0, 0);
      fillColor = new Color(0, 0, 0);

      bounds.setBounds(0, 0, 0, 0);
      iconRect.setBounds(0,0,0,0);

      name = null;

      properties = null;
      gateRep = null;
      selected = false;
      positioned = false;

      largeIconStep = 0;
      largeIconFlag = false;

      for (int g = 0; g < gatePoints.length; g++)
      {
         gatePoints[g].setLocation(0, 0);
         gateRects[g].setBounds(0, 0, 0, 0);
      }
   }

   /**
    * Returns without changing anything when the thought or its brain is null. The order matters:
    * paintName reads properties and config, so they must be set first. saveState then snapshots
    * the laid-out values as the current state, with no animation pending.
    */
   public void init(BrainContext context, Thought thought, int x, int y, int type, int height, int width,
         int generations, PlexConfiguration config, ThoughtViewStyle properties)
   {
      if (thought == null || thought.getBrain() == null) return;

      this.context = context;
      this.thought = thought;
      this.activeThought = thought.getBrain().getActiveThought();
      centerX = x;
      centerY = y;
      depth = 0;
      shapeType = type;
      this.height = height;
      this.width = width;
      this.config = config;
      this.properties = properties;
      this.generations = generations;
      largeIconStep = 0;
      largeIconFlag = false;

      paintName(null, context);
      applyColors(context);

      saveState(stateData, -1);
      clearData(targetData);
      animProgress = -1;
   }

   /** The names the layouts use for init. */
   public void configure(BrainContext context, Thought thought, int x, int y, int type, int height, int width,
         int generations, PlexConfiguration config, ThoughtViewStyle properties)
   {
      init(context, thought, x, y, type, height, width, generations, config, properties);
   }

   public void setup(BrainContext context, Thought thought, int x, int y, int type, int height, int width,
         int generations, PlexConfiguration config, ThoughtViewStyle properties)
   {
      init(context, thought, x, y, type, height, width, generations, config, properties);
   }

   public void initialize(BrainContext context, Thought thought, int x, int y, int type, int height, int width,
         int generations, PlexConfiguration config, ThoughtViewStyle properties)
   {
      init(context, thought, x, y, type, height, width, generations, config, properties);
   }

   /**
    * Rebinds the rep to a thought and style without moving it. It relies on the context stored by
    * init. The final updateName call recomputes the name after layout whatever option 25 says.
    */
   public void update(int height, int width, int generations, Thought active, ThoughtViewStyle properties,
         Thought thought)
   {
      this.thought = thought;
      this.activeThought = active;
      this.height = height;
      this.width = width;
      this.generations = generations;
      setProperties(properties);

      paintName(null, this.context);
      applyColors(this.context);

      saveState(stateData, -1);
      clearData(targetData);
      animProgress = -1;

      updateName();
   }

   // measures the name, handles multi-lined text and places the gates around the text box
   public void paintName(Graphics g1, BrainContext context)
   {
      if (thought == null) return;
      
      // Option 25 chooses between the name with duplicate words removed and the thought's raw
      // name.
      if (context.getBoolean(25)) updateName();
   	else resetName();
      
      // The font size follows depth through scaledFontSize; properties and config must be set
      // before this point.
      FontMetrics metrics = context.getFontMetricsStyled (scaledFontSize(context), properties.getStyle());
      int height = metrics.getHeight();
      lineHeight = height;
      int width = metrics.stringWidth(name);

      // When config.reset() is true, the name is wrapped. Each extra line adds 0.8 of a line: with
      // a 16 px line and three lines, height = (int)(16 + 13.3*2) = 42, and width is the widest
      // wrapped line.
      if (config.reset())
      {
         height += (height * animTextScaleValue + .5) * (countLines(name) - 1);
         width = measureWidestLine(name, metrics);
      }

      textHeight = height;
      textWidth = width;

      // if no depth, store the base height/width
      if (depth == 0)
      {
         baseTextWidth = width;
         baseTextHeight = height;
      }
      
      // layoutText may replace this.width with the thought image width, and fitText then uses that
      // as the maximum text width before setting the final bounds.
      layoutText(context);
      fitText(context, metrics, height, width);

      // Gate size is a third of a line: a 15 px line gives 5 px gates.
      int gateRad = lineHeight / 3;

		gatePoints[1].y = bounds.y;
		gatePoints[0].y = bounds.y + bounds.height;

		// Top and bottom gates sit lineHeight/3 either side of a chosen x: the box center for
		// updateName configs or rectangle_without_icon, one line in from the left for squares, and
		// one line in from the right otherwise.
		if (config.updateName() || (shapeType & 0xF) == rectangle_without_icon)
		{
			gatePoints[1].x = bounds.x + bounds.width/2 - lineHeight/3;
			gatePoints[0].x = bounds.x + bounds.width/2 + lineHeight/3;
   	}
   	else if ((shapeType & 0xF) == square)
   	{
	      gatePoints[1].x = bounds.x + lineHeight - (lineHeight/3);
	      gatePoints[0].x = bounds.x + lineHeight + (lineHeight/3);
   	}
   	else
	   {
	      gatePoints[1].x = bounds.x +  bounds.width - lineHeight - (lineHeight/3);
	      gatePoints[0].x = bounds.x +  bounds.width - lineHeight + (lineHeight/3);
   	}

      // The side gate sits half a gate outside the left edge, or outside the right edge for the
      // circle shape.
      if ((shapeType & 0xF) != circle)
      {
         gatePoints[2].x = bounds.x - gateRad / 2 - 1;
         gatePoints[2].y = bounds.y + bounds.height / 2;
      }
      else
      {
         gatePoints[2].x = bounds.x + bounds.width + gateRad / 2 + 1;
         gatePoints[2].y = bounds.y + bounds.height / 2;
      }

      // Each gate rectangle is centered on its point; hitTest enlarges copies of these.
      for (int gate = 0; gate < gatePoints.length; gate++)
      {
         gateRects[gate].setBounds(gatePoints[gate].x - gateRad / 2, gatePoints[gate].y - gateRad / 2,
               gateRad, gateRad);
      }
   }

   /**
    * Fits the name into this.width, less an icon column when icons show. Each loop pass drops the
    * last five characters and adds "...". For example "Hello world" becomes "Hello world..." (14),
    * then "Hello wor..." (12), then "Hello w..." (10), so each pass removes two visible
    * characters.
    */
   private void fitText(BrainContext context, FontMetrics metrics, int height, int width)
   {
      int maxWidth = this.width;
      drawWidth = width;
      Image iconImage = null;
   
      boolean showIcons = context.getBoolean(18);
      // Icons are hidden for generations above 1 unless config.isVisibleBoundary() is true.
      if (showIcons && generations > 1 && ! config.isVisibleBoundary()) showIcons = false;
   
      if (showIcons) iconImage = properties.getIconImage();

      if (iconImage != null)
      {
         iconWidth = lineHeight - 2;
         if (iconWidth < 0) iconWidth = 0;

         drawWidth += iconWidth + 2;
         maxWidth -= (iconWidth + 2);
      }

      // Single-line names get the ellipsis before the loop starts; wrapped names get it only from
      // inside the loop.
      if (width > maxWidth && !config.reset())
         name = new String(name + "...");

      while (width > maxWidth)
      {
         // failsafe: use the ellipsis alone instead of truncating to nothing
         if (name.length() < 5 || this.width == 0)
         {
            name = "...";
            break;
         }

         name = new String(name.substring(0, name.length() - 5) + "...");

         // Remeasures in the same mode paintName used: the widest wrapped line, or the whole
         // string.
         width = config.reset() ? measureWidestLine(name, metrics) : metrics.stringWidth(name);
      }
      
      // Recorded before the icon column is added, so nameWidth is text only.
      nameWidth = width;
      
      if (iconImage != null)
      {
         width += iconWidth + 2;
         textWidth += iconWidth + 2;
      }

      // Bounds are centered on the rounded center: centerX 100.4 with width 60 gives x = 100 - 30
      // = 70.
      this.bounds.setBounds((int) (centerX + 0.5) - width / 2, (int) (centerY + 0.5) - height / 2, width, height);
		this.iconRect.setBounds(bounds.x, bounds.y, iconWidth, height);
      
      // When the text runs past the right of area 1, clipX moves its start left so it ends on that
      // edge: right edge 500 with drawWidth 80 gives clipX 420.
      Rectangle r = context.getAreaBounds (1);
      if (this.bounds.x + this.drawWidth > r.x + r.width )
         this.clipX = r.x + r.width - this.drawWidth;

      // textWidth, which includes the icon column, is capped at maxWidth, which excludes it.
      if (this.textWidth > maxWidth)
         this.textWidth = maxWidth;
   }

   /**
    * Uses the same wrapping as measuring and drawing, so the line counts agree.
    */
   private int countLines(String name)
   {
      Vector srcWords = wrapText(name);
      return srcWords.size();
   }

   /**
    * Returns the pixel width of the widest wrapped line, or 0 if every line is empty.
    */
   private int measureWidestLine(String name, FontMetrics metrics)
   {
      Vector srcWords = wrapText(name);

      int widest = 0;
      for (int n = 0; n < srcWords.size(); n++)
      {
         String line = (String)srcWords.elementAt(n);
         int width = metrics.stringWidth(line);
         if (width > widest) widest = width;
      }

      return widest;
   }

   /**
    * A custom text color overrides the style default. properties must be set. The RGB values also
    * go into stateData, so the next animation starts from this color.
    */
   public void applyColors(BrainContext context)
   {
      if (properties.getCustomTextColor() != null)
      {
         textColor = context.getDisplayColor(properties.getCustomTextColor());
      }
      else
         textColor = context.getDisplayColor(properties.getDefaultTextColor());

      shadowColor = context.getDisplayColor(properties.getShadowTextColor());
      fillColor = context.getDisplayColor(properties.getCellTextColor());

      // store color info for thought painting
      stateData[TARGET_RED] = textColor.getRed();
      stateData[TARGET_GREEN] = textColor.getGreen();
      stateData[TARGET_BLUE] = textColor.getBlue();
   }

   /**
    * Skips reps with no style or thought, and reps whose grown bounds miss the clip. It then draws
    * in order: background fill, highlight or active and selected outlines, the dotted selection
    * frame, pin or past markers, and then the thought image or text, the icon, and the style's
    * paint, the last three under an optional fade.
    */
   public void paintThought(Graphics gOrig, BrainContext context, PlexConfiguration config)
   {
   	Graphics2D g1 = (Graphics2D)gOrig;
      if (properties == null || thought == null) return;

      // check for clip
      Rectangle testRect = new Rectangle(bounds);
      // The test area is grown by half the height on every side, so outlines and gates just
      // outside the box still draw.
      testRect.grow(bounds.height/2, bounds.height/2);
      Rectangle clipRect = g1.getClipBounds();
      if (!clipRect.intersects(testRect)) return;

   	// reflow dash phase each cycle
   	if (this.dashPhase != BrainPanel.getTotalFrames())
   	{
   	   this.dashPhase = BrainPanel.getTotalFrames();
   	   this.dashStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f,
       						dashPattern,
        						(dashPhase%14)/2f);
   	}

      // Bilinear interpolation is used only for first-generation reps that are neither dimmed nor
      // dim-faded; every other rep uses nearest neighbour.
      if (!(generations < 2 && !isDimFaded() && !isDimmed()))
      {
   		RenderingHints hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
          						RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      	g1.addRenderingHints(hints);
      }
   	else
   	{
   		RenderingHints hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
          						RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      	g1.addRenderingHints(hints);
   	}

   	// calculate size metrics
      FontMetrics metrics = context.getFontMetricsStyled(scaledFontSize(context), properties.getStyle());

      int baseHeight = metrics.getHeight();
		int descentHeight = metrics.getDescent();

		boolean transparency = context.getBoolean(31);

      // The current rep re-reads its colors on every paint, so style color changes show at once.
      if (context.currentRep != null && this.equals(context.currentRep) &&
      getRepType() == context.currentRep.getRepType()) applyColors(context);

      this.drawX = bounds.x;

      // Highlighted when the rep is the current rep, the secondary rep of the same type, or either
      // end of the current link.
      boolean isHighlighted = this.equals(context.currentRep) ||
      						(this.equals(context.secondaryRep) && getRepType() == context.secondaryRep.getRepType());

    	  if (context.currentLinkRep != null
       && ( this.equals(context.currentLinkRep.getDest())
   	   ||   this.equals(context.currentLinkRep.getSource())))
      	isHighlighted = true;

      // The plain fill is drawn only when option 28 is on, the rep is generation 1 or less (or
      // config.getBottom() is true), and it is not highlighted, since the highlight draws its own
      // fill. Its alpha is minOpacity, times config.getThought() when fading applies: .6 * .5 =
      // .3.
      if (context.getBoolean(28)
       && (generations <= 1 || this.config.getBottom())
       && !isHighlighted)
      {
      	g1.setPaint(fillColor);
      	Composite originalComposite = g1.getComposite();
      	if (transparency)
      	{
         	float transLevel = minOpacity;
         	if (generations > 1 && context.getBoolean(29) && this.config.isFadeEnabled())
         	{
         		transLevel *= this.config.getThought();
         	}
	         g1.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transLevel));
	      }
         // Option 36 rounds the corners with a radius of half the font height.
         if (context.getBoolean(36))
         {
            int rSize = context.getHalfFontHeight();
         	g1.fillRoundRect(getBounds().x, getBounds().y, getBounds().width + 1, getBounds().height, rSize, rSize);
         }
         else
         {
         	g1.fillRect(getBounds().x, getBounds().y, getBounds().width + 1, getBounds().height);
   		}
   		// Restores the composite so the outlines and text that follow are opaque.
   		if (transparency) g1.setComposite(originalComposite);
      }

      Rectangle currentRect = new Rectangle(bounds);
      // The highlight covers drawX to drawX + drawWidth, so the icon column is included, and
      // shifts to clipX when the rep overruns area 1.
      if (isHighlighted)
      {
      	Rectangle r = context.getAreaBounds(1);
      	if (this.bounds.x + this.drawWidth > r.x + r.width )
         	this.drawX = this.clipX;

   		currentRect = new Rectangle(this.drawX - 1, bounds.y, this.drawWidth + 2, this.bounds.height);
       	g1.setPaint(this.fillColor);

      	if (context.getBoolean(36))
        	{
            int rSize = context.getHalfFontHeight();
        		g1.fillRoundRect(currentRect.x, currentRect.y, currentRect.width + 1, currentRect.height, rSize, rSize);
        	}
      	else
        	{
        		g1.fillRect(currentRect.x, currentRect.y, currentRect.width + 1, currentRect.height);
        	}

            // Outline color: the selected color if the thought is selected, the gate color when
            // the hovered part is not the body (hitPart != 1), otherwise the thought highlight
            // color.
            if (context.isSelected(getThought()))
                g1.setColor(context.getDisplayColor(properties.getSelectedOutlineColor()));
            else if (context.hitPart != 1)
                g1.setColor(context.getDisplayColor(properties.getGateHighlightOutlineColor()));
            else
                g1.setColor(context.getDisplayColor(properties.getThoughtHighlightOutlineColor()));

            if (context.getBoolean(36))
            {
            	g1.drawRoundRect(currentRect.x, currentRect.y, currentRect.width, currentRect.height - 1, baseHeight/3, baseHeight/3);
            }
            else
            {
               g1.drawRect(currentRect.x, currentRect.y, currentRect.width, currentRect.height - 1);
            }

            // restore text name to original
            if (context.getBoolean(25)) updateName();
         	else resetName();
         }
      else
      {
         // Outlines the configuration's active thought, except in past and pin reps.
         if (config != null && config.activeId != null
          && config.activeId.equals(getRepresentation()) && getRepType() != past_rep && getRepType() != pin_rep)
         {
            g1.setColor(context.getDisplayColor(properties.getActiveOutlineColor()));

            if (context.getBoolean(36))
            {
            	g1.drawRoundRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1, baseHeight/3, baseHeight/3);
            }
				else
            {
            	g1.drawRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1);
            }
         }

         // A selected but not highlighted rep gets the moving dashed outline; the previous stroke
         // is restored afterwards.
         if (context.isSelected(getThought()))
     		{
			Stroke stroke = g1.getStroke();
			g1.setStroke(dashStroke);

     		g1.setColor(context.getDisplayColor(properties.getSelectedOutlineColor()));
            if (context.getBoolean(36))
            {
            	g1.drawRoundRect(getBounds().x, getBounds().y, getBounds().width, getBounds().height - 1, baseHeight/3, baseHeight/3);
            }
            else
            {
            	g1.drawRect(getBounds().x, getBounds().y, getBounds().width , getBounds().height-1);
            }
	     	g1.setStroke(stroke);
     	 	}

      }

      // A dotted frame two pixels outside currentRect, drawn when the selected field is set and
      // config.getBaseTextHeight() is true.
      if (this.selected && this.config.getBaseTextHeight())
      {
			Stroke stroke = g1.getStroke();
			g1.setStroke(selectStroke);
         g1.setColor(context.getDisplayColor(properties.getActiveOutlineColor()));
            if (context.getBoolean(36))
            {
            	g1.drawRoundRect(currentRect.x - 2, currentRect.y - 2, currentRect.width + 4, currentRect.height + 3, (baseHeight+4)/3, (baseHeight+4)/3 );
            }
           else
           {
            	g1.drawRect(currentRect.x - 2, currentRect.y - 2, currentRect.width + 4, currentRect.height + 3);
           }
     			g1.setStroke(stroke);
      }

   	// Color 11 is used for the pin and past markers below.
   	g1.setColor(context.getDisplayColor(context.getColor(11)));

   	// Pin marker, drawn only when gates are hidden: a circle on the side gate, with a line from
   	// half a width to its left across to its center.
   	if (getRepType() == pin_rep && !isDrawGates())
   	{
   		Rectangle pinRect = getGateRect(2);
	   	this.pinRect.setBounds(pinRect.x, pinRect.y, pinRect.width, pinRect.height);
	   	g1.drawOval(this.pinRect.x, this.pinRect.y, this.pinRect.width, this.pinRect.height);
	   	g1.drawLine(this.pinRect.x - this.pinRect.width/2,
         					this.pinRect.y + this.pinRect.height/2,
         					this.pinRect.x + this.pinRect.width/2,
         					this.pinRect.y + this.pinRect.height/2);
   	}
   	// Past marker: the side gate rectangle is grown by a third of its height top and bottom and
   	// drawn one width to its left. A 6 px gate gives grow(0, 2), so the marker is 10 px tall.
   	if (getRepType() == past_rep)
   	{
			Rectangle pastThoughtRect = getGateRect(2);
		   this.pastRect.setBounds(pastThoughtRect.x, pastThoughtRect.y, pastThoughtRect.width, pastThoughtRect.height);
		   int height = this.pastRect.height/3;
		   this.pastRect.grow(0, height);
		   g1.drawRect(this.pastRect.x - this.pastRect.width,
         					 this.pastRect.y,
         					 this.pastRect.width,
         					 this.pastRect.height);
   	}

        Composite originalComposite = null;

	// Non-highlighted later generations are drawn at config.getThought() alpha when fading is on
	// and that value is below 1. The fade covers the text or image, the icon and the style paint,
	// and is restored after the style paint.
	if (!isHighlighted && generations > 1 && this.config.isFadeEnabled() && this.config.getThought() < 1.0 && context.getBoolean(29))
	{
	    originalComposite = g1.getComposite();
	    g1.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)this.config.getThought()));
	}

      Image iconImage = null;

      boolean showIcons = context.getBoolean(18);
      if (showIcons && generations > 1 && ! this.config.isVisibleBoundary()) showIcons = false;

      if (showIcons) iconImage = properties.getIconImage();

      Image thoughtImage = properties.getThoughtImage();
      Rectangle nameRect = new Rectangle();

      // With option 17 on, the thought image is stretched into the box in place of the text,
      // leaving the icon column free.
      if (thoughtImage != null && context.getBoolean(17))
      {
         int imageX = drawX;
         int imageWidth = drawWidth + 1;
         if (iconImage != null)
         {
            imageX += iconWidth + 2;
            imageWidth -= (iconWidth + 2);
            if (imageWidth < 0) imageWidth = 0;
         }

         g1.drawImage(thoughtImage, imageX, bounds.y + 1,
                          imageWidth, bounds.height - 1, null);

			nameRect.x = imageX;
			nameRect.y = bounds.y + 1;
			nameRect.height = bounds.height - 1;
			nameRect.width = imageWidth;
      }
      else
      {
         int stringX = drawX;
			
			if (iconImage != null) stringX += iconWidth + 2;

         int fontHeight = scaledFontSize(context);
         Font f1 = context.getFontStyled(fontHeight, properties.getStyle());

         g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_DEFAULT);

      	g1.setFont (f1);

         if (config.reset())
         {
            Vector srcWords = wrapText(name);
            int firstLineHeight = baseHeight;
            int otherLineHeight = (int)(baseHeight * animTextScaleValue + .5);

            for (int n = 0; n < srcWords.size(); n++)
            {
               String line = (String)srcWords.elementAt(n);
               // Option 27 draws a shadow one pixel down and right before the text.
               if (context.getBoolean(27))
               {
                  g1.setColor(shadowColor);
                  g1.drawString(line, stringX + 1, bounds.y + 1 + firstLineHeight + n * otherLineHeight - descentHeight);
               }

               g1.setColor(textColor);
               g1.drawString(line, stringX, bounds.y + firstLineHeight + n * otherLineHeight - descentHeight);

					// nameRect is set once, on the first line, to cover the whole wrapped block.
					if (n == 0)
					{
						nameRect.x = stringX;
						nameRect.y = bounds.y;
						nameRect.height = firstLineHeight + (srcWords.size() - 1) * otherLineHeight;
						nameRect.width = nameWidth;
					}
            }
         }
         else
         {
            if (context.getBoolean(27))
            {
                g1.setColor(shadowColor);
               	g1.drawString(name, stringX + 1, bounds.y + 1 + bounds.height - descentHeight);
            }

            g1.setColor(textColor);
            g1.drawString(name, stringX, bounds.y + bounds.height - descentHeight);

            nameRect.x = stringX;
				nameRect.y = bounds.y;
				// For single-line text, nameRect's height is the scaled font size rather than the
				// metrics height.
				nameRect.height = fontHeight;
				nameRect.width = this.nameWidth;
         }

         // Option 31 leaves antialiasing on for the drawing that follows.
         if (context.getBoolean(31)) g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      }

      Rectangle iconRect = null;

      if (iconImage != null)
      {
         int width = lineHeight - 2;
         int height = lineHeight - 2;
         if (lineHeight - 2 < 0)
         {
            width = 0;
            height = 0;
         }
		   int originalWidth = width;
		   int originalHeight = height;
		   boolean largeIcon = false;

		// The icon zooms only when this is the current rep and the hit part is 5, the icon.
		if (context.currentRep != null && this.equals(context.currentRep) &&
      getRepType() == context.currentRep.getRepType() && context.hitPart == 5)
      	largeIcon = true;

      // While hovered, the step grows 0→1→2→4 and so on, stopping once it reaches 100. Once the
      // hover ends it halves back to 0. largeIconFlag is true on each paint where the step
      // changed.
      if (largeIcon && largeIconStep < 100)
		{
			if (largeIconStep == 0) largeIconStep = 1;
			else largeIconStep *= 2;
			largeIconFlag = true;
		}
      else if (!largeIcon && largeIconStep > 0)
		{
			largeIconStep /= 2;
			largeIconFlag = true;
		}
		else largeIconFlag = false;

		// With a 14 px base and step 4, the icon becomes 14*5 = 70 px.
		if (largeIconStep > 0)
		{
			width *= (1 + largeIconStep);
			height *= (1 + largeIconStep);
		}

		Rectangle displayRect = context.getAreaBounds(0);

		int iw = iconImage.getWidth(null);
		int ih = iconImage.getHeight(null);

		// The zoom stops at the image's native size: when the target exceeds both image sides, the
		// larger image side is used and a step above 1 is halved.
		if (iw < width && ih < height)
		{
			width = (iw > ih ? iw : ih);
			height = width;
			if (largeIconStep > 1)
			{
				largeIconStep /= 2;
				largeIconFlag = false;
			}
		}

		// Keeps the aspect ratio by rescaling the shorter side: a 40x20 image at width 70 gets
		// height (int)(20*70/40 + .5) = 35.
		if (iw > ih) height = (int)((double)ih*width/iw + 0.5);
		else width = (int)((double)iw*height/ih + 0.5);

		boolean isMaxScaledSize = false;

		// Clamps the icon to area 0, one axis at a time, keeping the ratio, and switches to
		// bilinear scaling.
		if (width > displayRect.width)
		{
			double ratio = (double)displayRect.width/(double)width;
			width = displayRect.width;
			height = (int)(height*ratio + 0.5);
			isMaxScaledSize = true;
		}

		if (height > displayRect.height)
		{
			double ratio = (double)displayRect.height/(double)height;
			height = displayRect.height;
			width = (int)(width*ratio + 0.5);
			isMaxScaledSize = true;
		}

		// Negative offsets keep the enlarged icon centered on its normal spot.
		int offx = -(width - originalWidth)/2;
		int offy = -(height - originalHeight)/2;

      int x = drawX + 1 + offx;
      int y = bounds.y + 1 + offy;

		// A hovered large icon is then pushed back inside area 0.
		if (largeIcon)
		{
			x = (displayRect.x > x ? displayRect.x : x);
			y = (displayRect.y > y ? displayRect.y : y);
			x = (displayRect.x + displayRect.width < x + width ? displayRect.x + displayRect.width - width : x);
			y = (displayRect.y + displayRect.height < y + height ? displayRect.y + displayRect.height - height : y);
		}

		if (isMaxScaledSize)
		{
      		RenderingHints hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
        								RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      	g1.addRenderingHints(hints);
		}

      g1.drawImage(iconImage, x, y, width, height, null);
      iconRect = new Rectangle(x, y, width, height);

		// pause while a scaling icon overlaps the selection area
		if (largeIconStep != 0)
		{
			Rectangle sRect = this.context.getAreaBounds(5);
			if (iconRect.intersects(sRect))
			{
				this.context.setPaused(true);
			}
		}
      }

      // The style paints its own decoration; iconRect is null when no icon was drawn.
      properties.paint(this, g1, currentRect, iconRect, nameRect);

	if (originalComposite != null)
	{
	      g1.setComposite(originalComposite);
	}

      // Leaves nearest-neighbour interpolation set for whatever is drawn next.
      RenderingHints hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
          						RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      g1.addRenderingHints(hints);
   }

   // hit rectangle, shifted to the clip position when the text runs past the cells area
	public Rectangle getHitRect(BrainContext context)
	{
   	// Gives the same rectangle the highlight uses in paintThought.
   	int useX = bounds.x;
   	Rectangle r = context.getAreaBounds (1);
      if (bounds.x + drawWidth > r.x + r.width)
         useX = this.clipX;

		return new Rectangle(useX - 1, bounds.y, drawWidth + 2, bounds.height);
	}

   /**
    * Draws the link being dragged. dragPart 2 to 4 maps to gates 0 to 2, the numbering hitTest
    * uses for parts. The line runs to the mouse, or to the secondary rep's matching gate: bottom
    * to top, top to bottom, side to side.
    */
   public void paintLink(Graphics g1, BrainContext context)
   {
      if (properties == null) return;

      g1.setColor(context.getDisplayColor(properties.getDragLinkColor()));

      int srcGate = context.dragPart - 2;
      if (context.secondaryRep == null)
         g1.drawLine(gatePoints[srcGate].x, gatePoints[srcGate].y, context.getMouseX(), context.getMouseY());
      else
      {
         int destGate = 0;
         switch (srcGate)
         {
            case 0:
               destGate = 1;
               break;
            case 1:
               destGate = 0;
               break;
            case 2:
               destGate = 2;
               break;
         }

            g1.drawLine(gatePoints[srcGate].x, gatePoints[srcGate].y,
                       context.secondaryRep.gatePoints[destGate].x,
                       context.secondaryRep.gatePoints[destGate].y);
      }
   }

   /**
    * True only when a gate view is attached and reports a full gate.
    */
   boolean isGateRepActive()
   {
      if (thought == null) return false;

   	if (gateRep != null)
      {
   		return (gateRep.hasFullGate());
      }
      return false;
   }

   /**
    * Gate visibility is stored in the style; false when there is no style.
    */
   public boolean isDrawGates()
   {
   	boolean drawGates = false;
   	if (properties != null) drawGates = properties.isVisible();
   	return drawGates;
   }

	/**
	 * These selection queries return false when no context or thought is bound.
	 */
	public boolean isSelected()
	{
		boolean isSelected = false;
		if (context != null && thought != null) isSelected = context.isSelected(thought);
		return isSelected;
	}

	public boolean isOnlySelected()
	{
		boolean isOnlySelected = false;
		if (context != null && thought != null) isOnlySelected = context.isOnlySelected(thought);
		return isOnlySelected;
	}

	public boolean isSelectionEmpty()
	{
		boolean isSelectionEmpty = false;
		if (context != null) isSelectionEmpty = context.isSelectionEmpty();
		return isSelectionEmpty;
	}

	public boolean isRelated()
	{
		boolean isRelated = false;
		if (context != null && thought != null) isRelated = context.accepts(thought);
		return isRelated;
	}

	public void setDrawGates(boolean drawGates)
	{
		if (properties != null) properties.setVisible(drawGates);
	}

   /**
    * Returns the live rectangle; changing it moves the rep until the next layout.
    */
   public Rectangle getBounds()
   {
      return bounds;
   }
	public int getLeft()
	{
		return bounds.x;
	}
	public int getTop()
	{
		return bounds.y;
	}
	public int getRight()
	{
		return bounds.x + bounds.width;
	}
	public int getBottom()
	{
		return bounds.y + bounds.height;
	}

   /**
    * Gate rectangles are enlarged by a third of their size on each side, so a 5 px gate hits over
    * 7 px. Parts are checked gate first (a later gate overrides an earlier one), then the icon
    * (5), then the body (1). On a miss context.hitPart keeps its old value.
    */
   public boolean hitTest(int x, int y, BrainContext context)
   {
      if (thought == null) return false;

      boolean ret = false;
      int part = 0;

      for (int g = 0; g < gatePoints.length; g++)
      {
         Rectangle gateRect = new Rectangle(gateRects[g]);
			int growSize = gateRect.width/3;

			gateRect.grow(growSize, growSize);

         if (gateRect.contains(x, y)) {ret = true; part = g +2;}
      }

      if (!ret && iconRect.contains(x, y)) {ret = true; part = 5;}
      if (!ret && bounds.contains(x, y)) {ret = true; part = 1;}

      if (context != null && part != 0) context.hitPart = part;

      return ret;
   }

   /**
    * gate -1 stores the center; otherwise it stores that gate's point. Depth, size and the text
    * color's RGB components are always stored, and black is stored when there is no color.
    */
   public void saveState(double[] data, int gate)
   {
      if (thought == null) return;

      if (gate == -1)
      {
         data[TARGET_X] = centerX;
         data[TARGET_Y] = centerY;
         data[TARGET_DEPTH] = depth;
      }
      else
      {
         data[TARGET_X] = gatePoints[gate].x;
         data[TARGET_Y] = gatePoints[gate].y;
         data[TARGET_DEPTH] = depth;
      }

      data[TARGET_WIDTH] = width;
      data[TARGET_HEIGHT] = height;

      if (textColor != null)
      {
   		int rgb = textColor.getRGB();

   		// scale to rgb=256
      	data[TARGET_RED] = (rgb >> 16) & 0xFF;
      	data[TARGET_GREEN] = (rgb >> 8) & 0xFF;
      	data[TARGET_BLUE] = (rgb >> 0) & 0xFF;
      }
   	else
      {
      	data[TARGET_RED] = 0;
      	data[TARGET_GREEN] = 0;
      	data[TARGET_BLUE] = 0;
      }
   }

   /**
    * dim_fade_mask animates toward zero size and the mid color. dimmed_mask makes the passed
    * values the start state at zero size and mid color, and the current state the destination, so
    * the rep grows in. faded_mask only swaps the low shape bits for type. Deltas are then
    * (destination - state) / frames: x from 100 to 200 over 10 frames moves 10 per frame.
    */
   public void animate(BrainContext context, double[] dest, int totalFrames, int method, int type)
   {
      if (properties == null || thought == null) return;

      saveState(stateData, -1);

      if (method == dim_fade_mask)
      {
         dest[TARGET_WIDTH] = 0;
         dest[TARGET_HEIGHT] = 0;

         Color dimColor = context.getDisplayColor(context.getMidColor());
         dest[TARGET_RED] = dimColor.getRed();
         dest[TARGET_GREEN] = dimColor.getGreen();
         dest[TARGET_BLUE] = dimColor.getBlue();
      }
      else if (method == dimmed_mask)
      {
         copyArray(dest, stateData);
         saveState(dest, -1);

         stateData[TARGET_WIDTH] = 0;
         stateData[TARGET_HEIGHT] = 0;

         Color dimColor = context.getDisplayColor(context.getMidColor());
         stateData[TARGET_RED] = dimColor.getRed();
         stateData[TARGET_GREEN] = dimColor.getGreen();
         stateData[TARGET_BLUE] = dimColor.getBlue();
      }
   	else if (method == faded_mask)
      {
      	shapeType &= ~0xF;
   		shapeType |= type;

      }

      copyArray(dest, this.targetData);

      subtractArray(stateData, targetData);
      // With totalFrames 0 the deltas stay as the full difference, so a single applyState jumps to
      // the destination.
      divideArray(targetData, totalFrames);

      // The method replaces the previous animation bits, so isDimmed and isDimFaded reflect the
      // latest animate call.
      this.shapeType &= ~flag_mask_all;
      this.shapeType |= method;
   }

   /**
    * Always zeroes exactly eight slots.
    */
   public void clearData(double[] data)
   {
      for (int n = 0; n < 8; n++)
         data[n] = 0;
   }

   /**
    * Advances one frame; animate expects totalFrames calls to arrive. Color components are clamped
    * to 0-255 and height kept at least 1, while width is not clamped.
    */
   public void applyState()
   {
      if (thought == null) return;

      if (stateData == null) return;

      addArrays(targetData, stateData);

      centerX = stateData[TARGET_X];
      centerY = stateData[TARGET_Y];
      depth = stateData[TARGET_DEPTH];

      width = (int) (stateData[TARGET_WIDTH] + 0.5);
      height = (int) (stateData[TARGET_HEIGHT] + 0.5);

      int r = (int)(stateData[TARGET_RED] + 0.5);
      int g = (int)(stateData[TARGET_GREEN] + 0.5);
      int b = (int)(stateData[TARGET_BLUE] + 0.5);

      if (r > 255) r = 255;
      if (r < 0) r = 0;
      if (g > 255) g = 255;
      if (g < 0) g = 0;
      if (b > 255) b = 255;
      if (b < 0) b = 0;

      textColor = new Color(r, g, b);

		if (height < 1) height = 1;
   }

   /**
    * Shifts both the live values and stateData, so a running animation carries on from the shifted
    * place; the deltas are unchanged.
    */
   void translate(int dx, int dy, int dz)
   {
      centerX += dx;
      centerY += dy;
   	depth += dz;

      if (stateData != null)
      {
         stateData[TARGET_X] += dx;
         stateData[TARGET_Y] += dy;
         stateData[TARGET_DEPTH] += dz;
      }
   }

	/**
	 * Same as translate, with fractional offsets.
	 */
	public void translateExact(double dx, double dy, double dz)
   {
      centerX += dx;
      centerY += dy;
   	depth += dz;

      if (stateData != null)
      {
         stateData[TARGET_X] += dx;
         stateData[TARGET_Y] += dy;
         stateData[TARGET_DEPTH] += dz;
      }
   }

   /**
    * Depth and the pending deltas are left unchanged.
    */
   public void moveTo(int x, int y)
   {
      centerX = x;
      centerY = y;

      if (stateData != null)
      {
         stateData[TARGET_X] = x;
         stateData[TARGET_Y] = y;
      }

      positioned = true;
   }

   /** Records centerX and centerY, once set directly, as the rep's current state. */
   public void updatePosition()
   {
      if (stateData != null)
      {
         stateData[TARGET_X] = centerX;
         stateData[TARGET_Y] = centerY;
      }
   }

   public int getBaseTextWidth() {return baseTextWidth;}
   public int getBaseTextHeight() {return baseTextHeight;}

   /**
    * The font grows with depth relative to half the width of area 1. With width 800, maxZ is 400;
    * depth 100 gives 1.25, so height 12 becomes 15. Negative depth shrinks the font, and the
    * result is at least 1.
    */
   private int scaledFontSize(BrainContext context)
   {
   	Rectangle r = context.getAreaBounds (1);
   	int maxZ = r.width / 2 ;
   	double useZ = this.depth;

   	double modifier = (1 + useZ/maxZ);
      int ret = (int)(height*modifier + 0.5);

      if (ret == 0) ret = 1;
      return ret;
   }

   public void setThought(Thought tht)
   {
   	thought = tht;
   }

   /**
    * Shape types 1, 3 and 7 strip the active thought's name words, so activeThought must be set.
    * Type 4 strips the names of thoughts in config.isIconScaling() whose link type to this thought
    * is 1. Other types use the raw name.
    */
   private void updateName()
   {
      String useName = thought.getName();

      Thought active = activeThought;
      int relateType = getShapeType();

      if (relateType == 1 || relateType == 3)
      {
       	useName = removeDuplicateWords(useName, active.getName());
      }
      else if (config != null && relateType == 4)
      {
         Vector visibleParents = config.isIconScaling();
         if (visibleParents != null)
         {
            Enumeration enum1 = visibleParents.elements();
            // Names are joined with a leading ", ", which splitCommas drops.
            String visParentNames = "";
            while (enum1.hasMoreElements())
            {
               Thought visParent = (Thought)enum1.nextElement();
               if (visParent.getLinkType(thought.getId()) == 1)
                  visParentNames = visParentNames.concat(", " + visParent.getName());
            }
            useName = removeDuplicateWords(useName, visParentNames);
         }
      }
      else if (relateType == 7)
      {
         useName = removeDuplicateWords(useName, active.getName());
      }

      name = useName;
   }

   /**
    * Keeps the previous name when the thought has none.
    */
   private void resetName()
   {
   	if (thought != null)
      {
   		String name = thought.getName();
   		if (name != null) this.name = name;
      }
   }

   // removes the comma-separated words of toRemove, and their plurals, from src
   public static String removeDuplicateWords(String src, String toRemove)
   {
   	// no commas, nothing to remove
   	if (src.indexOf(',') == -1) return src;

      // Tracks whether any word was kept, and so whether a separator is needed.
      boolean needsComma = false;

      StringBuffer ret = new StringBuffer();

      Vector srcWords = splitCommas(src);
      Vector removeWords = splitCommas(toRemove);

      // Plurals match both ways, as +"s" or +"es": src "red, apples, fruit" with toRemove "apple"
      // gives "red, fruit".
      for (int n = 0; n < srcWords.size(); n++)
      {
         String w1 = (String)srcWords.elementAt(n);
         boolean found = false;

         for (int n2 = 0; n2 < removeWords.size(); n2++)
         {
            String w2 = (String)removeWords.elementAt(n2);
            if (w1.equalsIgnoreCase(w2))
            {
               found = true;
               break;
            }
            else if (w1.equalsIgnoreCase(w2 + "s"))
            {
               found = true;
               break;
            }
            else if (w1.equalsIgnoreCase(w2 + "es"))
            {
               found = true;
               break;
            }
            else if (w2.equalsIgnoreCase(w1 + "s"))
            {
               found = true;
               break;
            }
            else if (w2.equalsIgnoreCase(w1 + "es"))
            {
               found = true;
               break;
            }
         }

         if (!found)
         {
            if (needsComma) ret.append(", ");
            ret.append(w1);
            needsComma = true;
         }
      }

      // When every word matches, src is returned unchanged instead of an empty string.
      if (!needsComma || ret.length() == 0) return src; // protects in case both sets of words are identical to get null string
      return ret.toString();
   }

   /**
    * Breaks text into lines of about 20 characters at the last space seen. "the quick brown fox
    * jumps over" reaches index 21 with the last space at 19, giving "the quick brown fox" and then
    * "jumps over". An empty input yields one empty line.
    */
   private Vector wrapText(String input)
   {
      int MAX_LENGTH = 20;

      String wordList = new String(input);

      Vector ret = new Vector();

      while (true)
      {
         // ready to break off line
         int lastSpace = -1;
         int p;
         for (p = 0; p < wordList.length(); p++)
         {
            if (wordList.charAt(p) == ' ') lastSpace = p;
            if (p > MAX_LENGTH && lastSpace != -1) break;
            // A run longer than 21 characters without a space gets a space inserted after index
            // 21; the next pass sees it as the break, so the line is 22 characters long.
            if (p > MAX_LENGTH && lastSpace == -1 && p + 1 < wordList.length())
               wordList = new StringBuffer(wordList.substring(0, p + 1) + " " + wordList.substring(p + 1)).toString();
         }

         // The rest fits, or no break point was found, so it becomes the last line.
         if (p <= MAX_LENGTH || lastSpace == -1)
         {
            ret.addElement(wordList.trim());
            break;
         }

         String w = wordList.substring(0, lastSpace);
         ret.addElement(w.trim());

         wordList = wordList.substring(lastSpace);
         wordList = wordList.trim();
      }

      return ret;
   }

   /**
    * Commas between two digits are not delimiters, so "red, 1,000 apples, x" gives "red", "1,000
    * apples" and "x". An empty string gives one empty element.
    */
   private static Vector splitCommas(String wordList)
   {
   	// chop leading comma
   	if (wordList.startsWith(",")) wordList = wordList.substring(1).trim();

      Vector ret = new Vector();

      int startAt = 0;

      while (true)
      {
         int c = wordList.indexOf(',', startAt);

         if (c == -1)
         {
            ret.addElement(wordList.trim());
            break;
         }
         // if numeric commas, then they are not delimiters
         if (c > 0 && c < wordList.length() - 1)
         {
            char prev = wordList.charAt(c - 1);
         	char next = wordList.charAt(c + 1);

         	if ((prev >= '0' && prev <= '9') && (next >= '0' && next <= '9'))
            {
               startAt = c + 1;
               continue;
            }
         }

         // The scan restarts at 0 because the string is cut after the delimiter.
         startAt = 0;

         String w = wordList.substring(0, c);
         ret.addElement(w.trim());

         wordList = wordList.substring(c + 1);
      }

      return ret;
   }

   /**
    * Copies the first argument into the second, so animate's copyArray(dest, targetData) loads the
    * destination into targetData.
    */
   private void copyArray(double[] srcData, double[] destData)
   {
   	if (srcData == null || destData == null) return;

		destData[0] = srcData[0];
      destData[1] = srcData[1];
		destData[2] = srcData[2];
		destData[3] = srcData[3];
   	destData[4] = srcData[4];
		destData[5] = srcData[5];
   	destData[6] = srcData[6];
      destData[7] = srcData[7];
   }

   /**
    * Subtracts the first argument from the second: targetData becomes destination minus state.
    */
   private void subtractArray(double[] srcData, double[] destData)
   {
   	if (srcData == null || destData == null) return;

		destData[0] -= srcData[0];
      destData[1] -= srcData[1];
		destData[2] -= srcData[2];
		destData[3] -= srcData[3];
   	destData[4] -= srcData[4];
		destData[5] -= srcData[5];
   	destData[6] -= srcData[6];
      destData[7] -= srcData[7];
   }

   /**
    * Adds the first argument into the second; applyState adds the deltas into stateData.
    */
   private void addArrays(double[] srcData, double[] destData)
   {
   	if (srcData == null || destData == null) return;

		destData[0] += srcData[0];
      destData[1] += srcData[1];
		destData[2] += srcData[2];
		destData[3] += srcData[3];
   	destData[4] += srcData[4];
		destData[5] += srcData[5];
   	destData[6] += srcData[6];
      destData[7] += srcData[7];
   }

   /**
    * A zero divisor leaves the values unchanged.
    */
   private void divideArray(double[] data, double f)
   {
   	if (data == null || f == 0) return;

		data[0] /= f;
      data[1] /= f;
		data[2] /= f;
		data[3] /= f;
   	data[4] /= f;
		data[5] /= f;
   	data[6] /= f;
      data[7] /= f;
   }

	/**
	 * True on a paint where the zoom step changed, and false once the icon hits its native size or
	 * rests.
	 */
	public boolean isLargeIcon()
	{
		return largeIconFlag;
	}

	/**
	 * True while any zoom remains, including while the icon shrinks back.
	 */
	public boolean isIconScaling()
	{
		if (largeIconStep != 0)
			return true;
		return false;
	}

	/**
	* paints the gate subrep after the thought reps
	*/
	public void paintSecondary(Graphics g1, BrainContext context, PlexConfiguration plexConfiguration)
   {
   	if (!config.isFaded () && generations > 1) return;
   	if (isDimFaded ()) return;
    if (context.getBoolean(16) && properties != null && gateRep != null && properties.isVisible())
   	{
   		gateRep.paint(g1, context);
   	}
   }

   /**
    * Inside a RelationTreeView the anchor moves toward one end of the box: left by width/2 -
    * height/2 for squares, right for rounded1 and circle. A 100x20 box shifts by 40. The result is
    * rounded to the nearest pixel.
    */
   public Point getCenterPoint()
	{
		double x = this.centerX;
		double y = this.centerY;
			if (config instanceof RelationTreeView)
			{
				int shapeType = getShapeType();

				switch (shapeType)
            {
            case square:
                x -= (bounds.width/2 - bounds.height/2);
                break;

            case rounded1:
            case circle:
                    x += (bounds.width/2 - bounds.height/2);
                    break;
			  }
			}
		return new Point((int)(x+0.5), (int)(y+0.5));
	}

   public int getShapeType()
   {
   	return shapeType&0xF;
   }

   /**
    * Replaces the shape bits and keeps the animation bits; a type above 15 would set mask bits
    * too.
    */
   public void setShapeType(int type)
   {
   	shapeType &= ~0xF;
   	shapeType |= type;
   }

	public int getRepType()
	{
		return repType;
	}

	public void setGateRep(GateView gateRep)
	{
		this.gateRep = gateRep;
	}

   public ThoughtViewStyle getProperties()
   {
   	return properties;
   }

	public void setProperties(ThoughtViewStyle properties)
   {
   	this.properties = properties;
   }

   public boolean isDimmed()
   {
   	if ((shapeType&dimmed_mask)==dimmed_mask) return true;
    	return false;
   }

   public boolean isDimFaded()
   {
    	if ((shapeType&dim_fade_mask)==dim_fade_mask) return true;
    	return false;
   }

   // sizes the bounds from the thought image when images are shown
   private void layoutText(BrainContext context)
   {
   	// Only runs when a thought image exists and images are shown.
   	if (properties.getThoughtImage() == null || !context.getBoolean(17)) return;

		int activeHeight = 14;
		double sizeRatio = (double)textHeight/activeHeight;
		if (shapeType == ThoughtRep.rectangle_without_icon ||
       (shapeType == (ThoughtRep.faded_mask | ThoughtRep.rectangle_without_icon)
      && targetData[ThoughtRep.TARGET_X] == 0 && targetData[ThoughtRep.TARGET_Y] == 0 && depth == 0))
      	sizeRatio = 1.0;

		else if (shapeType != (ThoughtRep.faded_mask | ThoughtRep.rectangle_without_icon) && !isDimmed() && !isDimFaded())
      	sizeRatio = animTextScaleValue;

      int gw = properties.getThoughtImage().getWidth(null);
      int gh = properties.getThoughtImage().getHeight(null);

      int displayHeight = (int)(gh*sizeRatio + 0.5);
		int displayWidth = (int)(gw*sizeRatio + 0.5);

   	this.drawWidth = displayWidth;
      this.width = displayWidth;

		Image iconImage = properties.getIconImage();

      if (iconImage != null && context.getBoolean(18))
      {
         iconWidth = displayHeight - 4;
         if (iconWidth < 0) iconWidth = 0;

         drawWidth += iconWidth + 2;
         this.width += (iconWidth + 2);
      }

      this.bounds.setBounds((int)(centerX + 0.5) - this.width / 2, (int)(centerY + 0.5) - displayHeight / 2, this.width, displayHeight);

      this.iconRect.setBounds(bounds.x, bounds.y, iconWidth, displayHeight);

      Rectangle r = context.getAreaBounds (1);
      // Unlike fitText, an overrunning rep here gets clipX = bounds.x.
      if (bounds.x + drawWidth > r.x + r.width) this.clipX = bounds.x;
   }

   /**
    * Re-lays out from the thought's current name and colors; it needs the context stored by init
    * and a bound thought.
    */
   public void refreshFromThought()
   {
      this.activeThought = thought.getBrain().getActiveThought();

      this.paintName(null, this.context);
      this.applyColors(this.context);

      this.saveState(stateData, -1);
      this.clearData(this.targetData);
      this.animProgress = -1;
   }

	/**
	 * Numbers, arrays, colors, rectangles and gates are copied into this rep's own objects, while
	 * thought, properties, gateRep, config and context are shared references. repType stays as it
	 * was.
	 */
	public void copyFrom(ThoughtRep src)
   {
		this.config = src.config;
		this.context = src.context;

		this.thought = src.thought;
		this.activeThought = src.activeThought;

   	for (int n = 0; n < 8; n++)
		{
   		stateData[n] = src.stateData[n];
         targetData[n] = src.targetData[n];
   	}

   	this.animProgress = src.animProgress;
		centerX = src.centerX;
      centerY = src.centerY;
      depth = src.depth;
      shapeType =src.shapeType;
      height = src.height;
      width = src.width;
   	drawWidth = src.drawWidth;
   	nameWidth = src.nameWidth;
      clipX = src.clipX;

	   textColor = new Color(src.textColor.getRGB());
	   shadowColor = new Color(src.shadowColor.getRGB());
	   fillColor = new Color(src.fillColor.getRGB());

	   bounds.setBounds(src.bounds);
	   iconRect.setBounds(src.iconRect);

	   properties = src.properties;
	   gateRep = src.gateRep;
	   selected = src.selected;
	   positioned = src.positioned;

	   textHeight = src.textHeight;
	   textWidth = src.textWidth;
	  	baseTextWidth = src.baseTextWidth;
		baseTextHeight = src.baseTextHeight;
		generations = src.generations;

		largeIconStep = src.largeIconStep;
		largeIconFlag = src.largeIconFlag;

		for (int g = 0; g < gatePoints.length; g++)
	   {
	      gatePoints[g].setLocation(src.gatePoints[g]);
	      gateRects[g].setBounds(src.gateRects[g]);
	   }
	}

	/**
	 * Returns the thought's id, or null when no thought is bound.
	 */
	public ThoughtId getRepresentation()
	{
		if (thought == null) return null;
		return thought.getId();
	}

	public Thought getThought()
	{
		return thought;
	}

	public ThoughtId getThoughtId()
	{
		return getRepresentation();
	}

	/** The size given to the rep by init, as the layouts measure it. */
	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/**
	 * Returns the live point; gate must be 0, 1 or 2.
	 */
	public Point getGatePoint(int gate)
	{
		return gatePoints[gate];
	}

	public Rectangle getGateRect(int gate)
	{
		return gateRects[gate];
	}

	public GateView getGateRep()
	{
		return gateRep;
	}

	public double getX()
	{
		return centerX;
	}

	public double getY()
	{
		return centerY;
	}

   /**
    * Affects icon visibility, fading and the fill on the next paint; it does not redo the layout.
    */
   public void setGenerations(int generations)
   {
      this.generations = generations;
   }
}
