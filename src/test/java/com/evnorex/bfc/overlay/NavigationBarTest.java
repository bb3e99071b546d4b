package com.evnorex.bfc.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's Back/Forward bar over the brain database: the history of the thoughts the map activates, and Back
 * through the input controller, which routes a copy (clone) of each event.
 */
public class NavigationBarTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private Brain map;
    private ThoughtId tent, stove, pegs;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        tent = brain.child(brain.home(), "Tent");
        stove = brain.child(brain.home(), "Stove");
        pegs = brain.child(tent, "Pegs");
        map = brain.openMap();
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
