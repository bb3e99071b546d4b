package com.evnorex.personal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.event.SelectionEvent;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A search result picked reaches the window, which activates its thought in the open brain. */
public class SearchListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ProjectSession session = new ProjectSession(null);

    @After
    public void close() {
        SearchListener.getInstance().setMainFrame(null);
        session.shutdown();
    }

    @Test
    public void aPickedResultActivatesItsThoughtInTheWindowsBrain() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        File dir = new File(folder.getRoot(), "Work_brain");
        dir.mkdirs();
        assertTrue(session.open(dir.getPath(), new File(folder.getRoot(), "Work.brain").getPath(), false, null));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false).getId();

        // a window without its display; its open path (loadBrain) gives it the session's brain, and its
        // start hands it to the search
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        MainFrame frame = (MainFrame) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(MainFrame.class);
        Field brain = MainFrame.class.getDeclaredField("brain");
        brain.setAccessible(true);
        brain.set(frame, session.getBrain());
        SearchListener.getInstance().setMainFrame(frame);

        // a thought picked among the results of the search tab
        SearchListener.getInstance().fire(new SelectionEvent(null, plan.toString(), 0));
        assertEquals(plan, session.getBrain().getActiveId());
    }
}
