package com.evnorex.bfc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import java.awt.image.BufferedImage;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Pointing at a thought of the map: the plex the input controller fills each pointer move with. */
public class PlexTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private ThoughtId home, stove;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        home = api.getHomeThoughtID();
        stove = api.createThought(api.getThought(home), "Stove", (byte) 1, false).getId();
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);
    }

    @After
    public void stopTheLoaders() {
        map.stop();
    }

    @Test
    public void theThoughtOfTheMapUnderThePointerBecomesTheCurrentRepAndLeavingItClearsIt() {
        BrainContext context = new BrainContext();
        context.setViewSize(800, 600);
        context.setFontHeight(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics(), 15);
        Plex plex = new Plex(context, null);
        BrainEvent refresh = new BrainEvent(this); // the map is laid out around the active thought
        refresh.setType((short) 151);
        refresh.setBrain(map);
        plex.handleEvent(refresh);
        ThoughtRep rep = plex.getLayout().findThoughtRep(stove);
        assertNotNull(rep);

        // a pointer move, as the input controller fills it before sending it (57)
        BrainEvent move = new BrainEvent(this);
        move.setType((short) 57);
        move.setPosition((int) rep.centerX, (int) rep.centerY);
        plex.fillEvent(move);
        assertNotNull(context.currentRep);
        assertEquals(stove, context.currentRep.getThought().getId());

        move.setPosition(2, 598);
        plex.fillEvent(move);
        assertNull(context.currentRep);
    }
}
