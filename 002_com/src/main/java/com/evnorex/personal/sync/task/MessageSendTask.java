/*
 * Resolves a name to an id on the node with model.queryIdByName, then runs a FileSyncTask for the
 * node, id and source. On success it updates the node in the task policy with false. revert undoes
 * only the FileSyncTask. After a successful revert, finished makes execute2 rerun that same kept
 * task through initModels instead of looking the id up again.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Looks up the id of a name on a node and runs a FileSyncTask with that
 * id and the given source.
 */
public final class MessageSendTask extends SyncTask4
{
    public MessageSendTask(Node2 item, String argument, String link, DatabaseManager context)
    {
        super(tag, context);
        this.item = item;
        count = null;
        name = argument;
        source = link;
        task = null;
        finished = false;
    }

    private boolean initModels() throws Exception
    {
        boolean ok = false;
        if ((task != null) && task.execute2())
        {
            logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + name
                             + StringDecryptor.decrypt("") + source + StringDecryptor.decrypt("") +
                             item + StringDecryptor.decrypt(""));

            // The node gets the same policy update as after the first run and after revert.
            TaskManager.getPolicy().updateNode(item, false);

            ok = true;
        }

        return ok;
    }

    @Override
    public boolean execute2() throws Exception
    {
        if(finished)
        {
            return initModels();
        }

        boolean ok = false;

        // A null node, or a null or empty name or source, fails without any lookup.
        if ((item != null) && (name != null) &&
                (name.length() > 0) &&
                (source != null) &&
                (source.length() > 0))
        {
            count =
                    new Integer(model.queryIdByName(name,
                            item));
            // An id of zero or less fails the task, and no FileSyncTask is created.
            if (count.intValue() > 0)
            {
                task =
                        new FileSyncTask(item, count, source,
                                context);

                // A failed FileSyncTask is dropped, so a later revert has nothing to undo and
                // returns false.
                if (!task.execute2())
                {
                    task = null;
                }

                if (task != null)
                {
                    logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + name
                                     + StringDecryptor.decrypt("") + source + StringDecryptor.decrypt("") +
                                     item + StringDecryptor.decrypt(""));

                    TaskManager.getPolicy().updateNode(item, false);

                    ok = true;
                }
            }
        }

        return ok;
    }

    @Override
    public boolean revert() throws Exception
    {
        boolean ok = false;

        // With no kept FileSyncTask, revert returns false and finished stays unchanged.
        if (task != null)
        {
            if (task.revert())
            {
                logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + name
                                 + StringDecryptor.decrypt("") + source + StringDecryptor.decrypt("") +
                                 item + StringDecryptor.decrypt(""));

                TaskManager.getPolicy().updateNode(item, false);

                ok = true;
            }
        }

        if (ok)
        {
            finished = true;
        }

        return ok;
    }

    private FileSyncTask task;
    /**
     * Id returned for the name and handed to the FileSyncTask.
     */
    private Integer count;
    private String name;
    private Node2 item;
    private String source;
    /**
     * Set by a successful revert; execute2 then reruns the kept FileSyncTask.
     */
    private boolean finished;

    private static final String tag =
            EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(
                    ""));
}
