package com.evnorex.personal.indexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rebuild of a brain's thoughts index, as the search listener starts it for the rebuild menu. */
public class IndexBuilderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private Thought alpha;
    private IndexBuilder builder;

    @Before
    public void openNewBrainWithThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        Thought home = api.getThought(api.getHomeThoughtID());
        alpha = api.createThought(home, "Alpha", (byte) 1, false);
        api.createThought(home, "Beta", (byte) 1, false);
        builder = new IndexBuilder(api.getBrainSession(), true, 1.0);
    }

    @Test
    public void aRebuildAfterAnInterruptedRunResumesAfterTheLastThoughtItRecorded() {
        builder.stateFile.setLastThoughtId(alpha.getId().toString());

        // the brain calls the builder back for each thought, as runIndexing asks it to
        api.callbackForEveryThought(builder, false);

        assertEquals(3, builder.total);
        assertEquals(3, builder.processed);
        // the home thought and Alpha count as done; Beta is not written, as no search engine is
        // registered without its configuration (whose names are hidden strings)
        assertEquals(2, builder.indexed);
    }

    @Test
    public void theIndexIsSafeOnlyWithNoRunPendingAndTheThoughtsIndexInTheBrainFolder() {
        assertFalse(builder.isIndexSafe());
        assertTrue(new File(api.getBrainFolderPath(), "index/PersonalThoughts").mkdirs());
        assertTrue(builder.isIndexSafe());
        builder.stateFile.setLastThoughtId(alpha.getId().toString());
        assertFalse(builder.isIndexSafe());
        builder.resetIndexStatus();
        assertTrue(builder.isIndexSafe());
    }
}
