/*
 * Sets a boolean flag that is stored as a TypedValue record for one item and keeps the entry
 * registry and progress views in step with it. The first execute reads the item's name, label and
 * count and finds the current flag record, or adds one set to true. If the stored value differs
 * from enabled, it writes enabled and stamps lastUpdated. commit writes back the value read before
 * the change and sets dataReady, after which execute calls saveRecord to write enabled again.
 * mergeInto folds a newer save of the same item into an older one.
 */
package com.evnorex.personal.sync.tasks;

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

public final class RecordSaveTask extends SyncTask3
{
    // Two saves of the same item closer together than this are merged into one.
    private static final long TIMEOUT_MS;
    private static final String baseTag;
    /**
     * The value requested by the caller; execute and saveRecord write it.
     */
    private Boolean enabled;
    private Integer lastCount;
    /**
     * Set by commit; it switches execute over to saveRecord.
     */
    private boolean dataReady;
    private String label;
    private Integer itemId;
    /**
     * The record that holds the flag, found or created in execute; mergeInto can replace it with
     * the newer task's record.
     */
    private TypedValue entry;
    /**
     * Set only when execute actually writes a change, and cleared by commit.
     */
    private Date lastUpdated;
    private String name;
    /**
     * The value found before the change; null until the first execute, and commit writes it back.
     */
    private Boolean active;
    private RecordStore recordStore;
    
