/*
 * A menu that either paints like a normal JMenu or, when grayed is set, draws its own label: a
 * gray sunken outline while the popup is open, then the text centered in black.
 */
package com.evnorex.personal.view.menu;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JMenu;

public final
class CustomMenu extends JMenu
{
   private boolean
      grayed = false;

   public
   CustomMenu ()
   {
      super();
   }

   public
   CustomMenu (String string)
   {
      super(string);

      if (this.grayed)
      {
         this.setOpaque(false);
      }
   }

   @Override
   public void paintComponent (Graphics grf)
   {
      if (!grayed)
      {
         super.paintComponent(grf);
      }
      else
      {
         Rectangle
            size = this.getBounds();
         FontMetrics
            fontMetrics;
         int
            w;
         int
            h;
         int
            xOffset = 0;
         int
            yOffset = 0;

         // While the popup is open, the outline is drawn and the text moves one pixel right and
         // down, giving a pressed look.
         grf.setColor(Color.gray);
         if (this.isPopupMenuVisible())
         {
            grf.draw3DRect(0, 0, size.width - 1, size.height - 2, false);
            xOffset++;
            yOffset++;
         }
         grf.setColor(Color.black);
         fontMetrics = this.getFontMetrics(this.getFont());
         w = fontMetrics.stringWidth(this.getText());
         h = fontMetrics.getHeight();
         // The text is centered both ways, and the ascent turns the top edge into a baseline. For
         // example, width 100, text 40, height 20, font height 16 and ascent 12 with the popup
         // closed give x 30 and y 14.
         grf.drawString(this.getText(), xOffset + (size.width - w)/2, yOffset + (size.height - h)/2 + fontMetrics.getAscent());
      }
   }
}
