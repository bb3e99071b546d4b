package com.evnorex.cache.links;

import static org.junit.Assert.assertFalse;

import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.policy.Policy;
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
}
