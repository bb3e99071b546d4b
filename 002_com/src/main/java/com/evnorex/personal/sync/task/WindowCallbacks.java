/*
 * Implements the CalendarClock callbacks against a MainFrame so task code can drive the window: it
 * refreshes views, shows or focuses nodes, cancels a node's save worker, shows dialogs and reads
 * the selected calendar date. Most methods forward straight to the frame or to Launcher, and the
 * rest check for null or a condition first. The frame is kept in a package-visible field, and each
 * method that uses it dereferences it without a null check.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.node.Node2;
import com.evnorex.core.BoardController;
import com.evnorex.layout.ViewList;
import com.evnorex.model.NavigationController;
import com.evnorex.personal.brainfile.NodeCache;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.editor.EditorPanel;
import com.evnorex.personal.editor.NoteSaveWorker;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;
import unnamed.StringDecryptor;

import javax.swing.JOptionPane;
import java.util.Calendar;
import java.util.List;

public final class WindowCallbacks extends CalendarClock {

    MainFrame view;

    public WindowCallbacks(MainFrame view) {

        this.view = view;
    }

    @Override
    public void refreshTree() {

        // Every node of the editor's current view is evicted from the painter's node cache before
        // the toolbar refresh; an empty view only refreshes the toolbar.
        ViewList nc = view.getEditor().getCurrentView().getNodes();
        NodeCache nodeCache = NodePainter.getNodeCache(view);
        for (int i = 0; i < nc.size(); i++) {
            nodeCache.evict(nc.getKey(i));
        }
        view.refreshToolbar();
    }

    @Override
    public BoardController getBoard() {

        return view.getPaletteModel();
    }

    @Override
    public void refreshIfFound(Node2 item) {

        NavigationController settings = view.getSettings();
        // Refreshes only when the navigation controller already contains the item, that is, when
        // indexOf does not return -1.
        int position = settings.indexOf(item);
        if (position != -1) {
            view.refreshView();
        }
    }

    @Override
    public void showItem(Node2 item) {

        view.showItem(item);
    }

    @Override
    public void onEvent(Node2 item, boolean isSlotNode) {

        view.onEvent(item, isSlotNode);
    }

    @Override
    public void focusIfCurrent(Node2 item, boolean share) {

        if (item != null) {
            EditorPanel dockManager = view.getDockLayout();
            if (dockManager != null) {
                Node2 currentNote = dockManager.getCurrentNote();
                if (currentNote != null) {
                    if (item.equals(currentNote)) {
                        // Suspension is turned on only when share is true and the item equals the
                        // editor's current note; focusing happens whether share is set or not.
                        if (share) {
                            EditorPanel.setSuspended(true);
                        }
                        view.focusNode(item);
                    }
                }
            }
        }
    }

    @Override
    public boolean isTitleDefault() {

        EncodedStrings res = EncodedStrings.getInstance();
        // Returns true only for an explicit yes; a no, a closed dialog or any other answer gives
        // false.
        int ans = Launcher.askConfirm(
            (Object) res.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 
            res.getStringWithoutMnemonic(StringDecryptor.decrypt("")), JOptionPane.YES_NO_OPTION);
        if (ans != JOptionPane.YES_OPTION) {
            return false;
        }
        return true;
    }

    @Override
    public void selectItem(Node2 item) {

        NavigationController settings = view.getSettings();
        if (settings != null) {
            if (item != null) {
                // Inserts the item at position 1 and refreshes only when insertAt reports a
                // position other than -1.
                int position = settings.insertAt(item, 1);
                if (position != -1) {
                    view.refreshView();
                }
            }
        }
    }

    @Override
    public void removeThread(Node2 item) {

        if (item != null) {
            EditorPanel dockManager = 
                view.getDockLayout();
            if (dockManager != null) {
                List threads = dockManager.getWorkers();
                // Finds the first worker whose node equals item; if it is alive it is cancelled
                // and removed, if finished it stays in the list, and the loop stops at that first
                // match either way, so removing index i never shifts an element the loop would
                // still visit.
                for (int i = 0; i < threads.size(); i++) {
                    NoteSaveWorker thread = (NoteSaveWorker)threads.get(i);
                    Node2 thisItem = thread.getNode();
                    if (thisItem != null) {
                        if (thisItem.equals(item)) {
                            if (thread.isAlive()) {
                                thread.cancel();
                                threads.remove(i);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Calendar getCalendar() {

        // Returns null when there is no calendar panel, otherwise the date selected in its grid.
        return view.getCalendarPanel() != null ? view.getCalendarPanel().grid.getSelectedDate() : null;
    }

    @Override
    public void saveAndRefresh() {

        view.saveCurrent();
        // After saving, only a page that DocumentFacade reports as virtual is sent through onEvent
        // again, with false.
        if (DocumentFacade.isVirtual(view.getCurrentPage())) {
            view.onEvent(view.getCurrentPage(), false);
        }
    }

    @Override
    public void addRouteConnection(Node2 brain1, Node2 brain2) {

        view.addConnection(brain1, brain2);
    }

    @Override
    public void openLink(String url) {

        view.openLink(url, true);
    }

    @Override
    public void hideToolbars() {

        view.setToolbarVisible(false);
    }

    @Override
    public void showTree() {

        view.refreshPlex();
    }

    @Override
    public void closeTabs() {

        view.closeAllTPWs();
    }

    @Override
    public void reloadView() { 

        view.reloadCurrent(); 
    }

    /**
     * Not an override; calls refreshPlex through showTree and then closes all tabs, in that order.
     */
    public void reloadAll() { 

        showTree();
        closeTabs();
    }

    @Override
    public void showInfo(String text) {

        Launcher.showInfo(text);
    }

    @Override
    public void showError(String text) {

        Launcher.showError(text, null);
    }

    public void openItem(Node2 item) {

        // Reads the main window from Launcher rather than the stored frame, and sends the item
        // only when the palette is in modeQuad.
        if (Launcher.getMainWindow().getPaletteModel().getMode() == BoardController.modeQuad) {
            Launcher.getMainWindow().getSettings().sendAddThought(item);
        }
    }

    @Override
    public SettingsDocument getWorkspaceSettings() {

        return MainFrame.getWorkspace();
    }

}
