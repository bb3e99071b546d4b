package com.evnorex.personal.model.phoenix.undoredo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Carries out the commands of one brain (or session, or window) and keeps
 * them as its undo history. Commands given between startBatch and endBatch,
 * or between startRecording and endRecording, form one step; a recording given
 * a label (as UndoTransaction's) is titled by it.
 */
public final class CommandManager {

    private static final Logger LOG = Logger.getLogger(CommandManager.class);
    private static final int MAX_HISTORY = 100;
    private static final Map managers = new HashMap();
    private static final Object DEFAULT_KEY = new Object();

    private final LinkedList history = new LinkedList();
    private final LinkedList redoHistory = new LinkedList();
    private Step batch;
    private int batchDepth;
    private boolean undoEnabled = true;
    private Object database;
    private Object recordingContext;

    private CommandManager() {
    }

    /** The commands of one step, and the step's title when the recording that made it named one. */
    private static final class Step extends LinkedList {
        private String title;
    }

    /** The manager for the given brain, session or window; made on first use. */
    public static synchronized CommandManager getInstance(Object key) {
        // A window or a session stands for the brain it has open: the brain's commands run under its GUID.
        if (key instanceof java.awt.Frame) {
            key = com.evnorex.personal.model.phoenix.PhoenixAPI.getInstance((java.awt.Frame) key).getBrainSession();
        }
        if (key instanceof com.evnorex.database.schema.BrainSession && ((com.evnorex.database.schema.BrainSession) key).getDatabase() != null) {
            key = ((com.evnorex.database.schema.BrainSession) key).getDatabase().getBrainGUID();
        }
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
            redoHistory.clear();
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
        redoHistory.clear();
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
            batch = new Step();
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
        if (context instanceof String && batch.title == null) {
            batch.title = (String) context;
        }
    }

    public synchronized void endRecording() {
        endBatch();
        recordingContext = null;
    }

    public synchronized boolean canUndo() {
        return !history.isEmpty();
    }

    public synchronized boolean canRedo() {
        return !redoHistory.isEmpty();
    }

    /** Takes back the latest step (the commands of a batch last first); false when it failed. */
    public synchronized boolean undo() throws Exception {
        return move(history, redoHistory, false);
    }

    /** Carries out again the step taken back last; false when it failed. */
    public synchronized boolean redo() throws Exception {
        return move(redoHistory, history, true);
    }

    /** The titles of the steps to undo (or, with redo true, to redo), latest first. */
    public synchronized Vector getStepTitles(boolean redo) {
        Vector titles = new Vector();
        for (Object step : redo ? redoHistory : history) {
            UndoableCommand command = step instanceof UndoableCommand ? (UndoableCommand) step
                    : (UndoableCommand) ((List) step).get(0);
            titles.add(step instanceof Step && ((Step) step).title != null ? ((Step) step).title : command.getTitle());
        }
        return titles;
    }

    private static boolean move(LinkedList from, LinkedList to, boolean forward) throws Exception {
        if (from.isEmpty()) {
            return false;
        }
        Object step = from.removeFirst();
        List commands = step instanceof List ? (List) step : java.util.Collections.singletonList(step);
        boolean done = true;
        try {
            for (int i = 0; i < commands.size(); i++) {
                UndoableCommand command = (UndoableCommand) commands.get(forward ? i : commands.size() - 1 - i);
                done &= forward ? command.execute() : command.undo();
            }
        } catch (Exception e) {
            from.addFirst(step);
            throw e;
        }
        to.addFirst(step);
        return done;
    }
}
