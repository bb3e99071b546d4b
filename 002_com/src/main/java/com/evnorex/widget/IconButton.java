/*
 * A JButton that paints its own icon at half its natural size, centred, with optional text, and
 * reports every size reduced by half the icon's dimensions. setIcon caches the image and its width
 * and height, which paintComponent and getPreferredSize both read, so the icon must be an
 * ImageIcon. Painting fills the background only when opaque, draws at 50% alpha when disabled,
 * adds gradient shading when selected or default, and shifts the content 1 px down and right while
 * pressed.
 */
package com.evnorex.widget;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class IconButton extends JButton {
  private static final long serialVersionUID = 1l;
  /**
   * The model is captured once at construction, so a later setModel call would not change what
   * paintComponent checks for the pressed state.
   */
  DefaultButtonModel model = (DefaultButtonModel) super.getModel();

  /**
   * super(ico) calls the overridden setIcon. The icon fields have no initializers, so the values
   * assigned during the super constructor are kept.
   */
  public IconButton(Icon ico) {
 super(ico);
  }

 public void paintComponent(Graphics g) {
  Graphics2D g2 = (Graphics2D) g;
  int h = getHeight();int w = getWidth();

  if (isOpaque()) {
   g2.setColor(getBackground());
   g2.fillRect(0, 0, w, h);
  }
  g2.setColor(getForeground());
  if (!isEnabled()) {
   g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
  }
//following is when the button is selected or is the default button
  if (isSelected()||isDefaultButton()) {
   GradientPaint gp;
   // The cyclic gradient runs from transparent at the top to 15% black at half height and back
   // again. A darker 35% gradient then fills 2 px strips at both edges, and the overlapping 1 px
   // fills make the outermost column darkest.
   gp = new GradientPaint(0, 0, new Color(0.0f, 0.0f, 0.0f, 0.0f), 0, h/2, new Color(0.0f, 0.0f, 0.0f, 0.15f), true);
   g2.setPaint(gp);
    g2.fillRect(0, 0, w-1, h-1);
   gp = new GradientPaint(0, 0, new Color(0.0f, 0.0f, 0.0f, 0.0f), 0, h/2, new Color(0.0f, 0.0f, 0.0f, 0.35f), true);
   g2.setPaint(gp);
   g2.fillRect(0, 0, 2, h-1);
    g2.fillRect(0, 0, 1, h-1);
   g2.fillRect(w-3, 0, 2, h-1);
   g2.fillRect(w-2, 0, 1, h-1);
    g2.setColor(Color.black);
  }
   // For example, a height of 40 with a 32 px icon draws the icon 16 px high at yEps = (40 - 16) /
   // 2 = 12.
   int yEps = (h-iconHeight/2) / 2 ;
   int xEps = (w-iconWidth/2) / 2 ;
  if (model.isPressed()) {
   xEps+=1;
   yEps+=1;
    }
 String text;
//Following draws text on button.
   if ((text = getText())!=null && text.length()>0) {
   g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
   // shift left by half the text width; the image below is drawn from this shifted position too
   xEps  =  (int)( xEps-g2.getFontMetrics().getStringBounds(text, g2).getWidth()/2 ) ;
   // Adding iconWidth / 2 back cancels the drawn icon's width from the x position, and the
   // baseline sits a quarter icon height plus half the ascent below yEps.
   g2.drawString(text, xEps+iconWidth / 2, yEps+iconHeight/4+g2.getFontMetrics().getAscent()/2);
  }
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    g2.drawImage(iconImage, xEps, yEps, iconWidth/2, iconHeight/2, null);
  }

 public Dimension getMinimumSize() {
  return getPreferredSize();
  }

  /**
   * getWidth returns the preferred width rather than the laid-out width, so the centring above
   * ignores the size the layout actually assigns.
   */
  public int getWidth() {
 return getPreferredSize().width;
  }

  int iconHeight;
  int iconWidth;
  Image iconImage;

 public void setIcon(Icon icon) {
  super.setIcon(icon);
   iconImage = ((ImageIcon)icon).getImage();
   iconWidth = icon.getIconWidth();
   iconHeight = icon.getIconHeight();
  }

  /**
   * super counts the full icon, so half of it is subtracted; for example, a 32x32 icon with a
   * 42x42 base gives 26x26. getMinimumSize, getSize and getMaximumSize all return this value.
   */
  public Dimension getPreferredSize() {
   Dimension size = super.getPreferredSize();
   size.width-=iconWidth/2;
   size.height-=iconHeight/2;
   return size;
  }

  public Dimension getSize() {
   return getPreferredSize();
  }

  public Dimension getMaximumSize() {
   return getPreferredSize();
  }




}
