/*
 * Keeps a page cache current as model nodes change, by acting as a ProgressListener. update
 * filters events by source path key, node type and event id, and either rewrites only the node's
 * source row or calls refresh. refresh writes the source row, reads the node's TransferState from
 * the ModelStore, and writes one PageRecord for the normalized label plus one per label suffix
 * when the label has several terms. The lastSource and lastUpdate fields persist between calls so
 * that a repeated event for the same node with an older timestamp is skipped.
 */
package com.evnorex.common.db.pagecache;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.brainfile.TransferState;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Updates the page cache when model objects change.
 *
 */
public final class PageCacheUpdater implements ProgressListener {

    static final Logger log = LoggerFactory.getLogger(PageCacheUpdater.class);

    /**
     * Both writer and store are built from the same DatabaseManager in the constructor.
     */
    PageCacheWriter writer;
    ModelStore store;

    private HashSet<ID> seenIds;

    /**
     * Holds the last refreshed node and the wall-clock time of that refresh; refresh compares
     * against both.
     */
    Node2 lastSource = null;
    long lastUpdate = 0;
    /**
     * Update the records and the index entries for the given source object
     *
     * @param source source node for these data
     */
    private void refresh(Node2 source, long timestamp) {

        if (source == null) {
            return;
        }
        // Only a repeat of the same node is throttled: with lastUpdate 1000, a timestamp of 900
        // returns early, while 1000 or any different node proceeds.
        if (source.equals(lastSource)) {
            if (timestamp < lastUpdate) {
                return;
            }
        }
        lastSource = source;
        // Stores the current time, not the timestamp argument.
        lastUpdate = System.currentTimeMillis();
        // The source row is written before the state lookup, so a node with no state or no label
        // still gets its source row.
        writer.writeSource(source);
        TransferState note = store.getState(source);
        if(note==null){
            return;
        }
        if (note.label == null) {
            return;
        }
        String title = StringUtils2.normalize(note.label);
        PageRecord record;
        long updateTimestamp = 0;
        // A missing updatedAt leaves 0, which writeRecord replaces with the current time after
        // logging a warning.
        if (note.updatedAt != null) {
            updateTimestamp = note.updatedAt.getTime();
        }
        // Text and body are both the normalized label; size, comment and path fill offset, title
        // and url.
        record =
            new PageRecord(title, source, note.getLevel(), updateTimestamp,
                title, note.size, note.comment, note.path);
        writer.writeRecord(record);
        // filterEmpty drops empty pieces left by the split, so only real terms are counted.
        String[] terms = PageCacheWriter.filterEmpty(title.split(StringDecryptor.decrypt("")));

        if (terms.length > 1) { // single word titles already indexed above, no need to repeat
            String sub = title;
            String word;
            // add each individual term as its own record
            for (int term = 0; term < terms.length; term++) {
                // Each record's text runs from the term to the end of the label. With terms t1, t2
                // and t3, the three records hold the label from t1 onward, from t2 onward, and t3
                // alone.
                int index = sub.indexOf(terms[term]);
                word = sub.substring(index).trim();
                record =
                    new PageRecord(word, source, note.getLevel(), updateTimestamp,
                        title, note.size, note.comment, note.path);
                // Moving sub past the matched term keeps a repeated term from matching its earlier
                // occurrence.
                sub = sub.substring(index + terms[term].length());
                writer.writeRecord(record);
            }
        }
    }

    /**
     * The writer gets a null callback, so it reports no progress or completion for these updates.
     */
    public PageCacheUpdater(DatabaseManager context) {
        writer = new PageCacheWriter(context, null);
        store = new ModelStore(context);
        seenIds = new HashSet<ID>();
    }

    // implementation of ProgressListener ================================================================================
    @Override
    public boolean isCancelled() {
        return false;
    }
    @Override
    public void update(Node2 source, int resultPathKey,
               int id, int sourcePathKey,
               long polling, int totalAffectedNodes, int progress) {
        long start = System.currentTimeMillis();
        try {
            // Only events with source path key 1 are handled.
            if (sourcePathKey != 1) {
                return;
            }
            if (source == null) {
                return;
            }
            // Returns early when ValueHelper.isNotNumberType is true and ValueHelper.isStringType
            // is false.
            if (ValueHelper.isNotNumberType(source) && !ValueHelper.isStringType(source)) {
                return;
            }
            // Ids 1, 2, 8 and 9 refresh the node using polling as the timestamp, id 3 only
            // rewrites the source row, and any other id does nothing.
            switch (id) {
                case 1:
                case 2:
                case 8:
                case 9:{;
                    refresh(source, polling);
                    break;}
                case 3:
                    writer.writeSource(source);
                    return;
                default:
            }
        }
        finally {
            // The finally block also runs on every early return. It reuses polling to hold the
            // elapsed milliseconds and logs a warning when the call took over 500 ms.
            polling=System.currentTimeMillis()-start;
            if(polling>500){
                log.warn(StringDecryptor.decrypt("")+store.getName()+StringDecryptor.decrypt("")+polling+StringDecryptor.decrypt("")+id+StringDecryptor.decrypt("")+source);
            }
        }
    }
}
