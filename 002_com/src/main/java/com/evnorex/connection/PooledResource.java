/*
 * Pairs acquire and release of an untyped resource such as a JDBC connection.
 */
package com.evnorex.connection;

public interface PooledResource
{
    Object acquire();

    void release(Object obj);
}
