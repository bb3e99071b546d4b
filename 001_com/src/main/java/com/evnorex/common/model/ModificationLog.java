package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Registered on a ChangeDispatcher; isReadOnly returns false, so it never makes hasPendingWork
 * report true.
 */
public final class ModificationLog implements CacheListener {
    public static final String DEFAULT_KEY = StringDecryptor.decryptXorString("");
    /**
     * purgeOld passes the moment 90 days before now.
     */
    private static final int RETENTION_DAYS = 90;
    static final Logger log = LoggerFactory.getLogger(ModificationLog.class);
    /**
     * Taken from database.getStatus() at construction; every query here is scoped to it.
     */
    int accountId;
    DbSession database;
    NodeRecordStore store;
    /**
     * When false, events carrying flags 1 are not written.
     */
    boolean trackChanges;

    public void clearDirty() {
        database.executeUpdate(TextFormatter.buildFooterSuffix(), accountId);
    }

    /**
     * The Calendar is now minus 90 days. For example, if called on day 100 of a year, the
     * threshold is day 10.
     */
    public void purgeOld() {
        Calendar oldThreshold = GregorianCalendar.getInstance();
        oldThreshold.add(Calendar.DATE, -RETENTION_DAYS);
        database.executeUpdate(TextFormatter.bulletText(), accountId, oldThreshold);
    }

    @Override
    public void onChanged(Node2 node, int id, int operation, int category, long timestamp, int priority, int flags) {
        long start = System.currentTimeMillis();
        try {
            // flag 1 events are logged only when tracking is on; operation 8 is never logged
            if ((!trackChanges && flags == 1) || operation == 8) return;

            // operation 99 is the reset event
            if (operation == 99) {
                return;
            }

            // Only null nodes and nodes of the three kinds ValueUtil creates are written; any
            // other kind returns here. isNotNull casts the node to NodeSet.
            if (node != null && ValueUtil.isNotNull(node) && !ValueUtil.isFalse(node) && !ValueUtil.isTrueValue(node)) {
                return;
            }

            // A missing id (below 1) is read from the node's stored value; the kind checks above
            // ensure that value exists.
            if ((node != null) && (id < 1)) {
                id = ValueUtil.intOrDefault(node);
            }

            // Stores the event's own timestamp, not the time of writing.
            database.executeUpdate(TextFormatter.getTableTag(), accountId, category, id, operation, new Date(timestamp), priority);
        } finally {
            // Runs on every exit path, including the early returns, so slow filtering is timed
            // too.
            long duration = System.currentTimeMillis() - start;
            if (duration > 500) {
                log.warn(StringDecryptor.decryptXorString("") + database.getCurrentName() + StringDecryptor.decryptXorString("") + duration);
            }
        }
    }

    public ModificationLog(DbSession database, boolean trackChanges) {
        this.database = database;
        accountId = database.getStatus();
        this.trackChanges = trackChanges;
        store = new NodeRecordStore(database);
    }

    /**
     * Three chained lookups; a -1 at either of the first two steps returns null without running
     * the next query.
     */
    public String lookupName(Node2 node) {
        int nomadInt = database.queryInt(TextFormatter.closeBracketText(), accountId, node);
        if (nomadInt == -1) return null;
        int tagId = database.queryInt(TextFormatter.legendText(), accountId, nomadInt);
        if (tagId == -1) return null;
        return database.queryString(TextFormatter.footerText(), accountId, tagId);
    }

    public void markDeleted(int id) {
        // The record id is found by a fixed name through the store, then passed with the given id
        // to one update.
        int shortId = store.findIdByName(StringDecryptor.decryptXorString(""));
        database.executeUpdate(TextFormatter.ellipsisText2(), id, accountId, shortId);
    }

    /**
     * Returns a map with two entries: the list of Modification rows in the date range, and a map
     * from node id to that node's Setting. On SQLException the error is logged and whatever was
     * collected so far is returned.
     */
    public HashMap<String, Object> queryModifications(Date start, Date end) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        List<Modification> items = new ArrayList<Modification>();
        HashMap<Integer, Object> nodes = new HashMap<Integer, Object>();
        result.put(StringDecryptor.decryptXorString(""), items);
        result.put(StringDecryptor.decryptXorString(""), nodes);
        try {
            String sql = TextFormatter.getNotice();
            CachedStatement statement = database.getStatementCache().getStatement(sql, false);
            statement.acquire().setInt(1, accountId);
            statement.acquire().setTimestamp(2, new Timestamp(start.getTime()));
            statement.acquire().setTimestamp(3, new Timestamp(end.getTime()));
            ResultSet rs = statement.acquire().executeQuery();
            while (rs.next()) {
                Modification internal = new Modification();
                internal.modificationId = rs.getInt(StringDecryptor.decryptXorString(""));
                internal.kind = rs.getInt(StringDecryptor.decryptXorString(""));
                internal.rowVersion = rs.getInt(StringDecryptor.decryptXorString(""));
                internal.nodeId = rs.getInt(StringDecryptor.decryptXorString(""));
                internal.modifiedAt = rs.getTimestamp(StringDecryptor.decryptXorString(""));
                items.add(internal);
                // Each node's Setting is loaded once; ten rows for node 7 cause one load. A null
                // result is stored too, so the node is not looked up again.
                if (!nodes.containsKey(internal.nodeId)) {
                    Setting setting = store.load(internal.nodeId);
                    nodes.put(internal.nodeId, setting);
                }
            }

            rs.close();
            statement.returnToPool();

        } catch (SQLException e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return result;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public void rebuildIndex() {
        int id = database.queryInt(TextFormatter.getQueryText(), accountId, StringDecryptor.decryptXorString(""));
        database.executeUpdate(TextFormatter.footerBody(), accountId, id);
    }

    /**
     * One row of the modification query; the fields are filled by queryModifications.
     */
    public static final class Modification {
        public int modificationId;
        public Date modifiedAt;
        public int nodeId;
        public int rowVersion;
        public int kind;
    }
}
