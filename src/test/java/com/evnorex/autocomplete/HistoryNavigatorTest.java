package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

/** The back and forward history of the map: what a navigation leaves in it. */
public class HistoryNavigatorTest {

    @Test
    public void navigatingToAnotherNodeRecordsItOnce() throws Exception {
        ClientSession session = new ClientSession(null);
        HistoryNavigator navigator = new HistoryNavigator();

        navigator.handle2(navigatedTo(new Thought(session, new IntValue(1), "Thought 1")));
        navigator.handle2(navigatedTo(new Thought(session, new IntValue(2), "Thought 2")));
        navigator.handle2(navigatedTo(new Thought(session, new IntValue(2), "Thought 2")));

        Field history = HistoryNavigator.class.getDeclaredField("history");
        history.setAccessible(true);
        assertEquals(Arrays.asList(new IntValue(1), new IntValue(2)), (Vector) history.get(navigator));
    }

    private static ViewItem navigatedTo(Thought node) {
        ViewItem item = new ViewItem(null);
        item.setCommand((short) 104);
        item.setNode(node);
        return item;
    }
}
