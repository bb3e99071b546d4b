package com.evnorex.store.settings;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.MainFrame;

import java.util.HashSet;
import java.util.Set;

/**
 * The view settings the brain store reads when it loads thoughts: the date filter (mode 4 shows
 * only thoughts of the last filterDays days), whether forgotten thoughts show, the virtual tree
 * of tags and folders, the label and icon of tag thoughts, and the ids deleted in this session.
 * The filter mode is the view state of the open brain; the days, forgotten thoughts and folder
 * thoughts are the user's settings, as the brain database reads them.
 */
public final class Settings {

    private static final int filterDays = 30;
    private static final boolean showForgotten = false;
    private static final boolean virtualTreeEnabled = false;
    private static String defaultLabel = "";
    private static String defaultIconPath = "";
    private static final Set<ThoughtId> excluded = new HashSet<ThoughtId>();

    private Settings() {
    }

    public static synchronized int getFilterMode() {
        return BrainDatabase.getCurrentState();
    }

    public static synchronized int getFilterDays() {
        return MainFrame.userSettings != null ? MainFrame.userSettings.filterInactiveMoreThanDays : filterDays;
    }

    public static synchronized boolean isShowForgotten() {
        return MainFrame.userSettings != null ? MainFrame.userSettings.showForgotten : showForgotten;
    }

    public static synchronized boolean isVirtualTreeEnabled() {
        return MainFrame.userSettings != null ? MainFrame.userSettings.showVirtualThoughts : virtualTreeEnabled;
    }

    public static synchronized String getDefaultLabel() {
        return defaultLabel;
    }

    public static synchronized void setDefaultLabel(String label) {
        defaultLabel = label == null ? "" : label;
    }

    public static synchronized String getDefaultIconPath() {
        return defaultIconPath;
    }

    public static synchronized void setDefaultIconPath(String path) {
        defaultIconPath = path == null ? "" : path;
    }

    /** True when the thought was deleted and must not show again. */
    public static synchronized boolean isExcluded(ThoughtId id) {
        return id != null && excluded.contains(id);
    }

    public static synchronized void setExcluded(ThoughtId id, boolean deleted) {
        if (deleted) {
            excluded.add(id);
        } else {
            excluded.remove(id);
        }
    }
}
