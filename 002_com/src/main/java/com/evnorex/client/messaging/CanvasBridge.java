package com.evnorex.client.messaging;

import com.evnorex.client.events.NodeEvent;
import com.evnorex.client.model.Node;
import com.evnorex.client.view.CanvasView;
import com.evnorex.client.view.PageState;
import com.evnorex.common.node.Node2;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.Item;

/**
 * Joins packet handlers to a canvas's sinks: packets sent here go on to the sink as messages (an
 * image request, 205, gets the sink's answer back in the packet), and a canvas message becomes a
 * packet with the same type and position, the event of its node (at start-up, when it names none,
 * the navigation's current thought), its page state and its view.
 */
public class CanvasBridge extends PacketDispatcher {
    private final EventSink sink;

    public CanvasBridge(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void handlePacket(Packet packet) {
        if (sink == null) {
            return;
        }
        ImageMessage message = new ImageMessage(packet.getSource());
        message.setOpcode(packet.getType());
        message.setSubOpcode(packet.getCommand());
        message.setText(packet.getText());
        message.setTitle(packet.getPath());
        message.setImage(packet.getImage());
        if (packet.getNode() != null) {
            message.setItem(new Item(packet.getNode().getId()));
        }
        sink.handlePacket(message);
        packet.setImage(message.getImage());
    }

    /** The packet a canvas message stands for. */
    public static Packet toPacket(ImageMessage message) {
        Packet packet = new Packet(message.getOwner());
        packet.setType(message.getCode());
        packet.setPosition(message.getX(), message.getY());
        // the start-up message (100) without a node is about the navigation's current thought
        Node2 id = message.getNode();
        if (id == null && message.getCode() == 100 && message.getNavigation() != null) {
            id = message.getNavigation().getCurrentThought();
        }
        Node node = id == null ? null : new Node(id);
        packet.setEvent(new NodeEvent(node));
        if (message.getBounds() != null) {
            packet.setPageState(new PageState(message.getBounds(), message.getNavigation()));
        }
        if (message.getTicket() != null) {
            packet.setView(new CanvasView(message.getTicket()));
        }
        return packet;
    }
}
