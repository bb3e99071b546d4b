package com.evnorex.personal.notes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A thought's note with its pictures, as the notes panel saves it (NoteContentCheck) and opens it again. */
public class NoteSavingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;

    /** A brain opened in the folder, as the brain controller opens it, with a thought, Trip; the save asks the window for its brain, and one without its panels stands in for it. */
    private Thought openTrip(String brainFolder) throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null); // saveImagesLocally: on, as by default
        Field window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, unsafe().allocateInstance(MainFrame.class));
        BrainDatabase db = new BrainDatabase(null);
        assertTrue(db.openBrain(new File(folder.getRoot(), brainFolder).getPath(), "Work", true));
        db.setInitialising(false);
        db.setBrain(new Brain(db));
        api = PhoenixAPI.getInstance();
        return api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return (sun.misc.Unsafe) unsafe.get(null);
    }

    @After
    public void noWindow() throws Exception {
        Field window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, null);
    }

    /** The note as the editor writes the HTML, saved as the notes panel saves it when the user leaves the thought, and read back. */
    private String saved(Thought trip, String html) throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument(html);
        new NoteContentCheck(trip, NotesEditor.trimLines(editor.getDocument()), false).run();
        return api.getHTMLNotes(trip.getId());
    }

    /**
     * A picture kept in the notes folder is found at the address the notes panel gives it when it opens the note
     * (showThought puts getAttachmentBaseUrl in place of the note's base-URL marker), in a brain whose folder holds a '#'.
     */
    @Test
    public void aPictureInTheNoteOfABrainWhoseFolderHoldsAHashIsFoundAtItsAddress() throws Exception {
        Thought trip = openTrip("Trips #2/Work");
        File notesFolder = new File(api.getAttachmentPath(trip.getId()), "PersonalBrain Notes");
        notesFolder.mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(notesFolder, "map.png"));
        // the notes panel, of which getAttachmentBaseUrl reads only the brain's API
        NotesEditor panel = (NotesEditor) unsafe().allocateInstance(NotesEditor.class);
        Field phoenix = NotesEditor.class.getDeclaredField("phoenix");
        phoenix.setAccessible(true);
        phoenix.set(panel, api);
        Method baseUrl = NotesEditor.class.getDeclaredMethod("getAttachmentBaseUrl", Thought.class);
        baseUrl.setAccessible(true);
        String src = StringUtils2.replaceText(NotesEditor.BASE_URL_PLACEHOLDER + "PersonalBrain%20Notes/map.png",
                NotesEditor.BASE_URL_PLACEHOLDER, (String) baseUrl.invoke(panel, trip));
        assertNotNull(src, ImageIO.read(new URL(src)));
    }

    /** A picture whose path holds a '&', which the editor writes &#38;, is kept in the notes folder. */
    @Test
    public void aPictureFromAFolderWhosePathHoldsAnAmpersandIsKeptInTheNotesFolder() throws Exception {
        File map = new File(folder.newFolder("Maps & plans"), "map.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", map);
        String saved = saved(openTrip("Work"), "<html><body><p>Map <img src=\"file:///" + map.getAbsolutePath() + "\"></p></body></html>");
        assertTrue(saved, saved.contains("Map <img src=\"<!--thoughtBaseURL-->PersonalBrain Notes/"));
        assertFalse(saved, saved.contains("Maps"));
    }

    private static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A picture copied into the notes folder in an earlier run keeps its file when another picture is copied in. */
    @Test
    public void aPictureCopiedInAnEarlierRunKeepsItsFileWhenAnotherIsCopied() throws Exception {
        byte[] lake = png(0xff0000), tent = png(0x00ff00);
        File tentFile = new File(folder.newFolder("pictures"), "tent.png");
        Files.write(tentFile.toPath(), tent);
        Thought trip = openTrip("Work");
        // the program started again: the saver's picture counter begins anew
        Field counter = NotesImageSaver.class.getDeclaredField("fileCounter");
        counter.setAccessible(true);
        counter.setInt(null, 0);
        // as an earlier run left it: the note's first picture copied into the notes folder
        File notesFolder = new File(api.getAttachmentPath(trip.getId()), "PersonalBrain Notes");
        notesFolder.mkdirs();
        Files.write(new File(notesFolder, "copiedlocalimagefile0.png").toPath(), lake);
        String lakeSrc = "file://" + notesFolder.toURI().getPath() + "copiedlocalimagefile0.png";
        String saved = saved(trip, "<html><body><p><img src=\"" + lakeSrc + "\"> <img src=\"file:///" + tentFile.getAbsolutePath() + "\"></p></body></html>");
        assertArrayEquals("the first picture's file", lake, Files.readAllBytes(new File(notesFolder, "copiedlocalimagefile0.png").toPath()));
        int at = saved.lastIndexOf("copiedlocalimagefile");
        String second = saved.substring(at, saved.indexOf("\"", at));
        assertArrayEquals(second, tent, Files.readAllBytes(new File(notesFolder, second).toPath()));
    }

    /** An edit to a note whose body tag has attributes (a page colour, as a notes file's page holds it, and as the editor keeps it) is saved. */
    @Test
    public void anEditToANoteWhoseBodyTagHasAttributesIsSaved() throws Exception {
        Thought trip = openTrip("Work");
        api.replaceHTMLNotes(trip.getId(), "<html><head></head><body bgcolor=\"#FFCC00\"><p>Pack the tent</p></body></html>", true, true);
        String saved = saved(trip, "<html><head></head><body bgcolor=\"#FFCC00\"><p>Pack the tent and the stove</p></body></html>");
        assertTrue(saved, saved.contains("<p>Pack the tent and the stove</p>"));
    }

    /** An edit to a note with no pictures, saved when the user leaves the thought, is one step: one Undo takes it back. */
    @Test
    public void oneUndoTakesBackAnEditToANoteWithNoPictures() throws Exception {
        Thought trip = openTrip("Work");
        api.replaceHTMLNotes(trip.getId(), "<html><head></head><body><p>Pack the tent</p></body></html>", true, true);
        saved(trip, "<html><head></head><body><p>Pack the tent and the stove</p></body></html>");
        CommandManager.getInstance(api.getBrainSession()).undo();
        String undone = api.getHTMLNotes(trip.getId());
        assertTrue(undone, undone.contains("<p>Pack the tent</p>"));
    }

    /** A note whose head tag has attributes (as an imported page may have it), opened as showThought opens it and saved, twice, keeps one link to the notes stylesheet. */
    @Test
    public void aNoteWhoseHeadTagHasAttributesKeepsOneStylesheetLinkOverTwoSaves() throws Exception {
        Thought trip = openTrip("Work");
        api.replaceHTMLNotes(trip.getId(), "<html><head profile=\"http://gmpg.org/xfn/11\"></head><body><p>Pack the tent</p></body></html>", true, true);
        Method inject = NotesEditor.class.getDeclaredMethod("injectStylesheetLink", String.class);
        inject.setAccessible(true);
        String saved = null;
        for (int i = 0; i < 2; i++) {
            // opened as showThought opens it, edited, and saved
            String opened = NotesEditor.trimLines((String) inject.invoke(null, api.getHTMLNotes(trip.getId())));
            saved = saved(trip, opened.replace("Pack", "Pack " + i));
        }
        assertTrue(saved, saved.indexOf("notes.css") == saved.lastIndexOf("notes.css"));
    }
}
