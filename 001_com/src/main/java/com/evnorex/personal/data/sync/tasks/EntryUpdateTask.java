/*
 * Changes an entry's name, its value and an enabled flag that is kept as a typed record value, and
 * can undo and redo the change. refresh reads the current label, name, value, dates and flag as
 * the old state, writes only what differs, then reads back the dates now in the row. push writes
 * the old state back through captionText, and reapply writes the new state through the same
 * statement. Both then update the entry registry, the link validator and the change log the way
 * refresh does. push sets applied, so the next refresh becomes reapply, and mergeInto lets a later
 * task fold its new state into an earlier one.
 */
package com.evnorex.personal.data.sync.tasks;

import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.personal.sync.tasks.TextLimits;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;
import java.util.Date;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class EntryUpdateTask extends SyncTask3 {
   /**
    * 15 seconds; mergeInto compares against the same amount written as a literal, so both must be
    * changed together.
    */
   private static final long MERGE_WINDOW_MS = 15000L;
   private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private Integer entryId;
   private Integer value;
   private String name;
   private Boolean enabled;
   private String label;
   /**
    * These four fields hold the entry's created and modified times before and after refresh, so
    * push and reapply can write those exact times back.
    */
   private Date oldCreated;
   private Date newCreated;
   private Date oldModified;
   private Date newModified;
   private RecordStore records;
   private boolean applied;
   /**
    * Set when refresh applies a change and cleared by push; while it is null on either task,
    * mergeInto folds nothing.
    */
   private Date appliedAt;
   /**
    * The typed value that carries the enabled flag; refresh finds it by its field definition's
    * name or creates it, and push and reapply store into this same object.
    */
   private TypedValue flagValue;
   private String oldName;
   private Integer oldValue;
   private Boolean oldEnabled;

   private boolean reapply() throws Exception {
      boolean done = false;
      // The parameters follow captionText's order: name, value, the dates read back after refresh,
      // user id and entry id. If no row is updated, nothing else runs and false is returned.
      if (this.db.update(TextFormatter.captionText(), this.name, this.value, this.newCreated, this.newModified, this.userId, this.entryId) > 0) {
         // The flag is stored as the Boolean's text with record type 3, the code NodeStateTask
         // uses for values that are neither numbers nor dates.
         this.flagValue.setValue((Object) this.enabled.toString());
         this.records.save(this.flagValue, 3);
         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.entryId).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).append(this.value).append(StringDecryptor.decryptXorString("")).append(this.enabled).append(StringDecryptor.decryptXorString("")).toString());
         EntryRegistry registry = EntryRegistry.getInstance();
         LineEntry entry = new LineEntry(this.entryId, this.label, this.name, this.enabled, this.value);
         // deleteEntry and then notifyChanged receive the same LineEntry, built from the state
         // just written.
         registry.deleteEntry(entry);
         registry.notifyChanged(entry);
         LinkValidator.getInstance().invalidate();
         // One change-log record is made for the entry itself, then one for each node from
         // store.getNodes, each carrying the entry id; the validator cache is cleared only when
         // there are such nodes.
         this.db.getChangeLog().record(ValueUtil.createFalseRef(this.entryId), 0, 2, 1);
         Vector nodes;
         if ((nodes = this.store.getNodes(this.entryId)).size() > 0) {
            LinkValidator.getInstance().clearCache();

            for(int index = 0; index < nodes.size(); ++index) {
               Node2 node = (Node2)nodes.get(index);
               this.db.getChangeLog().record(node, this.entryId, 2, 4);
            }
         }

         done = true;
      }

      return done;
   }

   @Override
   public boolean refresh() throws Exception {
      if (this.applied) {
         return this.reapply();
      }

      boolean changed = false;
      if (this.entryId != null && this.entryId > 0) {
         // Every read is keyed by user id and entry id; this task never changes the label, but
         // each LineEntry it sends to the registry carries it.
         this.label = this.db.queryString(TextFormatter.entryLabelSql(), this.userId, this.entryId);
         this.oldName = this.db.queryString(TextFormatter.entryNameSql(), this.userId, this.entryId);
         this.oldValue = new Integer(this.db.queryInt(TextFormatter.entryValueSql(), this.userId, this.entryId));
         this.oldCreated = this.db.queryDate(TextFormatter.entryCreatedSql(), this.userId, this.entryId);
         this.oldModified = this.db.queryDate(TextFormatter.entryModifiedSql(), this.userId, this.entryId);
         TypedValue[] values = this.records.getValues(ValueUtil.nodeOf(this.entryId));

         for(int index = 0; index < values.length; ++index) {
            FileRecord definition;
            // The first value whose field definition has the fixed flag name is used; values
            // without a definition are skipped.
            if ((definition = this.records.getFile(values[index].getFieldId())) != null && definition.getName().equals(StringDecryptor.decryptXorString(""))) {
               this.flagValue = values[index];
               // oldEnabled is true only when the stored text equals the fixed comparison string,
               // ignoring case.
               this.oldEnabled = new Boolean(this.flagValue.getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString("")));
               break;
            }
         }

         // An entry with no flag value counts as enabled, and a value holding that default is
         // created for it.
         if (this.flagValue == null) {
            this.oldEnabled = new Boolean(true);
            this.flagValue = this.records.createValue(StringDecryptor.decryptXorString(""), ValueUtil.nodeOf(this.entryId), this.oldEnabled.toString());
         }

         boolean entryChanged = false;
         boolean flagChanged = false;
         // A null, empty or unchanged name counts as no change, and name takes oldName so later
         // writes keep the stored name.
         if (this.name != null && this.name.length() > 0 && !this.name.equals(this.oldName)) {
            entryChanged = true;
         } else {
            this.name = this.oldName;
         }

         // oldValue comes from queryInt and is never null here, so a null value always counts as a
         // change. Two non-null values are compared with equals: 5 against 5 is unchanged, and
         // value takes oldValue.
         if (this.value == null && this.oldValue != null || this.value != null && this.oldValue == null) {
            entryChanged = true;
         } else if (this.value != null && this.oldValue != null && !this.value.equals(this.oldValue)) {
            entryChanged = true;
         } else {
            this.value = this.oldValue;
         }

         // The constructor turns a null enabled into true, so this compares a real Boolean with
         // the stored flag; if they are equal, enabled takes oldEnabled.
         if (this.enabled != null && !this.enabled.equals(this.oldEnabled)) {
            flagChanged = true;
         } else {
            this.enabled = this.oldEnabled;
         }

         // The dates are read back whether or not the update ran, so newCreated and newModified
         // match the row. If the update touched no row, entryChanged is reset, and only a flag
         // change can still make refresh succeed.
         if (entryChanged && this.db.update(TextFormatter.updateEntrySql(), this.name, this.value, this.userId, this.entryId) > 0) {
            this.newCreated = this.db.queryDate(TextFormatter.entryCreatedSql(), this.userId, this.entryId);
            this.newModified = this.db.queryDate(TextFormatter.entryModifiedSql(), this.userId, this.entryId);
         } else {
            this.newCreated = this.db.queryDate(TextFormatter.entryCreatedSql(), this.userId, this.entryId);
            this.newModified = this.db.queryDate(TextFormatter.entryModifiedSql(), this.userId, this.entryId);
            entryChanged = false;
         }

         if (flagChanged) {
            this.flagValue.setValue((Object) this.enabled.toString());
            this.records.save(this.flagValue, 3);
         }

         // With nothing changed, refresh returns false, logs nothing and leaves appliedAt null, so
         // this task cannot take part in a merge.
         if (!entryChanged && !flagChanged) {
            return changed;
         }

         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.entryId).append(StringDecryptor.decryptXorString("")).append(this.name).append(StringDecryptor.decryptXorString("")).append(this.value).append(StringDecryptor.decryptXorString("")).append(this.enabled).append(StringDecryptor.decryptXorString("")).toString());
         EntryRegistry registry = EntryRegistry.getInstance();
         LineEntry entry = new LineEntry(this.entryId, this.label, this.name, this.enabled, this.value);
         registry.deleteEntry(entry);
         registry.notifyChanged(entry);
         LinkValidator.getInstance().invalidate();
         this.db.getChangeLog().record(ValueUtil.createFalseRef(this.entryId), 0, 2, 1);
         Vector nodes;
         if ((nodes = this.store.getNodes(this.entryId)).size() > 0) {
            LinkValidator.getInstance().clearCache();

            for(int index = 0; index < nodes.size(); ++index) {
               Node2 node = (Node2)nodes.get(index);
               this.db.getChangeLog().record(node, this.entryId, 2, 4);
            }
         }

         // This stamp starts the merge window that mergeInto checks.
         this.appliedAt = new Date();
         changed = true;
         return changed;
      }

      return changed;
   }

   // Folds this task into an earlier one for the same entry when both were applied within 15 seconds.
   @Override
   public boolean mergeInto(SyncTask3 other) {
      if (other instanceof EntryUpdateTask) {
         EntryUpdateTask task = (EntryUpdateTask)other;
         // Both tasks must name the same entry, and this one must be stamped at or after the other
         // and at most 15000 ms later. For example, stamps 10000 and 24000 merge, but 10000 and
         // 26000 do not.
         if (this.entryId != null && task.entryId != null && this.entryId.equals(task.entryId)) {
            boolean recent = false;
            if (this.appliedAt != null && task.appliedAt != null && this.appliedAt.getTime() >= task.appliedAt.getTime() && this.appliedAt.getTime() - task.appliedAt.getTime() <= 15000L) {
               recent = true;
            }

            if (recent) {
               // Only the new state is copied over. The other task keeps its own old state, so its
               // push puts the entry back as it was before both changes.
               task.name = this.name;
               task.value = this.value;
               task.enabled = this.enabled;
               task.newCreated = this.newCreated;
               task.newModified = this.newModified;
               task.flagValue = this.flagValue;
               task.appliedAt = this.appliedAt;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public boolean push() throws Exception {
      boolean done = false;
      // The old state goes through the same statement and parameter order that reapply uses. If no
      // row changes, the flag is not restored and applied stays false.
      if (this.db.update(TextFormatter.captionText(), this.oldName, this.oldValue, this.oldCreated, this.oldModified, this.userId, this.entryId) > 0) {
         this.flagValue.setValue((Object) this.oldEnabled.toString());
         this.records.save(this.flagValue, 3);
         this.log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.entryId).append(StringDecryptor.decryptXorString("")).append(this.oldName).append(StringDecryptor.decryptXorString("")).append(this.oldValue).append(StringDecryptor.decryptXorString("")).append(this.oldEnabled).append(StringDecryptor.decryptXorString("")).toString());
         EntryRegistry registry = EntryRegistry.getInstance();
         LineEntry entry = new LineEntry(this.entryId, this.label, this.oldName, this.oldEnabled, this.oldValue);
         registry.deleteEntry(entry);
         registry.notifyChanged(entry);
         LinkValidator.getInstance().invalidate();
         this.db.getChangeLog().record(ValueUtil.createFalseRef(this.entryId), 0, 2, 1);
         Vector nodes;
         if ((nodes = this.store.getNodes(this.entryId)).size() > 0) {
            LinkValidator.getInstance().clearCache();

            for(int index = 0; index < nodes.size(); ++index) {
               Node2 node = (Node2)nodes.get(index);
               this.db.getChangeLog().record(node, this.entryId, 2, 4);
            }
         }

         // Clearing the stamp keeps an undone task out of later merges.
         this.appliedAt = null;
         done = true;
      }

      if (done) {
         this.applied = true;
      }

      return done;
   }

   public EntryUpdateTask(Integer entryId, String name, Integer value, Boolean enabled, DbSession session) {
      super(TASK_NAME, session);
      this.entryId = entryId;
      this.label = null;
      this.oldName = null;
      this.name = TextLimits.truncate(name, 256);
      this.oldValue = null;
      this.value = value;
      this.oldEnabled = null;
      // A null enabled becomes true, so refresh and mergeInto never see it null.
      this.enabled = enabled != null ? enabled : new Boolean(true);
      this.oldCreated = null;
      this.newCreated = null;
      this.oldModified = null;
      this.newModified = null;
      this.flagValue = null;
      this.records = new RecordStore(this.db);
      this.appliedAt = null;
      this.applied = false;
   }
}
