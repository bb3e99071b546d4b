/*
 * Creates a document record under a parent as a sync step that can be undone and redone, keeping a
 * page cache, the tab registry and the progress reporter in step with it. execute2 checks the
 * parent id and label and gets the new record id from an insert query. It then reads back the
 * record's dates, adds a cache entry and a TabEntry, and reports progress. revert deletes the
 * cached entries and the record, removes the TabEntry and sets dirty, so the next execute2 calls
 * insertRecord to recreate the record with the same id and saved dates. Both revert and
 * insertRecord need the recordId set by an earlier successful execute2.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import unnamed.StringDecryptor;

import java.util.Date;

public final class DocumentSaveTask extends SyncTask4 {

    /**
     * recordId is null until the insert query in execute2 returns it. parentId and categoryId go
     * into both the insert and the TabEntry.
     */
    private Integer recordId = null,
                    parentId,
                    categoryId;

    /**
     * Dates read back after the insert and passed unchanged to the re-insert in insertRecord.
     */
    private Date startDate,
                 endDate,
                 reviewDate,
                 modifiedDate;

    /**
     * Cache bound to this task's context. execute2 and insertRecord add an entry keyed by the
     * record id, and revert deletes every entry for that id.
     */
    private PageCache history;

    private String title, label;

    /**
     * Never null after construction, because a null constructor argument becomes true.
     */
    private Boolean enabled;

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));
    /**
     * Set only by a revert that changed a row; it sends the next execute2 to insertRecord.
     */
    private boolean dirty;

    public DocumentSaveTask(Integer parentId, String label, DatabaseManager connStr) {
        // Delegates with a null category and a null enabled flag, which the full constructor turns
        // into true.
        this(parentId, label, null, null, connStr);
    }

    public DocumentSaveTask(Integer parentId,
                            String label,
                            Integer categoryId,
                            Boolean enabled,
                            DatabaseManager connStr) {
        super(tag, connStr);
        this.parentId = parentId;
        this.title = null;
        // The label is stored after TextLimits.truncate with limit 256, so the non-empty check in
        // execute2 sees the truncated value.
        this.label = TextLimits.truncate(label, 256);
        this.categoryId = categoryId;
        if (enabled != null) {
            this.enabled = enabled;
        } else {
            this.enabled = new Boolean(true);
        }
        startDate = null;
        endDate = null;
        reviewDate = null;
        modifiedDate = null;
        history = new PageCache(context);
        dirty = false;
    }

    public Integer getRecordId() {
        return recordId;
    }

    // re-insert the document record after a revert
    private boolean insertRecord() throws Exception {
        boolean retval = false;
        // A null title, or one that is empty after trimming, is replaced with the default before
        // the insert.
        if (title == null || title.trim().length() <= 0) {
            title = MessageBuilder.buildDefault();
        }
        // Inserts with the explicit recordId from the earlier run, so the restored record keeps
        // its id and the dates read back then.
        if (context.update(MessageBuilder.keywordAvg(), recordId, parentId, title, label, categoryId, startDate, endDate,
                           reviewDate, modifiedDate) > 0) {
            history.findEntryForPage(StringDecryptor.decrypt(""), ValueHelper.createNumber(recordId.intValue()),
                                   enabled.toString());
            logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                      .append(StringDecryptor.decrypt(""))
                      .append(recordId)
                      .append(StringDecryptor.decrypt(""))
                      .append(title)
                      .append(StringDecryptor.decrypt(""))
                      .append(label)
                      .append(StringDecryptor.decrypt(""))
                      .toString());
            // As in execute2, a fresh TabEntry built from the current fields is added and the
            // registry is notified of it.
            EntryRegistry tabsModel = EntryRegistry.getInstance();
            TabEntry ti = new TabEntry(recordId.intValue(), title, label, enabled.booleanValue(),
                                       categoryId);
            tabsModel.addEntry(ti);
            tabsModel.notifyChanged(ti);
            // Progress carries a handle copy of the record id; inserts report with 1 in third
            // place, while revert reports with 3.
            context.getProgress().report(ValueHelper.createHandleCopy(recordId.intValue()), 0, 1, 1);
            retval = true;
        }
        return retval;
    }

    // delete the cached entries and the document record
    @Override
    public boolean revert() throws Exception {
        int current;
        boolean retval = false;
        Record[] records;
        // delete all related history
        records = history.loadEntries(ValueHelper.createNumber(recordId.intValue()));
        // Each Record loaded for this id is deleted through the cache before the record itself; an
        // empty array skips the loop.
        for (int i = current = 0; current < records.length; i = ++current) {
            history.deleteRecord(records[current]);
        }
        // The delete is keyed by retryCount and recordId, unlike the insert, which passes recordId
        // with the field values.
        if (context.update(MessageBuilder.deleteDocumentQuery(), Integer.valueOf(retryCount), recordId) >
            0) {
            logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                      .append(StringDecryptor.decrypt(""))
                      .append(recordId)
                      .append(StringDecryptor.decrypt(""))
                      .append(title)
                      .append(StringDecryptor.decrypt(""))
                      .append(label)
                      .append(StringDecryptor.decrypt(""))
                      .toString());
            EntryRegistry tabsModel = EntryRegistry.getInstance();
            TabEntry ti = new TabEntry(recordId.intValue(), title, label, enabled.booleanValue(),
                                       categoryId);
            // remove stale data from tabs model
            tabsModel.removeEntry(ti);
            context.getProgress().report(ValueHelper.createHandleCopy(recordId.intValue()), 0, 3, 1);
            retval = true;
        }
        // dirty is set only when the delete changed a row, so after a failed revert the next
        // execute2 runs a fresh insert.
        if (retval) {
            dirty = true;
        }
        return retval;
    }

    @Override
    public boolean execute2() throws Exception {
        if (dirty) {
            return insertRecord();
        }
        boolean retval = false;
        // Requires a positive parent id and a non-empty label; otherwise nothing is written and
        // false is returned.
        if (parentId != null && parentId.intValue() > 0 && label != null && label.length() > 0) {
            title = MessageBuilder.buildDefault();
            // The insert query returns the new id. A result of 0 or below counts as failure and
            // skips the reads and registration.
            recordId =
             new Integer(context.queryInt(MessageBuilder.timestampLabel(), new Object[] {parentId,
                                        title,
                                        label,
                                        categoryId
            }));
            if (recordId.intValue() > 0) {
                // Dates are read back so that a revert followed by insertRecord can recreate the
                // row with them.
                startDate = context.queryTimestamp(MessageBuilder.startDateQuery(), Integer.valueOf(retryCount),
                                                   recordId);
                endDate = context.queryTimestamp(MessageBuilder.endDateQuery(), Integer.valueOf(retryCount),
                                                 recordId);
                reviewDate = context.queryTimestamp(MessageBuilder.reviewDateQuery(),
                                                    Integer.valueOf(retryCount), recordId);
                modifiedDate = context.queryTimestamp(MessageBuilder.modifiedDateQuery(),
                                                      Integer.valueOf(retryCount), recordId);
                // The cache entry is keyed by the record id as a number, and its value is the
                // enabled flag as text.
                history.findEntryForPage(StringDecryptor.decrypt(""),
                                       ValueHelper.createNumber(recordId.intValue()),
                                       enabled.toString());
                logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                          .append(StringDecryptor.decrypt(""))
                          .append(recordId)
                          .append(StringDecryptor.decrypt(""))
                          .append(title)
                          .append(StringDecryptor.decrypt(""))
                          .append(label)
                          .append(StringDecryptor.decrypt(""))
                          .toString());
                EntryRegistry tabsModel = EntryRegistry.getInstance();
                TabEntry ti = new TabEntry(recordId.intValue(), title, label, enabled.booleanValue(),
                                           categoryId);
                tabsModel.addEntry(ti);
                tabsModel.notifyChanged(ti);
                context.getProgress().report(ValueHelper.createHandleCopy(recordId.intValue()), 0, 1, 1);
                retval = true;
            }
        }
        return retval;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same value as getTitle, which is null until execute2 has run.
     */
    public String getText() {
        return getTitle();
    }
}
