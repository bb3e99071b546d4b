/*
 * Handles a NamedReferenceMessage by passing its Node2 target, its name and the HTTP request to
 * the servlet's invokeTarget, and returns that call's result as is.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedReferenceMessage;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class ItemLookupHandler implements Handler {

    private NamedReferenceMessage source;
    private AbstractHandler service;

    public ItemLookupHandler(final Message message, final AbstractHandler servlet) {
        this.source = (NamedReferenceMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        Node2 target;
        // Only the target is checked. A null target throws CacheException code 2, while the name
        // is forwarded without any check.
        if ((target = this.source.getTarget()) == null) {
            throw new CacheException(2, StringDecryptor.decrypt(""));
        }
        return this.service.invokeTarget(target, this.source.getName(), request);
    }

}
