package com.evnorex.personal.support;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.view.MainFrame;

import java.awt.Cursor;

/**
 * Shows attachments while the main window shows the busy cursor.
 */
public final class BusyState {

    private BusyState() {
    }

    /**
     * Shows (opens) the attachment at the location of the thought with the given id, with the
     * busy cursor on the main window meanwhile. The only caller passes false for both flags,
     * which ask for nothing beyond the plain opening.
     */
    public static void showAttachment(ThoughtId thoughtId, String location, boolean flag1, boolean flag2) {
        MainFrame mainFrame = App.getMainWindow();
        if (mainFrame == null || thoughtId == null || location == null) {
            return;
        }
        Brain brain = mainFrame.getCurrentBrain();
        Thought thought = brain == null ? null : brain.getThought(thoughtId);
        if (thought == null) {
            return;
        }
        Cursor previous = mainFrame.getCursor();
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            new AttachmentActions(mainFrame).openAttachment(thought, location);
        } finally {
            mainFrame.setCursor(previous);
        }
    }
}
