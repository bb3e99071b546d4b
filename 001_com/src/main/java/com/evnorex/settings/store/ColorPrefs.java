/*
 * Keeps each display setting of a Thought node as a value under a string key in the node's
 * attributes, and implements PrefsAccessor this way. Every attribute setter goes through
 * storeValue, which wraps the value in a TaggedValue inside a new TagMap and attaches that map to
 * the node under the same key. Every attribute getter goes through lookupValue and then a typed
 * cast. A getter returns null when the node is null or nothing was stored under its key, and
 * throws ClassCastException when the stored object has another type. The label is read and written
 * on the node itself, and the tooltip is written as the node's description.
 */
package com.evnorex.settings.store;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import unnamed.StringDecryptor;

import java.awt.Color;

/**
 * Reads and stores per-node display settings as tagged values in the node's attributes.
 */
final public class ColorPrefs implements PrefsAccessor {

  // Enumated values:
  public static final int   SET    =  1;
  /**
   * These hide the same-named constants of PrefsAccessor, with the same values: SET is 1, CLEAR is
   * 0 and UNSET is -1.
   */
  public static final int   CLEAR  =  0;
  public static final int   UNSET  = -1;

  /**
   * Each key is computed once, when the class loads, by a StringDecryptor call. The key names both
   * the node attribute and the single entry inside it, so a getter sees a value only when its
   * setter used the same constant.
   */
  private static final String  VISIBLE_KEY   = StringDecryptor.decryptXorString("");
  private static final String  HIGHLIGHT_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  BORDER_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  TITLE_KEY  = StringDecryptor.decryptXorString("");
  private static final String  TEXT_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  SUBTITLE_KEY  = StringDecryptor.decryptXorString("");
  private static final String  SORT_ORDER_KEY  = StringDecryptor.decryptXorString("");
  private static final String  FOCUS_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  LINK_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  SEPARATOR_COLOR_KEY  = StringDecryptor.decryptXorString("");
  private static final String  NAME_KEY  = StringDecryptor.decryptXorString("");
  private static final String  GRID_COLOR_UNUSED_KEY   = StringDecryptor.decryptXorString("");
  private static final String  SELECTION_BACKGROUND_KEY  = StringDecryptor.decryptXorString("");
  private static final String  BACKGROUND_COLOR_KEY   = StringDecryptor.decryptXorString("");
  private static final String  HOVER_BACKGROUND_KEY   = StringDecryptor.decryptXorString("");
  private static final String  SHADOW_COLOR_KEY   = StringDecryptor.decryptXorString("");
  private static final String  ACCENT_COLOR_KEY   = StringDecryptor.decryptXorString("");
  private static final String  SELECTION_COLOR_KEY   = StringDecryptor.decryptXorString("");
  private static final String  HOVER_COLOR_KEY   = StringDecryptor.decryptXorString("");
  private static final String  SEPARATOR_BACKGROUND_KEY   = StringDecryptor.decryptXorString("");

