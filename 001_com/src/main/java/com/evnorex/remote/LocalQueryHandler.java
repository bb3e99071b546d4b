/*
 * Answers text queries from the local data store and replies through an event sink. handle2 takes
 * a type 166 item and derives a mode from its subcode. It then inserts a prefix before each
 * apostrophe in the text, runs query and sends the groups back as a type 208 item. forward must be
 * called before any query arrives, because send calls the stored sink without a check.
 */
package com.evnorex.remote;

import com.evnorex.server.request.ExtendedRemote;
import com.evnorex.db.pool.AbstractHierarchyStore;
import com.evnorex.db.pool.DataStore;
import com.evnorex.db.pool.Network;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.cache.links.ThoughtLinkGroups;
import unnamed.StringDecryptor;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public final class LocalQueryHandler implements ExtendedRemote {

    private DataStore store = null;
    private Network network = null;
    private EventSink sink = null;


    /**
     * Only an AbstractHierarchyStore can be searched. For any other store this returns null, and
     * handle2 then sends that null as the payload.
     */
    private ThoughtLinkGroups query( String text, int mode ) throws Exception {

        ThoughtLinkGroups groups = null;

        if( store instanceof AbstractHierarchyStore ) {

            AbstractHierarchyStore hstore = (AbstractHierarchyStore) store;
            groups = hstore.collectMatches( text, mode );
            return groups;
        }

        return groups;
    }

    @Override
    public void handle2(ViewItem inItem) {

        ThoughtLinkGroups groups = null;
        String text = null;
        int mode = 0;

        switch (inItem.getMessageType()) {

            // text query: look up matches in the local store and send the groups back
            case 166:

                while (true) {

                     // Subcode 258 selects mode 1, and every other subcode keeps mode 0.
                     if( inItem.getSubCode() == 258 ) {
                        mode = 1;
                     }

                     text = new String (inItem.getText());

                     text = replaceChars( text,  StringDecryptor.decryptXorString( "" ), '\'', false );

                     // If query throws, this fresh empty instance is what gets sent, so the caller
                     // still receives a reply.
                     groups = new ThoughtLinkGroups();

                     try {
                         groups = query( text, mode );
                     }
                     catch (Exception e) {
                         e.printStackTrace();
                     }

                     send( (short) 208, groups );

                     break;
                }

                break;
        }
    }

    /**
     * Copies the string and writes chars before each occurrence of replaceChar. The occurrence
     * itself is dropped when bRemove is true. With prefix P, "a'b" becomes "aP'b", or "aPb" when
     * removing. Returns null only if reading the source fails.
     */
    public static String replaceChars(String sourceString, String chars, int replaceChar, boolean bRemove) {
        StringWriter target = new StringWriter();
        StringReader source = new StringReader(sourceString);
        try {
           boolean done = false;
           while( !done ) {
               int c = source.read();
               if( c == -1 )
                   done = true;
               else if( c == replaceChar ) {
                   target.write( chars );
                   if( !bRemove )
                       target.write( c );
               }
               else {
                   target.write( c );
               }
            }

        }
        catch( IOException e ) {
            return null;
        }

        return target.toString();
    }

    private void send( short eventID, ThoughtLinkGroups groups ) {
         ViewItem item = new ViewItem( this );
         item.setMessageType( eventID );
         item.setPayload( groups );
         sink.handle2( item );
    }

    @Override
    public void forward( EventSink eventsink ) {
        sink = eventsink;
    }

    public LocalQueryHandler( DataStore dstore, Network network ) {
        this.store = dstore;
        this.network = network;
    }
}
