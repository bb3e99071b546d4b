/*
 * Keeps the on-screen state of one Thought (position, depth, size, display text, colors, gate
 * points, hit areas and animation values) and paints it with Java 2D. bind, rebind and refresh
 * attach a thought and style, then call layoutGates, which fits the text and any image or icon
 * into the body rectangle and places the three gate points. After that, loadColors and saveState
 * seed the animation start. animate turns a destination state into per-frame steps, and each
 * applyState call applies one step to position, size and text color. paint, hitTest and getHitRect
 * all read the same cached rectangles, so layout must run before they are used.
 */
package com.evnorex.bfc.scroll;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.gate.GateRep;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.layout.LayoutBase;
import com.evnorex.bfc.view.layout.folder.TextFolder;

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
     * Each wrapped line after the first adds this fraction of the font height. layoutGates adds
     * the unrounded amount, and paint steps each baseline by the amount rounded to an int.
     */
    private static final double LINE_SPACING_RATIO = 0.8;
    /**
     * Alpha of the background fill in paint when option 31 is on. For far generations it can be
     * multiplied by the layout's fade amount.
     */
    public static float TRANSLUCENT_ALPHA = 0.6f;
    
	// drawing types, kept in the low bits of type
	public static final int TYPE_LEFT = 1;
	public static final int TYPE_RIGHT = 2;
	public static final int TYPE_TOP = 3;
	/**
	 * The low four bits of type hold the drawing type, which getType, setType and animate read or
	 * replace. The bits above hold the animation flags.
	 */
	public static final int FLAG_MASK_TYPE = 0x0000000f;
	public static final int TYPE_BOTTOM = 4;
	public static final int TYPE_SPLIT = 5;
	public static final int TYPE_MERGE = 6;
	public static final int TYPE_LINK = 7;
	public static final int FLAG_OUTLINE = 0x00000010;
	
	// animation flags
	public static final int METHOD_SHIFT = 0x00000020;
	public static final int FLAG_FLIP = 0x00000040;
	public static final int FLAG_INVERT = 0x00000080;
	/**
	 * Covers METHOD_SHIFT, FLAG_FLIP and FLAG_INVERT (0x20 | 0x40 | 0xe0 once combined). animate
	 * clears these bits before ORing in the new method, so the previous method's bits are dropped.
	 */
	public static final int FLAG_MASK_ALL = 0x000000e0;
	
	/**
	 * Passed as the gate to saveState to record the rep's centre position rather than one of its
	 * gate points.
	 */
	public static final int NO_VALUE = -1;
	/**
	 * Rep kinds held in repType. equals requires matching kinds, and paint draws a pin for
	 * KIND_FOCUSED and a small box for KIND_ALT.
	 */
	public static final int KIND_PLAIN = 0;
	public static final int KIND_SELECTED = 1;
	public static final int KIND_FOCUSED = 2;
	public static final int KIND_ALT = 3;
	public static final int STATE_SIZE = 8;
    
    /**
     * Bound for the doubling iconGrow counter in paint. Growth runs 1, 2, 4 and so on up to 64,
     * takes one more doubling to 128, and then stops because 128 is not below 100.
     */
    private static final int MAX_ICON_GROWTH = 100;
    
    /**
     * Thought whose name updateDisplayName strips from left, top and link reps. bind and refresh
     * set it to the brain's root thought; rebind takes it from the caller.
     */
    public Thought activeTopic = null;
	/**
	 * Centre of the body. posZ is depth, which getZoomedHeight uses to scale the font.
	 */
	public double posX = 0, posY = 0, posZ = 0;
	/**
	 * Drawing type in the low bits and animation flags above them. Code that only cares about the
	 * drawing type must go through getType.
	 */
	public int type = 0;
	/**
	 * height is the unzoomed size fed to getZoomedHeight. width is the room the text must fit in,
	 * which layoutText reads as its maximum. layoutIcon and applyState can overwrite both.
	 */
	public int height = 0, width = 0;
	/**
	 * Left edge paint actually draws from. It moves to clipX when a highlighted rep runs past the
	 * right edge of area 1.
	 */
	public int drawX = 0;
	public boolean hovered = false;
	public boolean positionSet = false;
	/**
	 * Generation count. Values above 1 can hide icons, fade the rep, switch to nearest-neighbour
	 * scaling, or stop paintGateRep from drawing.
	 */
	public int generations = 0;
	public static final int GATE_KIND_PIN = 2;
	    
    /**
     * Named part codes. hitTest itself stores PART_NONE or the raw numbers 1 (body), 2 to 4 (gates
     * 0 to 2) and 5 (icon area) in context.hoverPart, and paint and drawLink compare against those
     * numbers.
     */
    public final static int PART_NONE = 0;
    public final static int PART_GATE_LEFT = 1;
    public final static int PART_GATE_RIGHT = 2;
    public final static int PART_GATE_BOTTOM = 3;
    public final static int PART_BODY = 4;
    public final static int PART_PIN = 5;
    public final static int PART_ICON = 6;
    public final static int PART_LABEL = 7;

    /**
     * Slot order is x, y, z, height, width, r, g, b. saveState fills it, and animate treats it as
     * the start point. applyState adds one step per frame, so during an animation it holds the
     * current interpolated values.
     */
    private double[] animStart = new double[8];
    /**
     * After animate this holds the per-frame change for each slot, not a position; applyState adds
     * it to animStart.
     */
    private double[] animCurrent = new double[8];	// x, y, z, height, width, r, g, b
    /**
     * bind, rebind, refresh and reset set it to -1, and copyFrom copies it.
     */
    public double animProgress = -1;
    /**
     * @return Returns the animCurrent.
     */
    public double[] getAnimCurrent()
    {
        // Recreates the array when it is null, so callers get an eight-slot array.
        if(animCurrent == null) 
            animCurrent = new double[8];
        return animCurrent;
    }

    /**
     * Icon scale counter used by paint. The icon is drawn at (1 + iconGrow) times its base size.
     * The counter doubles on each paint while the icon area is hovered and halves on each paint
     * otherwise.
     */
    private int iconGrow = 0;
    /**
     * True when the last paint changed iconGrow; isAnimating returns it.
     */
    private boolean iconChanging = false;
    
	// drawing data
    private int contentWidth = 0;		// text width plus icon
    /**
     * layoutText sets this to r.x + r.width - contentWidth, so the content ends at the right edge
     * of area 1. paint and getHitRect use it instead of bounds.x in that case.
     */
    private int clipX = 0;				// left edge used when the rep runs past the viewable area
	private Color textColor = new Color(255, 255, 255);
	private Color shadowColor = new Color(0, 0, 0);
	private Color highlightColor = new Color(0, 0, 0);
	private Rectangle bounds = new Rectangle();	// body rect
	private Point[] gatePoints = new Point[3];		// 0 bottom, 1 top, 2 side
	/**
	 * Squares with side lineHeight / 3, centred on the matching gate point. hitTest enlarges each
	 * by a third of its width on every side.
	 */
	private Rectangle[] gateBounds = new Rectangle[3];	// hit test areas for mouse
	private Rectangle iconArea = new Rectangle();
	/**
	 * Box paint draws for KIND_ALT reps, taken from the side gate square.
	 */
	private Rectangle pastRect = new Rectangle();
	/**
	 * Copy of the side gate bounds, where paint draws the pin of a focused rep.
	 */
	private Rectangle pinRect = new Rectangle();
    /**
     * The string actually drawn: the thought name, possibly with shared words removed, and cut
     * back with an ellipsis by layoutText.
     */
    private String text = new String();
    private int repType = KIND_SELECTED;
    private Thought thought = null;
    /**
     * lineHeight is one line of the zoomed font and textHeight covers all wrapped lines. textWidth
     * is the widest line plus any icon, capped at the available width.
     */
    public int textHeight = 0;
    public int lineHeight = 0;
    public int textWidth = 0;
    /**
     * Pixel width of the text after ellipsis trimming, without the icon. paint uses it as the
     * width of the name rectangle passed to the style.
     */
    private int fittedWidth = 0;
    private GateRep gateRep = null;
    private int iconSize = 0;
    private ThoughtStyle properties = null;
    private BrainContext brainContext = null;
    /**
     * Supplies wrapping, centering, fading and icon rules. paint takes a parameter with the same
     * name, so inside paint config and this.config can refer to different layouts.
     */
    public LayoutBase config = null;
	
	private boolean hidden = false;
	
	// static memory to reduce garbage collection
    private static float[] DASH_PATTERN = { (float)5, (float)3 };
    /**
     * DASH_PATTERN draws 5 pixels and skips 3; DOT_PATTERN draws 2 pixels and skips 3.
     */
    private static float[] DOT_PATTERN = { (float)2, (float)3 };
    /**
     * Frame count the shared dashStroke was last built for. Because it is static, all reps share
     * one dash phase.
     */
    private static int lastDashPhase = 0;
    /**
     * paint rebuilds this whenever the frame count changes, using phase (frames % 14) / 2.0. For
     * example, frame 23 gives 9 / 2.0 = 4.5 pixels, so the dashes shift as frames advance.
     */
    private static Stroke dashStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, DASH_PATTERN, 0.0f);
	private static Stroke selectStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, DOT_PATTERN, 0.0f);
	
    // creates default rep
    public ThoughtRep()
	{
		int n;
		
		// cannot reuse point objects -- outsiders keep refs because they are so small
		for(n = 0; n < 3; n ++)
		{
			gatePoints[n] = new Point();
			gateBounds[n] = new Rectangle();
		}
		
		// reset writes into the gate points and rectangles, so it must run after the loop has
		// created them.
		reset();
	}

	// main constructor used for making thoughts
	public ThoughtRep(int type)
	{
		// Runs the default constructor first, so the gate objects exist before the kind is set.
		this();
		this.repType = type;
	}
    
    // equal when the rep kind matches and both show the same thought id
    public boolean equals(Object obj)
    {
        // A rep with no thought has a null id and is never equal to anything, not even itself.
        if(obj instanceof ThoughtRep)
        {
            ThoughtRep rep = (ThoughtRep)obj;
            if(repType != rep.repType)
                return false;
            ThoughtId id = getThoughtId();
            if(id == null)
                return false;
            return getThoughtId().equals(rep.getThoughtId());
        }
        return false;
    }
    
    /**
     * orders reps using the style's comparison
     * @param rep
     * @return
     */
    public int compareTo(ThoughtRep rep)
    {
        // Without a style every pair compares as 0. Otherwise the style decides, given only the
        // other rep.
        if(properties == null)
            return 0;
        return properties.compareReps(rep);
    }
	
	// resets all member vars to new values
	void reset()
	{
		// Leaves repType, brainContext, config, activeTopic and the text metrics untouched, so a
		// reused rep keeps its kind and context.
		thought = null;
		
		clearArray(animStart);
		clearArray(animCurrent);
		animProgress = -1;
		posX = 0; posY = 0; posZ = 0;
		type = 0;
		height = 0; width = 0;
		contentWidth = 0; fittedWidth = 0; clipX = 0;
		generations = 0;
		textColor = new Color(255, 255, 255);
		shadowColor = new Color(0, 0, 0);
		highlightColor = new Color(0, 0, 0);
		bounds.setBounds(0, 0, 0, 0);
		iconArea.setBounds(0, 0, 0, 0);
		// text becomes null, and layoutGates reloads the name before measuring it.
		text = null;
		properties = null;
		gateRep = null;
		hovered = false;
		positionSet = false;
		iconGrow = 0;
		iconChanging = false;

		for(int g = 0; g < 3; g ++)
		{
			gatePoints[g].setLocation(0, 0);
			gateBounds[g].setBounds(0, 0, 0, 0);
		}
	}
    
    /**
     * Does nothing when the thought or its brain is missing, so any earlier binding stays in
     * place. layoutGates runs before loadColors and saveState because layoutIcon can change width,
     * which saveState records. Clearing animCurrent afterwards means a stray applyState adds zeros
     * and leaves the rep where it is.
     */
    public void bind(final BrainContext context, final Thought tht, int x, int y, int type, int height, int width, int generations, LayoutBase config, ThoughtStyle properties)
    {
        if(tht == null || tht.getBrain() == null)
            return;
	    brainContext = context;
        thought = tht;
        activeTopic = tht.getBrain().getRootThought();
        posX = x;
        posY = y;
        posZ = 0;
        this.type = type;
        this.height = height;
        this.width = width;
        this.config = config;
        this.properties = properties;
        this.generations = generations;
        iconGrow = 0;
        iconChanging = false;
        
        // The graphics argument may be null; layoutGates measures through the context's font
        // metrics.
        layoutGates(null, context);
        loadColors(context);
        saveState(animStart, NO_VALUE);

        clearArray(animCurrent);
        
        animProgress = -1;        
    }
    
    /**
     * Unlike bind, this keeps the current position and context and takes the active topic from the
     * caller. It finishes by recomputing the display name from that topic.
     */
    public void rebind(int height, int width, int generations, Thought active, ThoughtStyle properties, Thought thought)
    {
        this.thought = thought;
        activeTopic = active;
        this.height = height;
        this.width = width;
        this.generations = generations;
        this.setProperties(properties);

        layoutGates(null, brainContext);
        loadColors(brainContext);
        saveState(animStart, NO_VALUE);
        
        clearArray(animCurrent);
        
        animProgress = -1;
        updateDisplayName();
    }

    public void setGenerations(int g)
    {
    	generations = g;
    }
    
    // mark layout changes
    public void refresh()
    {
        // Needs a bound thought with a brain. It resets the active topic to the brain's root, then
        // re-lays out, reloads colors and restarts the animation base the same way bind does.
        activeTopic = thought.getBrain().getRootThought();
        
        layoutGates(null, brainContext);
        loadColors(brainContext);
        saveState(animStart, NO_VALUE);

        clearArray(animCurrent);
        
        animProgress = -1;
    }
    
    // full copy of state, contents and inner objects
    public void copyFrom(ThoughtRep r)
    {
        // Shares the references to config, context, thought, style and gate rep. Numbers, colors
        // and rectangles are copied into this rep's own objects, so later changes to r leave this
        // rep unchanged. repType is not copied, so the copy keeps its own kind.
        config = r.config;
        brainContext = r.brainContext;
    	thought = r.thought;
    	activeTopic = r.activeTopic;
        for(int n = 0; n < 8; n ++)
        {
            animStart[n] = r.animStart[n];
            animCurrent[n] = r.animCurrent[n];
        }
        animProgress = r.animProgress;
        
        posX = r.posX; posY = r.posY; posZ = r.posZ;
        type = r.type;
        height = r.height; width = r.width;
        contentWidth = r.contentWidth; fittedWidth = r.fittedWidth; clipX = r.clipX;
        // Strings are immutable, so sharing the text reference is enough.
        text = r.text; textHeight = r.textHeight; lineHeight = r.lineHeight; textWidth = r.textWidth; iconSize = r.iconSize;
        // set text colors to full copies so properties can't be changed
        textColor = new Color(r.textColor.getRGB());
        shadowColor = new Color(r.shadowColor.getRGB());
        highlightColor = new Color(r.highlightColor.getRGB());

        bounds.setBounds(r.bounds);			// body rect
        iconArea.setBounds(r.iconArea);
        
        properties = r.properties;
        gateRep = r.gateRep;				// for ui control mapping
        hovered = r.hovered;
        positionSet = r.positionSet;
			
        generations = r.generations;
        iconGrow = r.iconGrow;
        iconChanging = r.iconChanging;
        
		// rather than refer to old gate points and rects, update from new ones
        for(int g = 0; g < 3; g ++)
		{
        		gatePoints[g].setLocation(r.gatePoints[g]);
			gateBounds[g].setBounds(r.gateBounds[g]);
		}
    }

    // return minimal data for id
    public ThoughtId getThoughtId()
    {
    	if(thought == null)
    		return null;
    	
    	return thought.getId();
	}
    
    public Thought getThought()
    {
        return thought;
    }
    
    /**
     * Returns the live Point, not a copy. gate must be 0, 1 or 2, or the array access throws.
     */
    public Point getGatePoint(int gate)
    {
        return gatePoints[gate];
    }
    
    public Rectangle getGateBounds(int gate)
    {
        return gateBounds[gate];
    }
    
    public GateRep getGateRep()
    {
        return gateRep;
    }
    
    public double getX()
    {
        return posX;
    }
    
    public double getY()
    {
        return posY;
    }

	/**
	 * Drops the flag bits. For example, TYPE_MERGE with METHOD_SHIFT is 0x26, and this returns 6.
	 */
	public int getType()
	{
		return (type & FLAG_MASK_TYPE);
	}
	
	/**
	 * Replaces only the low four bits and keeps the animation flags. The argument must fit in four
	 * bits, because higher bits would be ORed into the flags.
	 */
	public void setType(int type)
	{
		this.type &= ~FLAG_MASK_TYPE;
		this.type |= type;
	}

	public int getRepType()
    {
        return repType;
    }
    
    public void setGateRep(GateRep rep)
    {
        gateRep = rep;
    }
    
    public ThoughtStyle getProperties()
    {
        return properties;
    }
    
    public void setProperties(ThoughtStyle tsp)
    {
        properties = tsp;
    }
    
    public boolean isInverted()
    {
        if((type & FLAG_INVERT) == FLAG_INVERT)
            return true;
        return false;
    }
    
    public boolean isFlipped()
    {
        if((type & FLAG_FLIP) == FLAG_FLIP)
            return true;
        return false;
    }

	/**
	 * Sizes the body around the thought image instead of the text, and returns at once when there
	 * is no image or option 17 is off. layoutGates calls it before layoutText, so the width stored
	 * here becomes layoutText's maximum, and layoutText then recomputes bounds and iconArea.
	 */
	private void layoutIcon(BrainContext context)
	{
		if(properties.getThoughtImage() == null || !context.isOptionOn(17))
			return;
		
		final int activeHeight = 14;
		// Image scale is textHeight relative to 14. Plain merge reps, and shifting merge reps that
		// have not moved, use 1. Other reps use 0.8, except flipped, inverted or moving
		// shift-merge reps, which keep the ratio. These checks compare the whole type value
		// including flags. For example, textHeight 21 gives 1.5.
		double sizeRatio = (double)textHeight / activeHeight ;
		
		// merged or unmoved shifting merged reps keep the image at full size
		if(type == TYPE_MERGE
		|| (type == (METHOD_SHIFT | TYPE_MERGE)
			&& animCurrent[0] == 0
			&& animCurrent[1] == 0
			&& posZ == 0))
			sizeRatio = 1;
		else if(type != (METHOD_SHIFT | TYPE_MERGE) && (type & FLAG_FLIP) != FLAG_FLIP && (type & FLAG_INVERT) != FLAG_INVERT)
			sizeRatio = 0.8;
		
		// Scaled sizes round half up. For example, a 33 x 21 image at 0.8 is shown as 26 x 17.
		final int gw = properties.getThoughtImage().getWidth(null);
		final int gh = properties.getThoughtImage().getHeight(null);
		final int displayHeight = (int)(gh * sizeRatio + 0.5);
		final int displayWidth = (int)(gw * sizeRatio + 0.5);		
		contentWidth = displayWidth;
		width = displayWidth;
		
		// icon area sits left of the image
		final Image iconImage = properties.getIconImage();
		if(iconImage != null && context.isOptionOn(18))
		{
			// The icon is a square 4 pixels shorter than the image, followed by a 2 pixel gap. For
			// a display height of 17 this adds 13 + 2 = 15 pixels to the width.
			iconSize = displayHeight - 4;
			if(iconSize < 0)
				iconSize = 0;
			contentWidth += (iconSize + 2);
			width += (iconSize + 2);
		}
		
		// Centres the body on the rep position, rounding posX and posY half up.
		bounds.setBounds((int)(posX + 0.5) - width / 2, (int)(posY + 0.5) - displayHeight / 2, width, displayHeight);
		iconArea.setBounds(bounds.x, bounds.y, iconSize, displayHeight);

		Rectangle r = context.getArea(1);

		// Here a rep past the right edge of area 1 keeps its own left edge as clipX.
		if(bounds.x + contentWidth > r.x + r.width)
			clipX = bounds.x;
	}
    
	/**
	 * Needs properties and config set, since it reads the style and the wrap option, and returns
	 * early for an unbound rep. Steps run in order: choose display text, measure, size the image
	 * and text, then place gates from the final bounds.
	 */
	public void layoutGates(Graphics g1, BrainContext context)
	{
        if(thought == null)
        {
            return;
        }
        
    	// With option 25 on, the text drops words shared with related thoughts; otherwise the
    	// plain name is used.
    	if(context.isOptionOn(25))
        {
            updateDisplayName();
        }
        else
        {
            resetDisplayName();
        }
    	
        final FontMetrics metrics = context.getFontMetrics(
        		getZoomedHeight(context), 
        		properties.getStyle());

        // These locals shadow the fields of the same name, so this.width remains the available
        // width that layoutText reads.
        int height = metrics.getHeight(), width = metrics.stringWidth(text);

        lineHeight = height;
        
        if(config.isWrapText() == true)
        {
            // For example, a 15 pixel font and a name that wraps to three lines give 15 + 12.5 * 2
            // = 40 pixels of text height.
            height = (int)(height + ((double)height * LINE_SPACING_RATIO + 0.5) * (countLines(text) - 1));
            width = widestLine(text, metrics);
       }
        textHeight = height;
        textWidth = width;

        layoutIcon(context);
        
        layoutText(context, metrics, height, width);
        
		final int lHeight = lineHeight;
		// Gate size is a third of one text line. With a 15 pixel line, gateRad is 5 and the top
		// and bottom gates sit 5 pixels either side of their reference x.
		final int gateRad = lHeight / 3;
		gatePoints[1].y = bounds.y;
		gatePoints[0].y = bounds.y + bounds.height;
		// note flip does not affect child/parent gate pos
		if(config.isCentered() || getType() == TYPE_MERGE)
		{
			gatePoints[1].x = bounds.x + bounds.width / 2 - lHeight / 3;
			gatePoints[0].x = bounds.x + bounds.width / 2 + lHeight / 3;
		}
		else if(getType() == TYPE_LEFT)
		{
			// Left reps measure from one line height inside the left edge, and other uncentred
			// reps from one line height inside the right edge. For example, bounds x 100, width 80
			// and a 15 pixel line give top and bottom gates at 110 and 120 for left reps, and at
			// 160 and 170 otherwise.
			gatePoints[1].x = bounds.x + lHeight - lHeight / 3;
			gatePoints[0].x = bounds.x + lHeight + lHeight / 3;
		}
		else
		{
			gatePoints[1].x = bounds.x + bounds.width - lHeight - lHeight / 3;
			gatePoints[0].x = bounds.x + bounds.width - lHeight + lHeight / 3;
		}
		
		// side gate is left of the body except for TYPE_TOP
		if(getType() != TYPE_TOP)
		{
			// The side gate sits gateRad / 2 + 1 pixels outside the left edge, vertically centred;
			// TYPE_TOP reps put it the same distance outside the right edge.
			gatePoints[2].x = bounds.x - gateRad / 2 - 1;
			gatePoints[2].y = bounds.y + bounds.height / 2;
		}
		else
		{
			gatePoints[2].x = bounds.x + bounds.width + gateRad / 2 + 1;
			gatePoints[2].y = bounds.y + bounds.height / 2;
		}
		
		// drawing is cheap can calculate gate hit area now
		for(int gate = 0; gate < 3; gate ++)
		    gateBounds[gate].setBounds(gatePoints[gate].x - gateRad / 2, gatePoints[gate].y - gateRad / 2, gateRad, gateRad);
		
    }
    
	/**
	 * Fits the text into this.width, less any icon slot, by trimming and adding an ellipsis. It
	 * then sets bounds, iconArea, clipX and the final widths. The width and height parameters are
	 * the text size measured by layoutGates.
	 */
	private void layoutText(final BrainContext context, final FontMetrics metrics, int height, int width)
	{
		int maxWidth = this.width;
		contentWidth = width;
		Image iconImage = null;
		
		boolean showIcons = context.isOptionOn(18);
	    // Reps more than one generation out lose their icon unless the layout allows icons; paint
	    // applies the same rule.
	    final boolean hideChildIcons = generations > 1 && !config.allowsIcons();
	    if(hideChildIcons)
	        showIcons = false;
		
		if(showIcons)
			iconImage = properties.getIconImage();
		if(iconImage != null)
		{
			// Icon side is one line minus 2 pixels, followed by a 2 pixel gap. For a 15 pixel line
			// this takes 13 + 2 = 15 pixels from the text's room.
			iconSize = lineHeight - 2;
			if(iconSize < 0)
				iconSize = 0;
			contentWidth += (iconSize + 2);
			maxWidth -= (iconSize + 2);
		}
		
		// wrapped text is not clipped with ellipses
        if(width > maxWidth && config.isWrapText() == false)
            text += "...";

        // Each pass drops the last five characters, which are the old ellipsis plus two real
        // characters, then re-measures. For example, "Quarterly budget..." becomes "Quarterly
        // budg...". Each pass either shortens the text or breaks, so the loop ends even when the
        // room is narrower than the ellipsis.
        while(width > maxWidth)
        {
            // give up trying to fit into width
            if(text.length() < 5 || this.width == 0)
            {
                text = "...";
                break;
            }

            // remove characters before the ellipses
            text = text.substring(0, text.length() - 5);
            text += "...";

            // get total text size
            width = metrics.stringWidth(text);
        }
        
		// Saved before the icon slot is added, so fittedWidth is the text alone.
		fittedWidth = width;
		if(iconImage != null)
		{
			width += (iconSize + 2);
			textWidth += (iconSize + 2);
		}

		bounds.setBounds((int)(posX + 0.5) - width / 2, (int)(posY + 0.5) - height / 2, width, height);
		iconArea.setBounds(bounds.x, bounds.y, iconSize, height);
		
		Rectangle r = context.getArea(1);

		// For example, an area right edge of 800 and contentWidth 120 give clipX 680, so the
		// content ends exactly at the edge.
		if(bounds.x + contentWidth > r.x + r.width)
			clipX = r.x + r.width - contentWidth;

		// Keeps textWidth within the room left after the icon.
		if(textWidth > maxWidth)
			textWidth = maxWidth;
	}
    
    /**
     * Number of lines wrapText produces. This is at least one, because wrapText adds a final line
     * before returning.
     */
    private int countLines(String name)
    {
        Vector srcWords = wrapText(name);
        
        return srcWords.size();
    }
    
    /**
     * Measures every wrapped line and keeps the widest; layoutGates uses it as the text width when
     * wrapping is on.
     */
    private int widestLine(String name, FontMetrics metrics)
    {
        Vector srcWords = wrapText(name);
        int widest =0;
        
        for(int n = 0; n < srcWords.size(); n++)
        {
            String line = (String)srcWords.elementAt(n);
            int width = metrics.stringWidth(line);
            if(width > widest)
                widest = width;
        }
        
        return widest;
    }

	// call after changes to properties
	public void loadColors(BrainContext context)
	{
		// set text color with custom as a priority
		if(properties.getCustomTextColor() != null)
	        textColor = context.getColor(properties.getCustomTextColor());
	    else
	        textColor = context.getColor(properties.getDefaultTextColor());
		
		// Needs properties set. A custom text color takes priority over the default, while the
		// shadow and highlight colors come straight from the style.
		shadowColor = context.getColor(properties.getShadowTextColor());
		highlightColor = context.getColor(properties.getCellTextColor());
        
		// keep the animation start color in step with the text color
		animStart[5] = textColor.getRed();
		animStart[6] = textColor.getGreen();
		animStart[7] = textColor.getBlue();
	}

	/**
	 * Draws one frame in this order: cull, update the shared dash stroke, fill the background or
	 * highlight box, draw outlines, draw the pin or past marker, apply fading, draw the image or
	 * text, draw the icon, then let the style draw over the resulting rectangles. Relies on
	 * layoutGates having set bounds, text and contentWidth.
	 */
	public void paint(Graphics gOrig, BrainContext context, LayoutBase config)
	{
        final Graphics2D g1 = (Graphics2D)gOrig;
	    if(properties == null || thought == null)
	        return;
	    
		// skip reps outside the clip, allowing half a body height of margin
		final Rectangle testRect = new Rectangle(bounds);
		// Grows the test rectangle by half the body height on every side. A 20 pixel tall rep is
		// still painted when it lies up to 10 pixels outside the clip.
		testRect.grow(bounds.height / 2, bounds.height / 2);
		final Rectangle clipRect = g1.getClipBounds();
		if(clipRect.intersects(testRect) == false)
			return;

		// selected cells blink -- they use a global clock that affects everyone
		if(lastDashPhase != BrainPanel.getTotalFrames())
		{
    		// The first rep painted in a frame rebuilds the stroke; later reps in that frame see
    		// the same count and reuse it.
    		lastDashPhase = BrainPanel.getTotalFrames();
    		dashStroke = new BasicStroke(
    			1.0f, 
    			BasicStroke.CAP_BUTT, 
    			BasicStroke.JOIN_ROUND, 
    			1.0f, 
    			DASH_PATTERN, 
    			lastDashPhase % 14 / 2.0f	);
		}

	    // Bilinear scaling applies to near reps that are neither inverted nor flipped; all others
	    // use nearest neighbour. The hint stays on the Graphics until the end of paint sets it
	    // back.
	    if(generations < 2 && isInverted() == false && isFlipped() == false)
	        g1.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
	    else
	        g1.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
		
		
		final FontMetrics metrics = context.getFontMetrics(
				getZoomedHeight(context), 
				properties.getStyle());
		// baseHeight and descentHeight are the zoomed font's line height and descent, used for
		// text baselines and outline corner radii.
		final int baseHeight = metrics.getHeight();
	    final int descentHeight = metrics.getDescent();
	    
	    final boolean transparency = context.isOptionOn(31);
	    
		// The hovered rep reloads its colors from the style on every paint.
		if(context.hoveredRep != null && equals(context.hoveredRep)
		&& getRepType() == context.hoveredRep.getRepType())
			loadColors(context);
		
		drawX = bounds.x;

		// && binds tighter than ||, so a hovered match counts whatever its kind, while an active
		// match also needs the same kind.
		boolean isHighlighted = equals(context.hoveredRep)
		        || equals(context.activeRep) && getRepType() == context.activeRep.getRepType();
		if(context.selectedRep != null
		        && (equals(context.selectedRep.getFirstRep()) || equals(context.selectedRep.getSecondRep())))
		    isHighlighted = true;
		
		// With option 28 on, near reps, or all reps when the layout shows all related ones, get a
		// background fill unless they are highlighted.
		if(context.isOptionOn(28)
		&& (generations <= 1 || this.config.showsAllRelated()) && isHighlighted == false)
		{
			g1.setPaint(highlightColor);
			Composite originalComposite = g1.getComposite();
			if(transparency)
			{
    			float transLevel = TRANSLUCENT_ALPHA;
    			// For example, a fade amount of 0.5 turns a far rep's fill alpha into 0.6 * 0.5 =
    			// 0.3.
    			if(generations > 1 && context.isOptionOn(29) && this.config.isFading())
    			    transLevel *= this.config.getFadeAmount();
    			g1.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transLevel));
			}

			if(context.isOptionOn(36))
			{
				int rSize = context.getCornerRadius();
                // The fill is one pixel wider than the body.
                g1.fillRoundRect(getBounds().x, getBounds().y, getBounds().width + 1, getBounds().height, rSize, rSize);
			}
			else
			{
                g1.fillRect(getBounds().x, getBounds().y, getBounds().width + 1, getBounds().height);
			}
			if(transparency)
			    g1.setComposite(originalComposite);
		}
		
	    // This rectangle is used for the hover outline and passed to the style. It is the body
	    // unless the rep is highlighted, in which case it spans contentWidth from drawX plus one
	    // pixel on each side.
	    Rectangle currentRect = new Rectangle(bounds);
		if(isHighlighted)
		{
		    // this bg highlights the proper clip area
			Rectangle r = context.getArea(1);
			// Same clipping rule as getHitRect, so the highlight covers exactly the area the mouse
			// can hit.
			if(bounds.x + contentWidth > r.x + r.width)
				drawX = clipX;
			currentRect = new Rectangle(drawX - 1, bounds.y, contentWidth + 2, bounds.height);
			
    		g1.setPaint(highlightColor);

    		if(context.isOptionOn(36))
			{
				int rSize = context.getCornerRadius();
				g1.fillRoundRect(currentRect.x, currentRect.y, currentRect.width + 1, currentRect.height, rSize, rSize);
			}
			else
			{
		    	g1.fillRect(currentRect.x, currentRect.y, currentRect.width + 1, currentRect.height);
			}

		    // Selected thoughts take the selected outline color. Otherwise a hover on anything but
		    // the body (part 1) uses the gate highlight color, and a body hover uses the thought
		    // highlight color.
		    if(context.isSelected(getThought()))
				g1.setColor(context.getColor(properties.getSelectedOutlineColor()));
		    else if(context.hoverPart != 1)
		    		g1.setColor(context.getColor(properties.getGateHighlightOutlineColor()));						
		    else
		    		g1.setColor(context.getColor(properties.getThoughtHighlightOutlineColor()));						
			if(context.isOptionOn(36))
			{
    				g1.drawRoundRect(currentRect.x, currentRect.y, currentRect.width, currentRect.height - 1, baseHeight / 3, baseHeight / 3);
			}
			else
			{
    				g1.drawRect(currentRect.x, currentRect.y, currentRect.width, currentRect.height - 1);
			}
	    	
			// Refreshes the text with the same option rule layoutGates uses; bounds are not
			// recomputed here.
			if(context.isOptionOn(25))
            {
                updateDisplayName();
            }
            else
            {
                resetDisplayName();
            }
		}
		else
		{
			// outline the active thought
			if(config != null && config.activeId != null
			&& config.activeId.equals(this.getThoughtId())
			&& getRepType() != ThoughtRep.KIND_FOCUSED && getRepType() != ThoughtRep.KIND_ALT)
			{
				// The active outline is skipped for focused and alt kinds and extends one pixel
				// past each side of the body.
				g1.setColor(context.getColor(properties.getActiveOutlineColor()));
				if(context.isOptionOn(36))
					g1.drawRoundRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1, baseHeight / 3, baseHeight / 3);
				else
				    g1.drawRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1);
			}

	      // selected thoughts get a dashed outline
	      if(context.isSelected(getThought()))
		  {
		      // The current stroke is saved and restored, so the dashed stroke doesn't leak into
		      // later drawing.
		      Stroke stroke = g1.getStroke();
		      g1.setStroke(dashStroke);
		      g1.setColor(context.getColor(properties.getSelectedOutlineColor()));
		      
				if(context.isOptionOn(36))
					g1.drawRoundRect(getBounds().x, getBounds().y, getBounds().width, getBounds().height - 1, baseHeight / 3, baseHeight / 3);
				else
					g1.drawRect(getBounds().x, getBounds().y, getBounds().width, getBounds().height - 1);
			g1.setStroke(stroke);
		}			
		}

		// dotted outline around a hovered rep
		if(hovered && this.config.isHighlightable())
		{
			// The dotted hover outline sits 2 pixels outside currentRect, with the corner radius
			// widened to match.
			Stroke stroke = g1.getStroke();
			g1.setStroke(selectStroke);
			g1.setColor(context.getColor(properties.getActiveOutlineColor()));
			if(context.isOptionOn(36))
				g1.drawRoundRect(currentRect.x - 2, currentRect.y - 2, currentRect.width + 4, currentRect.height + 3, (baseHeight + 4) / 3, (baseHeight + 4) / 3);
			else
				g1.drawRect(currentRect.x - 2, currentRect.y - 2, currentRect.width + 4, currentRect.height + 3);
			g1.setStroke(stroke);
		}
		
		// Pin and past markers are drawn in the context's theme color 11.
		g1.setColor(context.getColor(context.getThemeColor(11)));
		if(getRepType() == ThoughtRep.KIND_FOCUSED && shouldDrawGates() == false)
		{
		    // 2 = side gate index
		    final Rectangle pinRect = getGateBounds(2);
		    // Draws a circle in the side gate square and a horizontal line from half a width left
		    // of the circle to its centre.
		    this.pinRect.setBounds(pinRect.x, pinRect.y, pinRect.width, pinRect.height);
		    g1.drawOval(this.pinRect.x, this.pinRect.y, this.pinRect.width, this.pinRect.height);
		    g1.drawLine(this.pinRect.x - this.pinRect.width / 2, this.pinRect.y + this.pinRect.height / 2, 
		    		this.pinRect.x + this.pinRect.width / 2, this.pinRect.y + this.pinRect.height / 2);
		}
		if(getRepType() == ThoughtRep.KIND_ALT)
		{
		    // 2 = side gate index
		    final Rectangle pastThoughtRect = getGateBounds(2);
		    pastRect.setBounds(pastThoughtRect.x, pastThoughtRect.y, pastThoughtRect.width, pastThoughtRect.height);
		    // Stretches the side gate square by a third of its height above and below, then draws
		    // it one width further left. A 5 pixel square becomes 5 x 7.
		    final int height = pastRect.height / 3;
		    pastRect.grow(0, height);
		    g1.drawRect(pastRect.x - pastRect.width, pastRect.y, pastRect.width, pastRect.height);
		}

		// drawn after highlight so as not to affect or override it
		Composite originalComposite = null;
	    // dim unrelated reps if fading is on
		if(isHighlighted == false
		&& generations > 1
		&& this.config.isFading() && this.config.getFadeAmount() < 1.0
		&& context.isOptionOn(29))
		{
		    // The original composite is kept so it can be restored after the style has drawn.
		    originalComposite = g1.getComposite();
		    g1.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)this.config.getFadeAmount()));
		}				

		Image iconImage = null;
        boolean showIcons = context.isOptionOn(18);
        // Same icon hiding rule as layoutText, so the drawn icon matches the space reserved for
        // it.
        if(showIcons && generations > 1 && !this.config.allowsIcons())
            showIcons = false;
		if(showIcons)
            iconImage = properties.getIconImage();
		
		Image thoughtImage = properties.getThoughtImage();
		final Rectangle nameRect = new Rectangle();
		if(thoughtImage != null && context.isOptionOn(17))
		{
			// The image fills contentWidth + 1 from drawX, minus the icon slot. For example,
			// contentWidth 50 with a 13 pixel icon draws the image 36 pixels wide, starting 15
			// pixels in.
			int imageX = drawX, imageWidth = (contentWidth + 1);
			// leave room for the icon left of the image
			if(iconImage != null)
			{
				imageX += iconSize + 2;
				imageWidth -= (iconSize + 2);
				if(imageWidth < 0)
					imageWidth = 0;
			}
			
			g1.drawImage(thoughtImage, imageX, bounds.y + 1, imageWidth, bounds.height - 1, null);
			nameRect.setBounds(imageX, bounds.y + 1, imageWidth, bounds.height - 1);
		}
		else
		{
			int stringX = drawX;
			if(iconImage != null)
				stringX += iconSize + 2;
			
			final int fontHeight = getZoomedHeight(context);
			final Font f1 = context.getFont(fontHeight, properties.getStyle());
			// Text is drawn with default antialiasing; option 31 turns antialiasing on afterwards.
			g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);			
			g1.setFont(f1);
			if(config.isWrapText())
			{
			    final Vector srcWords = wrapText(text);
			    final int firstLineHeight = baseHeight;
			    final int otherLineHeight = (int)((double)baseHeight * LINE_SPACING_RATIO + 0.5); 
				
			    for(int n = 0; n < srcWords.size(); n++)
				{
			        String line = (String)srcWords.elementAt(n);
			       	if(context.isOptionOn(27))
					{
						g1.setColor(shadowColor);
						// The shadow is the same text offset one pixel right and down, drawn first
						// so the main text covers it.
						g1.drawString(line, stringX + 1, bounds.y + 1 + firstLineHeight + n * otherLineHeight - descentHeight);
					}
			       	g1.setColor(textColor);
			       	g1.drawString(line, stringX, bounds.y + firstLineHeight + n * otherLineHeight - descentHeight);
				    if(n == 0)
				    {
				        // The name rectangle is set once, on the first line, and spans the height
				        // of all lines.
				        nameRect.setBounds(stringX, bounds.y, fittedWidth, firstLineHeight + (srcWords.size() - 1) * otherLineHeight);
				    }
				}
			}
			else
			{
				if(context.isOptionOn(27))
				{
					g1.setColor(shadowColor);
					// Unwrapped text sits on a baseline one descent above the body's bottom edge.
					g1.drawString(text, stringX + 1, bounds.y + 1 + bounds.height - descentHeight);
				}
				g1.setColor(textColor);
				g1.drawString(text, stringX, bounds.y + bounds.height - descentHeight);
				nameRect.setBounds(stringX, bounds.y, fittedWidth, fontHeight);
			}
            
			if(context.isOptionOn(31))
			    g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);			
		}
		
		Rectangle iconRect = null;
		if(iconImage != null)
		{
			// The base icon size is one line minus 2 pixels, the same slot layoutText reserved.
			int width = lineHeight - 2, height = lineHeight - 2;
			if(lineHeight - 2 < 0)
				width = height = 0;
		    int originalWidth = width;
		    int originalHeight = height;
		    
		    boolean largeIcon = false;
		    // the icon grows while its area (part 5) is hovered
		    if(context.hoveredRep != null && equals(context.hoveredRep)
				       && getRepType() == context.hoveredRep.getRepType()
				       && context.hoverPart == 5)
		    {
		        largeIcon = true;
		    }
		       
		    // Growth doubles from 1 while part 5 is hovered, and halves per paint once the hover
		    // leaves; iconChanging marks frames in which it moved.
		    if(largeIcon && iconGrow < MAX_ICON_GROWTH)
			{
				if(iconGrow == 0)
					iconGrow = 1;
				else
					iconGrow *= 2;
				iconChanging = true;
			}
			else if(largeIcon == false && iconGrow > 0)
			{
			    iconGrow /= 2;
				iconChanging = true;
			}
		    else
		        iconChanging = false;
		    
			// For example, a 13 pixel icon at iconGrow 4 is drawn 13 * 5 = 65 pixels wide.
			if(iconGrow > 0)
			{
				width *= (1 + iconGrow);
				height *= (1 + iconGrow);
			}
		       
			Rectangle displayRect = context.getArea(0);
			int iw = iconImage.getWidth(null), ih = iconImage.getHeight(null);
			// never grow past the image's own size
			if(iw < width && ih < height)
			{
				// When the image is smaller than the grown size in both directions, the icon snaps
				// to the image's larger side and iconGrow is halved.
				width = iw > ih ? iw : ih;
				height = width;
					if(iconGrow > 1)
					{
						iconGrow /= 2;
						iconChanging = false;
					}
			}
			
		       // keep the image's aspect ratio
		       if(iw > ih)
		       {
		           // Keeps the image's aspect ratio, with the longer side driving. A 40 x 20 image
		           // at width 26 gets height 13.
		           height = (int)((double)ih * (double)width / (double)iw + 0.5);
		       }
		       else
			{
				width = (int)((double)iw * (double)height / (double)ih + 0.5);
			}
			
			// fit inside the display area
			if(width > displayRect.width)
			{
				// Scales down to fit area 0. For example, width 300 in a 200 pixel area turns
				// height 150 into 100.
				final double ratio = (double)displayRect.width / (double)width;
				width = displayRect.width;
				height = (int)((double)height * ratio + 0.5);
			}
			if(height > displayRect.height)
			{
				final double ratio = (double)displayRect.height / (double)height;
				height = displayRect.height;
				width = (int)((double)width * ratio + 0.5);
			}
			
			// The offsets keep a grown icon centred on its normal slot. A 65 pixel icon over a 13
			// pixel slot shifts by -26.
			final int offx = -(width - originalWidth) / 2, offy =  -(height - originalHeight) / 2;
			int x = drawX + 1 + offx, y = bounds.y + 1 + offy;
			
			// keep an enlarged icon inside the display area
			if(largeIcon)
			{
			    // Only an enlarged icon is clamped into area 0, first at the left and top edges,
			    // then at the right and bottom edges.
			    x = displayRect.x > x ? displayRect.x : x;
				y = displayRect.y > y ? displayRect.y : y;
				
			    x = displayRect.x + displayRect.width < x + width ? displayRect.x + displayRect.width - width : x;
				y = displayRect.y + displayRect.height < y + height ? displayRect.y + displayRect.height - height : y;
			}
			
			g1.drawImage(iconImage, x, y, width, height, null);
			iconRect = new Rectangle(x, y, width, height);
			
			// a grown icon over the selection area needs a repaint
			if(iconGrow != 0)
			{
			    // A grown icon overlapping area 5 asks the context for a repaint.
			    final Rectangle sRect = brainContext.getArea(5);
			        if(iconRect.intersects(sRect))
				brainContext.requestRepaint(true);
			}
		}
		
		// The style draws last, with the highlight, icon and name rectangles; iconRect is null
		// when no icon was drawn.
		properties.draw(this, g1, currentRect, iconRect, nameRect);
		
		if(originalComposite != null)
		    g1.setComposite(originalComposite);
		
		// Sets interpolation back to nearest neighbour, so the bilinear hint doesn't carry over to
		// later drawing.
		g1.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
	}
	
	public Rectangle getHitRect(BrainContext context)
	{
	    // Builds the same rectangle paint highlights: contentWidth plus one pixel each side,
	    // starting at clipX when the rep overruns area 1.
	    int useX = bounds.x;
	    Rectangle r = context.getArea(1);
		if(bounds.x + contentWidth > r.x + r.width)
		    useX = clipX;
		final Rectangle rect = new Rectangle(useX - 1, bounds.y, contentWidth + 2, bounds.height);
		
		return rect;
	}

	// draw a link line between rep and mouse
	public void drawLink(Graphics g1, BrainContext context)
	{
	    // Without a style there is no link color, so nothing is drawn.
	    if(properties == null)
	        return;
	    
		g1.setColor(context.getColor(properties.getDragLinkColor()));
		// from gatePoint on rep to the mouse, or to activeRep's matching gate
		final int srcGate = context.dragPart - 2;
		if(context.activeRep == null)
		    g1.drawLine(gatePoints[srcGate].x, gatePoints[srcGate].y, context.getMouseX(), context.getMouseY());
		else
		{
    		int destGate = 0;
    		// The bottom gate links to the target's top gate, the top gate to the target's bottom
    		// gate, and the side gate to the target's side gate.
    		switch(srcGate)
    		{
    		    case 0: destGate = 1; break;
    		    case 1: destGate = 0; break;
    		    case 2: destGate = 2; break;
    		}
    			
    		g1.drawLine(gatePoints[srcGate].x, gatePoints[srcGate].y, context.activeRep.gatePoints[destGate].x, context.activeRep.gatePoints[destGate].y);
		}
	}
	
	boolean isEditable()
	{
		// Editable only when a thought is bound and the gate rep says so.
		if(thought == null)
			return false;
		if(gateRep != null)
			return gateRep.isEditable();
		return false;
	}
	
    public boolean shouldDrawGates()
    {
        // Reads the style's flag; with no style, gates are not drawn.
        boolean drawGates = false;
        
        if(properties != null)
            drawGates = properties.isFlag();
        
        return drawGates;
    }
    
    public boolean isSelected()
    {
        // This query and the ones below answer false when the rep has no context (or no thought),
        // instead of asking the context.
        boolean isSelected = false;
        
        if(brainContext != null && thought != null)
            isSelected = brainContext.isSelected(thought);
        
        return isSelected;
    }

    public boolean isOnlySelected()
    {
        boolean isOnlySelected = false;
        
        if(brainContext != null && thought != null)
            isOnlySelected = brainContext.isOnlySelected(thought);
        
        return isOnlySelected;
    }

    public boolean isSelectionEmpty()
    {
        boolean isSelectionEmpty = false;
        
        if(brainContext != null)
            isSelectionEmpty = brainContext.isSelectionEmpty();
        
        return isSelectionEmpty;
    }

    public boolean isRelated()
    {
        boolean isRelated = false;
        
        if(brainContext != null && thought != null)
            isRelated = brainContext.isRelated(thought);
        
        return isRelated;
    }

    
    public void setDrawGates(boolean drawGates)
    {
        if(properties != null)
            properties.setFlag(drawGates);
    }
	
	// return cached body bounds
    public Rectangle getBounds()
    {
		// Returns the live rectangle, so a caller that changes it moves the body used by paint and
		// hitTest.
		return bounds;
    	}
    
    // hit test against gates, icon area and body; stores the hit part in context.hoverPart
    public boolean hitTest(int x, int y, BrainContext context)
    {
        // Parts are tested in order gates, icon area, body, and the first match blocks the later
        // tests. Within the gate loop a later overlapping gate overrides an earlier one.
        // context.hoverPart is left unchanged on a miss.
        final Rectangle gateRect = new Rectangle();
        int g;
        boolean ret = false;
        int part = PART_NONE;
        
        if(thought == null)
            return false;

        // gates hit as parts 2 to 4, with a slightly enlarged area
        for(g = 0; g < 3; g ++)
        {
            gateRect.setBounds(gateBounds[g]);
            // A 5 pixel gate square grows by 1 on each side to 7 x 7, which makes small gates
            // easier to hit.
            int growSize = gateRect.width / 3;
            gateRect.grow(growSize, growSize);
            if(gateRect.contains(x, y))
            {
                ret = true;
                part = g + 2;
            	}
        }
        
        // icon area is part 5
        if(ret == false && iconArea.contains(x, y))
        {
            ret = true;
            part = 5;
        }

        // body is part 1
        if(ret == false && bounds.contains(x, y))
        {
            ret = true;
            part = 1;
        }
        
        // context may be null for a plain hit test with no hover update.
        if(context != null && part != PART_NONE)
            context.hoverPart = part;
		
        return ret;
    }
	
	public void saveState(double[] data, int gate)
	{
		// An unbound rep leaves data untouched.
		if(thought == null)
			return;
		
		// NO_VALUE records the centre position; a gate index records that gate point instead.
		// Depth is recorded either way.
		if(gate == NO_VALUE)
		{
			data[0] = posX;
			data[1] = posY;
			data[2] = posZ;
		}
		else
		{
			data[0] = gatePoints[gate].x;
			data[1] = gatePoints[gate].y;
			data[2] = posZ;
		}
		// Slot 4 holds width and slot 3 holds height, matching the order applyState reads.
		data[4] = width;
		data[3] = height;
		
		if(textColor != null)
		{
	    		int rgb = textColor.getRGB();
			// Splits the packed RGB value into channels. For example, 0xFF3366 gives 255, 51 and
			// 102.
			data[5] = (rgb >> 16) & 0xff;
			data[6] = (rgb >> 8) & 0xff;
			data[7] = (rgb >> 0) & 0xff;
		}
		else
		{
			data[5] = 0;
			data[6] = 0;
			data[7] = 0;
		}
	}
	
	public void animate(BrainContext context, double[] dest, int totalFrames, int method, int type)
	{
		// Does nothing for a rep without a style or thought.
		if(properties == null || thought == null)
			return;
		
		// Starts from the current state, so an animation begun mid-move continues from where the
		// rep is.
		saveState(animStart, NO_VALUE);
		
		// fade out: shrink to nothing and dim the color at the destination
		if(method == FLAG_INVERT)
		{
			// Fade out: the caller's dest array is changed in place, so the rep shrinks to zero
			// size and dims while moving to dest.
			dest[4] = 0;
			dest[3] = 0;
            Color dimColor = context.getColor(context.getDimColor());
            dest[5] = dimColor.getRed();
			dest[6] = dimColor.getGreen();
			dest[7] = dimColor.getBlue();
		}
		// fade in: start from nothing at the destination
		else if(method == FLAG_FLIP)
		{
			// Fade in: the given dest becomes the start point and the current state becomes the
			// target. The start is then given zero size and the dim color, so the rep grows in
			// place from nothing.
			copyArray(dest, animStart);
			saveState(dest, NO_VALUE);
			
			animStart[4] = 0;
			animStart[3] = 0;
            Color dimColor = context.getColor(context.getDimColor());
            animStart[5] = dimColor.getRed();
            animStart[6] = dimColor.getGreen();
            animStart[7] = dimColor.getBlue();
		}
		else if(method == METHOD_SHIFT)
		{
			// A shift switches the drawing type at once and animates only position, size and
			// color.
			this.type &= ~FLAG_MASK_TYPE;
			this.type |= type;
		}
		// calculate progress per frame for each value
		copyArray(dest, animCurrent);
		// For example, x moving from 100 to 160 over 30 frames gives a step of 2 per frame. A
		// totalFrames of 0 leaves the whole difference as one step, because divideArray skips a
		// zero divisor.
		subtractArray(animStart, animCurrent);			//	current = dest - start
		divideArray(animCurrent, (double)totalFrames);	//	change per frame
		// wipe existing flags and commit desired flags
		this.type &= ~FLAG_MASK_ALL;
		this.type |= method;
	}
	
	
	public void clearArray(double[] data)
	{
	    // Expects arrays of at least eight slots.
	    for(int n = 0; n < 8; n ++)
        {
	        data[n] = 0.0;
        }
	}
	

	// advance one animation frame and apply it
	public void applyState()
	{
		// Adds one step to animStart and copies the result out. After totalFrames calls the rep
		// reaches the target; further calls keep adding the same step.
		if(thought == null)
			return;
		
		if(animStart == null)
			return;
		
		// The argument order is step then target: animCurrent is added into animStart.
		addArray(animCurrent, animStart);

		posX = animStart[0];
		posY = animStart[1];
		posZ = animStart[2];
		// Sizes round half up; width is not clamped, while height is kept at 1 or more below.
		width = (int)(animStart[4] + 0.5);
		height = (int)(animStart[3] + 0.5);
		
		// RGB, no alpha
		int r = (int)(animStart[5] + 0.5);
		int g = (int)(animStart[6] + 0.5);
		int b = (int)(animStart[7] + 0.5);
		// Rounding and step error can push a channel outside 0 to 255, and Color would reject
		// that, so each channel is clamped.
		if(r > 255)
			r = 255;
		if(r < 0)
			r = 0;
		if(g > 255)
			g = 255;
		if(g < 0)
			g = 0;
		if(b > 255)
			b = 255;
		if(b < 0)
			b = 0;

		textColor = new Color(r, g, b);
		
		// height feeds getZoomedHeight, so it is kept at 1 or more.
		if(height < 1)
			height = 1;
	}
	
	// update value by a number
	void shiftInt(int dx, int dy, int dz)
	{
		// for posX and posY, also update animStart
		posX += (double)dx;
		posY += (double)dy;
		posZ += (double)dz;

		// Moving animStart as well means an animation in progress carries the shift along instead
		// of snapping back on the next applyState.
		if(animStart != null)
		{
			animStart[0] += (double)dx;
			animStart[1] += (double)dy;
			animStart[2] += (double)dz;
		}
		
	} 
	
	/**
	 * Double-precision version of shiftInt, with the same reason for moving animStart.
	 */
	public void translate(double dx, double dy, double dz)
	{
	    posX += dx;
		posY += dy;
		posZ += dz;

		if(animStart != null)
		{
			animStart[0] += dx;
			animStart[1] += dy;
			animStart[2] += dz;
		}
	}
	
	/**
	 * Depth is left alone. Writing animStart keeps a later applyState from pulling the rep back,
	 * and positionSet records that a position was given explicitly.
	 */
	public void setPosition(int x, int y)
	{
	    posX = x;
        posY = y;
        
        if(animStart != null)
        {
            animStart[0] = x;
            animStart[1] = y;
        }
        
        positionSet = true;
	}
	
	// font height scaled by depth, relative to half the viewable width
	private int getZoomedHeight(BrainContext context)
	{
		// Scales height by 1 + posZ / (half the width of area 1).
		int ret = 0;
		
		Rectangle r = context.getArea(1);
        
		// For example, area width 800 gives maxZ 400, so posZ 200 scales a height of 12 to 12 *
		// 1.5 = 18.
		int maxZ = r.width / 2;
        double useZ = posZ;
        double modifier =  1 + useZ / maxZ;
		
		ret = (int)((double)height * modifier + 0.5);
		
		// A zero result becomes 1, since a zero-sized font would draw nothing.
		if(ret == 0)
		    ret = 1;
		
		return ret;
	}
	
    public void setThought(Thought tht)
    {
        thought = tht;
    }
    
    // name with words already shown by the active or parent thoughts removed
    private void updateDisplayName()
    {
        // Needs a bound thought, and for left, top and link reps a non-null activeTopic. Other
        // drawing types keep the full name.
        String useName = thought.getName();
        Thought active = activeTopic;
        int relateType = this.getType();
        
	    if(relateType == TYPE_LEFT
	    || relateType == TYPE_TOP)
        {
	    		useName = removeDuplicateWords(useName, active.getName());
        }        
        else if(config != null && relateType == TYPE_BOTTOM)
        {
            // Bottom reps strip the names of the visible parents that relate to this thought
            // exactly once.
            Vector visibleParents = config.getVisibleParents();
            if(visibleParents != null)
            {
                Enumeration enum1 = visibleParents.elements();
                String visParentNames = "";
                while(enum1.hasMoreElements()) 
                {
                    final Thought visParent = (Thought)enum1.nextElement();
                    // Builds a string like ", Tools, Garden"; splitCommas drops the leading comma.
                    if(visParent.relationCount(thought.getId()) == 1)
                        visParentNames = visParentNames.concat(", " + visParent.getName());
                }
                useName = removeDuplicateWords(useName, visParentNames);
            }
        }
        else if(relateType == TYPE_LINK)
        {
            useName = removeDuplicateWords(useName, active.getName());
        }

        // text is replaced even when no words were removed.
        text = useName;
    } 

    private void resetDisplayName()
    {
        // Leaves text as it was when there is no thought or its name is null.
        if(thought == null)
            return;
        
        String name = thought.getName();
        if(name == null) 
            return;
        
        text = name;
    } 
    
    // removes comma separated words of src that appear in toRemove, also matching simple plurals
    public static String removeDuplicateWords(String src, String toRemove)
    {
        // Example: src "Apples, Pears, Fruit" with toRemove "Apple" gives "Pears, Fruit", because
        // "Apples" equals "Apple" plus "s" ignoring case.
        boolean needsComma = false;
        final StringBuffer ret = new StringBuffer();
        
        // A name without commas is returned unchanged, even if it matches toRemove entirely.
        if(src.indexOf(',') == -1)
            return src;
        
        // Both sides are split the same way, so a decimal comma such as 1,500 stays inside one
        // word.
        final Vector srcWords = splitCommas(src);
        final Vector removeWords = splitCommas(toRemove);
        
        for(int n = 0; n < srcWords.size(); n ++)
        {
            final String w1 = (String)srcWords.elementAt(n);
            boolean found = false;
            // Words match when equal ignoring case, or when either is the other plus a trailing
            // "s" or "es".
            for(int n2 = 0; n2 < removeWords.size(); n2 ++)
            {
                String w2 = (String)removeWords.elementAt(n2);
                if(w1.equalsIgnoreCase(w2))
                {
                    found = true;
                    break;
                }
                else if(w1.equalsIgnoreCase(w2 + "s"))
                {
                    found = true;
                    break;
                }
                else if(w1.equalsIgnoreCase(w2 + "es"))
                {
                    found = true;
                    break;
                }
                else if(w2.equalsIgnoreCase(w1 + "s"))
                {
                    found = true;
                    break;
                }
                else if(w2.equalsIgnoreCase(w1 + "es"))
                {
                    found = true;
                    break;
                }
            }      
            if(found == false)
            {
                if(needsComma)
                    ret.append(", ");
                ret.append(w1);
                needsComma = true;
            }
        }
        
        // if every word was removed keep the original name
        if(needsComma && ret.length() != 0)
            return ret.toString();
        
        return src;
    }
    
    // splits text into lines of about MAX_LENGTH characters at spaces
    private Vector wrapText(String input)
    {
        // Lines break at the last space once more than 20 characters have been scanned. For
        // example, "the quick brown fox jumps over" splits into "the quick brown fox" and "jumps
        // over".
        final int MAX_LENGTH = 20;
        String wordList = new String(input);
        final Vector ret = new Vector();
        
        while(true)
        {
            int n;
            int lastSpace = -1;
            
            // look thru current string, keep position of last space
            for(n = 0; n < wordList.length(); n ++)
            {
                if(wordList.charAt(n) == ' ')
                    lastSpace = n;
                // A break point exists, so the scan stops and the line ends at lastSpace.
                if(n > MAX_LENGTH && lastSpace != -1)
                    break;
                // A run of more than 21 characters with no space gets a space inserted after the
                // 22nd character. For example, a 26-letter word splits into 22 letters and the 4
                // that remain.
                if(n > MAX_LENGTH && lastSpace == -1 && n + 1 < wordList.length())
                {
                    // no space found: insert one to break the word
                    wordList = wordList.substring(0, n + 1) + " " + wordList.substring(n + 1);
                }
            }
            
            // the rest fits, so it is the last line
            if(n <= MAX_LENGTH || lastSpace == -1)
            {
                wordList = wordList.trim();
                ret.addElement(wordList);
                break;
            }
            
            // The text before the last space becomes a line, and the scan restarts on the trimmed
            // remainder.
            String w = wordList.substring(0, lastSpace);
            w = w.trim();
            ret.addElement(w);
            
            wordList = wordList.substring(lastSpace);
            wordList = wordList.trim();
        }
        
        return ret;
    }

    /**
     * Splits at commas except those between two digits. For example, "Price 1,500, Tax" gives
     * "Price 1,500" and "Tax". Every piece is trimmed, and the remainder after the last comma is
     * always added.
     */
    private static Vector splitCommas(String wordList)
    {
        // drop a leading delimiter
        if(wordList.startsWith(","))
            wordList = wordList.substring(1).trim();        
        
        // split at normal commas but not decimal comma
        final Vector ret = new Vector();
        int startAt = 0;
        while(true)
        {
            final int c = wordList.indexOf(',', startAt);
            if(c == -1)
                break;
            // A comma at either end of the string has no neighbour on one side and always splits.
            if(c > 0 && c < wordList.length() - 1)
            {
                // if comma is between two digits then skip it
                char prev = wordList.charAt(c - 1);
                char next = wordList.charAt(c + 1);
                if(prev >= '0' && prev <= '9')
                    if(next >= '0' && next <= '9')
                    {
                        startAt = c + 1;
                        continue;
                    }
            }

            // The string is cut after each split, so the search restarts from its new beginning.
            startAt = 0;
            String w = wordList.substring(0, c);
            w = w.trim();
            ret.addElement(w);
            wordList = wordList.substring(c + 1);
        }
        wordList = wordList.trim();
        ret.addElement(wordList);
        return ret;
    }
    
	/**
	 * Argument order is source then destination, so copyArray(dest, animStart) in animate
	 * overwrites animStart with dest.
	 */
	private void copyArray(double[] srcData, double[] destData)
	{
		if(srcData == null || destData == null)
			return;
		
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
	 * Subtracts src from dest slot by slot, leaving the result in dest.
	 */
	private void subtractArray(double[] srcData, double[] destData)
	{
		if(srcData == null || destData == null)
			return;
		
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
	 * Adds src into dest slot by slot; applyState uses it to add one frame step.
	 */
	private void addArray(double[] srcData, double[] destData)
	{
		if(srcData == null || destData == null)
			return;
		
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
	 * A zero divisor leaves the data unchanged rather than filling it with infinities.
	 */
	private void divideArray(double[] data, double divisor)
	{
		if(data == null || divisor == 0)
			return;
		
        data[0] /= divisor;
        data[1] /= divisor;
        data[2] /= divisor;
        data[3] /= divisor;
        data[4] /= divisor;
        data[5] /= divisor;
		data[6] /= divisor;
		data[7] /= divisor;
	}
    
    public boolean isAnimating()
    {
        // True while the last paint changed the icon size.
        return iconChanging;
    }
    
    public boolean isIconEnlarged()
    {
        // True while the icon is at least partly enlarged, including while it shrinks back.
        if(iconGrow != 0)
            return true;
        return false;
    }
    
    public void paintGateRep(Graphics g1, BrainContext context, LayoutBase plexConfiguration)
    {
        // && binds tighter than ||: this returns for far generations in non-linear layouts, and
        // for any inverted rep.
        if(config.isLinear() == false && generations > 1 || isInverted())
        	return;
        
        // The gate rep is painted only when option 16 is on, a style and gate rep exist, and the
        // style's flag is set.
        if(context.isOptionOn(16) && properties != null && gateRep != null && properties.isFlag())
        {
            gateRep.paint(g1, context);
        }
    }

    public Point getCenter()
    {
        double x = posX, y = posY;
        // Only text folder layouts adjust the centre; other layouts return the rounded position.
        if(config instanceof TextFolder)
		{
			switch(getType())
            {
                case TYPE_LEFT:
                    // Left reps move left, and right and top reps move right, by half the width
                    // minus half the height. Width 100 and height 20 shift the centre by 40.
                    x -= bounds.width / 2 - bounds.height / 2;
                    break;
                case TYPE_RIGHT:
                    x += bounds.width / 2 - bounds.height / 2;
                    break;
                case TYPE_TOP:
                    x += bounds.width / 2 - bounds.height / 2;
                    break;
            }
		}
    			
    		return new Point((int)(x + 0.5), (int)(y + 0.5));
    }
}
