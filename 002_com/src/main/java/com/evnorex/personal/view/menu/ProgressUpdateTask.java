/*
 * Rewrites an import thread's status text over and over until the thread reports done, filling a
 * localised template's two placeholders with the current progress and the total item count.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.EncodedStrings;

import java.util.Vector;

import unnamed.StringDecryptor;

final class ProgressUpdateTask implements Runnable {
   final LoadItemsTask outer;
   private final Vector items;
   private final ImportThread worker;

   ProgressUpdateTask(LoadItemsTask outer, ImportThread worker, Vector items) {
      this.outer = outer;
      this.worker = worker;
      this.items = items;
   }

   public void run() {
      while(!this.worker.isDone()) {
         String text = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
         // replaceAll treats the placeholder as a regular expression; the digit-only replacement
         // has no $ or backslash that would need escaping.
         text = text.replaceAll(StringDecryptor.decrypt(""), worker.getProgress() + "");
         text = text.replaceAll(StringDecryptor.decrypt(""), items.size() + "");
         this.worker.setMessage(text);
      }

   }
}
