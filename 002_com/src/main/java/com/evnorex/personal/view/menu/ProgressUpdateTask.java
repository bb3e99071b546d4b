package com.evnorex.personal.view.menu;

import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.view.EncodedStrings;

import java.util.Vector;

import unnamed.StringDecryptor;

final class ProgressUpdateTask implements Runnable {
   final LoadItemsTask outer;
   private final Vector items;
   private final ProgressWorker worker;

   ProgressUpdateTask(LoadItemsTask outer, ProgressWorker worker, Vector items) {
      this.outer = outer;
      this.worker = worker;
      this.items = items;
   }

   public void run() {
      while(!this.worker.isCancelled()) {
         String text = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
         text = text.replaceAll(StringDecryptor.decrypt(""), worker.getProgress() + "");
         text = text.replaceAll(StringDecryptor.decrypt(""), items.size() + "");
         this.worker.setMessage(text);
      }

   }
}
