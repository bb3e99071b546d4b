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
  public Boolean getVisible(Thought node2) throws ClassCastException {
    return lookupBoolean(KEY_1, node2);
  }
  @Override
  public void setVisible(Thought node2, boolean visible) {
    storeValue(KEY_1, new Boolean(visible), node2);
  }
  @Override
  public Color getGridColorUnused(Thought node2) throws ClassCastException {
    return lookupColor(KEY_2, node2);
  }
  @Override
  public void setGridColorUnused(Thought node2, Color gridColorUnused) {
    storeValue(KEY_2, gridColorUnused, node2);
  }
  @Override
  public Color getBackgroundColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_3, node2);
  }
  @Override
  public void setBackgroundColor(Thought node2, Color backgroundColor) {
    storeValue(KEY_3, backgroundColor, node2);
  }
  @Override
  public Color getHoverBackground(Thought node2) throws ClassCastException {
    return lookupColor(KEY_4, node2);
  }
  @Override
  public void setHoverBackground(Thought node2, Color hoverBackground) {
    storeValue(KEY_4, hoverBackground, node2);
  }
  @Override
  public Color getShadowColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_5, node2);
  }
  @Override
  public void setShadowColor(Thought node2, Color shadowColor) {
    storeValue(KEY_5, shadowColor, node2);
  }
  @Override
  public Color getAccentColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_6, node2);
  }
  @Override
  public void setAccentColor(Thought node2, Color accentColor) {
    storeValue(KEY_6, accentColor, node2);
  }
  @Override
  public Color getSelectionColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_7, node2);
  }
  @Override
  public void setSelectionColor(Thought node2, Color selectionColor) {
    storeValue(KEY_7, selectionColor, node2);
  }
  @Override
  public Color getHoverColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_8, node2);
  }
  @Override
  public void setHoverColor(Thought node2, Color hoverColor) {
    storeValue(KEY_8, hoverColor, node2);
  }
  @Override
  public Color getSeparatorBackground(Thought node2) throws ClassCastException {
    return lookupColor(KEY_9, node2);
  }
  @Override
  public void setSeparatorBackground(Thought node2, Color separatorBackground) {
    storeValue(KEY_9, separatorBackground, node2);
  }
  @Override
  public Color getHighlightColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_10, node2);
  }
  @Override
  public void setHighlightColor(Thought node2, Color highlightColor) {
    storeValue(KEY_10, highlightColor, node2);
  }
  @Override
  public Color getBorderColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_11, node2);
  }
  @Override
  public void setBorderColor(Thought node2, Color borderColor) {
    storeValue(KEY_11, borderColor, node2);
  }
  @Override
  public Color getTextColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_13, node2);
  }
  @Override
  public void setTextColor(Thought node2, Color textColor) {
    storeValue(KEY_13, textColor, node2);
  }
  @Override
  public String getSubtitle(Thought node2) throws ClassCastException {
    return lookupString(KEY_14, node2);
  }
  @Override
  public void setSubtitle(Thought node2, String subtitle) {
    storeValue(KEY_14, subtitle, node2);
  }
  @Override
  public Integer getSortOrder(Thought node2) throws ClassCastException {
    return lookupInteger(KEY_15, node2);
  }
  @Override
  public void setSortOrder(Thought node2, int sortOrder) {
    storeValue(KEY_15, new Integer(sortOrder), node2);
  }
  @Override
  public Color getFocusColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_16, node2);
  }
  @Override
  public void setFocusColor(Thought node2, Color focusColor) {
    storeValue(KEY_16, focusColor, node2);
  }
  @Override
  public Color getLinkColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_17, node2);
  }
  @Override
  public void setLinkColor(Thought node2, Color linkColor) {
    storeValue(KEY_17, linkColor, node2);
  }
  @Override
  public Color getSeparatorColor(Thought node2) throws ClassCastException {
    return lookupColor(KEY_18, node2);
  }
  @Override
  public void setSeparatorColor(Thought node2, Color separatorColor) {
    storeValue(KEY_18, separatorColor, node2);
  }
  @Override
  public Color getSelectionBackground(Thought node2) throws ClassCastException {
    return lookupColor(KEY_20, node2);
  }
  @Override
  public void setSelectionBackground(Thought node2, Color selectionBackground) {
    storeValue(KEY_20, selectionBackground, node2);
  }

  @Override
  public String getText(Thought node2) {
    // Note that there is no way to store the text (label) -- that is defined by
    // the node itself and is therefore intrinsic to each node.
    return node2.getLabel();
  }
  @Override
  public void setLabel(Thought node2, String label) {
    // see get...
    node2.setLabel(label);
  }

  /** The tooltip of a node is its description, which the node itself holds, like its label. */
  public void setToolTip(Thought node2, String toolTip) {
    node2.setDescription(toolTip);
  }

  @Override
  public void setName(Thought node2, String name) {
    storeValue(KEY_19, name, node2);
  }

  @Override
  public String getTitle(Thought node2) throws ClassCastException {
    return lookupString(KEY_12, node2);
  }

  @Override
  public void setTitle(Thought node2, String title) {
    storeValue(KEY_12, title, node2);
  }

  @Override
  public String getTitleText(Thought node2) throws ClassCastException {
    return lookupString(KEY_12, node2);
  }

  /**
   * Generic method for looking up a value for a given key and object. The value
   * is returned uncast; callers cast it and may get a ClassCastException.
   */
  private Object lookupValue(String key, Thought node2) {

    if (node2 == null) {
      return null;
    }

    // Contained items are stored as a map of maps:
    Attribute   tm  = node2.getAttribute(key);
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
  private Boolean lookupBoolean(String key, Thought node2) throws ClassCastException {
    return (Boolean) lookupValue(key, node2);
  }
  private Color lookupColor(String key, Thought node2) throws ClassCastException {
    return (Color) lookupValue(key, node2);
  }
  private String lookupString(String key, Thought node2) throws ClassCastException {
    return (String) lookupValue(key, node2);
  }
  private Integer lookupInteger(String key, Thought node2) throws ClassCastException {
    return (Integer) lookupValue(key, node2);
  }

  /**
   * Generic method for storing a (value) object for a given key in a given object.
   */
  private void storeValue(String key, Object value, Thought node2) {
    Attribute   newTM  = new TagMap();
    Attribute2  newTV  = new TaggedValue(2000, value);
    newTM.put(key, newTV);
    node2.setAttribute(key, newTM);
  }

}
