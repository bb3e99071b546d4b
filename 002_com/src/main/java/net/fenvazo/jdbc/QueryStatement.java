/*
 * Bundles an SQL string, its connection, a lazily prepared statement and the last result set.
 * getStatement prepares on first use so parameters can be bound. executeQuery then runs the
 * statement once and keeps its result set. close releases the result set, statement and connection
 * in that order, and this object owns the connection it was given.
 */
package net.fenvazo.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.i18n.MessageRuntimeException;
import unnamed.StringDecryptor;

/**
 * An object encapsulating all resources necessary for iterating a result set.
 */
public final class QueryStatement {

    private String sql;
    private PreparedStatement statement;
    private Connection connection;
    private ResultSet resultSet;

    /**
     * Execute the underlying query
     */
    public ResultSet executeQuery() throws SQLException {
        // A second call while a result set is held throws an unchecked exception.
        if (hasResult()) {
            throw new MessageRuntimeException(StringDecryptor.decrypt(""));
        } else {
            // execute() returns false for an update count, which leaves resultSet null so that
            // hasResult stays false.
            resultSet = getStatement().execute() ? getStatement().getResultSet(): null;
            return resultSet;
        }
    };

    public boolean hasResult () {
        return resultSet != null;
    };

    /**
     * Create a new QueryStatement for a particular SQL string and
     * connection
     */
    public QueryStatement(String sql, Connection connection) {
        this.connection = connection;
        this.sql = sql;
    };

    public ResultSet getResultSet() {
        return resultSet;
    };

    /**
     * Each resource is closed on its own, so one failure does not skip the rest. A field whose
     * close threw stays set, and calling close again retries it.
     */
    public void close() {
        if (resultSet != null) {
            try {
                resultSet.close();
                resultSet = null;
            } catch (SQLException e) {
                //ignored
            };
        };
        if (statement != null) {
            try {
                statement.close();
                statement = null;
            } catch (SQLException e) {
            };
        };
        if (connection != null) {
            try {
                connection.close();
                connection = null;
            } catch (SQLException e) {
            };
        };
    };

    public PreparedStatement getStatement() throws SQLException {
        // The first call prepares the statement on the stored connection, and later calls reuse
        // it.
        if (statement == null) {
            statement = connection.prepareStatement(sql);
        };
        return statement;
    };

    public Connection getConnection() {
        return connection;
    };
}
