package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.attachment.FileSearchDialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Once the file search dialog of ACTION_FILE_SEARCH closes, attaches the file found there to the
 * thought the search was started on.
 */
class BrainAction$5 extends WindowAdapter {

    final FileSearchDialog fs;
    final MainFrame mainFrame;
    final Thought targetThought;
    final PhoenixAPI phoenixApi;

    BrainAction$5(FileSearchDialog fs, MainFrame mainFrame, Thought targetThought, PhoenixAPI phoenixApi) {
        super();
        this.fs = fs;
        this.mainFrame = mainFrame;
        this.targetThought = targetThought;
        this.phoenixApi = phoenixApi;
    }

    public void windowClosed(WindowEvent e) {
        File file = fs.getSelectedFile();
        if (file == null || targetThought == null) {
            return;
        }
        phoenixApi.addAttachment(targetThought.getId(), file, false, true);
    }
}
