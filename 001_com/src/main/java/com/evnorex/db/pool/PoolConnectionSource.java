/*
 * Adapts a ConnectionPool to ConnectionSource by forwarding getConnection and release to it.
 */
package com.evnorex.db.pool;

import java.sql.Connection;

import com.evnorex.c.f.a.jdbc.ConnectionPool;

import unnamed.StringDecryptor;

public final class PoolConnectionSource implements ConnectionSource {
    private ConnectionPool pool = null;

    private static org.apache.log4j.Logger log = org.apache.log4j.Logger
            .getLogger(PoolConnectionSource.class);

    @Override
    public void release(Object conn) {
        if (conn instanceof Connection) {
            Connection con = (Connection) conn;
            // With no pool, release does nothing. With a pool, a failure in returning the
            // connection is logged and printed, not thrown.
            if (pool != null) {
                try {
                    pool.releaseConnection(con);
                } catch (Exception ex) {
                    log.error(StringDecryptor.decryptXorString(""));
                    ex.printStackTrace();
                }
            }
        }
    }

    public PoolConnectionSource(ConnectionPool pool2) {
        pool = pool2;
    }

    @Override
    public Object getConnection() {
        // A null pool yields null instead of a connection.
        if (pool != null)
            return pool.getConnection();
        return null;
    }
}
