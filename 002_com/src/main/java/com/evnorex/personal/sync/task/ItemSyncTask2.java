package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;

import unnamed.StringDecryptor;

/**
 * Task that writes an update to a stored item record and can revert it.
 */
class ItemSyncTask2 extends SyncTask4 {
    private Integer sourceId;
    private Integer countValue;
    private boolean applied;
    private Integer extraId;
    private Integer targetId;

    /**
     * Constructor.
     *
     * @param label to describe the task
     * @param entityId a positive id passed to the update
     * @param itemId a positive id passed to the update
     * @param countValue a positive value passed to the update
     * @param serverId a value passed to the update
     * @param context is the database connectivity to manage this task
     */
    protected ItemSyncTask2(final String label, final Integer entityId, final Integer itemId, final Integer countValue,
                           final Integer serverId, final DatabaseManager context) {
        super(label, context);
        sourceId = entityId;
        targetId = itemId;
        this.countValue = countValue;
        extraId = serverId;
        applied = false;
    }

    /**
     * Method to apply the update.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean execute2() throws Exception {
        // Re-apply the update after a revert
        if (applied) {
            return initModels();
        }

        boolean retVal = false;

        // Verify proper input values
        if ((sourceId != null) && (sourceId.intValue() > 0) && (targetId != null) && (targetId.intValue() > 0)
            && (countValue != null) && (countValue.intValue() > 0) && (extraId != null)
            && (context.update(MessageBuilder.itemUpdateQuery(), extraId, countValue, targetId, sourceId) > 0)) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    targetId).append(StringDecryptor.decrypt("")).append(extraId).append(StringDecryptor.decrypt(""))
                        .append(countValue).append(StringDecryptor.decrypt("")).toString());
            retVal = true;
        }

        return retVal;
    }

    /**
     * Method to re-apply the update.
     * @return true if successful
     */
    private boolean initModels() {
        boolean retVal = false;

        if (context.update(MessageBuilder.itemUpdateQuery(), extraId, countValue, targetId, sourceId) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    targetId).append(StringDecryptor.decrypt("")).append(extraId).append(StringDecryptor.decrypt(""))
                        .append(countValue).append(StringDecryptor.decrypt("")).toString());
            retVal = true;
        }

        return retVal;
    }

    /**
     * Method to revert the update.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean revert() throws Exception {
        boolean retVal = false;

        if (context.update(MessageBuilder.itemRevertQuery(), extraId, countValue, targetId, sourceId) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    targetId).append(StringDecryptor.decrypt("")).append(extraId).append(StringDecryptor.decrypt(""))
                        .append(countValue).append(StringDecryptor.decrypt("")).toString());
            retVal = true;
        }

        // Remember the revert so that the next execution re-applies
        if (retVal) {
            applied = true;
        }

        return retVal;
    }
}
