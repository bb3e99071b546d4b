package com.evnorex.personal.view.menu;

import com.evnorex.personal.view.FileMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

public final class SyncedCheckMenuItem extends JCheckBoxMenuItem implements ActionListener
{
   FileMenuItem source;
   public SyncedCheckMenuItem(FileMenuItem end)
   {
      super(end.getText(),end.getIcon());
      source=end;
   if(source.isSelected())
      setSelected(true);
      this.addActionListener(this);
   }

   @Override
   public void actionPerformed(ActionEvent evt)
   {
      source.setSelected(true);
   }

}
