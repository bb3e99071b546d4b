package com.evnorex.personal.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The listeners registered on an open brain hear the changes its database reports. */
public class ProjectSessionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ProjectSession session = new ProjectSession(null);

    @Before
    public void settings() {
        // as the window loads them before it opens a brain
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
    }

    @After
    public void close() {
        session.shutdown();
    }

    @Test
    public void aChangeOfAThoughtDropsWhatTheEntryCacheHeldOfIt() throws Exception {
        File dir = new File(folder.getRoot(), "Work_brain");
        dir.mkdirs();
        assertTrue(session.open(dir.getPath(), new File(folder.getRoot(), "Work.brain").getPath(), false, null));
        EntryCache cache = new EntryCache(session);
        Node2 node = DocumentFacade.getNodeById(5);
        cache.getOrLoad(1, node);
        cache.getOrLoad(1, node);
        assertEquals(1, cache.hitCount);

        // as ThoughtActions reports a thought whose link changed
        session.getDatabase().getProgress().post(node, 0, 6, 1);
        for (int i = 0; i < 500 && cache.hitCount == 1; i++) {
            Thread.sleep(20);
            cache.getOrLoad(1, node);
        }
        assertEquals(2, cache.hitCount);
    }

    @Test
    public void theOpenedBrainIsTheOnePhoenixAPIActsOn() throws Exception {
        File dir = new File(folder.getRoot(), "Work_brain");
        dir.mkdirs();
        // as DatabaseLoader.openDatabase hands the window's brain file to its session
        assertTrue(session.open(dir.getPath(), new File(folder.getRoot(), "Work.brain").getPath(), false, null));
        PhoenixAPI api = PhoenixAPI.getInstance();
        assertEquals("Work", api.getBrainName());
        assertTrue(api.isHomeThought(api.getHomeThoughtID()));
    }
}
