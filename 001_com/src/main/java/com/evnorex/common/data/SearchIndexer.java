package com.evnorex.common.data;

import com.evnorex.common.node.Node2;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.SQLConstants;
import com.evnorex.personal.backup.ResultHandler;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Builds and maintains the instant search table from the texts of thoughts.
 */
public final class SearchIndexer implements ResultHandler
{
    /**
     * Database session holding the search table. Null when the indexer was
     * constructed from a status only.
     */
    DbSession session = null;

    /**
     * To help us locate instant search words belonging to us.
     */
    String idPrefix = null;
    static final Logger logger = LoggerFactory.getLogger(SearchIndexer.class);
    /**
     * Callback for informing about indexing operation's progress. May be null.
     */
    InstantSearchTableBuilderCallback callback;

    /**
     * Constructs an instant search table builder without a session, using
     * only the given status for the id prefix.
     * 
     * @param status
     *            status the id prefix is built from
     * @param callback
     *            progress callback, may be null
     */
    public SearchIndexer(int status, InstantSearchTableBuilderCallback callback)
    {
        session = null;
        this.callback = callback;
        idPrefix = hexPrefix(status);
    }

    /**
     * Removes all search entries of the given thought.
     */
    public void clearIndex(Node2 thought)
    {
        session.executeUpdate(SQLConstants.deleteCheckedTextSql(),
            session.getStatus(), thought);
    }

    /**
     * Reads the text, position and modification time from a result row and
     * indexes them for the given thought.
     */
    private void indexRow(Node2 t, ResultSet rs)
    {
        long modificationTime = 0;
        int position;
        String keyword = null;
        try
        {
            keyword = rs
                .getString(StringDecryptor
                    .decryptXorString(""));
            position = rs
                .getInt(StringDecryptor
                    .decryptXorString(""));
            if (keyword == null)
                return;
            keyword = TextUtil.transliterate(keyword);

            Date ts;
            if ((ts = rs
                .getTimestamp(StringDecryptor
                    .decryptXorString(""))) != null)
                modificationTime = ts.getTime();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return;
        }
        indexText(t, keyword, position, modificationTime);
    }

    /**
     * Use this method to get prefix of thought ids uniquely identifying each
     * thought. These prefixes are used to see whether thoughts belong to us.
     * 
     * @param id
     *            thought's id
     * @return the prefix for it
     */
    public static String hexPrefix(int id)
    {
        String s = Integer.toHexString(id);
        return new StringBuilder(String.valueOf(s)).append(StringDecryptor
            .decryptXorString("")).toString();
    }

    /**
     * Constructs an instant search table builder that will work with the
     * given session.
     * 
     * @param session
     *            database session to use
     * @param callback
     *            progress callback, may be null
     */
    public SearchIndexer(DbSession session,
        InstantSearchTableBuilderCallback callback)
    {
        this.session = session;

        this.callback = callback;
        idPrefix = hexPrefix(this.session.getStatus());
    }

    // -----------------------------------------------------------------------
    /**
     * Internal indexing method.
     * 
     * @param force
     *            rebuild the search table even if it already exists
     */
    private void runIndex(boolean force)
    {
        // do the work now
        if (session.getCurrentName() == null)
            throw new RuntimeException(StringDecryptor
                .decryptXorString(""));

        // if the instant search table already exists, do not rebuild it
        // unless we're forced
        if (!force
            && session.countRows(SQLConstants.getIbText()) > 0)
        {
            logger.info(StringDecryptor
                .decryptXorString(""));
            if (callback != null)
                callback.onFinished(true);
            return;
        }
        if (session.countRows(SQLConstants.getIbText()) <= 0)
        {
            session.executeSql(SQLConstants.checkedText());
        }
        else
        {
            logger.info(new StringBuilder(StringDecryptor
                .decryptXorString("")).append(session
                .getCurrentName()).toString());
            session.executeUpdate(SQLConstants.removeAllSql(), session.getStatus());

        }

        // index all thoughts now
        logger
            .info(StringDecryptor.decryptXorString(""));

        ItemStore model = new ItemStore(session);
        long start = System.currentTimeMillis();
        model.addEntry(this, true, StringDecryptor.decryptXorString(""),
            false);
        logger.info(new StringBuilder(StringDecryptor
            .decryptXorString("")).append(System.currentTimeMillis()
            - start).toString());
        if (callback != null)
            callback.onFinished(true);
    }

    /**
     * @see ResultHandler#onComplete(boolean)
     */
    @Override
    public void onComplete(boolean interrupted)
    {

        if (callback != null)
            callback.onFinished(!interrupted);
    }

