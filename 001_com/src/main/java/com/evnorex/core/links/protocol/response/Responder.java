package com.evnorex.core.links.protocol.response;

import com.evnorex.cache.links.GraphException;
import com.evnorex.transport.message.DualSlotMessage;
import com.evnorex.transport.message.FlagsMessage;
import com.evnorex.transport.message.HandleMessage;
import com.evnorex.transport.message.IndexedNamedMessage;
import com.evnorex.transport.message.ItemMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.NamedCountMessage;
import com.evnorex.transport.message.NamedItemMessage;
import com.evnorex.transport.message.PairMessage;
import com.evnorex.transport.message.SingleItemMessage;
import com.evnorex.transport.message.TaskMessage;
import com.evnorex.transport.message.TaskPairMessage;
import com.evnorex.transport.message.TextMessage;
import com.evnorex.web.session.AbstractService;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Answers one message of a client on the service borrowed for the request;
 * the {@link Router} chooses the kind of answer from the message's class.
 */
public final class Responder {
    static final int QUERY = 1;
    static final int TRANSFER = 2;
    static final int EXECUTE = 3;
    static final int LOOKUP = 4;
    static final int QUERY_SERVICE = 5;
    static final int INVOKE_SERVICE = 6;
    static final int INVOKE_COMMAND = 7;
    static final int REGISTER = 8;
    static final int SEND = 9;
    static final int DELIVER = 10;
    static final int EXCHANGE = 11;
    static final int SEND_TO = 12;
    static final int IS_READY = 13;
    static final int IDENTITY = 14;
    static final int SHUTDOWN = 15;

    private final int kind;
    private final Message message;
    private final AbstractService service;

    Responder(int kind, Message message, AbstractService service) {
        this.kind = kind;
        this.message = message;
        this.service = service;
    }

    /** Runs the message on the service; the answer is written back to the client. */
    public Object handle(HttpServletRequest request) throws Exception {
        switch (kind) {
        case QUERY: {
            FlagsMessage m = (FlagsMessage) message;
            byte flags = m.getFlags();
            // the message carries no depth: the direct neighbours are read
            return service.query(m.getItem(), 1, (flags & FlagsMessage.FLAG_A) != 0,
                    (flags & FlagsMessage.FLAG_B) != 0, (flags & FlagsMessage.FLAG_C) != 0, request);
        }
        case TRANSFER: {
            PairMessage m = (PairMessage) message;
            return service.transfer(m.getFirstItem(), m.getSecondItem(), m.getSlotType(), request);
        }
        case EXECUTE: {
            // the query definition: the label and the count under their names, as the stores read it
            NamedCountMessage m = (NamedCountMessage) message;
            Hashtable definition = new Hashtable();
            definition.put(StringDecryptor.decryptXorString(""), m.getLabel());
            definition.put(StringDecryptor.decryptXorString(""), Integer.valueOf(m.getCount()));
            return service.execute(definition, request);
        }
        case LOOKUP:
            return service.lookup(((TextMessage) message).getText(), request);
        case QUERY_SERVICE:
            return service.queryService(((ItemMessage) message).getItem(), request);
        case INVOKE_SERVICE: {
            NamedItemMessage m = (NamedItemMessage) message;
            return service.invokeService(m.getItem(), m.getName(), request);
        }
        case INVOKE_COMMAND: {
            IndexedNamedMessage m = (IndexedNamedMessage) message;
            return service.invokeCommand(m.getItem(), m.getName(), String.valueOf(m.getIndex()), request);
        }
        case REGISTER:
            service.register(((SingleItemMessage) message).getItem(), request);
            return null;
        case SEND: {
            TaskMessage m = (TaskMessage) message;
            service.send(m.getTask(), request);
            return m.getTask();
        }
        case DELIVER:
            service.deliver(((HandleMessage) message).getHandle(), request);
            return null;
        case EXCHANGE: {
            TaskPairMessage m = (TaskPairMessage) message;
            return service.exchange(m.getFirstTask(), m.getSecondTask(), m.getFlag(), request);
        }
        case SEND_TO: {
            DualSlotMessage m = (DualSlotMessage) message;
            service.sendTo(m.getFirstItem(), m.getSecondItem(), request);
            return null;
        }
        case IS_READY:
            return Boolean.valueOf(service.isReady());
        case IDENTITY:
            return service.getIdentity();
        case SHUTDOWN:
            service.shutdown(request);
            return null;
        default:
            throw new GraphException(2, String.valueOf(message));
        }
    }
}
