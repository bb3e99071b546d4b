package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The properties window of a thought (its attachments among them): the thought editor panel,
 * docked in the main window or open in a window of its own.
 */
public class ThoughtPropertiesWindow {

    private final ThoughtEditorPanel panel;

    public ThoughtPropertiesWindow(ThoughtEditorPanel panel) {
        this.panel = panel;
    }

    /** Opens the properties of the thought, or brings its open window to the front. */
    public static void open(MainFrame owner, Thought thought, boolean newWindow) {
        if (owner == null || thought == null)
            return;
        ThoughtEditorPanel.openDialog(owner, thought.getKey(), newWindow);
    }

    /** Saves and closes every properties window of its own; the docked panel stays. */
    public static void closeAll() {
        List open = new ArrayList(ThoughtEditorPanel.getOpenDialogs());
        for (int i = 0; i < open.size(); i++) {
            ThoughtEditorPanel p = (ThoughtEditorPanel) open.get(i);
            Window w = SwingUtilities.getWindowAncestor(p);
            if (!(w instanceof JDialog))
                continue;
            p.saveEdits();
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
        }
    }

    /** Shows the thought's properties anew. */
    public void refresh() {
        if (panel != null)
            panel.refresh();
    }

    /** Drops what is being edited: the thought's properties are shown as they are stored. */
    public void reset() {
        if (panel != null)
            panel.refresh();
    }

    /** Keeps what was edited, then shows the thought's properties anew. */
    public void saveAndRefresh() {
        if (panel == null)
            return;
        panel.saveEdits();
        panel.refresh();
    }
}
