/*
 * Updates the record of every stored entry in one pass. runSync initialises the task manager for
 * the session path and writes each entry's id, name, colour and visibility through the node model.
 * It then enables the manager and updates the session. Unlike FullSyncTask, it does no registry
 * lookup, link copying or file writing. hasRecords reports whether the session returns a positive
 * pending-record count.
 */
package com.evnorex.personal.view.sync;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class SimpleSyncTask
{
    static final Logger log = LoggerFactory
            .getLogger(SimpleSyncTask.class);
    private static final String placeholderKey = StringDecryptor.decrypt("");
    private DatabaseManager session;
    private ModelStore model;
    private NodeModel writer;

    public SimpleSyncTask(DatabaseManager session, int mode)
    {
        this.session = session;
        this.model = new ModelStore(session);
        // writer wraps the same model store, so reads and updates share one session.
        this.writer = new NodeModel(model);
    }

    public void runSync()
    {
        log.info(StringDecryptor.decrypt(""));
        TaskManager manager = TaskManager.forPath(session.getPath());
        // Initialisation happens before the loop, and enable after it, matching the order
        // FullSyncTask uses.
        manager.init(session);
        Vector entries = model.listEntries();
        for (int i = 0; i < entries.size(); i++)
        {
            TabEntry entry = (TabEntry)entries.get(i);
            log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(entry.getId())
                            .append(StringDecryptor.decrypt("")).append(entry.getRawLine())
                            .append(StringDecryptor.decrypt("")).append(entry.getName())
                            .append(StringDecryptor.decrypt("")).toString());
            // The entry's own id is the record key. No exception is caught here, so one failing
            // update ends runSync before manager.enable and the session update run.
            writer.updateRecord(new Integer(entry.getId()),
                            entry.getName(), entry.getColor(),
                            new Boolean(entry.isVisible()));
        }
        manager.enable();
        session.update(MessageBuilder.quoteOpen(),
                                     StringDecryptor.decrypt(""), null, null, null);
        log.info(StringDecryptor.decrypt(""));
    }

    public boolean hasRecords()
    {
        // Any positive count returned by session.update means pending records exist; zero or a
        // negative value gives false.
        int pendingRecords = session.update(MessageBuilder.blankText(),
                                new Object[]{StringDecryptor.decrypt("")});
        if (pendingRecords > 0)
        {
            return true;
        }
        return false;
    }
}
