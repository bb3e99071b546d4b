package com.evnorex.app.config;

import com.evnorex.query.result.Request;

/**
 * Orders the hits of a search: tells whether one hit comes after, before or level with another.
 */
public interface DataAccessor {

    boolean isGreater(Request val1, Request val2);

    boolean isLess(Request val1, Request val2);

    boolean isSame(Request val1, Request val2);
}
