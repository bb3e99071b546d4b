package com.evnorex.personal.notes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A picture kept in a thought's notes folder is found at the address the notes panel gives it when it opens the note
 * (showThought puts getAttachmentBaseUrl in place of the note's base-URL marker), in a brain whose folder holds a '#'.
 */
public class NoteImageBaseUrlTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
}
