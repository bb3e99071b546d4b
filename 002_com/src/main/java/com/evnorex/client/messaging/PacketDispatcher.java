package com.evnorex.client.messaging;

/**
 * A handler a part sends its packets to (a part keeps as its sink only a dispatcher it is attached
 * to); a CanvasBridge passes them on to the canvas.
 */
public abstract class PacketDispatcher implements PacketHandler {

    @Override
    public void attachTo(PacketHandler handler) {
    }
}
