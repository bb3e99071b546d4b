package com.evnorex.bfc.access.group;

import com.evnorex.bfc.access.db.UserThoughtPermissionManager;
import com.evnorex.bfc.g.query.ConnectionFactory;

import java.sql.Connection;

/**
 * The user permissions of the thoughts of a JDBC store, on connections of the store.
 */
public class ThoughtUsers {

    private ConnectionFactory connections;

    public ThoughtUsers(ConnectionFactory connections) {
        this.connections = connections;
    }

    /** Removes the permissions all users have on the thought of the numeric id. */
    public void deleteThoughtUsers(int thoughtId) throws Exception {
        Connection conn = connections.getConnection();
        try {
            new UserThoughtPermissionManager(conn).clearPermissions(thoughtId);
        } finally {
            connections.releaseConnection(conn);
        }
    }
}
