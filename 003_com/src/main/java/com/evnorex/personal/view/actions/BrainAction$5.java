package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ScreenSnipper;

import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Once the screen capture of ACTION_FILE_SEARCH closes, sets the captured part of the screen as the icon of the
 * thought the capture was started on, as a pasted image is (ClipboardHandler).
 */
class BrainAction$5 extends WindowAdapter {

    final ScreenSnipper fs;
    final MainFrame mainFrame;
    final Thought targetThought;
    final PhoenixAPI phoenixApi;

    BrainAction$5(ScreenSnipper fs, MainFrame mainFrame, Thought targetThought, PhoenixAPI phoenixApi) {
        super();
        this.fs = fs;
        this.mainFrame = mainFrame;
        this.targetThought = targetThought;
        this.phoenixApi = phoenixApi;
    }

    public void windowClosed(WindowEvent e) {
        Image image = fs.getSnippet();
        if (image == null || targetThought == null) {
            return;
        }
        AttachmentActions.saveImage(targetThought, image, phoenixApi.getAttachmentPath(targetThought.getId())
                + File.separator + ClipboardHandler.ICON_BASE_NAME + ".png", true, 0);
        image.flush();
        mainFrame.selectThoughtWithAttachments(targetThought.getId(), true);
    }
}
