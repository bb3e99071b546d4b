/*
 * Captures a record's dates, summary, mode, link ids and field values, applies an update through
 * the DatabaseManager, and writes the captured values back on revert. The scalar fields and link
 * ids are read only on the first execute2. revert sets done, so a replay after a revert keeps the
 * values from before the first change. Field values in items are reloaded on every execute2 and
 * restored through PageCache in revert. Records with mode 1 or 2 get extra cache or event handling
 * in both directions. revert relies on execute2 having run first, since mode and items are filled
 * there.
 */
package com.evnorex.personal.sync.task;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.menu.ContextMenus;

import unnamed.StringDecryptor;

/**
 * <p>Title: SyncRecordTask.java</p>
 * <p>Description: Reads the fields of a record before updating it,
 * and writes the saved values back on revert.
 * </p>
 */
public final class SyncRecordTask extends SyncTask4 {
    private EventRepository2 itemStore;
    private Entry bookingStore;

    private PageCache resultLoader;

    /**
     * Assigned as the event's calendar in both execute2 and revert when mode is 2.
     */
    private Node2 ownerKey; // calendar node of the record's event
    private Node2 recordKey; // node id of the record
    private String title;
    private String summary;
    private Integer mode;
    private Date startDate;
    private Date endDate;
    private Date reviewDate;
    private Date scheduledDate;
    private Date deadline;
    private Date modifiedDate;
    /**
     * Reloaded on each execute2. revert replaces each non-null entry with what saveEntry returns.
     */
    private Record[] items; // field values restored on revert
    /**
     * Parallel to items and of the same length, with one code per entry chosen from the runtime
     * type of its value.
     */
    private int[] itemTypes; // 1 = double, 2 = date, 3 = other
    /**
     * Stays null if the connection state was disabled on the first execute2, and revert then
     * restores no links.
     */
    private ArrayList pendingIds; // links read before the update
    /**
     * True after a successful revert; execute2 then skips re-reading the saved values.
     */
    private boolean done;
    private SyncTask4 pendingTask = null;
    private static final String defaultLabel = StringDecryptor.decrypt("");

    /**
     * Writes the saved field values back to the record.
     * @return true if the record was restored
     * @throws Exception
     */
    @Override
    public boolean revert() throws Exception {
        boolean cleared = false;
        // The restore passes the context's getResult value where execute2 passes retryCount. Only
        // a positive update count goes on to restore the links and fields.
        if (this.context.update(MessageBuilder.getCloseText(),
                this.summary,
                this.startDate,
                this.endDate, this.reviewDate, this.scheduledDate, this.deadline,
                this.modifiedDate,
                this.mode,
                Integer.valueOf(this.context.getResult()),
                this.recordKey) > 0) {
            if (this.pendingIds != null) {
                for (int i = 0; i < this.pendingIds.size(); i++) {
                    // Each saved link id is written back in its own update, and the returned
                    // counts are not checked.
                    this.context.update(MessageBuilder.spacer(), this.pendingIds.get(i), this.recordKey);
                }
            }
            for (int i = 0; i < this.items.length; i++) {
                if (this.items[i] != null) {
                    this.items[i] = this.resultLoader.saveEntry(this.items[i], this.itemTypes[i]);
                }
            }
            // Mode 1 clears the thought cache. Mode 2 reattaches the event to ownerKey and stores
            // it, then refreshes the main frame.
            if (this.mode.intValue() == 1) {
                this.context.getThoughtCache().clearThoughts();
            } else if (this.mode.intValue() == 2) {
                ScheduleEntry entry = this.itemStore
                        .findEvent(this.recordKey);
                entry.setCalendar(this.ownerKey);
                this.bookingStore.updateEvent(entry);
                MainFrame.getInstance().refresh();
            }
            // The change notice for mode 2 differs from the one for other modes, as it does at the
            // end of execute2.
            if (this.mode.intValue() != 2) {
                this.context.getNotifier().fireChange(this.recordKey, 0,
                        1, 1);
            } else {
                this.context.getNotifier().fireChange(this.recordKey, -1,
                        1, 7);
            }
            logDebug(new StringBuilder(
                    StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.recordKey)
                    .append(StringDecryptor.decrypt("")).append(this.title).append(StringDecryptor.decrypt("")).append(this.summary)
                    .append(StringDecryptor.decrypt("")).toString());
            cleared = true;
        }
        if (cleared) {
            // the next execute reuses the values read the first time
            this.done = true;
        }
        return cleared;
    }

    /**
     * @param parentId calendar node of the record's event
     * @param recordId node id of the record
     */
    protected SyncRecordTask(Node2 parentId, Node2 recordId,
            DatabaseManager context) {
        this(StringDecryptor.decrypt(""), parentId, recordId, context);
    }

