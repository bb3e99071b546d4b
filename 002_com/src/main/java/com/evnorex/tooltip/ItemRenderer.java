/*
 * Swing list-cell renderer type for list items; its one method is the ListCellRenderer callback.
 */
package com.evnorex.tooltip;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public interface ItemRenderer extends ListCellRenderer {

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus);

}
