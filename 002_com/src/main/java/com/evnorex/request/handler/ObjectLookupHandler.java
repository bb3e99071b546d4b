/*
 * Handles a LabelledReferenceMessage by calling the servlet's invokeWithArgs with its Node2
 * target, its label, its count as text and the HTTP request, and returns that result.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.LabelledReferenceMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class ObjectLookupHandler implements Handler {

    private LabelledReferenceMessage source;
    private AbstractHandler service;

    public ObjectLookupHandler(final Message message, final AbstractHandler servlet) {
        this.source = (LabelledReferenceMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        Node2 target;
        // A null target throws CacheException code 2; the label is not checked.
        if ((target = this.source.getTarget()) == null) {
            throw new CacheException(2, StringDecryptor.decrypt(""));
        }
        // The count is passed as a decimal string, so a count of 7 arrives as "7" and a count of
        // -3 arrives as "-3".
        return this.service.invokeWithArgs(target, this.source.getLabel(),Integer.toString(this.source.getCount()), request);
    }

}
