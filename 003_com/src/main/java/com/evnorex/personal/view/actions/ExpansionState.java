package com.evnorex.personal.view.actions;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;

/**
 * Whether the Expand All and Collapse All actions of the view menus can run: only while the
 * window shows a brain view. A level of -1 stands for all levels.
 */
final class ExpansionState {

    private ExpansionState() {
    }

    static boolean canExpand(int level) {
        return hasView();
    }

    static boolean canCollapse(int level) {
        return hasView();
    }

    private static boolean hasView() {
        MainFrame window = App.getMainWindow();
        return window != null && window.getEditorView() != null;
    }
}
