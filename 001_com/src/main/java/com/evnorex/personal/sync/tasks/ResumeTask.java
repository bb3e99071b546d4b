package com.evnorex.personal.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.MainFrame;

/**
 * After the window opened its brain: when no thought was opened by the start (file argument, link or
 * script), the window goes on at the thought it is given, the brain's root.
 */
public final class ResumeTask {

    private final MainFrame frame;

    private ResumeTask(MainFrame frame) {
        this.frame = frame;
    }

    /** The task for a window whose brain is open and shows no thought yet; null otherwise. */
    public static ResumeTask forFrame(MainFrame frame) {
        if (frame == null || frame.getInitState() == null || frame.getCurrentSelection() != null) {
            return null;
        }
        return new ResumeTask(frame);
    }

    public void resume(Node2 root) {
        if (root != null) {
            frame.openItem(root);
        }
    }
}
