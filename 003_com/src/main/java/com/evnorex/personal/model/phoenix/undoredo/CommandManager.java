package com.evnorex.personal.model.phoenix.undoredo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Carries out the commands of one brain (or session, or window) and keeps
 * them as its undo history. Commands given between startBatch and endBatch,
 * or between startRecording and endRecording, form one step.
 */
public final class CommandManager {

    private static final Logger LOG = Logger.getLogger(CommandManager.class);
    private static final int MAX_HISTORY = 100;
    private static final Map managers = new HashMap();
    private static final Object DEFAULT_KEY = new Object();

    private final LinkedList history = new LinkedList();
    private LinkedList batch;
    private int batchDepth;
    private boolean undoEnabled = true;
    private Object database;
    private Object recordingContext;

    private CommandManager() {
    }

    /** The manager for the given brain, session or window; made on first use. */
    public static synchronized CommandManager getInstance(Object key) {
        if (key == null) {
            key = DEFAULT_KEY;
        }
        CommandManager manager = (CommandManager) managers.get(key);
        if (manager == null) {
            manager = new CommandManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static CommandManager getInstance() {
        return getInstance(null);
    }

    public static CommandManager forBrain(Object brainKey) {
        return getInstance(brainKey);
    }

    public static CommandManager forSession(Object session) {
        return getInstance(session);
    }

    /** Forgets the history of the given brain. */
    public static synchronized void clearHistory(Object brainKey) {
        CommandManager manager = (CommandManager) managers.get(brainKey);
        if (manager != null) {
            manager.clearHistory();
        }
    }

    /** Carries the command out and, when undo is on, keeps it; false when it failed. */
    public synchronized boolean execute(UndoableCommand command) {
        boolean done;
        try {
            done = command.execute();
        } catch (Exception e) {
            LOG.error(command.getTitle(), e);
            return false;
        }
        if (done && undoEnabled) {
            if (batch != null) {
                batch.add(command);
            } else {
                history.addFirst(command);
                while (history.size() > MAX_HISTORY) {
                    history.removeLast();
                }
            }
        }
        return done;
    }

    public synchronized void clearHistory() {
        history.clear();
        batch = null;
        batchDepth = 0;
    }

    public synchronized void init(Object database) {
        this.database = database;
    }

    /** Starts anew on the given database: the old history no longer applies. */
    public synchronized void reset(Object database) {
        clearHistory();
        this.database = database;
    }

    public synchronized void enableUndo() {
        undoEnabled = true;
    }

    public synchronized void disableUndo() {
        undoEnabled = false;
    }

    public void enable() {
        enableUndo();
    }

    public synchronized void startBatch() {
        if (batchDepth++ == 0) {
            batch = new LinkedList();
        }
    }

    public synchronized void endBatch() {
        if (batchDepth == 0 || --batchDepth > 0) {
            return;
        }
        if (!batch.isEmpty()) {
            history.addFirst(batch);
        }
        batch = null;
    }

    public synchronized void startRecording(Object context) {
        recordingContext = context;
        startBatch();
    }

    public synchronized void endRecording() {
        endBatch();
        recordingContext = null;
    }
}
