package com.evnorex.bfc.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's selection panel: a ctrl-click on a gate of a thought of the map selects the thoughts behind that gate;
 * while the panel shows, the map is laid out beside it.
 */
public class SelectionPanelGateTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void aCtrlClickOnTheChildGateOfAThoughtSelectsItsChildren() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        ThoughtId pegs = brain.child(tent, "Pegs");
        ThoughtId poles = brain.child(tent, "Poles");
        Brain map = brain.openMap();
        assertTrue(map.setActiveId(brain.home()));
        map.loadThought(brain.home(), true, true, true);
        map.loadThought(tent, true, true, true);
        BrainContext context = MapBrainRule.viewOf(800, 600);
        Plex plex = brain.laidOut(context);

        SelectionPanel panel = new SelectionPanel(context, "file:/tmp/");
        // what the map's start (100) sets, less the list's pop-up menu and the confirm dialog, which need a display
        set(SelectionPanel.class, panel, "cache", map);
        set(SelectionPanel.class, panel, "context", context);
        set(ThoughtList.class, panel.getList(), "brain", map);

        // the pointer moves onto the child gate of Tent (the plex fills the move: Tent under the pointer, on its gate)
        Rectangle gate = plex.getLayout().findThoughtRep(tent).getGateRect(0);
        BrainEvent move = new BrainEvent(this);
        move.setType((short) 57);
        move.setPosition((int) gate.getCenterX(), (int) gate.getCenterY());
        plex.fillEvent(move);

        BrainEvent ctrlClick = new BrainEvent(this);
        ctrlClick.setType((short) 63);
        ctrlClick.setSubtype((short) 260); // left button, as the input controller sets it
        panel.onEvent(ctrlClick);

        ThoughtList list = panel.getList();
        assertTrue(list.containsThoughtId(pegs));
        assertTrue(list.containsThoughtId(poles));
        assertFalse(list.containsThoughtId(tent));
    }

    @Test
    public void whileTheSelectionShowsTheMapIsLaidOutBesideItNotUnderIt() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        brain.child(tent, "Pegs");
        brain.thought(tent, "Idea", 3); // a jump, laid out in the map's left quarter
        Brain map = brain.openMap();
        assertTrue(map.setActiveId(tent));
        map.loadThought(brain.home(), true, true, true);
        map.loadThought(tent, true, true, true);
        BrainContext context = MapBrainRule.viewOf(800, 600);
        SelectionPanel panel = new SelectionPanel(context, "file:/tmp/"); // as the applet makes it
        set(SelectionPanel.class, panel, "context", context); // what the map's start (100) sets

        // a first thought selected shows the panel down the map's left side, which then asks for a refresh (152)
        panel.setVisible(true);
        Plex plex = brain.laidOut(context);
        Rectangle list = panel.getBounds();
        assertEquals(4, plex.getLayout().getRepCount()); // Tent, its parent, child and jump
        for (int i = 0; i < plex.getLayout().getRepCount(); i++) {
            ThoughtRep rep = plex.getLayout().getThoughtRepAt(i);
            assertTrue(rep.getThought().getName() + " at " + rep.getBounds() + " lies under the selection at " + list,
                    rep.getBounds().x >= list.x + list.width);
        }
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
