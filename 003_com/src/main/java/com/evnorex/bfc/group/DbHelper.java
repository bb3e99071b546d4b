package com.evnorex.bfc.group;

import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.permission.group.exception.ModelException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the statements of one unit of work on one connection. Made by DbHelperFactory; release (or
 * close, the same) gives the connection back the way the factory got it.
 */
public class DbHelper {

    private Connection connection;
    private boolean ownsConnection;
    /** The pool or factory the connection goes back to, or null. */
    private Object source;
    private boolean restoreAutoCommit;
    private List statements = new ArrayList();

    DbHelper(Connection connection, boolean ownsConnection, Object source,
             boolean autoCommit) throws SQLException {
        this.connection = connection;
        this.ownsConnection = ownsConnection;
        this.source = source;
        if (!autoCommit && connection.getAutoCommit()) {
            connection.setAutoCommit(false);
            restoreAutoCommit = true;
        }
    }

    public ResultSet executeQuery(String sql) throws SQLException {
        return newStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY).executeQuery(sql);
    }

    /** A cursor whose rows can be changed and inserted (updateXxx, insertRow). */
    public ResultSet executeUpdatableQuery(String sql) throws SQLException {
        return newStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE).executeQuery(sql);
    }

    /** The number of rows changed. */
    public int executeUpdate(String sql) throws SQLException {
        return newStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY).executeUpdate(sql);
    }

    public void commit() throws SQLException {
        if (!connection.getAutoCommit()) {
            connection.commit();
        }
    }

    public void rollback() throws SQLException {
        if (!connection.getAutoCommit()) {
            connection.rollback();
        }
    }

    /** Closes the statements and gives the connection back; later calls do nothing. */
    public void release() throws SQLException {
        if (connection == null) {
            return;
        }
        Connection conn = connection;
        connection = null;
        try {
            for (Iterator i = statements.iterator(); i.hasNext();) {
                try {
                    ((Statement) i.next()).close();
                } catch (SQLException ignored) {
                }
            }
            statements.clear();
            if (restoreAutoCommit) {
                conn.setAutoCommit(true);
            }
        } finally {
            if (source instanceof com.evnorex.db.pool.ConnectionSource) {
                ((com.evnorex.db.pool.ConnectionSource) source).release(conn);
            } else if (source instanceof ConnectionFactory) {
                ((ConnectionFactory) source).releaseConnection(conn);
            } else if (ownsConnection) {
                conn.close();
            }
        }
    }

    public void close() throws SQLException {
        release();
    }

    /** Throws ModelException with the message unless the value is above zero. */
    public static void checkPositive(int value, String message) throws ModelException {
        if (value <= 0) {
            throw new ModelException(message);
        }
    }

    /** Throws ModelException with the message when the object is null. */
    public static void checkNotNull(Object object, String message) throws ModelException {
        if (object == null) {
            throw new ModelException(message);
        }
    }

    private Statement newStatement(int type, int concurrency) throws SQLException {
        if (connection == null) {
            throw new SQLException("The helper was released.");
        }
        Statement st = connection.createStatement(type, concurrency);
        statements.add(st);
        return st;
    }
}
