package com.evnorex.bfc.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The map's Back/Forward bar over the brain database: the history of the thoughts the map activates, and Back
 * through the input controller, which routes a copy (clone) of each event.
 */
public class NavigationBarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private ThoughtId tent, stove, pegs;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId home = api.getHomeThoughtID();
        tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        stove = api.createThought(api.getThought(home), "Stove", (byte) 1, false).getId();
        pegs = api.createThought(api.getThought(tent), "Pegs", (byte) 1, false).getId();
        // the map's brain over the database, as the brain controller builds it
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);
    }

    @After
    public void stopTheLoaders() {
        map.stop();
    }

    /** The brain's notice that a thought was activated (104), from the given source. */
    private void activated(NavigationBar bar, Object source, ThoughtId id) {
        BrainEvent event = new BrainEvent(source);
        event.setType((short) 104);
        event.setThought(map.getThought(id));
        bar.handleEvent(event);
    }

    @Test
    public void eachOtherThoughtActivatedIsAddedOnceAndTheBarsOwnStepsAddNothing() throws Exception {
        NavigationBar bar = new NavigationBar();
        activated(bar, map, tent);
        activated(bar, map, stove);
        activated(bar, map, stove);
        activated(bar, map, pegs);
        activated(bar, bar, tent); // Back, sent by the bar itself

        Field history = NavigationBar.class.getDeclaredField("history");
        history.setAccessible(true);
        assertEquals(asList(tent, stove, pegs), (List<?>) history.get(bar));
    }

    @Test
    public void backSentWithAThoughtIdActivatesThatThoughtThroughTheControllersCopy() throws Exception {
        // Back, as the Back/Forward bar sends it: event 52 with the id of the thought to go back to
        BrainEvent back = new BrainEvent(this);
        back.setThought(map.getThought(tent));
        back.setType((short) 52);
        back.setThoughtId(stove);
        map.handleEvent((BrainEvent) back.clone());
        assertEquals(stove, map.getActiveThought().getId());
    }
}
