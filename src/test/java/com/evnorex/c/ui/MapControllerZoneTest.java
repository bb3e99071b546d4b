package com.evnorex.c.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import com.evnorex.settings.store.IntIntMap;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;
import org.junit.Test;

/** The map controller of the plain map: the zones of the thought at the centre, paged by the scroll bars; a thought's button on the list map. */
public class MapControllerZoneTest {

    private static Thought page(ClientSession session, int id) {
        Thought thought = new Thought(session, new IntValue(id), "Thought " + id);
        session.attachEntry(thought);
        return thought;
    }

    private static ViewItem event(int type) {
        ViewItem event = new ViewItem(null);
        event.setType((short) type);
        return event;
    }

    /** The start of zone 0 (the children) in the next scene, as the scroll bars read it. */
    private static int childZoneStart(MapController controller) {
        Vector sections = controller.getNextNodes();
        for (int i = 0; i < sections.size(); i++) {
            Vector row = (Vector) sections.get(i);
            if (((Integer) row.get(0)).intValue() == 0)
                return ((Integer) row.get(1)).intValue();
        }
        return -1;
    }

    /** The start of zone 3 (the siblings) in the next scene, as the scroll bars read it. */
    private static int siblingZoneStart(MapController controller) {
        Vector sections = controller.getNextNodes();
        for (int i = 0; i < sections.size(); i++) {
            Vector row = (Vector) sections.get(i);
            if (((Integer) row.get(0)).intValue() == 3)
                return ((Integer) row.get(1)).intValue();
        }
        return -1;
    }

    /** The session has opened the given thought. */
    private static void open(ClientSession session, Thought thought) throws Exception {
        ThoughtNode current = new ThoughtNode();
        current.right = thought.getKey();
        java.lang.reflect.Field field = ClientSession.class.getDeclaredField("currentPage");
        field.setAccessible(true);
        field.set(session, current);
        session.pushHistory(thought.getKey(), 0);
    }

    /** A controller on the session, with the map's board but no screen to paint on (its constructor reads strings that stay hidden). */
    private static MapController controller(ClientSession session, DisplaySettings settings) throws Exception {
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        GameBoard board = (GameBoard) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(GameBoard.class);
        MapController controller = new MapController(settings, board);
        ViewItem open = event(119);
        open.setOwner(session);
        controller.handle2(open);
        return controller;
    }

    /** The notice that the thought has become the active one. */
    private static ViewItem activate(Thought thought, DisplaySettings settings) {
        ViewItem activate = event(104);
        activate.setNode(thought);
        activate.setHandler(settings);
        return activate;
    }

    /** A thought with 38 children, opened in the session. */
    private static Thought homeWithManyChildren(ClientSession session) throws Exception {
        Thought home = page(session, 1);
        for (int i = 2; i < 40; i++)
            session.addLinkEntry(new Relation(home.getKey(), page(session, i).getKey(), Relation.TYPE_FORWARD));
        open(session, home);
        return home;
    }

    /** An 800 by 600 map whose child zone has one column. */
    private static DisplaySettings oneColumnChildZone() {
        DisplaySettings settings = new DisplaySettings();
        settings.getArea(0).setBounds(new Rectangle(0, 0, 800, 600));
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        settings.setIntValue(2, 1); // one column in the child zone
        return settings;
    }

    @Test
    public void aClickOnTheThoughtAtTheCentreBringsItsZonesBackToTheStart() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = homeWithManyChildren(session);
        DisplaySettings settings = oneColumnChildZone();
        MapController controller = controller(session, settings);
        ViewItem activate = activate(home, settings);
        controller.handle2(activate);

        // the child zone's scroll bar pages it on by two
        IntIntMap zones = new IntIntMap();
        zones.put(0, 2);
        ViewItem scroll = event(210);
        scroll.setData(zones);
        controller.handle2(scroll);
        controller.refresh(false, true); // the auto layout's quiet relayout
        assertEquals(2, childZoneStart(controller));

        // the pointer is released on the home thought at the centre, which is activated again
        Cell centre = controller.getCurrentScene().findNode(home.getKey());
        ViewItem release = event(55);
        release.setPosition(centre.getCenter().x, centre.getCenter().y);
        controller.handle2(release);
        controller.handle2(activate);

