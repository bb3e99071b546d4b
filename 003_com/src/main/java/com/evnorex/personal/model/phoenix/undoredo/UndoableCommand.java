package com.evnorex.personal.model.phoenix.undoredo;

import org.apache.log4j.Logger;

/**
 * A change to a brain that can be taken back: execute carries it out (again,
 * after an undo), undo takes it back. The command manager keeps the history.
 */
public abstract class UndoableCommand {

    private static final Logger LOG = Logger.getLogger(UndoableCommand.class);

    private String title;

    protected UndoableCommand(String title) {
        this.title = title;
    }

    /** A command working in the given window, session or database helper. */
    protected UndoableCommand(String title, Object context) {
        this(title);
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getCommandName() {
        return title;
    }

    public abstract boolean execute() throws Exception;

    public abstract boolean undo() throws Exception;

    /** Carries the command out at once, without a command manager keeping it for undo. */
    public boolean perform() throws Exception {
        return execute();
    }

    /** Folds the given later command into this one; true when it did. */
    public boolean mergeWith(UndoableCommand command) {
        return false;
    }

    /** True when this command was collapsed into the given one. */
    public boolean collapse(UndoableCommand command) {
        return false;
    }

    protected void appendLog(String line) {
        LOG.info(line);
    }

    protected void log(String line) {
        appendLog(line);
    }

    protected void logActivity(String line) {
        appendLog(line);
    }
}
