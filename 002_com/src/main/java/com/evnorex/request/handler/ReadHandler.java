/*
 * Handles a SingleUnitMessage by giving its Item to the servlet's handleUpdate and then returning
 * that same Item object. Any changes handleUpdate makes to the object therefore show in the
 * result.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.model.Item;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.SingleUnitMessage;

import javax.servlet.http.HttpServletRequest;

public final class ReadHandler implements Handler {

    private SingleUnitMessage source;
    private AbstractHandler service;

    public ReadHandler(final Message message, final AbstractHandler servlet) {
        this.source = (SingleUnitMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        Item unit = this.source.getUnit();
        this.service.handleUpdate(unit, request);
        // The unit is returned even when it is null, because nothing here checks it.
        return unit;
    }
}
