package com.evnorex.personal.search.broken;

import com.evnorex.database.schema.BrainSession;

import java.util.Vector;

/**
 * The web page attachments that failed to download during the current indexing run. One
 * registry serves the program; reset empties it when a run starts.
 */
public final class BrokenUrlRegistry {

    private static BrokenUrlRegistry instance = null;

    private final Vector urls = new Vector();

    private BrokenUrlRegistry() {
    }

    public static synchronized BrokenUrlRegistry getInstance() {
        if (instance == null) {
            instance = new BrokenUrlRegistry();
        }
        return instance;
    }

    public static BrokenUrlRegistry getInstance(BrainSession session) {
        return getInstance();
    }

    public synchronized void add(BrokenUrl url) {
        if (url != null) {
            urls.add(url);
        }
    }

    public synchronized void reset() {
        urls.clear();
    }

    /** The ids of the thoughts whose web pages are in the registry, each once. */
    public synchronized Vector getThoughtIds() {
        Vector ids = new Vector();
        for (int i = 0; i < urls.size(); i++) {
            String id = ((BrokenUrl) urls.get(i)).getThoughtId();
            if (id != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
