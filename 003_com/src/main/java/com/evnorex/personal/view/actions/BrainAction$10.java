package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.UndoTransaction;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Vector;

/**
 * Pastes the text on the clipboard as thoughts (ACTION_SHOW_PASTE_SUMMARY, the menu's "paste
 * clipboard contents as thoughts"): each non-empty line becomes a thought; a line indented by
 * more tabs than the one before becomes its child, the first level children of the active thought.
 * The whole paste is one undo step.
 */
class BrainAction$10 extends Thread {

    final MainFrame mainFrame;
    final UiTextKeys languageManager;

    BrainAction$10(MainFrame mainFrame, UiTextKeys languageManager) {
        super();
        this.mainFrame = mainFrame;
        this.languageManager = languageManager;
    }

    public void run() {
        String text = App.getClipboardManager().getClipboardText();
        Thought root = mainFrame.getActiveThought();
        if (text == null || root == null) {
            return;
        }
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(mainFrame);
        try {
            UndoTransaction.begin(languageManager.getLabel("UNDOREDO_PASTE_OUTLINE"), mainFrame);
            // parents.get(n) is the thought that takes the lines of depth n.
            Vector parents = new Vector();
            parents.add(root);
            String[] lines = text.split("\r\n|\r|\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (line.trim().length() == 0) {
                    continue;
                }
                int depth = 0;
                while (depth < line.length() && line.charAt(depth) == '\t') {
                    depth++;
                }
                // A line cannot go deeper than one level below the line before it.
                if (depth > parents.size() - 1) {
                    depth = parents.size() - 1;
                }
                Thought parent = (Thought) parents.get(depth);
                Thought created = phoenixApi.createThought(parent, line.trim(), (byte) 1, false);
                parents.setSize(depth + 1);
                if (created != null) {
                    parents.add(created);
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        } finally {
            UndoTransaction.end(mainFrame);
        }
    }
}
