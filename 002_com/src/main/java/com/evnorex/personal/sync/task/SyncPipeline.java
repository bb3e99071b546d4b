/*
 * Runs a fixed sequence of sub-tasks against one record node and lets the whole set be reverted
 * and replayed. The first execute2 builds each sub-task and runs it, keeping in steps only those
 * that report success, with the record task last. Two other tasks are held in their own fields and
 * dropped when they fail. revert undoes linkedTask, then tasksView, then steps from last to first,
 * and sets finished so the next execute2 goes to initModels, which replays the kept objects
 * instead of building new ones. Around these calls the current selection is saved, moved off the
 * record, and later put back.
 */
package com.evnorex.personal.sync.task;

import java.util.List;
import java.util.Vector;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import unnamed.StringDecryptor;

/**
 * <p>Title: SyncPipeline.java</p>
 * <p>Description: Runs a chain of sub-tasks for a record, and reverts or
 * re-executes them as a unit while keeping the selection.
 * </p>
 */
public final class SyncPipeline extends SyncTask4 {
    private EventRepository2 itemStore;
    private Entry bookingStore;

    /**
     * Must not be null, because its intValue is read in the constructor, execute2 and revert. A
     * value other than 0, 1 or 2 adds no record task at the end of execute2.
     */
    private Integer kind; // 0, 1 or 2; 2 means the record belongs to a calendar event
    private Node2 recordKey;
    /**
     * Stays null unless kind is 2, so for kinds 0 and 1 the record task is given a null calendar.
     */
    private Node2 typeKey; // calendar of the record's event when kind is 2
    private PendingItemTask tasksView;
    private HandleListTask linkedTask;
    private Node2 primaryKey; // selection before the first execute
    /**
     * Set to null when it equals primaryKey, so the two fields never hold the same non-null node.
     */
    private Node2 secondaryKey; // selection after clearing it
    /**
     * Holds only sub-tasks whose execute2 returned true, in run order; tasksView and linkedTask
     * are kept outside it.
     */
    private Vector steps; // sub-tasks that succeeded
    /**
     * Set by a successful revert; while it is true, execute2 replays steps through initModels.
     */
    private boolean finished;


    /**
     * Reverts the sub-tasks in reverse order and restores the selection.
     * @return boolean true if all sub-tasks were reverted
     * @throws Exception
     */
    @Override
    public boolean revert() throws Exception {
        boolean result = false;
        // A side task that fails to revert is dropped, so a later replay will not execute it
        // again.
        if (this.linkedTask != null &&
                !this.linkedTask.revert()) {
            this.linkedTask = null;
        }
        // Reverted after linkedTask, which is the reverse of the order the two were created in
        // execute2.
        if (this.tasksView != null &&
                !this.tasksView.revert()) {
            this.tasksView = null;
        }
        // Walks from the newest step back and stops at the first failure. Only reaching index 0
        // means every step reverted, and only that sets result. With no steps the loop does not
        // run and result stays false.
        for (int i = this.steps.size() - 1; i >= 0; i--) {
            SyncTask4 deleteTask = (SyncTask4) this.steps
                    .get(i);
            if (deleteTask.revert()) {
                if (i == 0) {
                    this.logDebug(new StringBuilder(
                            StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.recordKey)
                            .toString());
                    // The selection is touched only while the connection state is enabled,
                    // matching the save made in execute2.
                    if (!ConnectionState.isDisabled()) {
                        Node2 selectedId = this.context.getListener().getSelected();
                        // Restores the node selected before the first execute, or else the one
                        // selected after clearing. Nothing is selected if the wanted node is
                        // already current.
                        if (this.primaryKey != null && (selectedId == null || !this.primaryKey.equals(selectedId))) {
                            TaskManager.getPolicy().select(this.primaryKey);
                        } else if (this.secondaryKey != null && (selectedId == null || !this.secondaryKey.equals(selectedId))) {
                            TaskManager.getPolicy().select(this.secondaryKey);
                        }
                    }
                    result = true;
                }
            } else {
                break; // no more left to revert
            }
        }
        // Runs whether or not the steps reverted, for every record whose kind is 2.
        if (this.kind.intValue() == 2) {
            this.cModel.setState(this.recordKey, 2);

            this.bookingStore.updateEvent(this.itemStore
                    .findEvent(this.recordKey));

            this.context.getNotifier().fireChange(this.recordKey, -1,
                    1, 7);

            MainFrame.getInstance().refresh();
        }
        if (result) {
            // the next execute replays the existing sub-tasks
            this.finished = true;
        }
        return result;
    }

