package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileWriter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An attached file renamed in the thought's attachment list, as one step of the Edit menu's undo. */
public class AttachmentRenameUndoTest {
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
    public void anAttachedFileRenamedInTheListIsNamedBackByUndoAndRenamedAgainByRedo() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        File plan = new File(api.getAttachmentPath(project), "plan.txt");
        plan.getParentFile().mkdirs();
        new FileWriter(plan).close();
        assertNotNull(brain.addInternalAttachment(project, null, plan));
        File renamed = new File(api.getAttachmentPath(project), "goals.txt");

        // as the attachment list does when a name in it is edited
        assertTrue(api.renameInternalAttachment(project, plan, renamed));
        assertArrayEquals(new File[] { renamed }, api.getInternalFiles(project));

        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertTrue(plan.exists());
        assertArrayEquals(new File[] { plan }, api.getInternalFiles(project));
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertArrayEquals(new File[] { renamed }, api.getInternalFiles(project));
    }
}
