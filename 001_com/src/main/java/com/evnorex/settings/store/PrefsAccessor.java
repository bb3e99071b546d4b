package com.evnorex.settings.store;

import com.evnorex.bfc.brain.Thought;

import java.awt.Color;

public interface PrefsAccessor {
  public static final int UNSET  = -1;
  public static final int SET    =  1;
  public static final int CLEAR  =  0;

  public abstract String getText(Thought node2);
  public abstract void setLabel(Thought node2, String label);

  public abstract Boolean getVisible(Thought node2) throws ClassCastException;
  public abstract void setVisible(Thought node2, boolean visible);

  public abstract Color getGridColorUnused(Thought node2) throws ClassCastException;
  public abstract void setGridColorUnused(Thought node2, Color gridColorUnused);

  public abstract void setName(Thought node2, String name);
  public abstract String getTitle(Thought node2) throws ClassCastException;

  public abstract void setTitle(Thought node2, String title);

  public abstract String getTitleText(Thought node2) throws ClassCastException;

  public abstract Color getAccentColor(Thought node2) throws ClassCastException;

  public abstract Color getBackgroundColor(Thought node2) throws ClassCastException;

  public abstract Color getTextColor(Thought node2) throws ClassCastException;

  public abstract Color getBorderColor(Thought node2) throws ClassCastException;

  public abstract Color getFocusColor(Thought node2) throws ClassCastException;

  public abstract Color getHighlightColor(Thought node2) throws ClassCastException;

  public abstract String getSubtitle(Thought node2) throws ClassCastException;

  public abstract Integer getSortOrder(Thought node2) throws ClassCastException;

  public abstract Color getHoverBackground(Thought node2) throws ClassCastException;

  public abstract Color getHoverColor(Thought node2) throws ClassCastException;

  public abstract Color getLinkColor(Thought node2) throws ClassCastException;

  public abstract Color getSelectionBackground(Thought node2) throws ClassCastException;

  public abstract Color getSelectionColor(Thought node2) throws ClassCastException;

  public abstract Color getSeparatorBackground(Thought node2) throws ClassCastException;

  public abstract Color getSeparatorColor(Thought node2) throws ClassCastException;

  public abstract Color getShadowColor(Thought node2) throws ClassCastException;

  public abstract void setAccentColor(Thought node2, Color accentColor);

  public abstract void setBackgroundColor(Thought node2, Color backgroundColor);

  public abstract void setTextColor(Thought node2, Color textColor);

  public abstract void setBorderColor(Thought node2, Color borderColor);

  public abstract void setFocusColor(Thought node2, Color focusColor);

  public abstract void setHighlightColor(Thought node2, Color highlightColor);

  public abstract void setSubtitle(Thought node2, String subtitle);

  public abstract void setHoverBackground(Thought node2, Color hoverBackground);

  public abstract void setHoverColor(Thought node2, Color hoverColor);

  public abstract void setLinkColor(Thought node2, Color linkColor);

  public abstract void setSelectionBackground(Thought node2, Color selectionBackground);

  public abstract void setSelectionColor(Thought node2, Color selectionColor);

  public abstract void setSeparatorBackground(Thought node2, Color separatorBackground);

  public abstract void setSeparatorColor(Thought node2, Color separatorColor);

  public abstract void setShadowColor(Thought node2, Color shadowColor);

  public abstract void setSortOrder(Thought node2, int sortOrder);

}
