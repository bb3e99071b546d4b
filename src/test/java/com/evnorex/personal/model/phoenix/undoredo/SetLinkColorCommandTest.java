package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A link's colour set as the link properties dialog sets it is one undo step, undone and redone on both rows. */
public class SetLinkColorCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void undoTakesTheLinksNewColourOffBothRowsAndRedoPutsItBack() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        int back = api.getLinkID(task, project);

        api.setLinkColor(link, 0xff0000, true);
        // the Edit menu's undo takes back the colour, not the link made before it
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(link, api.getLinkID(project, task));
        assertEquals(0, api.getLinkProperties(link).cachedColor);
        assertEquals(0, api.getLinkProperties(back).cachedColor);
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals(0xff0000, api.getLinkProperties(link).cachedColor);
        assertEquals(0xff0000, api.getLinkProperties(back).cachedColor);
    }
}
