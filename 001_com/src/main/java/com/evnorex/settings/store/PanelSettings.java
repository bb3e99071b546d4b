package com.evnorex.settings.store;

import com.evnorex.cache.links.Relation;

import java.awt.Color;

public interface PanelSettings {

  void setFillColor(Relation relation2, Color color);
  Color getBackgroundColor(Relation relation2);

  void setLabelText(Relation relation2, String text);
  String getLabelText(Relation relation2);

  void setLineColor(Relation relation2, Color color);
  Color getLineColor(Relation relation2);

  void setLabelColor(Relation relation2, Color color);
  Color getLabelColor(Relation relation2);

  void setArrowColor(Relation relation2, Color color);
  Color getArrowColor(Relation relation2);

  void setTextColor(Relation relation2, Color color);
  Color getTextColor(Relation relation2);

  void setLineWidth(Relation relation2, int lineWidth);
  Integer getLineWidth(Relation relation2);

}
