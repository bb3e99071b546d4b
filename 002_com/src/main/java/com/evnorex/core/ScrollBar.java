/*
 * Models a board-canvas scroll bar as a scroll position counted between 0 and maxPosition, plus a
 * pixel layout of thumb, grip, two track segments and two arrow triangles inside bounds.
 * recalculate reads bounds, totalSize, columns, stepSize and maxPosition, so those must be set
 * first. It then derives thumb length, positions per unit and pixels per unit, places the thumb,
 * and lays out every other part from the thumb rectangle. Drag and track-click methods move the
 * thumb in pixels, layoutAll re-lays the parts, and syncPosition steps position to match the
 * thumb. hitTest records the part under the pointer in the shared ViewSettings, and paint reads it
 * back to highlight that part.
 */
package com.evnorex.core;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import unnamed.StringDecryptor;

/***************************************************
 * Represents scroll bars for board canvas.
 **************************************************/
public final class ScrollBar implements Renderable 
{
	public static final String ORIENTATION_VERTICAL = StringDecryptor.decrypt ("");
	public static final String ORIENTATION_HORIZONTAL = StringDecryptor.decrypt ("");
	
	public static final int DEFAULT_OFFSET = 0;
	/**
	 * Share of the thumb's cross-axis size trimmed from each side to form the grip;
	 * layoutThumbInner shrinks the trim if the grip would fall under MIN_THUMB_SIZE.
	 */
	public static final double BUTTON_RATIO = 0.25;
	/**
	 * Smallest thumb length in pixels and smallest grip thickness. It is also the padding added
	 * above and below each arrow's hit bounds.
	 */
	public static final int MIN_THUMB_SIZE = 5;
	
	/** Bounds of scroll arrow for scrolling forward ("Down"). */
	private Polygon nextArrow = new Polygon();
	/** Bounds of scroll arrow for scrolling backward ("Up"). */
	private Polygon prevArrow = new Polygon();
	/** Bounds of scroll arrow for scrolling forward ("Down"). */
	private Rectangle nextArrowBounds = null;
	/** Bounds of scroll arrow for scrolling backward ("Up"). */
	private Rectangle prevArrowBounds = null;
	/** Bounds of the area after the thumb, up to the forward arrow. */
	private Rectangle trackAfter = new Rectangle();
	/** Bounds of the area above the thumb - starting from start of scrollbar to thumb. */
	private Rectangle trackBefore = new Rectangle();
	/** Bounds of the thumb. */
	private Rectangle thumbBounds = new Rectangle();
	/** Bounds of the grip drawn inside the thumb. */
	private Rectangle grip = new Rectangle();
	/** Inset thumb. */
	private Rectangle thumbInset = new Rectangle();
	/** Base rectange used to define the location of the scroll bar. */
	private Rectangle bounds = new Rectangle();

	/**
	 * Line through the middle of trackAfter, drawn instead of filling that region; rebuilt after
	 * each track layout.
	 */
	private Polygon trackAfterLine = new Polygon ();
	/**
	 * Matching line through trackBefore, built by buildTrackMarker.
	 */
	private Polygon trackMarker = new Polygon ();

	/** The current scroll position. */
	private int position = 0;
	/** The maximum scroll position. */
	public int maxPosition = 0;
	/** The length of the thumb in pixels. */
	private int thumbLength = 0;
	/** The x-position of the thumb's top-left corner in pixels. */
	private int thumbX = 0;
	/** The y-position of the thumb's top-left corner in pixels. */
	private int thumbY = 0;
	/** The x-position of mouse pointer. */
	private int mouseX = 0;
	/** The y-position of mouse pointer. */
	private int mouseY = 0;
	
	/** The x-position of thumb dragging offset. */
	private int dragOffsetX = 0;
	/** The y-position of thumb dragging offset. */
	private int dragOffsetY = 0;
	/** The number of positions covered by one scroll step. */
	private int pixelsPerUnit = 0;
	/** Reserved offset; always zero. */
	private int savedOffset = 0;
	/** The number of scrollbar pixels per scroll unit (value).*/
	private double pixelsPerStep = 0.0;
	
	/**
	 * Content extent in positions. When it does not exceed columns * stepSize everything fits:
	 * recalculate, hitTest and the thumb-moving methods then leave the layout as it is, and
	 * nothing but the composite switch happens in paintTrack.
	 */
	private int totalSize = 0;
	/**
	 * Number of steps visible at once; a value of 1 also selects the one-position-per-unit branch
	 * in most calculations.
	 */
	private int columns = 0;
	/**
	 * Positions per step; the visible span is stepSize * columns.
	 */
	private int stepSize = 0;
	
	/**
	 * Bar kind from the constructor. Type 6 paints arrows only and swaps the ends the arrows sit
	 * at, and getOrientation passes the type to the host renderer.
	 */
	private int type = -1;

	/**
	 * May be null, in which case getOrientation takes its first branch.
	 */
	private BoardController host = null;

	/**
	 * Supplies thirdFontSize, the arrow depth, and lineHeight. Each end of the thumb's travel is
	 * inset by thirdFontSize + lineHeight.
	 */
	private ViewSettings metrics = null;

	/**************************************
	 * Constructors
	 **************************************/
	public ScrollBar (ViewSettings renderer, int type, BoardController renderable)
	{
		// Stores references only; no geometry exists until recalculate runs, so hitTest before
		// that finds null arrow bounds.
		this.metrics = renderer;
		this.type = type;
		this.host = renderable;
	}

