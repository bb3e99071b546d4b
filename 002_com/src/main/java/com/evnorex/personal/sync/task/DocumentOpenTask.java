package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.ColumnMeta;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

/**
 * Writes a scheduled event: with a title it first creates the event node under the calendar
 * node, else the given node is the event; then it stores the event's fields as entries of the
 * calendar columns (the columns ScheduleEntry.loadFields reads; the text and notes given have
 * no column and are not stored here). revert() takes a node it created away again.
 * initModels() gives the event node.
 */
public final class DocumentOpenTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Integer ownerId;
    private final String title;
    private final Node2 parent;
    private final String subject;
    private final Date displayDate;
    private final Date start;
    private final Date end;
    private final Date originalDate;
    private final Integer marked;
    private final Integer status;
    private final String completed;
    private final Integer priority;
    private final Integer progress;
    private final String record;
    private final Integer state;
    private final Date limitDate;
    private CreateNodeTask creation;
    private Node2 node;

    public DocumentOpenTask(Integer ownerId, String title, Node2 parent, String subject,
            String text, String notes, Date displayDate, Date start, Date end, Date originalDate,
            Integer marked, Integer status, String completed, Integer priority, Integer progress,
            String record, Integer state, Date limitDate, DatabaseManager context) {
        super(LABEL, context);
        this.ownerId = ownerId;
        this.title = title;
        this.parent = parent;
        this.subject = subject;
        this.displayDate = displayDate;
        this.start = start;
        this.end = end;
        this.originalDate = originalDate;
        this.marked = marked;
        this.status = status;
        this.completed = completed;
        this.priority = priority;
        this.progress = progress;
        this.record = record;
        this.state = state;
        this.limitDate = limitDate;
        node = null;
    }

    /** The event node, once the task has run. */
    public Node2 initModels() {
        return node;
    }

    @Override
    public boolean execute2() throws Exception {
        if (title != null) {
            if (creation == null) {
                creation = new CreateNodeTask(ownerId, parent, title, new Integer(0), context);
            }
            if (!creation.execute2()) {
                return false;
            }
            node = creation.getNode();
        } else {
            node = parent;
        }
        if (node == null) {
            return false;
        }
        PageCache store = new PageCache(context);
        TableColumns columns = new TableColumns(store);
        put(store, columns.getAuthorColumn(), subject);
        put(store, columns.getCountColumn(), start);
        put(store, columns.getTagsColumn(), displayDate);
        put(store, columns.getIdColumn(), limitDate);
        put(store, columns.getTitleColumn(), end);
        put(store, columns.getYearColumn(), originalDate);
        put(store, columns.getIsbnColumn(), marked);
        put(store, columns.getPagesColumn(), status);
        put(store, columns.getLangColumn(), completed);
        put(store, columns.getRatingColumn(), priority);
        put(store, columns.getDateColumn(), state);
        put(store, columns.getPublisherColumn(), progress);
        put(store, columns.getLengthColumn(), record);
        return true;
    }

    private void put(PageCache store, ColumnMeta column, Object value) {
        if (column != null && value != null) {
            store.addEntryById(column.getValue(), node, value);
        }
    }

    @Override
    public boolean revert() throws Exception {
        if (creation == null || node == null) {
            return false;
        }
        if (creation.revert()) {
            node = null;
            return true;
        }
        return false;
    }
}
