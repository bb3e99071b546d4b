/*
 * Handles a ContainerMessage by passing its CacheRequest and the HTTP request to the servlet's
 * prepare method, then reports success with a new SuccessResult.
 */
package com.evnorex.request.handler;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.ContainerMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class AddHandler implements Handler {

    private ContainerMessage source;
    private AbstractHandler service;

    public AddHandler(final Message message, final AbstractHandler servlet) {
        this.source = (ContainerMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        CacheRequest container;
        // A missing container is rejected with CacheException code 2 before prepare runs, so the
        // service never receives a null CacheRequest.
        if ((container = this.source.getContainer()) == null) {
            throw new CacheException(2, StringDecryptor.decrypt(""));
        }
        this.service.prepare(container, request);
        return new SuccessResult();
    }

}
