package net.java.solrator.windows.defaults;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuItem;

// What a menu UI tells the MenuPainter that sizes and paints its item.
interface MenuItemStyle {
  Color getSelectionForeground();

  Color getDisabledForeground();

  Color getAcceleratorSelectionForeground();

  Color getAcceleratorForeground();

  Font getAcceleratorFont();

  // the text put between the modifiers and the key of an accelerator
  String getFallbackText();

  JMenuItem getMenuItem();

  // whether the mouse is over a disabled item
  boolean isHovering();
}
