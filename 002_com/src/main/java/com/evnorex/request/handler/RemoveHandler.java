/*
 * Handles a DescriptorMessage by passing its descriptor and the HTTP request to the servlet's
 * handleEvent and, once that returns, answering with a new SuccessResult. An exception from
 * handleEvent propagates to the caller instead.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.DescriptorMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

public final class RemoveHandler implements Handler {

    private DescriptorMessage source;
    private AbstractHandler service;

    public RemoveHandler(final Message message, final AbstractHandler servlet) {
        this.source = (DescriptorMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        this.service.handleEvent(this.source.getDescriptor(), request);
        return new SuccessResult();
    }
}
