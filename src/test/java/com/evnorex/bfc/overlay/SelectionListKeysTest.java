package com.evnorex.bfc.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The map's selection panel: Enter on a thought of its list activates that thought (the list tells the panel 170
 * with the activate code 1265, and the panel sends 52 for the selected thought).
 */
public class SelectionListKeysTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;

    @After
    public void stopTheLoaders() {
        if (map != null) map.stop();
    }

    @Test
    public void enterOnASelectedThoughtActivatesIt() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId tent = api.createThought(api.getThought(api.getHomeThoughtID()), "Tent", (byte) 1, false).getId();
        api.createThought(api.getThought(api.getHomeThoughtID()), "Stove", (byte) 1, false);
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);

        BrainContext context = new BrainContext();
        SelectionPanel panel = new SelectionPanel(context, "file:/tmp/");
        panel.setListener(event -> map.dispatch(event));
        ThoughtList list = panel.getList();
        // what attach sets, less its AWT pop-up menu, which needs a display
        java.lang.reflect.Field brainField = ThoughtList.class.getDeclaredField("brain");
        brainField.setAccessible(true);
        brainField.set(list, map);
        list.addThought(map.getThought(tent));
        list.setSelectedIndex(0);
        assertNotEquals(tent, map.getActiveThought().getId());

        // Enter released on the list, delivered to its key listeners as AWT does for the focused list
        KeyEvent enter = new KeyEvent(list, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : list.getKeyListeners()) {
            l.keyReleased(enter);
        }

        assertEquals(tent, map.getActiveThought().getId());
    }
}
