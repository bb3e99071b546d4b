/*
 * Sets a NodeStyle's attributes for the current node from a new StyleAttributes source on each
 * refresh, falling back to view-settings defaults where the source returns null. Each color setter
 * gets either the source value or settings.getColor with a fixed index. Title, caption, tooltip
 * and index are set only when the source has a value and otherwise keep their earlier state. A
 * ClassCastException inside the block is printed and skips the remaining attributes, while the
 * label before it and the header color after it are applied outside that catch.
 */
package com.evnorex.ui;

import com.evnorex.core.NodeStyle;

import java.awt.Color;

/**
 * <p>StyleLoader reads style information from <code>StyleAttributes</code>
 * and applies it to itself, falling back to the view settings'
 * defaults where no value is set.</p>
 * 
 * @see com.evnorex.style.StyleAttributes
 * @see NodeStyle
 */
public final class StyleLoader extends NodeStyle {

	/**
	 * Null until the first refresh, then replaced on each call.
	 */
	private com.evnorex.style.StyleAccessor2 styleSource = null;

 	/**
 	 * Default constructor.
 	 */
 	public StyleLoader() {
 		super();
 	}

	/**
	 * Applies <code>StyleAttributes</code> data for the current node.
	 * 
	 * @see com.evnorex.style.StyleAttributes
	 * @see NodeStyle
	 */
	@Override
	public void refresh() {

		// A new source is created per refresh; nothing is cached between calls.
		styleSource = new com.evnorex.style.StyleAttributes();

		// Outside the try, so a ClassCastException here reaches the caller.
		setLabel (styleSource.getFontName (node));

		try {
			Boolean truth = null;

			if ((truth= styleSource.getEnabled (node))!=null) {
				setEnabled(truth.booleanValue());
			} else {
				// For example, with no enabled value for the node, the enabled state follows
				// settings.isOptionSet(16).
				setEnabled(settings.isOptionSet(16));
			}

			Color style = null;

			// Getter and setter names pair as written, e.g. getIconColor feeds setBackgroundColor
			// with fallback color 2; keep each fallback index with its setter.
			if ((style= styleSource.getIconColor (node))!=null) {
				setBackgroundColor(style);
			} else {
				setBackgroundColor(settings.getColor(2));
			}

			if ((style= styleSource.getFooterColor (node))!=null) {
				setBorderColor (style);
			} else {
				setBorderColor (settings.getColor(5));
			}

			if ((style= styleSource.getOutlineColor (node))!=null) {
				setDisabledColor (style);
			} else {
				setDisabledColor (settings.getColor(4));
			}

			if ((style= styleSource.getBackgroundColor(node))!=null) {
				setFillColor (style);
			} else {
				setFillColor (settings.getColor(10));
			}

			if ((style= styleSource.getTitleColor (node))!=null) {
				setSelectionColor (style);
			} else {
				setSelectionColor (settings.getColor(3));
			}

			if ((style= styleSource.getBorderColor(node))!=null) {
				setGridColor(style);
			} else {
				setGridColor(settings.getColor(7));
			}

			if ((style= styleSource.getHeaderColor (node))!=null) {
				setLineColor (style);
			} else {
				setLineColor (settings.getColor(9));
			}

			if ((style= styleSource.getLinkColor(node))!=null) {
				setSelectedColor (style);
			} else {
				setSelectedColor (settings.getColor(15));
			}

			if ((style= styleSource.getShadowColor (node))!=null) {
				setActiveColor (style);
			} else {
				setActiveColor (settings.getColor(9));
			}

			if ((style= styleSource.getDividerColor (node))!=null) {
				setHighlightColor(style);
			} else {
				setHighlightColor(settings.getColor(6));
			}

			if ((style= styleSource.getHoverColor (node))!=null) {
				setPressedColor (style);
			} else {
				setPressedColor (settings.getColor(8));
			}

			if ((style= styleSource.getCaretColor (node))!=null) {
				setOutlineColor (style);
			} else {
				setOutlineColor (settings.getColor(33));
			}

			String title = null;

			// No fallback: when the source returns null, the earlier title stays.
			if ((title = styleSource.getTooltip (node))!=null) {
				setTitle (title);
			}

			if ((title = styleSource.getText(node))!=null) {
				setCaption(title);
			}

			if ((title = styleSource.getLabel (node))!=null) {
				setTooltip (title);
			}

			Integer value = null;

			if ((value = styleSource.getOpacity (node))!=null) {
				setIndex (value.intValue());
			}
		}
		catch (ClassCastException e) {
			// Attributes after the one that failed are not applied in this refresh.
			e.printStackTrace();
		}

		// Runs even after a caught ClassCastException and passes the source value on without a
		// null check.
		setHeaderColor (styleSource.getHighlightColor(node));
	}
}
