package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.FileTransfer;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model.phoenix.command.Command;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the sync tasks: a named step on a database session that is
 * carried out (execute) and can be taken back (revert). The other verbs the
 * tasks answer to lead to these two unless a task gives its own.
 */
public abstract class SyncTask3 implements Command {

    static final Logger LOG = LoggerFactory.getLogger(SyncTask3.class);
    static final Logger log = LOG;

    protected String description;
    /** The session of the tasks; one database is synced at a time, and each new task sets it. */
    protected static DbSession session;
    protected DbSession db;
    /** The session of the tasks, which runs their statements. */
    protected static DbSession runner;
    /** The id (status number) of the database of the session of the tasks. */
    protected static int ownerId;
    protected static int sessionId;
    protected static int brainId;
    protected static int id;
    protected static int userId;
    protected static int mode;
    /** The items of the session of the tasks. */
    protected static ItemStore itemStore;
    /** The store of the session under the names the tasks use for it: its items, links and brain. */
    protected static ItemStore store, repository, links, brain, nodeStore;
    /** The changes to the thoughts of the session (their caches and index). */
    protected static ThoughtActions nodeCache, index;
    /** The files of the thoughts of the session. */
    protected static FileTransfer nodeView;

    protected SyncTask3(String description) {
        this(description, null);
    }

    protected SyncTask3(String description, DbSession session) {
        this.description = description;
        if (session != null) {
            bind(session);
        }
        this.db = session;
    }

    private static synchronized void bind(DbSession session) {
        if (session != SyncTask3.session || itemStore == null) {
            SyncTask3.session = session;
            runner = session;
            itemStore = new ItemStore(session);
            store = repository = links = brain = nodeStore = itemStore;
            nodeCache = index = new ThoughtActions(itemStore);
            nodeView = new FileTransfer(itemStore);
        }
        ownerId = sessionId = brainId = id = userId = mode = session.getStatus();
    }

    public String getName() {
        return description;
    }

    public String describe() {
        return getClass().getName() + " " + description;
    }

    /**
     * Carries the task out; true when it succeeded. A task whose step is run() (the file, attachment and
     * notice tasks) is carried out through it; a task without a step does nothing.
     */
    public boolean execute() throws Exception {
        return getClass().getMethod("run").getDeclaringClass() != SyncTask3.class && run();
    }

    /** Takes the task back; true when it succeeded. */
    public boolean revert() throws Exception {
        return false;
    }

    public boolean undo() throws Exception {
        return revert();
    }

    /** Takes the task back; the undo queue calls this. */
    public boolean rollback() throws Exception {
        return undo();
    }

    public boolean start() throws Exception {
        return execute();
    }

    public boolean run() throws Exception {
        return execute();
    }

    /** Carries the task out at once, not through the task queue. */
    public boolean executeNow() throws Exception {
        return execute();
    }

    /** As execute, for callers that handle no exception: a failure is logged and counts as not done. */
    public boolean executeQuietly() {
        try {
            return execute();
        } catch (Exception e) {
            LOG.error(getName(), e);
            return false;
        }
    }

    /** As executeNow, for callers that handle no exception: a failure is logged and counts as not done. */
    public boolean executeNowQuietly() {
        try {
            return executeNow();
        } catch (Exception e) {
            LOG.error(getName(), e);
            return false;
        }
    }

    public boolean push() throws Exception {
        return execute();
    }

    public boolean refresh() throws Exception {
        return execute();
    }

    /** Takes the task back, as the chains of tasks use it (their execute carries a task out again). */
    public boolean commit() throws Exception {
        return rollback();
    }

    public boolean finish() throws Exception {
        return true;
    }

    /** Folds this task into an earlier one of the same kind; true when it did. */
    public boolean mergeInto(SyncTask3 prior) {
        return false;
    }

    /** Merges this task into the one before it in the queue; true when it did. */
    public boolean mergeWith(SyncTask3 front) {
        return mergeInto(front);
    }

    /** True when, carried out, this task makes the one before it unneeded. */
    public boolean collapsesWith(SyncTask3 front) {
        return false;
    }

    /** The task that takes this one's place in the queue, or null. */
    public SyncTask3 getReplacement() {
        return null;
    }

    /** Takes the result of another task; true when this task used it. */
    public boolean handleResult(SyncTask3 task) {
        return false;
    }

    public SyncTask3 getCurrentStep() {
        return this;
    }

    protected void log(String message) {
        LOG.info(message);
    }

    protected void record(String message) {
        log(message);
    }

    protected void logMessage(String message) {
        log(message);
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return description;
    }

    public String getTag() {
        return description;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected void setLabel(String label) {
        setDescription(label);
    }

    protected void report(String message) {
        LOG.warn(message);
    }

    public String toString() {
        return describe();
    }
}
