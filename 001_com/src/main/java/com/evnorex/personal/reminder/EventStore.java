package com.evnorex.personal.reminder;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordSet;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The reminders (tasks) of a database. A task is kept as the values of the
 * reminder fields (see RecordSet) on its owner node; its group is the item
 * that it reminds of. One store is kept for each database session.
 */
public final class EventStore {

    private static final Map<DbSession, EventStore> stores = new HashMap<DbSession, EventStore>();

    private final DbSession session;
    private final RecordStore records;
    private final RecordSet recordSet;
    private final ItemStore items;

    private EventStore(DbSession session) {
        this.session = session;
        this.records = new RecordStore(session);
        this.recordSet = new RecordSet(records);
        this.items = new ItemStore(session);
    }

    /**
     * Returns the store of a database session (created on first use).
     */
    public static EventStore getInstance(DbSession session) {
        synchronized (stores) {
            EventStore store = stores.get(session);
            if (store == null) {
                store = new EventStore(session);
                stores.put(session, store);
            }
            return store;
        }
    }

    public static EventStore forDatabase(DbSession session) {
        return getInstance(session);
    }

    public static EventStore forSession(DbSession session) {
        return getInstance(session);
    }

    public static EventStore create(DbSession session) {
        return getInstance(session);
    }

    public static EventStore open(DbSession session) {
        return getInstance(session);
    }

    public static EventStore forSource(DbSession session) {
        return getInstance(session);
    }

    public DbSession getSession() {
        return session;
    }

    public RecordStore getRecordStore() {
        return records;
    }

    /** The store of the task values: this store (see getValues). */
    public EventStore getPropertyStore() {
        return this;
    }

    public RecordSet getRecordSet() {
        return recordSet;
    }

    public ItemStore getNodeLookup() {
        return items;
    }

    /**
     * Returns the stored reminder values of an owner node.
     */
    public TypedValue[] getValues(Node2 owner) {
        if (owner == null) {
            return new TypedValue[0];
        }
        TypedValue[] values = records.listValuesForNode(owner);
        return values != null ? values : new TypedValue[0];
    }

    /**
     * Returns the task kept on an owner node, or null if it holds none.
     */
    public Task findEvent(Node2 owner) {
        if (owner == null || getValues(owner).length == 0) {
            return null;
        }
        Task task = new Task(owner, null, this, null);
        task.applyProperties();
        return task;
    }

    /**
     * Returns the stored task with the given description, or null.
     */
    public Task findEvent(String description) {
        if (description == null) {
            return null;
        }
        for (Iterator<Task> it = loadEvents(true).iterator(); it.hasNext();) {
            Task task = it.next();
            if (description.equals(task.getDescription())) {
                return task;
            }
        }
        return null;
    }

    public Task findTask(Node2 owner) {
        return findEvent(owner);
    }

    public Task findTask(String description) {
        return findEvent(description);
    }

    /**
     * Returns the task of an owner node; a new task if none is stored yet.
     */
    public Task getTask(Node2 owner) {
        Task task = findEvent(owner);
        return task != null ? task : new Task(owner, null, this, null);
    }

    /**
     * Returns the owner node of a task: its own, else that of the stored task
     * with the same description.
     */
    public Node2 findOwner(Task task) {
        if (task == null) {
            return null;
        }
        if (task.getOwner() != null) {
            return task.getOwner();
        }
        Task stored = findEvent(task.getDescription());
        return stored != null ? stored.getOwner() : null;
    }

    /**
     * Returns true for a task that is no longer to be reminded of: hidden,
     * done or cancelled.
     */
    public boolean isExcluded(Task task) {
        return task == null || task.isHidden() || task.getStatus() == Task.STATUS_DONE
                || task.getStatus() == Task.STATUS_CANCELLED;
    }

