/*
 * Ties an item to a folder through a chain of queries, each continuing only on the previous
 * result. A first check must return 0, then two queries keyed with fresh identity texts must each
 * return a positive integer. Only then are a TimestampTask and two DateCheckJob steps run. finish
 * passes both returned integers to one update, finishes whichever steps were kept and sets done.
 * Every later execute goes through executePending, which runs a relink update in both directions
 * and executes the steps again. Each path returns true and sends the notice with 2 and 4 only
 * after all its queries or updates succeed.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class PairSyncTask extends SyncTask3 {
    /**
     * Localized task name passed to the superclass constructor.
     */
    private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private Integer itemId;
    private boolean done;
    private Node2 folderRef;
    /**
     * Integers returned by the two keyed queries in execute; finish and executePending pass them
     * as the last update parameter.
     */
    private Integer localCount = null, remoteCount = null;
    private String remoteKey = null, contentKey = null;
    private TimestampTask firstStep;
    /**
     * The DateCheckJob steps are kept only when their first execute returned true; later calls
     * skip null steps.
     */
    private SyncTask3 secondStep, thirdStep;

    @Override
    public boolean finish() throws Exception {
        boolean result = false;
        // Both updates use the same statement. The second runs only if the first changed rows, and
        // the steps are then finished in creation order.
        int i = db.update(TextFormatter.prefixTag(), Integer.valueOf(sessionId), localCount);
        if (i > 0) {
            int j = db.update(TextFormatter.prefixTag(), Integer.valueOf(sessionId), remoteCount);
            if (j > 0) {
                log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                        .append(StringDecryptor.decryptXorString("")).append(localCount)
                        .append(StringDecryptor.decryptXorString("")).append(remoteCount)
                        .append(StringDecryptor.decryptXorString("")).append(itemId)
                        .append(StringDecryptor.decryptXorString("")).append(folderRef)
                        .append(StringDecryptor.decryptXorString(""))
                        .toString());
                if (firstStep != null) firstStep.finish();
                if (secondStep != null) secondStep.finish();
                if (thirdStep != null) thirdStep.finish();
                TaskQueue.getRegistry().onResume();
                TaskQueue.getRegistry().onRefresh();
                db.getNotifier().notifyChange(folderRef, itemId.intValue(), 2, 4);
                result = true;
            }
        }
        // done stays false when either update changes no rows, so the next execute repeats the
        // full query chain.
        if (result) done = true;
        return result;
    }

    public PairSyncTask(Integer itemId, Node2 folderRef, DbSession db) {
        super(TASK_NAME, db);
        this.itemId = itemId;
        this.folderRef = folderRef;
        firstStep = null;
        secondStep = thirdStep = null;
        done = false;
    }

    @Override
    public boolean execute() throws Exception {
        // After a successful finish, execute never runs the queries again.
        if (done) return executePending();

        boolean result = false;
        // A null or non-positive itemId, or a null folderRef, returns false without touching the
        // db.
        if (itemId != null && itemId.intValue() > 0 && folderRef != null) {
            Integer integer = new Integer(db.queryIntArgs(TextFormatter.getTitle(),
                    new Object[] { Integer.valueOf(sessionId), itemId, folderRef }));
            // Continues only when the first query returns exactly 0; any other value returns
            // false.
            if (integer.intValue() == 0) {
                // Each key is a new identity text passed as the first query argument; neither key
                // is used outside this method.
                remoteKey = TextFormatter.identityText();
                localCount = new Integer(db.queryIntArgs(TextFormatter.getDecoratedName(),
                        new Object[] { remoteKey, Integer.valueOf(sessionId), itemId, folderRef }));
                // If this returns 0 or less, the method stops with result false: localCount is
                // set, but no steps exist.
                if (localCount.intValue() > 0) {
                    contentKey = TextFormatter.identityText();
                    remoteCount = new Integer(db.queryIntArgs(TextFormatter.getDecoratedLabel(),
                            new Object[] { contentKey, Integer.valueOf(sessionId), itemId, folderRef }));
                    if (remoteCount.intValue() > 0) {
                        log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                                .append(StringDecryptor.decryptXorString("")).append(localCount)
                                .append(StringDecryptor.decryptXorString("")).append(remoteCount)
                                .append(StringDecryptor.decryptXorString("")).append(itemId)
                                .append(StringDecryptor.decryptXorString("")).append(folderRef)
                                .append(StringDecryptor.decryptXorString(""))
                                .toString());
                        firstStep = new TimestampTask(folderRef, db);
                        // The TimestampTask is kept whatever its execute returns, unlike the two
                        // DateCheckJob steps.
                        firstStep.execute();
                        secondStep = new DateCheckJob(folderRef, db);
                        if (!secondStep.execute())
                            secondStep = null;
                        // The second DateCheckJob gets a node that ValueUtil.createNull builds
                        // from itemId, not folderRef.
                        thirdStep = new DateCheckJob(ValueUtil.createNull(itemId.intValue()), db);
                        if (!thirdStep.execute())
                            thirdStep = null;
                        TaskQueue.getRegistry().onResume();
                        TaskQueue.getRegistry().onRefresh();
                        db.getNotifier().notifyChange(folderRef, itemId.intValue(), 2, 4);
                        result = true;
                    }
                }
            }
        } 
        return result;
    }
    
    private boolean executePending() throws Exception {
        boolean result = false;
        // Binds itemId, then folderRef, with localCount; the second update swaps the two and uses
        // remoteCount. The steps then execute again in the same order.
        int i = db.update(TextFormatter.relinkText(), itemId, folderRef, Integer.valueOf(sessionId), localCount);
        if (i > 0) {
            int j = db.update(TextFormatter.relinkText(), folderRef, itemId, Integer.valueOf(sessionId), remoteCount);
            if (j > 0) {
                log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                        .append(StringDecryptor.decryptXorString("")).append(localCount)
                        .append(StringDecryptor.decryptXorString("")).append(remoteCount)
                        .append(StringDecryptor.decryptXorString("")).append(itemId)
                        .append(StringDecryptor.decryptXorString("")).append(folderRef)
                        .append(StringDecryptor.decryptXorString(""))
                        .toString());
                if (firstStep != null) firstStep.execute();
                if (secondStep != null) secondStep.execute();
                if (thirdStep != null) thirdStep.execute();
                TaskQueue.getRegistry().onResume();
                TaskQueue.getRegistry().onRefresh();
                db.getNotifier().notifyChange(folderRef, itemId.intValue(), 2, 4);
                result = true;
            }
        }
        return result;
    }
}
