/*
 * Handles a ContainerReferenceMessage by handing its CacheRequest to the servlet's process method
 * and reporting success with a new SuccessResult. It logs the servlet's class at debug level
 * first.
 */
package com.evnorex.request.handler;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.ContainerReferenceMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class LogHandler implements Handler {

    private ContainerReferenceMessage target;
    private Logger log = Logger.getLogger(LogHandler.class);
    private AbstractHandler service;

    public LogHandler(final Message message, final AbstractHandler servlet) {
        this.target = (ContainerReferenceMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        CacheRequest container;
        if ((container = this.target.getContainer()) == null) {
            throw new CacheException(2, StringDecryptor.decrypt(""));
        } else if (this.log.isDebugEnabled()) {
            this.log.debug(StringDecryptor.decrypt("") + this.service.getClass());
        }
        this.service.process(container, request);
        return new SuccessResult();
    }
}
