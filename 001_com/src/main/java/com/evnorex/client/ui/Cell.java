/*
 * Lays out, animates and paints one map item (a Thought) as a labelled box with three anchor
 * points and small square handles around them. attach or reattach binds the cell to its item,
 * style, map tool and display settings. They then call paint with no graphics, which only computes
 * text, bounds, anchors and handles, and applyColors, which reads the style colors. Animation
 * state lives in two arrays of eight slots: x, y, depth, lineWidth, imageGap and fill red, green,
 * blue. animate stores the per-step difference toward a target in coords, and each
 * updateFromValues call adds it to animStart and writes the result back to the fields. paintNode
 * draws the cell and records labelBounds, imageBounds and imageDrawBounds, which paintLabel and
 * getLabelBounds read later, so it must run before them.
 */
package com.evnorex.client.ui;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.autocomplete.ThreeStateIcon;
import com.evnorex.layout.MapTool;
import com.evnorex.mindmap.layout.ThoughtMapMode;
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

/**
 * Two cells are equal when they have the same type and the same item node key; the strokes and the
 * paint-cycle counter at the bottom are static and shared by every cell.
 */
public final class Cell
{

	/**
	 * A character count, not pixels: paint passes it to countLines and wrapLines when the map tool
	 * wraps text.
	 */
	private static final int MAX_LABEL_WIDTH = 20;

	/**
	 * Every field gets a value here, and clearState then resets most of them again; type keeps
	 * MODE_SINGLE because clearState does not touch it.
	 */
	public Cell()
	{
		x = 0;
		y = 0;
		depth = 0;
		flags = 0;
		lineWidth = 0;
		imageGap = 0;
		labelX = 0;

		hovered = false;
		dirty = false;

		level = 0;
		// Both arrays must have at least eight slots, because the coordinate helpers and
		// clearArray index 0 to 7 directly.
		animStart = new double[8];
		coords = new double[8];
		startTime = -1;
		expandProgress = 0;
		animating = false;
		animTime = 0;

		wrapped = false;
		boundsWidth = 0;
		clipX = 0;

		fillColor = new Color(255, 255, 255);
		shadowColor = new Color(0, 0, 0);
		textColor = new Color(0, 0, 0);
		bounds = new Rectangle();
		anchors = new Point[3];
		handles = new Rectangle[3];
		paddedBounds = new Rectangle();
		handleBounds = new Rectangle();
		closeBounds = new Rectangle();
		text = new String();
		type = MODE_SINGLE;
		item = null;
		height = 0;
		lineHeight = 0;
		labelWidth = 0;
		fullWidth = 0;
		fullHeight = 0;
		textWidth = 0;
		presenter = null;
		iconWidth = 0;
		style = null;
		context = null;
		mapTool = null;
		
		
		// The points and rectangles must exist before clearState runs, since it calls setLocation
		// and setBounds on each of them.
		for(int i=0; i<3; i++)
		{
			anchors[i] = new Point();
			handles[i] = new Rectangle();
		}
		// clearState also sets text and item to null, so a new cell shows nothing until attach or
		// reattach supplies an item and paint loads its text.
		clearState();
	}

	/**
	 * The given type survives the clearState call made by this(), because clearState leaves type
	 * alone.
	 */
	public Cell(int type)
	{
		this();
		this.type = type;
	}

	/**
	 * (reinit) - reintialize this cell from its item
	 */
	public void reinit()
	{
		// A null color falls back to the item itself, so updateText merges the item's own labels.
		// The context, style and map tool must already have been set by attach, since paint and
		// applyColors dereference them.
		color = color != null ? color : item;
		paint(null, context);
		applyColors(context);
		// Snapshots the freshly laid-out state as the animation start, clears the per-step delta
		// and marks the start time as unset (-1).
		exportCoords(animStart, ANCHOR_NOTHING);
		clearArray(coords);
		startTime = -1;
	}

	/**
	 * (reattach) Attach this cell to an item and recalc. size
	 */
	public void reattach(int width, int gap,
			int lev, Thought color,
			ItemStyle style, Thought item)
	{
		// The context is not replaced here: the one stored by the last attach is used, so attach
		// must have run before this call.
		this.item = item;
		this.color = color;
		this.lineWidth = width;
		this.imageGap = gap;
		this.level = lev;

		// Layout runs before the final updateText, so that call replaces any text that layout
		// shortened with the freshly merged label, whatever display flag 25 says.
		setStyle(style);	
		paint(null, context);
		applyColors(context);
		exportCoords(animStart, ANCHOR_NOTHING);
		clearArray(coords);
		startTime = -1;

		// NOW grab the text
		updateText();
	}


	/**
	 * (animate)
	 * 
	 */
	public void animate(DisplaySettings context, double array[], int duration, int flag, int offset)
	{
		// Without a style or an item the call returns at once, and neither the flags nor the
		// per-step delta change.
		if(style == null) return;
		if(item == null) return;

		// copy current values to animStart
		exportCoords(animStart, ANCHOR_NOTHING);

		// Hidden: the caller's target array is changed in place so the cell shrinks to zero line
		// width and zero image gap and fades to the darkened mid color.
		if(flag == FLAG_HIDDEN)
		{
			array[4] = 0;
			array[3] = 0;
			Color color = context.darken(context.getMidColor());
			array[5] = color.getRed();
			array[6] = color.getGreen();
			array[7] = color.getBlue();
		}
		else if(flag == FLAG_PINNED)
		{
			// Pinned runs the other way: animStart takes the caller's values, the array is
			// overwritten with the current state, and the start is given zero size and the mid
			// color, so the cell grows into its present form.
			this.copyCoords(array, animStart);
			this.exportCoords(array, ANCHOR_NOTHING);
			animStart[4] = 0;
			animStart[3] = 0;

			Color color = context.darken(context.getMidColor());
			animStart[5] = color.getRed();
			animStart[6] = color.getGreen();
			animStart[7] = color.getBlue();
		}
		else if(flag == FLAG_DIMMED)
		{
			// Dimmed replaces the low four bits (the zone) with offset and leaves the target as
			// passed.
			flags &= ~0xF;
			flags |= offset;
		}

		// calculate difference between anim start and end values
		copyCoords(array, coords);
		// Dividing by the step count gives a per-step delta: for x from 100 to 160 over 20 steps,
		// coords[0] is 3, and after 20 updateFromValues calls x is 160. A duration of 0 leaves the
		// whole difference, which is reached in one step.
		subtractCoords(animStart, coords);

		// divide by the duration
		divideCoords(coords, duration);
		
		// update our status to animating
		flags &= ~FLAG_ANIM_MASK;
		// Clears the three animation bits (32, 64, 128 make up FLAG_ANIM_MASK) and ORs in flag, so
		// at most one state from the mask remains set, and isCollapsed and isPinned report it
		// until the next call.
		flags |= flag;
	}
	
	/**
	 * (setLevel)
	 * 
	 * @param lev
	 */
	public void setLevel(int lev)
	{
		this.level = lev;
	}

	
	/**
	 * (applyColors) - read current colors from the object into the anim norm.
	 * 
	 * @param context
	 */
	public void applyColors(DisplaySettings context)
	{
		// Fill comes from the selection color when the style has one, otherwise from the grid
		// color. Writing the fill into slots 5 to 7 of animStart makes the next animation start
		// from this color; a null style throws here.
		if(style.getSelectionColor() != null)
			fillColor = context.darken(style.getSelectionColor());
		else
			fillColor = context.darken(style.getGridColor());
		shadowColor = context.darken(style.getShadowColor());
		textColor = context.darken(style.getSeparatorColor());
		animStart[5] = fillColor.getRed();
		animStart[6] = fillColor.getGreen();
		animStart[7] = fillColor.getBlue();
	}

	/**
	 * (attach)
	 * 
	 * @param context
	 * @param item
	 * @param x
	 * @param y
	 * @param flag
	 * @param line
	 * @param gap
	 * @param level
	 * @param map
	 * @param style
	 */
	public void attach(DisplaySettings context,
			Thought item, int x, int y, int flag, int line,
			int gap, int level, MapTool map, ItemStyle style)
	{
		// A null item or style leaves every field as it was, including the previous item.
		if(item == null || style == null)
			return;

		this.context = context;
		this.item = item;

		// now setup the colors
		this.color = map != null && map.getSelectedThought() != null ? map.getSelectedThought() : item;

		this.x = x;
		this.y = y;
		// Depth is reset and the flags are replaced wholesale, so the zone bits and any animation
		// state come only from flag.
		this.depth = 0;
		this.flags = flag;
		this.lineWidth = line;
		this.imageGap = gap;
		this.mapTool = map;
		this.style = style;
		this.level = level;
		this.expandProgress = 0;
		this.animating = false;

		// paint needs mapTool and style already stored, which is why the assignments above come
		// first.
		paint(null, context);
		applyColors(context);
		exportCoords(animStart, ANCHOR_NOTHING);
		clearArray(coords);
		startTime = -1;

	}

	/**
	 * (divideCoords)
	 * 
	 * @param array
	 * @param value
	 */
	private void divideCoords(double array[], double value)
	{
		// A null array or a zero divisor leaves the values unchanged, so no slot becomes infinite
		// or NaN.
		if(array == null) return;
		if(value == 0) return;

		array[0] /= value;
		array[1] /= value;
		array[2] /= value;
		array[3] /= value;
		array[4] /= value;
		array[5] /= value;
		array[6] /= value;
		array[7] /= value;
	}

