/*
 * Replaces the tag string stored for one record id. The first execute2 saves the old tag so that
 * revert can write it back. A successful revert sets prepared, and after that execute2 takes a
 * re-apply path that writes the new tag again without reading the old one. After each successful
 * write the TaskManager policy is applied, unless notifies has been switched off.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

public final class FileTagTask extends SyncTask4
{

    private Integer recordId;
    private String tagValue;
    private String currentTag;
    private boolean notifies;
    private boolean prepared;
    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /**
     * notifies starts as true from the constructor; passing false stops the policy call after
     * writes and reverts.
     */
    public void setNotifies(final boolean enabled)
    {
        notifies = enabled;
    }

    @Override
    public boolean execute2() throws Exception
    {
        if (prepared == true)
            return initModels();

        boolean result;

        result = false;

        // A null, zero or negative id fails at once without a query.
        if (recordId == null || recordId.intValue() <= 0)
            return result;

        // The old tag is read before the update so revert can restore it. The read uses the same
        // retryCount key as the update.
        currentTag = context.queryString(MessageBuilder.getEndText(), Integer.valueOf(retryCount), recordId);

        // update returns the number of affected rows; zero means no record matched, and the method
        // then returns false without logging.
        int i = context.update(MessageBuilder.tagUpdateQuery(), tagValue, Integer.valueOf(retryCount), recordId);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(currentTag).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).toString());

            if (notifies == true)
                TaskManager.getPolicy().apply(null, false);

            result = true;
        }

        return result;
    }

    /**
     * Re-apply path: it writes tagValue again but does not read the tag first, so currentTag keeps
     * the value saved on the first run for any later revert.
     */
    private boolean initModels() throws Exception
    {
        boolean result;

        result = false;

        int i = context.update(MessageBuilder.tagUpdateQuery(), tagValue, Integer.valueOf(retryCount), recordId);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(currentTag).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).toString());

            if (notifies == true)
                TaskManager.getPolicy().apply(null, false);

            result = true;
        }

        return result;
    }

    public FileTagTask(final Integer id, final String tag, DatabaseManager context)
    {
        super(taskName, context);
        recordId = id;
        // currentTag stays null until the first execute2 reads it, and revert writes whatever it
        // holds at that point.
        currentTag = null;
        tagValue = tag;
        notifies = true;
        prepared = false;
    }

    @Override
    public boolean revert() throws Exception
    {
        boolean result;

        result = false;

        // Writes the saved old tag back under the same retryCount and record id.
        int i = context.update(MessageBuilder.tagUpdateQuery(), currentTag, Integer.valueOf(retryCount), recordId);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).append(currentTag).append(StringDecryptor.decrypt("")).toString());

            if (notifies == true)
                TaskManager.getPolicy().apply(null, false);

            result = true;
        }

        // Only a successful revert switches execute2 to the re-apply path.
        if (result == true)
            prepared = true;

        return result;
    }
}
