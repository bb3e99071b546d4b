package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The panel of the thoughts visited last, shown along the map. */
public class ItemPanelTest {

    @Test
    public void thePointerLeavingBeforeTheInitIsTaken() {
        ItemPanel panel = new ItemPanel();
        ViewItem left = new ViewItem(this);
        left.setType((short) 59);

        panel.handle2(left);
    }

    @Test
    public void clickingTheSelectedThoughtInThePanelHandsItOn() {
        ClientSession session = new ClientSession(null);
        Node2 key = new IntValue(7);
        Thought thought = new Thought(session, key, "Thought 7");
        session.attachEntry(thought);
        DisplaySettings settings = new DisplaySettings();

        ItemPanel panel = new ItemPanel();
        final List<ViewItem> handedOn = new ArrayList<ViewItem>();
        panel.forward(new EventSink() {
            public void handle2(ViewItem item) {
                ViewItem copy = new ViewItem(this);
                item.copyTo(copy);
                handedOn.add(copy);
            }

            public void forward(EventSink sink) {
            }
        });
        ViewItem init = new ViewItem(this);
        init.setType((short) 100);
        init.setHandler(settings);
        init.setOwner(session);
        panel.handle2(init);
        Cell selected = new Cell(3);
        selected.setItem(thought);
        settings.selectedNode = selected;

        // a plain click of the first button
        ViewItem click = new ViewItem(this);
        click.setType((short) 53);
        click.setSubCode((short) 260);
        panel.handle2(click);

        assertEquals(1, handedOn.size());
        assertEquals(52, handedOn.get(0).getType());
        assertEquals(key, handedOn.get(0).getNode());
    }
}
