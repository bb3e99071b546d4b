/*
 * Opens JDBC connections directly from DriverManager. The driver class, URL, user and password are
 * read from ConfigProperties in the constructor. Only the most recently opened connection is
 * remembered, and release closes an object only when it is that same instance.
 */
package com.evnorex.db.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import com.evnorex.remote.ConfigProperties;

import unnamed.StringDecryptor;

public final class DriverConnectionSource implements ConnectionSource {
    private String driverClass;
    private String url;
    private Connection connection = null;
    private String user;
    private String password;

    @Override
    public Object getConnection() {
        try {
            // Each call opens a new connection and overwrites the field, so a connection handed
            // out earlier is no longer the one release will close.
            connection = DriverManager.getConnection(url, user, password);
        } catch (SQLException ex) {
            ex.printStackTrace();
            // A failed open is printed and reported to the caller as null rather than thrown.
            connection = null;
        }
        return connection;
    }

    @Override
    public void release(Object conn) {
        try {
            if (conn instanceof Connection) {
                // This is a reference comparison, so any Connection other than the latest one is
                // ignored and left open.
                if ((Connection) conn == connection) {
                    connection.close();
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    private void releaseCurrent() {
        release(connection);
    }

    public DriverConnectionSource(ConfigProperties config2) throws ClassNotFoundException {
        driverClass = config2.getProperty(StringDecryptor.decryptXorString(""));
        url = config2.getProperty(StringDecryptor.decryptXorString(""));
        user = config2.getProperty(StringDecryptor.decryptXorString(""));
        password = config2.getProperty(StringDecryptor.decryptXorString(""));
        // Loading the driver class here, before any getConnection call, lets DriverManager find
        // the driver. A missing class surfaces as ClassNotFoundException from the constructor.
        Class.forName(driverClass);
    }
}
