package com.evnorex.bfc.group;

import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.permission.group.exception.ModelException;

import java.sql.Connection;

import javax.sql.DataSource;

/**
 * Makes a DbHelper on the connection a manager was given: an open java.sql.Connection (used as it
 * is and left open), a javax.sql.DataSource (a new connection, closed on release), a store's
 * ConnectionFactory or a pool's com.evnorex.db.pool.ConnectionSource (a connection taken from it
 * and given back on release).
 */
public final class DbHelperFactory {

    private DbHelperFactory() {
    }

    /** A helper whose statements commit one by one. */
    public static DbHelper createHelper(Object connectionManager) throws Exception {
        return createHelper(connectionManager, true);
    }

    /** With autoCommit false the changes wait for the helper's commit or rollback. */
    public static DbHelper createHelper(Object connectionManager, boolean autoCommit) throws Exception {
        if (connectionManager instanceof Connection) {
            return new DbHelper((Connection) connectionManager, false, null, autoCommit);
        }
        if (connectionManager instanceof DataSource) {
            return new DbHelper(((DataSource) connectionManager).getConnection(), true, null, autoCommit);
        }
        if (connectionManager instanceof ConnectionFactory) {
            ConnectionFactory factory = (ConnectionFactory) connectionManager;
            Connection conn = factory.getConnection();
            if (conn == null) {
                throw new ModelException("The store gave no database connection.");
            }
            return new DbHelper(conn, false, factory, autoCommit);
        }
        if (connectionManager instanceof com.evnorex.db.pool.ConnectionSource) {
            com.evnorex.db.pool.ConnectionSource source = (com.evnorex.db.pool.ConnectionSource) connectionManager;
            Object conn = source.getConnection();
            if (!(conn instanceof Connection)) {
                if (conn != null) {
                    source.release(conn);
                }
                throw new ModelException("The connection source gave no database connection.");
            }
            return new DbHelper((Connection) conn, false, source, autoCommit);
        }
        throw new ModelException("No database connection: " + connectionManager);
    }

    /** A helper on a connection of the store. */
    public static DbHelper create(ConnectionFactory store) throws Exception {
        return createHelper(store, true);
    }

    public static DbHelper getHelper(Object connectionManager) throws Exception {
        return createHelper(connectionManager, true);
    }

    public static DbHelper getHelper(Object connectionManager, boolean autoCommit) throws Exception {
        return createHelper(connectionManager, autoCommit);
    }
}
