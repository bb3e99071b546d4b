package com.evnorex.bfc.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.e.worker.ThoughtRemover;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainPanel;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's Delete Thought menu item as the applet joins it: the menu's request (155, remove thought) is posted to the
 * panel's controller, which hands its copy to the brain, whose request handler deletes through the thought remover.
 */
public class MenuDeleteOrphansTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void aThoughtDeletedFromTheMenuTakesWithItTheThoughtsItLeavesWithoutLinks() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        ThoughtId pegs = brain.child(tent, "Pegs");
        ThoughtId stove = brain.child(brain.home(), "Stove");
        Brain map = brain.openMap(b -> {
            RequestHandler handler = new RequestHandler(b);
            handler.setHelper(new ThoughtRemover(b)); // as the applet installs it
            return handler;
        });
        map.stop();
        map.setActiveId(brain.home()); // the map opens at the newest thought
        // the map's panel without a screen to paint on (its constructor makes cursors, which needs one)
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        BrainPanel panel = (BrainPanel) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(BrainPanel.class);
        InputController controller = new InputController(panel);
        controller.setBrain(map);
        controller.start();

        // what the thought menu's Delete Thought item sends through the panel (sendMessage posts it)
        BrainEvent delete = new BrainEvent(this);
        delete.setType((short) 155);
        delete.setThought(map.getThought(tent));
        delete.setUserInitiated(true);
        delete.setStructureChanged(true);
        delete.setRemoveThought(true);
        controller.post(delete);
        SwingUtilities.invokeAndWait(() -> { });

        assertTrue(brain.database().isForgotten(tent));
        assertTrue(brain.database().isForgotten(pegs)); // its only link was to Tent
        assertFalse(brain.database().isForgotten(stove));
    }
}
