/*
 * Forwards commands and a close request to a server over the object transport. handle2 maps type
 * 167 to a ResultMessage and type 168 to a ResultHolderMessage, each carrying the item's Command2
 * payload, and maps type 169 to an EmptyMessage. Every exchange uses a new RemoteObjectClient on
 * the same URL. Replies are discarded and failures are only printed, so callers get nothing back.
 */
package com.evnorex.remote;

import com.evnorex.server.request.ExtendedRemote;
import com.evnorex.cache.Command2;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.cache.links.GraphException;
import com.evnorex.transport.message.EmptyMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.RemoteObjectClient;
import com.evnorex.transport.message.ResultHolderMessage;
import com.evnorex.transport.message.ResultMessage;
import com.evnorex.bfc.brain.net.response.ErrorResponse;

import java.io.IOException;
import java.net.URL;

public final class ServerMessageHandler implements ExtendedRemote {

    private EventSink sink;
    private URL url;

    private void startSession( Command2 command ) throws Exception {
        ResultMessage message = new ResultMessage();
        message.setResult( command );
        exchange( message );
    }

    /**
     * An ErrorResponse from the server becomes a GraphException with its code and message. handle2
     * catches and prints that exception.
     */
    private Object exchange(Message message)
        throws GraphException, ClassNotFoundException, IOException {

        RemoteObjectClient client = new RemoteObjectClient(url);
        Object result = client.exchange(message);
        checkError(result);

        return result;
    }

    public ServerMessageHandler( URL url ) {
        this.url = url;
    }

    private void close() throws Exception {
        EmptyMessage message = new EmptyMessage();
        exchange( message );
    }

    @Override
    public void forward( EventSink eventsink ) {
        sink = eventsink;
    }

    /**
     * Differs from startSession only in the message class that wraps the command.
     */
    private void endSession( Command2 command ) throws Exception {
        ResultHolderMessage message = new ResultHolderMessage();
        message.setResult( command );
        exchange( message );
    }

    @Override
    public synchronized void handle2( ViewItem inItem ) {

        switch (inItem.getMessageType()) {

            case 167:

                // A null payload or one that is not a Command2 is skipped silently, and nothing is
                // sent.
                if( inItem.getPayload() != null
                    && inItem.getPayload() instanceof Command2 ) {

                    try {
                        startSession( (Command2) inItem.getPayload() );
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 168:

                if( inItem.getPayload() != null
                    && inItem.getPayload() instanceof Command2 ) {

                    try {
                        endSession( (Command2) inItem.getPayload() );
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 169:

                // Type 169 needs no payload, so the close request is sent whatever the item
                // carries.
                while (true) {
                    try {
                        close();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                break;
        }

    }

    private void checkError(Object result) throws GraphException {

        if (result instanceof ErrorResponse) {
            ErrorResponse error = (ErrorResponse) result;
            throw new GraphException(error.getCode(), error.getMessage());
        }
    }

}
