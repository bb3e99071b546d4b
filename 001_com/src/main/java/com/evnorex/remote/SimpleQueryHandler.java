/*
 * Turns type 166 text queries into page navigation. The text and a mode (1 for subcode 258,
 * otherwise 0) go straight to the PageNavigator, and no reply item is sent.
 */
package com.evnorex.remote;

import com.evnorex.server.request.ExtendedRemote;
import com.evnorex.applet.navigation.PageNavigator;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

public final class SimpleQueryHandler implements ExtendedRemote {

    private PageNavigator sink;

    @Override
    public void handle2(ViewItem inItem) {

        String text = null;
        int mode = 0;

        switch( inItem.getMessageType() ) {

            // text query: hand the text to the page navigator
            case 166:

                while( true ) {

                    if( inItem.getSubCode() == 258 ) {
                        mode = 1;
                    }

                    text = new String (inItem.getText());
                    sink.openIndexedPage( text, mode );
                    break;
                }

                break;
        }
    }

    /**
     * The event sink is ignored because results never pass through one; the navigator given to the
     * constructor is the only output.
     */
    @Override
    public void forward( EventSink eventsink ) {

    }


    public SimpleQueryHandler( PageNavigator navigator ) {
        this.sink = navigator;
    }

}