	/**
	 * (subtractCoords)
	 * 
	 * @param array
	 * @param value
	 */
	private void subtractCoords(double array[], double value[])
	{
		// The result goes into the second argument: value[i] = value[i] - array[i].
		if(array == null) return;
		if(value == null) return;

		value[0] -= array[0];
		value[1] -= array[1];
		value[2] -= array[2];
		value[3] -= array[3];
		value[4] -= array[4];
		value[5] -= array[5];
		value[6] -= array[6];
		value[7] -= array[7];
	}

	/**
	 * (addCoords)
	 * 
	 * @param source
	 * @param value
	 */
	private void addCoords(double source[], double value[])
	{
		// Adds the first array into the second; updateFromValues uses it to advance animStart by
		// one step.
		if(source == null) return;
		if(value == null) return;

		value[0] += source[0];
		value[1] += source[1];
		value[2] += source[2];
		value[3] += source[3];
		value[4] += source[4];
		value[5] += source[5];
		value[6] += source[6];
		value[7] += source[7];
	}

	/**
	 * (copyCoords)
	 * 
	 * @param source
	 * @param value
	 */
	private void copyCoords(double source[], double value[])
	{
		// Copies the first argument into the second; check the argument order, since animate uses
		// it both ways.
		if(source == null) return;
		if(value == null) return;

		value[0] = source[0];
		value[1] = source[1];
		value[2] = source[2];
		value[3] = source[3];
		value[4] = source[4];
		value[5] = source[5];
		value[6] = source[6];
		value[7] = source[7];
	}

	/**
	 * (clearArray)
	 * 
	 * @param array
	 */
	public void clearArray(double array[])
	{
		// Assumes at least eight slots; a null array throws.
		for(int i=0; i<8; i++) array[i] = 0;
	}

	/**
	 * (translate)
	 * 
	 * @param deltaX
	 * @param deltaY
	 * @param deltaZ
	 */
	void translate(int deltaX, int deltaY, int deltaZ)
	{
		// animStart moves too, so a running animation keeps its course relative to the new
		// position; the per-step delta in coords is not changed.
		x += deltaX;
		y += deltaY;
		depth += deltaZ;

		if(animStart != null)
		{
			animStart[0] += deltaX;
			animStart[1] += deltaY;
			animStart[2] += deltaZ;
		}
	}

	/**
	 * (translateExact)
	 * 
	 * @param deltaX
	 * @param deltaY
	 * @param deltaZ
	 */
	public void translateExact(double deltaX, double deltaY, double deltaZ)
	{
		// Same as translate, without rounding the offset, so fractional velocities from coords add
		// up exactly.
		x += deltaX;
		y += deltaY;
		depth += deltaZ;

		if(animStart != null)
		{
			animStart[0] += deltaX;
			animStart[1] += deltaY;
			animStart[2] += deltaZ;
		}
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object s)
	{
		// The type must match first, so two cells for the same node with different types are not
		// equal.
		if(s instanceof Cell)
		{
			Cell object = (Cell)s;
			
			if(type != object.type) return false;

			// A cell without an item is not equal to anything, itself included.
			if(getItemKey() == null) return false;
			if(getItemKey().equals(object.getItemKey()))
				return true;
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * (updateFromValues) From the animStart values, litterally set value from anim values
	 * 
	 * 
	 */
	public void updateFromValues()
	{
		// One animation step: without an item or start array nothing moves.
		if(item == null)
			return;

		if(animStart == null)
			return;

		addCoords(coords, animStart);

		this.x = animStart[0];
		this.y = animStart[1];
		this.depth = animStart[2];
		// Adding 0.5 before the int cast rounds non-negative values to the nearest integer, for
		// example 3.6 becomes 4.
		imageGap = (int)(animStart[4] + 0.5);

		lineWidth = (int)(animStart[3] + 0.5);
		int red = (int)(animStart[5] + 0.5);
		int green = (int)(animStart[6] + 0.5);
		int blue = (int)(animStart[7] + 0.5);

		// Color channels are clamped to 0..255: a start of 250.4 plus a step of 10 gives 260,
		// which becomes 255.
		red = (red > 255) ? 255 : red;
		red = (red < 0) ? 0 : red;

		green = (green > 255) ? 255 : green;
		green = (green < 0) ? 0 : green;

		blue = (blue > 255) ? 255 : blue;
		blue = (blue < 0) ? 0 : blue;

		fillColor = new Color(red, green, blue);

		// Line width never drops below 1, even when the animation target is 0, as in the hidden
		// case.
		lineWidth = (lineWidth < 1) ? 1 : lineWidth;

	}

	/**
	 * (copyFrom) copy the state of another cell into this one
	 * 
	 * @param other
	 */
	public void copyFrom(Cell other)
	{
		// The map tool, context, items, style and presenter are shared by reference. Colors get
		// new Color objects, and bounds, anchors and handles are copied into this cell's own
		// instances, so later layout on either cell does not move the other.
		mapTool = other.mapTool;
		context = other.context;
		item = other.item;
		color = other.color;
		for(int i=0; i<8; i++)
		{
			animStart[i] = other.animStart[i];
			coords[i] = other.coords[i];
		}
		startTime = other.startTime;
		x = other.x;
		y = other.y;
		depth = other.depth;
		flags = other.flags;
		lineWidth = other.lineWidth;
		imageGap = other.imageGap;
		boundsWidth = other.boundsWidth;
		textWidth = other.textWidth;
		clipX = other.clipX;
		fillColor = new Color(other.fillColor.getRGB());
		shadowColor = new Color(other.shadowColor.getRGB());
		textColor = new Color(other.textColor.getRGB());
		bounds.setBounds(other.bounds);
		paddedBounds.setBounds(other.paddedBounds);
		style = other.style;
		presenter = other.presenter;
		hovered = other.hovered;
		dirty = other.dirty;
		height = other.height;
		labelWidth = other.labelWidth;
		fullWidth = other.fullWidth;
		fullHeight = other.fullHeight;
		level = other.level;
		expandProgress = other.expandProgress;
		animating = other.animating;
		// type, text, lineHeight, iconWidth and the painted rectangles are not copied and keep
		// this cell's own values.
		for(int i=0; i<3; i++)
		{
			anchors[i].setLocation(other.anchors[i]);
			handles[i].setBounds(other.handles[i]);
		}
	}

	/**
	 * Returns the rounded position, shifted along x for two-part items in a ThoughtMapMode map.
	 */
	public Point getCenter()
	{
		double cX = x, cY = y;

		// center the item on a two part item
		if(mapTool instanceof ThoughtMapMode)
		{
			switch(getShape())
			{
				// Moves by half the width minus half the height: for bounds 100 by 20 that is 50 -
				// 10 = 40 pixels, to the left for SIDE_LEFT and to the right for SIDE_BOTH and
				// SIDE_RIGHT.
				case SIDE_LEFT: cX -= (double)(bounds.width/2 - bounds.height/2); break;
				case SIDE_BOTH:
				case SIDE_RIGHT: cX += (bounds.width/2 - bounds.height/2); break;
				}
		}

		int ret_x = (int)(cX + 0.5);
		int ret_y = (int)(cY + 0.5);

		return new Point(ret_x, ret_y);
	}

	public boolean hasMotion()
	{
		// Only x, y and depth count: a per-step delta above half a pixel on any of them means the
		// cell still moves visibly.
		if(coords == null) return false;

		if( Math.abs(coords[0]) > 0.5 ||
				Math.abs(coords[1]) > 0.5 ||
				Math.abs(coords[2]) > 0.5 )

			return true;
		else
			return false;
	}

	/**
	 * (getType)
	 * 
	 * @return the type
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * (getX2)
	 * 
	 * @return x left
	 */
	public int getX2()
	{
		// Left edge of the last laid-out bounds.
		return bounds.x;
	}

	public int getY_Top()
	{
		return bounds.y;
	}

	/**
	 * (getBounds)
	 * 
	 * @return the bounds
	 */
	public Rectangle getBounds()
	{
		return bounds;
	}

	/**
	 * When the last paintNode wrapped a selected label, the rectangle stored there is returned as
	 * is.
	 */
	public Rectangle getLabelBounds(DisplaySettings context)
	{
		if(wrapped == true) return labelBounds;
		int labelBoundsX = bounds.x;

		// test for part way off to the right, use shifted position in this case
		Rectangle viewBounds = context.getBoundsFor(1);
		// If the label runs past the right edge of view area 1, it starts at clipX instead;
		// layoutLabel sets clipX so that the label ends at that edge.
		if((bounds.x + boundsWidth) > (viewBounds.x + viewBounds.width))
			labelBoundsX = clipX;

		// One pixel of margin on each side, matching the selected label box that paintNode fills.
		return new Rectangle(labelBoundsX - 1, bounds.y, boundsWidth + 2, bounds.height);
	}

	/**
	 * which must be 0..2; the live rectangle is returned, so changes to it move the handle until
	 * the next layout.
	 */
	public Rectangle getHandleBounds(int which)
	{
		return handles[which];
	}

	/**
	 * The node of the item, or null without an item; equals and the context lookups use it as the
	 * cell's identity.
	 */
	public com.evnorex.common.node.Node2 getItemKey()
	{
		if(item == null) return null;
		else return item.getNode();
	}

	public com.evnorex.common.node.Node2 getKey()
	{
		return getItemKey();
	}

	public Thought getItem()
	{
		return item;
	}

	public void setItem(Thought item)
	{
		this.item = item;
	}

	/**
	 * (paintHighlight) fancier version of drawlight
	 * 
	 * @param graphics
	 * @param context
	 */
	public void paintHighlight(Graphics graphics, DisplaySettings context, MapTool mapTool)
	{
		// Each check below returns without painting: the context flag, deep levels in maps that do
		// not allow deep view, a collapsed cell, display flag 16 off, and a missing style,
		// presenter or hidden style.
		if(context.isFlag()) return;
		if(!this.mapTool.allowsDeepView() && level > 1) return;

		if(isCollapsed()) return;
		if(!context.checkFlag(16)) return;

		if(style == null || presenter == null) return;
		if(!style.isVisible()) return;

		boolean paintGhosts = false;
		// When a base layer exists, every cell other than its start and end is drawn faded by the
		// link renderer's fade factor.
		if(context.getBaseLayer() != null)
		{
			if(!this.equals(context.getBaseLayer().getEnd()))
				if(!this.equals(context.getBaseLayer().getStart()))
					paintGhosts = true;
				else
					paintGhosts = false;
		}
		Composite comp = null;
		if(paintGhosts) 
		{
			comp = ((Graphics2D)graphics).getComposite();
			((Graphics2D)graphics).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, LinkRenderer.getFadeFactor()));
		}

		// The composite is restored after painting, so the fade never reaches cells painted later.
		presenter.paint(graphics, context);

		if(comp != null) ((Graphics2D)graphics).setComposite(comp);
	}

