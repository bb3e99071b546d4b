/*
 * Handles a ReferenceRangeMessage by passing its from and to values and the HTTP request to the
 * servlet's transfer. If transfer returns without throwing, it answers with a new SuccessResult.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.ReferenceRangeMessage;

import javax.servlet.http.HttpServletRequest;

public final class UpdateHandler implements Handler {

    private ReferenceRangeMessage source;
    private AbstractHandler service;

    public UpdateHandler(final Message message, final AbstractHandler servlet) {
        this.source = (ReferenceRangeMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        this.service.transfer(this.source.getFrom(), this.source.getTo(), request);
        return new SuccessResult();
    }
}
