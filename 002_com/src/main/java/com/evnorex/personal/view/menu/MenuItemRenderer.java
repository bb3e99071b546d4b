/*
 * Renders each CommandAction of a list as a menu row. getListCellRendererComponent copies the
 * action's stored values (colours, stroke width, icon item, indent level, label) into fields, and
 * paintComponent draws from those fields: the background, an optional cycle-mode line and
 * highlight, the label, a right-aligned shortcut, a scaled node icon and check marks. Colours come
 * from the owning ComboMenu when there is one, and otherwise from the main window's session state.
 * Node icons may arrive later through setImage, which repaints the list. measureWidth and its two
 * public wrappers size columns with the same indent and label rules used for painting.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.core.ViewSettings;
import com.evnorex.model.Item;
import com.evnorex.personal.archive2.DataSourceObject;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.dialogs.CellFormat;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class MenuItemRenderer extends JLabel implements ListCellRenderer, ImageTarget {
   private int strokeWidth;
   private boolean selected;
   private Image icon;
   private static final int indentStep = 4;
   private Color backgroundColor;
   private boolean active;
   private int indentLevel = 0;
   private Color foregroundColor;
   private static Image altMarkIcon;
   static final Logger log = LoggerFactory.getLogger(MenuItemRenderer.class);
   /**
    * Pixels per indent level used to shift the icon; level 2 moves it 24 pixels right.
    */
   private static int indentWidth = 12;
   private ComboMenu item;
   /**
    * Compared with contrastDistance, whose result ranges from 0 to 3.
    */
   private static double contrastThreshold;
   private static final int defaultStrokeWidth = 2;
   private CommandAction menuItem;
   private int index;
   private static final int iconColumnWidth = 16;
   private static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);
   /**
    * Source of the indent prefixes; it must be at least 4 times the highest indent level long, or
    * substring throws.
    */
   private static final String emptyText;
   /**
    * Saved by each render call so setImage knows which list to repaint.
    */
   private JList list;
   private Item iconSource = null;
   private static Image markIcon;

   static {
      emptyText = StringDecryptor.decrypt("");
      markIcon = null;
      altMarkIcon = null;

      try {
         markIcon = ImageIO.read(new File(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt("")));
         altMarkIcon = ImageIO.read(new File(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt("")));
      } catch (IOException ex) {
         // On a failed read both marks are reset to null, so neither is left half-loaded.
         log.error(StringDecryptor.decrypt(""), ex);
         markIcon = null;
         altMarkIcon = null;
      }

      contrastThreshold = 0.3D;
   }

   protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      if (propertyName != null) {
         // Forwards events for only three property names, and two of them also need changed values
         // and a particular client property; all other property changes are dropped, which cuts
         // event work for a renderer reconfigured for every cell.
         if (propertyName.equals(StringDecryptor.decrypt("")) || (propertyName.equals(StringDecryptor.decrypt("")) || propertyName.equals(StringDecryptor.decrypt(""))) && (oldValue != newValue || !oldValue.equals(newValue)) && this.getClientProperty(StringDecryptor.decrypt(""))!=null) {
            super.firePropertyChange(propertyName, oldValue, newValue);
         }

      }
   }

   public static boolean isLowContrast(Color foreground, Color background) {
      return contrastDistance(foreground, background) < contrastThreshold;
   }

   public MenuItemRenderer(ComboMenu menu) {
      this.active = true;
      icon = null;
      menuItem = null;
      index = 0;
      strokeWidth = 0;
      item = menu;
      // Together with the isOpaque override this tells Swing nothing shows through the row, and
      // paintComponent fills the whole background itself.
      setOpaque(true);
      setBorder(getEmptyBorder());
   }

   private int getStrokeWidth() {
      return strokeWidth;
   }

   public boolean isOpaque() {
      return true;
   }

   public Dimension getPreferredSize() {
      if (item == null) {
         return super.getPreferredSize();
      } else {
         // 18 is the 16-pixel icon column plus 2, the same extra that getPreferredWidth adds; the
         // height is fixed by the combo's itemHeight.
         int width = 18;
         FontMetrics fm = this.getFontMetrics(this.getFont());
         width += fm.stringWidth(this.getText());
         return new Dimension(width, (int)item.itemHeight);
      }
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      // A null value returns the renderer still set up for the previous cell.
      if (value == null) {
         return this;
      } else {
         this.list = list;
         this.index = index;
         this.setComponentOrientation(list.getComponentOrientation());
         menuItem = (CommandAction)value;
         selected = isSelected;
         if (item != null) {
            this.setBackgroundColor(item.backgroundColor);
            this.setForegroundColor(item.defaultColor);
         } else {
            // Chooses between session colours 0 and 35, depending on whether the action holds a
            // particular value.
            if (menuItem.getValue(StringDecryptor.decrypt(""))==null) {
               this.setBackgroundColor(Launcher.getMainWindow().getSessionState().getColor(0));
            } else {
               this.setBackgroundColor(Launcher.getMainWindow().getSessionState().getColor(35));
            }

            this.setForegroundColor(Launcher.getMainWindow().getSessionState().getColor(2));
         }

         // A colour stored on the action wins: it becomes the background when option 43 is set and
         // the combo is in multi mode, and the foreground otherwise.
         if (((CommandAction)value).getValue(StringDecryptor.decrypt(""))!=null) {
            if (Launcher.getMainWindow().getSessionState().isOptionSet(43) && item.isMultiMode()) {
               this.setBackgroundColor((Color)((CommandAction)value).getValue(StringDecryptor.decrypt("")));
            } else {
               this.setForegroundColor((Color)((CommandAction)value).getValue(StringDecryptor.decrypt("")));
            }
         }

         int strokeWidth = 0;
         if (((CommandAction)value).getValue(StringDecryptor.decrypt(""))!=null) {
            strokeWidth = (Integer)((CommandAction)value).getValue(StringDecryptor.decrypt(""));
         }

         this.setStrokeWidth(strokeWidth);
         Border border;
         // With a combo, the border follows the combo's selectedIndex rather than the list's
         // isSelected; without one, isSelected decides.
         if (item != null && item.selectedIndex == index || item == null && isSelected) {
            border = UIManager.getBorder(StringDecryptor.decrypt(""));
            this.setBorder(border);
         } else {
            this.setBorder(emptyBorder);
         }

         this.setEnabled(list.isEnabled());
         this.setFont(list.getFont());
         String text;
         // Row 0 never gets an icon, and CellFormat.NONE is treated the same as having no icon
         // item.
         if (index == 0) {
            icon = null;
         } else {
            iconSource = (Item)((CommandAction)value).getValue(StringDecryptor.decrypt(""));
            if (iconSource == CellFormat.NONE) {
               iconSource = null;
            }

            if (iconSource != null) {
               // This renderer is passed as the ImageTarget, so an image that arrives later comes
               // in through setImage.
               icon = NodePainter.loadNodeImage(iconSource, false, this);
            } else {
               icon = null;
            }
         }

         if ((text = (String)((CommandAction)value).getValue(StringDecryptor.decrypt(""))) != null) {
            // The indent level is stored as text; a non-numeric value makes parseInt throw
            // NumberFormatException.
            indentLevel = Integer.parseInt(text);
         } else {
            indentLevel = 0;
         }

         // Level 2 takes the first 8 characters of emptyText as the label prefix.
         text = emptyText.substring(0, indentLevel * 4);
         text = text + (String)((CommandAction)value).getValue(StringDecryptor.decrypt(""));
         this.setText(text);
         return this;
      }
   }

   // Shifts each RGB component by half its range to get a contrasting color
   public static Color wrapHue(Color color) {
      float[] HSB = color.getRGBColorComponents(null);

      for(int i = 0; i < HSB.length; ++i) {
         // Example: 0.2 becomes 0.7, and 0.8 becomes 1.3 % 1 = 0.3, so each component moves
         // halfway around the 0..1 range.
         float h = (float)((double)HSB[i] + 0.5D) % 1.0F;
         HSB[i] = h;
      }

      return new Color(HSB[0], HSB[1], HSB[2]);
   }

   private void setStrokeWidth(int strokeWidth) {
      this.strokeWidth = strokeWidth;
   }

   private Color getBackgroundColor() {
      return backgroundColor;
   }

   private static Border getEmptyBorder() {
      return emptyBorder;
   }

   public int measureWithShortcuts(CommandAction[] menuItems) {
      return this.measureWidth(menuItems, true);
   }

   private Color getForegroundColor() {
      return foregroundColor;
   }

   public void paintComponent(Graphics g) {
      if (this.isVisible()) {
         // The 16-pixel icon column is reserved only when a combo is present.
         final int viewIndentOffset = item == null ? 0 : 16;
         Graphics2D g2 = (Graphics2D)g;
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         Color background = this.getBackgroundColor();
         Color foreground = this.getForegroundColor();
         // When the two colours are too close, the background becomes the wrapped foreground so
         // the text stays readable.
         if (isLowContrast(background, foreground)) {
            background = wrapHue(foreground);
         }

         Color textColor;
         // Selected rows get a one-pixel frame in session colour 9, with the background filled
         // inside it.
         if (selected) {
            g2.setColor(Launcher.getMainWindow().getSessionState().getColor(9));
            g2.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
            g2.setColor(background);
            g2.fillRect(1, 1, this.getWidth() - 2, this.getHeight() - 2);
         } else {
            g2.setColor(background);
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());
         }

         FontMetrics fm = this.getFontMetrics(this.getFont());
         // With a combo and a row height of 20, x = 16 + 20 + 4 = 40, leaving a square slot as
         // wide as the row is high; y adds half the max ascent to mid-height to roughly centre the
         // glyphs.
         int x = viewIndentOffset + this.getHeight() + 4;
         int y = this.getHeight() / 2 + fm.getMaxAscent() / 2;
         if (item.isCycleMode()) {
            g2.setColor(foreground);
            // The stroke is saved and restored so later drawing keeps the previous stroke.
            Stroke oldStroke = g2.getStroke();
            g2.setStroke(new BasicStroke((float)this.getStrokeWidth()));
            g2.drawLine(1, this.getHeight() / 2, this.getWidth() - 2, this.getHeight() / 2);
            g2.setStroke(oldStroke);
            Rectangle2D bounds = fm.getStringBounds(this.getText(), g2);
            textColor = Launcher.getMainWindow().getSessionState().getColor(35);
            // A half-transparent box (alpha 128) with rounded corners sits behind the text, padded
            // 3 pixels sideways and 1 pixel above and below.
            Color hilite = ViewSettings.withAlpha(textColor, 128);
            g2.setColor(hilite);
            int hpadding = 3;
            int vpadding = 1;
            g2.fillRoundRect(x - hpadding, y - fm.getMaxAscent() - vpadding, (int)bounds.getWidth() + 2 * hpadding, (int)bounds.getHeight() + 2 * vpadding, 9, 9);
         }

         if (item.isCycleMode()) {
            // In cycle mode the text uses session colour 2 instead of the row foreground.
            textColor = Launcher.getMainWindow().getSessionState().getColor(2);
         } else {
            textColor = foreground;
         }

         g2.setColor(textColor);
         g2.drawString(this.getText(), x, y);
         if (menuItem.getValue(StringDecryptor.decrypt(""))!=null) {
            String acc = DataSourceObject.formatStroke((KeyStroke)menuItem.getValue(StringDecryptor.decrypt("")));
            int max = this.getFontMetrics(this.getFont()).stringWidth(acc) + 5;
            // Right-aligns the shortcut: a width of 200 and a shortcut 30 wide give max 35 and pos
            // 165, or 145 when the combo needs scrolling.
            int pos = item.computedHeight - max;
            if (item.needsScroll) {
               pos -= 20;
            }

            g2.drawString(acc, pos, this.getHeight() - this.getFontMetrics(this.getFont()).getDescent());
         }

         int height = this.getHeight();
         if (icon != null) {
            int imgWidth = icon.getWidth(null);
            int imgHeight = icon.getHeight(null);
            // Scales only icons larger than the row and keeps their aspect: at height 20 a 40x10
            // image becomes 20x5; the 1-pixel floor stops a very thin image from shrinking to
            // zero.
            if (imgWidth > height || imgHeight > height) {
               if (imgWidth > imgHeight) {
                  imgHeight = (int)((double)(height * imgHeight) / (double)imgWidth);
                  imgWidth = (int)height;
                  if (imgHeight == 0) {
                     imgHeight = 1;
                  }
               } else {
                  imgWidth = (int)((double)(height * imgWidth) / (double)imgHeight);
                  imgHeight = (int)height;
                  if (imgWidth == 0) {
                     imgWidth = 1;
                  }
               }
            }

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // x = icon column offset + indentLevel * 12 + 2 + centring inside a row-height square;
            // y centres the image vertically.
            g2.drawImage(icon, viewIndentOffset + indentLevel * indentWidth + 2 + (height - imgWidth) / 2, (height - imgHeight) / 2, imgWidth, imgHeight, null);
         }

         // With alwaysRun, the selection state for the label decides the mark, taken from the
         // combo or, in radio style, from ComboMenu's static method: 2 draws markIcon and 1 draws
         // altMarkIcon, sized and placed by markIcon's dimensions.
         if (item != null && item.alwaysRun) {
            if (!item.radioStyle) {
               String label = (String)menuItem.getValue(StringDecryptor.decrypt(""));
               int stateNode;
               if ((stateNode = item.selectionStateOf(label)) == 2) {
                  g2.drawImage(markIcon, 2, (height - markIcon.getHeight(null)) / 2, markIcon.getWidth(null), markIcon.getHeight(null), null);
               } else if (stateNode == 1) {
                  g2.drawImage(altMarkIcon, 2, (height - markIcon.getHeight(null)) / 2, markIcon.getWidth(null), markIcon.getHeight(null), null);
               }
            } else {
               String label = (String)menuItem.getValue(StringDecryptor.decrypt(""));
               int stateNode;
               if ((stateNode = ComboMenu.computeSelectionState(label)) == 2) {
                  g2.drawImage(markIcon, 2, (height - markIcon.getHeight(null)) / 2, markIcon.getWidth(null), markIcon.getHeight(null), null);
               } else if (stateNode == 1) {
                  g2.drawImage(altMarkIcon, 2, (height - markIcon.getHeight(null)) / 2, markIcon.getWidth(null), markIcon.getHeight(null), null);
               }
            }
         } else if (StringDecryptor.decrypt("").equals(menuItem.getValue(StringDecryptor.decrypt("")))&& item != null) {
            g2.drawImage(markIcon, 2, (height - markIcon.getHeight(null)) / 2, markIcon.getWidth(null), markIcon.getHeight(null), null);
         }

         // Resets interpolation so the Graphics leaves this method without the bicubic hint set
         // for the icon.
         g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      }

   }

   @Override
   public void setImage(Image image) {
      icon = image;
      // invokeLater runs the repaint on the event dispatch thread, whichever thread delivers the
      // image; list must already be set by an earlier render call.
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            MenuItemRenderer.this.list.repaint();
         }
      });
   }

   /**
    * Returns the widest label in pixels, built with the same indent prefix used for painting; with
    * shortcuts it adds 20 plus the formatted shortcut width. It overwrites the indentLevel field,
    * which paintComponent reads for the icon position until the next render call.
    */
   private int measureWidth(CommandAction[] menuItems, boolean withShortcuts) {
      FontMetrics fm = this.getFontMetrics(this.getFont());
      int largestText = 0;

      String text;
      for(int i = 0; i < menuItems.length; ++i) {
         if ((text = (String)menuItems[i].getValue(StringDecryptor.decrypt(""))) != null) {
            indentLevel = Integer.parseInt(text);
         } else {
            indentLevel = 0;
         }

         text = emptyText.substring(0, indentLevel * 4);
         text = text + (String)menuItems[i].getValue(StringDecryptor.decrypt(""));
         int finalTextWidth = fm.stringWidth(text);
         if (withShortcuts && menuItems[i].getValue(StringDecryptor.decrypt(""))!=null) {
            finalTextWidth += 20 + fm.stringWidth(DataSourceObject.formatStroke((KeyStroke)menuItems[i].getValue(StringDecryptor.decrypt(""))));
         }

         if (finalTextWidth > largestText) {
            largestText = finalTextWidth;
         }
      }

      return largestText;
   }

   public int getPreferredWidth(CommandAction[] menuItems) {
      // Adds the 16-pixel icon column plus 2 to the widest label without shortcuts.
      return this.measureWidth(menuItems, false) + 16 + 2;
   }

   /**
    * Sums the absolute RGB component differences, each in 0..1: white against (0.95, 0.95, 0.95)
    * gives 0.15, below the 0.3 threshold and so low contrast, while against (0.9, 0.9, 0.9) the
    * 0.3 is not below it.
    */
   public static double contrastDistance(Color color1, Color color2) {
      float[] c1 = color1.getRGBColorComponents(null);
      float[] c2 = color2.getRGBColorComponents(null);
      double sum = 0.0D;

      for(int i = 0; i < c1.length; ++i) {
         sum += (double)Math.abs(c1[i] - c2[i]);
      }

      return sum;
   }

   private void setForegroundColor(Color foregroundColor) {
      this.foregroundColor = foregroundColor;
      this.setForeground(this.foregroundColor);
   }

   private void setBackgroundColor(Color backgroundColor) {
      // In cycle mode the argument is ignored and the session's mid colour is used.
      if (item.isCycleMode()) {
         this.backgroundColor = Launcher.getMainWindow().getSessionState().getMidColor();
      } else {
         this.backgroundColor = backgroundColor;
      }

      this.setBackground(this.backgroundColor);
   }
}
