/*
 * Turns an AccessMessage's flag byte into three booleans and forwards them to the servlet's
 * request method, together with the message's Node2 target and an operation fixed at 1, returning
 * whatever that call yields.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.AccessMessage;
import com.evnorex.net.message.Message;

import javax.servlet.http.HttpServletRequest;

public final class FlagsHandler implements Handler {

    private AccessMessage source;
    private AbstractHandler service;

    public FlagsHandler(final Message message, final AbstractHandler servlet) {
        this.source = (AccessMessage) message;
        this.service = servlet;
    }

    @Override
    public Object handle(final HttpServletRequest request) throws CacheException, Exception {
        boolean reading = true;
        boolean writing = true;
        boolean synchronizing = true;
        int operation = 1;
        Node2 target = this.source.getTarget();
        // Each flag is tested against its own bit mask, so any combination is allowed; for
        // example, a byte with only the FLAG_READ bit set gives reading true, writing false and
        // synchronizing false, whatever the starting values above.
        byte flags = this.source.getFlags();
        if ((flags & AccessMessage.FLAG_READ) != 0) {
            reading = true;
        } else {
            reading = false;
        }
        if ((flags & AccessMessage.FLAG_WRITE) != 0) {
            writing = true;
        } else {
            writing = false;
        }
        if ((flags & AccessMessage.FLAG_SYNC) != 0) {
            synchronizing = true;
        } else {
            synchronizing = false;
        }
        return this.service.request(target, operation, reading, writing, synchronizing, request);
    }

}
