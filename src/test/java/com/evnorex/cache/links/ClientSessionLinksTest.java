package com.evnorex.cache.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.StringValue;
import com.evnorex.server.request.BaseClient;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;

/** The session's link cache, filled from the brain model's grouped links of a thought, as the map reads it. */
public class ClientSessionLinksTest {
    private static final int CHILD = 1, PARENT = 2, JUMP = 3;

    private BaseClient model;
    private ClientSession session;
    private Node2 home, kid, jump, parent;

    @Before
    public void modelWithAThoughtAndItsChildParentAndJump() throws Exception {
        model = new BaseClient();
        home = model.openPath("1").right;
        kid = new StringValue("2");
        jump = new StringValue("3");
        parent = new StringValue("4");
        model.syncEntry(new Thought(kid, "Kid"));
        model.syncEntry(new Thought(jump, "Jump"));
        model.syncEntry(new Thought(parent, "Parent"));
        model.linkEntry(home, kid, (byte) CHILD);
        model.linkEntry(parent, home, (byte) CHILD);
        model.linkEntry(home, jump, (byte) JUMP);
        session = new ClientSession(model);
    }

    @Test
    public void aFetchedThoughtsLinksAreReadAsChildrenParentsAndJumpsFromBothEnds() {
        session.fetchPage(home, true, true, true);

        assertEquals("Kid", session.findPage(kid).getName());
        assertEquals(Collections.singleton(kid), session.getLinks(home, CHILD));
        assertEquals(Collections.singleton(parent), session.getLinks(home, PARENT));
        assertEquals(Collections.singleton(jump), session.getLinks(home, JUMP));
        assertEquals(Collections.singleton(home), session.getLinks(kid, PARENT));
        assertEquals(Collections.singleton(home), session.getLinks(parent, CHILD));
        assertEquals(Collections.singleton(home), session.getLinks(jump, JUMP));
        assertTrue(session.hasFlag(home, (byte) CHILD));
    }

    @Test
    public void aLinkChangedInTheModelReplacesTheCachedOneAndAClosedThoughtLeavesNoLinks() throws Exception {
        session.fetchPage(home, true, true, true);
        // the jump becomes a child: one link per pair of thoughts
        model.linkEntry(home, jump, (byte) CHILD);
        session.fetchPage(home, true, true, true);
        assertTrue(session.getLinks(home, JUMP).isEmpty());
        assertEquals(2, session.getLinks(home, CHILD).size());
        assertEquals(Collections.singleton(home), session.getLinks(jump, PARENT));

        session.closePage(kid);
        assertFalse(session.hasEntry(kid));
        assertEquals(Collections.singleton(jump), session.getLinks(home, CHILD));
        assertTrue(session.getLinks(kid, PARENT).isEmpty());
        assertEquals(null, session.findLink(home, kid));
    }
}
