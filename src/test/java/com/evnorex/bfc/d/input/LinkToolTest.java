package com.evnorex.bfc.d.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Dragging from a thought's child gate to empty space asks for a new child (the name dialog opens on it). */
public class LinkToolTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private Brain map;
    private ThoughtId home;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        home = brain.home();
        brain.child(home, "Stove");
        map = brain.openMap();
        assertTrue(map.setActiveId(home)); // the start thought is the one activated last, which may be Stove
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
        BrainContext context = MapBrainRule.viewOf(800, 600);
        Plex plex = brain.laidOut(context);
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
