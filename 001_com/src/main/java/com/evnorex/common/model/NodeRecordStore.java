/*
 * Reads and writes Setting records for the session's account, which database.getStatus() supplies.
 * save looks up a record by url, inserts it when the lookup gives a code below 1, and otherwise
 * updates description, name and label in place. load fills a Setting from a query by id.
 * findIdByName uses the same lookup SQL as save. isSyncNeeded decides from two scalar queries.
 */
package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class NodeRecordStore {
    static final Logger log = LoggerFactory.getLogger(NodeRecordStore.class);
    DbSession database;

    public void save(Setting setting) {
        // Overwrites any code the caller set; the lookup result decides between insert and update.
        setting.code = database.queryInt(TextFormatter.messageText(), database.getStatus(), setting.url);
        if (setting.code < 1) {
            // insert/create
            setting.code = database.updateArgs(TextFormatter.getPrefix(), new Object[]{
                    database.getStatus(),
                    setting.url,
                    setting.description,
                    setting.name,
                    setting.label}, true);
        } else {
            // update
            database.executeUpdate(TextFormatter.subtitleText2(),
                    setting.description,
                    setting.name,
                    setting.label,
                    database.getStatus(),
                    setting.code);
        }
    }

    /**
     * The verbose flag forces true. Otherwise the first query must be above 0 and the second at
     * least 6090; for example 6089 gives false.
     */
    public boolean isSyncNeeded() {
        if (TextFormatter.verbose) return true;
        if (database.queryInt(TextFormatter.buildLabelA()) > 0) {
            if (database.queryInt(TextFormatter.headerText()) < 6090) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int findIdByName(String name) {
        // Uses the same SQL as save's url lookup, so the name is matched where save matches a url.
        return database.queryInt(TextFormatter.messageText(), database.getStatus(), name);
    }

    public NodeRecordStore(DbSession db) {
        database = db;
    }

    /**
     * Returns null when no row matches; if several rows match, the last one wins. On SQLException
     * the error is logged and the method returns what it built so far.
     */
    public Setting load(int id) {
        Setting r = null;
        try {
            String sql = TextFormatter.headerText3();

            CachedStatement selectStatement = database.getStatementCache().getStatement(sql, false);
            selectStatement.acquire().setInt(1, database.getStatus());
            selectStatement.acquire().setInt(2, id);

            ResultSet rs = selectStatement.acquire().executeQuery();
            while (rs.next()) {
                r = new Setting();
                r.url = rs.getString(StringDecryptor.decryptXorString(""));
                r.description = rs.getString(StringDecryptor.decryptXorString(""));
                r.label = rs.getString(StringDecryptor.decryptXorString(""));
                r.name = rs.getString(StringDecryptor.decryptXorString(""));
                r.code = id;
            }

            rs.close();
            selectStatement.returnToPool();

        } catch (SQLException e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return r;
    }
}
