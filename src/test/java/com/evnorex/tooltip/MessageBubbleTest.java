package com.evnorex.tooltip;

import static org.junit.Assert.assertEquals;

import com.evnorex.event.ImageMessage;
import com.evnorex.model.CacheException;
import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.Test;

/** The messages shown to the user one at a time, in a popup the setup message makes. */
public class MessageBubbleTest {

    private static Vector queue(MessageBubble bubble) throws Exception {
        Field field = MessageBubble.class.getDeclaredField("queue");
        field.setAccessible(true);
        return (Vector) field.get(bubble);
    }

    @Test
    public void aMessageBeforeTheSetupIsKeptForLater() throws Exception {
        MessageBubble bubble = new MessageBubble("Messages");
        ImageMessage message = new ImageMessage(this);
        message.setCode((short) 115);
        message.setName("The map was saved.");

        bubble.handlePacket(message);

        assertEquals(1, queue(bubble).size());
    }

    @Test
    public void aWaitingForTheDialogMessageBeforeTheSetupIsKeptForLater() throws Exception {
        MessageBubble bubble = new MessageBubble("Messages");
        ImageMessage message = new ImageMessage(this);
        message.setCode((short) 115);
        message.setSubOpcode((short) 17);
        message.setException(new CacheException(16));
        message.setName("Please answer the open dialog first.");

        bubble.handlePacket(message);

        assertEquals(1, queue(bubble).size());
    }
}
