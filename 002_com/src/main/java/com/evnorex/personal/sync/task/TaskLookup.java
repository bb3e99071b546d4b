package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The tasks of one database, found by name; {@link TaskManager} resets it when it drops its queue.
 */
final class TaskLookup {

    private static final Map<DatabaseManager, TaskLookup> lookups = new WeakHashMap<DatabaseManager, TaskLookup>();

    private final Map<String, SyncTask4> tasks = new HashMap<String, SyncTask4>();

    private TaskLookup() {
    }

    /**
     * @return the lookup of the database (made on first use), null without a database
     */
    static synchronized TaskLookup lookup(DatabaseManager manager) {
        if (manager == null) {
            return null;
        }
        TaskLookup lookup = lookups.get(manager);
        if (lookup == null) {
            lookup = new TaskLookup();
            lookups.put(manager, lookup);
        }
        return lookup;
    }

    /** Forgets every task. */
    synchronized void reset() {
        tasks.clear();
    }
}
