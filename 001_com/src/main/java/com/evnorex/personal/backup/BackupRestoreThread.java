/*
 * Rebuilds a node tree from files on disk on a background thread. run walks the directory from
 * WindowsShell.getExecutableDirectory under rootItem through restoreDirectory. Subdirectories
 * become nodes that are descended into, and files with the matched suffix become nodes filled from
 * their header values. Status text and BackupState cancellation are checked during the walk, and
 * afterwards the flags are reset and the session's task queue is reopened.
 */
package com.evnorex.personal.backup;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;

import unnamed.StringDecryptor;

public final class BackupRestoreThread
  extends Thread
{
  File directory;
  DocumentFacade backupStore;
  Node2 rootItem;
  
  /**
   * Each entry runs in its own try, so a failing entry is printed and skipped while the rest
   * continue; a cancel breaks the current folder's loop, and each enclosing level breaks at its
   * next check.
   */
  private void restoreDirectory(Node2 item, File folder)
  {
    LocalizedStrings ls = LocalizedStrings.getInstance();
    String[] fileNames = folder.list();
    int i = 0;
    while (i < fileNames.length) {
      try
      {
        if (BackupState.isCancelled()) {
          break;
        }
        // Status is refreshed on entries 0, 10, 20 and so on of each folder rather than on every
        // entry.
        if (i % 10 == 0)
        {
          String msg = ls.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
          Launcher.getMainFrame().setStatusText(msg);
        }
        File file = new File(folder, fileNames[i]);
        if (file.isFile())
        {
          if (file.getName().endsWith(StringDecryptor.decrypt("")))
          {
            String fileName = file.getName();
            // Drops the last four characters to form the node name; a nine-character name keeps
            // its first five.
            fileName = fileName.substring(0, fileName.length() - 4);
            Thought node = this.backupStore.createNode(item, fileName, (byte)1, true);
            String title = SubtitleFileUtil.readHeaderValue(file.getAbsolutePath());
            String value = SubtitleFileUtil.extractTitle(title, false);
            restoreFile(node, title, value);
            this.backupStore.removeCopy(node.getRef());
          }
        }
        else
        {
          Thought node = this.backupStore.createNode(item, file.getName(), (byte)1, true);
          Node2 target = node.getRef();
          restoreDirectory(target, file);
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      i++;
    }
  }
  
  public BackupRestoreThread(Thought root)
  {
    this.rootItem = root.getRef();
    this.backupStore = DocumentFacade.fromSource(root);
  }
  
  private void restoreFile(Thought node, String title, String value)
  {
    // With a null title, the node created for the file is kept but gets no change.
    if (title != null) {
      this.backupStore.applyChange(node.getRef(), title, value, false);
    }
  }
  
  @Override
  public void run()
  {
    this.directory = new File(WindowsShell.getExecutableDirectory());
    if (this.directory == null) {
      return;
    }
    restoreDirectory(this.rootItem, this.directory);
    Launcher.getMainFrame().setStatusText((String)null);
    Launcher.getMainFrame().refresh();
    // The flags are reset only after the whole walk returns.
    BackupState.setRunning(false);
    BackupState.setCancelled(false);
    TaskQueue queue = TaskQueue.forSession(this.backupStore.getContext());
    queue.reopen();
  }
}
