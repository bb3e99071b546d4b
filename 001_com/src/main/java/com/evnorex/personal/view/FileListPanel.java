/*
 * Shows the main frame's recent files as items in a ButtonGroup, next to an add button and a
 * remove button. refresh builds one item per recent file and marks the item matching the path from
 * Launcher.getUserName() as selected. That match is cleared unless the document facade is open and
 * has a last key. Choosing an item opens its file through select, and the buttons add or drop the
 * current path in the recent list. Each of these actions then asks the owning toolbar to refresh
 * its state.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.tooltip.IconButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

public final class FileListPanel implements ItemListener, ActionListener
{
  private ButtonGroup group = null;
  /**
   * Both icons are loaded once when the class is first used, from paths under the launcher's root
   * directory.
   */
  private static final Icon addIcon = new ImageIcon(Launcher.getRootDir() + unnamed.x.d("") + unnamed.x.d(""));
  private static final Icon removeIcon = new ImageIcon(Launcher.getRootDir() + unnamed.x.d("") + unnamed.x.d(""));
  /**
   * Holds the item for the current file; itemStateChanged ignores events from it, so setSelected
   * in refresh does not reopen the file.
   */
  private FileMenuItem selected = null;
  private JButton addButton;
  private JButton removeButton;
  private MainToolbar owner = null;
  


  public Enumeration getElements()
  {
    return group.getElements();
  }

  /**
   * Called only from the constructor, so the list reflects the recent files at construction time.
   */
  private void refresh()
  {
     // Without a frame instance the group stays empty and the buttons keep the state they were
     // given at construction.
     if(Launcher.getMainFrame().instance == null)
     {
        return;
     }
    
     List files = Launcher.getMainFrame().instance.getRecentFiles();

    for(int i = 0; i < files.size(); i++)
    {
      File file = (File)files.get(i);
      FileMenuItem item = new FileMenuItem(file);
      // Each item's name is its position in the recent list, e.g. "0" for the first file.
      item.setName(Integer.toString(i));
      item.addItemListener(this);
      group.add(item);
    }
    // A null user name is passed to findItem as null, which matches no item.
    selected = findItem((Launcher.getUserName() == null ? null :new File(Launcher.getUserName())));
    DocumentFacade loader = DocumentFacade.getInstance(Launcher.getMainFrame());
    String file = null;
    if(loader.isOpen())
    {
      file = loader.getLastKey();
    }
    // A matching item counts as selected only while a document is open with a last key.
    if(file == null)
    {
      selected = null;
    }
    if(selected == null)
    {
      addButton.setEnabled(true);
      removeButton.setEnabled(false);
    } else if(selected != null) {
      addButton.setEnabled(false);
      removeButton.setEnabled(true);
      selected.setSelected(true);
    }
  }

  /**
   * Linear scan that returns the first item whose file equals the argument; File.equals compares
   * path names, not canonical files.
   */
  private FileMenuItem findItem(File file)
  {
    Enumeration e = group.getElements();
    while(e.hasMoreElements())
    {
      Object obj = e.nextElement();
      if(obj instanceof FileMenuItem)
      {
        FileMenuItem fitem = (FileMenuItem)obj;
        if(fitem.getFile().equals(file))
        {
          return fitem;
        }
      }
    }
    return null;
  }
  
  /**
   * Disables both buttons without rebuilding the list.
   */
  public void reset()
  {
    selected = null;
    addButton.setEnabled(false);
    removeButton.setEnabled(false);
  }
  
  public JButton getAddButton()
  {
    return addButton;
  }

  public JButton getRemoveButton()
  {
    return removeButton;
  }

  public FileListPanel(MainToolbar owmer)
  {
    super();
    
    // The buttons and the group must exist before refresh runs, because refresh enables the
    // buttons and fills the group.
    addButton = new IconButton(addIcon);
    removeButton = new IconButton(removeIcon);
    
    Messages items = Messages.getInstance();
    this.owner = owmer;
    
    addButton.addActionListener(this);
    removeButton.addActionListener(this);
    addButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    addButton.setIconTextGap(1);
    removeButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    removeButton.setIconTextGap(1);
    addButton.setOpaque(false);
    removeButton.setOpaque(false);
    addButton.setToolTipText(items.getStringWithoutMnemonic(unnamed.x.d("")));
    removeButton.setToolTipText(items.getStringWithoutMnemonic(unnamed.x.d("")));
    group = new ButtonGroup();
    refresh();
  }


  @Override
  public void actionPerformed(ActionEvent evt)
  {
    if(evt.getSource() == addButton)
    {
      // Add passes the path string, while remove wraps it in a File.
      Launcher.getMainFrame().instance.addRecentFile(Launcher.getUserName());
      owner.refreshState();
    } else if(evt.getSource() == removeButton) {
      Launcher.getMainFrame().instance.removeRecentFile(new File(Launcher.getUserName()));
      owner.refreshState();
    }
  }

  /**
   * Rewrites the path when it ends with a given suffix, keeping the part before the last marker
   * and appending a fixed tail. If the resulting file is missing, the user is asked whether to
   * drop the recent entry, and nothing is opened.
   */
  private void select(File file)
  {
    String key = file.getAbsolutePath();
    if(key.endsWith(unnamed.x.d("")))
    {
      int lastSlash = key.lastIndexOf(unnamed.x.d(""));
      key = key.substring(0, lastSlash) + unnamed.x.d("");
    }
    File xmlFile = new File(key);
    if(!xmlFile.exists())
    {
      Messages items = Messages.getInstance();
      int result = Launcher.askYesNo(items.replaceText(
        items.getStringWithoutMnemonic(unnamed.x.d("")),
        unnamed.x.d(""), xmlFile.getAbsolutePath()),
        items.getStringWithoutMnemonic(unnamed.x.d("")),
        JOptionPane.ERROR_MESSAGE);
      if(result == JOptionPane.YES_OPTION)
      {
        Launcher.getMainFrame().instance.removeRecentFile(file);
      }
      return;
    }
    Launcher.getMainFrame().openFile(key);
  }

  @Override
  public void itemStateChanged(ItemEvent evt)
  {
    // Deselection events from the group are ignored.
    if(evt.getStateChange() != ItemEvent.SELECTED)
    {
      return;
    }
    Object target = evt.getSource();
    if(selected == target)
    {
      return;
    }
    if(target instanceof FileMenuItem)
    {
      FileMenuItem item = (FileMenuItem)target;
      select(item.getFile());
      owner.refreshState();
    }
  }
}
