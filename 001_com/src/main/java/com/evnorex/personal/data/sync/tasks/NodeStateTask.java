/*
 * Deletes a node after saving a copy of its name, label, kind, dates, link ids and typed values,
 * and can restore it from that copy. On its first run, refresh saves the copy. Each run deletes
 * every typed value, noting its type, then unlinks the node and removes its links and its row.
 * push writes the row, the links and the values back, then sets applied. Kind 1 and kind 2 nodes
 * also touch the event cache, and for kind 2 the node's reminder task is taken out of the cache
 * and put back. push reads values, valueTypes and kind, which only refresh sets, so refresh must
 * run first.
 */
package com.evnorex.personal.data.sync.tasks;

import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.menu.MenuActions;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import unnamed.StringDecryptor;

public final class NodeStateTask extends SyncTask3 {
   private static final String TASK_NAME = StringDecryptor.decryptXorString("");
   private Node2 node;
   private Node2 parent;
   private Date createdDate;
   private Date dueDate;
   private Date modifiedDate;
   private Date accessedDate;
   private Date startDate;
   private Date endDate;
   private Integer kind;
   private String name;
   private String label;
   private RecordStore records;
   private TypedValue[] values;
   private ArrayList linkIds;
   private boolean applied;
   /**
    * One type code for each entry of values, filled in refresh and passed to save in push.
    */
   private int[] valueTypes;
   private EventCache eventCache;
   private EventStore eventStore;
   private SyncTask3 pending = null;

   public NodeStateTask(String taskName, Node2 parent, Node2 node, DbSession session) {
      super(taskName, session);
      // The event store and the event cache come from the same db the task was built with.
      this.eventStore = EventStore.getInstance(this.db);
      this.eventCache = EventCache.getInstance(this.db);
      this.records = new RecordStore(this.db);
      this.parent = parent;
      this.node = node;
      this.name = null;
      this.label = null;
      this.createdDate = null;
      this.modifiedDate = null;
      this.accessedDate = null;
      this.startDate = null;
      this.endDate = null;
      this.dueDate = null;
      this.kind = null;
      this.linkIds = null;
      this.applied = false;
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
      if (this.node == null) {
         return false;
      } else {
         boolean done = false;
         // Only the first refresh reads the row; after push has restored it, later refresh calls
         // reuse that first copy.
         if (!this.applied) {
            this.name = this.db.queryString(TextFormatter.nodeNameSql(), this.userId, this.node);
            this.label = this.db.queryString(TextFormatter.nodeLabelSql(), this.userId, this.node);
            this.kind = new Integer(this.db.queryInt(TextFormatter.nodeKindSql(), this.userId, this.node));
            this.createdDate = this.db.queryDate(TextFormatter.nodeCreatedSql(), this.userId, this.node);
            this.modifiedDate = this.db.queryDate(TextFormatter.nodeModifiedSql(), this.userId, this.node);
            this.accessedDate = this.db.queryDate(TextFormatter.nodeAccessedSql(), this.userId, this.node);
            this.startDate = this.db.queryDate(TextFormatter.nodeStartSql(), this.userId, this.node);
            this.endDate = this.db.queryDate(TextFormatter.nodeEndSql(), this.userId, this.node);
            this.dueDate = this.db.queryDate(TextFormatter.nodeDueSql(), this.userId, this.node);
            // Link ids are saved only when LicenseState is not disabled; otherwise linkIds stays
            // null and push restores no links.
            if (!LicenseState.isDisabled()) {
               this.linkIds = itemStore.getLinkIds(this.node);
            }
         }

         Task task = null;
         // For kind 2, the node's task gets its parent set and is removed from the event cache; a
         // non-null task later adds an extra change-log record.
         if (this.kind == 2) {
            (task = this.eventStore.getTask(this.node)).setParent(this.parent);
            this.eventCache.removeEvent(task);
         }

         // Values are read again on every refresh, and valueTypes is rebuilt to the same length,
         // so the two arrays stay index-aligned.
         this.values = this.records.getValues(this.node);
         this.valueTypes = new int[this.values.length];

         // Remember each value's kind (1 number, 2 date, 3 other) so push() can store it back.
         for(int index = 0; index < this.values.length; ++index) {
            // Each record is deleted before its type is read; push later saves the TypedValue
            // object kept in values.
            this.records.deleteRecord(this.values[index]);
            Object current;
            if ((current = this.values[index].getValue()) instanceof Date || current instanceof Timestamp) {
               this.valueTypes[index] = 2;
            } else if (current instanceof Double) {
               this.valueTypes[index] = 1;
            } else {
               this.valueTypes[index] = 3;
            }
         }

         // An unlink that touches no row is accepted and the link delete's row count is ignored.
         // Only a node delete that removes a row makes refresh succeed and write the change-log
         // record.
         if (!LicenseState.isDisabled() && this.db.update(TextFormatter.unlinkNodeSql(), this.node) >= 0) {
            this.db.update(TextFormatter.deleteNodeLinksSql(), this.userId, this.node);
            if (this.db.update(TextFormatter.deleteNodeSql(), this.userId, this.node) > 0) {
               this.db.getChangeLog().record(this.node, 0, 3, 1);
               this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).append(this.label).append(StringDecryptor.decryptXorString("")).toString());
               done = true;
            }
         }

