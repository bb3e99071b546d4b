package com.evnorex.bfc.access.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Makes the SqlHelper that runs statements on a connection and closes it when done.
 */
public final class SqlHelperFactory {

    private SqlHelperFactory() {
    }

    public static SqlHelper create(Connection connection) throws Exception {
        if (connection == null) {
            throw new SQLException("No database connection.");
        }
        return new SqlHelper(connection);
    }
}