    /**
     * @param name name of the task
     * @param parentId calendar node of the record's event
     * @param recordId node id of the record
     */
    protected SyncRecordTask(String name, Node2 parentId, Node2 recordId,
            DatabaseManager context) {
        super(name, context);
        this.itemStore = EventRepository2.getInstance(context);
        this.bookingStore = Entry.getInstance(context);

        this.resultLoader = new PageCache(context);
        this.ownerKey = parentId;
        this.recordKey = recordId;
        this.title = null;
        this.summary = null;
        this.startDate = null;
        this.endDate = null;
        this.reviewDate = null;
        this.scheduledDate = null;
        this.deadline = null;
        this.modifiedDate = null;
        this.mode = null;
        this.pendingIds = null;
        this.done = false;
    }

    /**
     * Saves the current field values of the record, then updates it.
     * @return true if the record was updated
     * @throws Exception
     */
    @Override
    public boolean execute2() throws Exception {
        boolean result = false;
        if (this.recordKey != null) {
            // Guarded by done so that after a revert the first captured values stay as the restore
            // target.
            if (!this.done) {
                this.title = this.context.queryString(MessageBuilder
                        .getDot(), Integer.valueOf(this.retryCount),
                        this.recordKey);
                this.summary = this.context.queryString(MessageBuilder
                        .getSegmentTwentySeven(), Integer.valueOf(this.retryCount),
                        this.recordKey);
                // The mode chooses the event, cache and notification branches in both execute2 and
                // revert.
                this.mode = new Integer(this.context
                        .queryInt(MessageBuilder.getModeText(),
                                Integer.valueOf(this.retryCount), this.recordKey));
                this.startDate = this.context
                        .queryTimestamp(MessageBuilder.suffixToken(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                this.endDate = this.context
                        .queryTimestamp(MessageBuilder.getEndText(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                this.reviewDate = this.context
                        .queryTimestamp(MessageBuilder.textPart36(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                this.scheduledDate = this.context
                        .queryTimestamp(MessageBuilder.closeParen(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                this.deadline = this.context
                        .queryTimestamp(MessageBuilder.getPipe(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                this.modifiedDate = this.context
                        .queryTimestamp(MessageBuilder.opening(),
                                Integer.valueOf(this.retryCount), this.recordKey);
                // Link ids are captured only while the connection state is enabled.
                if (!ConnectionState.isDisabled()) {
                    this.pendingIds = toList(this.pModel
                            .getLinkIds(this.recordKey));
                }
            }
            ScheduleEntry entry = null;
            // For mode 2 the record must have an event. Its calendar is set to ownerKey and the
            // event is expanded before the update.
            if (this.mode.intValue() == 2) {
                entry = this.itemStore
                        .findEvent(this.recordKey);
                entry.setCalendar(this.ownerKey);
                this.bookingStore.expandEvent(entry);
            }
            // Field values are captured fresh on every execute2, unlike the guarded fields above.
            this.items = this.resultLoader.loadEntries(this.recordKey);
            this.itemTypes = new int[this.items.length];
            for (int i = 0; i < this.items.length; i++) {
                this.resultLoader.loadValue(this.items[i]);
                Object input = this.items[i].getValue();
                // Timestamp is a subclass of Date, and a null value matches no instanceof and gets
                // code 3. For example, a Double value gives 1 and a String gives 3.
                if (input instanceof Date || input instanceof Timestamp) {
                    this.itemTypes[i] = 2;
                } else if (input instanceof Double) {
                    this.itemTypes[i] = 1;
                } else {
                    this.itemTypes[i] = 3;
                }
            }
            // All three updates are skipped while the connection state is disabled, and execute2
            // then returns false. The first update only needs a non-negative count.
            if (!ConnectionState.isDisabled() && this.context.update(MessageBuilder.getStartText(), new Object[] {this.recordKey}) >= 0) {
                this.context.update(MessageBuilder.getBullet(),
                        Integer.valueOf(this.retryCount), this.recordKey);
                // Only this third update decides the result and fires the change notice.
                if (this.context.update(MessageBuilder.getCheckText(),
                        Integer.valueOf(this.retryCount), this.recordKey) > 0) {
                    this.context.getNotifier().fireChange(this.recordKey, 0,
                            3, 1);
                    logDebug(new StringBuilder(
                            StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                            this.recordKey).append(StringDecryptor.decrypt("")).append(this.title)
                            .append(StringDecryptor.decrypt("")).append(this.summary).append(StringDecryptor.decrypt("")).toString());
                    result = true;
                }
            }
            // These cache and notification steps run even when the update did not succeed.
            if (this.mode.intValue() == 1) {
                this.context.getThoughtCache().clearThoughts();
                ContextMenus.markMenusStale();
            } else if (entry != null) {
                this.context.getNotifier().fireChange(this.recordKey,
                        -1, 3, 7);
            }
        }
        return result;
    }

    /**
     * Boxes each id in order. A null array gives an empty list, so pendingIds is never null once
     * it has been read.
     */
    private static ArrayList toList(int[] ids) {
        ArrayList list = new ArrayList();
        for (int i = 0; ids != null && i < ids.length; i++) {
            list.add(Integer.valueOf(ids[i]));
        }
        return list;
    }
}
