package com.evnorex.connection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Two registries that hold the same graphs and vertices, as NetworkTest checks for networks. */
public class QueryRegistryTest {

    @Test
    public void registriesWithTheSameGraphsAndVerticesAreEqual() throws Exception {
        QueryRegistry first = new QueryRegistry();
        QueryRegistry second = new QueryRegistry();
        Vertex vertex = new Vertex("n", null);
        TransitionGraph graph = new TransitionGraph(first, (byte) 1);
        for (QueryRegistry registry : new QueryRegistry[] { first, second }) {
            registry.putEntry(vertex);
            registry.addItem(graph);
        }
        assertEquals(first, second);
    }
}
