package com.evnorex.personal.index;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schedules indexing of a range of pages associated with a node - typically, this range includes all pages
 * associated with a node.
 */

    public final class IndexScheduler {
    static final Logger LOG = LoggerFactory.getLogger(IndexScheduler.class);
    /**
     * the entries for the node's pages.
     */
    private Vector entries = new Vector();

    public void startIndexing() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                RecentEntryCache cache = RecentEntryCache.getInstance();
                int i;
                IndexEntry entry;
                for (i = 0; i < entries.size(); i++) {
                    entry = (IndexEntry) entries.get(i);
                    //
                    //  Entries not cached yet that are indexable and were reindexed get promoted into the cache
                    //
                    if (!cache.isCached(entry)&&entry.isIndexable()&&entry.reindex()) {
                        cache.promote(entry);
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * public constructor
     *
     * @param target the sync target
     * @param node   the node whose pages are indexed
     */
    public IndexScheduler(SyncTarget target, Node2 node) {
        PersonalFacade store = PersonalFacade.forTarget(target);
        int i;
        int[] ids = store.listFileIds(node);
        File file;

        for (i = 0; i < ids.length; i++) {
            if ((file = store.getFile(ids[i])) != null) {
                IndexEntry entry = new IndexEntry(target, node, ids[i], file);
                entries.add(entry);
            }
        }
    }
}
