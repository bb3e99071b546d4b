/*
 * Maps an incoming Message to the Handler that serves it by testing the message's runtime type
 * against a fixed chain of message classes. Each handler is built with the same message and
 * servlet and keeps both for its later handle call. A message that matches none of the tests is
 * rejected with a CacheException, so the factory never returns a null handler.
 */
package com.evnorex.request.handler;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.AccessMessage;
import com.evnorex.net.message.ContainerMessage;
import com.evnorex.net.message.ContainerReferenceMessage;
import com.evnorex.net.message.CountedNameMessage;
import com.evnorex.net.message.DescriptorMessage;
import com.evnorex.net.message.EmptyMessage;
import com.evnorex.net.message.KeyPairMessage;
import com.evnorex.net.message.LabelledReferenceMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedReferenceMessage;
import com.evnorex.net.message.ReferenceMessage;
import com.evnorex.net.message.ReferenceRangeMessage;
import com.evnorex.net.message.ReservedMessage;
import com.evnorex.net.message.SingleReferenceMessage;
import com.evnorex.net.message.SingleUnitMessage;
import com.evnorex.net.message.SpareMessage;
import com.evnorex.net.message.TextMessage;
import com.evnorex.net.message.TransferMessage;
import com.evnorex.net.message.VoidMessage;

import unnamed.StringDecryptor;

public final class HandlerFactory {

    /**
     * Builds a new handler on every call and caches or shares nothing between calls, so each
     * handler instance serves exactly one message.
     */
    public static Handler create(final Message message, final AbstractHandler servlet) throws CacheException {
        // The tests run top to bottom and the first match wins. If one message class extends
        // another, the earlier test decides which handler it gets, so a new subclass must be
        // placed above its parent.
        if (message instanceof AccessMessage) {
            return new FlagsHandler(message, servlet);
        } else if (message instanceof TextMessage) {
            return new ListHandler(message, servlet);
        } else if (message instanceof ReferenceMessage) {
            return new FindHandler(message, servlet);
        } else if (message instanceof LabelledReferenceMessage) {
            return new ObjectLookupHandler(message, servlet);
        } else if (message instanceof NamedReferenceMessage) {
            return new ItemLookupHandler(message, servlet);
        } else if (message instanceof KeyPairMessage) {
            return new SearchHandler(message, servlet);
        } else if (message instanceof TransferMessage) {
            return new QueryHandler(message, servlet);
        } else if (message instanceof ReferenceRangeMessage) {
            return new UpdateHandler(message, servlet);
        } else if (message instanceof SingleReferenceMessage) {
            return new SubmitHandler(message, servlet);
        } else if (message instanceof ReservedMessage) {
            return new StatusHandler(message, servlet);
        } else if (message instanceof ContainerReferenceMessage) {
            return new LogHandler(message, servlet);
        } else if (message instanceof DescriptorMessage) {
            return new RemoveHandler(message, servlet);
        } else if (message instanceof SingleUnitMessage) {
            return new ReadHandler(message, servlet);
        } else if (message instanceof CountedNameMessage) {
            return new MapHandler(message, servlet);
        } else if (message instanceof EmptyMessage) {
            return new SessionHandler(message, servlet);
        } else if (message instanceof ContainerMessage) {
            return new AddHandler(message, servlet);
        } else if (message instanceof SpareMessage) {
            return new ClearHandler(message, servlet);
        } else if (message instanceof VoidMessage) {
            return new ResetHandler(message, servlet);
        }
        // Reached both for unmatched types and for a null message, because instanceof is false for
        // null. The message is appended to the text, which gives "null" in that case. Code 2 is
        // the same code the handlers use for their own rejections.
        throw new CacheException(2, StringDecryptor.decrypt("") + message);
    }
}
