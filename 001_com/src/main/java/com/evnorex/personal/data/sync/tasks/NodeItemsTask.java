/*
 * Runs one ItemTask for each record reachable from a node and treats them as a unit. refresh walks
 * each id that itemStore gives for the node, then each record id under it. It refreshes one
 * ItemTask per record and collects those that succeed, and it succeeds only when every record
 * produced one. push undoes the collected tasks from last to first and sets applied. After that,
 * refresh becomes reapply and refreshes the same tasks again from first to last.
 */
package com.evnorex.personal.data.sync.tasks;

import com.evnorex.personal.sync.tasks.ItemTask;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class NodeItemsTask extends SyncTask3 {
   private static final String TASK_NAME = StringDecryptor.decryptXorString("");
   private Node2 node;
   private Vector itemTasks;
   private boolean applied;

   @Override
   public boolean push() throws Exception {
      boolean done = false;

      // Undo the item tasks in reverse order; stop at the first one that fails.
      for(int index = this.itemTasks.size() - 1; index >= 0 && ((ItemTask)this.itemTasks.get(index)).push(); --index) {
         // Reaching index 0 means every task's push succeeded; with no tasks the loop never runs
         // and push returns false.
         if (index == 0) {
            this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).toString());
            done = true;
         }
      }

      if (done) {
         this.applied = true;
      }

      return done;
   }

   public NodeItemsTask(Node2 node, DbSession session) {
      super(StringDecryptor.decryptXorString(""), session);
      this.node = node;
      this.itemTasks = new Vector();
      this.applied = false;
   }

   private boolean reapply() throws Exception {
      boolean done = false;

      for(int index = 0; index < this.itemTasks.size() && ((ItemTask)this.itemTasks.get(index)).refresh(); ++index) {
         // done is set only when the last task refreshes; if one fails part way, the earlier tasks
         // stay refreshed and false is returned.
         if (index == this.itemTasks.size() - 1) {
            this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).toString());
            done = true;
         }
      }

      return done;
   }

   /** The verbs of the sync chain: execute carries the task out (refresh), commit takes it back (push). */
   @Override
   public boolean execute() throws Exception {
      return this.refresh();
   }

   @Override
   public boolean commit() throws Exception {
      return this.push();
   }

   @Override
   public boolean refresh() throws Exception {
      if (this.applied) {
         return this.reapply();
      } else {
         boolean done = false;
         if (this.node != null) {
            int expected = 0;
            Vector ids;
            int idCount = (ids = itemStore.getIds(this.node)).size();

            for(int idIndex = 0; idIndex < idCount; ++idIndex) {
               Integer id = (Integer)ids.get(idIndex);
               Vector recordIds;
               int recordCount = (recordIds = itemStore.getRecordIds(id)).size();

               // expected counts every record under every id, whether or not its task succeeds.
               expected += recordCount;

               for(int recordIndex = 0; recordIndex < recordCount; ++recordIndex) {
                  Integer recordId = (Integer)recordIds.get(recordIndex);
                  ItemTask task;
                  if (!(task = new ItemTask(this.node, recordId, this.db)).refresh()) {
                     // break leaves only the record loop, so later ids are still visited. For ids
                     // with 3 and 2 records where the first id's second record fails, 1 + 2 tasks
                     // are kept against 5 expected, and refresh returns false.
                     break;
                  }

                  this.itemTasks.add(task);
               }
            }

            // A node with no records gives 0 tasks and returns false.
            if (this.itemTasks.size() > 0 && this.itemTasks.size() == expected) {
               this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).toString());
               done = true;
            }
         }

         return done;
      }
   }
}
