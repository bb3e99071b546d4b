/*
 * Handles a TextMessage by passing its text and the HTTP request to the servlet's fetch method.
 * The fetched object becomes the handler's result with no check or wrapping in between.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.TextMessage;

import javax.servlet.http.HttpServletRequest;

public final class ListHandler implements Handler {

    private TextMessage source;
    private AbstractHandler service;

    public ListHandler(final Message message, final AbstractHandler servlet) {
        this.source = (TextMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        return this.service.fetch(this.source.getText(), request);
    }

}