        assertEquals(0, childZoneStart(controller));
    }

    @Test
    public void aSiblingActivatedKeepsTheSiblingZoneWhereItWas() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought parent = page(session, 100);
        Thought home = page(session, 1);
        session.addLinkEntry(new Relation(parent.getKey(), home.getKey(), Relation.TYPE_FORWARD));
        for (int i = 10; i < 60; i++)
            session.addLinkEntry(new Relation(parent.getKey(), page(session, i).getKey(), Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(new IntValue(17), new IntValue(11), Relation.TYPE_FORWARD)); // 11 also hangs from 17
        open(session, home);

        DisplaySettings settings = oneColumnChildZone();
        settings.setOption(7, true); // siblings shown
        MapController controller = controller(session, settings);
        controller.handle2(activate(home, settings));

        // the sibling zone's scroll bar pages it on by four: thoughts 10 to 13 scroll out of view
        IntIntMap zones = new IntIntMap();
        zones.put(3, 4);
        ViewItem scroll = event(210);
        scroll.setData(zones);
        controller.handle2(scroll);
        controller.refresh(false, true); // the auto layout's quiet relayout
        assertEquals(4, siblingZoneStart(controller));

        // thought 17, shown in the sibling zone, becomes the thought at the centre
        Thought sibling = session.findPage(new IntValue(17));
        open(session, sibling);
        controller.handle2(activate(sibling, settings));

        // its sibling zone starts again at thought 14, the first one shown before (home, 1, comes first among its
        // siblings; 11, shown as its child, is not counted)
        assertEquals(4, siblingZoneStart(controller));
    }

    @Test
    public void theButtonOfAThoughtOnTheListMapShowsItsHiddenChildren() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = page(session, 1);
        Thought child = page(session, 2);
        Thought grandchild = page(session, 3);
        session.addLinkEntry(new Relation(home.getKey(), child.getKey(), Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(child.getKey(), grandchild.getKey(), Relation.TYPE_FORWARD));
        for (byte flag = 0; flag <= 3; flag++) // the child's page and its links are loaded
            session.markLink(child.getKey(), flag);
        open(session, home);

        DisplaySettings settings = new DisplaySettings();
        settings.getArea(0).setBounds(new Rectangle(0, 0, 800, 600));
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        MapController controller = controller(session, settings);
        ViewItem mode = event(172);
        mode.setSubCode(MapController.MODE_LIST);
        controller.handle2(mode);
        controller.handle2(activate(home, settings));
        controller.refresh(false, true); // the auto layout's quiet relayout
        assertNotNull(controller.getCurrentScene().findNode(child.getKey()));
        assertNull(controller.getCurrentScene().findNode(grandchild.getKey()));

        // the child's button is pressed: the layout sends 173 with the child and no choice
        ViewItem expand = event(173);
        expand.setNode(child);
        expand.setConfirmed(true);
        expand.setUndoable(true);
        controller.handle2(expand);
        // the controller lays the queued thoughts out on its timer, after the layout's delay (500 ms on the list map)
        for (int i = 0; i < 100; i++) {
            synchronized (controller) { // as the timer's layout holds it
                if (controller.getCurrentScene().findNode(grandchild.getKey()) != null)
                    break;
            }
            Thread.sleep(100);
        }

        assertNotNull(controller.getCurrentScene().findNode(grandchild.getKey()));
    }

    @Test
    public void theMouseWheelOverTheChildZonePagesItThroughItsScrollBar() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = homeWithManyChildren(session);
        DisplaySettings settings = oneColumnChildZone();
        MapController controller = controller(session, settings);
        controller.handle2(activate(home, settings));

        // the map's scroll bars, as the window makes them for the controller; they read the zones on the board's notice (151)
        SliderController bars = new SliderController(settings, controller);
        ViewItem start = event(100);
        start.setTemplate(controller);
        start.setHandler(settings);
        bars.handle2(start);
        bars.handle2(event(151));

        // the wheel over the child zone, which the board hands to the bars (broadcastClick), steps its bar on by one
        bars.clickItems(0, 1);
        controller.refresh(false, true); // the auto layout's quiet relayout
        assertEquals(1, childZoneStart(controller));
    }

    @Test
    public void theTreeMapReportsTheChildZoneUnderAChildOfTheCentre() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = page(session, 1);
        Thought child = page(session, 2);
        session.addLinkEntry(new Relation(home.getKey(), child.getKey(), Relation.TYPE_FORWARD));
        open(session, home);
        DisplaySettings settings = oneColumnChildZone();
        MapController controller = controller(session, settings);
        ViewItem mode = event(172); // the toolbar's tree button
        mode.setSubCode(MapController.MODE_TREE);
        controller.handle2(mode);
        controller.handle2(activate(home, settings)); // the child is expanded in place on the tree map

        Cell shown = controller.getCurrentScene().findNode(child.getKey());
        assertEquals(0, controller.mapPoint((int) shown.x, (int) shown.y)); // the child zone, as on the plain map
        controller.refresh(false, true); // the auto layout's quiet relayout
        assertEquals(true, controller.getCurrentScene().findNode(child.getKey()).hovered); // Cell.paint frames it

        mode = event(172); // back to the plain map, which expands nothing in place
        mode.setSubCode(MapController.MODE_NARROW);
        controller.handle2(mode);
        assertEquals(false, controller.getCurrentScene().findNode(child.getKey()).hovered); // the scene moving to it draws no frame
    }

    @Test
    public void theListMapAfterThePlainMapReportsNoZoneOfThePlainMap() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = page(session, 1);
        Thought child = page(session, 2);
        session.addLinkEntry(new Relation(home.getKey(), child.getKey(), Relation.TYPE_FORWARD));
        open(session, home);
        DisplaySettings settings = oneColumnChildZone();
        MapController controller = controller(session, settings);
        controller.handle2(activate(home, settings)); // the plain map: the parent zone at the top, the child zone below
        assertEquals(2, controller.mapPoint(400, 20));
        ViewItem mode = event(172); // to the list map
        mode.setSubCode(MapController.MODE_LIST);
        controller.handle2(mode);
        controller.handle2(activate(home, settings));
        controller.refresh(false, true); // the auto layout's quiet relayout

        Cell shown = controller.getCurrentScene().findNode(child.getKey());
        assertEquals(7, controller.mapPoint((int) shown.x, (int) shown.y)); // the list map has no child zone
        assertEquals(7, controller.mapPoint(400, 20)); // nor a parent zone
    }

    @Test
    public void theTreeMapPutsAChildOfTheCentreOverAThoughtAddedAroundAnotherChild() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = page(session, 1);
        for (int i = 2; i < 6; i++)
            session.addLinkEntry(new Relation(home.getKey(), page(session, i).getKey(), Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(new IntValue(2), page(session, 300).getKey(), Relation.TYPE_FORWARD));
        open(session, home);
        DisplaySettings settings = oneColumnChildZone();
        settings.setFlag(28, true); // the preference that fills the thoughts' boxes
        MapController controller = controller(session, settings);
        controller.handle2(activate(home, settings)); // on the plain map
        ViewItem mode = event(172); // the toolbar's tree button
        mode.setSubCode(MapController.MODE_TREE);
        controller.handle2(mode);
        controller.refresh(false, true); // the auto layout's quiet relayout: child 2 is expanded in place, its child 300 (level 2) lies over child 4 (level 1)

        Cell four = controller.getCurrentScene().findNode(new IntValue(4));
        assertEquals(four.getKey(), controller.getCurrentScene().findNodeAt((int) four.x, (int) four.y, settings).getKey()); // the shallower level is tested first

        // 300's box is filled, as the children's are: every pixel of it painted
        Cell added = controller.getCurrentScene().findNode(new IntValue(300));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        added.paintIn(image.createGraphics(), settings, controller.getCurrentScene());
        Rectangle box = added.getBounds().intersection(new Rectangle(0, 0, 800, 600));
        int painted = 0;
        for (int x = box.x; x < box.x + box.width; x++)
            for (int y = box.y; y < box.y + box.height; y++)
                if ((image.getRGB(x, y) >>> 24) != 0)
                    painted++;
        assertEquals(box.width * box.height, painted);
    }

    @Test
    public void aClickOnTheParentOrOnAJumpActivatesIt() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = page(session, 1);
        session.addLinkEntry(new Relation(page(session, 100).getKey(), home.getKey(), Relation.TYPE_FORWARD));
        session.addLinkEntry(new Relation(home.getKey(), page(session, 4).getKey(), Relation.TYPE_THREE)); // a jump
        open(session, home);
        DisplaySettings settings = oneColumnChildZone();
        MapController controller = controller(session, settings);
        ViewItem activate = activate(home, settings);
        session.handle2(activate); // the session takes the map's display settings from the first item handed to it
        controller.handle2(activate);
        final Vector<Thought> activated = new Vector<Thought>(); // the thoughts the controller asks to activate (52)
        controller.forward(new com.evnorex.common.net.EventSink() {
            public void handle2(ViewItem item) { if (item.getType() == 52) activated.add(item.getCacheNode()); }
            public void forward(com.evnorex.common.net.EventSink sink) { }
        });

        for (int key : new int[] {100, 4}) { // a left click on the parent (zone 2), then on the jump (zone 3)
            Cell cell = controller.getCurrentScene().findNode(new IntValue(key));
            ViewItem click = event(53); // as the input controller builds it: an inactive thought (265) and its cell
            click.setSubCode((short) 260);
            click.setTargetKind((short) 265);
            click.setTarget(cell.getItem());
            click.setTransport(cell);
            click.setPosition((int) cell.x, (int) cell.y);
            controller.handle2(click);
        }

        assertEquals(2, activated.size());
        assertEquals(new IntValue(100), activated.get(0).getKey());
        assertEquals(new IntValue(4), activated.get(1).getKey());
    }

    @Test
    public void theMapOnTheSettingsItIsMadeWithLaysOutTheChildZone() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = homeWithManyChildren(session);
        DisplaySettings settings = new DisplaySettings(); // as the window's board makes them, before any preference is set
        settings.getArea(0).setBounds(new Rectangle(0, 0, 800, 600));
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        MapController controller = controller(session, settings);
        controller.handle2(activate(home, settings));

        assertNotNull(controller.getCurrentScene().findNode(new IntValue(2))); // the first child is on the map
    }
}
