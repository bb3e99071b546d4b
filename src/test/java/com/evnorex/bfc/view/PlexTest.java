package com.evnorex.bfc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Pointing at a thought of the map: the plex the input controller fills each pointer move with. */
public class PlexTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private ThoughtId stove;
    private Brain map;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        stove = brain.child(brain.home(), "Stove");
        map = brain.openMap();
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

    @Test
    public void withLinksHiddenTheLinksOfTheThoughtUnderThePointerAreStillDrawn() {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        context.setBoolean(32, false); // links are drawn only for the thought pointed at
        map.loadThought(stove, true, true, true); // its relations loaded, so the plex lays its link out
        Plex plex = brain.laidOut(context);
        ThoughtRep rep = plex.getLayout().findThoughtRep(stove);

        // the pointer rests on the body of Stove, as the input controller fills the move (57)
        BrainEvent move = new BrainEvent(this);
        move.setType((short) 57);
        move.setPosition((int) rep.centerX, (int) rep.centerY);
        plex.fillEvent(move);

        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setClip(0, 0, 800, 600);
        g.setColor(Color.MAGENTA);
        g.fillRect(0, 0, 800, 600);
        plex.getLayout().paintLinks(g, context);

        Point middle = plex.getLayout().findLink(plex.getLayout().findThoughtRep(brain.home()), rep).getMidpoint();
        assertNotEquals(Color.MAGENTA.getRGB(), image.getRGB(middle.x, middle.y));
    }
}
