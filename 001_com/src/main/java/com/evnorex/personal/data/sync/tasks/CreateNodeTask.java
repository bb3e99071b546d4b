/*
 * Creates a node row for an owner, and can undo and redo that creation as a sync task. refresh
 * inserts the node with its owner id, guid, name and kind, looks the id up by guid if needed, and
 * keeps the resulting node. push builds a BatchTask over that one node, runs its refresh and keeps
 * it in followUp. Once push succeeds, applied is set and every later refresh goes to reapply,
 * which calls followUp.push instead of inserting again. So push needs a successful refresh first,
 * and reapply needs a successful push.
 */
package com.evnorex.personal.data.sync.tasks;

import com.evnorex.personal.sync.tasks.BatchTask;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.personal.sync.tasks.TextLimits;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringDecryptor;

public class CreateNodeTask extends SyncTask3 {
   private static final String TASK_NAME = StringDecryptor.decryptXorString("");
   private Integer ownerId;
   private Node2 node;
   private String name;
   private String guid;
   private Integer kind;
   private boolean applied;
   private DbSession session;
   /**
    * Set only by push, which must succeed before applied turns true, so reapply always finds it
    * set.
    */
   SyncTask3 followUp;

   @Override
   public boolean refresh() throws Exception {
      if (this.applied) {
         return this.reapply();
      } else {
         boolean created = false;
         // Without a positive owner id, a non-empty name and a kind, nothing is written and
         // refresh returns false.
         if (this.ownerId != null && this.ownerId > 0 && this.name != null && this.name.length() > 0 && this.kind != null) {
            // A missing or blank guid is replaced by a fresh one, so the guid lookup below has a
            // key to search by.
            if (this.guid == null || this.guid.trim().length() <= 0) {
               this.guid = TextFormatter.newGuid();
            }

            int id;
            // Fall back to looking the node up by its guid when the insert reports no id.
            if ((id = this.db.updateArgs(TextFormatter.insertNodeSql(), new Object[]{this.ownerId, this.guid, this.name, this.kind}, true)) <= 0) {
               id = (new ItemStore(this.db)).countByName(this.guid, false);
            }

            if (id > 0) {
               this.node = ValueUtil.nodeOf(id);
               // Kind 2 nodes get no change-log record, and neither does any node when the session
               // has no change log.
               if (this.kind != 2 && this.db.getChangeLog() != null) {
                  this.db.getChangeLog().record(this.node, 0, 1, 1);
               }

               this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.guid).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).toString());
               created = true;
            }
         }

         return created;
      }
   }

   private boolean reapply() throws Exception {
      boolean done = false;
      if (!this.followUp.push()) {
         done = false;
      } else {
         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.guid).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).toString());
         done = true;
      }

      return done;
   }

   public CreateNodeTask(Integer ownerId, String guid, String name, Integer kind, DbSession session) {
      this(StringDecryptor.decryptXorString(""), ownerId, guid, name, kind, session);
   }

   protected CreateNodeTask(String taskName, Integer ownerId, String guid, String name, Integer kind, DbSession session) {
      super(taskName, session);
      this.session = session;
      this.ownerId = ownerId;
      this.node = null;
      this.guid = guid;
      // The name passes through TextLimits.truncate with a limit of 256 before it is ever written.
      this.name = TextLimits.truncate(name, 256);
      this.kind = kind;
      this.applied = false;
   }

   @Override
   public boolean push() throws Exception {
      boolean done = false;
      ItemStore store;
      // The kind given to BatchTask is worked out again here: isActiveFor wins and gives 2,
      // otherwise hasOwner gives 1, otherwise the constructor's kind is kept.
      if ((store = new ItemStore(this.session)).isActiveFor(this.node)) {
         this.kind = new Integer(2);
      } else if (store.hasOwner(this.node)) {
         this.kind = new Integer(1);
      }

      List nodes = new ArrayList<>();
      nodes.add(this.node);
      this.followUp = new BatchTask(nodes, this.kind, this.db);
      if (this.followUp.refresh()) {
         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.guid).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).toString());
         done = true;
      }

      // The validator is flushed whether or not the batch refresh succeeded.
      LinkValidator.getInstance().flush();
      if (done) {
         this.applied = true;
      }

      return done;
   }

   /**
    * Null until refresh has inserted a node.
    */
   public Node2 getItem() {
      return this.node;
   }
}