	public void setPresenter(ThreeStateIcon icon)
	{
		presenter = icon;
	}

	public ThreeStateIcon getPresenter()
	{
		return presenter;
	}

	/**
	 * Reports the style's visible flag, which setFocused writes; false without a style.
	 */
	public boolean hasDecoration()
	{
		boolean ret = false;
		if(style != null)
			ret = style.isVisible();
		return ret;
	}

	/**
	 * Writes all eight slots; side picks one of the anchor points (0..2) instead of the cell
	 * position, but depth always comes from the field.
	 */
	public void exportCoords(double coords[], int side)
	{
		// Without an item the array keeps its old values, so reinit, reattach and attach leave
		// animStart unchanged in that case.
		if(item == null) return;

		if(side == ANCHOR_NOTHING)
		{
			coords[0] = x;
			coords[1] = y;
			coords[2] = depth;
		}
		else
		{
			coords[0] = anchors[side].x;
			coords[1] = anchors[side].y;
			coords[2] = depth;
		}

		coords[4] = imageGap;
		coords[3] = lineWidth;
		if(fillColor != null)
		{
			// The fill color's packed RGB is split into 0..255 channels for slots 5 to 7.
			int rgb = fillColor.getRGB();
			int red = (rgb >> 16) & 0xFF;
			int green = (rgb >> 8) & 0xFF;
			int blue = (rgb >> 0) & 0xFF;
			coords[5] = red;
			coords[6] = green;
			coords[7] = blue;
		}
		else
		{
			coords[5] = 0;
			coords[6] = 0;
			coords[7] = 0;
		}
	}

	/**
	 * (getY)
	 * 
	 * @return the y
	 */
	public double getY()
	{
		return y;
	}

	/**
	 * (getX)
	 * 
	 * @return the x
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * Writes the style's visible flag, which drives hasDecoration, paintHighlight and the close
	 * mark in paintNode.
	 */
	public void setFocused(boolean focused)
	{
		if(style != null)
			style.setVisible(focused);
	}

	public Point getAnchor(int i)
	{
		return anchors[i];
	}

	public int getMinLabelWidth()
	{
		// The smaller of the current label width and the width recorded when depth was last 0.
		return labelWidth < fullWidth ? labelWidth : fullWidth;
	}

	public boolean isCollapsed()
	{
		// True while FLAG_HIDDEN is set; the bit stays set after the animation ends, until
		// animate, attach or clearState changes the flags.
		if((flags & FLAG_HIDDEN) == FLAG_HIDDEN)
			return true;
		else
			return false;
	}

	public boolean isInView()
	{
		boolean ret = false;

		// False without a context or an item; otherwise the context decides from the item.
		if(context != null)
			if(item != null)
				ret = context.matchesValue(item);
		return ret;
	}

	public boolean isHeld()
	{
		boolean ret = false;

		// Asks the context whether this cell's node key is held; paintNode gives held cells a
		// dashed border.
		if(context != null)
			if(item != null)
				ret = context.isItemHeld(getItemKey());
		return ret;
	}

	public boolean isListed()
	{
		boolean ret = false;

		// False without a context or an item; otherwise reports whether the context contains the
		// node key.
		if(context != null)
			if(item != null)
				ret = context.containsItem(getItemKey());
		return ret;
	}

	public boolean isPinned()
	{
		// True while FLAG_PINNED is set; like the hidden bit, it stays until the flags are
		// rewritten.
		if((flags & FLAG_PINNED) == FLAG_PINNED)
			return true;
		else
			return false;
	}

	public ItemStyle getStyle()
	{
		return style;
	}

	/**
	 * (setStyle)
	 * 
	 * @param style The style to set.
	 */
	public void setStyle(ItemStyle style)
	{
		this.style = style;
	}

	/**
	 * Set only by the icon-enlarging code in paintNode while the enlarge or shrink is in progress.
	 */
	public boolean isAnimating()
	{
		return animating;
	}

	/**
	 * (setPosition)
	 * 
	 * @param x
	 * @param y
	 */
	public void setPosition(int x, int y)
	{
		// animStart gets the same x and y so the next animation step does not pull the cell back;
		// depth and the per-step delta are unchanged.
		this.x = x;
		this.y = y;

		if(animStart != null)
		{
			animStart[0] = x;
			animStart[1] = y;
		}

		// Marks the cell as moved.
		this.dirty = true;
	}

	boolean hasItem()
	{
		// True only when there is an item and a presenter that reports an active state.
		if(item == null)
			return false;
		else if(presenter != null)
			return presenter.hasActiveState();
		else
			return false;
	}

	/**
	 * (getCoords)
	 * 
	 * @return
	 */
	public double[] getCoords()
	{
		// Returns the live array: a layout may write a velocity into it, which applyVelocity and
		// updateFromValues consume.
		if(coords == null)
			coords = new double[8];

		return coords;
	}

	/** The zone (side) the cell sits in: the low four bits of its flags. */
	public int getZone()
	{
		return flags & 0xF;
	}

	/**
	 * (setAnchorSide)
	 * 
	 * @param side
	 */
	public void setAnchorSide(int side)
	{
		// side must fit in four bits; larger values would be ORed into the FLAG_ bits.
		flags &= ~0xF;
		flags |= side;
	}

	/**
	 * (paint) lays out the label, anchors and handles
	 * 
	 * @param g
	 * @param context
	 */
	public void paint(Graphics g, DisplaySettings context)
	{
		// Lays the cell out; the graphics argument is not drawn on, which is why attach and reinit
		// can pass null.
		if(item == null)
			return;

		// grab this cell's text
		if(context.checkFlag(25))
			updateText();
		else
			loadText();

		MapTool map = mapTool;
		ItemStyle style = this.style;

		// single line height
		FontMetrics metrics = context.metricsFor(computeLineWidth(context), style.getSortOrder());
		int lineHeight = metrics.getHeight();
		this.lineHeight = lineHeight;

		// single line width
		int lineWidth = metrics.stringWidth(text);

		// paint size
		int height = lineHeight;
		int labelWidth = lineWidth;

		if(map.wrapsText())
		{
			// Wrapping here is by character count: 3 lines with a line height of 15 give a spacing
			// of 15 * 0.8 + 0.5 = 12.5 and a height of (int)(15 + 12.5 * 2) = 40.
			int lineCount = countLines(text, MAX_LABEL_WIDTH);
			double lineRatio = 0.8;
			double lineHeightSpace = lineHeight * lineRatio + 0.5;
			height = (int)(lineHeight + lineHeightSpace * (lineCount - 1));
			Vector lines = wrapLines(text, MAX_LABEL_WIDTH);
			labelWidth = maxLineWidth(lines, metrics);
		}

		this.height = height;
		this.labelWidth = labelWidth;

		// set full dimensions
		if(depth == 0)
		{
			this.fullWidth = labelWidth;
			this.fullHeight = height;
		}

		// layout bounds
		layoutImage(context);
		layoutLabel(context, metrics, height, labelWidth);

		// layout anchors
		int arrowSize = this.lineHeight / 3;
		// Anchor 1 sits on the top edge and anchor 0 on the bottom edge, spread lineHeight/3
		// apart: with lineHeight 15 and centered bounds at x 100, width 80, they are at x 135 and
		// 145.
		anchors[1].y = bounds.y;
		anchors[0].y = bounds.y + bounds.height;
		if( map.isCentered() || (flags & 0xF) == 6)
		{
			anchors[1].x = bounds.x + bounds.width/2 - this.lineHeight/3;
			anchors[0].x = bounds.x + bounds.width/2 + this.lineHeight/3;
		}
		else if( (flags & 0xF) == SIDE_LEFT)
		{
			anchors[1].x = bounds.x + this.lineHeight - this.lineHeight/3;
			anchors[0].x = bounds.x + this.lineHeight + this.lineHeight/3;
		}
		else
		{
			anchors[1].x = bounds.x + bounds.width - this.lineHeight - this.lineHeight/3;
			anchors[0].x = bounds.x + bounds.width - this.lineHeight + this.lineHeight/3;
		}
		// Anchor 2 sits at mid-height, just outside the left edge, or outside the right edge when
		// the zone is SIDE_RIGHT.
		if( (flags & 0xF) != SIDE_RIGHT)
		{
			anchors[2].x = bounds.x - arrowSize / 2 - 1;
			anchors[2].y = bounds.y + bounds.height/2;
		}
		else
		{
			anchors[2].x = bounds.x + bounds.width + arrowSize / 2 + 1;
			anchors[2].y = bounds.y + bounds.height/2;
		}

		// layout handles
		for(int i=0; i<3; i++)
		{
			// Each handle is an arrowSize square centered on its anchor; with lineHeight 15 that
			// is a 5 by 5 square starting 2 pixels up and left of the anchor.
			handles[i].setBounds(anchors[i].x - arrowSize/2, anchors[i].y - arrowSize/2, arrowSize, arrowSize);
		}
	}

