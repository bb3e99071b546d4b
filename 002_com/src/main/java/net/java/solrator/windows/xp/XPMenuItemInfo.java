package net.java.solrator.windows.xp;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuItem;

/**
 * What a menu item UI tells the <code>XPMenuItemRenderer</code> that
 * sizes and paints its item.
 */
public interface XPMenuItemInfo {

  Color getAcceleratorForeground();

  Color getAcceleratorSelectionForeground();

  Font getAcceleratorFont();

  Color getSelectionForeground();

  Color getDisabledForeground();

  JMenuItem getMenuItem();

  /**
   * Returns the text put between the modifiers and the key of an accelerator.
   */
  String getMenuText();

  /**
   * Whether the mouse is over a disabled item.
   */
  boolean isHovered();
}
