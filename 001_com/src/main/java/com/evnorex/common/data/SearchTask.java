/*
 * Keeps the instant search table in step with thought changes: onChanged acts only on event 1,
 * re-indexes the thought for meta2 values 1, 2, 8 and 9, and clears its entries for 3, then logs a
 * warning when the handling took over 500 ms. Re-indexing clears the thought's entries, loads its
 * info through the ItemStore and writes one record for the whole transliterated description, plus
 * one per word tail when there is more than one word. All writes go through the shared
 * SearchIndexer. lastThought and lastIndexTime carry over between calls so that stale repeats are
 * skipped.
 */
package com.evnorex.common.data;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.personal.backup.CacheListener;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * A listener that keeps the instant search table in sync with changes to
 * thoughts.
 */
public final class SearchTask implements CacheListener
{
    ItemStore model;

    // -----------------------------------------------------------------------
    /**
     * Logger for messages.
     */
    static final Logger logger = LoggerFactory
        .getLogger(SearchTask.class);

    // -----------------------------------------------------------------------
    /**
     * Indexes the thoughts that were changed and removes the entries of
     * destroyed ones. Slow calls are logged.
     * 
     * @see CacheListener#onChanged(Node2, int, int, int, long, int, int)
     */
    @Override
    public void onChanged(Node2 thought, int meta1, int meta2, int event,
        long modified, int meta3, int status)
    {
        long startTime = System.currentTimeMillis();
        try
        {

            if (event == 1)
            {
                if (thought != null)
                {
                    // When this check holds, the method returns without touching the table, but
                    // the finally block still times the call.
                    if (ValueUtil.isNotNull(thought)
                        && !ValueUtil.isFalse(thought))
                        return;
                    // Any meta2 value not listed below leaves the table unchanged.
                    switch (meta2)
                    {
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        {
                            if (false)
                            {
                                indexThought(thought, modified);
                            }
                            else
                            {
                                indexThought(thought, modified);
                            }
                            break;
                        }
                        case 3:
                        {
                            // Clearing needs no node info, so a thought removed from the model can
                            // still lose its entries here.
                            indexer.clearIndex(thought);
                            break;
                        }
                    }
                }
            }
        }
        finally
        {
            // Running in finally means early returns and exceptions are timed too; the warning
            // includes the model URL, meta2 and the thought.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 500)
                logger.warn(new StringBuilder(StringDecryptor
                    .decryptXorString("")).append(model.getUrl())
                    .append(StringDecryptor.decryptXorString("")).append(
                        elapsedTime).append(
                        StringDecryptor.decryptXorString("")).append(meta2)
                    .append(StringDecryptor.decryptXorString("")).append(
                        thought).toString());
        }
    }

    /**
     * The most recent thought indexed and the wall-clock time it was indexed, read by the
     * duplicate check in indexThought.
     */
    Node2 lastThought = null;
    private HashSet<ID> processedIds;
    long lastIndexTime = 0;

    public SearchTask(DbSession session)
    {
        // No callback is passed, so this indexer reports no progress or completion; its id prefix
        // comes from the session status.
        indexer = new SearchIndexer(session, null);
        model = new ItemStore(session);
        processedIds = new HashSet<ID>();
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    /**
     * Indexes the thought for a certain incoming change. A repeated change of
     * the last indexed thought older than its last indexing is skipped.
     */
    private void indexThought(Node2 thought, long modificationTime)
    {

        if (thought == null)
            return;
        // If a thought was indexed at time 1000, a later change to it with modificationTime 900 is
        // skipped and one with 1100 is indexed; any other thought always passes.
        if (thought.equals(lastThought) && modificationTime < lastIndexTime)
            return;
        lastThought = thought;
        lastIndexTime = System.currentTimeMillis();
        // clear the thought so we don't get duplicates
        indexer.clearIndex(thought);
        BackupRecord thoughtInfo = null;
        // Without info or a description the thought keeps no entries at all, because they were
        // cleared just above.
        if ((thoughtInfo = model.loadNodeInfo(thought)) != null
            && thoughtInfo.description != null)
        {

            SearchRecord record = null;
            String transliteratedString = TextUtil
                .transliterate(thoughtInfo.description);
            // A missing access date leaves zero here, so saveRecord substitutes the current time
            // and logs a warning.
            long longDate = 0;
            if (thoughtInfo.lastAccessDate != null)
                longDate = thoughtInfo.lastAccessDate.getTime();
            record = new SearchRecord(transliteratedString, thought,
                thoughtInfo.getState(), longDate, transliteratedString,
                thoughtInfo.index, thoughtInfo.path, thoughtInfo.label);
            indexer.saveRecord(record);
            String[] words = SearchIndexer.withoutBlanks(transliteratedString
                .split(StringDecryptor.decryptXorString("")));
            // A one-word text needs no tails, since its only tail would equal the full record.
            if (words.length > 1)
            {
                String remaingText = transliteratedString;
                int startIndex = 0;
                int word = 0;
                for (word = startIndex; word < words.length; word++)
                {
                    // Searching only the text after the previous word keeps a repeated word from
                    // matching an earlier occurrence; if "red box" splits into "red" and "box",
                    // the tails are "red box" and then "box".
                    startIndex = remaingText.indexOf(words[word]);
                    String subString = remaingText.substring(startIndex).trim();
                    record = new SearchRecord(subString, thought, thoughtInfo
                        .getState(), longDate, transliteratedString,
                        thoughtInfo.index, thoughtInfo.path, thoughtInfo.label);
                    // Dropping everything up to the end of the matched word moves the next search
                    // past it.
                    remaingText = remaingText.substring(startIndex
                        + words[word].length());
                    indexer.saveRecord(record);
                }
            }
        }
    }

    /**
     * Created in the constructor and used by both onChanged and indexThought.
     */
    SearchIndexer indexer;
}
