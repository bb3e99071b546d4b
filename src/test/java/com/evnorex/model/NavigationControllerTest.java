package com.evnorex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.common.node.Node2;
import com.evnorex.data.Context;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.ids.IntValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The links the navigation controller keeps between its thoughts, read as children, parents and jumps. */
public class NavigationControllerTest {
    private static final int CHILD = 1, PARENT = 2, JUMP = 3;

    private NavigationController controller;
    private Node2 home, kid, holiday, topic;

    @Before
    public void controllerWithFourLinkedThoughts() {
        controller = new NavigationController((Context) null);
        home = new IntValue(1);
        kid = new IntValue(2);
        holiday = new IntValue(3);
        topic = new IntValue(4);
        controller.addNode(new Item(home, "Home"));
        controller.addNode(new Item(kid, "Kid"));
        controller.addNode(new Item(holiday, "Holiday"));
        controller.addNode(new Item(topic, "Topic"));
        controller.addLink(new Link2(home, kid, Link2.DIRECTION_FORWARD));
        controller.addLink(new Link2(topic, home, Link2.DIRECTION_FORWARD));
        controller.addLink(new Link2(home, holiday, Link2.DIRECTION_BOTH));
    }

    @Test
    public void aLinkIsReadAsChildParentOrJumpFromEitherOfItsThoughts() {
        assertEquals(Collections.singleton(kid), controller.getLinks(home, CHILD));
        assertEquals(Collections.singleton(topic), controller.getLinks(home, PARENT));
        assertEquals(Collections.singleton(holiday), controller.getLinks(home, JUMP));
        assertEquals(Collections.singleton(home), controller.getLinks(kid, PARENT));
        assertEquals(Collections.singleton(home), controller.getLinks(topic, CHILD));
        assertEquals(Collections.singleton(home), controller.getLinks(holiday, JUMP));
        assertEquals("Kid", controller.getNode(kid).getName());
    }

    @Test
    public void aNewLinkBetweenTheSameThoughtsReplacesTheOldOne() {
        controller.addLink(new Link2(kid, home, Link2.DIRECTION_FORWARD));
        assertTrue(controller.getLinks(home, CHILD).isEmpty());
        assertEquals(new HashSet<Node2>(Arrays.asList(topic, kid)), controller.getLinks(home, PARENT));
        assertEquals(Collections.singleton(home), controller.getLinks(kid, CHILD));
    }

    @Test
    public void removingAThoughtsLinksUnlinksItAtBothEnds() {
        controller.removeLinks(home, null);
        assertFalse(controller.isLinked(controller.getNode(home), controller.getNode(kid)));
        assertTrue(controller.getLinks(home, CHILD).isEmpty());
        assertTrue(controller.getLinks(kid, PARENT).isEmpty());
        assertTrue(controller.getLinks(topic, CHILD).isEmpty());
        assertTrue(controller.getLinks(holiday, JUMP).isEmpty());
    }

    @Test
    public void linkingTwoThoughtsAsksTheListenersToLinkThem() {
        final List<Short> codes = new ArrayList<Short>();
        controller.addListener(new EventSink() {
            public void attachTo(EventSink client) { }
            public void handlePacket(ImageMessage message) { codes.add(message.getOpcode()); }
        });
        controller.linkThoughts(kid, holiday, JUMP);
        assertEquals(Arrays.asList((short) 157), codes);
    }
}