    /**
     * Returns all stored tasks (with the excluded ones only if asked).
     */
    public List<Task> loadEvents(boolean withExcluded) {
        List<Task> result = new ArrayList<Task>();
        FileRecord field = recordSet.getTitleRecord();
        TypedValue[] values = field != null ? records.listRecordsByName(field.getPath()) : null;
        if (values == null) {
            return result;
        }
        List<Node2> owners = new ArrayList<Node2>();
        for (int i = 0; i < values.length; i++) {
            Node2 owner = values[i] != null ? values[i].getSource() : null;
            if (owner == null || owners.contains(owner)) {
                continue;
            }
            owners.add(owner);
            Task task = findEvent(owner);
            if (task != null && (withExcluded || !isExcluded(task))) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Returns the stored tasks of an item (those whose group it is).
     */
    public List<Task> getEvents(Node2 item) {
        List<Task> result = new ArrayList<Task>();
        if (item == null) {
            return result;
        }
        for (Iterator<Task> it = loadEvents(true).iterator(); it.hasNext();) {
            Task task = it.next();
            if (item.equals(task.getGroup())) {
                result.add(task);
            }
        }
        return result;
    }

    public List<Task> getEventsFor(Node2 item) {
        return getEvents(item);
    }

    public List<Task> listTasks(Node2 item) {
        return getEvents(item);
    }

    public Vector<Task> getTasks(Node2 item) {
        return new Vector<Task>(getEvents(item));
    }

    /**
     * Returns the owner nodes of the tasks of an item.
     */
    public List<Node2> getReminders(Node2 item) {
        List<Node2> result = new ArrayList<Node2>();
        for (Iterator<Task> it = getEvents(item).iterator(); it.hasNext();) {
            result.add(it.next().getOwner());
        }
        return result;
    }

    public List<Node2> eventsFor(Node2 item) {
        return getReminders(item);
    }

    /**
     * Returns the tasks to be reminded of at the given time: not excluded,
     * with a reminder date not after it.
     */
    public List<Task> getDueEvents(Calendar time) {
        List<Task> result = new ArrayList<Task>();
        for (Iterator<Task> it = loadEvents(false).iterator(); it.hasNext();) {
            Task task = it.next();
            Date date = task.getReminderDate();
            if (date != null && !date.after(time.getTime())) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Returns the tasks that start on the day of the given date.
     */
    public List<Task> getEventsOn(Calendar day, boolean withExcluded) {
        List<Task> result = new ArrayList<Task>();
        Calendar start = Calendar.getInstance();
        for (Iterator<Task> it = loadEvents(withExcluded).iterator(); it.hasNext();) {
            Task task = it.next();
            if (task.getStartDate() == null) {
                continue;
            }
            start.setTime(task.getStartDate());
            if (start.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Stores the values of a task on its owner node. With replace, the values
     * stored before on the node are taken away first.
     */
    public boolean storeTask(Task task, boolean replace) {
        Node2 owner = task != null ? findOwner(task) : null;
        if (owner == null) {
            return false;
        }
        if (replace) {
            records.refreshValuesForNode(owner);
        }
        put(recordSet.getHeaderRecord(), owner, task.getLocation());
        put(recordSet.getSummaryRecord(), owner, task.getStartDate());
        put(recordSet.getFooterRecord(), owner, task.getDisplayDate());
        put(recordSet.getDetailRecord(), owner, task.getEndOfDay());
        put(recordSet.getTotalRecord(), owner, task.getEndDate());
        put(recordSet.getNoteRecord(), owner, task.getDeadline());
        put(recordSet.getAuthorRecord(), owner, Integer.valueOf(task.getCount()));
        put(recordSet.getBalanceRecord(), owner, Integer.valueOf(task.getPriority()));
        put(recordSet.getDateRecord(), owner, Integer.valueOf(task.getStatus()));
        put(recordSet.getAmountRecord(), owner, Integer.valueOf(task.getProgress()));
        put(recordSet.getTitleRecord(), owner, task.getFields());
        return true;
    }

    public boolean storeTasks(Task[] tasks, boolean replace) {
        boolean result = tasks != null;
        for (int i = 0; tasks != null && i < tasks.length; i++) {
            result &= storeTask(tasks[i], replace);
        }
        return result;
    }

    public boolean saveEvents(List tasks, boolean replace) {
        boolean result = tasks != null;
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            result &= storeTask((Task) tasks.get(i), replace);
        }
        return result;
    }

    public boolean save(List<Task> tasks, boolean replace) {
        return saveEvents(tasks, replace);
    }

    private void put(FileRecord field, Node2 owner, Object value) {
        if (field != null && value != null) {
            records.insertValue(field, owner, value instanceof Date ? new Date(((Date) value).getTime()) : value);
        }
    }
}
