/*
 * Helper routines for painting a menu item. drawMenuItemText picks a color from the model state
 * and draws the text with its mnemonic underline. paintMenuItemBackground fills the whole item and
 * then restores the previous color.
 */
package net.java.solrator.windows.defaults;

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

public final class MenuItemPainter {
  void drawMenuItemText(Graphics graphics, JMenuItem menu, Rectangle bounds, String text, Color selectionForeground, String disabledPrefix) {
    ButtonModel m = menu.getModel();
    FontMetrics fm = graphics.getFontMetrics();
    int mnemonicIndex = menu.getDisplayedMnemonicIndex();

    // When Windows hides mnemonics, the index is forced to -1, which drawStringUnderlineCharAt
    // treats as no underline.
    if (WindowsLookAndFeel.isMnemonicHidden()) {
      mnemonicIndex = -1;
    }
    if (!m.isEnabled()) {
      // The disabled color key is disabledPrefix followed by a fixed suffix. An enabled item that
      // is neither armed nor a selected JMenu keeps the graphics' current color.
      graphics.setColor(UIManager.getColor(new StringBuffer().append(disabledPrefix).append(StringDecryptor.decryptXorString("")).toString()));
    }
    else {
      if (m.isArmed() || ((menu instanceof JMenu)) && m.isSelected()) {
        graphics.setColor(selectionForeground);
      }
    }
    // The baseline is bounds.y plus the font ascent, so bounds gives the top-left corner of the
    // text.
    BasicGraphicsUtils.drawStringUnderlineCharAt(graphics, text, mnemonicIndex, bounds.x, bounds.y + fm.getAscent());
  }

  void paintMenuItemBackground(Graphics graphics, JMenuItem menu, Color armedBackground, boolean checkSelection) {
    ButtonModel m = menu.getModel();
    Color oldColor = graphics.getColor();

    if (menu.isOpaque()) {
      // Armed items, selected JMenus and, when checkSelection is true, disabled items get
      // armedBackground. Every other opaque item uses its own background color.
      if (!menu.isArmed() && (!(menu instanceof JMenu) || !m.isSelected()) && (m.isEnabled() || !checkSelection)) {
        graphics.setColor(menu.getBackground());
      }
      else {
        graphics.setColor(armedBackground);
      }
    }

    graphics.fillRect(0, 0, menu.getWidth(), menu.getHeight());
    graphics.setColor(oldColor);
  }
}
