/*
 * Reads a snapshot of one item's title, two dates, path and three integer columns, queues a
 * ZeroCountTask for each child id, then runs one update keyed by session and item. finish writes
 * the snapshot back with a second update, runs the queued tasks while any are pending and sets
 * started. Every execute after that goes through finishPending, which repeats the first update and
 * promotes running child tasks instead of re-reading. Each of the three paths logs the same
 * snapshot fields and returns true only when its update changes at least one row.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public final class ItemSyncTask2 extends SyncTask3 {
    /**
     * Localized task name passed to the superclass constructor.
     */
    private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private Integer itemId;
    private String title;
    private String path;
    private Date modifiedDate, createdDate;
    private Integer childCount, revision, itemCount;
    /**
     * Holds one ZeroCountTask per child id. It stays null when the item has no children, and both
     * later loops check for that.
     */
    private TaskQueue batch;
    /**
     * Set by a successful finish and never cleared.
     */
    private boolean started;
    private Integer version;

    public ItemSyncTask2(Integer itemId, DbSession db) {
        super(TASK_NAME, db);
        this.itemId = itemId;
        // Session version at construction; execute reads it again before taking the snapshot.
        version = new Integer(this.db.getVersion());
        title = null;
        modifiedDate = createdDate = null;
        path = null;
        childCount = revision = itemCount = null;
        batch = null;
        started = false;
    }

    @Override
    public boolean execute() throws Exception {
        if (started) {
            return finishPending();
        }
        boolean result = false;
        // Skipped when itemId is null or the store has no entry for it; execute then returns false
        // and leaves the snapshot unset.
        if (itemId != null && store.hasEntry(itemId.intValue())) {
            version = new Integer(db.getVersion());
            // All seven reads use the same session id and item id. finish later writes back every
            // one of these values except title.
            title = db.queryStringPair(TextFormatter.titleHeader(), Integer.valueOf(sessionId), itemId);
            modifiedDate = db.queryTimestampPair(TextFormatter.loadText(), Integer.valueOf(sessionId), itemId);
            createdDate = db.queryTimestampPair(TextFormatter.footerText6(), Integer.valueOf(sessionId), itemId);
            path = db.queryStringPair(TextFormatter.dotText(), Integer.valueOf(sessionId), itemId);
            childCount = new Integer(db.queryIntPair(TextFormatter.childCountText(), Integer.valueOf(sessionId), itemId));
            revision = new Integer(db.queryIntPair(TextFormatter.dialogText(), Integer.valueOf(sessionId), itemId));
            itemCount = new Integer(db.queryIntPair(TextFormatter.titleText2(), Integer.valueOf(sessionId), itemId));
            
            // The child tasks are only handed to the queue here; finish and finishPending drive
            // the queue later.
            Vector vector = loadChildIds(itemId);
            if (vector.size() > 0) {
                batch = TaskQueue.create();
                for (int j = 0; j < vector.size(); j++) {
                    Integer id = (Integer) vector.get(j);
                    SyncTask3 subtask = new ZeroCountTask(id, db);
                    batch.forSession(subtask);
                }
            }
            // The snapshot is kept even when this update changes no rows, but then result stays
            // false and no change notice is sent.
            int i = db.update(TextFormatter.defaultText(), Integer.valueOf(sessionId), itemId);
            if (i > 0) {
                log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                        .append(StringDecryptor.decryptXorString("")).append(itemId)
                        .append(StringDecryptor.decryptXorString("")).append(version)
                        .append(StringDecryptor.decryptXorString("")).append(title)
                        .append(StringDecryptor.decryptXorString("")).append(modifiedDate)
                        .append(StringDecryptor.decryptXorString("")).append(createdDate)
                        .append(StringDecryptor.decryptXorString("")).append(path)
                        .append(StringDecryptor.decryptXorString("")).append(childCount)
                        .append(StringDecryptor.decryptXorString("")).append(revision)
                        .append(StringDecryptor.decryptXorString("")).append(itemCount)
                        .append(StringDecryptor.decryptXorString("")).toString());
                result = true;
                db.getNotifier().notifyChange(null, itemId.intValue(), 7, 1);
            }
        }
        return result;
    }

    /**
     * Collects the first column of every row as an Integer, in row order. It returns an empty
     * vector when the query yields no rows, which leaves batch null.
     */
    private Vector loadChildIds(Integer itemId) {
        Vector vector = new Vector();
        QueryResultSet results = new QueryResultSet(StringDecryptor.decryptXorString(""));
        db.forEachRow(TextFormatter.childIdsText(), new int[] { sessionId, itemId.intValue() }, results);
        for (Iterator it = results.getRows().iterator(); it.hasNext();) {
            QueryResultSet.QueryResult result = (QueryResultSet.QueryResult) it.next();
            vector.add(Integer.valueOf(result.getInt(0)));
        }
        return vector;
    }

    @Override
    public boolean finish() throws Exception {
        boolean result = false;
        // Writes back the values read by execute; title and version are only logged.
        int i = db.update(TextFormatter.buttonText2(), modifiedDate, createdDate, path,
                childCount, revision, itemCount, Integer.valueOf(sessionId), itemId);
        if (i > 0) {
            if (batch != null) {
                // Step back through every queued child task
                while (true) {
                    if (!this.batch.hasPending()) break;
                    batch.execute();
                }
            }
            log(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getName())
                    .append(StringDecryptor.decryptXorString("")).append(this.itemId)
                    .append(StringDecryptor.decryptXorString("")).append(version)
                    .append(StringDecryptor.decryptXorString("")).append(this.title)
                    .append(StringDecryptor.decryptXorString("")).append(this.modifiedDate)
                    .append(StringDecryptor.decryptXorString("")).append(this.createdDate)
                    .append(StringDecryptor.decryptXorString("")).append(this.path)
                    .append(StringDecryptor.decryptXorString("")).append(this.childCount)
                    .append(StringDecryptor.decryptXorString("")).append(this.revision)
                    .append(StringDecryptor.decryptXorString("")).append(this.itemCount)
                    .append(StringDecryptor.decryptXorString("")).toString());
            result = true;
        }
        // Left false when the update touched no rows, so the next execute reads the item again
        // instead of taking the pending path.
        if (result) started = true;
        return result;
    }

    /**
     * Repeats execute's update without re-reading, then promotes running child tasks until the
     * queue reports none running; the first snapshot is only logged again.
     */
    private boolean finishPending() throws Exception {
        boolean result = false;
        int i = db.update(TextFormatter.defaultText(), Integer.valueOf(sessionId), itemId);
        if (i > 0) {
            if (batch != null) {
                while (true) {
                    if (!this.batch.hasRunning()) break;
                    batch.promoteRunning();
                }
            }
            log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                    .append(StringDecryptor.decryptXorString("")).append(itemId)
                    .append(StringDecryptor.decryptXorString("")).append(version)
                    .append(StringDecryptor.decryptXorString("")).append(title)
                    .append(StringDecryptor.decryptXorString("")).append(modifiedDate)
                    .append(StringDecryptor.decryptXorString("")).append(createdDate)
                    .append(StringDecryptor.decryptXorString("")).append(path)
                    .append(StringDecryptor.decryptXorString("")).append(childCount)
                    .append(StringDecryptor.decryptXorString("")).append(revision)
                    .append(StringDecryptor.decryptXorString("")).append(itemCount)
                    .append(StringDecryptor.decryptXorString("")).toString());
            result = true;
        }
        return result;
    }
}
