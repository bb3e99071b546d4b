/*
 * A check-box menu item copying another button's text, icon and initial selection; choosing it
 * sets that button selected, never clearing it.
 */
package com.evnorex.personal.view.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;

public final class SyncedCheckMenuItem extends JCheckBoxMenuItem implements ActionListener
{
   AbstractButton source;
   public SyncedCheckMenuItem(AbstractButton end)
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
