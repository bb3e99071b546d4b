/*
 * Holds a graph of Vertex nodes keyed by name and a list of Route objects. Route.connect adds each
 * route here as it links two vertices. Nodes are looked up, replaced and removed by their name.
 */
package com.evnorex.db.pool;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class Network {
    public final static String EMPTY_KEY = StringDecryptor
            .decryptXorString("");
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger
            .getLogger(Network.class);
    private Vector routes;
    private Hashtable nodes = new Hashtable();

    public Enumeration getNodes() {
        return nodes.elements();
    }

    public void removeNode(String nodeName) {
        nodes.remove(nodeName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Network net = (Network) obj;
        Vertex v = null;
        Route r = null;
        Enumeration out = nodes.elements();
        // Two networks are equal when their route lists match element by element, in order, and
        // their node tables hold the same entries. Vertex values compare by identity, and the
        // locals declared above take no part.
        if (routes.equals(net.getRoutes()) && nodes.equals(net.nodes))
            return true;
        return false;
    }

    public Vector getRoutes() {
        return routes;
    }

    public void addRoute(Route route) {
        // Route does not override equals, so this duplicate check only catches the same instance.
        if (!routes.contains(route))
            routes.addElement(route);
    }

    public Network() {
        routes = new Vector();
    }

    public Vertex getNode(String name) {
        return (Vertex) nodes.get(name);
    }

    public void addNode(Vertex v) {
        // A node whose name is already present replaces the earlier one.
        nodes.put(v.getName(), v);
    }
}
