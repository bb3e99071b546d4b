/*
 * Applies a change to one record and can undo and re-apply it. The first execute2 saves the
 * record's name, path, version and times. It then runs an ItemTask for each node of the record and
 * keeps the ones that succeed in steps. Next it refreshes the record kinds in the page cache and
 * works out an editable flag. Last, it runs a SyncPipeline precheck. If the precheck succeeds, the
 * record's TabEntry is removed, progress is updated and the TaskManager policy is applied. revert
 * undoes these in reverse and sets applied, so the next execute2 re-applies through initModels.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Date;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class RecordSyncTask extends SyncTask4
{
    /**
     * Holds only the ItemTasks whose first run succeeded, in execution order.
     */
    private Vector steps;
    private SyncTask4 precheck;
    private PageCache pageCache;

    private Integer recordId;
    private Integer previousId;
    private Integer version;

    private String name;
    private String path;
    private Boolean editable;

    private Date startTime;
    private Date endTime;
    private Date modifiedTime;
    private Date syncTime;

    private boolean applied;

    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public RecordSyncTask(final Integer i, final DatabaseManager databaseManager)
    {
        super(taskName, databaseManager);

        recordId = i;
        previousId = null;
        name = null;
        path = null;
        version = null;
        editable = null;
        startTime = null;
        endTime = null;
        modifiedTime = null;
        syncTime = null;
        steps = new Vector();
        pageCache = new PageCache(context);
        applied = false;
    }

    @Override
    public boolean execute2() throws Exception
    {
        if (applied == true)
            return initModels();

        boolean result;

        result = false;

        // A null, zero or negative record id fails before any query.
        if (recordId == null || recordId.intValue() <= 0)
            return result;

        // The id is taken from context.getResult() at run time.
        previousId = new Integer(context.getResult());

        name = context.queryString(MessageBuilder.getFirstText(), Integer.valueOf(retryCount), recordId);
        path = context.queryString(MessageBuilder.bodyStart(), Integer.valueOf(retryCount), recordId);
        version = new Integer(context.queryInt(MessageBuilder.versionQuery(), Integer.valueOf(retryCount), recordId));

        startTime = context.queryTimestamp(MessageBuilder.startTimeQuery(), Integer.valueOf(retryCount), recordId);
        endTime = context.queryTimestamp(MessageBuilder.endTimeQuery(), Integer.valueOf(retryCount), recordId);

        modifiedTime = context.queryTimestamp(MessageBuilder.modifiedTimeQuery(), Integer.valueOf(retryCount), recordId);
        syncTime = context.queryTimestamp(MessageBuilder.syncTimeQuery(), Integer.valueOf(retryCount), recordId);

        Vector vector = pModel.getNodes(recordId.intValue());

        int i = 0;

        for (i = 0; i < vector.size(); ++i)
        {
            Node2 nodeItem = (Node2) vector.get(i);

            ItemTask itemTask;

            itemTask = new ItemTask(recordId, nodeItem, context);

            // A failed ItemTask is left out of steps, so revert and re-apply never touch it.
            if (itemTask.execute2() == true)
                steps.add(itemTask);
        }

        Record[] records = pageCache.loadEntries(ValueHelper.createNumber(recordId.intValue()));

        for (i = 0; i < records.length; ++i)
        {
            pageCache.updateRecordKind(records[i]);

            // editable is set from the first record whose page label matches one fixed label,
            // using a case-insensitive match of that record's value against a fixed string. Later
            // records still get updateRecordKind but do not change editable.
            if (editable == null)
            {
                ConfigSection column = pageCache.loadPage(records[i].getStatus());
                if (column != null && column.getLabel().equals(StringDecryptor.decrypt("")))
                    editable = new Boolean(records[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt("")));
            }
        }

        // If no record matched, the record is treated as editable.
        if (editable == null)
            editable = new Boolean(true);

        Node2 nodeItem = ValueHelper.createHandleCopy(recordId.intValue());

        // The precheck is kept so that revert and re-apply use the same instance.
        precheck = new SyncPipeline(nodeItem, Integer.valueOf(0), context);

        if (precheck.execute2() == true)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(path).append(StringDecryptor.decrypt("")).toString());

            EntryRegistry entryRegistry = EntryRegistry.getInstance();

            TabEntry tabEntry = new TabEntry(recordId.intValue(), name, path, editable.booleanValue(), version);

            // Removing the tab entry is what revert later undoes with addEntry.
            entryRegistry.removeEntry(tabEntry);

            context.getProgress().update(ValueHelper.createHandleCopy(recordId.intValue()), 0, 3, 1);

            // Only the first run applies the TaskManager policy; initModels does not.
            TaskManager.getPolicy().apply(ValueHelper.createHandleCopy(recordId.intValue()));

            result = true;
        }

        return result;
    }

    private boolean initModels() throws Exception
    {
        boolean result;

        result = false;

        // Item tasks are re-run without checking their results, unlike the first run.
        for (int i = 0; i < steps.size(); ++i)
        {
            ItemTask itemTask = (ItemTask) steps.get(i);

            itemTask.execute2();
        }

        Record[] records = pageCache.loadEntries(ValueHelper.createNumber(recordId.intValue()));

        for (int i = 0; i < records.length; ++i)
            pageCache.updateRecordKind(records[i]);

        // The progress update and the tab removal happen only when the precheck passes again.
        if (precheck.execute2() == true)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(path).append(StringDecryptor.decrypt("")).toString());

            EntryRegistry entryRegistry = EntryRegistry.getInstance();

            TabEntry tabEntry = new TabEntry(recordId.intValue(), name, path, editable.booleanValue(), version);

            entryRegistry.removeEntry(tabEntry);

            context.getProgress().update(ValueHelper.createHandleCopy(recordId.intValue()), 0, 3, 1);

            result = true;
        }

        return result;
    }

    @Override
    public boolean revert() throws Exception
    {
        boolean result;

        result = false;

        // If the precheck revert fails, nothing else is undone and applied stays false.
        if (precheck.revert() == true)
        {
            // Restores the page entry using the editable value as a string, for example "true"
            // when it defaulted.
            pageCache.findEntryForPage(StringDecryptor.decrypt(""), ValueHelper.createNumber(recordId.intValue()), editable.toString());

            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(recordId).append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(path).append(StringDecryptor.decrypt("")).toString());

            EntryRegistry entryRegistry = EntryRegistry.getInstance();

            TabEntry tabEntry = new TabEntry(recordId.intValue(), name, path, editable.booleanValue(), version);

            entryRegistry.addEntry(tabEntry);
            entryRegistry.notifyChanged(tabEntry);

            // Item tasks are undone in the reverse of their application order.
            for (int i = steps.size() - 1; i >= 0; --i)
            {
                ItemTask itemTask = (ItemTask) steps.get(i);

                itemTask.revert();
            }

            // The arguments differ from the apply path (0, 1, 1 instead of 0, 3, 1).
            context.getProgress().update(ValueHelper.createHandleCopy(recordId.intValue()), 0, 1, 1);

            result = true;
        }

        if (result == true)
            applied = true;

        return result;
    }
}
