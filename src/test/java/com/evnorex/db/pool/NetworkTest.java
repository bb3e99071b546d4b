package com.evnorex.db.pool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Two networks that hold the same routes and nodes. */
public class NetworkTest {

    @Test
    public void networksWithTheSameRoutesAndNodesAreEqual() throws Exception {
        Network first = new Network();
        Network second = new Network();
        Vertex node = new Vertex("n", null);
        Route route = new Route(first, (byte) 1);
        for (Network net : new Network[] { first, second }) {
            net.addNode(node);
            net.addRoute(route);
        }
        assertEquals(first, second);
    }
}