	public void paintIn(Graphics g, DisplaySettings context, MapTool map)
	{
		paintNode(g, context, map, false);
	}

	public void drawConnector(Graphics g, DisplaySettings context)
	{
		if(style == null) return;

		g.setColor(context.darken(style.getAccentColor()));
		// pointSlot 2..4 selects anchor 0..2, and only those values index the anchor array.
		int anchor = context.pointSlot - 2;
		int x1 = anchors[anchor].x;
		int y1 = anchors[anchor].y;
		int x2;
		int y2;

		if(context.target == null)
		{
			x2 = context.endX;
			y2 = context.endY;
		}
		else
		{
			// connect to the opposite anchor of the target
			int t_anchor = 0;
			// Bottom connects to the target's top and top to its bottom; the side anchor connects
			// to the target's side anchor.
			switch(anchor)
			{
			case 0: t_anchor = 1; break;
			case 1: t_anchor = 0; break;
			case 2: t_anchor = 2; break;
			}
			x2 = context.target.anchors[t_anchor].x;
			y2 = context.target.anchors[t_anchor].y;
		}

		// Display flag 39 draws a cubic curve from the link renderer; otherwise a straight line.
		if(context.checkFlag(39))
		{
			CubicCurve2D c = LinkRenderer.buildCurve(context, x1, y1, x2, y2, false, anchor, this, context.target, false);
			((Graphics2D)g).draw(c);
		}
		else
			g.drawLine(x1, y1, x2, y2);
	}

	public int compareDepth(Cell cell)
	{
		// Without a style every cell compares as equal (0).
		if(style == null) 
			return 0;
		else
			return style.compareItems(cell);
	}

	void clearState()
	{
		// Returns the cell to its empty state, keeping type, context, mapTool and color, and the
		// size fields that paint sets, such as height and lineHeight.
		item = null;
		clearArray(animStart);
		clearArray(coords);

		startTime = -1;

		x = 0;
		y = 0;
		depth = 0;
		flags = 0;
		lineWidth = 0;
		imageGap = 0;
		boundsWidth = 0;
		textWidth = 0;
		clipX = 0;
		level = 0;

		fillColor = new Color(255, 255, 255);
		shadowColor = new Color(0, 0, 0);
		textColor = new Color(0, 0, 0);
		bounds.setBounds(0, 0, 0, 0);
		paddedBounds.setBounds(0, 0, 0, 0);
		// text becomes null, so paint has to load a label again before paintNode draws text.
		text = null;
		style = null;
		presenter = null;

		hovered = false;
		dirty = false;
		expandProgress = 0;
		animating = false;

		for(int i=0; i<3; i++)
		{
			anchors[i].setLocation(0, 0);
			handles[i].setBounds(0, 0, 0, 0);
		}
	}

	/**
	 * Requires an item; for shapes 1, 3 and 7 it also requires a non-null color, whose label is
	 * merged in.
	 */
	private void updateText()
	{
		// merge the related labels into the text, depending on the shape
		String newText = item.getLabel();
		Thought color = this.color;
		int type = this.getShape(); 
		
		if(type == SIDE_LEFT || type == SIDE_RIGHT)
			newText = mergeTags(newText, color.getLabel());
		else if(mapTool != null && type == 4)
		{
			// For shape 4 the labels of all map thoughts whose relation to this item's node is 1
			// are joined, each preceded by a fixed string, and the result is merged into the item
			// label.
			Vector linked_topics = mapTool.getThoughts();
			if(linked_topics != null)
			{
				Enumeration enumeration = linked_topics.elements();
				String temp = StringDecryptor.decryptXorString(""); 
				while(enumeration.hasMoreElements())
				{
					Thought node = (Thought)enumeration.nextElement();
					if(node.getRelation(item.getNode()) == 1)
						temp = temp.concat(StringDecryptor.decryptXorString("") + node.getLabel());
				}
				newText = mergeTags(newText, temp);
			}
		}
		else if(type == 7)
			newText = mergeTags(newText, color.getLabel());

		text = newText;
	}

	private void loadText()
	{
		String testText;
		// A null item label keeps the previous text.
		if(item != null && (testText = item.getLabel()) != null)
		{
			text = testText;
		}
	}

	private int computeLineWidth(DisplaySettings context)
	{
		// The scale grows with depth relative to half the width of view area 1: line width 12,
		// depth 100 and a view 800 wide give 1 + 100/400 = 1.25, so the size is 15.
		int half = context.getBoundsFor(1).width / 2;
		double ratio = 1.0 + (depth / (double)half);
		int width = (int)(lineWidth*ratio + 0.5);
		// Never returns 0, so the font lookups always get a positive size.
		if(width == 0)
			width = 1;
		return width;
	}

	/**
	 * (paintLabel)
	 * 
	 * @param g
	 * @param context
	 */
	public void paintLabel(Graphics g, DisplaySettings context)
	{
		// Uses the rectangles recorded by the last paintNode, so it must run after it; a wrapped
		// label's image height is set to the text size used there.
		if(style == null) return;
		if(wrapped == true && imageBounds != null)
			imageBounds.height = textHeight;

		style.paintItem(this, ((Graphics2D)g), labelBounds, imageDrawBounds, imageBounds);
	}

	public boolean isInEditor()
	{
		boolean ret = false;
		if(context != null)
			ret = context.isEmpty();
		return ret;
	}

	public void paintNode(Graphics g, DisplaySettings context, MapTool mapTool, boolean force)
	{
		// Selected means the context's selected cell or its target; equals already compares the
		// type.
		boolean selected = equals(context.selectedCell) 
		|| (equals(context.target) && this.getType() == context.target.getType());

		// check for the case we have ghost cells,  
		if(context.hoverCell != null)
			if(this.equals(context.hoverCell.getRight()) || this.equals(context.hoverCell.getPresenter()))
			{ 
				selected = true;
				if(!force)
					if(!context.getBoundsFor(1).contains(bounds)) 
						return;
			}

		// The same ghost rule as paintHighlight, applied only to cells that are not selected.
		boolean paintGhosts = false;
		if(context.getBaseLayer() != null && !selected)
		{
			if(!this.equals(context.getBaseLayer().getEnd()))
				if(!this.equals(context.getBaseLayer().getStart()))
					paintGhosts = true;
				else
					paintGhosts = false;
		}

		// Reset on every paint; only the overflow case of a selected label sets it again.
		wrapped = false;
		Graphics2D g2d = (Graphics2D)g;
		ItemStyle style = this.style;

		// The recorded rectangles are cleared so paintLabel and getLabelBounds never use geometry
		// from an earlier paint.
		if(style == null || item == null)
		{
			imageBounds = null;
			imageDrawBounds = null;
			labelBounds = null;
			return;
		}

		Rectangle test = new Rectangle(bounds);
		// The clip test rectangle grows by half the height on every side (10 pixels for a height
		// of 20), so a cell partly inside the clip still gets its borders and handles drawn.
		test.grow((bounds.height/2), (bounds.height/2));

		Rectangle clipBounds = g2d.getClipBounds();
		Composite correctComposite = null;

		// skip cells outside the clip
		if(clipBounds != null && !clipBounds.intersects(test))
		{
			imageBounds = null;
			imageDrawBounds = null;
			labelBounds = null;
			return;
		}

		// update the dash pattern by paint cycle
		if(instanceCount != GameBoard.getPaintCount())
		{
			instanceCount = GameBoard.getPaintCount();
			selectionStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dashPatternSolid, instanceCount%14/2.0f);
		}

