/*
 * Holds one JDBC PreparedStatement, prepared from its connection when constructed, and tracks how
 * often and when it was last handed out. Each acquire or getStatement call counts a use and stamps
 * the time. release and returnToPool give the wrapper back to its owning StatementCache, while
 * close and closeStatement close the JDBC statement itself. When preparation fails the statement
 * stays null, so acquire returns null and counts nothing.
 */
package com.evnorex.common.text;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import unnamed.StringDecryptor;

/**
 * Represent a heavy-weight JDBC statement that can be closed or returned to pooled for reuse.
 */
public final class CachedStatement {
    private Connection conn = null;
    private String sql;
    private boolean reusable;
    private PreparedStatement statement;
    private boolean generatedKeys;
    private boolean scrollable;
    private int useCount;
    private StatementCache owner;
    private long lastUsed = 0;

    /**
     * Return the number of times this statement has been used.
     */
    public int getUseCount() {
        return this.useCount;
    }

    public String getSql() {
        return this.sql;
    }

    /**
     * Closes the JDBC statement but keeps the wrapper. A close failure is only printed, and the
     * field is nulled anyway, so later acquire calls return null.
     */
    public void closeStatement() {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        statement = null;
    }

    public long getLastUsed() {
        return this.lastUsed;
    }

    public CachedStatement(final String stmt1, final Connection conn, boolean canScroll, boolean returnKey, final StatementCache statementStrategy) {
        this.reusable = true;
        this.conn = conn;
        this.owner = statementStrategy;
        this.scrollable = canScroll;
        this.sql = stmt1;
        this.useCount = 0;
        this.generatedKeys = returnKey;
        // Prepared last because prepare reads conn, sql and generatedKeys, which must already be
        // set.
        this.prepare();
    }

    public StatementCache getOwner() {
        return owner;
    }

    public PreparedStatement getStatement() {
        return acquire();
    }

    public PreparedStatement acquire() {
        // A statement that failed to prepare or was closed is not counted as used.
        if (statement == null) {
            return null;
        }
        this.useCount++;
        this.lastUsed = System.currentTimeMillis();
        return statement;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public boolean isReusable() {
        return reusable;
    }

    private void prepare() {
        try {
            // Only statements built with returnKey true ask the driver to make generated keys
            // available.
            if (generatedKeys) {
                statement = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            } else {
                statement = conn.prepareStatement(sql);
            }
        } catch (SQLException e) {
            System.err.println(StringDecryptor.decryptXorString("") + sql);
            e.printStackTrace();
            statement = null;
        }
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }

    public void returnToPool() {
        this.owner.release(this);
    }

    /**
     * Return the prepared statement to its owner, after use.
     */
    public void release() {
        returnToPool();
    }

    /**
     * Close the statement associated with this object.
     */
    public void close() {
        closeStatement();
    }
}
