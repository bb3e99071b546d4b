/*
 * Shows a modal dialog listing ChoiceItem entries from a FileListModel, with two buttons that act
 * on the selected entry and a close button. This one object is the renderer and the selection,
 * key, mouse and action listener, so every input path ends in actionPerformed. Enter and a double
 * click on the list act as the add button, Delete as the remove button, and Escape as close. Add
 * and remove are enabled only while a row is selected, and actionPerformed ignores disabled
 * buttons, so Enter and Delete do nothing without a selection. Call show after construction to
 * center and open the dialog.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

final class ListDialog implements ListCellRenderer,ListSelectionListener,
                                  KeyListener,MouseListener,ActionListener
{
   /**
    * These labels are resolved once, when the class loads, and are shared by every dialog
    * instance.
    */
   private static final LocalizedStrings messages = LocalizedStrings.getInstance();
   private static final String dialogTitle = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private static final String addLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private static final String removeLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private static final String closeLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

   /**
    * The list's preferred height comes from ten visible rows; more entries scroll.
    */
   private static final int visibleRows = 10, listRows = visibleRows;
   /**
    * Rigid-area sizes in pixels: gapSmall sets both side margins, and gapMedium sets both the
    * space above the button row and the space between its two buttons.
    */
   private static final int gapTop = 15, gapLarge = 15, gapMedium = 10, gapSmall = 15, gapWide = 15;

   private FileListModel listModel;
   private MainFrame owner;
   private JDialog dialog;
   private JList choiceList;
   private JButton addButton, removeButton, closeButton;

   public ListDialog(MainFrame owner0)
   {
      owner = owner0;
      dialog = new JDialog(owner.getActiveFrame(),dialogTitle,true);

      choiceList = new JList();
      listModel = new FileListModel(owner,choiceList);

      addButton = new JButton(addLabel);
      removeButton = new JButton(removeLabel);
      closeButton = new JButton(closeLabel);

      choiceList.setModel(listModel);
      // Single selection keeps getSelectedIndex and getSelectedValue on the same row, which
      // actionPerformed relies on when it pairs the index with the item.
      choiceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      choiceList.setLayoutOrientation(JList.VERTICAL);
      choiceList.setVisibleRowCount(listRows);
      // Rows are the ChoiceItem components themselves, recolored in getListCellRendererComponent.
      choiceList.setCellRenderer(this);
      choiceList.addListSelectionListener(this);
      choiceList.addKeyListener(this);
      choiceList.addMouseListener(this);

      JScrollPane listPane = new JScrollPane(choiceList);

      // Add and remove start disabled because nothing is selected yet; valueChanged turns them on.
      addButton.setEnabled(false);
      addButton.addKeyListener(this);
      addButton.addActionListener(this);
      removeButton.setEnabled(false);
      removeButton.addKeyListener(this);
      removeButton.addActionListener(this);
      closeButton.setEnabled(true);
      closeButton.addKeyListener(this);
      closeButton.addActionListener(this);

      Dimension gapT = new Dimension(0,gapTop);
      Dimension gapL = new Dimension(0,gapLarge);
      Dimension gapLeft = new Dimension(gapSmall,0);
      Dimension gapRight = new Dimension(gapSmall,0);
      Dimension gap12 = new Dimension(0,gapMedium);
      Dimension gapS = new Dimension(0,gapWide);
      Dimension gapHor = new Dimension(gapMedium,0);

      Dimension ab = addButton.getPreferredSize();
      Dimension rb = removeButton.getPreferredSize();
      // Both buttons get the wider of the two preferred sizes so they come out equal.
      Dimension bs = (rb.width > ab.width) ? rb : ab;

      Dimension ps = new Dimension(listPane.getPreferredSize());
      // Example: if the wider button is 80 pixels, the list pane becomes 3*(80+10) = 270 pixels
      // wide, while its height stays the scroll pane's own, from the ten visible rows.
      ps.width = 3*(bs.width+gapHor.width);

      listPane.setPreferredSize(ps);

      // Setting preferred, minimum and maximum to the same size keeps both buttons equal under
      // BoxLayout, which reads all three.
      addButton.setPreferredSize(bs);
      addButton.setMinimumSize(bs);
      addButton.setMaximumSize(bs);

      removeButton.setPreferredSize(bs);
      removeButton.setMinimumSize(bs);
      removeButton.setMaximumSize(bs);

      JPanel upperPanel = new JPanel();
      upperPanel.setLayout(new BorderLayout());

      // The rigid areas act as fixed margins around the list pane.
      upperPanel.add(Box.createRigidArea(gapT),StringDecryptor.decryptXorString(""));
      upperPanel.add(Box.createRigidArea(gapLeft),StringDecryptor.decryptXorString(""));
      upperPanel.add(Box.createRigidArea(gapRight),StringDecryptor.decryptXorString(""));
      upperPanel.add(listPane,StringDecryptor.decryptXorString(""));

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
      buttonPanel.add(addButton);
      buttonPanel.add(Box.createRigidArea(gapHor));
      buttonPanel.add(removeButton); 

      JPanel cPanel = new JPanel();
      cPanel.setLayout(new BorderLayout());
      cPanel.add(Box.createRigidArea(gap12),StringDecryptor.decryptXorString(""));
      cPanel.add(buttonPanel,StringDecryptor.decryptXorString(""));

      JPanel cButtonPanel = new JPanel();
      cButtonPanel.setLayout(new BorderLayout());
      cButtonPanel.add(Box.createRigidArea(gapS),StringDecryptor.decryptXorString(""));
      cButtonPanel.add(closeButton,StringDecryptor.decryptXorString(""));

      JPanel lowerPanel = new JPanel();
      // Stacks the add/remove row above the close button row.
      lowerPanel.setLayout(new BoxLayout(lowerPanel,BoxLayout.Y_AXIS));
      lowerPanel.add(cPanel);
      lowerPanel.add(cButtonPanel);

      JPanel bcPanel = new JPanel();
      bcPanel.setLayout(new BorderLayout());
      bcPanel.add(Box.createRigidArea(gapL),StringDecryptor.decryptXorString(""));
      bcPanel.add(Box.createRigidArea(gapLeft),StringDecryptor.decryptXorString(""));
      bcPanel.add(Box.createRigidArea(gapRight),StringDecryptor.decryptXorString(""));
      bcPanel.add(lowerPanel,StringDecryptor.decryptXorString(""));

      JPanel cPane = new JPanel();
      cPane.setLayout(new BorderLayout());
      cPane.setOpaque(true);
      cPane.add(upperPanel,StringDecryptor.decryptXorString(""));
      cPane.add(bcPanel,StringDecryptor.decryptXorString(""));
      dialog.setContentPane(cPane);
      // pack lays out the content first; setting the size to the packed preferred size afterwards
      // fixes the window at that size.
      dialog.pack();
      dialog.setSize(dialog.getPreferredSize());
   }

   public void show()
   {
      // Centers the dialog on the owner: owner center minus half the content pane size. Example:
      // owner at (100,100) sized 800x600 with a 300x200 content pane gives (500-150, 400-100) =
      // (350,300). The content pane's size excludes the window decorations.
      Rectangle rect = owner.getBounds();
      Point p = rect.getLocation();
      p.x+=rect.width/2;
      p.y+=rect.height/2;

      rect = dialog.getContentPane().getBounds();
      p.x-=rect.width/2;
      p.y-=rect.height/2;
      dialog.setLocation(p);
      // The dialog is modal, so this call blocks until the dialog is disposed.
      dialog.setVisible(true);
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      Object source;
      // Rejecting non-button sources and disabled buttons is what stops the events synthesized
      // from keys and double clicks while no row is selected.
      if ((source = e.getSource()) instanceof JButton == false || ((JButton)source).isEnabled() == false) return;

      JButton source0;
      // Replaces the selected entry's path with the one FileUtils.editPath returns, then
      // reloadAndSelect refreshes the row at the same index; a null result returns without
      // touching the model.
      if ((source0 = (JButton)source) == addButton)
      {
         int n;
         if ((n = choiceList.getSelectedIndex()) != -1)
         {
            ChoiceItem item = (ChoiceItem)choiceList.getSelectedValue();
            String path = item.getPath();
            if ((path = FileUtils.editPath(owner,path)) == null) return;
            listModel.reloadAndSelect(n,path);
         }
      }
      else if (source0 == removeButton)
      {
         int n;
         if ((n = choiceList.getSelectedIndex()) != -1)
         {
            ChoiceItem item = (ChoiceItem)choiceList.getSelectedValue();
            String path = item.getPath();
            // The row leaves the model only when deletePath reports success, so a declined or
            // failed delete keeps the list unchanged.
            if (FileUtils.deletePath(owner,path) == true)
            {
               listModel.removeAt(n);
            }
         }
      }
      else if (source0 == closeButton)
      {
         // Disposing ends the modal loop, so show returns to its caller.
         dialog.dispose();
      }
   }

   @Override
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
   {
      // Returns the model element itself after recoloring it, so each cell is drawn by the
      // ChoiceItem it shows; any other element type fails the cast.
      ChoiceItem item = (ChoiceItem)value;
      item.setBackground(isSelected? list.getSelectionBackground(): list.getBackground());
      item.setForeground(isSelected? list.getSelectionForeground(): list.getForeground());
      return item;
   }

   @Override
   public void valueChanged(ListSelectionEvent e)
   {
      // Acts only on the final event of a drag, so the buttons change once per settled selection.
      if (e.getValueIsAdjusting() == false)
      {
         // Both buttons share one state: enabled exactly while a row is selected.
         if (choiceList.getSelectedValue() == null)
         {
            addButton.setEnabled(false);
            removeButton.setEnabled(false);
         }
         else
         {
            addButton.setEnabled(true);
            removeButton.setEnabled(true);
         }
      }
   }

   @Override
   public void keyPressed(KeyEvent e)
   {
      Object obj = e.getSource();
      int key;
      if ((key = e.getKeyCode()) == KeyEvent.VK_ENTER)
      {
         // Enter on the list acts as the add button; on a focused button it fires that button,
         // including close.
         if (obj instanceof JList)
         {
            ActionEvent event = new ActionEvent(addButton,ActionEvent.ACTION_PERFORMED,addButton.getActionCommand());
            actionPerformed(event);
         }
         else if (obj instanceof JButton)
         {
            ActionEvent event = new ActionEvent((JButton)obj,ActionEvent.ACTION_PERFORMED,((JButton)obj).getActionCommand());
            actionPerformed(event);
         }
      }
      else if (key == KeyEvent.VK_DELETE)
      {
         // Delete acts only while the list has focus; pressing it on a button does nothing.
         if (obj instanceof JList)
         {
            ActionEvent event = new ActionEvent(removeButton,ActionEvent.ACTION_PERFORMED,removeButton.getActionCommand());
            actionPerformed(event);
         }
      }
      else if (key == KeyEvent.VK_ESCAPE)
      {
         // Escape works from the list or any button, since closeButton stays enabled.
         ActionEvent event = new ActionEvent(closeButton,ActionEvent.ACTION_PERFORMED,closeButton.getActionCommand());
         actionPerformed(event);
      }
   }

   @Override
   public void mouseClicked(MouseEvent e)
   {
      // Only a left double click counts, and only while a row is selected.
      if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
      {
         if (choiceList.getSelectedValue() != null)
         {
            ActionEvent event = new ActionEvent(addButton,ActionEvent.ACTION_PERFORMED,addButton.getActionCommand());
            actionPerformed(event);
         }
      }
   }

   /**
    * The remaining listener methods are required by the interfaces and do nothing.
    */
   @Override
   public void keyTyped(KeyEvent e) {}
   @Override
   public void keyReleased(KeyEvent e) {}
   @Override
   public void mousePressed(MouseEvent e) {}
   @Override
   public void mouseReleased(MouseEvent e) {}
   @Override
   public void mouseEntered(MouseEvent e) {}
   @Override
   public void mouseExited(MouseEvent e) {}
}
