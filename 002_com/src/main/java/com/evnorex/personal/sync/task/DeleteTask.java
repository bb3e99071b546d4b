/*
 * Deletes a record identified by an owner id as a sync step that can be undone and redone.
 * execute2 first reads a snapshot of the record's fields through a series of queries. It then
 * queues a DeleteNode task for each child record and issues the delete update. revert writes the
 * snapshot back with a restore update and sets the scheduled flag, so the next execute2 skips the
 * snapshot and calls redo, which reissues the delete and drains the child queue. The snapshot
 * fields, the child queue and the scheduled flag are shared by these three paths, so revert only
 * has values to write after an execute2 has run.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public final class DeleteTask extends SyncTask4 {

    /**
     * ownerId is the record to delete, fixed at construction. batchId is drawn from
     * context.nextId(). The three counts are read from the record before deletion and stay null
     * until execute2 fills them.
     */
    private Integer ownerId,
                    batchId,
                    parentCount,
                    pendingCount,
                    total;

    /**
     * code is read before deletion and written back by revert; name2 is read the same way but only
     * appears in the debug log.
     */
    private String code,
                   name2;

    /**
     * Timestamps read before deletion and passed back to the restore update in revert.
     */
    private Date deadline,
                 createdDate;

    /**
     * Holds one DeleteNode per child record; it stays null when the record had no children, which
     * is why redo and revert test it before use.
     */
    private TaskManager queue;

    /**
     * Name handed to the superclass constructor, resolved once when the class loads.
     */
    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));
    /**
     * Set only by a revert that changed at least one row; it makes the next execute2 reissue the
     * delete instead of taking a fresh snapshot.
     */
    private boolean scheduled;

    public DeleteTask(Integer parentId, DatabaseManager connStr) {
        super(tag, connStr);
        ownerId = parentId;
        // A first id is drawn here, and each fresh run of execute2 replaces it with a new one.
        batchId = new Integer(context.nextId());
        // All snapshot fields start null, so a debug line logged before execute2 shows null for
        // each of them.
        name2 = null;
        createdDate = null;
        deadline = null;
        code = null;
        parentCount = null;
        pendingCount = null;
        total = null;
        queue = null;
        scheduled = false;
    }

    // ids of the child records of the given parent
    private Vector loadChildIds(Integer parentId) {
        // Rows are gathered into a collector, and only column 0 of each row is kept as a child id.
        Vector childIds = new Vector();
        ResultCollector cr = new ResultCollector(StringDecryptor.decrypt(
            ""));
        // The statement takes the inherited retryCount followed by the parent id.
        context.forEachRow(MessageBuilder.getOpenText(), new int[] {retryCount, parentId.intValue()}, cr);
        for (Iterator i = cr.getRows().iterator(); i.hasNext();) {
            ResultCollector.QueryResult qr = (ResultCollector.QueryResult) i.next();
            // Ids are appended in the order the rows arrive; an empty result yields an empty
            // Vector rather than null.
            childIds.add(Integer.valueOf(qr.getInt(0)));
        }
        return childIds;
    }

    // delete the record again after a revert and rerun the queued child tasks
    private boolean redo() throws Exception {
        boolean retval = false;
        // Reuses the delete query and parameters from execute2. A row count of 0 leaves the queue
        // untouched and returns false.
        if (context.update(MessageBuilder.deleteRecordQuery(), Integer.valueOf(retryCount),
                           ownerId) > 0) {
            if (queue != null) {
                // pollNext is called until hasPending reports false, which empties the queue built
                // by execute2.
                while (queue.hasPending()) {
                    queue.pollNext();
                }
            }
            logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                      .append(StringDecryptor.decrypt(""))
                      .append(ownerId)
                      .append(StringDecryptor.decrypt(""))
                      .append(batchId)
                      .append(StringDecryptor.decrypt(""))
                      .append(name2)
                      .append(StringDecryptor.decrypt(""))
                      .append(createdDate)
                      .append(StringDecryptor.decrypt(""))
                      .append(deadline)
                      .append(StringDecryptor.decrypt(""))
                      .append(code)
                      .append(StringDecryptor.decrypt(""))
                      .append(parentCount)
                      .append(StringDecryptor.decrypt(""))
                      .append(pendingCount)
                      .append(StringDecryptor.decrypt(""))
                      .append(total)
                      .append(StringDecryptor.decrypt(""))
                      .toString());
            retval = true;
        }
        return retval;
    }

    // restore the record from the saved values
    @Override
    public boolean revert() throws Exception {
        boolean retval = false;
        // Writes back createdDate, deadline, code and the three counts in that order, keyed by
        // retryCount and ownerId; name2 and batchId are not written.
        if (context.update(MessageBuilder.restoreRecordQuery(), createdDate, deadline, code,
                           parentCount, pendingCount, total, Integer.valueOf(retryCount),
                           ownerId) > 0) {
            if (queue != null) {
                while (queue.isEmpty()) {
                    queue.retryLast();
                }
            }
            logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                      .append(StringDecryptor.decrypt(""))
                      .append(ownerId)
                      .append(StringDecryptor.decrypt(""))
                      .append(batchId)
                      .append(StringDecryptor.decrypt(""))
                      .append(name2)
                      .append(StringDecryptor.decrypt(""))
                      .append(createdDate)
                      .append(StringDecryptor.decrypt(""))
                      .append(deadline)
                      .append(StringDecryptor.decrypt(""))
                      .append(code)
                      .append(StringDecryptor.decrypt(""))
                      .append(parentCount)
                      .append(StringDecryptor.decrypt(""))
                      .append(pendingCount)
                      .append(StringDecryptor.decrypt(""))
                      .append(total)
                      .append(StringDecryptor.decrypt(""))
                      .toString());
            retval = true;
        }
        // A restore that changed no rows leaves scheduled unchanged, so the next execute2 takes a
        // fresh snapshot.
        if (retval) {
            scheduled = true;
        }
        return retval;
    }

    @Override
    public boolean execute2() throws Exception {
        // After a successful revert the snapshot and queue are still held, so only the delete is
        // reissued.
        if (scheduled) {
            return redo();
        }
        boolean retval = false;
        // When ownerId is null or not in pModel, nothing is queried or deleted and false is
        // returned.
        if (ownerId != null && pModel.contains(ownerId.intValue())) {
            batchId = new Integer(context.nextId());
            // Each snapshot value comes from its own query keyed by retryCount and ownerId. They
            // are all read before the delete so that revert can restore them.
            name2 = context.queryString(MessageBuilder.getCaret(), Integer.valueOf(retryCount),
                                        ownerId);
            createdDate = context.queryTimestamp(MessageBuilder.createdDateQuery(),
                                                 Integer.valueOf(retryCount), ownerId);
            deadline = context.queryTimestamp(MessageBuilder.deadlineQuery(), Integer.valueOf(retryCount),
                                              ownerId);
            code = context.queryString(MessageBuilder.separator(), Integer.valueOf(retryCount),
                                       ownerId);
            // The counts are boxed from the int query results, so they are never null after this
            // point on a fresh run.
            parentCount =
             new Integer(context.queryInt(MessageBuilder.parentCountQuery(), Integer.valueOf(retryCount),
                                        ownerId));
            pendingCount =
             new Integer(context.queryInt(MessageBuilder.pendingCountQuery(), Integer.valueOf(retryCount),
                                        ownerId));
            total = new Integer(context.queryInt(MessageBuilder.totalQuery(), Integer.valueOf(retryCount),
                                                 ownerId));
            // queue a delete task for every child record
            Vector childIds = loadChildIds(ownerId);
            // num starts at 0 and j follows it. Each child id, in row order, becomes one
            // DeleteNode that shares this task's context.
            int num;
            // With no children no queue is created, so redo and revert skip the queue step.
            if (childIds.size() > 0) {
                queue = TaskManager.create();
                SyncTask4 ti;
                Integer ndid;
                for (int j = num = 0; num < childIds.size(); j = ++num) {
                    ndid = (Integer) childIds.get(j);
                    ti = new DeleteNode(ndid, context);
                    queue.add(ti);
                }
            }
            // The delete runs after the children are queued; the queued tasks themselves are not
            // executed in this method.
            if (context.update(MessageBuilder.deleteRecordQuery(), Integer.valueOf(retryCount),
                               ownerId) > 0) {
                logDebug((new StringBuilder(StringDecryptor.decrypt(""))).append(getName())
                          .append(StringDecryptor.decrypt(""))
                          .append(ownerId)
                          .append(StringDecryptor.decrypt(""))
                          .append(batchId)
                          .append(StringDecryptor.decrypt(""))
                          .append(name2)
                          .append(StringDecryptor.decrypt(""))
                          .append(createdDate)
                          .append(StringDecryptor.decrypt(""))
                          .append(deadline)
                          .append(StringDecryptor.decrypt(""))
                          .append(code)
                          .append(StringDecryptor.decrypt(""))
                          .append(parentCount)
                          .append(StringDecryptor.decrypt(""))
                          .append(pendingCount)
                          .append(StringDecryptor.decrypt(""))
                          .append(total)
                          .append(StringDecryptor.decrypt(""))
                          .toString());
                retval = true;
                // Progress for ownerId is reported only after a delete that changed at least one
                // row.
                context.getProgress().report(null, ownerId.intValue(), 7, 1);
            }
        }
        return retval;
    }
}
