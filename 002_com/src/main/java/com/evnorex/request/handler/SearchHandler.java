/*
 * Handles a KeyPairMessage by passing its first and second targets, its kind and the HTTP request
 * to the servlet's four-argument process, and returns that result. Unlike the lookup handlers, it
 * does not reject null targets.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.KeyPairMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

public final class SearchHandler implements Handler {

    private KeyPairMessage source;
    private AbstractHandler service;

    public SearchHandler(final Message message, final AbstractHandler servlet) {
        this.source = (KeyPairMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        return this.service.process(this.source.getFirstTarget(), this.source.getSecondTarget(), this.source.getKind(), request);
    }

}
