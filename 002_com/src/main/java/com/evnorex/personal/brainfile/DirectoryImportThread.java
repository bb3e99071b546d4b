/*
 * Rebuilds a folder tree as items beneath a given item. run walks the user data directory
 * recursively and creates one item per subfolder. A file with a matching suffix becomes an item
 * named without its last four characters, and its content comes from a tag value read from the
 * file. After the walk, run clears the status line, refreshes the main window, resets
 * FileImporter's pending and busy flags, and re-enables the editor host's task manager.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;

import unnamed.StringDecryptor;

public final class DirectoryImportThread extends Thread
{
  File dir;
  PersonalFacade helper;
  Node2 parent;

  @Override
  public void run()
  {
    this.dir = new File(SystemIntegration.getUserDataPath());

    if (this.dir == null) {
      return;
    }
    importDirectory(this.parent, this.dir);
    Launcher.getMainWindow().setStatus(null);
    Launcher.getMainWindow().refreshAll();

    FileImporter.setPending(false);
    FileImporter.setBusy(false);
    TaskManager.forTarget(this.helper.getEditorHost()).enable();
  }

  /**
   * No content is attached when no tag value was read.
   */
  private void addFile(Item item, String r, String cmd) {
    if (r != null)
      this.helper.addItem(item.getNode(), r, cmd, false);
  }

  public DirectoryImportThread(Item item) {
    this.parent = item.getNode();
    this.helper = PersonalFacade.of(item);
  }

  /**
   * Recurses depth first, and the status text is refreshed on every tenth entry. Once FileImporter
   * reports busy, each level returns in turn and the walk ends. Each entry has its own catch, so a
   * failing file or folder is printed and skipped without ending the walk.
   */
  private void importDirectory(Node2 parent, File item) {
    EncodedStrings e = EncodedStrings.getInstance();

    String[] items = item.list();

    for (int i = 0; i < items.length; i++)
      try {
        if (FileImporter.isBusy())
          return;
        if (i % 10 == 0) {
          Launcher.getMainWindow().setStatus(e.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        }
        File f = new File(item, items[i]);
        if (f.isFile()) {
          if (f.getName().endsWith(StringDecryptor.decrypt(""))) {
            String name = f.getName();
            name = name.substring(0, name.length() - 4);
            Item tni = this.helper.createItem(parent, name, (byte)1, true);
            String r = CacheFileUtils.readTagValue(f.getAbsolutePath());
            addFile(tni, r, CacheFileUtils.extractName(r, false));
            this.helper.refreshNode(tni.getNode());
          } 
        } else {
          Node2 child = this.helper.createItem(parent, f.getName(), (byte)1, true).getNode();

          importDirectory(child, f);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
  }
}
