package com.evnorex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The map's layout of the thoughts around the centre (the sibling zone), its move from one layout to the next, frame by
 * frame, and its tree view (the ring layout: the first ring is laid out, then each of its thoughts is expanded).
 */
public class MapToolTest {

    private static Node2 page(ClientSession session, int id) {
        Node2 key = new IntValue(id);
        session.attachEntry(new Thought(session, key, "Thought " + id));
        return key;
    }

    /** An 800 by 600 map centred on its middle, four columns in the child zone. */
    private static DisplaySettings settings() {
        DisplaySettings settings = new DisplaySettings();
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        settings.setIntValue(2, 4); // columns of the child zone
        return settings;
    }

    @Test
    public void aThoughtComesToRestWhereTheNextLayoutPutsIt() {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2 child = page(session, 2);
        session.addLinkEntry(new Relation(home, child, Relation.TYPE_FORWARD));

        DisplaySettings settings = settings();
        MapTool current = new MapTool(null);
        current.setModel(session);
        current.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);

        // the window grows: the next scene is laid out in the larger area
        settings.getArea(1).setBounds(new Rectangle(0, 0, 1200, 900));
        settings.setOrigin(1, new Point(600, 450));
        MapTool next = new MapTool(null);
        next.setModel(session);
        next.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);
        double targetX = next.findNode(child).x, targetY = next.findNode(child).y;
        assertTrue(current.findNode(child).x != targetX || current.findNode(child).y != targetY);

        current.startFrom(settings, next, 4, false);
        int frames = 0;
        while (current.advanceAnimation(settings) && frames < 100)
            frames++;
        current.advanceAnimation(settings); // a later frame, with the layout at rest

        assertEquals(targetX, current.findNode(child).x, 0.01);
        assertEquals(targetY, current.findNode(child).y, 0.01);
    }

    @Test
    public void theOtherChildOfTheParentIsLaidOutInTheSiblingZone() {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2 parent = page(session, 2);
        Node2 sibling = page(session, 3);
        session.addLinkEntry(new Relation(parent, home, Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(parent, sibling, Relation.TYPE_FORWARD));

        DisplaySettings settings = settings();
        settings.setOption(7, true); // siblings shown
        MapTool map = new MapTool(null);
        map.setModel(session);
        map.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);

        assertTrue(map.isInSlot(2, parent));
        assertTrue(map.isInSlot(3, sibling));
        assertFalse(map.isInSlot(3, parent));
    }

    @Test
    public void aChildsOwnChildIsLaidOutOnTheSecondRingAndNoThoughtTwice() {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2 child = page(session, 2);
        Node2 grandchild = page(session, 3);
        session.addLinkEntry(new Relation(home, child, Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(child, grandchild, Relation.TYPE_FORWARD));

        DisplaySettings settings = settings();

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

    /**
     * A scene handed a laid-out scene with copyState (tryAddNode and applyLayout clone its cells; the quiet relayout,
     * MapController.layoutNode, shares them) moves the thoughts on its next frame as a scene that rebuilt its own
     * arrays from the same thoughts does.
     */
    @Test
    public void aSceneTakenOverMovesItsThoughtsAsOneThatBuiltItsOwnArrays() {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2[] children = new Node2[5];
        for (int i = 0; i < children.length; i++) {
            children[i] = page(session, 2 + i);
            session.addLinkEntry(new Relation(home, children[i], Relation.TYPE_FORWARD));
        }
        DisplaySettings settings = settings();

        ForceDirectedLayout next = new ForceDirectedLayout(null);
        next.setModel(session);
        next.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);
        ForceDirectedLayout current = new ForceDirectedLayout(null);
        current.setModel(session);
        current.copyState(next, true, settings, false); // as tryAddNode and applyLayout do
        ForceDirectedLayout twin = new ForceDirectedLayout(null); // the same thoughts, with arrays of its own
        twin.setModel(session);
        twin.copyState(next, true, settings, false);
        twin.refresh(settings);

        double before = current.findNode(children[0]).y;
        assertEquals(twin.advanceAnimation(settings), current.advanceAnimation(settings));
        assertTrue("the frame moves the thoughts", current.findNode(children[0]).y != before);
        for (int i = 0; i < children.length; i++) {
            assertEquals(twin.findNode(children[i]).x, current.findNode(children[i]).x, 0.01);
            assertEquals(twin.findNode(children[i]).y, current.findNode(children[i]).y, 0.01);
        }
    }

    /** Lays out home and its child twice, the child moved in between; the link holds their keys or equal ones. */
    private static Point relaidChild(boolean ownKeys) {
        ClientSession session = new ClientSession(null);
        Node2 home = page(session, 1);
        Node2 child = page(session, 2);
        session.addLinkEntry(ownKeys ? new Relation(home, child, Relation.TYPE_FORWARD)
                : new Relation(new IntValue(1), new IntValue(2), Relation.TYPE_FORWARD));
        DisplaySettings settings = settings();
        settings.setFlag(33, true); // each layout rebuilds the tree
        ForceDirectedLayout layout = new ForceDirectedLayout(null);
        layout.setModel(session);
        layout.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);
        layout.findNode(child).x += 40;
        layout.layoutFrom(settings, session.findPage(home), new ZoneMap(), 0, true);
        Cell cell = layout.findNode(child);
        return new Point((int) Math.round(cell.x), (int) Math.round(cell.y));
    }

    /** A rebuilt tree keeps the cell of a thought whose link holds a key equal to, not the same as, the thought's. */
    @Test
    public void aRebuiltTreeKeepsAThoughtWhoseLinkHoldsAnEqualKey() {
        assertEquals(relaidChild(true), relaidChild(false));
    }
}
