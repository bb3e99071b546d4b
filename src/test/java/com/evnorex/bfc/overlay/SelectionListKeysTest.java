package com.evnorex.bfc.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's selection panel: Enter on a thought of its list activates that thought (the list tells the panel 170
 * with the activate code 1265, and the panel sends 52 for the selected thought).
 */
public class SelectionListKeysTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void enterOnASelectedThoughtActivatesIt() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();

        BrainContext context = new BrainContext();
        SelectionPanel panel = new SelectionPanel(context, "file:/tmp/");
        panel.setListener(event -> map.dispatch(event));
        ThoughtList list = panel.getList();
        // what attach sets, less its AWT pop-up menu, which needs a display
        java.lang.reflect.Field brainField = ThoughtList.class.getDeclaredField("brain");
        brainField.setAccessible(true);
        brainField.set(list, map);
        list.addThought(map.getThought(tent));
        list.setSelectedIndex(0);
        assertNotEquals(tent, map.getActiveThought().getId());

        // Enter released on the list, delivered to its key listeners as AWT does for the focused list
        KeyEvent enter = new KeyEvent(list, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : list.getKeyListeners()) {
            l.keyReleased(enter);
        }

        assertEquals(tent, map.getActiveThought().getId());
    }
}
