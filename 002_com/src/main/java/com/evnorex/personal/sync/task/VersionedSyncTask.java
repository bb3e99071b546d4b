/*
 * Writes a stored version number onto one item when the database holds a different one. It is
 * built on ItemTask, whose saveState, markChanged, notifyChanged, undone flag and reapply it uses.
 * Once undone is set, execute2 delegates to reapply instead of comparing again. cancelItem
 * refreshes the item through the task policy.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

class VersionedSyncTask extends ItemTask {

    private static final String title = StringDecryptor.decrypt("");

    protected Integer storedVersion;

    public VersionedSyncTask(Node2 item, Integer storedVersion, DatabaseManager context) {

        this(StringDecryptor.decrypt(""), item, storedVersion, context);
    }

    protected VersionedSyncTask(String name, Node2 item, Integer storedVersion, DatabaseManager context) {

        super(name, item, context);
        this.storedVersion = storedVersion;
    }

    @Override
    public boolean execute2() throws Exception {

        if (undone) {
            return reapply();
        }
        if (item != null) {
            if (storedVersion != null) {
                // The current version is read with the same getResult value and item that the
                // update uses, so the comparison and the write take the same parameters.
                Integer versionNumber = 
                    new Integer(context.queryInt(MessageBuilder.textPart11(), 
                                            Integer.valueOf(context.getResult()), item));
                if (!storedVersion.equals(versionNumber)) {
                    // State is saved only after a difference is found and before the update, so an
                    // equal version leaves nothing to undo and returns false.
                    saveState();
                    int count = context.update(MessageBuilder.trailer(), storedVersion, 
                                            Integer.valueOf(context.getResult()), item);
                    // Zero affected rows returns false even though state was already saved.
                    if (count > 0) {
                        markChanged();
                        notifyChanged();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void cancelItem() {

        TaskManager.getPolicy().updateItem(item, false);
    }

    @Override
    public String toString() {

        return new StringBuilder(String.valueOf(name)).append(StringDecryptor.decrypt("")).
                        append(item).append(StringDecryptor.decrypt("")).
                        append(storedVersion).append(StringDecryptor.decrypt("")).
                        toString();
    }
}
