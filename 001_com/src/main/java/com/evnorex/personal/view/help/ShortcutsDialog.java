package com.evnorex.personal.view.help;

import com.evnorex.personal.archive2.DataSourceObject;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Lists the keyboard shortcuts of the main window: one row a command, with the key that runs it.
 */
public final class ShortcutsDialog extends JDialog
{
  private ShortcutsDialog(MainFrame owner)
  {
    super(owner, true);
    JTable table = new JTable(new DataSourceObject(owner));
    JScrollPane scroll = new JScrollPane(table);
    scroll.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    getContentPane().add(scroll, BorderLayout.CENTER);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
    setLocationRelativeTo(owner);
  }

  /** Shows the shortcuts of the window, modal. */
  public static void show(MainFrame owner)
  {
    new ShortcutsDialog(owner).setVisible(true);
  }
}