         // Kind 1 empties the whole event cache and rebuilds the menus; a kind 2 node whose task
         // was found gets a further record with -1 and 7.
         if (this.kind == 1) {
            this.eventCache.clearAll();
            MenuActions.rebuild();
         } else if (task != null) {
            this.db.getChangeLog().record(this.node, -1, 3, 7);
         }

         return done;
      }
   }

   @Override
   public boolean push() throws Exception {
      boolean done = false;
      // The parameters follow restoreNodeSql's order: label, the six saved dates, kind, the
      // session status and the node. If no row is restored, nothing else runs and applied is
      // unchanged.
      if (this.db.update(TextFormatter.restoreNodeSql(), this.label, this.createdDate, this.modifiedDate, this.accessedDate, this.startDate, this.endDate, this.dueDate, this.kind, this.db.getStatus(), this.node) > 0) {
         if (this.linkIds != null) {
            for(int index = 0; index < this.linkIds.size(); ++index) {
               this.db.update(TextFormatter.restoreLinkSql(), this.linkIds.get(index), this.node);
            }
         }

         for(int index = 0; index < this.values.length; ++index) {
            // Null entries are skipped; each saved value replaces its slot, using the type code
            // that refresh noted for it.
            if (this.values[index] != null) {
               this.values[index] = this.records.save(this.values[index], this.valueTypes[index]);
            }
         }

         Task task;
         // Kind 1 empties the event cache again. For kind 2, the task gets its parent set again,
         // goes back into the event cache, and the dialog host is refreshed.
         if (this.kind == 1) {
            this.eventCache.clearAll();
         } else if (this.kind == 2) {
            (task = this.eventStore.getTask(this.node)).setParent(this.parent);
            this.eventCache.addEvent(task);
            MainFrame.getDialogHost().refresh();
         }

         // push makes one change-log record, with 1 where refresh used 3: -1 and 7 for kind 2, 0
         // and 1 for all other kinds.
         if (this.kind != 2) {
            this.db.getChangeLog().record(this.node, 0, 1, 1);
         } else {
            this.db.getChangeLog().record(this.node, -1, 1, 7);
         }

         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).append(this.label).append(StringDecryptor.decryptXorString("")).toString());
         done = true;
      }

      if (done) {
         this.applied = true;
      }

      return done;
   }

   public NodeStateTask(Node2 parent, Node2 node, DbSession session) {
      this(StringDecryptor.decryptXorString(""), parent, node, session);
   }
}
