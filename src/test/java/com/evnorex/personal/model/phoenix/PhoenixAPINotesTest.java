package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.model.settings.UserSettings;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Notes of a thought as the notes panel saves and loads them: through the API of the brain the window has open. */
public class PhoenixAPINotesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String brainGuid;
    private PhoenixAPI api;
    private ThoughtId trip;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        brainGuid = brain.getBrainGUID();
        api = PhoenixAPI.getInstance();
        Thought created = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
        assertNotNull(created);
        trip = created.getId();
    }

    /** What the notes panel shows: the body of the saved notes page, "" for none. */
    private String shown() throws Exception {
        String page = api.getHTMLNotes(trip);
        int body = page.indexOf("<body>");
        return body < 0 ? page : page.substring(body + 6, page.indexOf("</body>")).trim();
    }

    /** The count of notes the thought is marked with (its notes mark in the map). */
    private int notesCount() {
        return BrainDatabase.queryInt("SELECT cachedNotesCount FROM Thoughts WHERE id = ?", new Integer(BrainDatabase.getIdNumber(trip)));
    }

    @Test
    public void savedNotesReadBackAndAChangeToThemUndoesAndRedoesInTheSameEntry() throws Exception {
        api.replaceHTMLNotes(trip, "<p>Pack the tent</p>", true, true);
        assertEquals("<p>Pack the tent</p>", shown());
        int entry = api.getNoteID(trip);
        assertTrue(entry > 0);

        api.replaceHTMLNotes(trip, "<p>Pack the tent and the stove, caf\u00e9 at 8</p>", true, true);
        assertEquals("<p>Pack the tent and the stove, caf\u00e9 at 8</p>", shown());
        assertEquals(entry, api.getNoteID(trip));

        // the window's undo and redo: the history of the brain it has open
        assertTrue(UndoManager.getInstance(brainGuid).undo());
        assertEquals("<p>Pack the tent</p>", shown());
        assertTrue(UndoManager.getInstance(brainGuid).undo());
        assertEquals("", shown());
        assertEquals(0, api.getNoteID(trip));

        assertTrue(RedoManager.getInstance(brainGuid).redo());
        assertEquals("<p>Pack the tent</p>", shown());
        assertEquals(entry, api.getNoteID(trip));
        assertTrue(RedoManager.getInstance(brainGuid).redo());
        assertEquals("<p>Pack the tent and the stove, caf\u00e9 at 8</p>", shown());
    }

    @Test
    public void clearedNotesGoWithTheirEntryUnlessTheThoughtHasAnAttachmentAndUndoBringsThemBack() throws Exception {
        api.replaceHTMLNotes(trip, "<p>Pack the tent</p>", true, true);
        int entry = api.getNoteID(trip);
        assertEquals(1, notesCount());
        api.deleteHTMLNotes(trip);
        assertEquals("", shown());
        assertEquals(0, api.getNoteID(trip));
        assertEquals(0, notesCount());
        assertTrue(UndoManager.getInstance(brainGuid).undo());
        assertEquals("<p>Pack the tent</p>", shown());
        assertEquals(entry, api.getNoteID(trip));
        assertEquals(1, notesCount());

        MainFrame.settings = new Settings((Object) null); // as the window loads them: no licence, one attachment allowed
        api.addURLAttachment(trip, "http://example.org/campsite", "Campsite", true);
        api.deleteHTMLNotes(trip);
        assertEquals("", shown());
        assertEquals(entry, api.getNoteID(trip));
    }
}
