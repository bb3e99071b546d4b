package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.Date;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dates the HTML export reads to tell whether a thought's page must be written again: its links date and its
 * modification date, stamped by a change and put back by its undo.
 */
public class ModificationDatesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;

    @Before
    public void openNewBrain() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
    }

    @Test
    public void linkingTwoThoughtsStampsBothLinksDatesAndUndoTakesTheStampsBack() throws Exception {
        Thought project = api.createThought(null, "Project", (byte) 1, false);
        Thought task = api.createThought(null, "Task", (byte) 1, false);
        Date before = brain.getThoughtDate(project);
        Date taskBefore = brain.getThoughtDate(task);

        api.createLink(project.getId(), task.getId(), (byte) 1, false, false);
        assertNotNull(brain.getThoughtDate(project));
        assertNotNull(brain.getThoughtDate(task));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(before, brain.getThoughtDate(project));
        assertEquals(taskBefore, brain.getThoughtDate(task));
    }

    @Test
    public void aThoughtMadeWithoutLinksAndRedoneHasNoLinksDateAsWhenItWasFirstMade() throws Exception {
        // as a pasted or imported thought is made (no parent), then the Edit menu's undo and redo
        Thought tent = api.createThought(null, "Tent", (byte) 0, false);
        Thought person = api.createThoughtType("Person");
        assertNull(brain.getThoughtDate(tent));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertNull(brain.getThoughtDate(tent));
        assertNull(brain.getThoughtDate(person));
    }

    @Test
    public void changingAWebAttachmentsAddressStampsTheThoughtsModificationDateAndUndoPutsItBack() throws Exception {
        Thought trip = api.createThought(null, "Trip", (byte) 1, false);
        api.addURLAttachment(trip.getId(), "http://example.org/campsite", "Campsite", true);
        Date before = new Date(0);
        BrainDatabase.executeUpdateWith2Objects("UPDATE Thoughts SET displayModificationDateTime = ? WHERE id = ?", before, trip.getId());

        // as the attachment list saves an address edited in its table
        assertTrue(api.changeUrlAttachmentLocation(trip.getId(), "http://example.org/campsite", "http://example.org/lake"));
        assertTrue(brain.getThoughtCache().getModificationDate(trip.getId()).after(before));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(before, brain.getThoughtCache().getModificationDate(trip.getId()));
    }

    @Test
    public void notesWrittenToAThoughtStampItsModificationDateAndUndoPutsItBack() throws Exception {
        Thought trip = api.createThought(null, "Trip", (byte) 1, false);
        Date before = new Date(0);
        BrainDatabase.executeUpdateWith2Objects("UPDATE Thoughts SET displayModificationDateTime = ? WHERE id = ?", before, trip.getId());

        // as the notes panel saves a thought's first notes (NotesImageSaver)
        api.replaceHTMLNotes(trip.getId(), "<p>Pack the tent</p>", true, true);
        assertTrue(brain.getThoughtCache().getModificationDate(trip.getId()).after(before));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(before, brain.getThoughtCache().getModificationDate(trip.getId()));
    }

    @Test
    public void aWebAttachmentAddedToAThoughtWithNotesStampsItsModificationDateAndUndoPutsItBack() throws Exception {
        Thought trip = api.createThought(null, "Trip", (byte) 1, false);
        api.replaceHTMLNotes(trip.getId(), "<p>Pack the tent</p>", true, true);
        Date before = new Date(0);
        BrainDatabase.executeUpdateWith2Objects("UPDATE Thoughts SET displayModificationDateTime = ? WHERE id = ?", before, trip.getId());

        api.addURLAttachment(trip.getId(), "http://example.org/campsite", "Campsite", true);
        assertTrue(brain.getThoughtCache().getModificationDate(trip.getId()).after(before));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(before, brain.getThoughtCache().getModificationDate(trip.getId()));
    }
}
