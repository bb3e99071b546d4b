package com.evnorex.core.cache;

import com.evnorex.pool.PoolException;

import java.util.Properties;

/**
 * The settings of a pool and the factory of the objects it keeps.
 */
public interface ConfigSource {

    /** The pool's settings. */
    Properties loadProperties() throws PoolException;

    /** Creates one object for the pool. */
    Object create() throws Exception;
}
