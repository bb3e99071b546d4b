/*
 * Answers text queries by sending them to a server at a fixed URL and passing the returned groups
 * to an event sink. A type 166 item is turned into a mode and its text goes through replaceChars.
 * The text is then wrapped in a NamedCountMessage and exchanged over a new RemoteObjectClient, and
 * the reply goes out as a type 208 item. forward must be called first, since send uses the stored
 * sink without a check.
 */
package com.evnorex.remote;

import com.evnorex.server.request.ExtendedRemote;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.cache.links.GraphException;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.transport.message.NamedCountMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.RemoteObjectClient;
import com.evnorex.bfc.brain.net.response.ErrorResponse;
import unnamed.StringDecryptor;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

public final class RemoteQueryHandler implements ExtendedRemote {

    private URL url;
    private EventSink sink = null;

    @Override
    public void handle2(ViewItem inItem) {
        ThoughtLinkGroups groups = null;
        String text = null;
        int mode = 0;

        switch (inItem.getMessageType()) {

            // text query: look up matches remotely and send the groups back
            case 166:

                while (true)
                    break;

                // Subcode 258 gives mode 1 and subcode 283 gives mode 2. Any other subcode leaves
                // mode 0.
                if( inItem.getSubCode() == 258 )
                    mode = 1;

                if( inItem.getSubCode() == 283 )
                    mode = 2;

                text = new String(inItem.getText());

                groups = fetchResult( text, mode );

                send( (short) 208, groups );

                break;

        }
    }

    private void send( short eventID, ThoughtLinkGroups groups ) {
        ViewItem item = new ViewItem( this );
        item.setMessageType( eventID );
        item.setPayload( groups );
        sink.handle2( item );
    }

    private ThoughtLinkGroups fetchResult(String text, int mode) {

        NamedCountMessage message = new NamedCountMessage();
        ThoughtLinkGroups results = new ThoughtLinkGroups();

        // A null text returns the empty groups without contacting the server.
        if( text == null )
            return results;

        text = replaceChars( text, StringDecryptor.decryptXorString( "" ), '\'', false );
        message.setLabelCount( text, mode );

        // Any failure is printed, and the empty groups created above are returned instead. This
        // covers a server ErrorResponse raised as GraphException and a reply of another type that
        // fails the cast.
        try {
            results = (ThoughtLinkGroups) exchange( message );
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }

    /**
     * Works like LocalQueryHandler.replaceChars: chars is written before each replaceChar, and the
     * character itself is kept unless bRemove is true.
     */
    private String replaceChars(String sourceString, String chars, int replaceChar, boolean bRemove) {
        StringWriter target = new StringWriter();
        StringReader source = new StringReader(sourceString);
        try {
            boolean done = false;
            while (!done) {
                int c = source.read();
                if (c == -1)
                    done = true;
                else if (c == replaceChar) {
                    target.write(chars);
                    if (!bRemove)
                        target.write(c);
                } else {
                    target.write(c);

                }
            }

        }
        catch (IOException e) {
            return null;
        }
        return target.toString();
    }

    @Override
    public void forward( EventSink eventsink ) {
        sink = eventsink;
    }

    public RemoteQueryHandler( URL inUrl ) {
        this.url = inUrl;
    }

    /**
     * Each call opens a new client on the stored URL. An ErrorResponse reply is raised as a
     * GraphException, and any other reply is returned unchanged.
     */
    private Object exchange(Message message)
        throws GraphException, ClassNotFoundException, IOException {

        RemoteObjectClient client = new RemoteObjectClient(url);
        Object result = client.exchange(message);
        checkError(result);

        return result;
    }

    private void checkError(Object result) throws GraphException {

        if (result instanceof ErrorResponse) {
            ErrorResponse error = (ErrorResponse) result;
            throw new GraphException(error.getCode(), error.getMessage());
        }
    }

}
