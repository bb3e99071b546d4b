/*
 * Draws a rounded bubble holding an entry's title and detail, word-wrapped, next to the hovered
 * span and held inside the cell bounds. paint joins the text, wraps it with wrapLines to the cell
 * width minus an offset, sizes and places the box with layoutBounds, then clamps it vertically
 * once more. It fills the box with PopupColors state colors, draws the lines with the title in a
 * plain font and an optional strikethrough, and outlines the box. Selection state comes from the
 * view given at construction. paint changes the Graphics2D color and font and ends by setting them
 * to black and the metrics font.
 */
package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

public final class TextBubblePainter
{
   /**
    * The view whose selection is used when painting.
    */
   private CalendarPanel view = null;

   /**
    * Creates a TextBubblePainter to use with the specified view.
    * @param view CalendarPanel
    */
   public TextBubblePainter(CalendarPanel view)
   {
      // Used only to ask whether the painted entry is selected.
      this.view = view;
   }

   public void paint(Graphics2D g, FontMetrics metrics, CalendarEntry2 event,
         Rectangle spanBounds, Rectangle cellBounds, int viewMode)
   {
      // Narrows the caller's span rectangle by one pixel, before the null check.
      spanBounds.width--;
      if (event == null)
      {
         return;
      }
      String text = event.getTitle() + StringDecryptor.decrypt("") + event.getDetail();

      List wrapped = new ArrayList();
      g.setFont(metrics.getFont());
      g.setColor(Color.black);

      if (event.isBold())
      {
         g.setFont(g.getFont().deriveFont(Font.BOLD));
      }
      // The wrap width is the cell width minus 10, or minus 40 in view mode 2; a 200-pixel cell
      // wraps at 190 or 160.
      int xOffset = 10;
      if (viewMode == 2)
      {
         xOffset = 40;
      }
      TextBubblePainter.wrapLines(g, cellBounds.width - xOffset, text, wrapped);
      Rectangle2D bounds = TextBubblePainter.layoutBounds(g, wrapped, spanBounds, cellBounds);

      double wide = bounds.getWidth();
      double height = bounds.getHeight();
      double x = bounds.getX();
      double y = bounds.getY();
      // If the bubble runs past the cell bottom it moves up by the overflow, but not above the
      // cell top; with a cell at y 0 of height 100 and a bubble at y 80 of height 40, y becomes
      // 60.
      if (y + height > cellBounds.getY() + cellBounds.getHeight())
      {
         y = y - (y + height - (cellBounds.getY() + cellBounds.getHeight()));
         if (y < cellBounds.y)
         {
            y = cellBounds.y;
         }
      }
      bounds.setRect(x, y, wide, height);
      g.setColor(Color.black);

      int colorIndex = event.getColorIndex();
      boolean isSelected = this.view.containsEvent(event);
      boolean isPrivate = event.isPrivate();
      // The private flag swaps the roles: private entries get the fallback fill (light gray if
      // selected, else window color) with indicator-colored text, and others get the reverse. For
      // example, a non-private entry with index 1 gets a red fill.
      Color bg = PopupColors.getStateColor(colorIndex, isSelected, isPrivate);
      Color border = PopupColors.getBorderColor();

      g.setColor(bg);
      // The corner arc equals one font line height.
      g.fillRoundRect((int) bounds.getX(), (int) bounds.getY(), (int) (bounds.getWidth() + .00000), (int) (bounds.getHeight() + 1),
            metrics.getHeight(), metrics.getHeight());

      g.setColor(PopupColors.getAltStateColor(colorIndex, this.view.containsEvent(event), isPrivate));

      int tx = (int) bounds.getX() + 4;
      int ty = (int) bounds.getY() + metrics.getAscent();
      String title = event.getTitle();
      // A non-empty title gets a decrypted suffix, and its extended length is what gets cut from
      // the first wrapped line.
      if (title.length() > 0)
      {
         title = title + StringDecryptor.decrypt("");
      }
      for (int i = 0; i < wrapped.size(); i++)
      {
         String line = StringDecryptor.decrypt("");

         line = (String) wrapped.get(i);
         int diff = 0;
         // On the first line of an entry that is not completed, the title is drawn in plain style,
         // removed from the line, and the rest is shifted right by the title's width. Bold is
         // restored afterwards when the font was bold.
         if (i == 0 && !event.isCompleted())
         {
            boolean removedBold = g.getFont().isBold(); 
            g.setFont(g.getFont().deriveFont(Font.PLAIN));
            g.drawString(title, tx, ty);
            line = line.substring(Math.min(title.length(), line.length()));
            diff = g.getFontMetrics().stringWidth(title);
            if (removedBold)
            {
               g.setFont(g.getFont().deriveFont(Font.BOLD));
            }
            
         }

         g.drawString(line, tx + diff, ty);

         int blah = g.getFontMetrics().stringWidth(line);
         // The strike line sits one third of the ascent above the baseline and stops 4 pixels
         // short of the text's end; blank lines get none.
         if (event.isStruckThrough() && line.trim().length() > 0)
         {
            g.drawLine(tx + diff, ty - metrics.getAscent() / 3, tx + diff + blah - 4, ty - metrics.getAscent() / 3);

         }
         diff = 0;

         ty += metrics.getHeight();

      }

      g.setColor(border);
      // Any border color other than black is replaced with dark gray.
      if (!g.getColor().equals(Color.BLACK))
      {
         g.setColor(Color.DARK_GRAY);
      }
      g.drawRoundRect((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) (bounds.getHeight() + 2),
            metrics.getHeight(), metrics.getHeight());
      g.setColor(Color.BLACK);
      g.setFont(metrics.getFont());
   }

