package com.evnorex.db.pool;

/**
 * Hands out a database connection and takes it back when the caller is done.
 */
public interface ConnectionSource {

    Object getConnection();

    void release(Object conn);

    default Object acquire() {
        return getConnection();
    }

    default void releaseConnection(Object conn) {
        release(conn);
    }
}
