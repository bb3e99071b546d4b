/*
 * Handles an EmptyMessage by returning the servlet's currentKey. Neither the message nor the HTTP
 * request is passed on, so the answer depends only on the servlet's state at the time of the call.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.EmptyMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

public final class SessionHandler implements Handler {

    private EmptyMessage source;
    private AbstractHandler service;

    public SessionHandler(final Message message, final AbstractHandler servlet) {
        this.source = (EmptyMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        return this.service.currentKey();
    }
}
