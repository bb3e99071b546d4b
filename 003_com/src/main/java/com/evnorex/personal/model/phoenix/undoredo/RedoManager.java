package com.evnorex.personal.model.phoenix.undoredo;

import java.util.Enumeration;

/**
 * The redo side of a window's command history, as the Edit menu and its actions use it:
 * the steps taken back, latest first, and carrying them out again one by one.
 */
public final class RedoManager {

    private final CommandManager commands;

    private RedoManager(CommandManager commands) {
        this.commands = commands;
    }

    public static RedoManager getInstance() {
        return new RedoManager(CommandManager.getInstance());
    }

    /** The redo side of the history kept for the given window (or session). */
    public static RedoManager getInstance(Object window) {
        return new RedoManager(CommandManager.getInstance(window));
    }

    public static RedoManager forMainWindow(Object window) {
        return getInstance(window);
    }

    public int getRedoCount() {
        return commands.getStepTitles(true).size();
    }

    /** The titles of the steps to redo, latest first. */
    public Enumeration getRedoCommands() {
        return commands.getStepTitles(true).elements();
    }

    /** The title of the step that redo carries out again, or null when there is none. */
    public String getLastRedoCommand() {
        java.util.Vector titles = commands.getStepTitles(true);
        return titles.isEmpty() ? null : (String) titles.get(0);
    }

    public boolean canRedo() {
        return commands.canRedo();
    }

    public boolean hasRedo() {
        return canRedo();
    }

    public boolean redo() throws Exception {
        return commands.redo();
    }
}
