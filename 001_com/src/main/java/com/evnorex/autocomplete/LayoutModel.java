package com.evnorex.autocomplete;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;

import javax.swing.JScrollPane;

/**
 * The list of tracks shown beside the board: a scrolling TrackList whose commands go on to the
 * sink given by forward.
 */
public final class LayoutModel extends JScrollPane implements EventSink {

    /** The title of the list, set from the resources at start. */
    public static String title;

    /** The tracks the list holds. */
    public final class Selection {
        public boolean contains(Node2 node) {
            Thought[] held = tracks.getTracks();
            for (int i = 0; held != null && i < held.length; i++) {
                if (held[i].getKey().equals(node))
                    return true;
            }
            return false;
        }

        /** The thoughts the list holds. */
        public Thought[] getItems() {
            return tracks.getTracks();
        }
    }

    private final TrackList tracks;
    private final Selection selection = new Selection();
    private final DisplaySettings settings;
    private final String iconPath;
    private EventSink target;

    public LayoutModel(DisplaySettings settings, String iconPath, InputFilter filter) {
        this.settings = settings;
        this.iconPath = iconPath;
        this.tracks = new TrackList(this, filter);
        setViewportView(tracks);
    }

    /** A list that takes every track. */
    public LayoutModel(DisplaySettings settings, String iconPath) {
        this(settings, iconPath, null);
    }

    public TrackList getTrackList() {
        return tracks;
    }

    public Selection getSelection() {
        return selection;
    }

    public Selection getSelectionModel() {
        return selection;
    }

    public void setSelectable(boolean selectable) {
        if (!selectable)
            tracks.clearSelection();
        tracks.setFocusable(selectable);
    }

    /** Keeps the list from being selected while the task runs; it is selectable again once the task is done. */
    public void addTask(final com.evnorex.personal.support.ImportThread task) {
        if (task == null || task.isDone())
            return;
        setSelectable(false);
        Thread watcher = new Thread(new Runnable() {
            public void run() {
                try {
                    while (!task.isDone())
                        Thread.sleep(250);
                } catch (InterruptedException e) {
                    // the list is made selectable again below
                }
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        setSelectable(true);
                    }
                });
            }
        });
        watcher.setDaemon(true);
        watcher.start();
    }

    /** A compact list draws its rows at a fixed small height. */
    public void setCompact(boolean compact) {
        tracks.setFixedCellHeight(compact ? 16 : -1);
    }

    public void setRenderer(TrackRenderer renderer) {
        tracks.setTrackRenderer(renderer);
    }

    @Override
    public void handle2(ViewItem item) {
        if (target != null)
            target.handle2(item);
    }

    @Override
    public void forward(EventSink sink) {
        target = sink;
    }
}
