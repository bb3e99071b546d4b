/*
 * Runs an update query on one item and records the item's timestamp before it (lastChecked) and
 * after it (previousDate). revert writes lastChecked back, and a later execute2 writes
 * previousDate back, which restores the state after the update without running it again. Items
 * that ValueHelper.isIntegerRef reports true for skip all database work and always succeed.
 * copyStateTo passes the after-update timestamp to another task for the same item.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;

import java.util.Date;

import unnamed.StringDecryptor;

final class ItemCheckTask extends SyncTask4
{

    private static final String taskName = StringDecryptor.decrypt("");
    private Node2 item;
    private Date lastChecked;
    private Date previousDate;
    private boolean changed;

    /**
     * Re-apply path: it sets the item's date to the value read after the original update.
     */
    private boolean initModels() throws Exception
    {
        boolean result;

        result = true;

        // These item references report success without any query.
        if (ValueHelper.isIntegerRef(item) == true)
            return result;

        result = false;

        int i = context.update(MessageBuilder.dateUpdateQuery(), previousDate, Integer.valueOf(retryCount), item);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(previousDate).append(StringDecryptor.decrypt("")).append(item).append(StringDecryptor.decrypt("")).toString());

            result = true;
        }

        return result;
    }

    public ItemCheckTask(final Node2 checkedItem, final DatabaseManager context)
    {
        super(StringDecryptor.decrypt(""), context);

        item = checkedItem;
        lastChecked = null;
        previousDate = null;
        changed = false;
    }

    /**
     * The timestamp is copied only when both items are non-null and equal; otherwise the other
     * task is left unchanged and false is returned.
     */
    public boolean copyStateTo(final ItemCheckTask sync)
    {
        if (item != null && sync.item != null && item.equals(sync.item))
        {
            sync.previousDate = previousDate;

            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public boolean revert() throws Exception
    {
        boolean result;

        result = true;

        if (ValueHelper.isIntegerRef(item) == true)
            return result;

        result = false;

        // Restores the timestamp read before the original update.
        int i = context.update(MessageBuilder.dateUpdateQuery(), lastChecked, Integer.valueOf(retryCount), item);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(lastChecked).append(StringDecryptor.decrypt("")).append(item).append(StringDecryptor.decrypt("")).toString());

            result = true;
        }

        // Only a successful restore switches execute2 to the re-apply path.
        if (result == true)
            changed = true;

        return result;
    }

    @Override
    public boolean execute2() throws Exception
    {
        boolean result;

        result = true;

        // This check comes before the changed check, so integer references never reach initModels.
        if (ValueHelper.isIntegerRef(item) == true)
            return result;

        if (changed == true)
            return initModels();

        result = false;

        if (item == null)
            return result;

        // Read before the update, so revert has a value to go back to.
        lastChecked = context.queryTimestamp(MessageBuilder.getPipe(), Integer.valueOf(retryCount), item);

        int i = context.update(MessageBuilder.getStar(), Integer.valueOf(retryCount), item);

        if (i > 0)
        {
            // Read again after the update; this is the value initModels later writes back.
            previousDate = context.queryTimestamp(MessageBuilder.getPipe(), Integer.valueOf(retryCount), item);

            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(item).append(StringDecryptor.decrypt("")).toString());

            result = true;
        }

        return result;
    }
}
