package com.evnorex.bfc.scroll;

import com.evnorex.bfc.brain.Thought;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;

/**
 * The drawing context of the scroll view's thought reps: the view's BrainContext under the names
 * the scroll reps use, with the reps under the pointer and the selected link.
 */
public class BrainContext extends com.evnorex.bfc.view.BrainContext {

	/** the rep under the pointer, null for none */
	public ThoughtRep hoveredRep;
	/** the rep a dragged link would reach, null while the link ends at the pointer */
	public ThoughtRep activeRep;
	/** the selected link, null for none */
	public LinkRep selectedRep;

	public boolean isOptionOn(int option) {
		return getBoolean(option);
	}

	/** The color as it is drawn (inverted when inverted colors are on). */
	public Color getColor(Color color) {
		return getDisplayColor(color);
	}

	/** The theme color of the given index. */
	public Color getThemeColor(int index) {
		return getColor(index);
	}

	/** The color halfway between the background's center and outside. */
	public Color getDimColor() {
		return getMidColor();
	}

	public Rectangle getArea(int area) {
		return getAreaBounds(area);
	}

	public Font getFont(int size, int style) {
		return getFontStyled(size, style);
	}

	public FontMetrics getFontMetrics(int size, int style) {
		return getFontMetricsStyled(size, style);
	}

	/** Rounded bodies use half the font height as corner radius. */
	public int getCornerRadius() {
		return getHalfFontHeight();
	}

	/** Whether the thought is related to a selected thought. */
	public boolean isRelated(Thought thought) {
		return isRelatedToSelection(thought);
	}

	/** Holds (true) or releases the view while a growing icon covers the selection area. */
	public void requestRepaint(boolean hold) {
		setPaused(hold);
	}
}
