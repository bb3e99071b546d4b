/*
 * Holds the text drawing attributes of a LinkRenderer owner: colours, font name, line spacing and
 * alignment. applyDefaults fills highlight, shadow, foreground and background from colours 13, 15,
 * 9 and 14, and line spacing from an integer setting. It needs the settings given first, through
 * the two-argument constructor or setStyle. Border colour and font name come only from their
 * setters.
 */
package com.evnorex.c.ui;

import java.awt.Color;

public class TextStyle
{
	protected DisplaySettings style = null;
	
	protected LinkRenderer owner = null;
	
	private Color foreground = null;
	
	
	private Color shadow = null;

	private Color background = null;

	private Color borderColor = null;
	
	private String fontName = null;

	private Color highlight = null;
	
	/**
	 * Multiplier, 1.5 until applyDefaults replaces it.
	 */
	private float lineSpacing = 1.5f;

	//alignment type, one of 0, 1 or 2
	private int alignment = 0;

	public Color getForeground()
	{
	  return foreground;
	}

	public void setOwner(LinkRenderer r)
	{
		owner = r;
	}

	public void setBorderColor(Color b)
	{
		borderColor = b;
	}

	public int		getAlignment()
	{
		return alignment;
	}

	/**
	 * Values other than 0, 1 or 2 are ignored and the previous alignment stays.
	 */
	public void setAlignment(int t)
	{
		switch (t)
		{
			case 0:
			case 1:
			case 2:
				alignment = t;
		}
	}

	public void setLineSpacing(float f)
	{
		lineSpacing = f;
	}

	public void setFontName(String n)
	{
		fontName = n;
	}

  public Color getBackground()
  {
    return background;
  }

  public Color getBorderColor()
  {
    return borderColor;
  }
  
  public float getLineSpacing()
  {
    return lineSpacing;
  }

  public Color getHighlight() {
    return highlight;
  }

  public LinkRenderer getOwner()
  {
    return owner;
  }

	public void setShadow(Color s)
	{
		shadow = s;
	}

	public void setStyle(DisplaySettings d)
	{
		style = d;
	}

	public void applyDefaults()
	{

		setHighlight(style.getColor(13));
		setShadow(style.getColor(15));
		setForeground(style.getColor(9));
		setBackground(style.getColor(14));
		// Integer setting 7 is in tenths: 15 gives a spacing of 1.5 and 10 gives 1.0.
		lineSpacing = ((float) style.getIntValue(7)) / 10.0f;

	}

	public void setHighlight(Color h)
	{
		highlight = h;
	}

	public TextStyle()
	{

	}

	public void setBackground(Color c)
	{
		background = c;
	}

	public TextStyle(LinkRenderer o, DisplaySettings s)
	{
		owner = o;
		style = s;
	}

  public String getFontName()
  {
    return fontName;
  }

	public void setForeground(Color c)
	{
		foreground = c;
	}

	public Color getShadow()
	{
		return shadow;
	}
}