		// proceeed with rendering
		if(level < 2 && !isCollapsed() && !isPinned())
			g2d.addRenderingHints(
					new RenderingHints(RenderingHints.KEY_INTERPOLATION,	 
							RenderingHints.VALUE_INTERPOLATION_BILINEAR));
		else
		{
			g2d.addRenderingHints(
					new RenderingHints(RenderingHints.KEY_INTERPOLATION,	 
							RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
			// overexposed objects
			if(context.checkFlag(41))
				fillColor = context.getColor(37);
		}
		FontMetrics metrics = context.metricsFor(computeLineWidth(context), style.getSortOrder());
		// paint size
		int lineHeight = metrics.getHeight();
		int descentSpace = 0;

		descentSpace = metrics.getDescent();
		boolean transparent = context.checkFlag(31);

		// The selected cell re-reads its colors from the style on every paint, replacing any fill
		// the animation left.
		if(context.selectedCell != null)
		{
			if(equals(context.selectedCell) && this.getType() == context.selectedCell.getType())
				applyColors(context);
		}

		labelX = bounds.x;

		// check visibility condition
		if( (context.checkFlag(28) || context.isVisible()) &&
				(level <= 1 || this.mapTool.showsAllLevels()) && !selected)
		{	
			g2d.setPaint(textColor);
			if(transparent)
			{
				correctComposite = g2d.getComposite();
				// The static alpha of 0.6 is reduced for faded deep levels and ghosts: a fade
				// factor of 0.5 gives 0.3.
				float adjusted = alpha;
				if(level > 1)
					if(context.checkFlag(29))
						if(this.mapTool.isHovered())
							adjusted *= this.mapTool.getScaleFactor();
				if(paintGhosts == true) 
					adjusted = adjusted * LinkRenderer.getFadeFactor();
				g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, adjusted));
			}
			if(context.checkFlag(36))
			{
				int arc = context.getCornerRadius();
				// One extra pixel of width closes the gap at the right edge of the box.
				g2d.fillRoundRect(getBounds().x, getBounds().y, getBounds().width+1, getBounds().height, arc, arc);
			}
			else
				g2d.fillRect(getBounds().x, getBounds().y, getBounds().width+1, getBounds().height);

			if(transparent) g2d.setComposite(correctComposite);
		}

		// paint image
		Image image = null;

		boolean paintImages = true;
		// Thumbnails need display flag 18, and below level 1 the map must also show images;
		// layoutLabel uses the same rule so its widths match what is drawn.
		if( (paintImages = context.checkFlag(18)) && level > 1 && !this.mapTool.showsImages()) paintImages = false; 
		if(paintImages)
			image = style.getThumbnail();

		Rectangle dim = context.getBoundsFor(1);
		// Pixels from the cell's left edge to the right edge of view area 1, less the thumbnail;
		// wrapText uses it as its line limit.
		int remainingWidth = dim.x + dim.width - bounds.x;
		int imageBump = 0;
		if(image != null)
		{
			imageBump = iconWidth + 2;
			remainingWidth -= imageBump;
		}

		// bounds for alt location

