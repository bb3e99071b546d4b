package com.evnorex.c.f.a.jdbc;

import java.sql.Connection;

/**
 * One connection of a ConnectionPool, with what the pool tracks about it.
 */
final class PooledConnection {

    Connection connection;

    boolean inUse;

    long lastUsed;

    int useCount;

    /** Free for the pool to hand out: not in use. */
    boolean isAvailable() {
        return !inUse;
    }
}
