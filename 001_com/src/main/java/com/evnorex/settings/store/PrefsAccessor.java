package com.evnorex.settings.store;

import com.evnorex.common.node.Node2;

import java.awt.Color;

public interface PrefsAccessor {
  public static final int UNSET  = -1;
  public static final int SET    =  1;
  public static final int CLEAR  =  0;

  public abstract String getText(Node2 node2);
  public abstract void setLabel(Node2 node2, String label);

  public abstract Boolean getVisible(Node2 node2) throws ClassCastException;
  public abstract void setVisible(Node2 node2, boolean visible);

  public abstract Color getGridColorUnused(Node2 node2) throws ClassCastException;
  public abstract void setGridColorUnused(Node2 node2, Color gridColorUnused);

  public abstract void setName(Node2 node2, String name);
  public abstract String getTitle(Node2 node2) throws ClassCastException;

  public abstract void setTitle(Node2 node2, String title);

  public abstract String getTitleText(Node2 node2) throws ClassCastException;

  public abstract Color getAccentColor(Node2 node2) throws ClassCastException;

  public abstract Color getBackgroundColor(Node2 node2) throws ClassCastException;

  public abstract Color getTextColor(Node2 node2) throws ClassCastException;

  public abstract Color getBorderColor(Node2 node2) throws ClassCastException;

  public abstract Color getFocusColor(Node2 node2) throws ClassCastException;

  public abstract Color getHighlightColor(Node2 node2) throws ClassCastException;

  public abstract String getSubtitle(Node2 node2) throws ClassCastException;

  public abstract Integer getSortOrder(Node2 node2) throws ClassCastException;

  public abstract Color getHoverBackground(Node2 node2) throws ClassCastException;

  public abstract Color getHoverColor(Node2 node2) throws ClassCastException;

  public abstract Color getLinkColor(Node2 node2) throws ClassCastException;

  public abstract Color getSelectionBackground(Node2 node2) throws ClassCastException;

  public abstract Color getSelectionColor(Node2 node2) throws ClassCastException;

  public abstract Color getSeparatorBackground(Node2 node2) throws ClassCastException;

  public abstract Color getSeparatorColor(Node2 node2) throws ClassCastException;

  public abstract Color getShadowColor(Node2 node2) throws ClassCastException;

  public abstract void setAccentColor(Node2 node2, Color accentColor);

  public abstract void setBackgroundColor(Node2 node2, Color backgroundColor);

  public abstract void setTextColor(Node2 node2, Color textColor);

  public abstract void setBorderColor(Node2 node2, Color borderColor);

  public abstract void setFocusColor(Node2 node2, Color focusColor);

  public abstract void setHighlightColor(Node2 node2, Color highlightColor);

  public abstract void setSubtitle(Node2 node2, String subtitle);

  public abstract void setHoverBackground(Node2 node2, Color hoverBackground);

  public abstract void setHoverColor(Node2 node2, Color hoverColor);

  public abstract void setLinkColor(Node2 node2, Color linkColor);

  public abstract void setSelectionBackground(Node2 node2, Color selectionBackground);

  public abstract void setSelectionColor(Node2 node2, Color selectionColor);

  public abstract void setSeparatorBackground(Node2 node2, Color separatorBackground);

  public abstract void setSeparatorColor(Node2 node2, Color separatorColor);

  public abstract void setShadowColor(Node2 node2, Color shadowColor);

  public abstract void setSortOrder(Node2 node2, int sortOrder);

}