  /**
   * Returns null rather than false when nothing was stored, so a caller can tell "never set" apart
   * from "hidden".
   */
  @Override
  public Boolean getVisible(Thought node) throws ClassCastException {
    return lookupBoolean(VISIBLE_KEY, node);
  }
  @Override
  public void setVisible(Thought node, boolean visible) {
    // The value is stored as a boxed Boolean so that lookupBoolean's cast succeeds on the way
    // back.
    storeValue(VISIBLE_KEY, new Boolean(visible), node);
  }
  @Override
  public Color getGridColorUnused(Thought node) throws ClassCastException {
    return lookupColor(GRID_COLOR_UNUSED_KEY, node);
  }
  @Override
  public void setGridColorUnused(Thought node, Color gridColorUnused) {
    storeValue(GRID_COLOR_UNUSED_KEY, gridColorUnused, node);
  }
  /**
   * The color pairs below all follow one pattern: the setter hands the Color to storeValue
   * unchanged, and the getter casts whatever lookupValue finds to Color.
   */
  @Override
  public Color getBackgroundColor(Thought node) throws ClassCastException {
    return lookupColor(BACKGROUND_COLOR_KEY, node);
  }
  @Override
  public void setBackgroundColor(Thought node, Color backgroundColor) {
    storeValue(BACKGROUND_COLOR_KEY, backgroundColor, node);
  }
  @Override
  public Color getHoverBackground(Thought node) throws ClassCastException {
    return lookupColor(HOVER_BACKGROUND_KEY, node);
  }
  @Override
  public void setHoverBackground(Thought node, Color hoverBackground) {
    storeValue(HOVER_BACKGROUND_KEY, hoverBackground, node);
  }
  @Override
  public Color getShadowColor(Thought node) throws ClassCastException {
    return lookupColor(SHADOW_COLOR_KEY, node);
  }
  @Override
  public void setShadowColor(Thought node, Color shadowColor) {
    storeValue(SHADOW_COLOR_KEY, shadowColor, node);
  }
  @Override
  public Color getAccentColor(Thought node) throws ClassCastException {
    return lookupColor(ACCENT_COLOR_KEY, node);
  }
  @Override
  public void setAccentColor(Thought node, Color accentColor) {
    storeValue(ACCENT_COLOR_KEY, accentColor, node);
  }
  @Override
  public Color getSelectionColor(Thought node) throws ClassCastException {
    return lookupColor(SELECTION_COLOR_KEY, node);
  }
  @Override
  public void setSelectionColor(Thought node, Color selectionColor) {
    storeValue(SELECTION_COLOR_KEY, selectionColor, node);
  }
  @Override
  public Color getHoverColor(Thought node) throws ClassCastException {
    return lookupColor(HOVER_COLOR_KEY, node);
  }
  @Override
  public void setHoverColor(Thought node, Color hoverColor) {
    storeValue(HOVER_COLOR_KEY, hoverColor, node);
  }
  @Override
  public Color getSeparatorBackground(Thought node) throws ClassCastException {
    return lookupColor(SEPARATOR_BACKGROUND_KEY, node);
  }
  @Override
  public void setSeparatorBackground(Thought node, Color separatorBackground) {
    storeValue(SEPARATOR_BACKGROUND_KEY, separatorBackground, node);
  }
  @Override
  public Color getHighlightColor(Thought node) throws ClassCastException {
    return lookupColor(HIGHLIGHT_COLOR_KEY, node);
  }
  @Override
  public void setHighlightColor(Thought node, Color highlightColor) {
    storeValue(HIGHLIGHT_COLOR_KEY, highlightColor, node);
  }
  @Override
  public Color getBorderColor(Thought node) throws ClassCastException {
    return lookupColor(BORDER_COLOR_KEY, node);
  }
  @Override
  public void setBorderColor(Thought node, Color borderColor) {
    storeValue(BORDER_COLOR_KEY, borderColor, node);
  }
  @Override
  public Color getTextColor(Thought node) throws ClassCastException {
    return lookupColor(TEXT_COLOR_KEY, node);
  }
  @Override
  public void setTextColor(Thought node, Color textColor) {
    storeValue(TEXT_COLOR_KEY, textColor, node);
  }
  @Override
  public String getSubtitle(Thought node) throws ClassCastException {
    return lookupString(SUBTITLE_KEY, node);
  }
  @Override
  public void setSubtitle(Thought node, String subtitle) {
    storeValue(SUBTITLE_KEY, subtitle, node);
  }
  @Override
  public Integer getSortOrder(Thought node) throws ClassCastException {
    return lookupInteger(SORT_ORDER_KEY, node);
  }
  /**
   * The value is boxed so that getSortOrder can return null for a node without a stored order,
   * which keeps that case distinct from a stored order of 0.
   */
  @Override
  public void setSortOrder(Thought node, int sortOrder) {
    storeValue(SORT_ORDER_KEY, new Integer(sortOrder), node);
  }
  @Override
  public Color getFocusColor(Thought node) throws ClassCastException {
    return lookupColor(FOCUS_COLOR_KEY, node);
  }
  @Override
  public void setFocusColor(Thought node, Color focusColor) {
    storeValue(FOCUS_COLOR_KEY, focusColor, node);
  }
  @Override
  public Color getLinkColor(Thought node) throws ClassCastException {
    return lookupColor(LINK_COLOR_KEY, node);
  }
  @Override
  public void setLinkColor(Thought node, Color linkColor) {
    storeValue(LINK_COLOR_KEY, linkColor, node);
  }
  @Override
  public Color getSeparatorColor(Thought node) throws ClassCastException {
    return lookupColor(SEPARATOR_COLOR_KEY, node);
  }
  @Override
  public void setSeparatorColor(Thought node, Color separatorColor) {
    storeValue(SEPARATOR_COLOR_KEY, separatorColor, node);
  }
  @Override
  public Color getSelectionBackground(Thought node) throws ClassCastException {
    return lookupColor(SELECTION_BACKGROUND_KEY, node);
  }
  @Override
  public void setSelectionBackground(Thought node, Color selectionBackground) {
    storeValue(SELECTION_BACKGROUND_KEY, selectionBackground, node);
  }

