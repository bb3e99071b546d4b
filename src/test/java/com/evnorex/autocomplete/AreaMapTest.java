package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.Test;

/** The map's queue of image notices: a notice for an image already queued or shown is not taken twice. */
public class AreaMapTest {

    /** Stands in for the image loader, which answers each new notice with the state of its image. */
    private static void answerImages(AreaMap map, final Image loaded) throws Exception {
        Field listener = AreaMap.class.getDeclaredField("listener");
        listener.setAccessible(true);
        listener.set(map, new EventSink() {
            public void handle2(ViewItem item) {
                item.setIcon(loaded);
                item.setEnabled(loaded == null); // still loading
            }

            public void forward(EventSink sink) {
            }
        });
    }

    private static int queued(AreaMap map) throws Exception {
        Field pending = AreaMap.class.getDeclaredField("pending");
        pending.setAccessible(true);
        return ((Vector) pending.get(map)).size();
    }

    @Test
    public void aNoticeForAnImageAlreadyQueuedIsNotQueuedAgain() throws Exception {
        AreaMap map = new AreaMap();
        answerImages(map, null);

        map.addItem(null, new String("images/welcome.png"), null, true, 50, null);
        map.addItem(null, new String("images/welcome.png"), null, true, 50, null);

        assertEquals(1, queued(map));
    }

    @Test
    public void aShownNoticeIsFoundByItsImage() throws Exception {
        DisplaySettings settings = new DisplaySettings();
        settings.getArea(0).setBounds(new Rectangle(0, 0, 800, 600));
        AreaMap map = new AreaMap();
        answerImages(map, new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB));
        map.addItem(null, new String("images/welcome.png"), null, true, 50, settings);
        Graphics g = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB).getGraphics();
        map.paint(g, settings);

        assertTrue(map.hasActiveTarget(new String("images/welcome.png")));
    }
}
