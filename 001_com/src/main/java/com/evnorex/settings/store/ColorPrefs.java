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
  public static final int   CLEAR  =  0;
  public static final int   UNSET  = -1;

  private static final String  KEY_1   = StringDecryptor.decryptXorString("");
  private static final String  KEY_10  = StringDecryptor.decryptXorString("");
  private static final String  KEY_11  = StringDecryptor.decryptXorString("");
  private static final String  KEY_12  = StringDecryptor.decryptXorString("");
  private static final String  KEY_13  = StringDecryptor.decryptXorString("");
  private static final String  KEY_14  = StringDecryptor.decryptXorString("");
  private static final String  KEY_15  = StringDecryptor.decryptXorString("");
  private static final String  KEY_16  = StringDecryptor.decryptXorString("");
  private static final String  KEY_17  = StringDecryptor.decryptXorString("");
  private static final String  KEY_18  = StringDecryptor.decryptXorString("");
  private static final String  KEY_19  = StringDecryptor.decryptXorString("");
  private static final String  KEY_2   = StringDecryptor.decryptXorString("");
  private static final String  KEY_20  = StringDecryptor.decryptXorString("");
  private static final String  KEY_3   = StringDecryptor.decryptXorString("");
  private static final String  KEY_4   = StringDecryptor.decryptXorString("");
  private static final String  KEY_5   = StringDecryptor.decryptXorString("");
  private static final String  KEY_6   = StringDecryptor.decryptXorString("");
  private static final String  KEY_7   = StringDecryptor.decryptXorString("");
  private static final String  KEY_8   = StringDecryptor.decryptXorString("");
  private static final String  KEY_9   = StringDecryptor.decryptXorString("");

  @Override
  public Boolean getVisible(Thought node) throws ClassCastException {
    return lookupBoolean(KEY_1, node);
  }
  @Override
  public void setVisible(Thought node, boolean visible) {
    storeValue(KEY_1, new Boolean(visible), node);
  }
  @Override
  public Color getGridColorUnused(Thought node) throws ClassCastException {
    return lookupColor(KEY_2, node);
  }
  @Override
  public void setGridColorUnused(Thought node, Color gridColorUnused) {
    storeValue(KEY_2, gridColorUnused, node);
  }
  @Override
  public Color getBackgroundColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_3, node);
  }
  @Override
  public void setBackgroundColor(Thought node, Color backgroundColor) {
    storeValue(KEY_3, backgroundColor, node);
  }
  @Override
  public Color getHoverBackground(Thought node) throws ClassCastException {
    return lookupColor(KEY_4, node);
  }
  @Override
  public void setHoverBackground(Thought node, Color hoverBackground) {
    storeValue(KEY_4, hoverBackground, node);
  }
  @Override
  public Color getShadowColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_5, node);
  }
  @Override
  public void setShadowColor(Thought node, Color shadowColor) {
    storeValue(KEY_5, shadowColor, node);
  }
  @Override
  public Color getAccentColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_6, node);
  }
  @Override
  public void setAccentColor(Thought node, Color accentColor) {
    storeValue(KEY_6, accentColor, node);
  }
  @Override
  public Color getSelectionColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_7, node);
  }
  @Override
  public void setSelectionColor(Thought node, Color selectionColor) {
    storeValue(KEY_7, selectionColor, node);
  }
  @Override
  public Color getHoverColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_8, node);
  }
  @Override
  public void setHoverColor(Thought node, Color hoverColor) {
    storeValue(KEY_8, hoverColor, node);
  }
  @Override
  public Color getSeparatorBackground(Thought node) throws ClassCastException {
    return lookupColor(KEY_9, node);
  }
  @Override
  public void setSeparatorBackground(Thought node, Color separatorBackground) {
    storeValue(KEY_9, separatorBackground, node);
  }
  @Override
  public Color getHighlightColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_10, node);
  }
  @Override
  public void setHighlightColor(Thought node, Color highlightColor) {
    storeValue(KEY_10, highlightColor, node);
  }
  @Override
  public Color getBorderColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_11, node);
  }
  @Override
  public void setBorderColor(Thought node, Color borderColor) {
    storeValue(KEY_11, borderColor, node);
  }
  @Override
  public Color getTextColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_13, node);
  }
  @Override
  public void setTextColor(Thought node, Color textColor) {
    storeValue(KEY_13, textColor, node);
  }
  @Override
  public String getSubtitle(Thought node) throws ClassCastException {
    return lookupString(KEY_14, node);
  }
  @Override
  public void setSubtitle(Thought node, String subtitle) {
    storeValue(KEY_14, subtitle, node);
  }
  @Override
  public Integer getSortOrder(Thought node) throws ClassCastException {
    return lookupInteger(KEY_15, node);
  }
  @Override
  public void setSortOrder(Thought node, int sortOrder) {
    storeValue(KEY_15, new Integer(sortOrder), node);
  }
  @Override
  public Color getFocusColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_16, node);
  }
  @Override
  public void setFocusColor(Thought node, Color focusColor) {
    storeValue(KEY_16, focusColor, node);
  }
  @Override
  public Color getLinkColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_17, node);
  }
  @Override
  public void setLinkColor(Thought node, Color linkColor) {
    storeValue(KEY_17, linkColor, node);
  }
  @Override
  public Color getSeparatorColor(Thought node) throws ClassCastException {
    return lookupColor(KEY_18, node);
  }
  @Override
  public void setSeparatorColor(Thought node, Color separatorColor) {
    storeValue(KEY_18, separatorColor, node);
  }
  @Override
  public Color getSelectionBackground(Thought node) throws ClassCastException {
    return lookupColor(KEY_20, node);
  }
  @Override
  public void setSelectionBackground(Thought node, Color selectionBackground) {
    storeValue(KEY_20, selectionBackground, node);
  }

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

  @Override
  public void setName(Thought node, String name) {
    storeValue(KEY_19, name, node);
  }

  @Override
  public String getTitle(Thought node) throws ClassCastException {
    return lookupString(KEY_12, node);
  }

  @Override
  public void setTitle(Thought node, String title) {
    storeValue(KEY_12, title, node);
  }

  @Override
  public String getTitleText(Thought node) throws ClassCastException {
    return lookupString(KEY_12, node);
  }

  /**
   * Generic method for looking up a value for a given key and object. The value
   * is returned uncast; callers cast it and may get a ClassCastException.
   */
  private Object lookupValue(String key, Thought node) {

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
    Attribute   newTM  = new TagMap();
    Attribute2  newTV  = new TaggedValue(2000, value);
    newTM.put(key, newTV);
    node.setAttribute(key, newTM);
  }

}
