/*
 * TextStyle whose line spacing, highlight colour and font name come from the owner's kind
 * relation. Each value is read from a child attribute under a fixed name and looked up under two
 * keys. When there is no owner or no kind, line spacing and highlight fall back to the superclass,
 * while the font name becomes null.
 */
package com.evnorex.personal.view;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Relation;
import com.evnorex.c.ui.TextStyle;

import java.awt.Color;

public final class ThemeStyle extends TextStyle
{
  public static float defaultScale = 1f;
  
  @Override
  public float getLineSpacing()
  {
    if(owner == null || owner.getKind() == null)
    {
      return super.getLineSpacing();
    }
    Relation root = owner.getKind();
    Attribute style = root.getChild(unnamed.x.d(""));
    Attribute2 child = null;
    // Uses an else-if, so here the first key wins when both are present.
    if(style != null && (child = style.get(unnamed.x.d(""))) != null)
    {
      // Stored as an integer percent: 125 gives a spacing of 1.25.
      float value = ((Integer)child.getValue()).floatValue();
      return value/100.0f;
    } else if(style != null && (child = style.get(unnamed.x.d(""))) != null) {
      float value = ((Integer)child.getValue()).floatValue();
      return value/100.0f;
    }
    return super.getLineSpacing();
  }

  @Override
  public Color getHighlight()
  {
    if(owner == null || owner.getKind() == null)
    {
      return super.getHighlight();
    }
    Color result = null;
    Relation root = owner.getKind();
    Attribute style = root.getChild(unnamed.x.d(""));
    Attribute2 child = null;
    if(style != null && (child = style.get(unnamed.x.d(""))) != null)
    {
      // new Color(int) takes the low 24 bits as RGB and is fully opaque; 0xFF0000 yields red.
      result = new Color(((Integer)child.getValue()).intValue());
    }
    // a value under the second key overrides the first
    if(style != null && (child = style.get(unnamed.x.d(""))) != null) {
      result = new Color(((Integer)child.getValue()).intValue());
    }
    if(result == null)
    {
      result = super.getHighlight();
    }
    return result;
  }
  
  /**
   * Root must be non-null since getChild is called on it; the result is null when neither key is
   * present.
   */
  public static String readStyleString(Relation root)
  {
    String result = null;
    Attribute style = root.getChild(unnamed.x.d(""));
    Attribute2 child = null;
    if(style != null && (child = style.get(unnamed.x.d(""))) != null)
    {
      result = (String)child.getValue();
    }
    // a value under the second key overrides the first
    if(style != null && (child = style.get(unnamed.x.d(""))) != null) {
      result = (String)child.getValue();
    }
    return result;
  }
  
  @Override
  public String getFontName()
  {
    if(owner == null || owner.getKind() == null)
    {
      // Unlike the other getters, this returns null rather than the superclass value.
      return null;
    }
    Relation root = owner.getKind();
    return ThemeStyle.readStyleString(root);
  }
}
