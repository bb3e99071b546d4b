package com.evnorex.personal.view.actions;

import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.personal.model.phoenix.CrawlerOptions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.CrawlBrainDialog;

import java.util.Vector;

/**
 * Crawls the brain from the home thought with the options of the crawl dialog
 * (ACTION_CRAWL_BRAIN) and sends the thoughts found to the thought editor, to be added to the
 * selection or taken out of it as the dialog chose.
 */
class BrainAction$6 implements Runnable {

    final PhoenixAPI phoenixApi;
    final MainFrame mainFrame;
    final BrainEvent2 event;
    final UiTextKeys languageManager;

    BrainAction$6(PhoenixAPI phoenixApi, MainFrame mainFrame, BrainEvent2 event, UiTextKeys languageManager) {
        super();
        this.phoenixApi = phoenixApi;
        this.mainFrame = mainFrame;
        this.event = event;
        this.languageManager = languageManager;
    }

    public void run() {
        // The dialog's result is static: it is read here, on the worker thread.
        CrawlerOptions options = CrawlBrainDialog.result;
        if (options == null) {
            return;
        }
        Vector thoughts = phoenixApi.crawlBrain(phoenixApi.getHomeThoughtID(), options);
        System.out.println("crawled " + thoughts.size());

        // The same selection event as the add-as-parents/children cases: 167 adds the thoughts
        // found to the selection, 168 takes them out of it.
        event.setCategory((short) 170);
        event.setType(options.addToSelection ? (short) 167 : (short) 168);
        event.setResultCollection(new ItemCollection(new Vector(), thoughts));
        mainFrame.getThoughtEditor().sendMessage(event);
    }
}
