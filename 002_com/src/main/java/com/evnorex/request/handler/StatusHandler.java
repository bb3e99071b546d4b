/*
 * Handles a ReservedMessage by reporting the servlet's isActive state, boxed into a new Boolean
 * object so it can travel as the handler's Object result. The request and the message are not
 * consulted.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.ReservedMessage;

import javax.servlet.http.HttpServletRequest;

public final class StatusHandler implements Handler {

    private ReservedMessage source;
    private AbstractHandler service;

    public StatusHandler(final Message message, final AbstractHandler servlet) {
        this.source = (ReservedMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        return new Boolean(this.service.isActive());
    }
}
