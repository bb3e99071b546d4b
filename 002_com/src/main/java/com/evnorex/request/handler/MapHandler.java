/*
 * Builds a two-entry Hashtable from a CountedNameMessage, holding its name and its count boxed as
 * an Integer. It then sends that table with the HTTP request to the servlet's invoke and returns
 * the result.
 */
package com.evnorex.request.handler;

import java.util.Hashtable;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.CountedNameMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class MapHandler implements Handler {

    private CountedNameMessage source;
    private AbstractHandler service;

    public MapHandler(final Message message, final AbstractHandler servlet) {
        this.source = (CountedNameMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        Hashtable definition = new Hashtable();
        // Hashtable rejects null values, so a null name makes put throw NullPointerException
        // before invoke is reached.
        definition.put(StringDecryptor.decrypt(""), this.source.getName());
        definition.put(StringDecryptor.decrypt(""), new Integer(this.source.getCount()));
        return this.service.invoke(definition, request);
    }
}
