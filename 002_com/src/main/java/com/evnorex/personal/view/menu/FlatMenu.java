/*
 * A JMenu that can paint itself flat: with flatStyle set, it draws its own centred text and, while
 * its popup is open, a sunken gray frame; otherwise it paints as a normal JMenu.
 */
package com.evnorex.personal.view.menu;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JMenu;

public final class FlatMenu extends JMenu {
   private boolean flatStyle;

   public FlatMenu(String s) {
      super(s);
      this.flatStyle = false;
      if (this.flatStyle) {
         this.setOpaque(false);
      }

   }

   public FlatMenu() {
      this.flatStyle = false;
   }

   public void paintComponent(Graphics g) {
      if (!this.flatStyle) {
         super.paintComponent(g);
      } else {
         Rectangle b = this.getBounds();
         g.setColor(Color.gray);
         int xOffset = 0;
         int yOffset = 0;
         if (this.isPopupMenuVisible()) {
            // While open, the frame stops 2 pixels short of the bottom, and the text moves one
            // pixel right and down so the menu looks pressed.
            g.draw3DRect(0, 0, b.width - 1, b.height - 2, false);
            ++xOffset;
            ++yOffset;
         }

         g.setColor(Color.black);
         FontMetrics fm;
         int textWidth = (fm = this.getFontMetrics(this.getFont())).stringWidth(this.getText());
         int textHeight = fm.getHeight();
         // Centring example: width 60 and text width 40 give x = 10, or 11 while open; the ascent
         // is added so the baseline sits inside the centred text box.
         g.drawString(this.getText(), (b.width - textWidth) / 2 + xOffset, (b.height - textHeight) / 2 + fm.getAscent() + yOffset);
      }

   }
}
