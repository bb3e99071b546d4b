/*
 * Fetches the items under the window's active node with the last capture options, packs them into
 * a message and sends it to the main window. When those options were accepted, it also starts an
 * ImportThread, registers it with the layout model and starts a ProgressUpdateTask that writes
 * progress text onto that thread. The message priority records which of the two paths ran.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.common.net.TaskState;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.CaptureOptionsDialog;

import java.util.Vector;

import unnamed.StringDecryptor;

final class LoadItemsTask implements Runnable {
   private final MainFrame window;
   private final PersonalFacade facade;
   private final TaskState message;

   LoadItemsTask(PersonalFacade facade, MainFrame window, TaskState message) {
      this.facade = facade;
      this.window = window;
      this.message = message;
   }

   public void run() {
      Vector leaves = this.facade.fetchItems(this.window.getModel().getActiveNode(), CaptureOptionsDialog.lastOptions);
      CommandAction.log.info(StringDecryptor.decrypt("") + leaves.size());
      // Stays empty and becomes the first part of the DefaultQueryResult.
      Vector extras = new Vector();
      this.message.setKind((short) 170);
      if (CaptureOptionsDialog.lastOptions.accepted) {
         // The worker is sized by the item count, so it must be built after fetchItems returns.
         ImportThread worker = new ImportThread(null, StringDecryptor.decrypt(""), leaves.size());
         worker.start();
         Launcher.getMainWindow().getLayoutModel().addTask(worker);
         (new Thread(new ProgressUpdateTask(this, worker, leaves))).start();
         this.message.setPriority((short)167);
      } else {
         this.message.setPriority((short)168);
      }

      this.message.setPayload(new DefaultQueryResult(extras, leaves));
      // Sent on the thread running this task, after kind, priority and payload are all set.
      this.window.sendMessage(this.message);
   }
}
