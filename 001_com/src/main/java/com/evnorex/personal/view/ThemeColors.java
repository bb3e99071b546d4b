package com.evnorex.personal.view;

import java.awt.Color;

public final class ThemeColors {

	public static Color shadowColor = new Color(0, 0, 0, 136);
	public static Color frameColor = new Color(170, 170, 187, 170);
	public static Color highlightColor = new Color(255, 255, 255, 170);
	public static int spacing = 10;
	/** The fill behind a docked panel: the platform's panel colour. */
	public static Color background = java.awt.SystemColor.control;
}
