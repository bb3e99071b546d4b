package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.MapController;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.ShownMessages;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.ViewModesTest;
import com.evnorex.personal.view.dialogs.SearchEngineDialog;
import java.awt.HeadlessException;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Menu items sent to BrainAction.performAction on a bare window with a brain open in a scratch folder. */
public class BrainActionMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private sun.misc.Unsafe unsafe;
    private Field window;
    private MainFrame frame;
    private PhoenixAPI api;
    private BrainDatabase brain;

    private void set(Class owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Before
    public void setUp() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI.setCurrentSession(brain);
        api = new PhoenixAPI(brain);

        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        frame = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        // the notes editor the actions make inactive, and the map they read their mode from
        ViewModesTest.Board board = (ViewModesTest.Board) unsafe.allocateInstance(ViewModesTest.Board.class);
        set(ViewModesTest.Board.class, board, "controller", unsafe.allocateInstance(MapController.class));
        set(MainFrame.class, frame, "treeView", board);
        set(MainFrame.class, frame, "notesPanel", unsafe.allocateInstance(NotesEditor.class));
        window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, frame);
    }

    @After
    public void tearDown() throws Exception {
        window.set(null, null);
        PhoenixAPI.setCurrentSession(null);
    }

    /** The thought menu's item on the thought, as the popup handler keeps it while its menu is open. */
    private void perform(int id, Thought thought) {
        PopupMenuHandler.getInstance().setThought(thought, true);
        BrainAction.performAction(frame, id);
    }

    @Test
    public void newBrainGuidStoresAnotherGuidForTheBrain() throws Exception {
        // the GUID kept in the brain's table (the open brain holds the one it read when it opened)
        Method stored = BrainDatabase.class.getDeclaredMethod("getExtraInfo");
        stored.setAccessible(true);
        String before = (String) stored.invoke(brain);

        perform(135, null); // MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT

        String after = (String) stored.invoke(brain);
        assertTrue(after != null && after.length() > 0 && !after.equals(before));
    }

    /**
     * Sends the id, which must stop at a window (the tests have no display) or at a class whose set-up reads a hidden
     * string (the strings of 001's windows), and gives back where it stopped.
     */
    private String stopOf(int id) {
        try {
            perform(id, null);
        } catch (HeadlessException | ExceptionInInitializerError | NoClassDefFoundError | IllegalArgumentException e) {
            // a hidden name read as a property's name: System.getProperty("")
            if (e instanceof IllegalArgumentException && !"key can't be empty".equals(e.getMessage()))
                throw (IllegalArgumentException) e;
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            return trace.toString();
        }
        fail("no window reached");
        return null;
    }

    @Test
    public void saveThemeAsksForTheNameToSaveTheLayoutUnder() throws Exception {
        // it had hidden the tool bar; the saved layouts' manager reads hidden strings as it is set up
        assertTrue(stopOf(607).contains("documents.DocumentManager")); // MAINMENU_OPTIONS_SAVE_THEME_TEXT
    }

    @Test
    public void autoHideRightReachesTheWindowsDocking() throws Exception {
        // it had set the view mode kept in the preferences; the window's docking reads hidden strings
        String stop = stopOf(302); // MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT
        assertTrue(stop.contains("dock.MainFrame.setDockPosition") && stop.contains("MainFrame.applyDockPosition"));
    }

    @Test
    public void webSearchAsksForTheSearchOfTheActiveThoughtsName() throws Exception {
        // the window's session on thought Tides, the editor with nothing selected
        ClientSession session = new ClientSession(null);
        Thought tides = new Thought(session, new IntValue(1), "Tides");
        session.attachEntry(tides);
        ThoughtNode current = new ThoughtNode();
        current.right = tides.getKey();
        set(ClientSession.class, session, "currentPage", current);
        set(MainFrame.class, frame, "graphModel", session);
        set(GameBoard.class, frame.getEditorPane(), "settings", new DisplaySettings());
        set(SearchEngineDialog.class, null, "initialText", null);
        try {
            perform(608, null); // MAINMENU_OPTIONS_WEB_SEARCH_TEXT
        } catch (IllegalArgumentException e) {
            // the search dialog's strings are read under a hidden name
        }
        // the search dialog was asked to search for the name (it had opened the thought's properties)
        Field text = SearchEngineDialog.class.getDeclaredField("initialText");
        text.setAccessible(true);
        assertEquals("Tides", text.get(null));
    }

    @Test
    public void replaceAttachmentLocationsFirstAsksWhetherToGoOnThoughItCannotBeUndone() throws Exception {
        // it had undone the last command without a word
        List<Object> shown = ShownMessages.during(() -> {
            try {
                perform(126, null); // MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT
            } catch (HeadlessException e) {
                // the question could not be shown here
            }
            return null;
        });
        assertEquals(Arrays.asList(UiStringKeys.getInstance().getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION")), shown);
    }

    @Test
    public void importFolderAsksForTheFolderToImportAsThoughts() {
        // it had asked for a folder to write the thought's attachments and notes into; the folder import's chooser
        // reads hidden strings as it is set up
        assertTrue(stopOf(119).contains("MainFrame.importFiles")); // MAINMENU_FILE_IMPORT_FOLDER_TEXT
    }

    @Test
    public void rebuildInstantSearchIndexRebuildsTheWindowsSearchTable() throws Exception {
        // the window's instant search, its table built (searches answer from it)
        InstantSearchController search = (InstantSearchController) unsafe.allocateInstance(InstantSearchController.class);
        set(InstantSearchController.class, search, "tableModel", unsafe.allocateInstance(DbSession.class));
        set(InstantSearchController.class, search, "active", true);
        set(MainFrame.class, frame, "activeView", search);
        MainFrame shown = MainFrame.activeInstance;
        MainFrame.activeInstance = frame;
        try {
            perform(131, null); // MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX
        } finally {
            MainFrame.activeInstance = shown;
        }
        // it had only redrawn the map; now the table is being built anew, and the search waits for it
        Field active = InstantSearchController.class.getDeclaredField("active");
        active.setAccessible(true);
        assertFalse((Boolean) active.get(search));
    }

    @Test
    public void captureThoughtIconCapturesTheScreen() {
        // it had opened a file chooser and attached the chosen file; the capture takes the screen, which is not here
        assertTrue(stopOf(424).contains("ScreenSnipper.<init>")); // MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON
    }
}
