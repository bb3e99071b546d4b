/*
 * Fills in a Style's colors, title and mode from a DefaultStyleAccessor keyed by the link data of
 * the inherited bundle. Each of the four main colors falls back to a fixed entry of the inherited
 * layout palette (13, 15, 9 and 14) when the accessor returns null. Title and mode are set only
 * when the accessor returns a value.
 */
package com.evnorex.ui;

import com.evnorex.core.Style;
import com.evnorex.style.DefaultStyleAccessor;
import com.evnorex.style.StyleAccessor;
import com.evnorex.model.Link2;

import java.awt.Color;

public final class ThemeLoader extends Style
{

	private StyleAccessor colorSource;
	private Link2 themeKey;

	@Override
	public void loadStyle()
	{
		colorSource = new DefaultStyleAccessor();
		themeKey = bundle.getLinkData();
		// A ClassCastException from any accessor call skips the rest of this block, but the accent
		// color below is still set.
		try
		{
			Color foregroundColor;
			if((foregroundColor = colorSource.getForeground(themeKey)) != null)
			{
				setShadowColor(foregroundColor);
			} else
			{
				setShadowColor(layout.getColor(13));
			}
			Color backgroundColor;
			if((backgroundColor = colorSource.getFill(themeKey)) != null)
			{
				setSecondaryColor(backgroundColor);
			} else
			{
				setSecondaryColor(layout.getColor(15));
			}
			Color highlightColor;
			if((highlightColor = colorSource.getOutline(themeKey)) != null)
			{
				setHighlightColor(highlightColor);
			} else
			{
				setHighlightColor(layout.getColor(9));
			}
			Color borderColor;
			if((borderColor = colorSource.getBorder(themeKey)) != null)
			{
				setPrimaryColor(borderColor);
			} else
			{
				setPrimaryColor(layout.getColor(14));
			}
			String iconText;
			if((iconText = colorSource.getText(themeKey)) != null)
			{
				setTitle(iconText);
			}
			Integer borderSize;
			if((borderSize = colorSource.getLineWidth(themeKey)) != null)
			{
				setMode(borderSize.intValue());
			}
		}
		catch(ClassCastException cex)
		{
			cex.printStackTrace();
		}
		setAccentColor(colorSource.getBackground(themeKey));
	}

	public ThemeLoader()
	{
		colorSource = null;
		themeKey = null;
	}
}