    /**
     * Creates and executes the sub-tasks for the record; after a revert the
     * existing sub-tasks are executed again.
     * @return boolean true if there was at least one step
     * @throws Exception
     */
    @Override
    public boolean execute2() throws Exception {
        // After a revert the saved objects are replayed rather than rebuilt, so steps is not
        // filled a second time.
        if (this.finished) {
            return this.initModels();
        }
        boolean result = false;
        if (this.recordKey != null) {
            // An excluded record, or a null recordKey, returns false without creating any
            // sub-task.
            if (!this.pModel.isExcluded(this.recordKey)) {
                // The pending-item task is created only when the policy has a current value.
                if (TaskManager.getPolicy().getCurrent() != null) {
                    this.tasksView = new PendingItemTask(
                            Integer.valueOf(this.retryCount), this.recordKey, this.context);
                    if (!this.tasksView.execute2()) {
                        this.tasksView = null;
                    }
                }

                this.linkedTask = new HandleListTask(
                        this.recordKey, this.context);
                if (!this.linkedTask.execute2()) {
                    this.linkedTask = null;
                }

                // Each sub-task from here on is kept only if its execute2 succeeds, and a failure
                // does not stop the later ones.
                ClearTask clearTask = new ClearTask(this.recordKey, this.context);
                if (clearTask.execute2()) {
                    this.steps.add(clearTask);
                }

                NewEntryTask newEntryTask = new NewEntryTask(
                        this.recordKey, this.context);
                if (newEntryTask.execute2()) {
                    this.steps.add(newEntryTask);
                }

                // The record's calendar ids are handed to the batch task.
                List items = this.itemStore.getCalendarIds(this.recordKey);
                BatchTask batchTask = new BatchTask(items,
                        2, this.context);
                if (batchTask.execute2()) {
                    this.steps.add(batchTask);
                }

                TabLinkTask sync = new TabLinkTask(this.recordKey, this.context);
                if (sync.execute2()) {
                    this.steps.add(sync);
                }

                RecordTraceTask traceTask = new RecordTraceTask(
                        this.recordKey, this.context);
                if (traceTask.execute2()) {
                    this.steps.add(traceTask);
                }

                FolderSyncTask2 folderTask = new FolderSyncTask2(
                        this.recordKey, this.context);
                if (folderTask.execute2()) {
                    this.steps.add(folderTask);
                }

                ItemListSyncTask taskListTask = new ItemListSyncTask(
                        this.recordKey, this.context);
                if (taskListTask.execute2()) {
                    this.steps.add(taskListTask);
                }

                GroupTask groupTask = new GroupTask(
                        this.retryCount, this.recordKey, this.context);
                if (groupTask.execute2()) {
                    this.steps.add(groupTask);
                }

                DirectoryTask2 itemTask = new DirectoryTask2(
                        this.recordKey, this.context);
                if (itemTask.execute2()) {
                    this.steps.add(itemTask);
                }

                // the record itself is updated last
                if (this.kind.intValue() == 0
                        || this.kind.intValue() == 2) {
                    // Kinds 0 and 2 use the record task's default name, and kind 1 passes a name
                    // looked up through EncodedStrings. For kind 0 typeKey is null here.
                    SyncRecordTask syncTask = new SyncRecordTask(
                            this.typeKey, this.recordKey, this.context);
                    if (syncTask.execute2()) {
                        this.steps.add(syncTask);
                    }
                } else if (this.kind.intValue() == 1) {
                    SyncRecordTask syncTask = new SyncRecordTask(
                            EncodedStrings.getInstance().getStringWithoutMnemonic(
                                    StringDecryptor.decrypt("")), this.typeKey, this.recordKey, this.context);
                    if (syncTask.execute2()) {
                        this.steps.add(syncTask);
                    }
                }

                // Success and the selection save both need at least one kept step; tasksView and
                // linkedTask alone do not count.
                if (this.steps.size() > 0) {
                    this.logDebug(new StringBuilder(
                            StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.recordKey)
                            .toString());
                    if (!ConnectionState.isDisabled()) {
                        // If the record itself is selected, the selection is cleared. Whatever is
                        // selected afterwards becomes secondaryKey.
                        this.primaryKey = this.context.getListener().getSelected();
                        if (this.primaryKey != null &&
                                this.recordKey.equals(this.primaryKey)) {
                            TaskManager.getPolicy().clearSelection();
                        }
                        this.secondaryKey = this.context.getListener()
                                .getSelected();
                        if (this.secondaryKey != null && this.primaryKey != null &&
                                this.secondaryKey.equals(this.primaryKey)) {
                            this.secondaryKey = null;
                        }
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Constructor.
     * @param label name of the task
     * @param recordKey node id of the record
     * @param kind 0, 1 or 2; for 2 the calendar of the record's event is read
     */
    protected SyncPipeline(String label, Node2 recordKey, Integer kind,
            DatabaseManager context) {
        super(label, context);
        this.recordKey = recordKey;
        this.kind = kind;
        this.tasksView = null;
        this.linkedTask = null;
        this.steps = new Vector();
        this.finished = false;
        this.itemStore = EventRepository2.getInstance(context);
        this.bookingStore = Entry.getInstance(context);
        // For kind 2 the record must have an event, since getCalendar is called on the result of
        // findEvent.
        if (this.kind.intValue() == 2) {
            this.typeKey = this.itemStore
                    .findEvent(recordKey).getCalendar();
        }
    }

    /**
     * Executes the existing sub-tasks again and restores the selection.
     * @return boolean true if all sub-tasks were executed
     * @throws Exception
     */
    private boolean initModels() throws Exception {
        boolean result = false;
        if (this.tasksView != null &&
                !this.tasksView.execute2()) {
            this.tasksView = null;
        }
        if (this.linkedTask != null &&
                !this.linkedTask.execute2()) {
            this.linkedTask = null;
        }
        // Runs the steps in order and stops at the first whose execute2 returns false. Only
        // reaching the last index sets result, so an empty steps list yields false.
        for (int i = 0; i < this.steps.size()
                && ((SyncTask4) this.steps
                .get(i))
                .execute2(); i++) {
            if (i == this.steps.size() - 1) {
                this.logDebug(new StringBuilder(
                        StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.recordKey)
                        .toString());
                if (!ConnectionState.isDisabled()) {
                    Node2 selectedId = this.context.getListener().getSelected();
                    // Prefers the post-clear selection, then the original one. If neither applies
                    // and the record itself is selected, the selection is cleared as in execute2.
                    if (this.secondaryKey != null && (selectedId == null || !this.secondaryKey.equals(selectedId))) {
                        TaskManager.getPolicy().select(this.secondaryKey);
                    } else if (this.primaryKey != null && (selectedId == null || !this.primaryKey.equals(selectedId))) {
                        TaskManager.getPolicy().select(this.primaryKey);
                    } else if (selectedId != null && this.recordKey.equals(selectedId)) {
                        TaskManager.getPolicy().clearSelection();
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Passes a fixed default label to the full constructor.
     */
    protected SyncPipeline(Node2 recordKey, Integer kind,
            DatabaseManager context) {
        this(StringDecryptor.decrypt(""), recordKey, kind, context);
    }
}
