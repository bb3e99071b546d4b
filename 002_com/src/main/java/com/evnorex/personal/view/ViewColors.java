/*
 * Holds static, reassignable view settings: a default limit and three translucent colours.
 */
package com.evnorex.personal.view;

import java.awt.Color;

public final class ViewColors
{
	public static int defaultLimit = 10;
	public static Color shadowColor = new Color(0,0,0,136);
	public static Color highlightColor = new Color(0xff, 0xff, 0xff, 0xaa);
	public static Color borderColor = new Color(0xaa, 0xaa, 0xbb, 0xaa);
}
