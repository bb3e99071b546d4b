/*
 * Single-method contract that each message handler implements: it serves one HTTP request and
 * returns a result object.
 */
package com.evnorex.request.handler;

import com.evnorex.model.CacheException;

import javax.servlet.http.HttpServletRequest;

public interface Handler {
    public Object handle(final HttpServletRequest request) throws CacheException, Exception;
}
