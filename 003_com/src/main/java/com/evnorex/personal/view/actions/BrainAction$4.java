package com.evnorex.personal.view.actions;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Rebuilds the thoughts search index (ACTION_OPEN_INDEXING, the "rebuild search index" utility)
 * after the user confirms: fires index event type 0, as ACTION_INDEX_UPDATE_WEBPAGES fires type 1.
 */
class BrainAction$4 extends Thread {

    final MainFrame mainFrame;
    final UiTextKeys languageManager;

    BrainAction$4(MainFrame mainFrame, UiTextKeys languageManager) {
        super();
        this.mainFrame = mainFrame;
        this.languageManager = languageManager;
    }

    public void run() {
        int option = App.showConfirmDialog(
            languageManager.getLabel("DIALOG_INDEX_REBUILD_SEARCH_INDEX_DESCRIPTION"),
            App.getAppName(),
            JOptionPane.OK_CANCEL_OPTION);
        if (option != JOptionPane.OK_OPTION) {
            return;
        }
        ActivityLog indexingLog = new ActivityLog(mainFrame);
        indexingLog.startThreadLog();
        indexingLog.log("Start indexing [" + new Date() + "]");
        indexingLog.flush();

        IndexEvent indexEvent = new IndexEvent(indexingLog, BrainAction.EVENT_SOURCE_NAME, 0);
        indexingLog.log("IndexEvent fired [" + indexEvent + "]");
        SearchListener.getInstance().fire(indexEvent);
    }
}
