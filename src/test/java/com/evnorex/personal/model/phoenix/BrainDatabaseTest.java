package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Files attached to a thought from its folder under the brain's Files folder (internal attachments). */
public class BrainDatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;
    private ThoughtId project;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        project = api.createThought(null, "Project", (byte) 1, false).getId();
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileWriter out = new FileWriter(file);
        out.write("plan");
        out.close();
        return file;
    }

    @Test
    public void aFileInTheThoughtsFolderIsAttachedAsInternalAndItsPathLeadsBackToTheThoughtOnce() throws Exception {
        File plan = write(new File(api.getAttachmentPath(project), "plan.txt"));
        assertNotNull(brain.addInternalAttachment(project, null, plan));

        assertArrayEquals(new File[] { plan }, api.getInternalFiles(project));
        assertEquals(0, api.getExternalFiles(project).length);
        // the check a drop makes before attaching the same file again
        assertTrue(api.checkForExisting(plan, true));
        Vector owners = api.getThoughtIDsFromAttachmentLocation(plan.getPath(), true);
        assertEquals(1, owners.size());
        assertEquals(project, owners.get(0));
    }

    @Test
    public void aFileMovedIntoTheBrainBecomesInternalAndUndoPutsItBack() throws Exception {
        File budget = write(new File(folder.getRoot(), "Documents/budget.txt"));
        assertNotNull(brain.addExternalAttachment(project, null, budget.getPath()));
        File moved = new File(api.getAttachmentPath(project), "budget.txt");

        assertTrue(brain.moveFileIntoBrain(project, budget, moved));
        assertFalse(budget.exists());
        assertArrayEquals(new File[] { moved }, api.getInternalFiles(project));
        assertTrue(api.checkForExisting(moved, true));

        assertTrue(CommandManager.getInstance(api.getBrainGUID()).undo());
        assertTrue(budget.exists());
        assertArrayEquals(new File[] { budget }, api.getExternalFiles(project));
        assertEquals(0, api.getInternalFiles(project).length);
    }

    @Test
    public void replacingAttachmentLocationsRewritesTheTextSearchedForWhereverItStandsInAFilesPath() throws Exception {
        File budget = write(new File(folder.getRoot(), "Documents/budget.txt"));
        assertNotNull(brain.addExternalAttachment(project, null, budget.getPath()));
        // as the Replace Attachment Locations dialog passes its Search for and Replace with texts
        assertEquals(1, api.replaceAttachmentLocations("Documents", "Papers"));
        assertArrayEquals(new File[] { new File(folder.getRoot(), "Papers/budget.txt") }, api.getExternalFiles(project));
    }
}
