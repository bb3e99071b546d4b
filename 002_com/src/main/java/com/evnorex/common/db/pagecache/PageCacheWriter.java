/*
 * Writes the page cache through a DatabaseManager. Each node gets one source row from writeSource,
 * and each title gets records from writeRecord whose text starts with the hex prefix of a
 * namespace id. startUpdate starts a full rebuild on a new thread or on the caller's thread.
 * rebuild initializes or clears the table, then ModelStore.forEachRow calls onRecord for each row;
 * onRecord reads the title, kind and timestamp and passes them to writeTerms. Progress and
 * completion go to an optional InstantSearchTableBuilderCallback. PageCacheUpdater also uses the
 * static filterEmpty.
 */
package com.evnorex.common.db.pagecache;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.model.ModelStore;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.SyncCallback;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Write to the page cache
 *
 */
public final class PageCacheWriter implements SyncCallback {

    static final Logger log = LoggerFactory.getLogger(PageCacheWriter.class);

    /**
     * The hex of either the context's result id or the explicit namespace. It is put in front of
     * every record title.
     */
    String prefix;

    /**
     * May be null; each use checks for null first.
     */
    InstantSearchTableBuilderCallback callback;

    /**
     * Null when the instance is built with the namespace constructor.
     */
    DatabaseManager context;

    /**
     * Write the source row for the given node.
     *
     * @param source node
     */
    public void writeSource(Node2 source) {
        // Writes the source row under the context's result id.
        context.update(MessageBuilder.getBullet(), context.getResult(), source);
    }