   /**
    * Width is the widest wrapped line, measured with a decrypted suffix, but at least the span
    * width; height is the first line's height times the line count. The box then shifts left by
    * any overflow past the cell width but not left of the cell x, and up by any overflow but not
    * above the cell y. With a span at x 150, width 80 and a cell width of 200, x becomes 120.
    * wrapLines always adds at least one line, so bounds[0] exists.
    */
   private static Rectangle layoutBounds(Graphics2D g, List nxLines, Rectangle nxBounds, Rectangle csBounds)
   {
      FontMetrics metrics = g.getFontMetrics();
      String[] lines = new String[nxLines.size()];
      for (int i = 0; i < lines.length; i++)
      {
         lines[i] = (String) nxLines.get(i);
      }
      Rectangle2D[] bounds = new Rectangle2D[lines.length];
      for (int i = 0; i < lines.length; i++)
      {
         bounds[i] = metrics.getStringBounds(lines[i] + StringDecryptor.decrypt(""), g);
      }
      int width = (int) bounds[0].getWidth();
      int height = (int) (bounds[0].getHeight() * bounds.length);
      for (int i = 1; i < bounds.length; i++)
      {
         if (bounds[i].getWidth() > width)
         {
            width = (int) bounds[i].getWidth();
         }
      }
      if (width < nxBounds.width)
      {
         width = nxBounds.width;
      }
      Rectangle rect = new Rectangle(width, height);
      int x = nxBounds.x;
      int y = nxBounds.y;
      int widthOverlap = x + width - csBounds.width;
      int heightOverlap = y + height - csBounds.height;
      if (widthOverlap > 0)
      {
         x -= widthOverlap;
         if (x < csBounds.x)
         {
            x = csBounds.x;
         }
      }
      if (heightOverlap > 0)
      {
         y -= heightOverlap;
      }
      if (y < csBounds.y)
      {
         y = csBounds.y;
      }
      rect.setLocation(x, y);
      return rect;
   }

   /**
    * While the line is at least the target width, the part after the last separator (found at
    * index 2 or later) is moved to the front of overflow and the line is trimmed and measured
    * again. The rest is added as one line, and overflow is wrapped recursively. A line with no
    * usable separator is added even if it is too wide.
    */
   private static void wrapLines(Graphics2D g, int width, String line, List lines)
   {
      FontMetrics metrics = g.getFontMetrics();
      String overflow = StringDecryptor.decrypt("");
      double ww = metrics.getStringBounds(line, g).getWidth();
      double w = ww;
      int lastIndex;

      while (w >= width && (lastIndex = line.lastIndexOf(StringDecryptor.decrypt(""))) != -1
            && lastIndex >= 2)
      {
         String part = line.substring(lastIndex + 1, line.length());
         overflow = part + StringDecryptor.decrypt("") + overflow;
         
         overflow = overflow.trim();
         line = line.substring(0, lastIndex);
         line = line.trim();
         w = metrics.getStringBounds(line, g).getWidth();
      }
      lines.add(line);
      if (overflow.length() > 0)
      {
         TextBubblePainter.wrapLines(g, width, overflow, lines);
      }
   }

}
