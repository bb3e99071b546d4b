package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.MapController;
import com.evnorex.personal.ShownMessages;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ViewModesTest;
import com.evnorex.personal.view.WelcomePanel;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.attachment2.AttachmentPanel;
import com.evnorex.personal.view.attachment2.AttachmentTable;
import java.awt.HeadlessException;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import javax.swing.event.HyperlinkEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file menu's, the thought menu's and the attachment list's items, sent to the window's actions
 * with a brain opened as the window's session opens it, in a scratch folder. Dialogs and the desktop
 * need a display, which the tests lack: an item is seen to reach the dialog it asks with, or the
 * desktop call and the error its caller shows.
 */
public class BrainActionMenuItemsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ProjectSession session = new ProjectSession(null);
    private PhoenixAPI api;
    private Thought home;
    private MainFrame window;

    @Before
    public void openBrainInBareWindow() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        // the brain the window's loader opened, the last it opened
        String brain = new File(folder.getRoot(), "Work.brain").getPath();
        assertTrue(session.open(folder.newFolder("Work_brain").getPath(), brain, false, null));
        MainFrame.appSettings = MainFrame.settings;
        MainFrame.appSettings.addRecent(brain);
        api = PhoenixAPI.getInstance();
        home = api.getThought(api.getHomeThoughtID());
        sun.misc.Unsafe unsafe = unsafe();
        window = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        set(MainFrame.class, window, "notesPanel", unsafe.allocateInstance(NotesEditor.class));
        // the window's map: its board and the board's controller
        ViewModesTest.Board board = (ViewModesTest.Board) unsafe.allocateInstance(ViewModesTest.Board.class);
        set(ViewModesTest.Board.class, board, "controller", unsafe.allocateInstance(MapController.class));
        set(MainFrame.class, window, "treeView", board);
        set(App.class, null, "mainWindow", window);
        // the thought the menu was opened on
        MenuBuilder.setContextThought(home);
    }

    @After
    public void closeBrain() throws Exception {
        set(App.class, null, "mainWindow", null);
        MenuBuilder.setContextThought(null);
        PopupMenuHandler.getInstance().setThought(null, false);
        MenuBuilder.attachmentView = null;
        MainFrame.appSettings = null;
        session.shutdown();
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        return (sun.misc.Unsafe) uf.get(null);
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Sends the id and gives back the messages shown on the way, up to the first window that needs a display. */
    private List<Object> send(final int id) throws Exception {
        return ShownMessages.during(() -> {
            try {
                BrainAction.performAction(window, id);
            } catch (HeadlessException e) {
                // the dialog could not be shown here
            }
            return null;
        });
    }

    /**
     * Sends the id, which must stop at a window, the clipboard or a hidden name, and gives back
     * where it stopped.
     */
    private String stopOf(int id) {
        try {
            BrainAction.performAction(window, id);
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            return trace.toString();
        }
        fail("no dialog or clipboard reached");
        return null;
    }

    @Test
    public void addAttachmentAsksForTheAttachmentInTheAddAttachmentDialog() {
        // it had put the thought's name on the clipboard
        assertTrue(stopOf(BrainAction.ACTION_COPY_TEXT).contains("AttachmentDialog.chooseAttachment"));
    }

    @Test
    public void deleteAttachmentAsksToDeleteTheThoughtsAttachment() throws Exception {
        api.addURLAttachment(home.getId(), "http://example.org/plan", "Plan", true);
        // it had opened the add-attachment dialog
        assertEquals(Arrays.asList("http://example.org/plan"), send(BrainAction.ACTION_ATTACHMENT_ADD));
    }

    @Test
    public void openAttachmentHandsTheThoughtsWebAddressToTheDesktop() throws Exception {
        api.addURLAttachment(home.getId(), "http://example.org/plan", "Plan", true);
        // the desktop is not there: the error names the address (it had copied the thought as XML)
        assertEquals(Arrays.asList("http://example.org/plan"), send(BrainAction.ACTION_COPY_THOUGHT));
    }

    @Test
    public void openThoughtFolderMakesTheThoughtsFolderAndHandsItToTheDesktop() throws Exception {
        String path = api.getAttachmentPath(home.getId());
        // the desktop is not there: the error names the folder (it had pasted the clipboard into the thought)
        assertEquals(Arrays.asList(path), send(BrainAction.ACTION_PASTE_THOUGHT));
        assertTrue(new File(path).isDirectory());
    }

    /** The attachment list's table with no row selected, made without its constructor (its drag source needs a display). */
    static class Rows extends AttachmentTable {
        Rows() {
            super(null, null, null, null);
        }

        public int getSelectedRowCount() {
            return 0;
        }

        public void clearSelection() {
        }
    }

    @Test
    public void pasteInTheAttachmentListPastesTheClipboardIntoItsThought() throws Exception {
        set(App.class, null, "clipboardManager", new ClipboardHandler());
        // the thought's attachment list
        sun.misc.Unsafe unsafe = unsafe();
        Rows table = (Rows) unsafe.allocateInstance(Rows.class);
        AttachmentPanel list = (AttachmentPanel) unsafe.allocateInstance(AttachmentPanel.class);
        set(AttachmentPanel.class, list, "table", table);
        set(AttachmentPanel.class, list, "thought", home);
        set(AttachmentPanel.class, list, "properties", new ThoughtPropertiesWindow(null));
        MenuBuilder.attachmentView = list;
        // it had copied the selected rows (none)
        assertTrue(stopOf(BrainAction.ACTION_ATTACHMENT_COPY).contains("ClipboardHandler.pasteFromClipboard"));
    }

    @Test
    public void setAsHomeMakesTheMenusThoughtTheHomeOfTheBrain() throws Exception {
        Thought plan = api.createThought(home, "Plan", (byte) 1, false);
        PopupMenuHandler.getInstance().setThought(plan, true);
        // it had handed the thought to the brain panel's context, which changes no brain
        BrainAction.performAction(window, BrainAction.ACTION_SET_HOME_THOUGHT);
        assertTrue(api.isHomeThought(plan.getId()));
    }

    @Test
    public void newBrainAsksForTheNewBrainsNameAndFolder() {
        // the dialog's title is read under a hidden name here; it had opened the web search prompt
        assertTrue(stopOf(BrainAction.ACTION_SHOW_PROPERTIES).contains("PathPickerDialog.pick"));
    }

    @Test
    public void theWelcomePanelsCreateLinkAsksForTheNewBrainsNameAndFolder() throws Exception {
        WelcomePanel panel = (WelcomePanel) unsafe().allocateInstance(WelcomePanel.class);
        set(WelcomePanel.class, panel, "mainFrame", window);
        try {
            panel.hyperlinkUpdate(new HyperlinkEvent(panel, HyperlinkEvent.EventType.ACTIVATED, null, "create"));
            fail("no dialog reached");
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // it had reopened the current brain
            assertTrue(trace.toString().contains("PathPickerDialog.pick"));
        }
    }

    @Test
    public void exportHtmlAsksForTheExportsFolderAndNameAndExportsThroughTheBrainsController() {
        // it had saved the window's document
        assertTrue(stopOf(BrainAction.ACTION_CLOSE_WINDOW_CONFIRM).contains("BrainController.exportBrainToHtml"));
    }

    @Test
    public void exportXmlAsksForTheExportsFolderAndNameAndExportsThroughTheBrainsController() {
        // it had opened the brain again
        assertTrue(stopOf(BrainAction.ACTION_UNDO_CLOSE).contains("BrainController.exportBrainToXml("));
    }

    @Test
    public void exportPbaAsksForTheExportsFolderAndNameAndExportsThroughTheBrainsController() {
        // it had switched the window's layout
        assertTrue(stopOf(BrainAction.ACTION_SHOW_FIND).contains("BrainController.exportBrainToXmlLowercase"));
    }

    @Test
    public void createBrainZipAsksForTheZipsFolderAndNameAndExportsThroughTheBrainsController() {
        // it had refreshed the map
        assertTrue(stopOf(BrainAction.ACTION_REBUILD_PLEX).contains("BrainController.exportBrainZip"));
    }
}
