/*
 * Wraps one Connection supplied by the caller and returns that same object from every
 * getConnection call.
 */
package com.evnorex.db.pool;

import java.sql.Connection;
import java.sql.SQLException;

public final class FixedConnectionSource implements ConnectionSource {
    private Connection connection;

    public FixedConnectionSource(Connection connection2) {
        connection = connection2;
    }

    @Override
    public void release(Object conn) {
        if (conn instanceof Connection) {
            try {
                Connection connection = (Connection) conn;
                // Closes any Connection passed in, including the wrapped one. After that,
                // getConnection keeps returning the closed object.
                connection.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public Object getConnection() {
        return connection;
    }
}
