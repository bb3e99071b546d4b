package com.evnorex.tooltip;

import static org.junit.Assert.assertEquals;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.Test;

/** The map's queue of image notices: a notice for an image already queued is not taken twice. */
public class ImageMapTest {

    /** Stands in for the image loader, which answers each new notice: its image is still loading. */
    private static void answerStillLoading(ImageMap map) throws Exception {
        Field callback = ImageMap.class.getDeclaredField("callback");
        callback.setAccessible(true);
        callback.set(map, new EventSink() {
            public void attachTo(EventSink client) {
            }

            public void handlePacket(ImageMessage message) {
                message.setFlagged(true);
            }
        });
    }

    private static int queued(ImageMap map) throws Exception {
        Field queue = ImageMap.class.getDeclaredField("queuedEntries");
        queue.setAccessible(true);
        return ((Vector) queue.get(map)).size();
    }

    @Test
    public void aNoticeForAnImageAlreadyQueuedIsNotQueuedAgain() throws Exception {
        ImageMap map = new ImageMap();
        answerStillLoading(map);

        map.addItemDetailed(null, new String("images/welcome.png"), null, true, 50, null);
        map.addItemDetailed(null, new String("images/welcome.png"), null, true, 50, null);

        assertEquals(1, queued(map));
    }
}
