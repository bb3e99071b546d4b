/*
 * Adapts the inherited border painter for images by taking the border width from an HTML border
 * attribute.
 */
package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;

import java.awt.Color;

import javax.swing.text.Element;
import javax.swing.text.View;

public class ImageBorderPainter extends BorderPainter
{
  public ImageBorderPainter(Element element, View view)
  {
    super(element, view);
  }


  public void setHTMLAttributeBorder(int borderWid)
  {
    // The style is fixed at code 9 whatever the width, so an HTML border width always comes with
    // the same style.
    borderWidth = borderWid;
    borderStyle = 9;
  }


  public void setBorderColor(Color color)
  {
    // A color is stored only while none is held, so later calls change nothing once a non-null
    // color is set.
    if (borderColor == null)
      borderColor = color;
  }
}
