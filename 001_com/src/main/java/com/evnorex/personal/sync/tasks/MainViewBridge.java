/*
 * Forwards sync listener events to the main window. Each callback calls the matching MainFrame
 * action, such as refreshing the view, opening or displaying a node, clearing history or
 * refreshing the calendar panel. Several callbacks first check for a null node, toolbar
 * controller, session or calendar panel and do nothing if one is missing. canRun asks the user a
 * yes/no question, and reload runs onRefresh before onStart.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.MapController;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.layout.ViewList;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.EntryCache;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.sync2.ImageSyncThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodeIconRenderer;
import unnamed.StringDecryptor;

import java.util.Calendar;
import java.util.List;

public final class MainViewBridge extends NoOpSyncListener {
    MainFrame view;

    @Override
    public void onNameChanged(String msg) {
        Launcher.showAlert(msg);
    }

    public MainViewBridge(MainFrame view) {
        this.view = view;
    }

    /**
     * Removes the cache entry for each node key in the current view, then refreshes the view once
     * after the loop.
     */
    @Override
    public void onPause() {
        ViewList vector = view.getEditor().getCurrentView().getNodes();
        EntryCache cache = NodeIconRenderer.getEntryCache(view);
        for (int j = 0; j < vector.size(); j++) {
            cache.removeEntry(vector.getKey(j));
        }
        this.view.refreshView();
    }

    @Override
    public void onComplete() {
        // History is cleared first; only a virtual current selection is then reported through
        // onResult with false.
        view.getNavigatorModel().history.clear();
        if(DocumentFacade.isVirtual(this.view.getCurrentSelection())) {
            this.view.onResult(this.view.getCurrentSelection(), false);
        }
    }

    @Override
    public void onNodeAdded(Node2 node) {
        this.view.openItem(node);
    }
    @Override
    public void onNodesMoved(Node2 node1, Node2 node2) {
        view.addConnection(node1, node2);
    }

    @Override
    public void onCancel() {
        view.selectDefaultNode();
    }

    @Override
    public void onResume() {
        view.getNavigatorModel().reload();
    }

    @Override
    public void onNodeLoaded( Node2 node2 )
    {
        // History is cleared only when the loaded node already appears in the config history;
        // indexOf gives -1 otherwise.
        int oldPage = view.getConfig().getHistory().indexOf(node2);
        if(oldPage != -1)
        {
            view.clearHistory();
        }
    }

    @Override
    public boolean canRun() {
        final LocalizedStrings localizedStrings = LocalizedStrings.getInstance();

        final String question = localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        final String title = localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        // Only answer index 0 lets the sync run; any other return value gives false.
        if( Launcher.askYesNo((Object) question, title, 0) != 0)
        {
            return false;
        }
        return true;
    }

    @Override
    public void onMessage(String msg)
    {
        view.openPath(msg,true);
    }

    /**
     * Sends presence messages, then refreshes the calendar panel if there is one.
     */
    public void reload() {
        onRefresh();
        onStart();
    }

    @Override
    public void onStart() {
        if (view.getCalendarPanel() != null) view.getCalendarPanel().refreshAll();
    }

    @Override
    public void onRefresh() {
        view.sendPresenceMessages();
    }

    public void queueItem(Node2 node) {
        // Closes the node's page only while the editor is in list mode; in other modes the call
        // does nothing.
        if(Launcher.getMainFrame().getEditor().getMode() == MapController.MODE_LIST) Launcher.getMainFrame().getConfig().closePage(node);
    }

    @Override
    public Calendar lastSyncTime() {
        // Returns null when the window has no calendar panel.
        return view.getCalendarPanel() != null ? view.getCalendarPanel().grid.getSelectedDate() : null;
    }

    @Override
    public ItemRowLayout pendingChange() {
        return view.getDb();
    }

    @Override
    public void onNodeFlagged(Node2 node, boolean flag) {
        FontUtils toolbar;
        Node2 node2;
        // Acts only when the node equals the toolbar controller's current node. flag can only
        // switch FontUtils on, never off, and the node is displayed either way.
        if(node == null) {
            return;
        }
        toolbar = view.getToolbarController();
        if(toolbar == null) {
            return;
        }
        if((node2 = toolbar.getNode()) == null || !node.equals(node2)) return;

        if(flag) FontUtils.setActive(true);
        view.displayNode(node);
    }

    @Override
    public void onNodeStateChanged(Node2 node, boolean flag) {
        view.onResult(node, flag);
    }

    @Override
    public SettingsXml currentState() {
        return MainFrame.getSettingsStore();
    }

    @Override
    public void onNodeSelected(Node2 node) {
        FontUtils toolbar;
        List list;

        if(node == null) return;
        toolbar = view.getToolbarController();
        if(toolbar == null) return;

        list = toolbar.getThreads();
        // Stops at the first thread whose page equals the node. A live thread is cancelled and
        // removed, a finished one stays in the list. The loop returns in both cases, so the
        // removal never shifts an index still to be visited.
        for(int j = 0; j < list.size(); j++) {
            ImageSyncThread thread = (ImageSyncThread) list.get(j);
            Node2 page;
            if((page = thread.getPage()) == null) continue;
            if(page.equals(node)) {
                // Only a running thread is stopped and dropped from the list
                if(thread.isAlive()) {
                    thread.cancel();
                    list.remove(j);
                }
                return;
            }
        }
    }

    @Override
    public void onNodeRemoved(Node2 node) {
        ClientSession session = view.getConfig();
        if(session == null) {
            return;
        }
        if(node == null) return;
        // The session is checked before the node; history is cleared when pushHistory returns
        // anything other than -1.
        if(session.pushHistory(node, 1) != -1) view.clearHistory();
    }
}
