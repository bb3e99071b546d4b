package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Imports the files of a folder the user chose under a thought: each file is attached to the
 * thought (as FileImporter.importItem does), each sub-folder becomes a child thought with its
 * own files when subfolders is set. Stops when the importer is cancelled (FileImporter.isBusy()).
 */
public final class FolderImportThread extends Thread
{
  static final Logger log = LoggerFactory.getLogger(FolderImportThread.class);

  private final MainFrame frame;
  private final Node2 parent;
  private final File folder;
  private final boolean subfolders;
  private final PersonalFacade helper;
  private final FileImporter importer;

  public FolderImportThread(MainFrame frame, Node2 parent, String folder, boolean subfolders) {
    this.frame = frame;
    this.parent = parent;
    this.folder = new File(folder);
    this.subfolders = subfolders;
    this.helper = new PersonalFacade(frame);
    this.importer = new FileImporter(frame);
  }

  @Override
  public void run()
  {
    importFolder(this.parent, this.folder);
    this.frame.setStatus(null);
    this.frame.refreshAll();

    FileImporter.setPending(false);
  }

  private void importFolder(Node2 node, File dir) {
    EncodedStrings e = EncodedStrings.getInstance();

    String[] items = dir.list();

    for (int i = 0; items != null && i < items.length; i++)
      try {
        if (FileImporter.isBusy())
          return;
        if (i % 10 == 0) {
          this.frame.setStatus(e.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        }
        File f = new File(dir, items[i]);
        if (f.isFile()) {
          this.importer.importItem(node, f.getAbsolutePath(), false, false);
        } else if (this.subfolders) {
          Node2 child = this.helper.createItem(node, f.getName(), (byte)1, true).getNode();

          importFolder(child, f);
        }
      } catch (Exception ex) {
        log.error(StringDecryptor.decrypt(""), ex);
      }
  }
}
