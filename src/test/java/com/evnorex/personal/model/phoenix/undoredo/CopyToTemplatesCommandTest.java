package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The attachment panel's Copy to Templates: a file copied into the templates folder, undone and redone. */
public class CopyToTemplatesCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String userHome;
    private BrainDatabase brain;
    private File attachment;
    private File template;

    @Before
    public void openNewBrainWithAnAttachedFile() throws Exception {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", folder.newFolder("home").getPath()); // the templates folder lives there
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        File thoughtFolder = new File(api.getAttachmentPath(trip));
        thoughtFolder.mkdirs();
        attachment = new File(thoughtFolder, "packing.txt");
        Files.write(attachment.toPath(), "tent, stove".getBytes("UTF-8"));
        // where the panel's actions put a copied attachment
        File templates = new File(App.getTemplatesPath());
        templates.mkdirs();
        template = new File(templates, attachment.getName());
    }

    @After
    public void restoreUserHome() {
        System.setProperty("user.home", userHome);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void aCopiedAttachmentBecomesATemplateThatUndoRemovesAndRedoBringsBack() throws Exception {
        brain.copyToTemplates(attachment, template);
        assertEquals("tent, stove", read(template));

        // as the window's undo and redo do: the history of the brain it has open
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertFalse(template.exists());
        assertEquals("tent, stove", read(attachment));

        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("tent, stove", read(template));
    }
}
