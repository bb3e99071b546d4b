package com.evnorex.common.text;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import unnamed.StringDecryptor;

/**
 * Wraps a prepared statement and tracks its usage.
 */
public final class CachedStatement {
    private Connection connection = null;

    /**
     * updated on "acquire()"
     */
    private long lastUsed;
    private int useCount;
    private StatementCache owner;
    private boolean pooled;
    private String sql;
    private boolean valid;
    private boolean withGeneratedKeys;
    private PreparedStatement statement;

    public String getSql() {
        return sql;
    }

    /**
     * Create a statement wrapper and prepare its statement.
     *
     * @param sql                - SQL statement, optionally using {@link java.sql.PreparedStatement} format
     * @param connection         - a connection to the database
     * @param pooled             - whether the statement is pooled
     * @param withGeneratedKeys  - true if the prepared statement should have Statement.RETURN_GENERATED_KEYS enabled.
     * @param cache - the cache that owns this statement
     */
    public CachedStatement(String sql, Connection connection, boolean pooled,
        boolean withGeneratedKeys, StatementCache cache) {
        lastUsed = 0;
        valid = true;
        this.connection = connection;
        owner = cache;
        this.pooled = pooled;
        this.sql = sql;
        useCount = 0;
        this.withGeneratedKeys = withGeneratedKeys;
        prepare();
    }

    private void prepare() {
        try {
            if (withGeneratedKeys) {
                statement = connection.prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
            }
            else {
                statement = connection.prepareStatement(sql);
            }
        }
        catch (SQLException error) {
            System.err.println(StringDecryptor.decrypt("")+sql);
            error.printStackTrace();
            statement = null;
        }
    }

    /**
     * @return true unless the statement has been marked invalid.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Return the statement and record its use.
     *
     * @return Null -- If the statement associated with this object has been closed or could not be prepared.
     *         Else, the prepared statement.
     */
    public PreparedStatement getStatement() {
        return acquire();
    }

    public PreparedStatement acquire() {
        if (statement == null) {
            return null;
        }
        ++useCount;
        lastUsed = System.currentTimeMillis();
        return statement;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Close the statement associated with this object.
     */
    public void close() {
        try {
            if (statement != null) {
                statement.close();
            }
        }
        catch (SQLException error) {
            error.printStackTrace();
        }
        statement = null;
    }

    /**
     * Get the last time this statement was acquired.
     */
    public long getLastUsed() {
        return lastUsed;
    }

    /**
     * Return the prepared statement to its owner, after use.
     */
    public void release() {
        owner.release(this);
    }

    public boolean isPooled() {
        return pooled;
    }

    public StatementCache getOwner() {
        return owner;
    }

    public int getUseCount() {
        return useCount;
    }
}
