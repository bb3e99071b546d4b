/*
 * A graph node with a name, a tag list, an integer weight, a string attribute table and three
 * route lists: incoming, outgoing and all routes. Route.connect fills the lists through the
 * package-private add methods, which skip a route already present. The public remove methods take
 * a route out by identity. Every constructor passes through the no-argument one, so the lists and
 * the attribute table always exist.
 */
package com.evnorex.db.pool;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public class Vertex {
    public static final String NAME_KEY = StringDecryptor.decryptXorString("");
    public final static String WEIGHT_KEY = StringDecryptor.decryptXorString("");
    private String name = null;
    private Vector tags = new Vector();
    private Vector incoming;
    private Tag2 targetTag = null;
    private Tag2 sourceTag = null;
    private Tag2 auxTag = null;
    private Vector routes;
    private int weight = 0;
    private Vector outgoing;
    private Hashtable attributes;

    public Vector getIncoming() {
        return incoming;
    }

    public String getAttribute(String attr) {
        // Values are cast to String. setAttribute stores only strings, but a table passed to
        // setAttributes may hold other types, and reading one of those here fails.
        return (String) attributes.get(attr);
    }

    public boolean removeRoute(Route route) {
        return removeFrom(routes, route);
    }

    public Vector getOutgoing() {
        return outgoing;
    }

    public String getName() {
        return name;
    }

    /**
     * This method is package-private, so only classes in this package, such as Route.connect, can
     * add links.
     */
    void addIncoming(Route route) {
        addUnique(incoming, route);
    }

    void addOutgoing(Route edge) {
        addUnique(outgoing, edge);
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public Tag2 getAuxTag() {
        return auxTag;
    }

    public boolean removeIncoming(Route route) {
        return removeFrom(incoming, route);
    }

    public Vector getRoutes() {
        return routes;
    }

    public boolean removeOutgoing(Route route) {
        return removeFrom(outgoing, route);
    }

    public Tag2 getSourceTag() {
        return sourceTag;
    }

    public Tag2 getTargetTag() {
        return targetTag;
    }

    public void setAttributes(Hashtable atts) {
        // Replaces the table, so later setAttribute calls write into the caller's Hashtable.
        attributes = atts;
    }

    public void setWeight(int w) {
        weight = w;
    }

    private void addUnique(Vector vec, Route route) {
        // contains uses equals, which Route does not override, so only the same instance counts as
        // a duplicate.
        if (!vec.contains(route))
            vec.addElement(route);
    }

    public void addTag(Tag2 dst) {
        if (!tags.contains(dst))
            tags.addElement(dst);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /**
     * The two-argument constructor runs first, so the name, primary tag and lists are set before
     * the three extra tags.
     */
    public Vertex(String name, Tag2 primary, Tag2 k, Tag2 key, Tag2 lkey) {
        this(name, primary);
        targetTag = k;
        sourceTag = key;
        auxTag = lkey;
    }

    // Removes the route only if this exact instance is in the vector
    private boolean removeFrom(Vector vec, Route route) {
        Enumeration en = vec.elements();
        while (en.hasMoreElements()) {
            Route r = (Route) en.nextElement();
            if (r == route) {
                // removeElement drops the first element equal to route. Because Route compares by
                // identity, that is the instance just found.
                vec.removeElement(route);
                return true;
            }
        }
        return false;
    }

    public Vertex(String name, Tag2 primary) {
        this();
        this.name = name;
        tags.addElement(primary);
    }

    public Hashtable getAttributes() {
        return attributes;
    }

    void addRoute(Route route) {
        addUnique(routes, route);
    }

    public Vertex() {
        // Each list starts with capacity 3 and the Vector grows as routes are added.
        incoming = new Vector(3);
        outgoing = new Vector(3);
        routes = new Vector(3);
        attributes = new Hashtable();
    }

    public Vector getTags() {
        return tags;
    }
}
