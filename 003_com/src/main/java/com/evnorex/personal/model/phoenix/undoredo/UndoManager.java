package com.evnorex.personal.model.phoenix.undoredo;

import java.util.Enumeration;

/**
 * The undo side of a window's command history, as the Edit menu and its actions use it:
 * the steps to undo, latest first, and undoing them one by one.
 */
public final class UndoManager {

    private final CommandManager commands;

    private UndoManager(CommandManager commands) {
        this.commands = commands;
    }

    public static UndoManager getInstance() {
        return new UndoManager(CommandManager.getInstance());
    }

    /** The undo side of the history kept for the given window (or session). */
    public static UndoManager getInstance(Object window) {
        return new UndoManager(CommandManager.getInstance(window));
    }

    public static UndoManager forMainWindow(Object window) {
        return getInstance(window);
    }

    public int getUndoCount() {
        return commands.getStepTitles(false).size();
    }

    /** The titles of the steps to undo, latest first. */
    public Enumeration getUndoCommands() {
        return commands.getStepTitles(false).elements();
    }

    /** The title of the step that undo takes back, or null when there is none. */
    public String getLastUndoCommand() {
        java.util.Vector titles = commands.getStepTitles(false);
        return titles.isEmpty() ? null : (String) titles.get(0);
    }

    public boolean canUndo() {
        return commands.canUndo();
    }

    public boolean hasUndo() {
        return canUndo();
    }

    public boolean undo() throws Exception {
        return commands.undo();
    }
}