    /**
     * The first pass counts null and empty entries to size the array, and the second copies the
     * rest in order. With a, empty, null, b, two entries are counted and the result holds a and b.
     */
    public static String[] filterEmpty(String[] strings) {
        String[] words;
        int badWords = 0;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] == null || strings[i].length() == 0) {
                badWords += 1;
            }
        }
        words = new String[strings.length - badWords];
        int wordIndex = 0;
        for (int i = 0; i < strings.length; i++) {
            if (!StringUtils2.isEmpty(strings[i])) {
                words[wordIndex] = strings[i];
                wordIndex += 1;
            }
        }
        return words;
    }

    /**
     * When recurse is true, the rebuild runs on a new thread and this method returns at once;
     * otherwise it blocks until the rebuild ends.
     */
    public void startUpdate(final boolean overwrite, boolean recurse) {
        if (recurse) {
            Thread updater = new Thread() {
                @Override
                public void run() {
                    rebuild(overwrite);
                }
            };
            updater.start();    // async.
        }
        else {
            rebuild(overwrite);
        }
    }

    /**
     * Reads one result row. A null title skips the row, an SQLException prints its stack trace and
     * skips the row, and a null timestamp column leaves 0.
     */
    private void readRow(Node2 source, ResultSet record) {
        int kind;
        String title = null;
        long timestamp = 0;
        try {
            title = record.getString(StringDecryptor.decrypt(""));
            kind = record.getInt(StringDecryptor.decrypt(""));

            if (title == null) {
                return;
            }
            title = StringUtils2.normalize(title);
            java.sql.Timestamp tS = record.getTimestamp(StringDecryptor.decrypt(""));
            if (tS != null) {
                timestamp = tS.getTime();
            }
        }
        catch (SQLException error) {
            error.printStackTrace();
            return;
        }

        writeTerms(source, title, kind, timestamp);
    }

    /**
     * Appends a fixed suffix to the lowercase hex digits, so 255 gives ff followed by that suffix.
     */
    public static String toHex(int i) {
        return Integer.toHexString(i) + StringDecryptor.decrypt("");
    }

    public PageCacheWriter(DatabaseManager context, InstantSearchTableBuilderCallback callback) {
        this.context= context;
        this.callback = callback;
        prefix = toHex(context.getResult());
    }

    @Override
    public void onFinished(boolean cancelled) {
        // Reports success as the negation of cancelled.
        if (callback != null) {
            callback.onDone(!cancelled);
        }
    }

    @Override
    public boolean onRecord(Node2 source, int position, int count, ResultSet result) {
        try {
            // Progress is reported at positions 0, 100, 200 and so on.
            if (position % 100 == 0) {
                if (callback != null) {
                    callback.onProgress(position, count);
                }
            }
            readRow(source, result);
            // Every 50th row sleeps 10 ms to throttle the rebuild; an interrupt during the sleep
            // is ignored.
            if (position % 50 == 0) {
                try {
                    Thread.sleep(10);
                }
                catch (Exception error) {
                }
            }
        }
        catch (Exception error) {
            // Any failure on one row is logged, and true is still returned, so iteration goes on.
            log.error(StringDecryptor.decrypt("") + error.getMessage(), error);
        }
        return true;
    }

    /**
     * Constructor for use with an explicit prefix id and no database context.
     */
    public PageCacheWriter(int namespace, InstantSearchTableBuilderCallback callback) {
        context = null;
        this.callback = callback;
        prefix = toHex(namespace);
    }

    /**
     * Add one PageRecord to a page cache.
     * @param record
     */
    public void writeRecord(PageRecord record) {
        // A prefix and text longer than 32 characters together are cut to their first 31. For
        // example, a 3-character prefix with 40 characters of text gives 43 characters, which
        // become 31.
        String title = prefix + record.text;
        if (title.length() > 32) {
            title = title.substring(0,31);
        }
        if(record.body.length()>64){
            // Truncates the body on the passed record itself, so the caller sees the change.
            record.body=record.body.substring(0,63);;
        }
        // A zero timestamp is logged with the body and database path, then replaced by the current
        // time before the insert.
        if(record.timestamp==0){
            log.warn(StringDecryptor.decrypt("")+record.body+StringDecryptor.decrypt("") + context.getPath());
            record.timestamp = new Date().getTime();
        }
        // Only source, kind, the prefixed title, the timestamp and the body are stored; offset,
        // title and url are not written.
        context.update(MessageBuilder.insertRecord(), context.getResult(),
            record.source,
            record.kind, title, new Date(record.timestamp), record.body);
    }

    /**
     * Add a source note to the page cache, along with its search terms
     *
     * @param source    source note id
     * @param title     referenced name or phrase
     * @param timestamp when source was stored (ie. modified)
     * @param kind      kind of the record
     */
    public void writeTerms(Node2 source, String title, int kind, long timestamp) {
        // Writes the source row, a record for the whole title, then one record per title suffix as
        // in PageCacheUpdater, with offset 0 and null title and url.
        if (source == null) {
            return;
        }
        writeSource(source);

        PageRecord record = new PageRecord(title, source, kind, timestamp, title, 0, null, null);
        writeRecord(record);
        String[] terms = filterEmpty(title.split(StringDecryptor.decrypt("")));

        if (terms.length > 1) { // single word titles already indexed above, no need to repeat
            String sub = title;
            String word;
            // add each individual term as its own record
            for (int term = 0; term < terms.length; term++) {
                int index = sub.indexOf(terms[term]);
                // These suffixes are not trimmed, unlike the ones PageCacheUpdater writes.
                word = sub.substring(index);
                record = new PageRecord(word, source, kind, timestamp, title, 0, null, null);
                sub = sub.substring(index + terms[term].length());
                writeRecord(record);
            }
        }
    }

	private void rebuild(boolean overwrite) {
        // A database path is required before any rebuild work is done.
        if(context.getPath()==null){
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        // Without overwrite, an existing non-empty cache is kept, and completion is reported as
        // successful.
        if(!overwrite) {
            if(context.queryInt(MessageBuilder.countRecords())>0){
                log.info(StringDecryptor.decrypt(""));
                if (callback != null) {
                    callback.onDone(true);
                }
                return;
            }
        }
        // An empty table gets the nullValue statement; otherwise only this context's segment is
        // cleared.
        if(context.queryInt(MessageBuilder.countRecords())<=0){
            context.execute(MessageBuilder.nullValue());
        }
        else {
            log.info(StringDecryptor.decrypt("")+context.getPath());
            context.update(MessageBuilder.clearSegment(), context.getResult());
        }

        log.info(StringDecryptor.decrypt(""));
		ModelStore store = new ModelStore(context);
        long timestamp = System.currentTimeMillis();
        // forEachRow drives onRecord once per row; the elapsed time is logged afterwards.
        store.forEachRow(this, true, StringDecryptor.decrypt(""), false);
        log.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - timestamp));
        if (callback != null) {
            callback.onDone(true);
        }
    }

    /**
     * Receives rebuild completion, with a success flag, and progress as a position out of a total
     * count.
     */
    public interface InstantSearchTableBuilderCallback {

        void onDone(boolean success);

        void onProgress(int position, int count);
    }
}
