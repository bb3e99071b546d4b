/*
 * Handles a VoidMessage by calling the servlet's flush with the HTTP request, then answering with
 * a new SuccessResult. Nothing is read from the message itself, so every VoidMessage leads to the
 * same call.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.VoidMessage;

import javax.servlet.http.HttpServletRequest;

public final class ResetHandler implements Handler {

    private VoidMessage source;
    private AbstractHandler service;

    public ResetHandler(final Message message, final AbstractHandler servlet) {
        this.source = (VoidMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        this.service.flush(request);
        return new SuccessResult();
    }
}
