package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.view.EncodedStrings;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Task that moves an item from its current target to a new one and can undo
 * the change.
 */
public final class ChainedTask extends SyncTask4 {
    private Integer taskId;
    private Node2 item;
    private static final String label = EncodedStrings.getInstance().getStringWithoutMnemonic(
            StringDecryptor.decrypt(""));
    private SyncTask4 subTask;
    private ItemCheckTask finisher;
    private boolean applied;
    private SyncTask4 undoTask;
    private Node2 target;

    /**
     * This method removes the link to the old target and adds the new
     * target.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean execute2() throws Exception {
        // Redo the change if it has been reverted
        if (applied) {
            return initModels();
        }

        // Verify method inputs
        boolean retVal = false;

        if ((taskId != null) && (taskId.intValue() > 0) && (item != null)) {
            // Nothing to do if the item is its own target
            boolean found = false;

            if ((target != null) && target.equals(item)) {
                found = true;
            }

            if (!found) {
                Node2 oldTarget = null;
                Vector searchList;

                if ((searchList = pModel.findItems(item, false)).size() > 0) {
                    oldTarget = ((Item) searchList.get(0)).getTarget();
                }

                // Nothing to do if the target does not change
                if ((target == null) && (oldTarget == null)) {
                    found = true;
                } else if ((target != null) && (oldTarget != null) && target.equals(oldTarget)) {
                    found = true;
                }

                if (!found) {
                    if (oldTarget != null) {
                        // Remove any existing link
                        undoTask = new DownloadTask(ValueHelper.createIntegerValue(pModel.getLinkId(item, oldTarget)),
                                                    false, context);
                        ((DownloadTask) undoTask).setAutoSave(false);
                        ((DownloadTask) undoTask).setVerify(false);

                        if (!undoTask.execute2()) {
                            undoTask = null;
                        }

                        // Set status to true if no new target
                        if ((undoTask != null) && (target == null)) {
                            retVal = true;
                        }
                    }

                    if (target != null) {
                        // Initiate target transfer
                        int childType = 1;

                        if (pModel.hasLinks(item)) {
                            childType = 2;
                        }

                        subTask = new SyncPairTask2(taskId, item, target, new Integer(2), new Integer(childType),
                                                    context, true);
                        ((SyncPairTask2) subTask).setAutoApply(false);
                        ((SyncPairTask2) subTask).setAutoSave(false);

                        if (!subTask.execute2()) {
                            subTask = null;
                        }

                        // Set status to true if child task is added
                        if (subTask != null) {
                            retVal = true;
                        }
                    }
                }

                // Refresh caches and views if successful
                if (retVal) {
                    logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(
                            StringDecryptor.decrypt("")).append(item).append(StringDecryptor.decrypt("")).append(target)
                                .append(StringDecryptor.decrypt("")).toString());
                    cModel.removeNode(item);
                    cModel.clearNode(item);
                    yModel.update(item, false);
                    finisher = new ItemCheckTask(item, context);
                    finisher.execute2();
                    TaskManager.getPolicy().refresh();
                    TaskManager.getPolicy().reload(item, false);
                } else {
                    // Otherwise undo
                    if (subTask != null) {
                        subTask.revert();
                    }

                    if (undoTask != null) {
                        undoTask.revert();
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Redo the change after a revert.
     * @return true if successful
     *
     * @throws Exception on error
     */
    private boolean initModels() throws Exception {
        boolean retVal = false;

        // Remove the old link again, then add the new target again
        if ((undoTask == null) || undoTask.execute2()) {
            retVal = true;

            if ((subTask != null) && !subTask.execute2()) {
                retVal = false;
            }
        }

        // Reload list and clear cache if successful
        if (retVal) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    item).append(StringDecryptor.decrypt("")).append(target).append(StringDecryptor.decrypt(""))
                        .toString());
            cModel.removeNode(item);
            cModel.clearNode(item);
            yModel.update(item, false);

            if (finisher != null) {
                finisher.execute2();
            }

            TaskManager.getPolicy().refresh();
            TaskManager.getPolicy().reload(item, false);
        }

        return retVal;
    }

    /**
     * This method undoes the new target and restores the old link.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean revert() throws Exception {
        boolean retVal = false;

        // Undo the new target first
        if ((subTask == null) || subTask.revert()) {
            retVal = true;

            // Undo old target link removal
            if ((undoTask != null) &&!undoTask.revert()) {
                retVal = false;
            }

            // Reload list and clear cache
            if (retVal) {
                logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                        item).append(StringDecryptor.decrypt("")).append(target).append(StringDecryptor.decrypt(""))
                            .toString());
                cModel.removeNode(item);
                cModel.clearNode(item);
                yModel.update(item, false);

                if (finisher != null) {
                    finisher.revert();
                }

                TaskManager.getPolicy().refresh();
                TaskManager.getPolicy().reload(item, false);
            }
        }

        if (retVal) {
            applied = true;
        }

        return retVal;
    }

    /**
     * Constructor.
     *
     * @param taskId the positive id of the task
     * @param item the item whose target changes
     * @param target the new target, or null to only remove the old one
     * @param context is the database connectivity to manage this task
     */
    public ChainedTask(final Integer taskId, final Node2 item, final Node2 target, final DatabaseManager context) {
        super(label, context);
        this.taskId = taskId;
        this.item = item;
        this.target = target;
        undoTask = null;
        subTask = null;
        applied = false;
    }
}
