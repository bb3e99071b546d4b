/*
 * Declares per-node getters and setters for a Thought's visibility, colors, title, subtitle, name,
 * sort order and label, each taking the node it applies to. Getters return object types, so an
 * implementation can return null for a setting the node does not have, and ColorPrefs does so.
 * Every getter except getText declares ClassCastException, for a stored value of an unexpected
 * type. Setters for visibility and sort order take primitives, so only a getter can express "not
 * set".
 */
package com.evnorex.settings.store;

import com.evnorex.bfc.brain.Thought;

import java.awt.Color;

public interface PrefsAccessor {
  /**
   * These are UNSET (-1), SET (1) and CLEAR (0). ColorPrefs redeclares them with the same values.
   */
  public static final int UNSET  = -1;
  public static final int SET    =  1;
  public static final int CLEAR  =  0;

  /**
   * The label is read by getText and written by setLabel, so the two names differ even though they
   * cover one value.
   */
  public abstract String getText(Thought node);
  public abstract void setLabel(Thought node, String label);

  /**
   * Returns a Boolean rather than a boolean, so null can mean the node has no stored visibility.
   */
  public abstract Boolean getVisible(Thought node) throws ClassCastException;
  public abstract void setVisible(Thought node, boolean visible);

  public abstract Color getGridColorUnused(Thought node) throws ClassCastException;
  public abstract void setGridColorUnused(Thought node, Color gridColorUnused);

  public abstract void setName(Thought node, String name);
  /**
   * Declared next to getTitleText. In ColorPrefs both getters read the same stored title.
   */
  public abstract String getTitle(Thought node) throws ClassCastException;

  public abstract void setTitle(Thought node, String title);

  public abstract String getTitleText(Thought node) throws ClassCastException;

  public abstract Color getAccentColor(Thought node) throws ClassCastException;

  public abstract Color getBackgroundColor(Thought node) throws ClassCastException;

  public abstract Color getTextColor(Thought node) throws ClassCastException;

  public abstract Color getBorderColor(Thought node) throws ClassCastException;

  public abstract Color getFocusColor(Thought node) throws ClassCastException;

  public abstract Color getHighlightColor(Thought node) throws ClassCastException;

  public abstract String getSubtitle(Thought node) throws ClassCastException;

  public abstract Integer getSortOrder(Thought node) throws ClassCastException;

  public abstract Color getHoverBackground(Thought node) throws ClassCastException;

  public abstract Color getHoverColor(Thought node) throws ClassCastException;

  public abstract Color getLinkColor(Thought node) throws ClassCastException;

  public abstract Color getSelectionBackground(Thought node) throws ClassCastException;

  public abstract Color getSelectionColor(Thought node) throws ClassCastException;

  public abstract Color getSeparatorBackground(Thought node) throws ClassCastException;

  public abstract Color getSeparatorColor(Thought node) throws ClassCastException;

  public abstract Color getShadowColor(Thought node) throws ClassCastException;

  public abstract void setAccentColor(Thought node, Color accentColor);

  public abstract void setBackgroundColor(Thought node, Color backgroundColor);

  public abstract void setTextColor(Thought node, Color textColor);

  public abstract void setBorderColor(Thought node, Color borderColor);

  public abstract void setFocusColor(Thought node, Color focusColor);

  public abstract void setHighlightColor(Thought node, Color highlightColor);

  public abstract void setSubtitle(Thought node, String subtitle);

  public abstract void setHoverBackground(Thought node, Color hoverBackground);

  public abstract void setHoverColor(Thought node, Color hoverColor);

  public abstract void setLinkColor(Thought node, Color linkColor);

  public abstract void setSelectionBackground(Thought node, Color selectionBackground);

  public abstract void setSelectionColor(Thought node, Color selectionColor);

  public abstract void setSeparatorBackground(Thought node, Color separatorBackground);

  public abstract void setSeparatorColor(Thought node, Color separatorColor);

  public abstract void setShadowColor(Thought node, Color shadowColor);

  /**
   * Takes an int, while getSortOrder returns an Integer that may be null when no order was stored.
   */
  public abstract void setSortOrder(Thought node, int sortOrder);

}
