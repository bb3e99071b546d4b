/*
 * Renders command actions as custom-painted JList rows and measures how wide such a list must be.
 * getListCellRendererComponent reads properties from each CommandAction and stores colors, border,
 * indent level, node icon and text in fields. paintComponent then draws from those fields: the
 * background, an optional selection frame, the text, a scaled icon and a check mark. A renderer
 * built in strike mode also draws a line through the row and a translucent box behind the text,
 * and it uses a fixed mid color as background. The indentLevel field is shared by painting and by
 * the width methods, which overwrite it for every item they scan.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.KeyStrokeFormatter;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import unnamed.StringDecryptor;

public final class MenuItemRenderer extends JLabel implements ListCellRenderer, ImageHolder {
   /**
    * One-pixel empty border, set by the constructor and used whenever a row is not selected.
    */
   private static final Border EMPTY_BORDER = new EmptyBorder(1, 1, 1, 1);
   /**
    * Horizontal inset in pixels before the icon slot; paintComponent and the width methods use the
    * same value 16 as a literal.
    */
   private static final int PADDING = 16;
   private Color foregroundColor;
   /**
    * Node of the current row, or null when the row has none or holds InstantSearchDialog.NO_ITEM.
    */
   private Thought node = null;
   /**
    * Image for the current row's node; it is null for row 0 and for rows without a node, and then
    * no icon is drawn.
    */
   private Image icon = null;
   /**
    * Action of the row last configured by getListCellRendererComponent; paintComponent reads it to
    * decide on the check mark.
    */
   private CommandAction action = null;
   float iconSize;
   /**
    * Indent depth parsed from an action property; measureWidth also overwrites it for each item it
    * measures.
    */
   private int indentLevel = 0;
   private Color background;
   private boolean selected;
   /**
    * Characters of indent text per level; rows take level times four characters from a fixed
    * string.
    */
   private static final int INDENT_UNIT = 4;
   private static final String decodedKey = StringDecryptor.decryptWithCallerKey("");
   /**
    * Pixel shift per indent level for the icon slot, whereas the text is indented with characters.
    */
   private static int indentWidth = 12;
   /**
    * Fixed at construction; selects strike mode painting and the mid color background.
    */
   private boolean strikeThrough;
   /**
    * Width of the line drawn through the row in strike mode, taken from an Integer action property
    * or 0 when that property is absent.
    */
   private int strokeWidth = 0;
   /**
    * Check mark image shared by all instances and loaded once; it stays null when loading fails.
    */
   private static Image checkIcon = null;
   /**
    * Exclusive bound on colorDistance below which two colors count as too similar; the static
    * initializer sets it to 0.3.
    */
   private static double similarityThreshold;
   private static final int defaultGap = 2;

   static {
      // Reads the check mark image from the application root directory; an IOException prints its
      // stack trace and leaves checkIcon null.
      try {
         checkIcon = ImageIO.read(new File(Launcher.getRootDir() + com.evnorex.personal.filedialog.FileDialogs.separator + StringDecryptor.decryptWithCallerKey("")));
         ImageIO.read(new File(Launcher.getRootDir() + com.evnorex.personal.filedialog.FileDialogs.separator + StringDecryptor.decryptWithCallerKey("")));
      } catch (IOException ie) {
         ie.printStackTrace();
         checkIcon = null;
      }

      similarityThreshold = 0.3D;
   }

   @Override
   public void paintComponent(Graphics g) {
      if (!this.isVisible()) {
         return;
      }

      int padding = 16;
      Graphics2D g2d = (Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      Color bg = this.getBackgroundColor();
      Color fg = this.getForegroundColor();
      // When foreground and background are too close, a color derived from the foreground replaces
      // the background for this paint only, so the text stays readable; the stored field is
      // unchanged.
      if (isLowContrast(bg, fg)) {
         bg = contrastingColor(fg);
      }

      // A selected row gets a one-pixel frame in display color 9 around a fill inset by one pixel,
      // while other rows fill their whole area.
      if (this.selected) {
         g2d.setColor(Launcher.getMainFrame().getDisplaySettings().getColor(9));
         g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
         g2d.setColor(bg);
         g2d.fillRect(1, 1, this.getWidth() - 2, this.getHeight() - 2);
      } else {
         g2d.setColor(bg);
         g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
      }

      FontMetrics fm = this.getFontMetrics(this.getFont());
      // Text starts after the padding, a square icon slot as wide as the row is high, and 4 more
      // pixels; a 20-pixel row gives x = 16 + 20 + 4 = 40.
      int x = padding + this.getHeight() + 4;
      // This baseline only places the highlight box; it centers the font's maximum ascent
      // vertically.
      int y = this.getHeight() / 2 + fm.getMaxAscent() / 2;
      if (this.strikeThrough) {
         g2d.setColor(this.getForegroundColor());
         // The current stroke is saved so that the strike line width does not leak into later
         // drawing.
         Stroke p = g2d.getStroke();
         g2d.setStroke(new BasicStroke((float)this.getStrokeWidth()));
         g2d.drawLine(1, this.getHeight() / 2, this.getWidth() - 2, this.getHeight() / 2);
         g2d.setStroke(p);
         // The highlight box is the text bounds grown by 3 pixels horizontally and 1 pixel
         // vertically, filled with display color 35 at alpha 128 and drawn with 9-pixel corner
         // arcs.
         Rectangle2D rectangle = fm.getStringBounds(this.getText(), g2d);
         Color c = DisplaySettings.withAlpha(Launcher.getMainFrame().getDisplaySettings().getColor(35), 128);
         g2d.setColor(c);
         int paddingX = 3;
         int paddingY = 1;
         g2d.fillRoundRect(x - paddingX, y - fm.getMaxAscent() - paddingY, (int)rectangle.getWidth() + paddingX * 2, (int)rectangle.getHeight() + paddingY * 2, 9, 9);
      }

      Color foreground = null;
      // Strike mode draws the text in display color 2, while the stored foreground still colors
      // the strike line.
      if (this.strikeThrough) {
         foreground = Launcher.getMainFrame().getDisplaySettings().getColor(2);
      } else {
         foreground = this.getForegroundColor();
      }

      g2d.setColor(foreground);
      // The baseline sits one font descent above the bottom edge of the row.
      g2d.drawString(this.getText(), padding + this.getHeight() + 4, this.getHeight() - this.getFontMetrics(this.getFont()).getDescent());
      // The row height serves as the edge of the square icon box.
      double paddedHeight = (double)this.getHeight();
      if (this.icon != null) {
         int width = this.icon.getWidth(null);
         int height = this.icon.getHeight(null);
         // scale the icon down to fit the row height, keeping its aspect ratio
         if ((double)width > paddedHeight || (double)height > paddedHeight) {
            int w;
            int h;
            // With a 20-pixel row, a 40x10 icon becomes w = 20 and h = (int)(20*10/40) = 5; a
            // 100x1 icon would give h = 0, which is raised to 1 so the image still has a size.
            if (width > height) {
               h = (int)(paddedHeight * (double)height / (double)width);
               w = (int)paddedHeight;
               if (h == 0) {
                  h = 1;
               }
            } else {
               w = (int)(paddedHeight * (double)width / (double)height);
               h = (int)paddedHeight;
               if (w == 0) {
                  w = 1;
               }
            }

            width = w;
            height = h;
         }

         g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
         // The icon is centered in its slot, and the slot moves right by indentWidth per level; at
         // level 1 in a 20-pixel row, a 20x5 icon lands at x = 16 + 12 + 2 + 0 = 30 and y = 7.
         g2d.drawImage(this.icon, padding + this.indentLevel * indentWidth + 2 + ((int)paddedHeight - width) / 2, ((int)paddedHeight - height) / 2, width, height, null);
      }

      // The check mark is drawn at x = 2, centered vertically, when a property of the row's action
      // equals a fixed value.
      if (StringDecryptor.decryptWithCallerKey("").equals(this.action.getValue(StringDecryptor.decryptWithCallerKey("")))) {
         g2d.drawImage(checkIcon, 2, ((int)paddedHeight - checkIcon.getHeight(null)) / 2, checkIcon.getWidth(null), checkIcon.getHeight(null), null);
      }

      // Nearest-neighbor interpolation is restored after the bicubic icon drawing.
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
   }

   /**
    * The strike flag holds for the renderer's lifetime; setOpaque(true) declares that the renderer
    * paints its full area.
    */
   public MenuItemRenderer(boolean strike) {
      this.iconSize = 16.0F;
      this.strikeThrough = strike;
      this.setOpaque(true);
      this.setBorder(EMPTY_BORDER);
   }

   @Override
   public void setImage(Image image) {
   }

   private void setStrokeWidth(int width) {
      this.strokeWidth = width;
   }

   /**
    * Compares the summed RGB difference against similarityThreshold; white and (230,230,230)
    * differ by about 3 x 0.098 = 0.294, which is below 0.3, so they count as low contrast.
    */
   public static boolean isLowContrast(Color c1, Color c2) {
      if (colorDistance(c1, c2) < similarityThreshold) {
         return true;
      }
      return false;
   }

   private Color getForegroundColor() {
      return this.foregroundColor;
   }

   private int getStrokeWidth() {
      return this.strokeWidth;
   }

   private void setForegroundColor(Color c) {
      this.foregroundColor = c;
      this.setForeground(this.foregroundColor);
   }

   /**
    * Returns the widest item text without shortcuts plus 18 pixels (16 padding and 2); a widest
    * text of 100 pixels yields 118.
    */
   public int preferredWidth(CommandAction[] items) {
      return this.measureWidth(items, false) + 16 + 2;
   }

   /** Width of the widest item with its shortcut keys. */
   public int measureWithShortcuts(CommandAction[] items) {
      // Adds the same 18 pixels as preferredWidth, but to a width that includes the shortcut text.
      return this.measureWidth(items, true) + 16 + 2;
   }

   private Color getBackgroundColor() {
      return this.background;
   }

   // shifts each RGB component by half its range
   public static Color contrastingColor(Color c) {
      float[] cols = c.getRGBColorComponents(null);

      for(int i = 0; i < cols.length; ++i) {
         // Wrapping modulo 1 keeps each component in range, so 0.2 becomes 0.7 and 0.8 becomes
         // 0.3; alpha is dropped because only RGB components are read.
         cols[i] = (float)(cols[i] + 0.5D) % 1.0F;
      }

      return new Color(cols[0], cols[1], cols[2]);
   }

   @Override
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      // A null value returns the renderer with whatever state the previous row left in it.
      if (value == null) {
         return this;
      } else {
         this.setComponentOrientation(list.getComponentOrientation());
         this.action = (CommandAction)value;
         this.selected = isSelected;
         String indentStr;
         // The base background is display color 0 when this action property is absent and display
         // color 35 when it is present.
         if (this.action.getValue(StringDecryptor.decryptWithCallerKey("")) == null) {
            this.setBackgroundColor(Launcher.getMainFrame().getDisplaySettings().getColor(0));
         } else {
            this.setBackgroundColor(Launcher.getMainFrame().getDisplaySettings().getColor(35));
         }

         // The foreground defaults to display color 2; an optional Color property then overrides
         // either the background or the foreground, as display setting 43 decides.
         this.setForegroundColor(Launcher.getMainFrame().getDisplaySettings().getColor(2));
         if (((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")) != null) {
            if (Launcher.getMainFrame().getDisplaySettings().getBoolean(43)) {
               this.setBackgroundColor((Color)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")));
            } else {
               this.setForegroundColor((Color)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")));
            }
         }

         if (isSelected) {
            Border border = UIManager.getBorder(StringDecryptor.decryptWithCallerKey(""));
            this.setBorder(border);
         } else {
            this.setBorder(EMPTY_BORDER);
         }

         // The first row never shows an icon.
         if (index == 0) {
            this.icon = null;
         } else {
            this.node = (Thought)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey(""));
            // InstantSearchDialog.NO_ITEM marks a row without a real node and is treated like
            // null.
            if (this.node == InstantSearchDialog.NO_ITEM) {
               this.node = null;
            }

            if (this.node != null) {
               this.icon = NodeIconRenderer.loadImage(this.node, false, this);
            } else {
               this.icon = null;
            }
         }

         // A missing indent property means level 0; a non-numeric value makes Integer.parseInt
         // throw NumberFormatException.
         indentStr = (String)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey(""));
         if (indentStr != null) {
            this.indentLevel = Integer.parseInt(indentStr);
         } else {
            this.indentLevel = 0;
         }

         // The indent prefix is the first indentLevel x 4 characters of a fixed string, so level 2
         // takes 8 characters; a level longer than that string throws
         // StringIndexOutOfBoundsException.
         String indent = StringDecryptor.decryptWithCallerKey("").substring(0, this.indentLevel * 4);
         this.setText(indent + (String)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")));
         // Strike mode takes its foreground from a Color property or else display color 2, and its
         // line width from an Integer property or else 0.
         if (this.strikeThrough) {
            if (((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")) != null) {
               this.setForegroundColor((Color)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")));
            } else {
               this.setForegroundColor(Launcher.getMainFrame().getDisplaySettings().getColor(2));
            }

            int strokeWidth = 0;
            if (((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey("")) != null) {
               strokeWidth = (Integer)((CommandAction)value).getValue(StringDecryptor.decryptWithCallerKey(""));
            }

            this.setStrokeWidth(strokeWidth);
         }

         return this;
      }
   }

   private void setBackgroundColor(Color c) {
      // In strike mode the argument is ignored and the display mid color is used, so per-row
      // background choices only take effect in normal mode.
      this.background = this.strikeThrough ? Launcher.getMainFrame().getDisplaySettings().getMidColor() : c;
      this.setBackground(this.background);
   }

   /**
    * Returns the pixel width of the widest indented item name; with considerKey, items that have a
    * KeyStroke add 20 pixels plus the formatted shortcut width. An empty array yields 0.
    */
   private int measureWidth(CommandAction[] items, boolean considerKey) {
      FontMetrics fm = this.getFontMetrics(this.getFont());
      int maxLen = 0;

      for(int i = 0; i < items.length; ++i) {
         String indentStr = (String)items[i].getValue(StringDecryptor.decryptWithCallerKey(""));
         if (indentStr != null) {
            // This overwrites the indentLevel field that paintComponent uses for icon placement.
            this.indentLevel = Integer.parseInt(indentStr);
         } else {
            this.indentLevel = 0;
         }

         String indent = StringDecryptor.decryptWithCallerKey("").substring(0, this.indentLevel * 4);
         String name = (String)items[i].getValue(StringDecryptor.decryptWithCallerKey(""));
         int currLen = fm.stringWidth(indent + name);
         if (considerKey && items[i].getValue(StringDecryptor.decryptWithCallerKey("")) != null) {
            currLen += 20 + fm.stringWidth(KeyStrokeFormatter.format((KeyStroke)items[i].getValue(StringDecryptor.decryptWithCallerKey(""))));
         }

         if (currLen > maxLen) {
            maxLen = currLen;
         }
      }

      return maxLen;
   }

   /**
    * Sums the absolute differences of the three RGB components, each in 0..1, so the result ranges
    * from 0 to 3; alpha is ignored.
    */
   public static double colorDistance(Color c1, Color c2) {
      float[] cc1 = c1.getRGBColorComponents(null);
      float[] cc2 = c2.getRGBColorComponents(null);
      double dist = 0.0D;

      for(int i = 0; i < cc1.length; ++i) {
         dist += (double)Math.abs(cc1[i] - cc2[i]);
      }

      return dist;
   }
}
