package com.evnorex.core.model.graph.binding;

import static org.junit.Assert.assertEquals;

import com.evnorex.cache.jdbc.NodeGroup;
import org.junit.Test;

/** The strings of a task, and of a node group, that has no columns yet. */
public class TaskTest {

    @Test
    public void noColumnsGiveNoStrings() {
        assertEquals(0, new Task().toStringArray().length);
        assertEquals(0, new NodeGroup().getAllValues().length);
    }
}