		labelBounds = new Rectangle(bounds);
		if(selected)
		{
			if(context.checkFlag(25))
				updateText();
			else
				loadText();
			
			// When the label would run past the view's right edge, the selected cell's text is
			// wrapped to fit and its box grows by (int)(lineHeight * 0.8 + 0.5) per extra line, 12
			// pixels each for a line height of 15.
			if(bounds.x + boundsWidth > dim.x + dim.width)
			{
				wrapped = true;
				labelBounds = new Rectangle(labelX - 1, bounds.y, bounds.width + 2, bounds.height);

				// dynamic rewrap
				String chunk = text;
				Vector lines = wrapText(chunk, metrics, remainingWidth);

				labelBounds.width = maxLineWidth(lines, metrics) + imageBump;
				double lineRatio = 0.8;
				double lineHeightSpace = lineHeight * lineRatio + 0.5;
				labelBounds.height += (int)lineHeightSpace * (lines.size() - 1);

			}
			else
				labelBounds = new Rectangle(labelX - 1, bounds.y, boundsWidth + 2, bounds.height);

			g2d.setPaint(textColor);

			if(context.checkFlag(36))
			{
				int arc = context.getCornerRadius();
				g2d.fillRoundRect(labelBounds.x, labelBounds.y, labelBounds.width+1, labelBounds.height, arc, arc);
			}
			else
			{
				g2d.fillRect(labelBounds.x, labelBounds.y, labelBounds.width+1, labelBounds.height);
			}

			// The border is the unused separator color for held items, the highlight color when
			// the last hit kind is 1, and the accent border otherwise.
			if(context.isItemHeld(getItemKey()))
				g2d.setColor(context.darken(style.getSeparatorColorUnused()));
			else
			{
				if(context.hitKind != 1) g2d.setColor(context.darken(style.getAccentBorder()));
				else
					g2d.setColor(context.darken(style.getHighlightColor()));
			}

			if(context.checkFlag(36))
			{
				g2d.drawRoundRect(labelBounds.x, labelBounds.y, labelBounds.width, labelBounds.height - 1, lineHeight/3, lineHeight/3);
			}
			else
				g2d.drawRect(labelBounds.x, labelBounds.y, labelBounds.width, labelBounds.height - 1);
		}
		else
		{

			if(paintGhosts) 
			{
				correctComposite = g2d.getComposite();
				// Ghosts that are not selected fade by the map tool's scale factor here, not by
				// the link fade factor.
				g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)this.mapTool.getScaleFactor()));
			}

			// Outlines the map's selected thought, except for cells of type 2 and 3.
			if(mapTool != null && mapTool.selectedThought != null && mapTool.selectedThought.equals(this.getItemKey()) && getType() != 2 && getType() != 3)
			{
				g2d.setColor(context.darken(style.getCustomColor()));
				if(context.checkFlag(36))
				{
					g2d.drawRoundRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1, lineHeight/3, lineHeight/3);
				}
				else
					g2d.drawRect(bounds.x - 1, bounds.y, bounds.width + 2, bounds.height - 1);
			}

			// held items get the dashed selection border
			if(context.isItemHeld(getItemKey()))
			{
				// The stroke is swapped for the moving dash and restored afterwards, so other
				// drawing keeps its own stroke.
				Stroke oldStroke = g2d.getStroke();
				g2d.setStroke(selectionStroke);
				g2d.setColor(context.darken(style.getSeparatorColorUnused()));
				if(context.checkFlag(36))
				{
					g2d.drawRoundRect(getBounds().x, getBounds().y, getBounds().width, getBounds().height-1, lineHeight/3, lineHeight/3);
				}
				else
					g2d.drawRect(getBounds().x, getBounds().y, getBounds().width, getBounds().height-1);
				g2d.setStroke(oldStroke);
			}

			if(correctComposite != null) g2d.setComposite(correctComposite);
		}

		// paint any border that has been requested
		if(hovered && this.mapTool.showsSelection())
		{
			Stroke old = g2d.getStroke();
			g2d.setStroke(dashStroke);

			if(context.checkFlag(36))
			{	
				g2d.setColor(context.darken(style.getCustomColor()));
				g2d.drawRoundRect(labelBounds.x - 2, labelBounds.y - 2,  
						labelBounds.width + 4, labelBounds.height + 3, (lineHeight + 4)/3, (lineHeight + 4)/3);
			}
			else 
			{
				g2d.setColor(context.darken(style.getCustomColor()));
				g2d.drawRect(labelBounds.x - 2, labelBounds.y - 2,  
						labelBounds.width + 4, labelBounds.height + 3);
			}

			g2d.setStroke(old);
		}
		
		g2d.setColor(context.darken( context.getColor(11)));
		
		// close mark
		if(this.getType() == 2 && !hasDecoration())
		{
			Rectangle inBounds = getHandleBounds(ANCHOR_RIGHT);
			closeBounds.setBounds(inBounds.x, inBounds.y, inBounds.width, inBounds.height);
			g2d.drawOval(closeBounds.x, closeBounds.y, closeBounds.width, closeBounds.height);
			g2d.drawLine(closeBounds.x - closeBounds.width/2, 
					closeBounds.y + closeBounds.height/2, 
					closeBounds.x + closeBounds.width/2, 
					closeBounds.y + closeBounds.height/2); 
		}

		if(this.getType() == 3)
		{
			Rectangle inBounds = getHandleBounds(ANCHOR_RIGHT);
			handleBounds.setBounds(inBounds.x, inBounds.y, inBounds.width, inBounds.height);
			
			// Type 3 gets the handle rectangle stretched vertically by a third of its height on
			// each side (5 by 5 becomes 5 by 7), drawn one handle width to the left.
			int factor = handleBounds.height/3;
			handleBounds.grow(0, factor);
			
			g2d.drawRect(handleBounds.x - handleBounds.width, handleBounds.y, handleBounds.width, handleBounds.height);
		}
		correctComposite = null;
		

		
		// paint decoration
		if(!selected && level > 1 && this.mapTool.isHovered() && this.mapTool.getScaleFactor() < 1.0 && context.checkFlag(29))
		{
			correctComposite = g2d.getComposite();
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)this.mapTool.getScaleFactor()));
		}
		else if(paintGhosts == true)
		{
			correctComposite = g2d.getComposite();
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, LinkRenderer.getFadeFactor()));
		}
		
		Image styleIcon = style.getIcon();
		// paint dimension
		imageBounds = new Rectangle();

		// With display flag 17 and a style icon, the icon is stretched over the label area, after
		// the thumbnail, and no text is drawn; the width is floored at 0.
		if(styleIcon != null && context.checkFlag(17))
		{
			int startX = labelX;
			int theWidth = boundsWidth+1;
			if(image != null)
			{
				startX += iconWidth+2;
				theWidth -= (iconWidth+2);
				if(theWidth < 0) theWidth = 0;
			}
			g2d.drawImage(styleIcon, startX, bounds.y + 1, theWidth, bounds.height - 1, null);

			imageBounds.x = startX;
			imageBounds.y = bounds.y+1;
			imageBounds.height = bounds.height-1;
			imageBounds.width  = theWidth;
		}
		else
		{
			int startX = labelX;
			if(image != null)
				startX += iconWidth+2;

			// The scaled line width is the font size, and it is kept as textHeight for the image
			// bounds and paintLabel.
			this.textHeight = computeLineWidth(context);
			Font font = context.fontFor(textHeight, style.getSortOrder());

			// paint text
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);

			g2d.setFont(font);

			// Wrapped lines start at lineHeight and step down by (int)lineHeightSpace; with
			// display flag 27 a shadow copy is drawn one pixel down and right first.
			if(mapTool.wrapsText() || wrapped == true)
			{
				String chunk = text;
				Vector lines = wrapText(chunk, metrics, remainingWidth);

				double lineRatio = 0.8;
				double lineHeightSpace = lineHeight * lineRatio + 0.5;
				for(int i=0; i < lines.size(); i++)
				{
					String snipet = (String)lines.elementAt(i);
					if(context.checkFlag(27))
					{
						g2d.setColor(shadowColor);
						g2d.drawString(snipet, startX + 1, bounds.y + 1 + lineHeight + i*(int)lineHeightSpace - descentSpace);
					}
					g2d.setColor(fillColor);
					g2d.drawString(snipet, startX,     bounds.y + lineHeight + i*(int)lineHeightSpace - descentSpace);
					if(i == 0)
					{
						imageBounds.x = startX;
						imageBounds.y = bounds.y;
						// The recorded height covers all lines: 2 lines with a line height of 15
						// give 15 + 2 * 12 = 39.
						imageBounds.height = lineHeight + lines.size()*(int)lineHeightSpace;
						imageBounds.width  = this.textWidth;
					}
				}
			}
			else
			{
				if(context.checkFlag(27))
				{
					g2d.setColor(shadowColor);
					// Single-line text sits on a baseline at the bottom of the bounds, raised by
					// the font descent.
					g2d.drawString(text, startX + 1, bounds.y + 1 + bounds.height - descentSpace);
				}

				g2d.setColor(fillColor);
				g2d.drawString(text, startX, bounds.y + bounds.height - descentSpace);
				imageBounds.x = startX;
				imageBounds.y = bounds.y;
				imageBounds.height = textHeight;
				imageBounds.width  = textWidth;
			}

			// Antialiasing was set to default for the text and is turned back on when display flag
			// 31 is set.
			if(context.checkFlag(31))
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}

		imageDrawBounds = null;
		if(image != null)
		{
			// The base thumbnail is a square of lineHeight - 2, never negative; the height takes
			// the width's value.
			int subIconWidth  = this.lineHeight - 2;
			int subIconHeight = this.lineHeight - 2;
			subIconWidth  = subIconWidth < 0 ? 0 : subIconWidth;
			subIconHeight = subIconWidth < 0 ? 0 : subIconWidth;

			// the icon grows while the selected cell is hit at its center
			boolean animate = false;
			if(context.selectedCell != null)
				if(equals(context.selectedCell) && this.getType() == context.selectedCell.getType())
					if(context.hitKind == 5)
						animate = true;

			if (animate && expandProgress < 100) 
			{
				if (expandProgress == 0) 
					animTime = System.currentTimeMillis();
				animating = true;
				long expandTime = System.currentTimeMillis() - animTime;

				expandTime += 33;

				// Progress is elapsed time plus 33 ms over 250 ms, as a percentage: 92 ms elapsed
				// gives 125 * 100 / 250 = 50, capped at 100.
				expandProgress = expandTime * 100L / 250.0;
				expandProgress = Math.min(expandProgress, 100);

			} 
			else if (!animate && expandProgress >= 1) 
			{
				// When the hit ends, progress halves on each paint until it falls below 1 and is
				// reset to 0.
				expandProgress /= 2;
				animating = true;
			} 
			else 
			{
				expandProgress = 0;
				animating = false;
			} 

			int iconEnlargeWidth = subIconWidth;
			int iconEnlargeHeight = subIconHeight;

			if (expandProgress > 0) 
			{
				// The compound assignment multiplies by 1 + progress and casts back to int: a base
				// of 13 at progress 50 becomes 663 before the canvas limits below.
				iconEnlargeWidth  *= 1 + expandProgress;
				iconEnlargeHeight *= 1 + expandProgress;
			}

			// constraint to display
			Rectangle testBounds = context.getBoundsFor(0);
			
			int width = image.getWidth(null);
			int height = image.getHeight(null);

			double multiplier = 1.0;

			// An image smaller than the enlarged box in both directions is shown at its larger
			// native side instead, and progress is halved.
			if(width < iconEnlargeWidth && height < iconEnlargeHeight)
			{
				iconEnlargeWidth = width > height ? width : height;
				iconEnlargeHeight = iconEnlargeWidth;

				if(expandProgress > 1.0)
				{
					expandProgress /= 2;
					animating = false;
				}
			}

			// keep the aspect ratio of the image
			if(width > height)
				iconEnlargeHeight = (int)((double)height * iconEnlargeWidth / width + 0.5);
			else
				iconEnlargeWidth = (int)((double)width * iconEnlargeHeight / height + 0.5);

			boolean fitInCanvas = true;

			// test bounds for the case when the canvas is running out of space
			if(iconEnlargeWidth > testBounds.width)
			{
				fitInCanvas = false;
				multiplier = testBounds.width / (double) iconEnlargeWidth;
				iconEnlargeWidth = testBounds.width;
				iconEnlargeHeight = (int)(iconEnlargeHeight * multiplier + 0.5);
			}

			if(iconEnlargeHeight > testBounds.height)
			{
				fitInCanvas = false;
				multiplier = testBounds.height / (double) iconEnlargeHeight;
				iconEnlargeHeight = testBounds.height;
				iconEnlargeWidth = (int)(iconEnlargeWidth * multiplier + 0.5);
			}

			// Negative offsets keep the enlarged icon centered on its base spot: 26 over a base of
			// 13 shifts it 6 pixels up and left.
			int widthOffset =  -(iconEnlargeWidth - subIconWidth)/2;
			int heightOffset = -(iconEnlargeHeight - subIconHeight)/2;

			int startX = labelX + 1 + widthOffset;
			int startY = bounds.y + 1 + heightOffset;

			// While enlarging, the icon is pushed back inside view area 0; the right and bottom
			// limits are applied last and win when both apply.
			if(animate)
			{
				startX  = testBounds.x  > startX ? testBounds.x : startX;
				startY = testBounds.y > startY ? testBounds.y : startY;

				startX = testBounds.x + testBounds.width < (startX + iconEnlargeWidth ) ?  testBounds.x + testBounds.width - iconEnlargeWidth : startX;
				startY = testBounds.y + testBounds.height < (startY + iconEnlargeHeight) ?  testBounds.y + testBounds.height - iconEnlargeHeight : startY;
			}

			// only if image has been clipped
			if(!fitInCanvas)
				g2d.addRenderingHints(
						new RenderingHints(RenderingHints.KEY_INTERPOLATION,	 
								RenderingHints.VALUE_INTERPOLATION_BILINEAR));

			g2d.drawImage(image, startX, startY, iconEnlargeWidth, iconEnlargeHeight, null);
			imageDrawBounds = new Rectangle(startX, startY, iconEnlargeWidth, iconEnlargeHeight);

			// While the icon is enlarged or shrinking, the cell's own context is set waiting when
			// the icon overlaps view area 5 or the context flag is set.
			if(expandProgress != 0)
			{
				Rectangle bounds = this.context.getBoundsFor(5);
				if(imageDrawBounds.intersects(bounds) || context.isFlag())
					this.context.setWaiting(true);
			}
		}
		if(correctComposite != null) g2d.setComposite(correctComposite);
		
		// Interpolation is left at nearest neighbour so the next cell starts from the same hint.
		g2d.addRenderingHints(
				new RenderingHints(RenderingHints.KEY_INTERPOLATION,	 
						RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
	}

	private void layoutImage(DisplaySettings context)
	{
		// only lay out the icon when there is one and the icon flag is off
		if(style.getIcon() == null || context.checkFlag(17)) return;

		// The default scale is height over 14: a height of 28 gives 2.0.
		double scaleFactor = 0;
		int worldHeight = 14; // world height
		scaleFactor = height / (double)worldHeight;

		// These tests compare the whole flags value, not just the zone bits. A value of exactly 6,
		// or exactly 38 with no velocity at depth 0, gives 1.0. Other values without the pinned or
		// hidden bits give 0.8; the rest keep height / 14.
		if(flags == 6 ||
				(flags == 38 && coords[0] == 0 && coords[1] == 0 && depth == 0))
			scaleFactor = 1.0;
		else if(flags != 38 
				&& (flags & FLAG_PINNED) != FLAG_PINNED 
				&& (flags & FLAG_HIDDEN) != FLAG_HIDDEN)
			scaleFactor = 0.8; // default
		int iconWidth = style.getIcon().getWidth(null);
		int iconHeight =  (int)(style.getIcon().getHeight(null) * scaleFactor + 0.5);
		iconWidth = (int)(iconWidth * scaleFactor + 0.5);

		// imageGap is overwritten with the scaled icon width, plus the thumbnail, and layoutLabel
		// then uses it as the label's width limit.
		boundsWidth = iconWidth;
		imageGap = iconWidth;

		Image image = style.getThumbnail();
		if(image != null && context.checkFlag(18))
		{
			this.iconWidth = iconHeight - 4;
			this.iconWidth = this.iconWidth < 0 ? 0 : this.iconWidth;
			boundsWidth += this.iconWidth + 2;
			imageGap += this.iconWidth + 2;
		}

		// The bounds are centered on the rounded position, imageGap wide and as tall as the scaled
		// icon.
		bounds.setBounds((int)(x+0.5) - imageGap/2, (int)(y+0.5) - iconHeight/2, imageGap, iconHeight);
		paddedBounds.setBounds(bounds.x, bounds.y, (this.iconWidth), iconHeight);
		Rectangle dim = context.getBoundsFor(1);
		if((bounds.x + boundsWidth) > (dim.x + dim.width))
		{
			clipX = bounds.x;
		}
	}

	private void layoutLabel(DisplaySettings context, FontMetrics metrics, int height, int width)
	{
		// The width limit is imageGap, reduced to the space left before the right edge of view
		// area 1: a left edge at 700, a gap of 200 and a right edge at 800 give 100.
		int constrain = imageGap;
		Rectangle dim = context.getBoundsFor(1);
		if((bounds.x + constrain) > (dim.x + dim.width))
			constrain = dim.x + dim.width - bounds.x;

		boundsWidth = width;
		// handle images here
		Image image = null;

		boolean paintImages = true;
		if( (paintImages = context.checkFlag(18)) && level > 1 && !mapTool.showsImages()) paintImages = false; 
		if(paintImages) image = style.getThumbnail();

		if(image != null)
		{
			// The thumbnail takes lineHeight - 2 pixels plus a 2 pixel gap, which is added to the
			// label width and taken from the limit.
			iconWidth = lineHeight - 2;
			iconWidth = iconWidth < 0 ? 0 : iconWidth;
			boundsWidth += iconWidth + 2;
			constrain -= iconWidth + 2;
		}

		// shorten the text with an ellipsis until it fits
		int testWidth = 0;
		boolean textWrapped;
		// Only maps that do not wrap text shorten it; a fixed suffix is appended first.
		if(width > constrain && !mapTool.wrapsText())
		{
			text = new String(text + StringDecryptor.decryptXorString(""));
			testWidth = width;
			textWrapped = true;
		}
		else
			textWrapped = false;

		// Each pass removes five characters and appends the suffix, then measures again, until the
		// text fits. If fewer than five characters remain, or imageGap is 0, the text becomes the
		// suffix alone.
		while(true)
		{
			if(textWrapped)
			{
				if(testWidth > constrain)
				{
					if(text.length() >= 5 && imageGap != 0)
					{
						text = text.substring(0, text.length()-5) + StringDecryptor.decryptXorString("");
						width = metrics.stringWidth(text);
						textWrapped = false;
						continue;
					}
					text = StringDecryptor.decryptXorString("");
				}
				break;
			}
			testWidth = width;
			textWrapped = true;
		}

		// The width after shortening, without the thumbnail; the text drawing code uses it for the
		// image bounds.
		textWidth = width;
		if(image != null)
		{
			width += (iconWidth + 2);
			labelWidth += (iconWidth + 2);
		}

		// The final bounds are centered on the rounded position, and paddedBounds covers the
		// thumbnail strip at the left edge, which hitTest reports as kind 5.
		bounds.setBounds((int)(x+0.5) - width/2, (int)(y+0.5) - height/2, width, height);
		paddedBounds.setBounds(bounds.x, bounds.y, iconWidth, height);

		if((bounds.x + boundsWidth) > (dim.x + dim.width))
		{
			// clipX is set so that a label overflowing the view's right edge can be drawn ending
			// exactly at it (see getLabelBounds).
			clipX = dim.x + dim.width - boundsWidth;
		}

		// labelWidth is capped at the limit, so getMinLabelWidth never reports more than the space
		// the cell was given.
		if(labelWidth > constrain)
			labelWidth = constrain;
	}

	/**
	 * Widest line in pixels; 0 for an empty list.
	 */
	private int maxLineWidth(Vector lines, FontMetrics metrics)
	{
		int max_width = 0;
		for(int i=0; i<lines.size(); i++)
		{
			String temp = (String)lines.elementAt(i);
			int width = metrics.stringWidth(temp);
			if(width > max_width) 
				max_width = width;
		}
		return max_width;
	}

	private int countLines(String text, int maxLength)
	{
		// Counts lines by character wrapping, so the result depends on MAX_LABEL_WIDTH, not on the
		// font.
		return wrapLines(text, maxLength).size();
	}

	/**
	 * Greedy pixel wrap: each prefix is measured and the last space seen is remembered. Once the
	 * prefix is too wide and a space was seen, the line ends there; if no space was seen yet, a
	 * fixed string is inserted after the current character and scanning continues.
	 */
	private Vector wrapText(String text, FontMetrics metrics, int length)
	{
		String original = new String(text);
		int lengthVirt  = -1;

		Vector chunks = new Vector();

		while(true)
		{
			// main loop
			int width = 0;
			for(int i=0; i<original.length(); i++)
			{	
				width = metrics.stringWidth(original.substring(0, i + 1));

				if(original.charAt(i) == ' ') lengthVirt = i;
				if(width > length && lengthVirt != -1)
					break;
				if(width > length && lengthVirt == -1)
					original = original.substring(0, i+1) + StringDecryptor.decryptXorString("") + original.substring(i+1);
			}
			if(width > length && lengthVirt != -1)
			{
				String chunk = original.substring(0, lengthVirt);
				chunks.addElement(chunk.trim());
			}
			else
			{
				chunks.addElement(original.trim());
				break;
			}
			// strip white space at both ends and continue
			original = original.substring(lengthVirt);
			original = original.trim();

			lengthVirt = -1;
		}

		return chunks;
	}

	/**
	 * The same greedy wrap by character index: with a length of 20, "one two three four five six"
	 * breaks at the space before index 21, giving "one two three four" and "five six".
	 */
	private Vector wrapLines(String text, int length)
	{
		String original = new String(text);
		int lengthVirt  = -1;

		Vector chunks = new Vector();

		while(true)
		{
			// main loop, wrapping by character count
			int i;
			for(i=0; i<original.length(); i++)
			{	
				if(original.charAt(i) == ' ') lengthVirt = i;
				if(i > length && lengthVirt != -1)
					break;
				if(i > length && lengthVirt == -1)
					original = original.substring(0, i+1) + StringDecryptor.decryptXorString("") + original.substring(i+1);
			}
			if(i > length && lengthVirt != -1)
			{
				String chunk = original.substring(0, lengthVirt);
				chunks.addElement(chunk.trim());
			}
			else
			{
				chunks.addElement(original.trim());
				break;
			}
			// strip white space at both ends and continue
			original = original.substring(lengthVirt);
			original = original.trim();

			lengthVirt = -1;
		}

		return chunks;
	}

	public int getBottom()
	{
		// Bottom edge of the last laid-out bounds.
		return bounds.y + bounds.height;
	}

	public int getRight()
	{
		// Right edge of the last laid-out bounds.
		return bounds.x + bounds.width;
	}

	public int getWidth()
	{
		return bounds.width;
	}

	public int getHeight()
	{
		return bounds.height;
	}

	/**
	 * (applyVelocity) move by the velocity the layout left in the coords
	 */
	public void applyVelocity()
	{
		// Moves x and y (and the animation start) by the velocity in coords; depth is not changed.
		translateExact(coords[0], coords[1], 0);
	}

	public int getTextHeight()
	{
		// Returns the height recorded at depth 0, not the current one.
		return fullHeight;
	}

	public int getShape()
	{
		return flags & 0xF;
	}

	static private Vector splitTags(String tags)
	{
		// When the tags begin with a fixed prefix, one character is dropped and the rest is
		// trimmed.
		if(tags.startsWith(StringDecryptor.decryptXorString("")))
			tags = tags.substring(1).trim();

		Vector vec = new Vector();
		int index;
		int lastPos = 0;
		String temp = null;

		// Splits on commas, except a comma between two digits: "red, 1,000, blue" gives "red",
		// "1,000" and "blue".
		while( (index = tags.indexOf( ',', lastPos)) != -1)
		{
			// a comma between two digits belongs to a number
			if(index > 0 && index < tags.length() - 1)
			{
				char left = tags.charAt(index -1);
				char right = tags.charAt(index +1);
				if( (left >= '0' && left <= '9') && (right >= '0' && right <= '9'))
				{
					lastPos = index + 1;
					continue;
				}
			}
			lastPos = 0;

			temp = tags.substring(0, index);
			vec.addElement(temp.trim()); // trim whitespace
			tags = tags.substring(index+1);

		}
		vec.addElement(tags.trim());
		return vec;
	}

	public static String mergeTags(String source, String complement)
	{
		// Text without a comma is returned unchanged, even if the complement has tags.
		if(source.indexOf(',') == -1) 
			return source;

		boolean nonEmpty = false;
		StringBuilder newString = new StringBuilder(source.length());

		Vector tags = splitTags(source);
		Vector tags2 = splitTags(complement);

		for(int i=0; i<tags.size(); i++)
		{
			String tag = (String)tags.elementAt(i);
			boolean match = false;
			for(int j=0; j<tags2.size(); j++)
			{
				String tag2 = (String)tags2.elementAt(j);
				// check for different match cases
				if(tag.equalsIgnoreCase(tag2) 
						|| tag.equalsIgnoreCase(tag2 +  StringDecryptor.decryptXorString(""))
						|| tag.equalsIgnoreCase(tag2 +  StringDecryptor.decryptXorString(""))
						|| tag2.equalsIgnoreCase(tag +  StringDecryptor.decryptXorString(""))
						|| tag2.equalsIgnoreCase(tag +  StringDecryptor.decryptXorString("")))
				{
					match = true;
					break;
				}
			}
			if(match == false)
			{
				// no match, add to the list
				if(nonEmpty) newString.append(StringDecryptor.decryptXorString(""));
				newString.append(tag);
				nonEmpty = true;
			}
		}
		// If every source tag matched, the original source is returned rather than an empty
		// string.
		if(nonEmpty == true && newString.length() != 0) return newString.toString();
		else
			return source;
	}

	/**
	 * (hitTest)
	 * 
	 * @param x
	 * @param y
	 * @param context
	 * @return
	 */
	public boolean hitTest(int x, int y, DisplaySettings context)
	{
		if(item == null)
			return false;

		boolean hits = false;
		int value = 0;
		// Handles are tested only when the context flag is not set. Each is enlarged by a third of
		// its width on every side, so a 6 pixel handle tests as 10 by 10, and a later handle
		// overrides an earlier one, giving kinds 2 to 4.
		if(context == null || !context.isFlag())
		{ 
			for(int i=0; i<3; i++)
			{
				Rectangle enlargedHit = new Rectangle(handles[i]);
				int inflate = enlargedHit.width / 3;
				enlargedHit.grow(inflate, inflate);
				if(enlargedHit.contains(x, y)) { hits = true; value = i + 2; }
			}
		}

		if(hits == false)
		{
			// Then the thumbnail strip (kind 5), then the whole box (kind 1).
			if(paddedBounds.contains(x, y))
			{
				hits = true; value = 5;
			}
		}
		if(hits == false) 
			if(bounds.contains(x,y))
			{
				hits = true; value = 1;
			}

		// The context's hit kind is updated only when it is not already a handle kind (2, 3 or 4),
		// so a handle hit stays until something else resets it.
		if(context != null && value != 0)
			if(context.hitKind != value)
				if(context.hitKind != 2 && 
						context.hitKind != 4 &&
						context.hitKind != 3 )
					context.hitKind = value;

		return hits;
	}

	public boolean isExpanding()
	{
		// Also true while the enlarged icon is shrinking back.
		if(this.expandProgress != 0)
			return true;
		else
			return false;
	}

	/**
	 * Reused by paintNode for the type 3 handle mark and the type 2 close mark.
	 */
	private Rectangle handleBounds;
	private Rectangle closeBounds;

	/**
	 * Base font size, scaled by depth in computeLineWidth; animation slot 3.
	 */
	public int lineWidth;
	public int imageGap; // space between image and text
	/**
	 * Low four bits hold the zone or shape; bits 16 to 128 hold the FLAG_ states.
	 */
	public int flags;

	/**
	 * -1 means no animation start time has been recorded; this class only resets it.
	 */
	public double startTime;
	/**
	 * hovered makes paintNode draw the dashed hover border; dirty is set by setPosition.
	 */
	public boolean hovered;
	public boolean dirty;

	// animation helpers
	private boolean wrapped;
	/**
	 * Label plus thumbnail width before the width limit is applied; clipX is the shifted left edge
	 * used when that width overflows the view.
	 */
	private int boundsWidth;
	public int labelX;
	private int clipX;

	/**
	 * Thumbnail enlargement in percent, 0..100, with animTime as the start time in milliseconds.
	 */
	private double expandProgress;
	private long animTime;
	private boolean animating;
	public MapTool mapTool;

	// cache
	private Color fillColor;
	private Color shadowColor;
	private Color textColor;

	/**
	 * Width of the thumbnail, set during layout.
	 */
	private int iconWidth;

	private Rectangle bounds;
	public int height;
	public int lineHeight;
	public int labelWidth;
	private int fullWidth;
	private int fullHeight;
	/**
	 * Index 0 is the bottom anchor, 1 the top one and 2 the side one, as laid out by paint.
	 */
	private Point anchors[];
	private Rectangle handles[];

	// draggie data
	private double coords[];

	// reference
	private DisplaySettings context;

	/**
	 * Width of the possibly shortened text, without the thumbnail.
	 */
	private int textWidth;

	private Rectangle paddedBounds;
	public int level; 
	public double x, y, depth;
	public double lastAngle = -1.0; // direction of the last layout step, -1 when none
	public double amplitude; // bounce of the selected cell during a layout animation, 0 when still
	public int styleLevel; // the map's style value plus 64 per unit of amplitude
	private Thought item;
	private int type;

	private String text;
	
	/**
	 * Written by paintNode and read by paintLabel and getLabelBounds in this package.
	 */
	Rectangle labelBounds;
	Rectangle imageBounds;
	
	private int textHeight;
	Rectangle imageDrawBounds;
	private ThreeStateIcon presenter;
	private ItemStyle style;
	
	/**
	 * Current animated values in the eight-slot layout; coords holds the per-step delta added to
	 * it.
	 */
	private double[] animStart;
	/**
	 * Thought whose label is merged into the text; attach sets it to the map's selected thought
	 * when there is one.
	 */
	public Thought color;

	
	// type
	public static final int MODE_SINGLE		= 1;
	/**
	 * Type 2 draws a close mark and type 3 a handle mark, and neither gets the selected-thought
	 * outline.
	 */
	public static final int MODE_TWO		= 2;
	public static final int MODE_THREE		= 3;

	// handles
	public static final int HANDLE_COUNT2	= 7;

	// shape codes
	public static final int SHAPE_BOX		= 4;
	public static final int SHAPE_CIRCLE	= 5;
	public static final int SHAPE_DIAMOND	= 6;
	public static final int SHAPE_ELLIPSE	= 3;
	public static final int SHAPE_HEX		= 7;
	public static final int SHAPE_LINE		= 5;
	public static final int SHAPE_SQUARE	= 6;
	public static final int SHAPE_TRIANGLE	= 4;

	// sides
	public static final int SIDE_LEFT		= 1;
	public static final int SIDE_BOTH		= 2;
	public static final int SIDE_RIGHT		= 3;

	// convenience
	public static final int ANCHOR_LEFT		= 0;
	public static final int ANCHOR_BOTTOM	= 1;
	public static final int ANCHOR_TOP		= 2;
	/**
	 * Both name the side anchor, index 2; ANCHOR_NOTHING (-1) makes exportCoords use the cell
	 * position instead of an anchor.
	 */
	public static final int ANCHOR_RIGHT	= 2;
	public static final int ANCHOR_NOTHING	= -1;
	public static final int ANCHOR_NONE		= 0;

	// flags
	public static final int FLAG_GHOST			= 16;
	public static final int FLAG_DIMMED			= 32;
	public static final int FLAG_PINNED			= 64;
	public static final int FLAG_HIDDEN			= 128;
	/**
	 * The union of the dimmed, pinned and hidden bits (32 + 64 + 128), which animate clears before
	 * setting a new state.
	 */
	public static final int FLAG_ANIM_MASK		= 224;

	/**
	 * Shared by all cells and not final, so a change affects every background box drawn
	 * afterwards.
	 */
	public static float alpha = 0.6F; 

	public static final int TEXT_PADDING = 15;

	/**
	 * 5 on and 3 off for the held-item border; the 2 on and 3 off pattern below is for the hover
	 * border.
	 */
	private static float[] dashPatternSolid = new float[]{5, 3};
	private static Stroke dashStroke;
	private static float[] dashPattern = new float[]{2, 3};

	public static final int LINE_SPACING = 8;
	private static final double LINE_RATIO = 0.8;
	private static final int MAX_PERCENT = 100;

	private static Stroke selectionStroke;
	/**
	 * Last paint count seen; paintNode rebuilds selectionStroke whenever the board's count
	 * changes.
	 */
	private static int instanceCount = 0;


	static
	{
		// The selection stroke starts with phase 0 and is replaced on each new paint cycle; the
		// hover stroke never changes.
		selectionStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dashPatternSolid, 0);
		dashStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dashPattern, 0);

	}
}
