package com.evnorex.client.messaging;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

/**
 * A part of the viewer that takes packets and can be attached to the handler it sends to. Added
 * to a canvas as a sink, it takes the canvas's messages as packets and sends its own packets to
 * the canvas through a CanvasBridge.
 */
public interface PacketHandler extends EventSink {
    void attachTo(PacketHandler handler);

    void handlePacket(Packet packet);

    @Override
    default void handlePacket(ImageMessage message) {
        handlePacket(CanvasBridge.toPacket(message));
    }

    @Override
    default void attachTo(EventSink sink) {
        attachTo(sink instanceof PacketHandler ? (PacketHandler) sink : new CanvasBridge(sink));
    }
}
