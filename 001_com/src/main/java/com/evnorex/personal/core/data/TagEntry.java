package com.evnorex.personal.core.data;

import java.awt.Color;
import java.awt.Font;

/**
 * A tag as the document facade hands it out: its id, its name and the colours
 * and font its label is drawn with.
 */
public final class TagEntry
{
  public int id;
  public String name;
  public Color color;
  public Color textColor;
  public Font font;

  public TagEntry(int id, String name, Color color, Color textColor, Font font)
  {
    this.id = id;
    this.name = name;
    this.color = color;
    this.textColor = textColor;
    this.font = font;
  }
}
