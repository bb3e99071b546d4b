/*
 * Stamps one item with the current time as its end date, records progress for the item and its
 * children, and asks the task policy to refresh. Before the update, execute2 reads the item's
 * start date and last-notified date so revert can write them back. revert restores those values,
 * records a different progress state and sets expired. After that, execute2 replays the same
 * update with the end date captured the first time. The children list is filled during the first
 * successful execute2 and reused by revert and the replay.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.List;

public final class ExpiredItemsTask extends SyncTask4 {

    private static final String EXPIRY_TITLE =  EncodedStrings.getInstance().
                                                getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private Node2 item;
    private Date startDate;
    private Date endDate;
    private Date lastNotified;
    private boolean expired;
    /**
     * Filled from the event repository on the first successful execute2; revert and reapplyExpiry
     * loop over it without a null check, so both rely on that run having happened.
     */
    private List children;

    public ExpiredItemsTask(Node2 item, DatabaseManager context) {

        super(EXPIRY_TITLE, context);
        this.item = item;
        startDate = null;
        endDate = null;
        lastNotified = null;
        expired = false;
    }

    @Override
    public boolean execute2() throws Exception {

        if (expired) {
            return reapplyExpiry();
        }
        boolean result = false;
        if (item != null) {
            // Both earlier values are read before the update because revert writes exactly these
            // back; context.getResult() is passed alongside the item in every query and update
            // here.
            startDate = context.queryDate(
                MessageBuilder.textPart36(), Integer.valueOf(context.getResult()), item);
            lastNotified = context.queryDate(
                MessageBuilder.getTextND(), Integer.valueOf(context.getResult()), item);
            endDate = new Date();
            // A null start date skips the update and returns false, leaving the item untouched.
            if (startDate != null) {
                int count = context.update(MessageBuilder.segmentAb(), 
                                        endDate, Integer.valueOf(context.getResult()), item);
                // The update count gates everything after it: with zero rows changed, no progress
                // is recorded and no refresh happens.
                if (count > 0) {
                    logDebug(new StringBuilder(
                    StringDecryptor.decrypt("")).append(getName()).
                    append(StringDecryptor.decrypt("")).
                    append(item).append(StringDecryptor.decrypt("")).append(startDate).
                    append(StringDecryptor.decrypt("")).toString());
                    // The forward state records 5 with 1 for the item and 5 with 7 for each child;
                    // revert records 4 in place of 5 with the same last arguments.
                    context.getProgress().record(
                                    item, 0, 5, 1);
                    EventRepository2 r = EventRepository2.getInstance(context);
                    children = r.findChildren(item); 
                    for (int i = 0; i < children.size(); i++) {
                        Node2 child = (Node2)children.get(i);
                        context.getProgress().record(
                                        child, 0, 5, 7);
                    }
                    TaskManager.getPolicy().updateAll();
                    // The full update always runs here, and a structure update follows only when
                    // the item has children.
                    if (children.size() > 0) {
                        TaskManager.getPolicy().updateStructure();
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {

        boolean result = false;
        // Restores the start date and last-notified value captured by execute2 for the same item.
        int count = context.update(MessageBuilder.getSegmentTwentyOne(), 
                                startDate, lastNotified, Integer.valueOf(context.getResult()), item);
        if (count > 0) {
            logDebug(new StringBuilder(
                        StringDecryptor.decrypt("")).append(getName()).
                        append(StringDecryptor.decrypt("")).
                        append(item).append(StringDecryptor.decrypt("")).append(startDate).
                        append(StringDecryptor.decrypt("")).toString());
            context.getProgress().record(
                            item, 0, 4, 1);
            for (int i = 0; i < children.size(); i++) {
                Node2 child = (Node2)children.get(i);
                context.getProgress().record(
                                child, 0, 4, 7);
            }
            TaskManager.getPolicy().updateAll();
            if (children.size() > 0) {
                TaskManager.getPolicy().updateStructure();
            }
            result = true;
        }
        // expired is set only after a successful revert, so after a failed revert the next
        // execute2 does a full first run again.
        if (result) {
            expired = true;
        }
        return result;
    }

    /**
     * Repeats the forward update with the stored endDate rather than a new time, so a redo writes
     * the original end date; the children are not looked up again.
     */
    private boolean reapplyExpiry() {

        boolean result = false;
        int count = context.update(MessageBuilder.segmentAb(), 
                             endDate, Integer.valueOf(context.getResult()), item);
        if (count > 0) {
            logDebug(new StringBuilder(
                        StringDecryptor.decrypt("")).append(getName()).
                        append(StringDecryptor.decrypt("")).
                        append(item).append(StringDecryptor.decrypt("")).append(startDate).
                        append(StringDecryptor.decrypt("")).toString());
            context.getProgress().record(
                            item, 0, 5, 1);
            for (int i = 0; i < children.size(); i++) {
                Node2 child = (Node2)children.get(i);
                context.getProgress().record(
                                child, 0, 5, 7);
            }
            TaskManager.getPolicy().updateAll();
            if (children.size() > 0) {
                TaskManager.getPolicy().updateStructure();
            }
            result = true;
        }
        return result;
    }
}
