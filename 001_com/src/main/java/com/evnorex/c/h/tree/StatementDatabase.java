/*
 * Runs SQL through plain JDBC Statements on the connection passed to Session. Each call closes the
 * previous statement before creating a new one, so a result set returned earlier is closed by the
 * next call on the same instance.
 */
package com.evnorex.c.h.tree;

import java.sql.Connection;
import java.sql.ResultSet;

public final class StatementDatabase extends Session {

    public StatementDatabase(Connection connection) throws Exception {
        // Defaults autoCommit to true.
        this(connection, true);
    }

    public StatementDatabase(Connection connection, boolean autoCommit) throws Exception {
        super(connection, autoCommit);
    }

    @Override
    public ResultSet query(String query) throws Exception {
        // Closing a JDBC Statement also closes its current ResultSet, which is why callers needing
        // nested reads open separate sessions.
        if (statement != null) statement.close();
        statement = connection.createStatement();
        return statement.executeQuery(query);
    }

    // Returns an updatable result set already positioned on its insert row.
    @Override
    public ResultSet select(String query) throws Exception {
        if (statement != null) statement.close();
        // Updatable concurrency is required, because moveToInsertRow throws SQLException on a
        // read-only result set.
        statement = connection.createStatement(
                ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
        ResultSet rs = statement.executeQuery(query);
        rs.moveToInsertRow();
        return rs;
    }

    @Override
    public int execute(String update) throws Exception {
        return runUpdate(update);
    }

    private int runUpdate(String update) throws Exception {
        if (statement != null) statement.close();
        statement = connection.createStatement();
        return statement.executeUpdate(update);
    }
}
