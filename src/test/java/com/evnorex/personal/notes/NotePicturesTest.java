package com.evnorex.personal.notes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The pictures of a thought's note, as the notes panel saves them into the thought's notes folder and opens them. */
public class NotePicturesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A picture kept in the notes folder is found at the address the notes panel gives it when it opens the note
     * (showThought puts getAttachmentBaseUrl in place of the note's base-URL marker), in a brain whose folder holds a '#'.
     */
    @Test
    public void aPictureInTheNoteOfABrainWhoseFolderHoldsAHashIsFoundAtItsAddress() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Trips #2/Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        File notesFolder = new File(api.getAttachmentPath(trip), "PersonalBrain Notes");
        notesFolder.mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(notesFolder, "map.png"));
        // the notes panel, of which getAttachmentBaseUrl reads only the brain's API
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        NotesEditor panel = (NotesEditor) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(NotesEditor.class);
        Field phoenix = NotesEditor.class.getDeclaredField("phoenix");
        phoenix.setAccessible(true);
        phoenix.set(panel, api);
        Method baseUrl = NotesEditor.class.getDeclaredMethod("getAttachmentBaseUrl", Thought.class);
        baseUrl.setAccessible(true);
        String src = StringUtils2.replaceText(NotesEditor.BASE_URL_PLACEHOLDER + "PersonalBrain%20Notes/map.png",
                NotesEditor.BASE_URL_PLACEHOLDER, (String) baseUrl.invoke(panel, api.getThought(trip)));
        assertNotNull(src, ImageIO.read(new URL(src)));
    }

    /** The notes save (NoteContentCheck, as the notes panel starts it) keeps a copy of a picture whose path holds a '&'. */
    @Test
    public void aPictureFromAFolderWhosePathHoldsAnAmpersandIsKeptInTheNotesFolder() throws Exception {
        File map = new File(folder.newFolder("Maps & plans"), "map.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", map);
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null); // saveImagesLocally: on, as by default
        // the save asks the window for its brain; one without its panels stands in for it
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Field window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(MainFrame.class));
        try {
            BrainDatabase db = new BrainDatabase(null);
            assertTrue(db.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
            db.setInitialising(false);
            db.setBrain(new Brain(db)); // as BrainController opens a brain
            PhoenixAPI api = PhoenixAPI.getInstance();
            Thought trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
            ELJBean editor = new ELJBean(false);
            editor.init();
            // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
            assumeFalse(editor.isCrippled());
            // the editor writes the '&' of the address as &#38;
            editor.setDocument("<html><body><p>Map <img src=\"file:///" + map.getAbsolutePath() + "\"></p></body></html>");
            new NoteContentCheck(trip, NotesEditor.trimLines(editor.getDocument()), false).run();
            String saved = api.getHTMLNotes(trip.getId());
            assertTrue(saved, saved.contains("Map <img src=\"<!--thoughtBaseURL-->PersonalBrain Notes/"));
            assertFalse(saved, saved.contains("Maps"));
        } finally {
            window.set(null, null);
        }
    }
}
