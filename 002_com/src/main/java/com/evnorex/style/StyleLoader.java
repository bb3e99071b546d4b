/*
 * Extends Style so that loadStyle, after the base load, reads the bundle's link element through a
 * new DefaultStyleAccessor. Each attribute with a non-null value goes to a matching setter. One
 * try block covers these reads, so a ClassCastException is printed and skips the rest. The
 * background lookup after the block always runs and may pass null.
 */
package com.evnorex.style;

import com.evnorex.core.Style;
import com.evnorex.model.Link2;

import java.awt.Color;

public final class StyleLoader extends Style {

	protected StyleAccessor accessor = null;
	protected Link2 element = null;

	public StyleLoader() {
		super();
	}

	@Override
	public void loadStyle() {
		super.loadStyle();
		accessor = new DefaultStyleAccessor();
		// The element taken from the inherited bundle is the store every accessor call below reads
		// from.
		element = bundle.getLinkData();
		/*initialize style attributes*/
		try {
			Color value = accessor.getForeground(element);
			if (value != null) {
				setShadowColor(value);
			}
			value = accessor.getFill(element);
			if (value != null) {
				setSecondaryColor(value);
			}
			value = accessor.getOutline(element);
			if (value != null) {
				setHighlightColor(value);
			}
			value = accessor.getBorder(element);
			if (value != null) {
				setPrimaryColor(value);
			}
			String value2 = accessor.getText(element);
			if (value2 != null) {
				setTitle(value2);
			}
			Integer value3 = accessor.getLineWidth(element);
			if (value3 != null) {
				setMode(value3.intValue());
			}

		}
		catch (ClassCastException e) {
			e.printStackTrace();
		}
		setAccentColor(accessor.getBackground(element));
	}
}
