package com.evnorex.bfc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Pointing at a thought of the map: the plex the input controller fills each pointer move with. */
public class PlexTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private ThoughtId stove;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        stove = brain.child(brain.home(), "Stove");
        brain.openMap();
    }

    @Test
    public void theThoughtOfTheMapUnderThePointerBecomesTheCurrentRepAndLeavingItClearsIt() {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        Plex plex = brain.laidOut(context); // the map is laid out around the active thought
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
