package com.evnorex.bfc.appinit;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import com.evnorex.bfc.g.query.ConnectionFactory;

/**
 * The database connections of one repository. Connections given back are kept and handed out
 * again; shutdown closes them all.
 */
public class ConnectionPool implements ConnectionFactory {

    public static final String DRIVER = "driver";
    public static final String URL = "url";
    public static final String USER = "user";
    public static final String PASSWORD = "password";

    private String url;
    private String user;
    private String password;
    private Vector idle = new Vector();
    private boolean shutDown;

    /**
     * Loads the driver and opens a first connection with the given settings (driver, url, user,
     * password), so that wrong settings fail here.
     */
    public synchronized void initialize(Properties settings) throws SQLException {
        String driver = settings.getProperty(DRIVER);
        url = settings.getProperty(URL);
        user = settings.getProperty(USER);
        password = settings.getProperty(PASSWORD);
        if (url == null) {
            throw new SQLException("No database URL in the store mapping");
        }
        if (driver != null) {
            try {
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new SQLException("JDBC driver not found: " + driver);
            }
        }
        shutDown = false;
        idle.addElement(open());
    }

    private Connection open() throws SQLException {
        return user == null ? DriverManager.getConnection(url)
            : DriverManager.getConnection(url, user, password);
    }

    public synchronized Connection getConnection() throws SQLException {
        if (shutDown || url == null) {
            throw new SQLException("The connection pool is not open");
        }
        while (!idle.isEmpty()) {
            Connection connection = (Connection) idle.remove(idle.size() - 1);
            if (!connection.isClosed()) {
                return connection;
            }
        }
        return open();
    }

    public synchronized void releaseConnection(Connection connection) throws SQLException {
        if (connection == null) {
            return;
        }
        if (shutDown) {
            connection.close();
        } else {
            idle.addElement(connection);
        }
    }

    public synchronized void shutdown() {
        shutDown = true;
        for (int i = 0; i < idle.size(); i++) {
            try {
                ((Connection) idle.elementAt(i)).close();
            } catch (SQLException e) {
                // already closed or broken
            }
        }
        idle.removeAllElements();
    }
}
