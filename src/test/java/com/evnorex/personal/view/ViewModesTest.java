package com.evnorex.personal.view;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.MapController;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import com.evnorex.core.map.MapMode;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.layout.MapTool;
import com.evnorex.layout.RingLayout;
import com.evnorex.mindmap.layout.ThoughtMapMode;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.actions.BrainAction;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;

/** The view menu's map commands on the window's map: each shows the map it names, and the map's mode is the one the menus check. */
public class ViewModesTest {

    /** The window's map board. Its input controller, which hands the window's messages to the map controller, reads hidden strings as it loads; here they go straight on, as it copies them. */
    public static class Board extends GameBoard {
        MapController controller;
        public MapController getMapController() { return controller; }
        public void dispatchState(TaskState state) {
            ViewItem item = new ViewItem(state.getData());
            item.setOpcodeValue(state.getKind());
            item.setPriority(state.getPriority());
            controller.handle2(item);
        }
    }

    private Field app;

    @After
    public void tearDown() throws Exception {
        if (app != null)
            app.set(null, null);
    }

    private static Object allocate(Class type) throws Exception {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
    }

    private static void set(Object target, Class type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** A window whose 800 by 600 map shows home thought 1 with child 2, on the plain map. */
    private MainFrame window() throws Exception {
        ClientSession session = new ClientSession(null);
        Thought home = new Thought(session, new IntValue(1), "Home");
        session.attachEntry(home);
        Thought child = new Thought(session, new IntValue(2), "Child");
        session.attachEntry(child);
        session.addLinkEntry(new Relation(home.getKey(), child.getKey(), Relation.TYPE_FORWARD));
        ThoughtNode current = new ThoughtNode();
        current.right = home.getKey();
        set(session, ClientSession.class, "currentPage", current);
        session.pushHistory(home.getKey(), 0);

        DisplaySettings settings = new DisplaySettings();
        settings.getArea(0).setBounds(new Rectangle(0, 0, 800, 600));
        settings.getArea(1).setBounds(new Rectangle(0, 0, 800, 600));
        settings.setOrigin(1, new Point(400, 300));
        Board board = (Board) allocate(Board.class);
        board.controller = new MapController(settings, board);
        ViewItem open = new ViewItem(null);
        open.setType((short) 119);
        open.setOwner(session);
        board.controller.handle2(open);

        MainFrame frame = (MainFrame) allocate(MainFrame.class);
        set(frame, MainFrame.class, "treeView", board);
        MainFrame.appSettings = new Settings((Object) null);
        return frame;
    }

    /** Switches as the view menu's command does. The window's toolbar (MainToolbar reads hidden strings as it loads) is not made here, so updating its buttons, after the map's message, fails. */
    private static void switchTo(MainFrame frame, short mode, boolean expanded) {
        try {
            frame.setViewMode(mode, expanded);
        } catch (NullPointerException noToolbar) {
        }
    }

    /** Carries out the menu item of the given id, as its BrainAction does. */
    private static void perform(MainFrame frame, int action) {
        try {
            BrainAction.performAction(frame, action);
        } catch (NullPointerException noToolbar) {
        }
    }

    @Test
    public void eachViewCommandShowsTheMapItNames() throws Exception {
        MainFrame frame = window();
        MapController map = frame.getViewManager();

        switchTo(frame, MapMode.MIND_MAP, true); // Expand All on the plain map, the tree command (614)
        assertEquals(RingLayout.class, map.getCurrentScene().getClass());
        assertEquals(MapMode.MIND_MAP, map.getMode());
        switchTo(frame, MapMode.TIMELINE, true); // the outline command (621)
        assertEquals(ThoughtMapMode.class, map.getCurrentScene().getClass());
        assertEquals(MapMode.TIMELINE, map.getMode());
        switchTo(frame, MapMode.PLEX, false); // the new expanded view (615)
        assertEquals(ForceDirectedLayout.class, map.getCurrentScene().getClass());
        assertEquals(MapMode.PLEX, map.getMode());
        switchTo(frame, MapMode.OUTLINE, true); // the normal view (613)
        assertEquals(MapTool.class, map.getCurrentScene().getClass());
        assertEquals(MapMode.OUTLINE, map.getMode());
    }

    @Test
    public void eachSwitchItemShowsTheMapItNames() throws Exception {
        MainFrame frame = window();
        // the window's notes panel, and its brain panel, whose view the actions read before their switch
        set(frame, MainFrame.class, "notesPanel", allocate(NotesEditor.class));
        com.evnorex.bfc.view.BrainPanel panel = (com.evnorex.bfc.view.BrainPanel) allocate(com.evnorex.bfc.view.BrainPanel.class);
        com.evnorex.bfc.event.InputController input = (com.evnorex.bfc.event.InputController) allocate(com.evnorex.bfc.event.InputController.class);
        set(input, com.evnorex.bfc.event.InputController.class, "brainView", new com.evnorex.bfc.view.Plex(null, null));
        set(panel, com.evnorex.bfc.view.BrainPanel.class, "controller", input);
        set(frame, MainFrame.class, "brainEditor", panel);
        app = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        app.setAccessible(true);
        app.set(null, frame);
        MapController map = frame.getViewManager();
        perform(frame, BrainAction.ACTION_SWITCH_TO_GRAVITY); // the new expanded view
        assertEquals(ForceDirectedLayout.class, map.getCurrentScene().getClass());

        perform(frame, BrainAction.ACTION_SWITCH_TO_TREE); // labelled the outline view
        assertEquals(ThoughtMapMode.class, map.getCurrentScene().getClass());
        assertEquals(MapMode.TIMELINE, map.getMode());
        perform(frame, BrainAction.ACTION_SWITCH_TO_FOCUS);
        assertEquals(RingLayout.class, map.getCurrentScene().getClass());
        perform(frame, BrainAction.ACTION_SWITCH_TO_OUTLINE); // labelled the normal view
        assertEquals(MapTool.class, map.getCurrentScene().getClass());
    }
}
