/*
 * Renders each ColorItem as a label showing the item's text, white on black when selected and
 * black on white otherwise, with a box filled in the item's color along the right edge.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

final class SwatchCellRenderer extends JLabel implements ListCellRenderer {
  boolean focused;
  int swatchWidth = 32;
  boolean selected;
  ColorItem item;

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(item.color);
    Rectangle rect = getBounds();
    // For example, a cell 150 wide fills x from 118 to 150 over the full height of the cell.
    g.fillRect(rect.width - swatchWidth, 0, swatchWidth, rect.height);
  }

  public SwatchCellRenderer() {
    setOpaque(true);
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    item = (ColorItem) value;
    setText(item.toString());
    selected = isSelected;
    focused = cellHasFocus;
    setBackground(isSelected ? Color.black : Color.white);
    setForeground(isSelected ? Color.white : Color.black);
    return this;
  }
}
