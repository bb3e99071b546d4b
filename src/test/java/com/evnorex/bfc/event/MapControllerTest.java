package com.evnorex.bfc.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.permission.PermissionManager;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.e.worker.ThoughtRemover;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainPanel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;

/**
 * Requests and notices through the map panel's controller, which hands its copies on: a request the brain refuses
 * comes back as an error notice (115, sub type 17) to the map's listeners, among them the message handler, which
 * shows notices of that sub type; the thought menu's Delete Thought request (155, remove thought) reaches the brain's
 * request handler, which deletes through the thought remover.
 */
public class MapControllerTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    /** The controller of the map's panel, on the map stopped and set at its home thought; the test starts it. */
    private InputController startController(Brain map) throws Exception {
        map.stop();
        map.setActiveId(brain.home()); // the map opens at the newest thought
        // the map's panel without a screen to paint on (its constructor makes cursors, which needs one)
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        BrainPanel panel = (BrainPanel) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(BrainPanel.class);
        InputController controller = new InputController(panel);
        controller.setBrain(map);
        return controller;
    }

    @Test
    public void aRefusedDeleteReachesTheMapAsAnErrorNotice() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        Brain map = brain.openMap();
        InputController controller = startController(map);
        final BlockingQueue<BrainEvent> notices = new LinkedBlockingQueue<BrainEvent>();
        controller.addListener(event -> {
            if (event.getException() != null)
                notices.add(event);
        });
        controller.start();

        map.setPermissionManager(new PermissionManager() {
            public boolean canModify(Thought thought) { return false; }
            public boolean canDelete(Thought thought) { return false; }
            public boolean canCreate(Thought source, byte relation) { return false; }
            public boolean canLink(Thought source, Thought destination, byte relation) { return false; }
            public boolean canUnlink(Thought source, Thought destination) { return false; }
        });
        map.deleteThought(tent);

        BrainEvent notice = notices.poll(10, TimeUnit.SECONDS);
        assertNotNull(notice);
        assertEquals(115, notice.getType());
        assertEquals(17, notice.getSubType());
        assertEquals(14, notice.getException().getErrorCode());
        assertEquals("DELETE Thought", notice.getMessageText());
    }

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
        InputController controller = startController(map);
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
