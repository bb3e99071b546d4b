package com.evnorex.bfc.access.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs statements on a connection it was handed by SqlHelperFactory; close closes the
 * statements and the connection.
 */
public class SqlHelper {

    private Connection connection;
    private List statements = new ArrayList();

    SqlHelper(Connection connection) {
        this.connection = connection;
    }

    public ResultSet executeQuery(String sql) throws SQLException {
        return newStatement().executeQuery(sql);
    }

    /** The number of rows changed. */
    public int executeUpdate(String sql) throws SQLException {
        return newStatement().executeUpdate(sql);
    }

    /** Closes the statements and the connection; later calls do nothing. */
    public void close() throws SQLException {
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
        } finally {
            if (!conn.isClosed()) {
                conn.close();
            }
        }
    }

    private Statement newStatement() throws SQLException {
        if (connection == null) {
            throw new SQLException("The helper was closed.");
        }
        Statement st = connection.createStatement();
        statements.add(st);
        return st;
    }
}
