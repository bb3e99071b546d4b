/*
 * Opens JDBC connections from a driver class name, URL and optional user and password given at
 * construction. connect registers the driver once per instance on first use, then opens a new
 * connection on each call. prepare pairs such a connection with a query in a QueryStatement, whose
 * close also closes that connection.
 */
package net.fenvazo.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.i18n.MessageException;
import unnamed.StringDecryptor;

/**
 * Simple class for creating a JDBC connection without dependency
 * on JTA
 */
public final class ConnectionFactory {
    private String url;
    private String password;
    private String user;
    /**
     * Set only after the driver was created and registered, so a failed load is tried again on the
     * next connect.
     */
    private boolean driverLoaded;
    private String driverClass;

    public Connection connect () throws SQLException, MessageException {
        loadDriver();
        // Without a user only the URL is passed; with a user, a null password is replaced by a
        // fixed string from StringDecryptor.
        if (user == null) {
            return DriverManager.getConnection (url);
        } else {
            return DriverManager.getConnection(url, user, password == null ? StringDecryptor.decrypt("") : password);
        }
    };

    public ConnectionFactory(String driverClass, String url, String user, String password) {
        this.driverClass = driverClass;
        this.url = url;
        this.user = user;
        this.password = password;
    };

    private void loadDriver () throws MessageException {
        if (!driverLoaded) {
            try {
                // Any failure here, such as a missing class, a class that is not a Driver or a
                // failing constructor, is wrapped in a MessageException.
                Driver driver = (Driver) Class.forName(driverClass).newInstance();
                DriverManager.registerDriver(driver);
                driverLoaded = true;
            } catch (Exception e) {
                throw new MessageException (StringDecryptor.decrypt(""), e);
            }
        };
    }

    public QueryStatement prepare(String query) throws SQLException, MessageException {
        // Every call opens a fresh connection.
        return new QueryStatement (query, connect());
    };
}
