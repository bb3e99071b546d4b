/*
 * Handles a SingleReferenceMessage by passing its target and the HTTP request to the servlet's
 * sendOn and answering with a new SuccessResult. Unlike the lookup handlers, it forwards the
 * target without a null check.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.SingleReferenceMessage;

import javax.servlet.http.HttpServletRequest;

public final class SubmitHandler implements Handler {

    private SingleReferenceMessage source;
    private AbstractHandler service;

    public SubmitHandler(final Message message, final AbstractHandler servlet) {
        this.source = (SingleReferenceMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        this.service.sendOn(this.source.getTarget(), request);
        return new SuccessResult();
    }
}
