package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.MapController;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import java.awt.Rectangle;
import org.junit.Test;

/** The row of pinned thoughts along the map: a pinned thought dragged along the row is dropped where it is let go. */
public class ItemRowLayoutTest {

    private static Node2 page(ClientSession session, int id) {
        Node2 key = new IntValue(id);
        session.attachEntry(new Thought(session, key, "Thought " + id));
        return key;
    }

    private static void send(ItemRowLayout row, int kind, int x, int y) {
        ViewItem event = new ViewItem(row);
        event.setKind((short) kind);
        event.setPosition(x, y);
        row.handle2(event);
    }

    private static DisplaySettings start(ItemRowLayout row, ClientSession session) {
        DisplaySettings settings = new DisplaySettings();
        settings.getArea(2).setBounds(new Rectangle(0, 500, 800, 40));
        settings.setString(6, ItemStyle.class.getName()); // the thoughts' style
        row.forward(new EventSink() {
            public void handle2(ViewItem item) {}
            public void forward(EventSink sink) {}
        });
        ViewItem start = new ViewItem(row);
        start.setKind((short) 100);
        start.setHandler(settings);
        start.setOwner(session);
        start.setTemplate(new MapController(settings, null));
        row.handle2(start);
        return settings;
    }

    @Test
    public void aPinDraggedBeforeTheFirstIsDroppedThere() {
        ClientSession session = new ClientSession(null);
        Node2 first = page(session, 1);
        Node2 second = page(session, 2);
        Node2 third = page(session, 3);
        ItemRowLayout row = new ItemRowLayout();
        DisplaySettings settings = start(row, session);
        row.addItem(first);
        row.addItem(second);
        row.addItem(third);

        // the third pin is taken (pressed on and dragged) and let go left of the first one
        settings.mode = 1;
        settings.setCurrentTarget(row.findViewFor(third));
        send(row, 56, 700, 520);
        Rectangle firstBounds = row.findViewFor(first).getBounds();
        send(row, 55, firstBounds.x - 1, 520);

        assertEquals(third, row.getItem(0));
        assertEquals(first, row.getItem(1));
        assertEquals(second, row.getItem(2));
    }

    @Test
    public void aThoughtDroppedOnAFullRowLeavesTheRowAsItWas() {
        ClientSession session = new ClientSession(null);
        Node2 first = page(session, 1);
        Node2 second = page(session, 2);
        Node2 third = page(session, 3);
        ItemRowLayout row = new ItemRowLayout(2, false);
        DisplaySettings settings = start(row, session);
        row.addItem(first);
        row.addItem(second);
        ItemRowLayout elsewhere = new ItemRowLayout();
        start(elsewhere, session);
        elsewhere.addItem(third);

        // a thought that is not pinned is dragged onto the row, which holds all it can
        settings.mode = 1;
        settings.setCurrentTarget(elsewhere.findViewFor(third));
        send(row, 56, 700, 520);
        send(row, 55, 10, 520);

        assertEquals(first, row.getItem(0));
        assertEquals(second, row.getItem(1));
        assertEquals(null, row.getItem(2));
    }
}
