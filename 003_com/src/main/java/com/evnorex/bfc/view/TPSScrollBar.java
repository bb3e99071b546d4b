package com.evnorex.bfc.view;

import com.evnorex.bfc.scroll.ScrollBar;

import java.awt.Rectangle;

/**
 * The scroll bar of one zone of a plex, under the names ScrollBarManager uses: the bar itself
 * (track, thumb, arrows, hit test and painting) is com.evnorex.bfc.scroll.ScrollBar. The start
 * index is the bar's value; the counts are kept here too, for the visible and page amounts.
 */
public class TPSScrollBar extends ScrollBar {

	private int columns = 0;
	private int maxRows = 0;

	public TPSScrollBar(BrainContext context, int zone, Plex plex) {
		super(context, zone, plex);
	}

	/** The bar's track; the manager sets its bounds in place. */
	public Rectangle getBounds() {
		return getTrackBounds();
	}

	public void refreshLayout() {
		updateLayout();
	}

	public void setTotalCount(int count) {
		setItemCount(count);
	}

	public void setColumnCount(int count) {
		columns = count;
		super.setColumnCount(count);
	}

	public void setMaxRows(int rows) {
		maxRows = rows;
		setRowCount(rows);
	}

	public void setRange(int total, int columnCount, int rows) {
		computeMaxValue(total, columnCount, rows);
	}

	public void setStartIndex(int index) {
		setValue(index);
	}

	public int getStartIndex() {
		return getValue();
	}

	/** Part 4, the start arrow (drawn while a step on is possible): one step on. */
	public boolean scrollUp() {
		return scrollForward();
	}

	/** Part 5, the end arrow (drawn while a step back is possible): one step back. */
	public boolean scrollDown() {
		return scrollBackward();
	}

	/** Part 2, the track after the thumb: one page on. */
	public boolean pageUp() {
		return pageForward();
	}

	/** Part 3, the track before the thumb: one page back. */
	public boolean pageDown() {
		return pageBackward();
	}

	/** Puts the thumb where the start index says, after a step or page. */
	public void applyScroll() {
		computeThumbPosition();
	}

	/** Rebuilds the thumb and the track areas around it from the thumb's position. */
	public void updateThumb() {
		refreshGeometry();
	}

	/** Brings the start index to the thumb after it moved; true when the index moved a notch. */
	public boolean isScrollChanged() {
		refreshGeometry();
		return syncValueToThumb();
	}

	/** How many items the zone shows at once. */
	public int getVisibleAmount() {
		return maxRows * Math.max(columns, 1);
	}

	/** How far a page moves: one page less one row (or column, in a grid). */
	public int getPageAmount() {
		if (isHorizontal() && columns > 1)
			return maxRows * (columns - 1);
		return Math.max(maxRows - 1, 1);
	}

	public void scrollBy(int x, int deltaX, int y, int deltaY) {
		moveThumb(x, deltaX, y, deltaY);
	}

	/** Pages while the track is held; stops once the thumb is under the pointer. */
	public void pageBy(int x, int deltaX, int y, int deltaY) {
		nudgeThumb(x, deltaX, y, deltaY);
	}

	/** A press on an arrow or the track: remembered for pageBy. */
	public void pressArrow(int x, int y) {
		setMousePosition(x, y);
	}

	/** A press on the thumb: the grab point limits the drag. */
	public void pressThumb(int x, int y) {
		setMousePosition(x, y);
		setGrabOffset(x, y);
	}
}
