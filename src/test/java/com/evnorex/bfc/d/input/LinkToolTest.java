package com.evnorex.bfc.d.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Dragging from a thought's child gate to empty space asks for a new child (the name dialog opens on it). */
public class LinkToolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private ThoughtId home;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        home = api.getHomeThoughtID();
        api.createThought(api.getThought(home), "Stove", (byte) 1, false);
        map = new Brain(brain);
        brain.setBrain(map);
        map.setRequestHandler(new RequestHandler(map));
        map.loadStartThought(null);
    }

    @After
    public void stopTheLoaders() {
        map.stop();
    }

    private BrainEvent pointer(short type, int x, int y) {
        BrainEvent e = new BrainEvent(this);
        e.setType(type);
        e.setSubType((short) 260); // left button, as the input controller stores it
        e.setPosition(x, y);
        return e;
    }

    @Test
    public void aDragFromTheChildGateToEmptySpaceAsksForANewChild() {
        BrainContext context = new BrainContext();
        context.setViewSize(800, 600);
        context.setFontHeight(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics(), 15);
        Plex plex = new Plex(context, null);
        BrainEvent refresh = new BrainEvent(this);
        refresh.setType((short) 151);
        refresh.setBrain(map);
        plex.handleEvent(refresh);
        ThoughtRep rep = plex.getLayout().findThoughtRep(home);
        assertNotNull(rep);

        final List<BrainEvent> sent = new ArrayList<BrainEvent>();
        LinkTool tool = new LinkTool();
        tool.setListener(e -> sent.add((BrainEvent) e.clone()));
        BrainEvent bind = new BrainEvent(this);
        bind.setType((short) 100);
        bind.setBrain(map);
        bind.setBrainContext(context);
        bind.setPlex(plex);
        tool.handleEvent(bind);

        // the pointer rests on the child gate (gate 0), as the controller fills a pointer move
        Rectangle gate = rep.getGateRect(0);
        BrainEvent move = pointer((short) 57, gate.x + gate.width / 2, gate.y + gate.height / 2);
        plex.fillEvent(move);
        assertEquals(rep, context.currentRep);

        tool.handleEvent(pointer((short) 54, move.getX(), move.getY()));
        tool.handleEvent(pointer((short) 56, 20, 590));
        tool.handleEvent(pointer((short) 55, 20, 590));

        assertEquals(1, sent.size());
        assertEquals(255, sent.get(0).getType());
        assertEquals(156, sent.get(0).getSubType());
        assertEquals(1, sent.get(0).getLinkType()); // a child
        assertEquals(home, sent.get(0).getThought().getId());
    }
}
