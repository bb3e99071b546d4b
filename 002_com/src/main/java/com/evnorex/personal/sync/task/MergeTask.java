/*
 * Overwrites selected fields in a record's cached entries with new values, after first running two
 * sub-tasks for that record, as a sync step that can be undone. The constructor loads the original
 * entries once. execute2 runs a NamedRecordTask and a DownloadTask2, then clones each entry. It
 * picks a new value and a kind code by matching the entry's status against the schema column
 * sizes, and saves only the clones whose value changed. revert reverts both sub-tasks, saves the
 * originals back with the recorded kinds and sets merged, so the next execute2 re-executes the
 * existing sub-tasks instead of building new ones. Every path is bracketed by refreshEvent and
 * loadEvent on the settings entry, and revert needs an earlier execute2 to have created the
 * sub-tasks and kinds.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

public final class MergeTask extends SyncTask4 {

    /**
     * items holds the originals loaded at construction, and execute2 nulls out any entry that
     * matches no column so that revert skips it; mergedItems holds the edited clones.
     */
    private Record[] items, mergedItems;

    private Integer version, rank, flagBits;

    private Integer limit, sortOrder;

    private String keyword, owner, note, label, sourceName;

    private Date startedAt, expiry, created, updatedAt, deadline;

    /**
     * Kind code saved with each entry: 1 for the Integer fields, 2 for the dates, 3 for the
     * strings, and -1 for an entry that matches no column.
     */
    private int[] kinds;

    private Entry settings;

    private Node2 sourceRef;

    private PageCache store;

    private TableColumns schema;

    /**
     * True from a revert until the end of the next execute2; it decides whether execute2 reuses
     * the existing sub-tasks.
     */
    private boolean merged;

    /**
     * Created by the first execute2 and reused after each revert.
     */
    private SyncTask4 primaryTask, secondaryTask;

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));

    public MergeTask(Node2 recordRef,
                     String sourceName,
                     String label,
                     String note,
                     Date startedAt,
                     Date expiry,
                     Date created,
                     Date updatedAt,
                     Integer version,
                     Integer limit,
                     String owner,
                     Integer rank,
                     Integer sortOrder,
                     Integer flagBits,
                     String keyword,
                     Date deadline,
                     DatabaseManager connStr) {
        super(tag, connStr);
        this.sourceName = sourceName;
        this.label = label;
        this.keyword = keyword;
        this.owner = note;
        this.startedAt = startedAt;
        this.expiry = expiry;
        this.created = created;
        this.updatedAt = updatedAt;
        this.version = version;
        this.limit = limit;
        this.sortOrder = sortOrder;
        this.note = owner;
        this.rank = rank;
        this.flagBits = flagBits;
        this.deadline = deadline;
        settings = Entry.getInstance(connStr);
        store = new PageCache(connStr);
        schema = new TableColumns(store);
        sourceRef = recordRef;
        merged = false;
        // The originals are loaded only here, so every later comparison and restore uses these
        // same records.
        items = store.loadEntries(recordRef);
    }

    // revert the sub-tasks and write the original entries back
    @Override
    public boolean revert() throws Exception {
        settings.refreshEvent(sourceRef);
        // Both sub-tasks are reverted before the entries are written back.
        primaryTask.revert();
        secondaryTask.revert();
        // Entries nulled by execute2 are skipped, and the rest are saved with the kind recorded
        // there.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                store.saveEntry(items[i], kinds[i]);
            }
        }
        settings.loadEvent(sourceRef);
        // Returns true whenever no exception is thrown; the sub-tasks' revert results are not
        // checked.
        merged = true;
        return merged;
    }

    @Override
    public boolean execute2() throws Exception {
        boolean retval = false;
        settings.refreshEvent(sourceRef);
        // after a revert the sub-tasks already exist
        if (merged) {
            primaryTask.execute();
            secondaryTask.execute();
        } else {
            // The item is loaded with the flags true and false, and its source name is set before
            // NamedRecordTask receives it.
            Item item = pModel.loadItem(sourceRef, true, false);
            item.setSourceName(sourceName);
            primaryTask = new NamedRecordTask(item, context);
            primaryTask.execute();
            secondaryTask = new DownloadTask2(sourceRef, owner, false, false, context);
            secondaryTask.execute();
        }
        // copy the entries and set the new value for each known column
        mergedItems = new Record[items.length];
        kinds = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                // Each entry is cloned, so the original value stays in items for the comparison
                // below and for revert.
                Record mergedItem = (Record) items[i].clone();
                mergedItems[i] = mergedItem;
                // The entry's status is compared with each column's size in this order, and the
                // first match wins.
                if (mergedItem.getStatus() == schema.getAuthorColumn().getSize()) {
                    mergedItems[i].setValue((Object) label);
                    kinds[i] = 3;
                } else if (mergedItem.getStatus() == schema.getTagsColumn().getSize()) {
                    mergedItems[i].setValue((Object) startedAt);
                    kinds[i] = 2;
                } else if (mergedItem.getStatus() == schema.getCountColumn().getSize()) {
                    mergedItems[i].setValue((Object) expiry);
                    kinds[i] = 2;
                } else if (mergedItem.getStatus() == schema.getIdColumn().getSize()) {
                    mergedItems[i].setValue((Object) deadline);
                    kinds[i] = 2;
                } else if (mergedItem.getStatus() == schema.getTitleColumn().getSize()) {
                    mergedItems[i].setValue((Object) created);
                    kinds[i] = 2;
                } else if (mergedItem.getStatus() == schema.getYearColumn().getSize()) {
                    mergedItems[i].setValue((Object) updatedAt);
                    kinds[i] = 2;
                } else if (mergedItem.getStatus() == schema.getIsbnColumn().getSize()) {
                    mergedItems[i].setValue(version);
                    kinds[i] = 1;
                } else if (mergedItem.getStatus() == schema.getPagesColumn().getSize()) {
                    mergedItems[i].setValue(limit);
                    kinds[i] = 1;
                } else if (mergedItem.getStatus() == schema.getDateColumn().getSize()) {
                    mergedItems[i].setValue(flagBits);
                    kinds[i] = 1;
                } else if (mergedItem.getStatus() == schema.getLengthColumn().getSize()) {
                    mergedItems[i].setValue((Object) keyword);
                    kinds[i] = 3;
                } else if (mergedItem.getStatus() == schema.getPublisherColumn().getSize()) {
                    mergedItems[i].setValue(sortOrder);
                    kinds[i] = 1;
                } else if (mergedItem.getStatus() == schema.getLangColumn().getSize()) {
                    mergedItems[i].setValue((Object) note);
                    kinds[i] = 3;
                } else if (mergedItem.getStatus() == schema.getRatingColumn().getSize()) {
                    mergedItems[i].setValue(rank);
                    kinds[i] = 1;
                } else {
                    // not configured for merger
                    items[i] = null;
                    mergedItems[i] = null;
                    kinds[i] = -1;
                }
            }
        }
        // Example: an author-column entry holding A, with label B, is saved with kind 3 and a new
        // modified date; with label A it is not saved. The save is also skipped when the old and
        // new values both print as the same decrypted constant.
        for (int i2 = 0; i2 < mergedItems.length; i2++) {
            // new value for merged item differs from original
            if (mergedItems[i2] != null &&
                !mergedItems[i2].getValue().equals(items[i2].getValue())) {
                if (!mergedItems[i2].getValue().toString().equals(StringDecryptor.decrypt(
                                                                         "")) ||
                    !items[i2].getValue().toString().equals(StringDecryptor.decrypt(
                                                                    ""))) {
                    // Only entries that are actually saved get a new modified timestamp.
                    mergedItems[i2].setModified(new Date());
                    store.saveEntry(mergedItems[i2], kinds[i2]);
                }
            }
        }
        settings.loadEvent(sourceRef);
        // Progress is reported for the source node once per run, after all changed entries are
        // saved.
        context.getProgress().report(sourceRef, -1, 2, 7);
        retval = true;
        // Cleared at the end, so merged only marks a revert that has not yet been redone.
        merged = false;
        return retval;
    }
}
