/*
 * Shows a popup of three icon check-box items that set a schedule entry's status to -1, 0 or 1.
 * The constructor ticks the item matching the current status. Choosing an item whose status
 * differs writes that status into prefs, saves prefs through the settings store and refreshes the
 * owning list panel.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.events2.ListPanel;
import com.evnorex.personal.events2.ScheduleEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

public final class ThemeMenu
extends JPopupMenu
implements ActionListener {

  private JCheckBoxMenuItem lightItem;
  private JCheckBoxMenuItem darkItem;
  private JCheckBoxMenuItem autoItem;

  /**
   * The entry is changed in place, so the caller's object sees the new status.
   */
  ScheduleEntry prefs;

  ListPanel owner;

  public ThemeMenu(ListPanel listPanel, ScheduleEntry e) {

    owner = listPanel;
    prefs = e;

    // Field initializers and the instance block run before this body, so the three items already
    // exist here; a status outside -1 to 1 ticks none of them.
    if (prefs.status == -1) {
      autoItem.setSelected(true);
    } else if (prefs.status == 0) {
      lightItem.setSelected(true);
    } else if (prefs.status == 1) {
      darkItem.setSelected(true);
    }

    autoItem.addActionListener(this);
    lightItem.addActionListener(this);
    darkItem.addActionListener(this);

    add(autoItem);
    add(lightItem);
    add(darkItem);

  } // end constructor

  /**
   * Icons load from the app data directory plus a path; they are built before the initializer
   * block below that uses them, because initializers run in textual order.
   */
  public ImageIcon lightIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getAppDataDir()))
  .append(StringDecryptor.decrypt("")).toString(),
  StringDecryptor.decrypt(""));

  public ImageIcon darkIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getAppDataDir()))
  .append(StringDecryptor.decrypt("")).toString(),
  StringDecryptor.decrypt(""));

  public ImageIcon autoIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getAppDataDir()))
  .append(StringDecryptor.decrypt("")).toString(),
  StringDecryptor.decrypt(""));

  {
    autoItem = new JCheckBoxMenuItem(autoIcon);
    lightItem = new JCheckBoxMenuItem(lightIcon);
    darkItem = new JCheckBoxMenuItem(darkIcon);
  }

  @Override
  public void actionPerformed(ActionEvent e) {

    // Choosing the item that is already current returns without saving or refreshing.
    if ((e.getSource() == autoItem) && (prefs.status != -1)) {

      prefs.status = -1;
    } else if ((e.getSource() == lightItem) && (prefs.status != 0)) {
      prefs.status = 0;
    } else if ((e.getSource() == darkItem) && (prefs.status != 1)) {
      prefs.status = 1;
    } else
      return;

    // The save comes first, so refreshAll redraws from the stored status.
    PersonalFacade.of(owner.getWindow()).getSettingsStore().toCalendarEntry(prefs);
    owner.refreshAll();


  } // end actionPerformed()

}