  /**
   * The label bypasses the attribute store, so unlike the stored getters this one calls the node
   * directly and has no null-node check.
   */
  @Override
  public String getText(Thought node) {
    // Note that there is no way to store the text (label) -- that is defined by
    // the node itself and is therefore intrinsic to each node.
    return node.getLabel();
  }
  @Override
  public void setLabel(Thought node, String label) {
    // see get...
    node.setLabel(label);
  }

  /** The tooltip of a node is its description, which the node itself holds, like its label. */
  public void setToolTip(Thought node, String toolTip) {
    node.setDescription(toolTip);
  }

  /**
   * The name is stored as an attribute under NAME_KEY, unlike the label, which lives on the node
   * itself.
   */
  @Override
  public void setName(Thought node, String name) {
    storeValue(NAME_KEY, name, node);
  }

  /**
   * getTitle and getTitleText both read TITLE_KEY, so they return the same value, and setTitle is
   * the writer for both.
   */
  @Override
  public String getTitle(Thought node) throws ClassCastException {
    return lookupString(TITLE_KEY, node);
  }

  @Override
  public void setTitle(Thought node, String title) {
    storeValue(TITLE_KEY, title, node);
  }

  @Override
  public String getTitleText(Thought node) throws ClassCastException {
    return lookupString(TITLE_KEY, node);
  }

  /**
   * Generic method for looking up a value for a given key and object. The value
   * is returned uncast; callers cast it and may get a ClassCastException.
   */
  private Object lookupValue(String key, Thought node) {

    // This check is why every stored getter returns null for a null node instead of throwing.
    if (node == null) {
      return null;
    }

    // Contained items are stored as a map of maps:
    Attribute   tm  = node.getAttribute(key);
    Attribute2  tv  = null;
    Object      val = null;
    if (tm != null) {
      tv = tm.get(key);
      if (tv != null) {
        val = tv.getValue();
      }
    }
    return val;
  }
  /**
   * These casts throw ClassCastException when the key holds another type. For example, a String
   * stored under a color key makes lookupColor throw.
   */
  private Boolean lookupBoolean(String key, Thought node) throws ClassCastException {
    return (Boolean) lookupValue(key, node);
  }
  private Color lookupColor(String key, Thought node) throws ClassCastException {
    return (Color) lookupValue(key, node);
  }
  private String lookupString(String key, Thought node) throws ClassCastException {
    return (String) lookupValue(key, node);
  }
  private Integer lookupInteger(String key, Thought node) throws ClassCastException {
    return (Integer) lookupValue(key, node);
  }

  /**
   * Generic method for storing a (value) object for a given key in a given object.
   */
  private void storeValue(String key, Object value, Thought node) {
    // Unlike lookupValue, this method does not check for a null node, so node must be non-null.
    Attribute   newTM  = new TagMap();
    // Every value is stored with the same tag, 2000, and may be null, because value is passed
    // through without a check.
    Attribute2  newTV  = new TaggedValue(2000, value);
    newTM.put(key, newTV);
    // The entry is put into the map before the map is attached, so the node receives a map that
    // already holds the value.
    node.setAttribute(key, newTM);
  }

}
