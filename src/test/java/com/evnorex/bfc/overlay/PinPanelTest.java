package com.evnorex.bfc.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The pin bar over the brain database: the pins kept in the view's settings, as the map starts and edits them, and
 * pinning and unpinning as the window's thought menu does them (through the API), each one undo step.
 */
public class PinPanelTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private Brain map;
    private PhoenixAPI api;
    private ThoughtId tent, stove;
    private BrainContext context;

    @Before
    public void openNewBrainWithTwoThoughts() throws Exception {
        api = PhoenixAPI.getInstance();
        tent = brain.child(brain.home(), "Tent");
        stove = brain.child(brain.home(), "Stove");
        map = brain.openMap();
    }

    /** The pin bar as the map starts it, with the pins the brain's settings restore. */
    private PinPanel startPins(String... saved) {
        context = MapBrainRule.viewOf(800, 600);
        for (String pin : saved)
            context.addPin(pin);
        Plex plex = new Plex(context, null);
        plex.setActiveView(new PlexConfiguration());

        PinPanel pins = new PinPanel();
        BrainEvent start = new BrainEvent(this);
        start.setType((short) 100); // the map's brain becomes active
        start.setBrainContext(context);
        start.setBrain(map);
        start.setPlex(plex);
        pins.handleEvent(start);
        return pins;
    }

    @Test
    public void theSavedPinsComeBackWhenTheMapStartsAndPinningOrUnpinningUpdatesThem() throws Exception {
        PinPanel pins = startPins(tent.toString());
        assertTrue(pins.containsPin(tent));

        pins.addPin(stove);
        pins.removePin(tent);
        assertEquals(asList(stove.toString()), context.getPins());
        pins.insertPin(0, tent);
        assertEquals(0, pins.indexOfPin(tent));
        assertEquals(asList(tent.toString(), stove.toString()), context.getPins());
    }

    @Test
    public void pinningAndUnpinningAreUndoneAndRedoneWithTheUnpinnedThoughtBackInItsPlace() throws Exception {
        PinPanel pins = startPins();
        UndoManager undo = UndoManager.getInstance(brain.database().getBrainGUID());
        RedoManager redo = RedoManager.getInstance(brain.database().getBrainGUID());

        api.createPin(tent, pins, null);
        api.createPin(stove, pins, null);
        assertTrue(undo.undo());
        assertEquals(asList(tent.toString()), context.getPins());
        assertTrue(redo.redo());
        assertEquals(asList(tent.toString(), stove.toString()), context.getPins());

        api.removePin(tent, pins, null);
        assertEquals(asList(stove.toString()), context.getPins());
        assertTrue(undo.undo());
        assertEquals(asList(tent.toString(), stove.toString()), context.getPins());
    }
}