	/**
	 * Painting path for type 6 bars. nextArrow is rebuilt from current bounds on each call, but
	 * prevArrow is whatever recalculate last built. Each arrow is drawn only while it can still
	 * move: forward below maxPosition, backward above 0. Option 19 adds a fill (color 23, or 26
	 * when hovered) under the outline (color 25, or 26). Exceptions from the Graphics calls are
	 * caught and dropped, so painting continues with the next arrow.
	 */
	private void paintArrows (Graphics gc, ViewSettings state)
	{
		buildNextArrow ();
		if (totalSize != 0 && totalSize > (stepSize * columns))
		{
			// Draw the forward arrow if not at the end.
			if (this.position < this.maxPosition)
			{
				if (state.isOptionSet (19))
				{
					if (isPartActive (4, state) == true)
					{
						gc.setColor (state.getColor (26));
					}
					else
					{
						gc.setColor (state.getColor (23));
					}
					try
					{
						gc.fillPolygon (this.nextArrow);
					}
					catch (Exception e)
					{
					}
				}
				if (isPartActive (4, state) == true)
				{
					gc.setColor (state.getColor (26));
				}
				else
				{
					gc.setColor (state.getColor (25));
				}
				try
				{
					gc.drawPolygon (this.nextArrow);
				}
				catch (Exception e)
				{
				}
			}
			// Draw the backward arrow if not at the start.
			if (this.position > 0)
			{
				if (state.isOptionSet (19) == true)
				{
					if (isPartActive (5, state))
					{
						gc.setColor (state.getColor (26));
					}
					else
					{
						gc.setColor (state.getColor (23));
					}
					try
					{
						gc.fillPolygon (this.prevArrow);
					}
					catch (Exception e)
					{
					}
				}
				if (isPartActive (5, state) == true)
				{
					gc.setColor (state.getColor (26));
				}
				else
				{
					gc.setColor (state.getColor (25));
				}
				try
				{
					gc.drawPolygon (this.prevArrow);
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Draws the full bar at 60% opacity with SRC_OVER; gc must be a Graphics2D for the cast. Both
	 * track segments are drawn as centre lines, each arrow as an optional fill plus an outline,
	 * and the thumb as its grip rectangle, filled only when option 20 is set. Color 26 marks the
	 * part hitTest last recorded, 25 is the outline color and 23 the fill.
	 */
	private void paintTrack (Graphics graphics, ViewSettings renderer)
	{
		Graphics2D areaPainter = (Graphics2D) graphics;
		final Composite previousComposite = areaPainter.getComposite ();
		final AlphaComposite newComposite = AlphaComposite.getInstance (AlphaComposite.SRC_OVER, .6f);
		areaPainter.setComposite (newComposite);
		if (totalSize != 0 && totalSize > (stepSize * columns))
		{
			/**
			 * Track (after the thumb)
			 */
			// Determine the appropriate color for the track.
			if (isPartActive (2, renderer) == true)
			{
				graphics.setColor (renderer.getColor (26));
			}
			else
			{
				graphics.setColor (renderer.getColor (25));
			}
			graphics.drawPolygon (this.trackAfterLine);
			
			if (isPartActive (3, renderer) == true)
			{
				graphics.setColor (renderer.getColor (26));
			}
			else
			{
				graphics.setColor (renderer.getColor (25));
			}
			graphics.drawPolygon (this.trackMarker);
			
			// Draw down arrow button.
			if (renderer.isOptionSet (19) == true)
			{
				if (isPartActive (4, renderer) == true)
				{
					graphics.setColor (renderer.getColor (26));
				}
				else
				{
					graphics.setColor (renderer.getColor (23));
				}
				graphics.fillPolygon (this.nextArrow);
			}
			if (isPartActive (4, renderer) == true)
			{
				graphics.setColor (renderer.getColor (26));
			}
			else
			{
				graphics.setColor (renderer.getColor (25));
			}
			graphics.drawPolygon (this.nextArrow);

			// Draw up arrow button.
			if (renderer.isOptionSet (19) == true)
			{
				if (isPartActive (5, renderer) == true)
				{
					graphics.setColor (renderer.getColor (26));
				}
				else
				{
					graphics.setColor (renderer.getColor (23));
				}
				graphics.fillPolygon (this.prevArrow);
			}
			if (isPartActive (5, renderer))
			{
				graphics.setColor (renderer.getColor (26));
			}
			else
			{
				graphics.setColor (renderer.getColor (25));
			}
			graphics.drawPolygon (this.prevArrow);
			if (renderer.isOptionSet (20))
			{
				// Determine the appropriate color for the thumb.
				if (isPartActive (1, renderer) == true)
				{
					graphics.setColor (renderer.getColor (26));
				}
				else
				{
					graphics.setColor (renderer.getColor (23));
				}
				graphics.fillRect (this.grip.x, this.grip.y, this.grip.width, this.grip.height);
			}

			// Draw the thumb.
			if (isPartActive (1, renderer) == true)
			{
				graphics.setColor (renderer.getColor (26));
			}
			else
			{
				graphics.setColor (renderer.getColor (25));
			}
			graphics.drawRect (this.grip.x, this.grip.y, this.grip.width, this.grip.height);
		}
		// Restored even when nothing was drawn, so later painting on the same Graphics is not left
		// translucent.
		areaPainter.setComposite (previousComposite);
	}

	/**
	 * Out-of-range values are ignored rather than clamped, so a new maxPosition must be computed
	 * first. Only the number changes; the thumb moves on the next updateThumbPosition or
	 * recalculate.
	 */
	public void setPosition (int position)
	{
		if (position <= this.maxPosition && position >= 0)
		{
			this.position = position;
		}
	}

	/**
	 * Order matters here. Thumb length and unit size feed pixelsPerStep, which places the thumb,
	 * and the thumb rectangle then anchors both track segments and their lines. When the content
	 * fits, the whole step is skipped and the previous layout stays.
	 */
	public void recalculate ()
	{
		if (this.totalSize > (this.columns * this.stepSize))
		{
			computeThumbLength ();
			computeUnitPixels ();
			// Compute how many scroll pixels there are per scroll position.
			computePixelsPerStep (this.thumbLength, this.pixelsPerUnit);
			// Establish the new thumb position.
			updateThumbPosition ();
			layoutThumb ();
			layoutThumbInner ();
			buildNextArrow ();
			buildPrevArrow ();
			layoutTrackAfter ();
			buildTrackAfterLine ();
			layoutTrackBefore ();
			buildTrackMarker ();
		}
	}

	/**
	 * Converts position to scroll units, rounding to nearest. For example, with pixelsPerUnit 20,
	 * position 45 gives 45/20 + 0.5 = 2.75, truncated to 2.
	 */
	private int positionPixels ()
	{
			// The position should be scroll units, not pixels.
		return (int) (((double)this.position / (double)this.pixelsPerUnit) + 0.5);
	}

	/**
	 * Pixels the thumb travels per scroll unit: the free track (extent minus both insets minus the
	 * thumb) divided by maxPosition expressed in units. Example: height 200, thirdFontSize 10,
	 * lineHeight 15, thumb 30, maxPosition 80 and one position per unit give (200 - 50 - 30) / 80
	 * = 1.5.
	 */
	private void computePixelsPerStep (int thumbLength, int scrollPixels)
	{
		int length = 0;
		double maxposition = 0.0;
		double pixelsPerStep = 0.0;

		if (this.totalSize > (this.columns * this.stepSize))
		{
			// Height is the travel axis when the orientation matches or there is a single column;
			// width otherwise.
			if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
			{
				length = this.bounds.height - (2 *(this.metrics.getThirdFontSize () + this.metrics.getLineHeight ()));
			}
			else
			{
				length = this.bounds.width - (2 * (this.metrics.getThirdFontSize () + this.metrics.getLineHeight ()));
			}
		}
			// Compute the maximum scroll position (in scroll units, not pixels).
		maxposition = (double) this.maxPosition / scrollPixels;
			// Compute how many pixels the scrollbar will travel per scroll unit.
		pixelsPerStep = (double) (length - thumbLength) / maxposition;
		this.pixelsPerStep = pixelsPerStep;
	}

	public double getPixelsPerStep ()
	{
		return this.pixelsPerStep;
	}
	
	/**
	 * Inverse of updateThumbPosition. It subtracts the bar start and the inset from the
	 * rectangle's leading edge, divides by pixelsPerStep and rounds. Continuing the 1.5 example, a
	 * thumb 60 pixels past the inset maps to unit 40.
	 */
	private int positionAt (Rectangle bounds)
	{
		int thumbPosition = 0;
		int thumbStart = 0;
		
			// Convert the location of the thumb back into the scroll position (remember that the thumb is inset from the track bounds by the size of the button, i.e., thirdFontSize + lineHeight).
		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")) == true) || (this.columns == 1)))
		{
			thumbStart = bounds.y;
			thumbStart -= this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
			thumbPosition = (int) (((double) thumbStart / this.pixelsPerStep) + 0.5);
		}
		else
		{
			thumbStart = bounds.x;
			thumbStart -= this.bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
			thumbPosition = (int) (((double) thumbStart / this.pixelsPerStep) + 0.5);
		}
		return (thumbPosition);
	}

	/**
	 * Builds a triangle of depth thirdFontSize spanning the bar's cross-width, with its tip on the
	 * outer edge. For types other than 6 it sits at the far end (bottom or right), and type 6 puts
	 * it at the near end. Its hit bounds are padded by MIN_THUMB_SIZE above and below.
	 */
	private void buildNextArrow ()
	{
		this.nextArrow = new Polygon ();
		if (getType () != 6)
		{
			if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				this.nextArrow.addPoint (this.bounds.x + (this.bounds.width / 2), this.bounds.y + this.bounds.height);
				this.nextArrow.addPoint (this.bounds.x, this.bounds.y + this.bounds.height - this.metrics.getThirdFontSize ());
				this.nextArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height - this.metrics.getThirdFontSize ());
			}
			else
			{
				this.nextArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + (this.bounds.height / 2));
				this.nextArrow.addPoint (this.bounds.x + this.bounds.width - this.metrics.getThirdFontSize (), this.bounds.y);
				this.nextArrow.addPoint (this.bounds.x + this.bounds.width - this.metrics.getThirdFontSize (), this.bounds.y + this.bounds.height);
			}
		}
		else
		{
			if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				this.nextArrow.addPoint (this.bounds.x + (this.bounds.width / 2), this.bounds.y);
				this.nextArrow.addPoint (this.bounds.x, this.bounds.y + this.metrics.getThirdFontSize ());
				this.nextArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + this.metrics.getThirdFontSize ());
			}
			else
			{
				this.nextArrow.addPoint (this.bounds.x, this.bounds.y + (this.bounds.height / 2));
				this.nextArrow.addPoint (this.bounds.x + this.metrics.getThirdFontSize (), this.bounds.y);
				this.nextArrow.addPoint (this.bounds.x + this.metrics.getThirdFontSize (), this.bounds.y + this.bounds.height);
			}
		}
		this.nextArrowBounds = this.nextArrow.getBounds ();
		this.nextArrowBounds.grow (0, MIN_THUMB_SIZE);
	}

	/**
	 * Same shape as buildNextArrow at the opposite end, so for type 6 the two arrows swap ends as
	 * well.
	 */
	private void buildPrevArrow ()
	{
		this.prevArrow = new Polygon ();
		if (getType () != 6)
		{
			if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				this.prevArrow.addPoint (this.bounds.x + (this.bounds.width / 2), this.bounds.y);
				this.prevArrow.addPoint (this.bounds.x, this.bounds.y + this.metrics.getThirdFontSize ());
				this.prevArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + this.metrics.getThirdFontSize ());
			}
			else
			{
				this.prevArrow.addPoint (this.bounds.x, this.bounds.y + (this.bounds.height / 2));
				this.prevArrow.addPoint (this.bounds.x + this.metrics.getThirdFontSize (), this.bounds.y);
				this.prevArrow.addPoint (this.bounds.x + this.metrics.getThirdFontSize (), this.bounds.y + this.bounds.height);
			}
		}
		else
		{
			if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				this.prevArrow.addPoint (this.bounds.x + (this.bounds.width / 2), this.bounds.y + this.bounds.height);
				this.prevArrow.addPoint (this.bounds.x, this.bounds.y + this.bounds.height - this.metrics.getThirdFontSize ());
				this.prevArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + this.bounds.height - this.metrics.getThirdFontSize ());
			}
			else
			{
				this.prevArrow.addPoint (this.bounds.x + this.bounds.width, this.bounds.y + (this.bounds.height / 2));
				this.prevArrow.addPoint (this.bounds.x + this.bounds.width - this.metrics.getThirdFontSize (), this.bounds.y);
				this.prevArrow.addPoint (this.bounds.x + this.bounds.width - this.metrics.getThirdFontSize (), this.bounds.y + this.bounds.height);
			}
		}
		this.prevArrowBounds = this.prevArrow.getBounds ();
		this.prevArrowBounds.grow (0, MIN_THUMB_SIZE);
	}

	/**
	 * Sizes the thumb to the visible share: viewable track times stepSize * columns / totalSize,
	 * rounded, never below MIN_THUMB_SIZE. Example: 150 viewable pixels with 20 * 1 visible of 100
	 * gives 30. When the content fits, or the viewable track is 0 or negative, the thumb is
	 * MIN_THUMB_SIZE.
	 */
	private void computeThumbLength ()
	{
		double proportion = 0;
		int viewableSize = 0;
		int thumbLength = 0;
		if (totalSize > (columns * stepSize))
		{
			if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				viewableSize = this.bounds.height - 2 * (this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
			}
			else
			{
				viewableSize = this.bounds.width - 2 * (this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
			}

			if (viewableSize != 0)
			{
				proportion = (double) (this.stepSize * this.columns) / (double) this.totalSize;
				thumbLength = (int) (viewableSize * proportion + 0.5);
			}
		}
		if (thumbLength < MIN_THUMB_SIZE)
		{
			thumbLength = MIN_THUMB_SIZE;
		}
		this.thumbLength = thumbLength;
	}
	
	/**
	 * Advances one page and clamps to maxPosition; returns false with no change when already at
	 * the end. A page is stepSize - 1 positions in the single-unit branch and stepSize * (columns
	 * - 1) otherwise; stepSize 20 with 3 columns moves 40.
	 */
	public boolean pageForward ()
	{
		boolean didPageForward = false;

		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
		{
			if (this.position < this.maxPosition)
			{
				this.position += this.stepSize - 1;
				if (this.position > this.maxPosition)
				{
					this.position = this.maxPosition;
				}
				didPageForward = true;
			}
		}
		else
		{
			if (this.position < this.maxPosition)
			{
				this.position += (this.stepSize * (this.columns - 1));
				if (this.position > this.maxPosition)
				{
					this.position = this.maxPosition;
				}
				didPageForward = true;
			}
		}
		return (didPageForward);
	}
	
	/**
	 * Mirror of pageForward toward 0, with the same page sizes, clamped at 0.
	 */
	public boolean pageBackward ()
	{
		boolean didPageBackward = false;

		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
		{
			if (this.position > 0)
			{
				this.position -= this.stepSize - 1;
				if (this.position < 0)
				{
					this.position = 0;
				}
				didPageBackward = true;
			}
		}
		else
		{
			if (this.position > 0)
			{
				this.position -= (this.stepSize * (this.columns - 1));
				if (this.position < 0)
				{
					this.position = 0;
				}
				didPageBackward = true;
			}
		}
		return (didPageBackward);
	}

	/**
	 * Moves one unit back: a single position in the single-unit branch, or stepSize positions
	 * clamped at 0 otherwise. Returns whether position was above 0.
	 */
	public boolean stepBackward ()
	{
		boolean didStepBackward = false;

		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
		{
			if (this.position > 0)
			{
				this.position--;
				didStepBackward = true;
			}
		}
		else
		{
			if (this.position > 0)
			{
				this.position -= this.stepSize;
				if (this.position < 0)
				{
					this.position = 0;
				}
				didStepBackward = true;
			}
		}
		return (didStepBackward);
	}

	/**
	 * One unit forward, clamped to maxPosition. The unit matches computeUnitPixels, so
	 * syncPosition can count its calls in units.
	 */
	public boolean stepForward ()
	{
		boolean didStepForward = false;

		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
		{
			if (this.position < this.maxPosition)
			{
				this.position++;
				didStepForward = true;
			}
		}
		else
		{
			if (this.position < this.maxPosition)
			{
				this.position += this.stepSize;
				if (this.position > this.maxPosition)
				{
					this.position = this.maxPosition;
				}
				didStepForward = true;
			}
		}
		return (didStepForward);
	}

	/**
	 * Places the thumb from position. The two ends are pinned to the exact min and max, so the
	 * thumb meets each end whatever rounding gives. Between them, the offset is pixelsPerStep
	 * times the unit count, rounded and clamped. In the 1.5 example, position 40 puts the thumb 60
	 * pixels past bounds.y + thirdFontSize + lineHeight.
	 */
	public void updateThumbPosition ()
	{
		int thumbStart = 0;
		int tmpThumbX = 0;
		int tmpThumbY = 0;
		int positionPixels = positionPixels ();
		if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")) == true) || (this.columns == 1)))
		{
			// Calculate the min and max thumb positions.
			int maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
			int minThumbY = this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
			if (this.position == this.maxPosition)
			{
				tmpThumbY = maxThumbY;
			}
			else
			{
				if (this.position == 0)
				{
					tmpThumbY = minThumbY;
				}
				else
				{
					// Add the thumb offset.
					thumbStart = (int) ((this.pixelsPerStep * positionPixels) + 0.5);
					tmpThumbY = this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight () + thumbStart;
					if (tmpThumbY > maxThumbY)
					{
						tmpThumbY = maxThumbY;
					}
					if (tmpThumbY < minThumbY)
					{
						tmpThumbY = minThumbY;
					}
				}
			}
			tmpThumbX = this.bounds.x;
		}
		else
		{
			// Calculate the min and max thumb positions.
			int maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
			int minThumbX = this.bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
			if (this.position == this.maxPosition)
			{
				tmpThumbX = maxThumbX;
			}
			else
			{
				if (this.position == 0)
				{
					tmpThumbX = minThumbX;
				}
				else
				{
					// Add the thumb offset.
					thumbStart = (int) ((this.pixelsPerStep * positionPixels) + 0.5);
					tmpThumbX = this.bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight () + thumbStart;
					if (tmpThumbX > maxThumbX)
					{
						tmpThumbX = maxThumbX;
					}
					if (tmpThumbX < minThumbX)
					{
						tmpThumbX = minThumbX;
					}
				}
			}
			tmpThumbY = this.bounds.y;
		}
		this.thumbX = tmpThumbX;
		this.thumbY = tmpThumbY;
	}

	/**
	 * Positions per scroll unit: 1 in the single-unit branch, stepSize otherwise, and 0 when the
	 * content fits.
	 */
	private void computeUnitPixels ()
	{
		int thumbUnit = 0;

		if (this.totalSize > (this.columns * this.stepSize))
		{
			if ((this.getOrientation () != null) && ((this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt (""))) || (this.columns == 1)))
			{
				// Vertical or single column: move one position at a time.
				thumbUnit = 1;
			}
			else
			{
				// Otherwise move by one step of positions.
				thumbUnit = this.stepSize;
			}
		}
		this.pixelsPerUnit = thumbUnit;
	}

	/**
	 * Line along the centre of trackAfter, stopping lineHeight before its end.
	 */
	private void buildTrackAfterLine ()
	{
		this.trackAfterLine = new Polygon ();
		if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			// Vertical orientation.
			this.trackAfterLine.addPoint (this.trackAfter.x + this.trackAfter.width / 2, this.trackAfter.y);
			this.trackAfterLine.addPoint (this.trackAfter.x + this.trackAfter.width / 2, this.trackAfter.y + this.trackAfter.height - this.metrics.getLineHeight ());
		}
		else
		{
			// Horizontal orientation.
			this.trackAfterLine.addPoint (this.trackAfter.x, this.trackAfter.y + this.trackAfter.height / 2);
			this.trackAfterLine.addPoint (this.trackAfter.x + this.trackAfter.width - this.metrics.getLineHeight (), this.trackAfter.y + this.trackAfter.height / 2);
		}
	}

	/**
	 * Line along the centre of trackBefore, starting lineHeight after its start.
	 */
	private void buildTrackMarker ()
	{
		this.trackMarker = new Polygon ();
		if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			// Vertical orientation.
			this.trackMarker.addPoint (this.trackBefore.x + this.trackBefore.width / 2, this.trackBefore.y + this.metrics.getLineHeight ());
			this.trackMarker.addPoint (this.trackBefore.x + this.trackBefore.width / 2, this.trackBefore.y + this.trackBefore.height);
		}
		else
		{
			// Horizontal orientation.
			this.trackMarker.addPoint (this.trackBefore.x + this.metrics.getLineHeight (), this.trackBefore.y + this.trackBefore.height / 2);
			this.trackMarker.addPoint (this.trackBefore.x + this.trackBefore.width, this.trackBefore.y + this.trackBefore.height / 2);
		}
	}

	/**
	 * Spans from the end of the near arrow (thirdFontSize past the bar start) to the thumb's
	 * leading edge. It reads thumbBounds, so layoutThumb must run first.
	 */
	private void layoutTrackBefore ()
	{
		if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			this.trackBefore.setBounds (bounds.x, bounds.y + metrics.getThirdFontSize (), bounds.width, thumbBounds.y - (bounds.y + metrics.getThirdFontSize ()));
		}
		else
		{
			this.trackBefore.setBounds (bounds.x + metrics.getThirdFontSize (), bounds.y, thumbBounds.x - (bounds.x + metrics.getThirdFontSize ()), bounds.height);
		}
	}

	/**
	 * Spans from the thumb's trailing edge to the start of the far arrow; like trackBefore it
	 * needs an up-to-date thumbBounds.
	 */
	private void layoutTrackAfter ()
	{
		if ((this.getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			this.trackAfter.setBounds (thumbBounds.x, thumbBounds.y + thumbBounds.height, bounds.width, (bounds.y + bounds.height) - metrics.getThirdFontSize () - (thumbBounds.y + thumbBounds.height));
		}
		else
		{
			this.trackAfter.setBounds (thumbBounds.x + thumbBounds.width, bounds.y, (bounds.x + bounds.width) - metrics.getThirdFontSize () - (thumbBounds.x + thumbBounds.width), bounds.height);
		}
			
	}

	public int getThumbLength ()
	{
		return (this.thumbLength);
	}

	/**
	 * Forms the grip by trimming BUTTON_RATIO of the cross-axis size from each side of the thumb,
	 * while keeping at least MIN_THUMB_SIZE. A 16-pixel thumb loses 4 per side, leaving 8. A
	 * 10-pixel thumb would keep only 4, so the inset drops to (10 - 5) / 2 = 2, leaving 6.
	 */
	private void layoutThumbInner ()
	{
		this.thumbInset.setBounds (this.thumbBounds.x, this.thumbBounds.y, this.thumbBounds.width, this.thumbBounds.height);
		if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			int inset = (int) ((double) this.thumbBounds.width * BUTTON_RATIO + 0.5);
			if ((this.thumbBounds.width - (2 * inset)) < MIN_THUMB_SIZE)
			{
				inset = (this.thumbBounds.width - MIN_THUMB_SIZE) / 2;
			}
			this.thumbInset.grow (-inset, 0);
			this.grip.setBounds (this.thumbInset.x, this.thumbInset.y, this.thumbInset.width, this.thumbInset.height);
		}
		else
		{
			int inset = (int) ((double) this.thumbBounds.height * BUTTON_RATIO + 0.5);
			if ((this.thumbBounds.height - (2 * inset)) < MIN_THUMB_SIZE)
			{
				inset = (this.thumbBounds.height - MIN_THUMB_SIZE) / 2;
			}
			this.thumbInset.grow (0, -inset);
			this.grip.setBounds (this.thumbInset.x, this.thumbInset.y, this.thumbInset.width, this.thumbInset.height);
		}
	}

	/**
	 * Case-sensitive comparison, unlike the equalsIgnoreCase checks used elsewhere.
	 */
	public boolean isVertical ()
	{
		return this.getOrientation ().equals (StringDecryptor.decrypt (""));
	}

	/**
	 * Copies thumbX and thumbY into thumbBounds, with thumbLength along the travel axis and the
	 * bar's full thickness across it.
	 */
	private void layoutThumb ()
	{
		if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
		{
			this.thumbBounds.setBounds (this.thumbX, this.thumbY, bounds.width, this.thumbLength);
		}
		else
		{
			this.thumbBounds.setBounds (this.thumbX, this.thumbY, this.thumbLength, bounds.height);
		}
	}

	/**
	 * Type 6 bars paint only their arrows; all others paint the full track.
	 */
	@Override
	public void paint (Graphics gc, ViewSettings state)
	{
		if (this.type != 6)
		{
			paintTrack (gc, state);
		}
		else
		{
			paintArrows (gc, state);
		}
	}

	/**
	 * Records the part under (x, y) in state.activePart: 4 and 5 for the arrows, 2 and 3 for the
	 * track after and before the thumb, 1 for the thumb. Track parts are tested after the arrows,
	 * so they overwrite an arrow hit where the padded arrow bounds overlap the bar. On a hit,
	 * state.renderer becomes this bar; a miss leaves state unchanged.
	 */
	public boolean hitTest (int x, int y, ViewSettings state)
	{
		boolean active = false;
		
		if ((this.totalSize != 0) && (this.totalSize > (this.stepSize * this.columns)))
		{
			if (this.nextArrowBounds.contains (x, y))
			{
				state.activePart = 4;
				active = true;
			}
			else if (this.prevArrowBounds.contains (x, y))
			{
				state.activePart = 5;
				active = true;
			}
				// Look for active areas of the track.
			if (this.bounds.contains (x, y))
			{
				if (this.trackAfter.contains (x, y))
				{
					state.activePart = 2;
					active = true;
				}
				else if (this.trackBefore.contains (x, y))
				{
					state.activePart = 3;
					active = true;
				}
				else if (this.thumbBounds.contains (x, y))
				{
					state.activePart = 1;
					active = true;
				}
			}
		}
		if (active)
		{
			state.renderer = this;
		}
		return (active);
	}

	/**
	 * Uses Object identity, because ScrollBar does not override equals, so only the bar hitTest
	 * last recorded highlights its part.
	 */
	private boolean isPartActive (int part, ViewSettings state)
	{
		boolean active = false;

		if (equals (state.renderer) && state.activePart == part)
		{
			active = true;
		}
		return (active);
	}

	@Override
	public void paintOverlay (Graphics gc, ViewSettings state)
	{
	}

	/**
	 * Steps position toward the unit that the thumb's pixel location maps to, making one
	 * stepForward or stepBackward call per unit of difference, each clamped at the ends. Returns
	 * true when the thumb and position disagreed, false when they already matched. Example:
	 * position at unit 38 and thumb mapping to 40 gives two stepForward calls.
	 */
	public boolean syncPosition ()
	{
		boolean equal = false;
		int offset = 0;
		int scrollPixels = positionPixels ();
		int temp = positionAt (this.thumbBounds);
		
		offset = temp - scrollPixels;
		if (offset > 0)
		{
			while (offset > 0)
			{
				stepForward ();
				offset--;
			}
			equal = true;
		}
		else if (offset < 0)
		{
			while (offset < 0)
			{
				stepBackward ();
				offset++;
			}
			equal = true;
		}
		return (equal);
	}

	/**
	 * Moves the thumb by the delta while the pointer, less the grab offset from setDragOffset,
	 * stays within the thumb's travel; outside it, the thumb snaps to the nearer end. maxMouse
	 * holds the lowest pointer coordinate that still drags and minMouse the highest. Example:
	 * minThumbY 25 with dragOffsetY 10 snaps the thumb to 25 for any mouseY below 35.
	 */
	public void dragThumb (int mouseX, int deltaX, int mouseY, int deltaY)
	{
		// Apply the delta to the thumb position within its limits.
		int baseThumbX = this.thumbX;
		int baseThumbY = this.thumbY;
		if (this.totalSize > (this.columns * this.stepSize))
		{
			if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				// Calculate the min and max thumb positions.
				int maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbY = this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
				int maxMouseY = minThumbY + this.dragOffsetY;
				int minMouseY = (this.bounds.y + this.bounds.height - (this.thumbLength - this.dragOffsetY + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ()));
				if (mouseY >= maxMouseY && mouseY <= minMouseY)
				{
					baseThumbY += deltaY;
					if (baseThumbY > maxThumbY)
					{
						baseThumbY = maxThumbY;
					}
					if (baseThumbY < minThumbY)
					{
						baseThumbY = minThumbY;
					}
				}
				else if (mouseY <= maxMouseY)
				{
					baseThumbY = minThumbY;
				}
				else if (mouseY >= minMouseY)
				{
					baseThumbY = maxThumbY;
				}
				baseThumbX = this.bounds.x;
			}
			else
			{
				int maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbX = this.bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
				int maxMouseX = minThumbX + this.dragOffsetX;
				int minMouseX = (this.bounds.x + this.bounds.width - (this.thumbLength - this.dragOffsetX + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ()));
				if (mouseX >= maxMouseX && mouseX <= minMouseX)
				{
					baseThumbX += deltaX;
					if (baseThumbX > maxThumbX)
					{
						baseThumbX = maxThumbX;
					}
					if (baseThumbX < minThumbX)
					{
						baseThumbX = minThumbX;
					}
				}
				else if (mouseX <= maxMouseX)
				{
					baseThumbX = minThumbX;
				}
				else if (mouseX >= minMouseX)
				{
					baseThumbX = maxThumbX;
				}
				baseThumbY = this.bounds.y;
			}
		}
		this.thumbX = baseThumbX;
		this.thumbY = baseThumbY;
	}

	/**
	 * Applies the delta only while the point stored by setMousePosition lies outside thumbBounds,
	 * so repeated calls walk the thumb toward a clicked track point and stop once the thumb covers
	 * it. thumbBounds changes only in layoutThumb, so layoutAll must run between calls for the
	 * stop to take effect.
	 */
	public void moveThumbTo (int mouseX, int deltaX, int mouseY, int deltaY)
	{
		int baseThumbX = this.thumbX;
		int baseThumbY = this.thumbY;
		
		if (this.totalSize > (this.columns * this.stepSize))
		{
			if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				// Calculate the min and max thumb positions.
				int maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbY = this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
				if (!this.thumbBounds.contains (this.mouseX, this.mouseY))
				{
					baseThumbY += deltaY;
					if (baseThumbY > maxThumbY)
					{
						baseThumbY = maxThumbY;
					}
					if (baseThumbY < minThumbY)
					{
						baseThumbY = minThumbY;
					}
				}
				baseThumbX = this.bounds.x;
			}
			else
			{
				// Calculate the min and max thumb positions.
				int maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbX = bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
				if (!this.thumbBounds.contains (this.mouseX, this.mouseY))
				{
					baseThumbX += deltaX;
					if (baseThumbX > maxThumbX)
					{
						baseThumbX = maxThumbX;
					}
					if (baseThumbX < minThumbX)
					{
						baseThumbX = minThumbX;
					}
				}
				baseThumbY = this.bounds.y;
			}
		}
		this.thumbX = baseThumbX;
		this.thumbY = baseThumbY;
	}

	/**
	 * Unconditional form: adds the delta and clamps the thumb to its travel range.
	 */
	public void moveThumb (int mouseX, int deltaX, int mouseY, int deltaY)
	{
		int baseThumbX = this.thumbX;
		int baseThumbY = this.thumbY;

		if (this.totalSize > (this.columns * this.stepSize))
		{
			if ((getOrientation () != null) && this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")))
			{
				// Calculate the min and max thumb positions.
				int maxThumbY = this.bounds.y + this.bounds.height - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbY = this.bounds.y + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();
				baseThumbY += deltaY;
					// Limit the thumb to the min and max positions.
				if (baseThumbY > maxThumbY)
				{
					baseThumbY = maxThumbY;
				}
				if (baseThumbY < minThumbY)
				{
					baseThumbY = minThumbY;
				}
				baseThumbX = this.bounds.x;
			}
			else
			{
				// Calculate the min and max thumb positions.
				int maxThumbX = this.bounds.x + this.bounds.width - (this.thumbLength + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ());
				int minThumbX = this.bounds.x + this.metrics.getThirdFontSize () + this.metrics.getLineHeight ();

				baseThumbX += deltaX;
					// Limit the thumb to the min and max positions.
				if (baseThumbX > maxThumbX)
				{
					baseThumbX = maxThumbX;
				}
				if (baseThumbX < minThumbX)
				{
					baseThumbX = minThumbX;
				}
				baseThumbY = this.bounds.y;
			}
		}
		this.thumbX = baseThumbX;
		this.thumbY = baseThumbY;
	}

	@Override
	public void update (ViewSettings state)
	{
	}

	/**
	 * Stored for the containment test in moveThumbTo.
	 */
	public void setMousePosition (int x, int y)
	{
		this.mouseX = x;
		this.mouseY = y;
	}

	/**
	 * Returns the live rectangle; changing it moves the bar, and recalculate must follow to re-lay
	 * the parts.
	 */
	public Rectangle getBounds ()
	{
		return this.bounds;
	}

	/**
	 * Records the grab point relative to the thumb's top-left, which dragThumb uses to bound the
	 * pointer; thumbBounds must already be laid out.
	 */
	public void setDragOffset (int x, int y)
	{
		this.dragOffsetX = x - this.thumbBounds.x;
		this.dragOffsetY = y - this.thumbBounds.y;
	}

	/**
	 * Lays out the thumb, the track areas and their markers 
	 * for the current thumb position.
	 */
	public void layoutAll ()
	{
		// Same order as the tail of recalculate, but keeps thumbX and thumbY as the drag methods
		// left them and leaves the arrows untouched.
		layoutThumb ();
		layoutThumbInner ();
		layoutTrackAfter ();
		buildTrackAfterLine ();
		layoutTrackBefore ();
		buildTrackMarker ();
	}
	
	public void setTotalSize (int totalSize) 
	{
		this.totalSize = totalSize;
	}
	
	public void setColumns (int columns) 
	{
		this.columns = columns;
	}
	
	public void setStepSize (int stepSize) 
	{
		this.stepSize = stepSize;
	}
	
	/**
	 * Picks one of three strings: one when there is no host, one when the host renderer flags this
	 * type as special, and one otherwise. Callers compare the result against constants, and
	 * several also treat columns == 1 like the matching case.
	 */
	public String getOrientation ()
	{
		String orientation = "";
		
		if (this.host == null)
		{
			orientation = StringDecryptor.decrypt ("");
		}
		else if (this.host.getRenderer ().isSpecialType (this.type))
		{
			orientation = StringDecryptor.decrypt ("");
		}
		else
		{
			orientation = StringDecryptor.decrypt ("");
		}
		return (orientation);
	}
	
	public int getType ()
	{
		return this.type;
	}
	
	/**
	 * Largest allowed position; it is 0 when the content fits or when totalSize or stepSize is 0.
	 * In the single-unit branch it is totalSize minus the visible span. Otherwise totalSize is
	 * first rounded up to a whole step: 105 with stepSize 20 and 3 columns gives diff 15 and 105 -
	 * 60 + 15 = 60, a multiple of stepSize.
	 */
	public void computeMaxPosition (int totalSize, int columns, int stepSize)
	{
		int maxPosition = 0;
		int diff = 0;

		if ((totalSize != 0) && (stepSize != 0))
		{
			if (totalSize > (stepSize * columns))
			{
				if ((this.getOrientation () != null) && (this.getOrientation ().equalsIgnoreCase (StringDecryptor.decrypt ("")) || (this.columns == 1)))
				{
					maxPosition = totalSize - (stepSize * columns);
				}
				else
				{
					diff = 0;
					diff =  totalSize % stepSize;
					if (diff != 0)
					{
						diff = stepSize - diff;
					}
					maxPosition = totalSize - (stepSize * columns) + diff;
				}
			}
		}
		this.maxPosition = maxPosition;
	}

	public int getPosition ()
	{
		return (this.position);
	}

}
