package com.evnorex.client.view;

import com.evnorex.client.messaging.PacketHandler;

import java.applet.AppletContext;
import java.awt.Cursor;

/** The viewer's drawing area as its parts see it: its cursor, its image source and its page. */
public interface AppletView {
    void showHandCursor();

    void restoreCursor();

    Cursor getCursor();

    /** The handler that answers image requests (packet type 205), or null. */
    PacketHandler getImageSource();

    /** The context of the applet the view is shown in, or null outside a browser. */
    AppletContext findAppletContext();
}
