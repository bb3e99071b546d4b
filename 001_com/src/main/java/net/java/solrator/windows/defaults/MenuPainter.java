package net.java.solrator.windows.defaults;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import net.java.solrator.windows.xp.XPMenuItemInfo;
import net.java.solrator.windows.xp.XPMenuItemRenderer;

// Sizes and paints a menu item of a MenuItemStyle, through the renderer of the XP look.
final class MenuPainter {
  private final XPMenuItemRenderer renderer;

  MenuPainter(final MenuItemStyle style) {
    this.renderer = new XPMenuItemRenderer(new XPMenuItemInfo() {
      public Color getAcceleratorForeground() {
        return style.getAcceleratorForeground();
      }

      public Color getAcceleratorSelectionForeground() {
        return style.getAcceleratorSelectionForeground();
      }

      public Font getAcceleratorFont() {
        return style.getAcceleratorFont();
      }

      public Color getSelectionForeground() {
        return style.getSelectionForeground();
      }

      public Color getDisabledForeground() {
        return style.getDisabledForeground();
      }

      public JMenuItem getMenuItem() {
        return style.getMenuItem();
      }

      public String getMenuText() {
        return style.getFallbackText();
      }

      public boolean isHovered() {
        return style.isHovering();
      }
    });
  }

  void paintMenuItem(Graphics graphics, JComponent component, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int textIconGap) {
    this.renderer.paint(graphics, component, checkIcon, arrowIcon, background, foreground, textIconGap);
  }

  Dimension getPreferredMenuItemSize(JComponent component, Icon checkIcon, Icon arrowIcon, int textIconGap) {
    return this.renderer.getPreferredSize(component, checkIcon, arrowIcon, textIconGap);
  }
}
