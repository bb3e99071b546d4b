package com.evnorex.bfc.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The plex laid out around the thought the map activates, over the brain database. */
public class PlexConfigurationTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private Brain map;
    private ThoughtId home, tent, stove, pegs, idea;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        home = brain.home();
        tent = brain.child(home, "Tent");
        stove = brain.child(home, "Stove");
        pegs = brain.child(tent, "Pegs");
        idea = brain.thought(tent, "Idea", 3);
        map = brain.openMap();
        assertTrue(map.setActiveId(tent));
        map.loadThought(home, true, true, true);
        map.loadThought(tent, true, true, true);
    }

    @Test
    public void theActivatedThoughtIsCentredWithItsParentAboveChildBelowJumpLeftAndSiblingRight() throws Exception {
        PlexConfiguration plex = new PlexConfiguration();
        plex.setProperties(map);
        plex.layoutAround(MapBrainRule.viewOf(800, 600), map.getThought(tent), new ZoneConfigMap(), 0, false);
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

    @Test
    public void removingARepThatIsNoLongerListedLeavesTheCount() throws Exception {
        PlexConfiguration plex = new PlexConfiguration();
        plex.setProperties(map);
        plex.layoutAround(MapBrainRule.viewOf(800, 600), map.getThought(tent), new ZoneConfigMap(), 0, false);
        RepList reps = plex.getThoughtReps();
        ThoughtRep sibling = reps.findRep(stove);
        reps.remove(sibling);
        assertEquals(4, reps.size());
        reps.remove(sibling); // not in the list any more
        assertEquals(4, reps.size());
    }
}
