package com.evnorex.personal.view.menu;

import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.event.Message;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.StyleOptions;

import java.util.Vector;

import unnamed.StringDecryptor;

final class LoadItemsTask implements Runnable {
   private final MainFrame window;
   private final PersonalFacade facade;
   private final Message message;

   LoadItemsTask(PersonalFacade facade, MainFrame window, Message message) {
      this.facade = facade;
      this.window = window;
      this.message = message;
   }

   public void run() {
      Vector leaves = this.facade.fetchItems(this.window.getModel().getCurrent(), StyleOptions.active);
      CommandAction.log.info(StringDecryptor.decrypt("") + leaves.size());
      Vector extras = new Vector();
      this.message.setFlags((short) 170);
      if (StyleOptions.active.showProgress) {
         ProgressWorker worker = new ProgressWorker(null, StringDecryptor.decrypt(""), leaves.size());
         worker.start();
         Launcher.getMainWindow().getViewState().addWorker(worker);
         (new Thread(new ProgressUpdateTask(this, worker, leaves))).start();
         this.message.setSecondaryMode((short)167);
      } else {
         this.message.setSecondaryMode((short)168);
      }

      this.message.setPayload(new DefaultQueryResult(extras, leaves));
      this.window.dispatch(this.message);
   }
}
