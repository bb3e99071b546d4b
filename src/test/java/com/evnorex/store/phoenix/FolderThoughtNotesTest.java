package com.evnorex.store.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FolderThoughtNotesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The notes editor's save (its NoteContentCheck thread) writes through the API of the thought's brain
     * database; the brain is not opened here, so its API is asked for directly.
     */
    private static File save(ThoughtId id, String notes) {
        PhoenixAPI.getInstance(new BrainDatabase(null)).replaceHTMLNotes(id, notes, true, true);
        File[] written = new File(ThoughtFolders.getFolderPath(id)).listFiles(File::isFile);
        assertEquals(1, written.length);
        return written[0];
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void savedNotesAreWrappedAsAPageReadBackAndExportWithTheirImagesWithoutTheBaseUrlMarker() throws Exception {
        ThoughtId trip = ThoughtFolders.pathToId(folder.newFolder("Trip").getPath());
        File notesFile = save(trip, "<p>Pack</p>");
        // the notes' images stand in the folder named as the notes page without its extension
        String imagesName = notesFile.getName().substring(0, notesFile.getName().lastIndexOf(".html"));
        File images = new File(notesFile.getParentFile(), imagesName);
        images.mkdir();
        Files.write(new File(images, "map.png").toPath(), new byte[] {1, 2, 3});
        String img = "<img src=\"<!--thoughtBaseURL-->" + imagesName + "/map.png\">";
        assertEquals(notesFile, save(trip, "<p>Pack " + img + "</p>"));
        PhoenixBrainStore store = new PhoenixBrainStore(null, 0);

        String notes = store.getNotes(trip);
        assertTrue(notes, notes.startsWith("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"));
        assertTrue(notes, notes.endsWith("<body>\n<p>Pack " + img + "</p>\n</body></html>\n"));

        File exported = new File(folder.getRoot(), "Export/Trip");
        assertTrue(store.exportThought(trip, exported.getPath()));
        String page = read(new File(exported, notesFile.getName()));
        assertTrue(page, page.contains("<p>Pack <img src=\"" + imagesName + "/map.png\"></p>"));
        assertFalse(page, page.contains("thoughtBaseURL"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(exported, imagesName + "/map.png").toPath()));
    }

    @Test
    public void aPageIsSavedAsItIsPlainTextNotesReadBackEscapedAndAThoughtWithoutNotesExportsNone() throws Exception {
        ThoughtId letters = ThoughtFolders.pathToId(folder.newFolder("Letters").getPath());
        PhoenixBrainStore store = new PhoenixBrainStore(null, 0);
        assertNull(store.getNotes(letters));
        File exported = new File(folder.getRoot(), "Export/Letters");
        assertTrue(store.exportThought(letters, exported.getPath()));
        assertEquals(0, exported.list().length);

        File notesFile = save(letters, "<HTML><body>Rent</body></HTML>");
        assertEquals("<HTML><body>Rent</body></HTML>", read(notesFile));
        // notes files of plain text (not written by the editor) read back as an HTML page, which the notes panel shows
        Files.write(notesFile.toPath(), "Rent < 500 & heating\r\nsend by Friday".getBytes(StandardCharsets.UTF_8));
        assertEquals("<html><body>\nRent &lt; 500 &amp; heating<br>\nsend by Friday<br>\n</body></html>", store.getNotes(letters));
    }
}
