/*
 * Hosts the check list in a scroll pane and turns user input into toggles of the selected
 * CheckItemCell. Toggles come from the space key, a single left click inside the row's check box
 * area, or a left double click anywhere in the row. Every toggle is followed by
 * controller.updateButtons and a repaint, so the dialog and the list show the new state. Key
 * presses are forwarded to the SelectionDialog; right clicks, and Ctrl plus left click in embedded
 * mode, are ignored here.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

final class ListPanel extends JPanel implements ListCellRenderer, KeyListener, MouseListener
{
   private static final int visibleRows = 5;
   private SelectionDialog controller;
   private JList list;

   @Override
   public void keyTyped(KeyEvent event)
   {
      // keyTyped reports characters, and the space character has the same code as VK_SPACE, 32.
      if (event.getKeyChar() == KeyEvent.VK_SPACE)
      {
         int selected;
         if ((selected = list.getSelectedIndex()) != -1)
         {
            CheckItemCell inst;
            if ((inst = (CheckItemCell)list.getSelectedValue()) != null)
            {
               inst.setChecked(!inst.isChecked());
               controller.updateButtons();
               // Cells are drawn as stamps, so changing a check box doesn't redraw the list by
               // itself.
               repaint();
            }
         }
      }
   }

   @Override
   public void keyPressed(KeyEvent event)
   {
      // Forwards every key press, so the dialog's own keys still work while the list has focus.
      controller.keyPressed(event);
   }

   @Override
   public void keyReleased(KeyEvent event)
   {
   }

   public int getItemCount()
   {
      return ((ItemListModel3)list.getModel()).getSize();
   }

   @Override
   public void mouseClicked(MouseEvent event)
   {
      boolean isPopup = false;

      // right click, or Ctrl+left click in embedded mode, is not a toggle
      if (event.getButton() == MouseEvent.BUTTON3) isPopup = true;
      // Masking out the left button bit means this matches only when Ctrl is the one other
      // modifier; Ctrl with Shift still counts as a plain click.
      if (FileDialogs.isEmbeddedMode() == true && 
          event.getButton() == MouseEvent.BUTTON1 && (event.getModifiers() & ~InputEvent.BUTTON1_MASK) == InputEvent.CTRL_MASK) isPopup = true;

      if (isPopup == true) return;

      if (event.getButton() == MouseEvent.BUTTON1)
      {
         if (event.getClickCount() == 1)
         {
            Point at = event.getPoint();

            // locationToIndex returns -1 only for an empty list; otherwise it returns the nearest
            // row, even for a point below the last one.
            if (list.locationToIndex(at) == -1) return;

            CheckItemCell inst;
            if ((inst = (CheckItemCell)list.getSelectedValue()) != null)
            {
               // Only the x range of the check box is compared, so a single click on the label
               // part of a row does nothing. Example: with the box spanning x 0 to 20, a click at
               // x 15 toggles and a click at x 60 does not.
               Rectangle rect = inst.getBounds();

               if (at.x >= rect.x && at.x <= rect.x+rect.width)
               {
                  inst.setChecked(!inst.isChecked());
                  controller.updateButtons();
                  repaint();
               }
            }
         }
         else if (event.getClickCount() == 2)
         {
            CheckItemCell inst;
            if ((inst = (CheckItemCell)list.getSelectedValue()) != null)
            {
               inst.setChecked(!inst.isChecked());
               controller.updateButtons();
               repaint();
            }
         }
      }
   }

   @Override
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
   {
      CheckItemCell cell;
      (cell = (CheckItemCell)value).setBackground(isSelected? list.getSelectionBackground(): list.getBackground());
      cell.setForeground(isSelected? list.getSelectionForeground(): list.getForeground());
      return cell;
   }

   public CheckItemCell getItemAt(int index)
   {
      CheckItemCell item = (CheckItemCell)((ItemListModel3)list.getModel()).getElementAt(index);
      return item;
   }

   @Override
   public void mousePressed(MouseEvent event) {}
   @Override
   public void mouseReleased(MouseEvent event) {}
   @Override
   public void mouseEntered(MouseEvent event) {}
   @Override
   public void mouseExited(MouseEvent event) {}

   public ListPanel(SelectionDialog caller)
   {
      controller = caller;

      list = new JList();
      // The model is built once from the controller's frame and search state, so later changes to
      // either don't reach this list.
      list.setModel(new ItemListModel3(controller.getMainFrame(),controller.getModel()));
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setLayoutOrientation(JList.VERTICAL);
      list.setVisibleRowCount(visibleRows);
      list.setCellRenderer(this);
      list.addKeyListener(this);
      list.addMouseListener(this);

      JScrollPane pane = new JScrollPane(list);

      this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
      this.add(pane);
   }
}
