package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;

/**
 * Notes in the main window for a long undoable step (such as a paste of many thoughts): its title
 * while it runs, cleared when it has ended. The Edit menu builds its undo items anew each time it
 * opens (MenuBuilder.buildEditMenu), so it needs no refresh of its own.
 */
public final class UndoRedoHelper {

    private UndoRedoHelper() {
    }

    /** Shows the title of the step that has started in the window's status line. */
    public static void startProgress(String title, MainFrame mainFrame) {
        if (mainFrame != null) {
            mainFrame.showStatus(title);
        }
    }

    /** The step of the given session has ended: its note leaves the status line. */
    public static void updateUndoMenu(Object session) {
        MainFrame mainFrame = App.getMainWindow();
        if (mainFrame != null) {
            mainFrame.showStatus("");
        }
    }
}
