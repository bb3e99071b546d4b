package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.MapController;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtFilter;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ViewModesTest;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The thought popup's commands, sent to the window's actions on a window that shows its map, with a brain
 * opened as the window's session opens it.
 */
public class BrainActionThoughtPopupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ProjectSession session = new ProjectSession(null);
    private PhoenixAPI api;
    private Thought plan;
    private MainFrame window;

    @Before
    public void openBrainInBareWindow() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(session.open(folder.newFolder("Work_brain").getPath(), new File(folder.getRoot(), "Work.brain").getPath(), false, null));
        api = PhoenixAPI.getInstance();
        plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false);

        Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) uf.get(null);
        window = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        // headless, the notes editor can't be made; the map is the window's board and its controller
        set(MainFrame.class, window, "notesPanel", unsafe.allocateInstance(NotesEditor.class));
        ViewModesTest.Board board = (ViewModesTest.Board) unsafe.allocateInstance(ViewModesTest.Board.class);
        set(ViewModesTest.Board.class, board, "controller", unsafe.allocateInstance(MapController.class));
        set(MainFrame.class, window, "treeView", board);
        // the instant search its initialize makes, which indexes the brain again after a change
        set(MainFrame.class, window, "activeView", unsafe.allocateInstance(InstantSearchController.class));
        MainFrame.activeInstance = window;
        // as MainFrame.loadBrain takes the session's brain
        set(MainFrame.class, window, "brain", session.getBrain());
        // the window the actions take from App
        set(Class.forName("com.evnorex.personal.controller.App"), null, "mainWindow", window);
    }

    @After
    public void closeBrain() throws Exception {
        set(Class.forName("com.evnorex.personal.controller.App"), null, "mainWindow", null);
        MainFrame.activeInstance = null;
        PopupMenuHandler.getInstance().setThought(null, false);
        session.shutdown();
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    @Test
    public void deleteRemovesTheMenusThoughtFromTheOpenBrain() {
        PopupMenuHandler.getInstance().setThought(plan, true);
        BrainAction.performAction(window, BrainAction.ACTION_DELETE_THOUGHT);
        assertFalse(api.thoughtExists(plan.getId()));
    }

    @Test
    public void forgetForgetsTheMenusThoughtInTheOpenBrain() {
        PopupMenuHandler.getInstance().setThought(plan, true);
        BrainAction.performAction(window, BrainAction.ACTION_FORGET_THOUGHT);
        assertTrue(ThoughtFilter.isForgotten(plan));
    }
}
