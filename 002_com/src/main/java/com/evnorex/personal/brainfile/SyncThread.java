/*
 * Runs a one-shot export and re-import of a session's items on its own thread. run waits for the
 * launcher's first item to move away from the user id, then visits items through PersonalFacade so
 * that onRecord gathers their ids. It exports those nodes to XML, sets the main window's base
 * path, waits for the first item to return to the user id, and parses the exported content under
 * the settings root node. A static running flag exposes the first phase to other code, and the
 * target's task manager is re-enabled on both timeout exits and at the end.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.export.AppController;
import com.evnorex.personal.export.FileEntityResolver;
import com.evnorex.personal.export.MapExporter;
import com.evnorex.personal.export.XmlImportHandler;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.EncodedStrings;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.StringDecryptor;

public final class SyncThread extends Thread
  implements SyncCallback
{
  private static boolean running = false;
  private String userId;
  private SyncTarget session;
  private String basePath;
  private ArrayList<ID> ids = new ArrayList(100);
  private EncodedStrings view = EncodedStrings.getInstance();

  @Override
  public void run()
  {
    super.run();
    running = true;

    TaskManager.forTarget(this.session).setStorage(this.session.getSession().getStorage());

    ProgressWorker w = new ProgressWorker(
      this.view.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 
      this.view.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 19);
    w.start();

    int i = 0;
    int max = 300;

    // wait about five minutes at most for the first item to change
    try {
      // Polls once a second, and after about 300 polls it clears running, re-enables tasks and
      // abandons the sync. An exception while waiting is printed, and the sync carries on.
      while (Launcher.getFirstItem().equals(this.userId)) {
        Thread.sleep(1000L);
        if (i++ > max) {
          running = false;
          TaskManager.forTarget(this.session).enable();
          return;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    w.refresh();

    w.setMessage(this.view.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

    startSync(false);

    w.refresh();

    MapExporter exporter = new MapExporter(this.session
      .getSession().getStorage(), w, null, 3);

    exporter.exportNodes(new HashSet(this.ids));
    exporter.writeXml((MapExporter.TelepathyChannelCallback) null);

    w.setMessage(this.view.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    w.refresh();

    // running is cleared here, before the second wait and the import, so isRunning covers only the
    // first wait, the item visit and the export.
    running = false;

    w.setMessage(this.view.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    Launcher.getMainWindow().setBasePath(this.basePath);
    i = 0;

    // wait about five minutes at most for the first item to return
    try {
      while (!Launcher.getFirstItem().equals(this.userId)) {
        Thread.sleep(1000L);
        if (i++ > max) {
          TaskManager.forTarget(this.session).enable();
          return;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    w.refresh();

    AppController ctrl = new AppController(
      this.session.getSession().getStorage());

    XmlImportHandler.parseAsync(this.session.getSession().getStorage(), 
      exporter.getContent(), 
      this.session.getSettings().getRootNode(), false, w, 
      new FileEntityResolver(), ctrl, true, false);

    TaskManager.forTarget(this.session).enable();
  }

  /**
   * Only adds the node to ids for the later export, and always returns true.
   */
  @Override
  public boolean onRecord(Node2 readID, int driver, int version, ResultSet rs)
  {
    ((ArrayList) this.ids).add(readID);

    return true;
  }

  public static boolean isRunning()
  {
    return running;
  }

  @Override
  public void onFinished(boolean isRunning)
  {
  }

  public void startSync(boolean readOnly)
  {
    new PersonalFacade(this.session).visitItems(this, readOnly);
  }

  public SyncThread(SyncTarget session, String userId, String basePath)
  {
    this.session = session;
    this.userId = userId;

    // When the lower-cased id ends with the matched suffix, its last six characters are replaced,
    // but only in basePath. The userId field keeps the caller's value, and the main window gets
    // the basePath argument as passed.
    if (userId.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
      userId = userId.substring(0, userId.length() - 6) + StringDecryptor.decrypt("");
    }

    this.basePath = userId;
    Launcher.getMainWindow().setBasePath(basePath);
  }
}
