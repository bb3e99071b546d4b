/*
 * Sets a named link on a node to a target name: it looks up the link's id, then passes the work to
 * a HashedItemTask. execute checks its inputs, finds the id through the repository's file index,
 * runs the nested task and keeps it only if it succeeded. revert calls the nested task's revert
 * and sets applied. After that, execute becomes reapply and runs the same nested task again. Each
 * successful step is logged and then validates the node.
 */
package com.evnorex.personal.data.sync.tasks;

import com.evnorex.personal.sync.tasks.HashedItemTask;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class NameLinkTask extends SyncTask3 {
   private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private Node2 node;
   private String linkName;
   private String targetName;
   private Integer linkId;
   private HashedItemTask nestedTask;
   /**
    * Set by a successful revert, so the next execute goes to reapply.
    */
   private boolean applied;

   @Override
   public boolean revert() throws Exception {
      boolean done = false;
      // Without a nested task, because execute failed or never ran, revert returns false and
      // leaves applied as it was.
      if (this.nestedTask != null && this.nestedTask.revert()) {
         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.linkName).append(StringDecryptor.decryptXorString("")).append(this.targetName).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString());
         LinkValidator.getInstance().validate(this.node, false);
         done = true;
      }

      if (done) {
         this.applied = true;
      }

      return done;
   }

   private boolean reapply() throws Exception {
      boolean done = false;
      // reapply reuses the nested task from the first execute and does not look up the link id
      // again.
      if (this.nestedTask != null) {
         if (!this.nestedTask.execute()) {
            done = false;
         } else {
            this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.linkName).append(StringDecryptor.decryptXorString("")).append(this.targetName).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString());
            LinkValidator.getInstance().validate(this.node, false);
            done = true;
         }
      }

      return done;
   }

   @Override
   public boolean execute() throws Exception {
      boolean done = false;
      if (this.applied) {
         return this.reapply();
      } else if (this.node != null && this.linkName != null && this.linkName.length() > 0 && this.targetName != null && this.targetName.length() > 0) {
         this.linkId = new Integer(repository.getFileIndex().findIdByName(this.linkName, this.node));
         // With an id of zero or less, no nested task is made and execute returns false.
         if (this.linkId > 0) {
            this.nestedTask = new HashedItemTask(this.node, this.linkId, this.targetName, this.db);
            if (!this.nestedTask.execute()) {
               // A failed nested task is dropped, so revert and reapply later return false.
               this.nestedTask = null;
            }

            if (this.nestedTask != null) {
               this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.linkName).append(StringDecryptor.decryptXorString("")).append(this.targetName).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString());
               LinkValidator.getInstance().validate(this.node, false);
               done = true;
            }
         }

         return done;
      } else {
         return false;
      }
   }

   public NameLinkTask(Node2 node, String linkName, String targetName, DbSession session) {
      super(TASK_NAME, session);
      this.node = node;
      this.linkId = null;
      this.linkName = linkName;
      this.targetName = targetName;
      this.nestedTask = null;
      this.applied = false;
   }
}
