package com.evnorex.store.settings;

import com.evnorex.bfc.id.ThoughtId;

import java.util.HashSet;
import java.util.Set;

/**
 * The view settings the brain store reads when it loads thoughts: the date filter (mode 4 shows
 * only thoughts of the last filterDays days), whether forgotten thoughts show, the virtual tree
 * of tags and folders, the label and icon of tag thoughts, and the ids deleted in this session.
 */
public final class Settings {

    private static int filterMode = 0;
    private static int filterDays = 30;
    private static boolean showForgotten = false;
    private static boolean virtualTreeEnabled = false;
    private static String defaultLabel = "";
    private static String defaultIconPath = "";
    private static final Set<ThoughtId> excluded = new HashSet<ThoughtId>();

    private Settings() {
    }

    public static synchronized int getFilterMode() {
        return filterMode;
    }

    public static synchronized void setFilterMode(int mode) {
        filterMode = mode;
    }

    public static synchronized int getFilterDays() {
        return filterDays;
    }

    public static synchronized void setFilterDays(int days) {
        filterDays = days;
    }

    public static synchronized boolean isShowForgotten() {
        return showForgotten;
    }

    public static synchronized void setShowForgotten(boolean show) {
        showForgotten = show;
    }

    public static synchronized boolean isVirtualTreeEnabled() {
        return virtualTreeEnabled;
    }

    public static synchronized void setVirtualTreeEnabled(boolean enabled) {
        virtualTreeEnabled = enabled;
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
