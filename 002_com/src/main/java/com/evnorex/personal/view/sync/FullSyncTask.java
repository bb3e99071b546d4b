/*
 * Copies each stored entry's tag, linked nodes and layout under the registry entry of the same
 * name, and queues file writes for entries whose pending task succeeds. runFullSync initialises
 * the task manager for the session path, walks every entry listed by the model store, and logs
 * per-entry failures without stopping the loop. The queued writes run after the loop, and then the
 * manager is enabled and the session is updated. hasRecords asks the session for a count of
 * pending records.
 */
package com.evnorex.personal.view.sync;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.task.FileWriteTask;
import com.evnorex.personal.sync.task.PendingItemTask;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FullSyncTask
{
    static final Logger log = LoggerFactory
            .getLogger(FullSyncTask.class);

    private static final String placeholderKey = StringDecryptor.decrypt("");

    private DatabaseManager session;
    private ModelStore model;
    private NodeModel writer;

    /**
     * The model store and node model both wrap this session, so every read and write in
     * runFullSync goes through the same session.
     */
    public FullSyncTask(DatabaseManager session, int mode)
    {
        this.session = session;
        this.model = new ModelStore(session);
        this.writer = new NodeModel(model);
    }

    public void runFullSync()
    {
        log.info(StringDecryptor.decrypt(""));
        TaskManager manager = TaskManager.forPath(session.getPath());
        EntryRegistry registry = EntryRegistry.getInstance();
        // The manager is initialised before any entry is read, and enable is called only after
        // every entry and queued write has been handled.
        manager.init(session);
        Vector entries = model.listEntries();
        Vector fileTasks = new Vector();

        for (int i = 0; i < entries.size(); i++)
        {
            TabEntry entry = (TabEntry)entries.get(i);
            log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(entry.getId())
                            .append(StringDecryptor.decrypt("")).append(entry.getRawLine())
                            .append(StringDecryptor.decrypt("")).append(entry.getName())
                            .append(StringDecryptor.decrypt("")).toString());
            // The stored id, name, visibility flag and colour are captured before entry is
            // reassigned below, because later steps need both the stored id and the registry
            // entry's id.
            writer.fetchText(entry.getName());
            int entryId = entry.getId();
            String name = entry.getName();
            boolean locked = entry.isVisible();
            Integer flag = entry.getColor();
            entry = registry.findByName(entry.getName());
            // An entry with no registry match is logged with its stored id and name and skipped,
            // so it gets no tag, no links and no file write.
            if (entry == null)
            {
                log.error(new StringBuilder(StringDecryptor.decrypt("")).append(entryId)
                                .append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt(""))
                                .toString());
                continue;
            }
            try
            {
                // The pending task is keyed by the stored id. Only if execute2 returns true is a
                // FileWriteTask built, keyed by the registry id and given the stash's match index.
                PendingItemTask stash = new PendingItemTask(new Integer(session.getResult()),
                                ValueHelper.createHandleCopy(entryId), false, session);
                if (stash.execute2())
                {
                    FileWriteTask write = new FileWriteTask(new Integer(session.getResult()),
                                    ValueHelper.createHandleCopy(entry.getId()), stash.getMatchIndex(), false, session);
                    // The write is only collected in fileTasks here; nothing is written to file
                    // inside this loop.
                    fileTasks.add(write);
                }
            }
            catch (Exception e)
            {
                // A failure in the stash step is logged, and the tag and link step below still
                // runs for this entry.
                log.error(StringDecryptor.decrypt(""), e);
            }
            try
            {
                // The tag is written under the registry id, with text that TabEntry.join builds
                // from the stored name, visibility flag and colour.
                writer.addTag(new Integer(entry.getId()), TabEntry.join(name, locked, flag));
                // Linked nodes are read under the stored id and each is added under the registry
                // id, so the two ids may differ here.
                Vector links = model.getLinkedNodes(entryId);
                for (int j = 0; j < links.size(); j++)
                {
                    Node2 node = (Node2)links.get(j);
                    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(node).append(
                                    StringDecryptor.decrypt("")).toString());
                    writer.addToTag(entry.getId(), node);
                    // unlockNode here and setLayout below both use the stored id, not the registry
                    // id.
                    writer.unlockNode(entryId);
                }
                writer.setLayout(entryId);
            }
            catch (Exception e)
            {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
        // queued file writes run once all entries are copied
        for (int i = 0; i < fileTasks.size(); i++)
        {
            try
            {
                FileWriteTask write = (FileWriteTask)fileTasks.get(i);
                // Each queued write has its own try block, so one failing write does not stop the
                // rest.
                write.execute2();
            }
            catch (Exception e)
            {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
        manager.enable();
        session.update(MessageBuilder.quoteOpen(), StringDecryptor.decrypt(""),
                                     null, null, null);
        log.info(StringDecryptor.decrypt(""));
    }

    public boolean hasRecords()
    {
        // The pending count is the int returned by session.update; any positive value gives true,
        // and zero or a negative value gives false.
        int pendingRecords = session.update(MessageBuilder.blankText(),
                                new Object[]{StringDecryptor.decrypt("")});
        if (pendingRecords > 0)
        {
            return true;
        }
        return false;
    }
}