    /**
     * Repeats the write, log and notify steps from the change branch of execute, but does not
     * compare with the stored value or set lastUpdated; it always returns true.
     */
    private boolean saveRecord() throws Exception {
        this.entry.setValue(this.enabled.toString());
        this.recordStore.saveValue(this.entry, 3);
        this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.label).append(StringDecryptor.decryptXorString("")).append(this.lastCount).append(StringDecryptor.decryptXorString("")).append(this.enabled).append(StringDecryptor.decryptXorString("")).toString());
        final EntryRegistry repo = EntryRegistry.getInstance();
        final LineEntry entry = new LineEntry(this.itemId, this.name, this.label, this.enabled, this.lastCount);
        // The registry entry is deleted and then announced as changed, using a LineEntry built
        // from the current fields.
        repo.deleteEntry(entry);
        repo.notifyChanged(entry);
        TaskQueue.getRegistry().refreshAll();
        final Vector<Node2> items;
        // Progress is published for every node found for itemId; when none is found, only the
        // registry refresh happens.
        if ((items = RecordSaveTask.itemStore.findNodes(this.itemId)).size() > 0) {
            TaskQueue.getRegistry().beginUpdate();
            for (int i = 0; i < items.size(); ++i) {
                final Node2 node = items.get(i);
                RecordSaveTask.session.getProgress().publish(node, this.itemId, 2, 4);
            }
            return true;
        }
        return true;
    }
    
    @Override
    public boolean commit() throws Exception {
        // Writes active, the value seen before execute changed it, rather than enabled.
        this.entry.setValue(this.active.toString());
        this.recordStore.saveValue(this.entry, 3);
        this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.label).append(StringDecryptor.decryptXorString("")).append(this.lastCount).append(StringDecryptor.decryptXorString("")).append(this.active).append(StringDecryptor.decryptXorString("")).toString());
        final EntryRegistry repo = EntryRegistry.getInstance();
        final LineEntry entry = new LineEntry(this.itemId, this.name, this.label, this.active, this.lastCount);
        repo.deleteEntry(entry);
        repo.notifyChanged(entry);
        TaskQueue.getRegistry().refreshAll();
        final Vector<Node2> items;
        if ((items = RecordSaveTask.itemStore.findNodes(this.itemId)).size() > 0) {
            TaskQueue.getRegistry().beginUpdate();
            for (int i = 0; i < items.size(); ++i) {
                final Node2 node = items.get(i);
                RecordSaveTask.session.getProgress().publish(node, this.itemId, 2, 4);
            }
        }
        // With lastUpdated null, mergeInto can no longer fold a later save into this task.
        this.lastUpdated = null;
        return this.dataReady = true;
    }
    
    @Override
    public boolean mergeInto(final SyncTask3 syncTask3) {
        if (syncTask3 instanceof RecordSaveTask) {
            final RecordSaveTask recordSaveTask = (RecordSaveTask)syncTask3;
            // Only tasks for the same non-null itemId can merge.
            if (this.itemId == null || recordSaveTask.itemId == null || !this.itemId.equals(recordSaveTask.itemId)) {
                return false;
            }
            boolean b = false;
            // Merges only when this task changed no earlier than the other and within TIMEOUT_MS.
            // If this task changed 12,000 ms after the other, they merge; a gap of 16,000 ms does
            // not, and neither does a null lastUpdated on either side.
            if (this.lastUpdated != null && recordSaveTask.lastUpdated != null && this.lastUpdated.getTime() >= recordSaveTask.lastUpdated.getTime() && this.lastUpdated.getTime() - recordSaveTask.lastUpdated.getTime() <= RecordSaveTask.TIMEOUT_MS) {
                b = true;
            }
            if (b) {
                // The newer values overwrite the older task, but that task keeps its own active.
                // Its commit therefore still writes back the value from before both changes.
                recordSaveTask.label = this.label;
                recordSaveTask.lastCount = this.lastCount;
                recordSaveTask.enabled = this.enabled;
                recordSaveTask.entry = this.entry;
                recordSaveTask.lastUpdated = this.lastUpdated;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean execute() throws Exception {
        if (this.dataReady) {
            return this.saveRecord();
        }
        boolean b = false;
        // A null or non-positive itemId returns false without reading anything.
        if (this.itemId != null && this.itemId > 0) {
            this.name = RecordSaveTask.session.queryString(TextFormatter.errorText5(), RecordSaveTask.ownerId, this.itemId);
            this.label = RecordSaveTask.session.queryString(TextFormatter.footerText(), RecordSaveTask.ownerId, this.itemId);
            this.lastCount = new Integer(RecordSaveTask.session.queryIntPair(TextFormatter.sectionText2(), RecordSaveTask.ownerId, this.itemId));
            final TypedValue[] array = this.recordStore.getValues(ValueUtil.createNull(this.itemId));
            for (int i = 0; i < array.length; ++i) {
                FileRecord recordType;
                // Only the first record whose type path matches is used; its value is compared
                // ignoring case.
                if ((recordType = this.recordStore.findRecordType(array[i].getRank())) != null && recordType.getPath().equals(StringDecryptor.decryptXorString(""))) {
                    this.active = new Boolean(array[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString("")));
                    this.entry = array[i];
                    break;
                }
            }
            // With no matching record, active defaults to true and a new record holding that value
            // is added.
            if (this.active == null) {
                this.active = new Boolean(true);
                this.entry = this.recordStore.addRecord(StringDecryptor.decryptXorString(""), ValueUtil.createNull(this.itemId), this.active.toString());
            }
            // enabled must be non-null here, because its toString is written. When enabled equals
            // active, nothing is written and false is returned.
            if (!this.active.equals(this.enabled)) {
                this.entry.setValue(this.enabled.toString());
                this.recordStore.saveValue(this.entry, 3);
                this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.label).append(StringDecryptor.decryptXorString("")).append(this.lastCount).append(StringDecryptor.decryptXorString("")).append(this.enabled).append(StringDecryptor.decryptXorString("")).toString());
                final EntryRegistry repo = EntryRegistry.getInstance();
                final LineEntry entry = new LineEntry(this.itemId, this.name, this.label, this.enabled, this.lastCount);
                repo.deleteEntry(entry);
                repo.notifyChanged(entry);
                TaskQueue.getRegistry().refreshAll();
                final Vector<Node2> items;
                if ((items = RecordSaveTask.itemStore.findNodes(this.itemId)).size() > 0) {
                    TaskQueue.getRegistry().beginUpdate();
                    for (int j = 0; j < items.size(); ++j) {
                        final Node2 node = items.get(j);
                        RecordSaveTask.session.getProgress().publish(node, this.itemId, 2, 4);
                    }
                }
                // lastUpdated is the only thing mergeInto tests for time, so only tasks that wrote
                // a change can merge.
                this.lastUpdated = new Date();
                b = true;
            }
        }
        return b;
    }
    
    public RecordSaveTask(final Integer itemId, final Boolean enabled, final DbSession dbSession) {
        super(RecordSaveTask.baseTag, dbSession);
        this.itemId = itemId;
        this.name = null;
        this.label = null;
        this.lastCount = null;
        this.active = null;
        this.enabled = enabled;
        this.entry = null;
        // Each task gets its own RecordStore on the shared session.
        this.recordStore = new RecordStore(RecordSaveTask.session);
        this.lastUpdated = null;
        this.dataReady = false;
    }
    
    static {
        TIMEOUT_MS = 15000L;
        baseTag = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
