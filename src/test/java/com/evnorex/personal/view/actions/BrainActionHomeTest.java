package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.MapController;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ViewModesTest;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The thought menu's Set as Home, on the brain the window opened. */
public class BrainActionHomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ProjectSession session = new ProjectSession(null);
    private Field window;

    @After
    public void close() throws Exception {
        PopupMenuHandler.getInstance().setThought(null, false);
        window.set(null, null);
        session.shutdown();
    }

    @Test
    public void setAsHomeMakesTheMenusThoughtTheHomeOfTheBrainTheWindowOpened() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        File dir = new File(folder.getRoot(), "Work_brain");
        dir.mkdirs();
        // the window's open path below DatabaseLoader, which reads hidden names
        assertTrue(session.open(dir.getPath(), new File(folder.getRoot(), "Work.brain").getPath(), false, null));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false);

        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        MainFrame frame = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        // its notes editor, and its map: the board and the board's controller
        ViewModesTest.Board board = (ViewModesTest.Board) unsafe.allocateInstance(ViewModesTest.Board.class);
        Field controller = ViewModesTest.Board.class.getDeclaredField("controller");
        controller.setAccessible(true);
        controller.set(board, unsafe.allocateInstance(MapController.class));
        for (Object[] part : new Object[][] { { "notesPanel", unsafe.allocateInstance(NotesEditor.class) }, { "treeView", board } }) {
            Field field = MainFrame.class.getDeclaredField((String) part[0]);
            field.setAccessible(true);
            field.set(frame, part[1]);
        }
        window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, frame);

        PopupMenuHandler.getInstance().setThought(plan, true);
        BrainAction.performAction(frame, BrainAction.ACTION_SET_HOME_THOUGHT);
        assertTrue(api.isHomeThought(plan.getId()));
    }
}
