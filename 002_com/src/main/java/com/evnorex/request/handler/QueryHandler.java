/*
 * Handles a TransferMessage by passing its first and second units, its mode and the HTTP request
 * to the servlet's transform, and returns whatever transform produces. None of the message values
 * is checked here.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.TransferMessage;

import javax.servlet.http.HttpServletRequest;

public final class QueryHandler implements Handler {

    private TransferMessage source;
    private AbstractHandler service;

    public QueryHandler(final Message message, final AbstractHandler servlet) {
        this.source = (TransferMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        return this.service.transform(this.source.getFirstUnit(), this.source.getSecondUnit(), this.source.getMode(), request);
    }

}
