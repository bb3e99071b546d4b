/*
 * Handles a SpareMessage by calling the servlet's cleanup with the HTTP request and, if that
 * returns without throwing, answering with a new SuccessResult.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.SpareMessage;

import javax.servlet.http.HttpServletRequest;

public final class ClearHandler implements Handler {

    private SpareMessage source;
    private AbstractHandler service;

    public ClearHandler(final Message message, final AbstractHandler servlet) {
        // The cast throws ClassCastException if the constructor is given any other Message type.
        this.source = (SpareMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        this.service.cleanup(request);
        return new SuccessResult();
    }
}
