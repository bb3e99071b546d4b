/*
 * Declares getter and setter pairs for a panel's appearance (colors, font name and alignment),
 * each keyed by the Relation it applies to. Alignment is set as an int but read as an Integer,
 * which lets an implementation return null.
 */
package com.evnorex.settings.store;

import com.evnorex.cache.links.Relation;

import java.awt.Color;

public interface PanelSettings {

  void setBackground(Relation relation2, Color color);
  Color getBackground(Relation relation2);

  void setFontName(Relation relation2, String text);
  String getFontName(Relation relation2);

  void setBorderColor(Relation relation2, Color color);
  Color getBorderColor(Relation relation2);

  void setForeground(Relation relation2, Color color);
  Color getForeground(Relation relation2);

  void setShadow(Relation relation2, Color color);
  Color getShadow(Relation relation2);

  void setHighlight(Relation relation2, Color color);
  Color getHighlight(Relation relation2);

  void setAlignment(Relation relation2, int alignment);
  Integer getAlignment(Relation relation2);

}
