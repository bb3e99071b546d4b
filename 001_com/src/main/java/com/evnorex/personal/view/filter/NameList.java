package com.evnorex.personal.view.filter;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/****************************************************
 * the list of names (check box rows) of the selection dialog
 ********************************************************/

final class NameList extends JPanel implements ListCellRenderer, KeyListener {
   private static final int visibleRows = 5;
   private SelectionDialog controller;
   private JList list;

   public NameList(SelectionDialog caller) {
      controller = caller;
      list = new JList();
      list.setModel(new ItemListModel(controller.getMainFrame(), controller.getModel()));
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setVisibleRowCount(visibleRows);
      list.setCellRenderer(this);
      list.addKeyListener(this);
      list.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent event) {
            if (event.getButton() != MouseEvent.BUTTON1) return;
            Point at = event.getPoint();
            if (list.locationToIndex(at) == -1) return;
            CheckItemPanel inst = (CheckItemPanel)list.getSelectedValue();
            if (inst == null) return;
            Rectangle rect = inst.getBounds();
            // one click toggles on the check box only, a double click anywhere on the row
            if (event.getClickCount() == 2 || (at.x >= rect.x && at.x <= rect.x + rect.width))
               toggle(inst);
         }
      });
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      add(new JScrollPane(list));
   }

   private void toggle(CheckItemPanel inst) {
      inst.setChecked(!inst.isChecked());
      controller.updateButtons();
      repaint();
   }

   public int getItemCount() {
      return list.getModel().getSize();
   }

   public CheckItemPanel getItemAt(int index) {
      return (CheckItemPanel)list.getModel().getElementAt(index);
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      CheckItemPanel cell = (CheckItemPanel)value;
      cell.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      cell.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      return cell;
   }

   public void keyTyped(KeyEvent event) {
      if (event.getKeyChar() == KeyEvent.VK_SPACE) {
         CheckItemPanel inst = (CheckItemPanel)list.getSelectedValue();
         if (inst != null) toggle(inst);
      }
   }

   public void keyPressed(KeyEvent event) {
      controller.keyPressed(event);
   }

   public void keyReleased(KeyEvent event) {
   }
}