    /**
     * Indexes the given text and each of its word tails, linking them to the
     * thought passed.
     * 
     * @param t
     *            thought the words belong to
     * @param text
     *            text to index
     * @param position
     *            can use for ranking later
     * @param modificationTime
     *            modification time of the text
     */
    public void indexText(Node2 t, String text, int position,
        long modificationTime)
    {
        if (t == null)
            return;
        // remove all the info of the thought before adding them to the table
        clearIndex(t);
        // split on words and other things
        SearchRecord record = new SearchRecord(text, t, position,
            modificationTime, text, 0, null, null);
        saveRecord(record);
        String[] words = withoutBlanks(text.split(StringDecryptor
            .decryptXorString("")));
        if (words.length > 1)
        {

            String remaingText = text;
            int startIndex = 0;
            int word = 0;
            for (word = startIndex; word < words.length; word++)
            {
                startIndex = remaingText.indexOf(words[word]);
                String subString = remaingText.substring(startIndex);
                record = new SearchRecord(subString, t, position,
                    modificationTime, text, 0, null, null);
                remaingText = remaingText.substring(startIndex
                    + words[word].length());
                saveRecord(record);
            }
        }
    }

    // -----------------------------------------------------------------------
    /**
     * Never call this on a null
     */
    public static String[] withoutBlanks(String[] words)
    {
        int numberOfNullsOrEmpty = 0;
        for (int word = 0; word < words.length; word++)
        {
            if (words[word] == null || words[word].length() == 0)
                numberOfNullsOrEmpty++;
        }
        String[] nonEmptyArray = new String[words.length
            - numberOfNullsOrEmpty];
        int arrayIndex = 0;
        for (int word = 0; word < words.length; word++)
        {
            if (!TextUtil.isEmpty(words[word]))
            {
                nonEmptyArray[arrayIndex] = words[word];
                arrayIndex++;
            }

        }
        return nonEmptyArray;
    }

    public void saveRecord(SearchRecord record)
    {
        String keyword = new StringBuilder(String.valueOf(idPrefix))
            .append(record.word).toString();
        if (keyword.length() > 0x20)
            keyword = keyword.substring(0, 0x20 - 0x1);
        if (record.source.length() > 0x40)
            record.source = record.source.substring(0, 0x40 - 0x1);
        if (record.timestamp == 0)
        {

            logger.warn(new StringBuilder(StringDecryptor
                .decryptXorString("")).append(record.source)
                .append(StringDecryptor.decryptXorString("")).append(
                    session.getCurrentName()).toString());
            record.timestamp = new Date().getTime();
        }
        session.executeUpdate(SQLConstants.insertCheckedTextSql(),
            session.getStatus(), record.thought, record.position, keyword,
            new Date(record.timestamp), record.source);
    }

    /**
     * @see ResultHandler#onRow(Node2, int, int, ResultSet)
     */
    @Override
    public boolean onRow(Node2 thought, int num, int total,
        ResultSet rs)
    {
        try
        {
            if (num % 100 == 0 && callback != null)
            {
                // there can be lots of rows i.e. notify the callback
                // as often as seems reasonable when indexing
                callback.onProgress(num, total);
            }

            // index this thought now
            indexRow(thought, rs);
            // block the indexer thread without loading the CPU if necessary
            if (num % 50 == 0)
            {
                try
                {
                    Thread.sleep(10);
                }
                catch (Exception ignore)
                {
                }
            }
            return true; // continue running, please
        }
        catch (Exception e)
        {
            logger
                .error(new StringBuilder(StringDecryptor
                    .decryptXorString("")).append(e
                    .getMessage()).toString(), e);
        }

        return true;
    }

    /**
     * Builds the instant search table. If the table already exists and the
     * build isn't forced, nothing is rebuilt.
     * 
     * @param force
     *            rebuild the search table even if it already exists
     * @param runInBackground
     *            build on a new thread instead of the calling one
     */
    public void startIndex(final boolean force, boolean runInBackground)
    {
        if (!runInBackground)
        {
            runIndex(force);
        }
        else
        {
            Thread thread = new Thread()
            {
                @Override
                public void run()
                {
                    runIndex(force);
                }
            };
            thread.start();
        }
    }

    // -----------------------------------------------------------------------
    /**
     * A callback that's notified from the instant search table builder about
     * the progress and the end of indexing.
     */
    public interface InstantSearchTableBuilderCallback
    {
        /**
         * Called occasionally to inform the callback about indexing operation's
         * progress. Don't run excessively long tasks in this callback!
         * 
         * @param itemNum
         *            number of item currently being indexed
         * @param totalItems
         *            total number of items in this indexing operation
         */
        public void onProgress(int itemNum, int totalItems);

        /**
         * This method will be called when indexing has finished.
         * 
         * @param success
         *            true if the operation was successful; false if it was
         *            interrupted
         */
        public void onFinished(boolean success);
    }
}
