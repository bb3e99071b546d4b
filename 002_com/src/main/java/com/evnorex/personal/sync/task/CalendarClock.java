package com.evnorex.personal.sync.task;

import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.core.BoardController;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.tooltip.PieceBoard;

import java.util.Calendar;

/**
 * Callbacks through which the sync tasks reach the window (see {@link TaskManager#getPolicy()}).
 * This base answers for a run without a window: nothing to show, nothing to refresh;
 * {@link WindowCallbacks} passes the calls to the main window.
 */
public class CalendarClock {

    public CalendarClock() {
    }

    /** @return the calendar of the date panel; the current time without a window */
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public BoardController getBoard() {
        return null;
    }

    public PieceBoard getHistory() {
        return null;
    }

    /** @return the selected item, null without a window */
    public Node2 getCurrent() {
        return null;
    }

    public SettingsDocument getWorkspaceSettings() {
        return null;
    }

    public boolean isTitleDefault() {
        return false;
    }

    public void tick() {
    }

    public void refresh() {
    }

    public void refreshTree() {
    }

    public void refreshIfFound(Node2 item) {
    }

    public void refreshFocus() {
    }

    public void refreshLinks() {
    }

    public void refreshPath() {
    }

    public void invalidateMenu() {
    }

    public void updateAll() {
    }

    public void updateStructure() {
    }

    public void updateNode(Node2 item, boolean force) {
    }

    public void updateItem(Node2 item, boolean force) {
    }

    public void reload(Node2 item, boolean force) {
    }

    public void reloadView() {
    }

    public void addNode(Node2 item) {
    }

    /** The updater's names for the hooks: updateNode, addNode, removeNode, showInfo. */
    public void update(Node2 item, boolean force) {
        updateNode(item, force);
    }

    public void add(Node2 item, boolean force) {
        addNode(item);
    }

    public void remove(Node2 item) {
        removeNode(item);
    }

    /** A file of the brain was written or removed by the sync; nothing to show without a window. */
    public void fileChanged(String path) {
    }

    public void setStatus(String text) {
        showInfo(text);
    }

    public void removeNode(Node2 item) {
    }

    public void removePair(Node2 left, Node2 right) {
    }

    public void removeThread(Node2 item) {
    }

    public void beginUpdate(Node2 item) {
    }

    public void endUpdate(Node2 item, boolean force) {
    }

    public void apply() {
    }

    public void apply(MapValue value) {
    }

    public void apply(Node2 item, boolean force) {
    }

    public void commit() {
    }

    public void flush() {
    }

    public void clear() {
    }

    public void select(Node2 item) {
    }

    public void selectItem(Node2 item) {
    }

    public void clearSelection() {
    }

    public void showItem(Node2 item) {
    }

    public void openItem(Node2 item) {
    }

    public void onEvent(Node2 item, boolean isSlotNode) {
    }

    public void focusIfCurrent(Node2 item, boolean share) {
    }

    public void saveAndRefresh() {
    }

    public void addRouteConnection(Node2 first, Node2 second) {
    }

    public void openLink(String url) {
    }

    public void hideToolbars() {
    }

    public void showTree() {
    }

    public void closeTabs() {
    }

    public void showInfo(String text) {
    }

    public void showError(String text) {
    }
}
