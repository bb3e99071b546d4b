/*
 * Draws a menu item in two steps. paintBackground fills the item's whole bounds, and paintText
 * draws the label at the text rectangle's baseline. Both steps read the item's ButtonModel to
 * choose between the highlight color, the item's own colors and the disabled color.
 */
package net.java.solrator.windows.xp;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import unnamed.StringDecryptor;

/**
 * Paints the background and the text of menu items.
 *
 */
public final class XPMenuPainter {

  void paintBackground(final Graphics g,
                       final JMenuItem menuItem,
                       final Color bgColor,
                       final boolean checkArmed) {
    final ButtonModel model = menuItem.getModel();
    final Color oldColor = g.getColor();

    // For a non-opaque item no color is chosen, so the fillRect below still paints with the
    // Graphics' current color.
    if (menuItem.isOpaque()) {
      // The highlight color is used when the item is armed, when a JMenu is selected, or when the
      // item is disabled and the caller passes checkArmed.
      if (menuItem.isArmed() || (menuItem instanceof JMenu && model.isSelected())
          || (!model.isEnabled() && checkArmed)) {
        g.setColor(bgColor);
      } else {
        g.setColor(menuItem.getBackground());
      }
    }

    g.fillRect(0, 0, menuItem.getWidth(), menuItem.getHeight());
    // The previous color is restored so later drawing on the same Graphics is unaffected.
    g.setColor(oldColor);
  }

  void paintText(final Graphics g,
                 final JMenuItem menuItem,
                 final Rectangle textRect,
                 final String text,
                 final Color fgColor, final String rolloverKey) {
    final ButtonModel model = menuItem.getModel();
    final FontMetrics fm = g.getFontMetrics();
    int mnemIndex = menuItem.getDisplayedMnemonicIndex();

    // An index of -1 makes drawStringUnderlineCharAt draw no underline.
    if (WindowsLookAndFeel.isMnemonicHidden()) {
      mnemIndex = -1;
    }

    // A disabled item takes its color from a key made of rolloverKey plus a suffix. An enabled
    // item that is neither armed nor a selected JMenu keeps the Graphics' current color.
    if (!model.isEnabled()) {
      g.setColor(UIManager.getColor(rolloverKey + StringDecryptor.decrypt("")));
    } else if (model.isArmed() || (menuItem instanceof JMenu
        && model.isSelected())) {
      g.setColor(fgColor);
    }

    // The y argument is the baseline, found by adding the font ascent to the top of the text
    // rectangle.
    BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
        textRect.x,
            textRect.y + fm.getAscent());
  }
}
