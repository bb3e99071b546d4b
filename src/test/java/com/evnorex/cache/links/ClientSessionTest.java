package com.evnorex.cache.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.StringValue;
import com.evnorex.policy.Policy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The policy's answers that the session asks before it carries out a request. */
public class ClientSessionTest {

    /** Allows every merge and refuses every copy. */
    private static class NoCopies implements Policy<Node2> {
        public boolean canOpen(Node2 node, byte viewMode) { return true; }
        public boolean canRead(Node2 node) { return true; }
        public boolean canDelete(Node2 node) { return true; }
        public boolean canMerge(Node2 node1, Node2 node2, byte viewMode) { return true; }
        public boolean canCopy(Node2 source, Node2 dest) { return false; }
        public boolean canCopyWithMode(Node2 source, Node2 dest, byte viewMode) { return false; }
    }

    @Test
    public void aRefusedCopyStaysRefusedWhenTheMergeIsAllowed() {
        ClientSession session = new ClientSession(null);
        session.setPolicy(new NoCopies());
        ViewItem item = new ViewItem(session);
        item.setCode((short) 179);
        assertFalse(session.processMessage(item, false));
    }

    @Test
    public void addLinkAsksTheListenersToLinkTheTwoNodes() {
        ClientSession session = new ClientSession(null);
        final List<Short> codes = new ArrayList<Short>();
        session.addListener(new EventSink() {
            public void handle2(ViewItem item) { codes.add(item.getCode()); }
            public void forward(EventSink sink) { }
        });
        session.addLink(new StringValue("a"), new StringValue("b"), 1);
        assertEquals(1, codes.size());
        assertEquals(157, (short) codes.get(0));
    }
}
