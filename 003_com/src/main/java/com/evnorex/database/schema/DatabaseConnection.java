package com.evnorex.database.schema;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The prepared statements of one database connection, kept for reuse: prepare hands out a
 * statement for the SQL (a free one if there is one, else a new one), release gives it back.
 */
public class DatabaseConnection {

    private final Connection connection;
    private final Map<String, LinkedList<PooledStatement>> free = new HashMap<String, LinkedList<PooledStatement>>();

    public DatabaseConnection(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * A statement for the SQL, its parameters cleared.
     * @param generatedKeys true to have the statement return the keys it generates
     */
    public synchronized PooledStatement prepare(String sql, boolean generatedKeys) throws SQLException {
        String key = (generatedKeys ? "K:" : "S:") + sql;
        LinkedList<PooledStatement> list = free.get(key);
        if (list != null && !list.isEmpty()) {
            PooledStatement entry = list.removeFirst();
            entry.getStatement().clearParameters();
            return entry;
        }
        PreparedStatement ps = generatedKeys
                ? connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
                : connection.prepareStatement(sql);
        return new PooledStatement(this, key, ps);
    }

    public PooledStatement prepareStatement(String sql, boolean generatedKeys) throws SQLException {
        return prepare(sql, generatedKeys);
    }

    /** As prepare, for callers that handle no SQLException: null when the statement can't be made. */
    public PooledStatement getStatement(String sql, boolean generatedKeys) {
        try {
            return prepare(sql, generatedKeys);
        } catch (SQLException e) {
            return null;
        }
    }

    synchronized void giveBack(PooledStatement entry) {
        LinkedList<PooledStatement> list = free.get(entry.getKey());
        if (list == null) {
            list = new LinkedList<PooledStatement>();
            free.put(entry.getKey(), list);
        }
        if (!list.contains(entry)) {
            list.addLast(entry);
        }
    }

    /** Closes every statement kept for reuse. */
    public synchronized void close() {
        for (LinkedList<PooledStatement> list : free.values()) {
            for (PooledStatement entry : list) {
                try {
                    entry.getStatement().close();
                } catch (SQLException e) {
                    // already closed with its connection
                }
            }
        }
        free.clear();
    }
}
