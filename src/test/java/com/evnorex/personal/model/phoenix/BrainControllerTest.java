package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.ShownMessages;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.tidy.Tidy;

/** A brain opened from its .brain file, as the open and new brain commands hand it to the controller. */
public class BrainControllerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainController controller = new BrainController();
    private String path;

    @Before
    public void openNewBrain() {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        path = new File(folder.getRoot(), "Ann's Brain.brain").getPath();
        assertTrue(controller.openBrain(path, true, true));
    }

    @After
    public void closeBrain() {
        controller.closeBrain(true);
    }

    private ThoughtId createPlanAndReopen() {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "O'Brien's plan", (byte) 1, false).getId();
        controller.closeBrain(true);
        assertTrue(controller.openBrain(path, false, false));
        return plan;
    }

    @Test
    public void aNewBrainIsNamedAfterItsFileAndKeepsAThoughtWithAnApostropheWhenOpenedAgain() throws Exception {
        assertTrue(new File(folder.getRoot(), "Ann's Brain_brain").isDirectory());
        assertEquals("Ann's Brain", PhoenixAPI.getInstance().getThoughtName(PhoenixAPI.getInstance().getHomeThoughtID()));

        ThoughtId plan = createPlanAndReopen();
        PhoenixAPI api = PhoenixAPI.getInstance();
        assertEquals(path, controller.getFilePath());
        assertArrayEquals(new ThoughtId[] { plan }, api.findThoughtsNamed("O'Brien's plan"));
        assertEquals("O'Brien's plan", api.getThoughtName(((Thought) api.getThoughtMatches("O'Br", 10).get(0)).getId()));
    }

    @Test
    public void aFileThatIsNoBrainIsRefusedAndTheOpenBrainStays() {
        BrainDatabase open = controller.getBrain();
        assertFalse(controller.openBrain(new File(folder.getRoot(), "notes.txt").getPath(), true, true));
        assertFalse(new File(folder.getRoot(), "notes_brain").exists());
        assertSame(open, controller.getBrain());
        assertEquals("Ann's Brain", PhoenixAPI.getInstance().getBrainName());
    }

    @Test
    public void openingABrainBacksUpItsTablesBesideItsDatabase() throws Exception {
        createPlanAndReopen();
        File thoughts = new File(folder.getRoot(), "Ann's Brain_brain/brain_db_backup/THOUGHTS.tbl");
        assertTrue(thoughts.exists());
        assertTrue(FileUtils.readFileToString(thoughts, "UTF-8").contains("O'Brien's plan"));
    }

    /** File > Utilities > Verify, its report read off the status line of a bare window. */
    private Object verify() throws Exception {
        PhoenixAPIThoughtsTest.bareWindow();
        controller.getBrain().brainView = MainFrame.activeInstance;
        try {
            PhoenixAPI.getInstance().compareBackupToDatabase();
            Field status = MainFrame.class.getDeclaredField("statusText");
            status.setAccessible(true);
            return status.get(MainFrame.activeInstance);
        } finally {
            controller.getBrain().brainView = null;
            MainFrame.activeInstance = null;
        }
    }

    @Test
    public void verifyFindsNoDifferenceBetweenTheBackupAndAnUnchangedBrainAndOneAfterAThoughtIsAdded() throws Exception {
        createPlanAndReopen(); // opening backs the tables up
        assertEquals("No differences were found.", verify());
        PhoenixAPI api = PhoenixAPI.getInstance();
        api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
        assertEquals("One or more differences were encountered.", verify());
    }

    @Test
    public void openingAnotherBrainClosesThisOneAndOpeningItAgainStartsAtItsLastActivatedThought() throws Exception {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false).getId();
        api.createThought(api.getThought(api.getHomeThoughtID()), "Idea", (byte) 1, false);
        api.setThoughtActivated(plan, new Date(System.currentTimeMillis() + 60000));

        assertTrue(controller.openBrain(new File(folder.getRoot(), "Bob's Brain.brain").getPath(), true, true));
        assertEquals("Bob's Brain", api.getBrainName());
        assertNull(api.findThoughtsNamed("Plan"));
        assertTrue(FileUtils.readFileToString(new File(path), "UTF-8").contains("name=Ann's Brain"));

        assertTrue(controller.openBrain(path, false, false));
        assertEquals("Ann's Brain", api.getBrainName());
        assertArrayEquals(new ThoughtId[] { plan }, api.findThoughtsNamed("Plan"));
        assertEquals(plan, controller.getBrainSession().getActiveId());
    }

    @Test
    public void aBrainWhoseDatabaseWontOpenInAFolderNamedWithADollarSignGetsTheRecoveryNotice() throws Exception {
        // a damaged database with the table backup an open leaves beside it
        File brain = new File(folder.getRoot(), "Budget $5_brain");
        FileUtils.copyDirectory(new File(folder.getRoot(), "Ann's Brain_brain/brain_db_backup"), new File(brain, "brain_db_backup"));
        FileUtils.writeStringToFile(new File(brain, "brain_db/brain.mv.db"), "damaged", "UTF-8");
        // the notice needs a display here, so the open stops there
        String notice = String.valueOf(ShownMessages.during(() -> {
            assertFalse(controller.openBrain(new File(folder.getRoot(), "Budget $5.brain").getPath(), false, false));
            return null;
        }).get(0));
        // the error names the database's path; read as a group reference, its "$5" threw and the recovery was skipped
        assertTrue(notice, notice.startsWith("A database error occurred (") && notice.endsWith("Attempting recovery."));
        assertTrue(notice, notice.contains("Budget $5_brain"));
    }

    private static Date may14(int hour) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2013, Calendar.MAY, 14, hour, 0);
        return cal.getTime();
    }

    @Test
    public void aBrainOfTheOlderVersionHasItsRemindersTurnedIntoEventsWhenOpened() throws Exception {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId lunch = api.createThought(api.getThought(api.getHomeThoughtID()), "Lunch", (byte) 1, false).getId();
        // as the older version kept it: a row in the Reminders table, and no event attributes
        controller.getBrain().getDbManager().executeUpdate(
            "INSERT INTO Reminders (brainId, GUID, name, startDateTime, dueDateTime, reminderDateTime, priority, percentComplete, status, objectType, objectId)"
                + " SELECT id, 'r1', 'Lunch with Ann', ?, ?, ?, 0, 0, 0, 0, ? FROM Brains",
            new Timestamp(may14(12).getTime()), new Timestamp(may14(13).getTime()), new Timestamp(may14(12).getTime()),
            BrainDatabase.getIdNumber(lunch));
        controller.getBrain().getDbManager().executeUpdate("DELETE FROM Attributes WHERE name LIKE ?", "%\\_Event");
        controller.closeBrain(true);
        assertTrue(controller.openBrain(path, false, false));

        List events = api.getEventsForThought(lunch);
        assertEquals(1, events.size());
        Reminder lunchWithAnn = (Reminder) events.get(0);
        assertEquals("Lunch with Ann", lunchWithAnn.getTitle());
        assertEquals(may14(12), lunchWithAnn.getStartDate());
        assertEquals(may14(13), lunchWithAnn.getDueDate());
    }

    @Test
    public void aThoughtSharingAnotherThoughtsEntryInABrainOfTheOlderVersionGetsItsOwnEntryWithTheAttachments() throws Exception {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId ann = api.createThought(api.getThought(api.getHomeThoughtID()), "Ann", (byte) 1, false).getId();
        ThoughtId bob = api.createThought(api.getThought(api.getHomeThoughtID()), "Bob", (byte) 1, false).getId();
        assertTrue(controller.getBrain().attachLocation(ann, "http://example.org/plan", "Plan", false));
        int entry = ((Integer) controller.getBrain().getEntryIds(ann).get(0)).intValue();
        // as the older version left it: Bob's row points at Ann's entry
        controller.getBrain().getDbManager().executeUpdate(
            "INSERT INTO EntryToObject (objectType, objectId, entryId, brainId) SELECT 0, ?, ?, id FROM Brains",
            BrainDatabase.getIdNumber(bob), entry);
        controller.closeBrain(true);

        // opened as the program opens a brain it has just converted from the older version (after the user agreed)
        BrainDatabase older = new BrainDatabase(null);
        Field converted = BrainDatabase.class.getDeclaredField("convertedVersion");
        converted.setAccessible(true);
        converted.setInt(older, 4515);
        try {
            assertTrue(older.openBrain(new File(folder.getRoot(), "Ann's Brain_brain/brain").getPath(), "Ann's Brain", false));
            assertEquals(1, older.getAttachmentIds(((Integer) older.getEntryIds(ann).get(0)).intValue()).size());
            Vector bobEntries = older.getEntryIds(bob);
            assertEquals(1, bobEntries.size());
            assertTrue(((Integer) bobEntries.get(0)).intValue() != entry);
            Vector bobAttachments = older.getAttachmentIds(((Integer) bobEntries.get(0)).intValue());
            assertEquals(1, bobAttachments.size());
            assertEquals("http://example.org/plan", older.getDbManager().queryString("SELECT location FROM Attachments WHERE id = ?", bobAttachments.get(0)));
        } finally {
            older.shutdown();
        }
    }

    @Test
    public void theHtmlExportWritesEachThoughtThroughTheTemplateWithItsNameNotesAndLinksAsValidHtml() throws Exception {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId garden = api.createThought(api.getThought(home), "Garden & Beans", (byte) 1, false).getId();
        ThoughtId trip = api.createThought(api.getThought(home), "Trip: 2024/Alps", (byte) 1, false).getId();
        api.createLink(trip, garden, (byte) 3, false, true);
        api.replaceHTMLNotes(garden, "<p>Sow in <b>May</b></p>", true, true);
        assertTrue(controller.getBrain().attachLocation(trip, "http://example.org/map?q=alps&lang=en", "Alps", false));
        File export = exportWith("ExportTemplate.html");
        File index = new File(export, "index.html");

        int gardenId = BrainDatabase.getIdNumber(garden), tripId = BrainDatabase.getIdNumber(trip);
        assertTrue(FileUtils.readFileToString(index, "UTF-8").contains("<a href=\"thoughtData/" + tripId + ".html\">Trip: 2024/Alps</a>"));
        File gardenPage = new File(export, "thoughtData/" + gardenId + ".html");
        String page = FileUtils.readFileToString(gardenPage, "UTF-8");
        assertTrue(page, page.contains("<h1>Garden &amp; Beans</h1>"));
        assertTrue(page, page.contains("<p>Sow in <b>May</b></p>"));
        assertTrue(page, page.contains("<a href=\"" + tripId + ".html\">Trip: 2024/Alps</a>"));
        String tripPage = FileUtils.readFileToString(new File(export, "thoughtData/" + tripId + ".html"), "UTF-8");
        assertTrue(tripPage, tripPage.contains("<a href=\"http://example.org/map?q=alps&amp;lang=en\">Alps</a>"));
        // the notes' own page (head and body) stood inside the exported page's body, the web address's & bare in its link
        for (String html : new String[] { page, tripPage }) {
            Tidy tidy = new Tidy();
            StringWriter report = new StringWriter();
            tidy.setErrout(new PrintWriter(report));
            tidy.setInputEncoding("UTF-8");
            tidy.parseDOM(new ByteArrayInputStream(html.getBytes("UTF-8")), null);
            assertEquals(report.toString(), 0, tidy.getParseErrors() + tidy.getParseWarnings());
        }
    }

    @Test
    public void theXmlExportLeavesTheViewersPageBesideTheThoughtsAndEnds() throws Exception {
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId garden = api.createThought(api.getThought(api.getHomeThoughtID()), "Garden", (byte) 1, false).getId();

        File export = exportWith("ExportTemplate.xml");
        assertFalse(BrainHtmlExporter.isExporting());
        assertTrue(new File(export, "thoughtData/" + BrainDatabase.getIdNumber(garden) + ".xml").exists());
        String page = FileUtils.readFileToString(new File(export, "index.html"), "UTF-8");
        assertTrue(page, page.contains("settings.js") && page.contains("thoughtData/"));
    }

    /** Exports the brain through the template, into the folder and name the export dialog gave, as BrainController does. */
    private File exportWith(String template) throws Exception {
        // the window the export shows its progress in
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Field window = App.class.getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(MainFrame.class));

        File export = new File(folder.getRoot(), "Ann");
        new BrainHtmlExporter(controller.getBrain()).startExportWithTemplate(export.getPath(),
            App.getResPath() + "/export/" + template, true, true, true, true, 0, false);
        // both write index.html, and at the end show their last message for ten seconds in the window before they end
        File index = new File(export, "index.html");
        for (int i = 0; i < 300 && !(index.exists() && !BrainHtmlExporter.isExporting()); i++)
            Thread.sleep(100);
        window.set(null, null);
        return export;
    }
}
