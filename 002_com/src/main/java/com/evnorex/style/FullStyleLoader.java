/*
 * Extends NodeStyle so that each refresh first runs the base refresh. It then reads the node's
 * attributes through a fresh StyleAttributes accessor and passes each non-null value to a matching
 * setter, leaving base values where an attribute is absent. All lookups run in a fixed order
 * inside one try block, so a ClassCastException from one of them is printed and skips every later
 * lookup, while earlier ones stay applied. The final header-colour call sits outside the try and
 * runs even when its value is null.
 */
package com.evnorex.style;

import com.evnorex.core.NodeStyle;

import java.awt.Color;

public final class FullStyleLoader extends NodeStyle {

	/**
	 * Replaced on every refresh, so it stays null until the first refresh call.
	 */
	protected StyleAccessor2 accessor = null;

	public FullStyleLoader() {
		super();
	}

	@Override
	public void refresh() {
		// Runs first so that the values set below are applied after, and win over, anything the
		// base refresh sets.
		super.refresh();
		accessor = new StyleAttributes();
		try {
			// Getter and setter names do not line up, e.g. the icon colour feeds
			// setBackgroundColor and the footer colour feeds setBorderColor; keep each pairing as
			// written when adding attributes.
			Boolean enabled = accessor.getEnabled(node);
			if (enabled != null) {
				setEnabled(enabled.booleanValue());
			}
			Color iconColor = accessor.getIconColor(node);
			if (iconColor != null) {
				setBackgroundColor(iconColor);
			}
			Color footerColor = accessor.getFooterColor(node);
			if (footerColor != null) {
				setBorderColor(footerColor);
			}
			Color outlineColor = accessor.getOutlineColor(node);
			if (outlineColor != null) {
				setDisabledColor(outlineColor);
			}
			Color backgroundColor = accessor.getBackgroundColor(node);
			if (backgroundColor != null) {
				setFillColor(backgroundColor);
			}
			Color titleColor = accessor.getTitleColor(node);
			if (titleColor != null) {
				setSelectionColor(titleColor);
			}
			Color borderColor = accessor.getBorderColor(node);
			if (borderColor != null) {
				setGridColor(borderColor);
			}
			Color headerColor = accessor.getHeaderColor(node);
			if (headerColor != null) {
				setLineColor(headerColor);
			}
			Color linkColor = accessor.getLinkColor(node);
			if (linkColor != null) {
				setSelectedColor(linkColor);
			}
			Color shadowColor = accessor.getShadowColor(node);
			if (shadowColor != null) {
				setActiveColor(shadowColor);
			}
			Color dividerColor = accessor.getDividerColor(node);
			if (dividerColor != null) {
				setHighlightColor(dividerColor);
			}
			Color hoverColor = accessor.getHoverColor(node);
			if (hoverColor != null) {
				setPressedColor(hoverColor);
			}
			Color selectionColor = accessor.getSelectionColor(node);
			if (selectionColor != null) {
				setShadowColor(selectionColor);
			}
			Color accentColor = accessor.getAccentColor(node);
			if (accentColor != null) {
				setHoverColor(accentColor);
			}
			Color caretColor = accessor.getCaretColor(node);
			if (caretColor != null) {
				setOutlineColor(caretColor);
			}
			String tooltip = accessor.getTooltip(node);
			if (tooltip != null) {
				setTitle(tooltip);
			}
			String text = accessor.getText(node);
			if (text != null) {
				setCaption(text);
			}
			String label = accessor.getLabel(node);
			if (label != null) {
				setTooltip(label);
			}
			Integer opacity = accessor.getOpacity(node);
			if (opacity != null) {
				// The opacity Integer is unboxed and passed to setIndex.
				setIndex(opacity.intValue());
			}
		}
		catch (ClassCastException e) {
			e.printStackTrace();
		}
		// Unlike the guarded values above, this may pass null. A ClassCastException from this
		// lookup is not caught inside refresh.
		setHeaderColor(accessor.getHighlightColor(node));
	}
}
