package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Date;

import unnamed.StringDecryptor;

/**
 * Task that updates the stored record of an item and refreshes the matching
 * tab entry.
 */
public class NotificationTask extends SyncTask4 {
    private Date cachedDate;
    private String subject;
    private Date startDate;
    private Integer newId;
    private Date endDate;
    private Integer entityId;
    private boolean changed;
    private Integer oldId;
    private String summary;
    private static final long DEDUPE_WINDOW_MS = 15000L;
    private Boolean notify;
    private Date lastRun;
    private PageCache cache;
    private static final String tag =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private Date firstSeen;

    /**
     * Merges this task into a pending task for the same item that ran shortly
     * before.
     *
     * @param next a pending task.
     *
     * @return true if merged
     */
    @Override
    public boolean blocks(final SyncTask4 next) {
        if ((next instanceof NotificationTask)) {
            NotificationTask task = (NotificationTask) next;

            // Verify tasks pertain to same item.
            if ((entityId != null) && (task.entityId != null) && entityId.equals(task.entityId)) {
                // If possible determine if they correspond to same event.
                boolean verified = false;

                if ((lastRun != null) && (task.lastRun != null) && (lastRun.getTime() >= task.lastRun.getTime())) {
                    if (lastRun.getTime() - task.lastRun.getTime() <= DEDUPE_WINDOW_MS) {
                        verified = true;
                    }
                }

                if (verified) {
                    // Copy this task's values into the pending one.
                    task.subject   = subject;
                    task.newId     = newId;
                    task.notify    = notify;
                    task.cachedDate = cachedDate;
                    task.endDate   = endDate;
                    task.lastRun   = lastRun;

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Method to restore the previous values of the record.
     *
     * @return true if changed
     *
     * @throws Exception on error
     */
    @Override
    public boolean revert() throws Exception {
        // Update row
        boolean retVal = false;

        if (context.update(MessageBuilder.notificationFullUpdateQuery(), subject, oldId, firstSeen, startDate,
                           Integer.valueOf(retryCount), entityId) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    entityId).append(StringDecryptor.decrypt("")).append(subject).append(StringDecryptor.decrypt(""))
                        .append(oldId).append(StringDecryptor.decrypt("")).append(notify).append(StringDecryptor.decrypt(""))
                        .toString());

            EntryRegistry registry = EntryRegistry.getInstance();
            TabEntry     entry     = new TabEntry(entityId.intValue(), summary, subject, notify.booleanValue(), oldId);

            registry.remove(entry);
            registry.notifyChanged(entry);
            TaskManager.getPolicy().clear();
            context.getProgress().update(ValueHelper.createHandleCopy(entityId.intValue()), 0, 2, 1);

            if (pModel.findByEntity(entityId.intValue()).size() > 0) {
                TaskManager.getPolicy().refresh();
            }

            lastRun = null;
            retVal  = true;
        }

        if (retVal) {
            changed = true;
        }

        return retVal;
    }

    /**
     * Method to write the new values again after a revert.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    private boolean initModels() throws Exception {
        boolean retVal = false;

        // Perform update
        if (context.update(MessageBuilder.notificationFullUpdateQuery(), subject, newId, cachedDate, endDate,
                           Integer.valueOf(retryCount), entityId) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    entityId).append(StringDecryptor.decrypt("")).append(subject).append(StringDecryptor.decrypt(""))
                        .append(newId).append(StringDecryptor.decrypt("")).append(notify).append(StringDecryptor.decrypt(""))
                        .toString());

            EntryRegistry registry = EntryRegistry.getInstance();
            TabEntry     entry     = new TabEntry(entityId.intValue(), summary, subject, notify.booleanValue(), newId);

            registry.remove(entry);
            registry.notifyChanged(entry);
            TaskManager.getPolicy().clear();
            context.getProgress().update(ValueHelper.createHandleCopy(entityId.intValue()), 0, 2, 1);

            if (pModel.findByEntity(entityId.intValue()).size() > 0) {
                TaskManager.getPolicy().refresh();
            }

            retVal = true;
        }

        return retVal;
    }

    /**
     * Constructor.
     *
     * @param entityId is the item's entityId
     * @param currentRun is the new id to store
     * @param context is the database connectivity to manage this task
     */
    public NotificationTask(final Integer entityId, final Integer currentRun, final DatabaseManager context) {
        this(tag, entityId, currentRun, context);
    }

    /**
     * Constructor.
     *
     * @param label tags this task instance in the log
     * @param entityId is the item's entityId
     * @param currentRun is the new id to store
     * @param context is the database connectivity to manage this task
     */
    protected NotificationTask(final String label, final Integer entityId, final Integer currentRun,
                               final DatabaseManager context) {
        super(label, context);
        this.entityId = entityId;
        this.summary  = null;
        this.subject  = null;
        this.oldId    = null;
        this.newId    = currentRun;
        this.notify   = null;
        this.firstSeen = null;
        this.cachedDate = null;
        this.startDate = null;
        this.cache    = new PageCache(context);
        this.endDate  = null;
        this.lastRun  = null;
        changed       = false;
    }

    /**
     * This method stores the new id if it differs from the stored one.
     *
     * @return true if the record was updated
     *
     * @throws Exception on error
     */
    @Override
    public boolean execute2() throws Exception {
        // Write the values again if the task has been reverted
        if (changed) {
            return initModels();
        }

        boolean retVal = false;

        if ((entityId != null) && (entityId.intValue() > 0)) {
            // Read the current values
            summary  = context.queryString(MessageBuilder.getFirstText(), Integer.valueOf(retryCount), entityId);
            subject  = context.queryString(MessageBuilder.bodyStart(),  Integer.valueOf(retryCount), entityId);
            oldId    = new Integer(context.queryInt(MessageBuilder.notificationIdQuery(), Integer.valueOf(retryCount),
                                                    entityId));
            firstSeen = context.queryTimestamp(MessageBuilder.firstDateQuery(), Integer.valueOf(retryCount), entityId);
            startDate = context.queryTimestamp(MessageBuilder.secondDateQuery(), Integer.valueOf(retryCount), entityId);

            // Look up the notify flag among the cached entries
            Record[] entries = cache.loadEntries(ValueHelper.createNumber(entityId.intValue()));

            for (int index = 0; index < entries.length; index++) {
                ConfigSection info;

                if (((info = cache.loadPage(entries[index].getStatus())) != null)
                        && info.getLabel().equals(StringDecryptor.decrypt(""))) {
                    notify = new Boolean(
                        entries[index].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt("")));

                    break;
                }
            }

            if (notify == null) {
                notify = new Boolean(true);
            }

            // See if the id has changed
            boolean verified = false;

            if (newId == null) {
                if (oldId != null) {
                    verified = true;
                }
            } else if (oldId == null) {
                verified = true;
            } else if (!newId.equals(oldId)) {
                verified = true;
            }

            if (verified) {
                // Update record
                if (context.update(MessageBuilder.notificationUpdateQuery(), subject, newId, Integer.valueOf(retryCount),
                                   entityId) > 0) {
                    cachedDate = context.queryTimestamp(MessageBuilder.firstDateQuery(), Integer.valueOf(retryCount),
                                             entityId);
                    endDate = context.queryTimestamp(MessageBuilder.secondDateQuery(), Integer.valueOf(retryCount),
                                                     entityId);
                    logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(
                        StringDecryptor.decrypt("")).append(entityId).append(StringDecryptor.decrypt("")).append(
                                    subject).append(StringDecryptor.decrypt("")).append(newId).append(
                                        StringDecryptor.decrypt("")).append(notify).append(StringDecryptor.decrypt(""))
                                            .toString());

                    EntryRegistry registry = EntryRegistry.getInstance();
                    TabEntry     entry     = new TabEntry(entityId.intValue(), summary, subject, notify.booleanValue(),
                                                  newId);

                    registry.remove(entry);
                    registry.notifyChanged(entry);
                    TaskManager.getPolicy().clear();
                    context.getProgress().update(ValueHelper.createHandleCopy(entityId.intValue()), 0, 2, 1);

                    if (pModel.findByEntity(entityId.intValue()).size() > 0) {
                        TaskManager.getPolicy().refresh();
                    }

                    retVal = true;
                    this.lastRun = new Date();
                }
            }
        }

        return retVal;
    }
}
