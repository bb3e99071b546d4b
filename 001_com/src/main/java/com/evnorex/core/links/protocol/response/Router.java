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
import com.evnorex.transport.message.ReservedMessage;
import com.evnorex.transport.message.ReservedSecondMessage;
import com.evnorex.transport.message.ReservedThirdMessage;
import com.evnorex.transport.message.SingleItemMessage;
import com.evnorex.transport.message.TaskMessage;
import com.evnorex.transport.message.TaskPairMessage;
import com.evnorex.transport.message.TextMessage;
import com.evnorex.web.session.AbstractService;

/**
 * Chooses the responder for a client's message by the message's class.
 */
public final class Router {

    /** The responder for the message on the service; a message of no known kind is refused. */
    public static Responder route(Message message, AbstractService service) throws GraphException {
        int kind;
        if (message instanceof FlagsMessage) {
            kind = Responder.QUERY;
        } else if (message instanceof PairMessage) {
            kind = Responder.TRANSFER;
        } else if (message instanceof NamedCountMessage) {
            kind = Responder.EXECUTE;
        } else if (message instanceof TextMessage) {
            kind = Responder.LOOKUP;
        } else if (message instanceof ItemMessage) {
            kind = Responder.QUERY_SERVICE;
        } else if (message instanceof NamedItemMessage) {
            kind = Responder.INVOKE_SERVICE;
        } else if (message instanceof IndexedNamedMessage) {
            kind = Responder.INVOKE_COMMAND;
        } else if (message instanceof SingleItemMessage) {
            kind = Responder.REGISTER;
        } else if (message instanceof TaskMessage) {
            kind = Responder.SEND;
        } else if (message instanceof HandleMessage) {
            kind = Responder.DELIVER;
        } else if (message instanceof TaskPairMessage) {
            kind = Responder.EXCHANGE;
        } else if (message instanceof DualSlotMessage) {
            kind = Responder.SEND_TO;
        } else if (message instanceof ReservedSecondMessage) {
            kind = Responder.IS_READY;
        } else if (message instanceof ReservedThirdMessage) {
            kind = Responder.IDENTITY;
        } else if (message instanceof ReservedMessage) {
            kind = Responder.SHUTDOWN;
        } else {
            throw new GraphException(2, String.valueOf(message));
        }
        return new Responder(kind, message, service);
    }
}
