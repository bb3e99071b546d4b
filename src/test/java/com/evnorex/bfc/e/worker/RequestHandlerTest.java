package com.evnorex.bfc.e.worker;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The map's thought editor commits (create by name, link to a match), as the input controller hands them to the brain over the database. */
public class RequestHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private PhoenixAPI api;
    private ThoughtId tent, stove;

    @Before
    public void openNewBrainWithTwoThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        ThoughtId home = api.getHomeThoughtID();
        tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        stove = api.createThought(api.getThought(home), "Stove", (byte) 1, false).getId();
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);
        map.stop(); // the loaders are not needed here
    }

    @After
    public void stopTheLoaders() {
        map.stop();
    }

    @Test
    public void namesTypedWithSemicolonsBecomeChildrenOfTheEditedThoughtEachUnderItsOwnName() throws Exception {
        BrainEvent edit = new BrainEvent(this);
        edit.setBrainContext(new BrainContext());
        edit.setPrimaryThought(map.getThought(tent));
        edit.setName("Pegs; Poles");
        edit.setCreateMode(1);
        edit.setType((short) 156);
        assertTrue(map.dispatch(edit));

        List<String> names = new ArrayList<String>();
        for (Object id : api.getThought(tent).getChildren())
            names.add(api.getThoughtName((ThoughtId) id));
        assertEquals(asList("Pegs", "Poles"), names);
        assertEquals(2, map.getAdjacentIds(tent, Link.CHILD).size());
    }
}
