package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * The properties window of a thought (its attachments among them): the thought editor panel,
 * docked in the main window or open in a window of its own.
 */
public class ThoughtPropertiesWindow {

    private final ThoughtEditorPanel panel;

    /** The attachments of the shown thought; set by the panel when it is made for this window. */
    public com.evnorex.personal.view.attachment2.AttachmentPanel attachmentsPanel;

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

    /** True while the properties are shown on screen. */
    public boolean isVisible() {
        return panel != null && panel.isShowing();
    }

    /** True while a menu or popup menu is open. */
    public boolean isAnyPopupVisible() {
        return MenuSelectionManager.defaultManager().getSelectedPath().length > 0;
    }

    /** True while the mouse pointer is over the shown properties. */
    public boolean isMouseInside() {
        if (!isVisible() || MouseInfo.getPointerInfo() == null)
            return false;
        Point p = MouseInfo.getPointerInfo().getLocation();
        SwingUtilities.convertPointFromScreen(p, panel);
        return panel.contains(p);
    }
}
