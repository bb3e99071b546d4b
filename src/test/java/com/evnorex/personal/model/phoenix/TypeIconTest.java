package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A type's icon (an image kept in its folder) is shown by the thoughts of that type. */
public class TypeIconTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;

    private File attachImage(ThoughtId id, String name) throws Exception {
        File image = new File(api.getAttachmentPath(id), name);
        image.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        assertNotNull(brain.addInternalAttachment(id, null, image));
        api.setCachedIconPath(id); // as the attachment panel does after a file is added
        return image;
    }

    @Test
    public void aNewIconOfATypeIsTakenByTheThoughtsOfThatType() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        ThoughtId person = api.createThoughtType("Person").getId();
        File face = attachImage(person, "face.png");
        ThoughtId ann = api.createThought(null, "Ann", (byte) 1, false).getId();
        api.setThoughtType(api.getThought(ann, true), api.getThought(person, true));
        assertEquals(face.getPath(), api.getCachedIconPathAndParameters(ann));

        brain.removeAttachment(person, face.getPath());
        assertTrue(face.delete());
        File badge = attachImage(person, "badge.png");

        assertEquals(badge.getPath(), api.getCachedIconPathAndParameters(person));
        assertEquals(badge.getPath(), api.getCachedIconPathAndParameters(ann));
    }
}
