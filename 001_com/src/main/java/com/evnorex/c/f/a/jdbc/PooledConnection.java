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
}
