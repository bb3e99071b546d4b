package com.evnorex.store.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileWriter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The attachments of a thought refreshed from its folder, as the attachment panel asks for it. */
public class AttachmentReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;
    private ThoughtId project;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        project = api.createThought(null, "Project", (byte) 1, false).getId();
    }

    private File attach(String name) throws Exception {
        File file = new File(api.getAttachmentPath(project), name);
        file.getParentFile().mkdirs();
        FileWriter out = new FileWriter(file);
        out.write(name);
        out.close();
        assertNotNull(brain.addInternalAttachment(project, null, file));
        return file;
    }

    @Test
    public void aFileGoneFromTheThoughtsFolderIsNoLongerAttachedAndTheOthersStay() throws Exception {
        File plan = attach("plan.txt");
        File budget = attach("budget.txt");
        assertEquals(2, api.getThoughtAttachmentsID(project).length);

        assertTrue(budget.delete());
        api.updateThoughtAttachments(project, false);

        int[] left = api.getThoughtAttachmentsID(project);
        assertEquals(1, left.length);
        assertEquals(plan, api.getThoughtFile(left[0]));
    }

    @Test
    public void aDeletedThoughtFolderTakesItsFilesOffTheThought() throws Exception {
        File plan = attach("plan.txt");
        assertTrue(plan.delete());
        assertTrue(plan.getParentFile().delete());

        api.updateThoughtAttachments(project, false);

        assertArrayEquals(new int[0], api.getThoughtAttachmentsID(project));
    }
}
