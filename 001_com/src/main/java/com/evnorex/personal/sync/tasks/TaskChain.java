/*
 * Runs a fixed sequence of sync subtasks for one item and treats them as one unit. The first
 * execute may create an ItemChangeTask, always tries an IndexLookupTask, and then tries a list of
 * further tasks. Each listed task is kept only if its own execute succeeds, and the session's
 * current node is recorded. commit walks the kept tasks in reverse and sets finished on success;
 * after that, execute calls advanceChain to run them forward again. Unless LicenseState reports
 * disabled, both paths may enqueue a remembered node in the TaskQueue registry, and modeType 2
 * adds event handling on commit.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.data.sync.tasks.NodeItemsTask;
import com.evnorex.personal.data.sync.tasks.NodeStateTask;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class TaskChain extends SyncTask3
{
    /**
     * The session's current node as read at the end of the first execute; it can be null.
     */
    private Node2 previousItem = null;
    private Node2 currentItem;
    /**
     * Set only for modeType 2, from the group of the item's event; it stays null otherwise and is
     * passed to NodeStateTask as it is.
     */
    private Node2 firstItem;
    /**
     * A second read of the current node, kept only when it differs from previousItem.
     */
    private Node2 lastItem;
    private Vector subtasks;
    /**
     * Optional and outside subtasks; set to null as soon as one of its runs fails, and skipped
     * from then on.
     */
    private ItemChangeTask linkTask;
    /**
     * Optional and outside subtasks; a failed run drops it without failing the chain.
     */
    private IndexLookupTask primaryTask;
    /**
     * Compared by unboxing, so it must not be null. The values 0, 1 and 2 choose the NodeStateTask
     * variant, and 2 also turns on the group lookup and the event handling in commit.
     */
    private Integer modeType;
    private boolean finished;
    private EventCache settingsRepo;
    private EventStore itemRepo;
    
    @Override
    public boolean commit() throws Exception {
        boolean b = false;
        // primaryTask is committed before linkTask, the reverse of advanceChain; a failure of
        // either only drops that task.
        if (this.primaryTask != null && !this.primaryTask.commit()) {
            this.primaryTask = null;
        }
        if (this.linkTask != null && !this.linkTask.commit()) {
            this.linkTask = null;
        }
        // Walks subtasks from last to first and stops at the first failing commit. Success
        // requires reaching index 0, so an empty list gives false.
        for (int i = this.subtasks.size() - 1; i >= 0 && ((SyncTask3)this.subtasks.get(i)).commit(); --i) {
            if (i == 0) {
                this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.currentItem).toString());
                if (!LicenseState.isDisabled()) {
                    final Node2 currentNode = TaskChain.session.getConfig().getCurrentNode();
                    // previousItem is enqueued if it is no longer the current node; otherwise
                    // lastItem is tested the same way. At most one of them is enqueued.
                    if (this.previousItem != null && (currentNode == null || !this.previousItem.equals(currentNode))) {
                        TaskQueue.getRegistry().enqueue(this.previousItem);
                    }
                    else if (this.lastItem != null && (currentNode == null || !this.lastItem.equals(currentNode))) {
                        TaskQueue.getRegistry().enqueue(this.lastItem);
                    }
                }
                b = true;
            }
        }
        // This block runs for modeType 2 whether or not the subtasks committed, and it needs the
        // item's event in itemRepo.
        if (this.modeType == 2) {
            TaskChain.index.markState(this.currentItem, 2);
            this.settingsRepo.addEvent(this.itemRepo.findEvent(this.currentItem));
            TaskChain.session.getProgress().publish(this.currentItem, -1, 1, 7);
            MainFrame.getDialogHost().refresh();
        }
        if (b) {
            this.finished = true;
        }
        return b;
    }
    
    /**
     * Replays the chain after commit: linkTask first, then primaryTask, then the subtasks in
     * order, stopping at the first failure. It returns true only when the last subtask succeeds,
     * so an empty list gives false.
     */
    private boolean advanceChain() throws Exception {
        boolean b = false;
        if (this.linkTask != null && !this.linkTask.execute()) {
            this.linkTask = null;
        }
        if (this.primaryTask != null && !this.primaryTask.execute()) {
            this.primaryTask = null;
        }
        for (int i = 0; i < this.subtasks.size() && ((SyncTask3)this.subtasks.get(i)).execute(); ++i) {
            if (i == this.subtasks.size() - 1) {
                this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.currentItem).toString());
                if (!LicenseState.isDisabled()) {
                    final Node2 currentNode = TaskChain.session.getConfig().getCurrentNode();
                    // Here lastItem is preferred over previousItem, the reverse of commit. If
                    // neither is enqueued and this item is still the current node, the queue is
                    // flushed instead.
                    if (this.lastItem != null && (currentNode == null || !this.lastItem.equals(currentNode))) {
                        TaskQueue.getRegistry().enqueue(this.lastItem);
                    }
                    else if (this.previousItem != null && (currentNode == null || !this.previousItem.equals(currentNode))) {
                        TaskQueue.getRegistry().enqueue(this.previousItem);
                    }
                    else if (currentNode != null && this.currentItem.equals(currentNode)) {
                        TaskQueue.getRegistry().flushQueue();
                    }
                }
                b = true;
            }
        }
        return b;
    }
    
    @Override
    public boolean execute() throws Exception {
        if (this.finished) {
            return this.advanceChain();
        }
        boolean b = false;
        // A null item, or one for which itemStore reports the flag, returns false and creates no
        // tasks.
        if (this.currentItem != null && !TaskChain.itemStore.hasFlag(ValueUtil.intOrDefault(this.currentItem))) {
            // ItemChangeTask is only created while the registry reports an active entry.
            if (TaskQueue.getRegistry().peekActive() != null) {
                this.linkTask = new ItemChangeTask(TaskChain.ownerId, this.currentItem, TaskChain.session);
                if (!this.linkTask.execute()) {
                    this.linkTask = null;
                }
            }
            this.primaryTask = new IndexLookupTask(this.currentItem, TaskChain.session);
            if (!this.primaryTask.execute()) {
                this.primaryTask = null;
            }
            final DefaultTask defaultTask;
            // Each candidate runs at once and is kept only on success, so subtasks holds, in this
            // order, only the tasks whose execute succeeded.
            if ((defaultTask = new DefaultTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(defaultTask);
            }
            final PairSyncTask2 itemUpdateTask;
            if ((itemUpdateTask = new PairSyncTask2(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(itemUpdateTask);
            }
            final BatchTask batchTask;
            if ((batchTask = new BatchTask(this.itemRepo.eventsFor(this.currentItem), 2, TaskChain.session)).execute()) {
                this.subtasks.add(batchTask);
            }
            final ItemTransferTask itemTransferTask;
            if ((itemTransferTask = new ItemTransferTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(itemTransferTask);
            }
            final DefaultDownloadTask defaultDownloadTask;
            if ((defaultDownloadTask = new DefaultDownloadTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(defaultDownloadTask);
            }
            final GroupTask groupTask;
            if ((groupTask = new GroupTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(groupTask);
            }
            final NodeItemsTask groupSyncTask;
            if ((groupSyncTask = new NodeItemsTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(groupSyncTask);
            }
            final MultiStepTask multiStepTask;
            if ((multiStepTask = new MultiStepTask(TaskChain.ownerId, this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(multiStepTask);
            }
            final DirectoryTask directoryTask;
            if ((directoryTask = new DirectoryTask(this.currentItem, TaskChain.session)).execute()) {
                this.subtasks.add(directoryTask);
            }
            // Modes 0 and 2 use the plain NodeStateTask, mode 1 adds a localized label, and any
            // other mode adds none.
            if (this.modeType == 0 || this.modeType == 2) {
                final NodeStateTask contentSyncTask;
                if ((contentSyncTask = new NodeStateTask(this.firstItem, this.currentItem, TaskChain.session)).execute()) {
                    this.subtasks.add(contentSyncTask);
                }
            }
            else if (this.modeType == 1) {
                final NodeStateTask contentSyncTask2;
                if ((contentSyncTask2 = new NodeStateTask(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), this.firstItem, this.currentItem, TaskChain.session)).execute()) {
                    this.subtasks.add(contentSyncTask2);
                }
            }
            // The chain succeeds only when at least one subtask was kept; linkTask and primaryTask
            // do not count towards this.
            if (this.subtasks.size() > 0) {
                this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.currentItem).toString());
                if (!LicenseState.isDisabled()) {
                    // If the current node is this item, the queue is flushed. lastItem is then
                    // read again and dropped when it equals previousItem, so it survives only when
                    // the second read differs from the first.
                    this.previousItem = TaskChain.session.getConfig().getCurrentNode();
                    if (this.previousItem != null && this.currentItem.equals(this.previousItem)) {
                        TaskQueue.getRegistry().flushQueue();
                    }
                    this.lastItem = TaskChain.session.getConfig().getCurrentNode();
                    if (this.lastItem != null && this.previousItem != null && this.lastItem.equals(this.previousItem)) {
                        this.lastItem = null;
                    }
                }
                b = true;
            }
        }
        return b;
    }
    
    protected TaskChain(final String description, final Node2 currentItem, final Integer modeType, final DbSession dbSession) {
        super(description, dbSession);
        this.lastItem = null;
        this.currentItem = currentItem;
        this.modeType = modeType;
        this.linkTask = null;
        this.primaryTask = null;
        this.subtasks = new Vector();
        this.finished = false;
        this.itemRepo = EventStore.open(dbSession);
        this.settingsRepo = EventCache.open(dbSession);
        // In mode 2, findEvent must return an event for the item, because its group is taken
        // directly.
        if (this.modeType == 2) {
            this.firstItem = this.itemRepo.findEvent(currentItem).getGroup();
        }
    }
    
    protected TaskChain(final Node2 node2, final Integer n, final DbSession dbSession) {
        this(StringDecryptor.decryptXorString(""), node2, n, dbSession);
    }
}
