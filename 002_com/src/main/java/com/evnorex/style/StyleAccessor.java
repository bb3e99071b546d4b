/*
 * Declares per-element style attributes, each taking the Link2 element that holds the values.
 * Foreground, background, border, fill, text and line width have both a getter and a setter.
 * Outline has only a getter, and highlight has only a setter.
 */
package com.evnorex.style;

import com.evnorex.model.Link2;

import java.awt.Color;

public interface StyleAccessor {

	void setForeground(Link2 element, Color value);
	void setBackground(Link2 element, Color value);
	Color getOutline(Link2 element);
	void setBorder(Link2 element, Color value);
	String getText(Link2 element);
	void setLineWidth(Link2 element, int value);
	Color getForeground(Link2 element);
	void setHighlight(Link2 element, Color value);
	Color getBackground(Link2 element);
	void setFill(Link2 element, Color value);
	void setText(Link2 element, String value);
	Color getBorder(Link2 element);
	Integer getLineWidth(Link2 element);
	Color getFill(Link2 element);
}
