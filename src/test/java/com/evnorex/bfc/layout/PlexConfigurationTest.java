package com.evnorex.bfc.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;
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

/** The plex laid out around the thought the map activates, over the brain database. */
public class PlexConfigurationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private PhoenixAPI api;
    private ThoughtId home, tent, stove, pegs, idea;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        home = api.getHomeThoughtID();
        tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        stove = api.createThought(api.getThought(home), "Stove", (byte) 1, false).getId();
        pegs = api.createThought(api.getThought(tent), "Pegs", (byte) 1, false).getId();
        idea = api.createThought(api.getThought(tent), "Idea", (byte) 3, false).getId();
        // the map's brain over the database, as the brain controller builds it
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);
        assertTrue(map.setActiveId(tent));
        map.loadThought(home, true, true, true);
        map.loadThought(tent, true, true, true);
    }

    @After
    public void stopTheLoaders() { map.stop(); }

    // the view's context at the panel's size, with its fonts built as the panel paints them
    private static BrainContext panelOf(int width, int height) {
        BrainContext context = new BrainContext();
        context.setViewSize(width, height);
        context.setFontHeight(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).getGraphics(), 15);
        return context;
    }

    @Test
    public void theActivatedThoughtIsCentredWithItsParentAboveChildBelowJumpLeftAndSiblingRight() throws Exception {
        PlexConfiguration plex = new PlexConfiguration();
        plex.setProperties(map);
        plex.layoutAround(panelOf(800, 600), map.getThought(tent), new ZoneConfigMap(), 0, false);
        assertEquals(5, plex.getRepCount());
        ThoughtRep active = plex.getActiveRep();
        assertEquals(tent, active.getThought().getId());
        assertEquals(400, (int) active.centerX);
        ThoughtRep parent = plex.findThoughtRep(home), child = plex.findThoughtRep(pegs);
        ThoughtRep jump = plex.findThoughtRep(idea), sibling = plex.findThoughtRep(stove);
        assertTrue(parent.centerY < active.centerY && child.centerY > active.centerY);
        assertTrue(jump.centerX < active.centerX && sibling.centerX > active.centerX);
        assertEquals(PlexConfiguration.ZONE_CHILD, plex.zoneAt((int) child.centerX, (int) child.centerY));
    }
}
