package com.evnorex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Relation;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import com.evnorex.settings.store.ZoneMap;
import java.awt.Point;
import java.awt.Rectangle;
import org.junit.Test;

/** The map's tree view (the ring layout): the first ring is laid out, then each of its thoughts is expanded. */
public class RingLayoutTest {

    private static Node2 page(ClientSession session, int id) {
        Node2 key = new IntValue(id);
        session.attachEntry(new Thought(session, key, "Thought " + id));
        return key;
    }

    @Test
    public void aChildsOwnChildIsLaidOutOnTheSecondRingAndNoThoughtTwice() {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2 child = page(session, 2);
        Node2 grandchild = page(session, 3);
        session.addLinkEntry(new Relation(home, child, Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(child, grandchild, Relation.TYPE_FORWARD));

        DisplaySettings settings = new DisplaySettings();
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        settings.setIntValue(2, 4); // columns of the child zone

        RingLayout tree = new RingLayout(null);
        tree.setModel(session);
        tree.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);

        assertEquals(1, tree.findNode(child).level);
        Cell second = tree.findNode(grandchild);
        assertNotNull(second);
        assertEquals(2, second.level);
        // the child's parent is the home thought, already shown, and is not laid out again around the child
        assertEquals(3, tree.getNodeCount());
        assertTrue(tree.isInSlot(0, child));
    }
}
