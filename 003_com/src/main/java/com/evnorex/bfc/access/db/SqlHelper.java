package com.evnorex.bfc.access.db;

import com.evnorex.bfc.group.DbHelper;
import com.evnorex.bfc.group.DbHelperFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Runs statements on a connection it was handed by SqlHelperFactory, through the group
 * package's DbHelper; close closes the statements and the connection.
 */
public class SqlHelper {

    private Connection connection;
    private DbHelper helper;

    SqlHelper(Connection connection) throws Exception {
        this.connection = connection;
        this.helper = DbHelperFactory.createHelper(connection);
    }

    public ResultSet executeQuery(String sql) throws SQLException {
        return helper.executeQuery(sql);
    }

    /** The number of rows changed. */
    public int executeUpdate(String sql) throws SQLException {
        return helper.executeUpdate(sql);
    }

    /** Closes the statements and the connection; later calls do nothing. */
    public void close() throws SQLException {
        if (connection == null) {
            return;
        }
        Connection conn = connection;
        connection = null;
        try {
            helper.release();
        } finally {
            if (!conn.isClosed()) {
                conn.close();
            }
        }
    }
}
