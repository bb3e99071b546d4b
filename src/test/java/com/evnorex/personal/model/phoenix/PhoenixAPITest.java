package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.model.settings.UserSettings;
import java.awt.HeadlessException;
import java.io.File;
import java.util.Vector;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PhoenixAPITest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId thought;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        // the window's settings as loaded at start: no licence, so not the pro edition
        MainFrame.settings = new Settings((Object) null);
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        Thought created = api.createThought(null, "Project", (byte) 1, false);
        assertNotNull(created);
        thought = created.getId();
    }

    private String[] urls(Vector names) {
        return api.getThoughtURLs(thought, names);
    }

    @Test
    public void aWebAddressAttachedToAThoughtIsListedRenamedAndRemoved() throws Exception {
        api.addURLAttachment(thought, "http://example.org/plan", "Plan", true);
        Vector names = new Vector();
        assertArrayEquals(new String[] { "http://example.org/plan" }, urls(names));
        assertEquals("[Plan]", names.toString());
        int id = api.getThoughtURLsID(thought)[0];
        assertEquals("Plan", api.getAttachmentName(id));

        assertTrue(api.renameUrlAttachment(thought, "Project plan", "http://example.org/plan"));
        names.clear();
        assertArrayEquals(new String[] { "http://example.org/plan" }, urls(names));
        assertEquals("[Project plan]", names.toString());

        api.deleteAttachment(thought, "http://example.org/plan");
        assertEquals(0, urls(null).length);
        assertEquals(0, api.getThoughtAttachmentsID(thought).length);
    }

    @Test
    public void anAddressAttachedElsewhereIsRefusedOnlyWhenTheCallerAsksForTheCheck() throws Exception {
        api.addURLAttachment(thought, "http://example.org/plan", "Plan", true);
        ThoughtId other = api.createThought(null, "Other", (byte) 1, false).getId();

        api.addURLAttachment(other, "http://example.org/plan", "Copy", true);
        assertEquals(0, api.getThoughtURLs(other, null).length);
        // imports and moves attach without the check
        api.addURLAttachment(other, "http://example.org/plan", "Copy", false);
        assertArrayEquals(new String[] { "http://example.org/plan" }, api.getThoughtURLs(other, null));
    }

    @Test
    public void withoutTheProEditionAThoughtKeepsASingleAttachment() throws Exception {
        api.addURLAttachment(thought, "http://example.org/plan", "Plan", true);
        try {
            api.addURLAttachment(thought, "http://example.org/budget", "Budget", true);
            fail("the upgrade message is shown, which needs a display here");
        } catch (HeadlessException refused) {
        }
        assertArrayEquals(new String[] { "http://example.org/plan" }, urls(null));
    }
}
