package com.evnorex.bfc.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.permission.PermissionManager;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainPanel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;

/**
 * A request the brain refuses is told to the map as an error notice (115, sub type 17) that its controller hands to
 * the map's listeners, among them the message handler, which shows notices of that sub type.
 */
public class BrainErrorNoticeTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void aRefusedDeleteReachesTheMapAsAnErrorNotice() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        Brain map = brain.openMap();
        map.stop();
        map.setActiveId(brain.home()); // the map opens at the newest thought
        // the map's panel without a screen to paint on (its constructor makes cursors, which needs one)
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        BrainPanel panel = (BrainPanel) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(BrainPanel.class);
        InputController controller = new InputController(panel);
        controller.setBrain(map);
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
}
