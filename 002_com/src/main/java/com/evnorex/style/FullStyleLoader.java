package com.evnorex.style;

import com.evnorex.core.NodeStyle;

import java.awt.Color;

public final class FullStyleLoader extends NodeStyle {

	protected StyleAccessor2 accessor = null;

	public FullStyleLoader() {
		super();
	}

	@Override
	public void refresh() {
		super.refresh();
		accessor = new StyleAttributes();
		try {
			Boolean value = accessor.getEnabled(node);
			if (value != null) {
				setEnabled(value.booleanValue());
			}
			Color value2 = accessor.getIconColor(node);
			if (value2 != null) {
				setBackgroundColor(value2);
			}
			Color value3 = accessor.getFooterColor(node);
			if (value3 != null) {
				setBorderColor(value3);
			}
			Color value4 = accessor.getOutlineColor(node);
			if (value4 != null) {
				setDisabledColor(value4);
			}
			Color value5 = accessor.getBackgroundColor(node);
			if (value5 != null) {
				setFillColor(value5);
			}
			Color value6 = accessor.getTitleColor(node);
			if (value6 != null) {
				setSelectionColor(value6);
			}
			Color value7 = accessor.getBorderColor(node);
			if (value7 != null) {
				setGridColor(value7);
			}
			Color value8 = accessor.getHeaderColor(node);
			if (value8 != null) {
				setLineColor(value8);
			}
			Color value9 = accessor.getLinkColor(node);
			if (value9 != null) {
				setSelectedColor(value9);
			}
			Color value10 = accessor.getShadowColor(node);
			if (value10 != null) {
				setActiveColor(value10);
			}
			Color value11 = accessor.getDividerColor(node);
			if (value11 != null) {
				setHighlightColor(value11);
			}
			Color value12 = accessor.getHoverColor(node);
			if (value12 != null) {
				setPressedColor(value12);
			}
			Color value13 = accessor.getSelectionColor(node);
			if (value13 != null) {
				setShadowColor(value13);
			}
			Color value14 = accessor.getAccentColor(node);
			if (value14 != null) {
				setHoverColor(value14);
			}
			Color value15 = accessor.getCaretColor(node);
			if (value15 != null) {
				setOutlineColor(value15);
			}
			String value16 = accessor.getTooltip(node);
			if (value16 != null) {
				setTitle(value16);
			}
			String value17 = accessor.getText(node);
			if (value17 != null) {
				setCaption(value17);
			}
			String value18 = accessor.getLabel(node);
			if (value18 != null) {
				setTooltip(value18);
			}
			Integer value19 = accessor.getOpacity(node);
			if (value19 != null) {
				setIndex(value19.intValue());
			}
		}
		catch (ClassCastException e) {
			e.printStackTrace();
		}
		setHeaderColor(accessor.getHighlightColor(node));
	}
}
