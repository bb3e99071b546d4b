package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The notes mark of a thought (its cached notes count) follows the notes the notes panel saves into the entry its attachment made. */
public class NotesMarkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void notesWrittenToAndClearedFromAThoughtWithAnAttachmentSetAndTakeOffItsNotesMark() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.settings = new Settings((Object) null); // as the window loads them: no licence, one attachment allowed
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(null, "Trip", (byte) 1, false).getId();
        api.addURLAttachment(trip, "http://example.org/campsite", "Campsite", true);

        // as the notes panel saves and clears them (NotesImageSaver)
        api.replaceHTMLNotes(trip, "<p>Pack the tent</p>", true, true);
        assertEquals(1, BrainDatabase.queryInt("SELECT cachedNotesCount FROM Thoughts WHERE id = ?", trip));
        api.deleteHTMLNotes(trip);
        assertEquals(0, BrainDatabase.queryInt("SELECT cachedNotesCount FROM Thoughts WHERE id = ?", trip));
    }
}
