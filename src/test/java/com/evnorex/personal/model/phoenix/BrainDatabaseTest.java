package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A thought's life in the brain: made under another, renamed, forgotten and remembered, read back. */
public class BrainDatabaseTest {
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

    private static String names(Enumeration thoughts) {
        List<String> names = new ArrayList<String>();
        for (Object thought : Collections.list(thoughts)) {
            names.add(((Thought) thought).getName());
        }
        return names.toString();
    }

    private ThoughtId forgottenChild(ThoughtId home) throws Exception {
        ThoughtId tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        // as the thought's name field saves a new name
        Thought thought = api.getThought(tent);
        thought.setName("Camp");
        brain.renameThought(thought);
        api.forgetThought(tent);
        return tent;
    }

    @Test
    public void aRenamedChildIsHiddenWhileForgottenAndReadsBackUnderItsParentOnceRemembered() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId tent = forgottenChild(home);
        assertEquals("Camp", api.getThoughtName(tent));
        assertNull(api.getThought(tent, false));
        assertEquals("[]", names(api.getChildren(home)));

        api.rememberThought(tent);
        assertEquals("Camp", api.getThought(tent, false).getName());
        assertEquals("[Camp]", names(api.getChildren(home)));
        assertEquals("[Work]", names(api.getParents(tent)));
    }

    @Test
    public void undoingARememberForgetsTheThoughtAgainAndRedoRemembersIt() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId tent = forgottenChild(home);
        api.rememberThought(tent);
        // as the window's undo and redo do
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertNull(api.getThought(tent, false));
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("[Camp]", names(api.getChildren(home)));
    }

    @Test
    public void theMapsDeleteForgetsALiveThoughtFirstWhichThenCountsAsForgotten() throws Exception {
        ThoughtId tent = api.createThought(api.getThought(api.getHomeThoughtID()), "Tent", (byte) 1, false).getId();
        assertFalse(brain.hasProperty(tent));
        // what the map's delete request reaches
        brain.deleteThought(tent);
        assertTrue(brain.isForgotten(tent));
        assertEquals("Tent", api.getThoughtName(tent));
        assertTrue(brain.hasProperty(tent));
    }

    @Test
    public void undoingADeletedLinkBringsBackItsThicknessOnBothRows() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        api.setLinkThickness(link, 1, true);
        // as the file view and the store adapter delete a link
        brain.deleteLink(project, task);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(1, api.getLinkProperties(link).thickness);
        assertEquals(1, api.getLinkProperties(api.getLinkID(task, project)).thickness);
    }
}
