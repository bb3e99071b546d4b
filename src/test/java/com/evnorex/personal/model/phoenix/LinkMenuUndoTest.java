package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A link's label and type, as its properties dialog and its menu's type entries set them, each one step of the Edit menu's undo. */
public class LinkMenuUndoTest {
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

    private boolean undo() throws Exception {
        return UndoManager.getInstance(brain.getBrainGUID()).undo();
    }

    @Test
    public void aLabelAndATypeGivenToALinkAndTheTypeTakenOffAreUndoneAndRedoneOneAtATime() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        int type = api.createLinkType("Depends", 0xff0000, 3);

        api.setLinkLabel(link, "Needs", true);
        api.setLinkType(link, type, true);
        api.removeLinkType(link, true);
        assertEquals(0, api.getLinkProperties(link).linkType);

        assertTrue(undo());
        assertEquals(type, api.getLinkProperties(link).linkType);
        assertTrue(undo());
        assertEquals(0, api.getLinkProperties(link).linkType);
        assertEquals("Needs", api.getLinkProperties(link).cachedName);
        assertTrue(undo());
        assertEquals(null, api.getLinkProperties(link).cachedName);
        // the link itself and its type are still there
        assertEquals(link, api.getLinkID(project, task));
        assertEquals(1, api.getLinkTypes().length);

        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("Needs", api.getLinkProperties(api.getLinkID(task, project)).cachedName);
    }
}
