package com.evnorex.personal.model.phoenix.undoredo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Groups the commands that one user action gives into one undo step of the window's
 * {@link CommandManager}: begin before the commands, end after them. The label names the step.
 */
public final class UndoTransaction {

    private static final Timer timer = new Timer("UndoTransaction", true);

    private UndoTransaction() {
    }

    /** Starts the step called label for the commands given on the window's behalf. */
    public static void begin(String label, Object window) {
        CommandManager.getInstance(window).startRecording(label);
    }

    /**
     * Starts a step that ends by itself after the given milliseconds, for actions whose commands
     * are given later, by the brain view, once it has handled the action's event.
     */
    public static void beginTimed(String label, Long millis, final Object window) {
        begin(label, window);
        timer.schedule(new TimerTask() {
            public void run() {
                end(window);
            }
        }, millis == null ? 0L : millis.longValue());
    }

    /** Ends the step begun last for the window. */
    public static void end(Object window) {
        CommandManager.getInstance(window).endRecording();
    }
}
