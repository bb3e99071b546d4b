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

/**
 * Link types, as the link menu's type entries give them to a link and the type's properties change them; a link's
 * label and type, each one step of the Edit menu's undo; a typed link's own colour and thickness, undone.
 */
public class LinkTypesTest {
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

    private void assertShown(int link, String name, int color, int thickness) {
        LinkProperties props = api.getLinkProperties(link);
        assertEquals(name, props.cachedName);
        assertEquals(color, props.cachedColor);
        assertEquals(thickness, props.cachedThickness);
    }

    @Test
    public void aTypedLinkShowsItsTypeFromBothEndsFollowsItsChangesAndItsUndoAndLosesItWithTheType() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        int back = api.getLinkID(task, project);
        int type = api.createLinkType("Depends", 0xff0000, 3);
        assertEquals(type, api.getLinkTypes()[0]);

        api.setLinkType(link, type, true);
        assertShown(link, "Depends", 0xff0000, 3);
        assertShown(back, "Depends", 0xff0000, 3);
        // the type's own properties changed, and the change undone and redone from the Edit menu
        api.setLinkLabel(type, "Needs", true);
        api.setLinkColor(type, 0x00ff00, true);
        api.setLinkThickness(type, 5, true);
        assertShown(back, "Needs", 0x00ff00, 5);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertShown(link, "Needs", 0x00ff00, 3);
        assertShown(back, "Needs", 0x00ff00, 3);
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertShown(back, "Needs", 0x00ff00, 5);

        api.deleteLinkType(type);
        assertEquals(0, api.getLinkTypes().length);
        assertEquals(0, api.getLinkProperties(link).linkType);
        assertShown(link, null, 0, 0);
        assertShown(back, null, 0, 0);
    }

    @Test
    public void theStatisticsCountALinkTypeOnItsOwnLineAndNotAsHalfALink() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        api.createLinkType("Depends", 0xff0000, 3);
        // Tools > Statistics: a link is stored as two rows, a link type as one
        String stats = api.getBrainStatistics();
        assertTrue(stats, stats.contains("\nLinks: 1.0\nLinks per thought: 0.33\n") && stats.contains("\nLink types: 1\n"));
    }

    @Test
    public void anImportFindsATypeByItsNameAndNotAPlainLinkLabelledSo() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        api.setLinkLabel(api.getLinkID(project, task), "Depends", true);
        // as the brain-file converters look up the type of an imported link before making it
        assertEquals(0, api.findLinkType("Depends").size());
        int type = api.createLinkType("Depends", 0xff0000, 3);
        assertEquals("[" + type + "]", api.findLinkType("Depends").toString());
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

        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(type, api.getLinkProperties(link).linkType);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(0, api.getLinkProperties(link).linkType);
        assertEquals("Needs", api.getLinkProperties(link).cachedName);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(null, api.getLinkProperties(link).cachedName);
        // the link itself and its type are still there
        assertEquals(link, api.getLinkID(project, task));
        assertEquals(1, api.getLinkTypes().length);

        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("Needs", api.getLinkProperties(api.getLinkID(task, project)).cachedName);
    }

    @Test
    public void undoingATypedLinksOwnColourAndThicknessShowsItsTypesAgain() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        api.setLinkType(link, api.createLinkType("Depends", 0xff0000, 3), true);

        // the link menu's colour and thickness, then the Edit menu's undo of each
        api.setLinkColor(link, 0x0000ff, true);
        api.setLinkThickness(link, 7, true);
        assertShown(link, "Depends", 0x0000ff, 7);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertShown(link, "Depends", 0xff0000, 3);
        assertShown(api.getLinkID(task, project), "Depends", 0xff0000, 3);
    }
}
