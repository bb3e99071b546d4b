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
            // parents.get(n) is the thought at level n of the outline (the active thought at 0), tabs.get(n)
            // the tabs of its line (-1 for the active thought).
            Vector parents = new Vector();
            Vector tabs = new Vector();
            parents.add(root);
            tabs.add(Integer.valueOf(-1));
            String[] lines = text.split("\r\n|\r|\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (line.replace('\u00a0', ' ').trim().length() == 0) {
                    continue;
                }
                int depth = 0;
                while (depth < line.length() && line.charAt(depth) == '\t') {
                    depth++;
                }
                // The line is a child of the nearest line above it with fewer tabs.
                int level = parents.size() - 1;
                while (((Integer) tabs.get(level)).intValue() >= depth) {
                    level--;
                }
                Thought parent = (Thought) parents.get(level);
                Thought created = phoenixApi.createThought(parent, line.trim(), (byte) 1, false);
                parents.setSize(level + 1);
                tabs.setSize(level + 1);
                if (created != null) {
                    parents.add(created);
                    tabs.add(Integer.valueOf(depth));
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
