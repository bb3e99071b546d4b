package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.core.ids.Node;
import com.evnorex.personal.cache.ColumnMeta;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.Vector;

public final class PublishTask extends SyncTask {

    private Integer recordId, revision;

    private String author, subject;

    private Boolean changed, targetState;

    private Date lastRun;

    private Record entry;

    private PageCache history;

    private boolean running;

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));
    private static final long DEDUPE_WINDOW_MS = 15000L;

    public PublishTask(Integer element, Boolean publishing, DatabaseManager connStr) {
        super(tag, connStr);
        recordId = element;
        author = null;
        subject = null;
        revision = null;
        changed = null;
        targetState = publishing;
        entry = null;
        history = new PageCache(context);
        lastRun = null;
        running = false;
    }

    @Override
    public boolean blocks(SyncTask ti) {
        if (ti instanceof PublishTask) {
            PublishTask pti = (PublishTask) ti;
            // if the tasks attempt to set the status of the same record
            if (recordId != null &&
                pti.recordId != null &&
                recordId.equals(pti.recordId)) {
                // and if the tasks were run within a certain time difference
                boolean equals = false;
                if (lastRun != null && pti.lastRun != null && lastRun.getTime() >= pti.lastRun
                                                                                      .getTime() &&
                    lastRun.getTime() - pti.lastRun.getTime() <= DEDUPE_WINDOW_MS) {
                    equals = true;
                }
                if (equals) {
                    // copy new data to the other task
                    pti.subject = subject;
                    pti.revision = revision;
                    pti.targetState = targetState;
                    pti.entry = entry;
                    pti.lastRun = lastRun;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean redo() throws Exception {
        // save to page cache
        entry.setValue((Object) targetState.toString());
        history.saveEntry(entry, 3);
        // notify the views
        logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                  .append(StringDecryptor.decrypt(""))
                  .append(recordId)
                  .append(StringDecryptor.decrypt(""))
                  .append(subject)
                  .append(StringDecryptor.decrypt(""))
                  .append(revision)
                  .append(StringDecryptor.decrypt(""))
                  .append(targetState)
                  .append(StringDecryptor.decrypt(""))
                  .toString());
        EntryRegistry tabsModel = EntryRegistry.getInstance();
        TabEntry ti = new TabEntry(recordId.intValue(), author, subject, targetState.booleanValue(),
                                   revision);
        tabsModel.remove(ti);
        tabsModel.notifyChanged(ti);
        Vector childIds;
        int num;
        TaskManager.getPolicy().beginBatch();
        if ((childIds = pModel.childrenOf(recordId.intValue())).size() > 0) {
            TaskManager.getPolicy().endBatch();
            Node ndid;
            for (int k = num = 0; num < childIds.size(); k = ++num) {
                ndid = (Node) childIds.get(k);
                context.getProgress().report(ndid, recordId.intValue(), 2, 4);
            }
        }
        return true;
    }

    // restore the previous publish state
    @Override
    public boolean revert() throws Exception {
        // save to page cache
        entry.setValue((Object) changed.toString());
        history.saveEntry(entry, 3);
        // notify the views
        logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                  .append(StringDecryptor.decrypt(""))
                  .append(recordId)
                  .append(StringDecryptor.decrypt(""))
                  .append(subject)
                  .append(StringDecryptor.decrypt(""))
                  .append(revision)
                  .append(StringDecryptor.decrypt(""))
                  .append(changed)
                  .append(StringDecryptor.decrypt(""))
                  .toString());
        EntryRegistry tabsModel = EntryRegistry.getInstance();
        TabEntry ti = new TabEntry(recordId.intValue(), author, subject, changed.booleanValue(),
                                   revision);
        tabsModel.remove(ti);
        tabsModel.notifyChanged(ti);
        Vector childIds;
        int num;
        TaskManager.getPolicy().beginBatch();
        if ((childIds = pModel.childrenOf(recordId.intValue())).size() > 0) {
            TaskManager.getPolicy().endBatch();
            Node ndid;
            for (int k = num = 0; num < childIds.size(); k = ++num) {
                ndid = (Node) childIds.get(k);
                context.getProgress().report(ndid, recordId.intValue(), 2, 4);
            }
        }
        // a reverted task is no longer matched by blocks()
        lastRun = null;
        running = true;
        return running;
    }

    @Override
    public boolean execute() throws Exception {
        if (running) {
            return redo();
        }
        boolean retval = false;
        if (recordId != null && recordId.intValue() > 0) {
            // read the current values of the record
            author = context.queryString(MessageBuilder.getFirstText(), Integer.valueOf(retryCount),
                                         recordId);
            subject = context.queryString(MessageBuilder.bodyStart(), Integer.valueOf(retryCount),
                                          recordId);
            revision = new Integer(
                                 context.queryInt(MessageBuilder.revisionQuery(),
                                                  Integer.valueOf(retryCount), recordId));
            // find the cached publish state of the record
            Record[] records;
            records = history.loadEntries(ValueHelper.createNumber(recordId.intValue()));
            for (int i = 0; i < records.length; i++) {
                ColumnMeta column;
                if ((column = history.loadPage(records[i].getStatus())) != null &&
                    column.getLabel().equals(StringDecryptor.decrypt(""))) {
                    changed = new Boolean(records[i].getValue().toString().equalsIgnoreCase(
                                                  StringDecryptor.decrypt("")));
                    entry = records[i];
                    break;
                }
            }
            if (changed == null) {
                changed = new Boolean(true);
                entry = history.findEntryForPage(StringDecryptor.decrypt(""),
                                               ValueHelper.createNumber(recordId.intValue()),
                                               changed.toString());
            }
            // perform update
            if (!changed.equals(targetState)) {
                // save to page cache
                entry.setValue((Object) targetState.toString());
                history.saveEntry(entry, 3);
                // notify the views
                logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                          .append(StringDecryptor.decrypt(""))
                          .append(recordId)
                          .append(StringDecryptor.decrypt(""))
                          .append(subject)
                          .append(StringDecryptor.decrypt(""))
                          .append(revision)
                          .append(StringDecryptor.decrypt(""))
                          .append(targetState)
                          .append(StringDecryptor.decrypt(""))
                          .toString());
                EntryRegistry tabsModel = EntryRegistry.getInstance();
                TabEntry ti = new TabEntry(recordId.intValue(), author, subject,
                                           targetState.booleanValue(), revision);
                tabsModel.remove(ti);
                tabsModel.notifyChanged(ti);
                Vector childIds;
                int num;
                TaskManager.getPolicy().beginBatch();
                if ((childIds = pModel.childrenOf(recordId.intValue())).size() > 0) {
                    TaskManager.getPolicy().endBatch();
                    Node ndid;
                    for (int k = num = 0; num < childIds.size(); k = ++num) {
                        ndid = (Node) childIds.get(k);
                        context.getProgress().report(ndid, recordId.intValue(), 2, 4);
                    }
                }
                // mark this task as already having been run, for blocks()
                lastRun = new Date();
                retval = true;
            }
        }
        return retval;
    }
}
