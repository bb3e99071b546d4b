/*
 * Provides one row of a check list: a panel holding a check box and a label that shows the
 * Thought's name, or SelectionDialog.footerText when the Thought is null. List renderers recolor
 * it per row through the overridden color setters. Click handling tests pointer positions against
 * getBounds, which reports the check box's bounds instead of the panel's.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.bfc.brain.Thought;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class CheckItemCell extends JPanel
{
   private Thought value; 

   private JCheckBox checkBox;
   private JLabel label;

   public boolean isChecked()
   {
      return checkBox.isSelected();
   }

   public CheckItemCell(Thought value0, boolean checked)
   {
      value = value0;

      checkBox = new JCheckBox();
      label = new JLabel(value != null? value.getName(): SelectionDialog.footerText);

      setChecked(checked);

      this.setLayout(new BorderLayout());
      this.add(checkBox,StringDecryptor.decryptXorString(""));
      this.add(label,StringDecryptor.decryptXorString(""));
   }

   public Thought getValue()
   {
      return value;
   }

   @Override
   public Rectangle getBounds()
   {
      return checkBox.getBounds();
   }

   @Override
   public void setForeground(Color color)
   {
      super.setForeground(color);
      // The null checks are needed because JPanel's constructor already sets colors through these
      // overrides, before checkBox and label are assigned.
      if (checkBox != null) checkBox.setForeground(color);
      if (label != null) label.setForeground(color);
   }

   @Override
   public void setBackground(Color color)
   {
      super.setBackground(color);
      if (checkBox != null) checkBox.setBackground(color);
      if (label != null) label.setBackground(color);
   }

   public void setChecked(boolean state)
   {
      checkBox.setSelected(state);
   }
}
