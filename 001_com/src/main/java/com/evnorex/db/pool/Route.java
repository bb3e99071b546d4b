/*
 * Describes a route through Vertex nodes as a list of segments. Each segment is a pair of vertices
 * in nodes with a matching pair of Tag2 in tags; the route also holds a list of Group entries and
 * a string property table. addSegment links the two vertices through connect, which records the
 * route on them according to the mode and then on the owning Network. The head-and-tag constructor
 * makes mode 0 routes, which use the default linking. The mode constructor accepts only 1 to 3 and
 * leaves head and tag null, so such routes never report complete.
 */
package com.evnorex.db.pool;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import com.evnorex.c.d.d.binding.Group;

import unnamed.StringDecryptor;

public final class Route {
    public static final String NAME_KEY = StringDecryptor.decryptXorString("");
    public static final String MODE_KEY = StringDecryptor.decryptXorString("");
    public static final String HEAD_KEY = StringDecryptor.decryptXorString("");
    public static final String TAG_KEY = StringDecryptor.decryptXorString("");
    private Vertex head = null;
    private ArrayList entries;
    /**
     * The value is 0 only when set by the head-and-tag constructor, and 1 to 3 otherwise.
     */
    private byte mode = 0;
    private Tag2 tag = null;
    private Vector tags = new Vector();
    private Network network = null;
    private Vector nodes = new Vector();
    private Hashtable properties = new Hashtable();

    public static final String SOURCE_KEY = StringDecryptor.decryptXorString("");
    public static final String TARGET_KEY = StringDecryptor.decryptXorString("");
    public static final String SOURCE_TAG_KEY = StringDecryptor.decryptXorString("");
    public static final String TARGET_TAG_KEY = StringDecryptor.decryptXorString("");
    public static final String LABEL_KEY = StringDecryptor.decryptXorString("");
    public static final String ORDER_KEY = StringDecryptor.decryptXorString("");
    public static final String FILTER_KEY = StringDecryptor.decryptXorString("");
    public static final String JOIN_KEY = StringDecryptor.decryptXorString("");

    public static final String ALIAS_KEY = StringDecryptor.decryptXorString("");
    public static final String TYPE_KEY = StringDecryptor.decryptXorString("");
    public static final String DIRECTION_KEY = StringDecryptor.decryptXorString("");

    // Registers this route on both vertices according to the mode, then on the network
    private void connect(Vertex v, Vertex y) {
        switch (mode) {
            // In mode 1 the route arrives at the first vertex and leaves the second.
            case 1: {
                v.addIncoming(this);
                y.addOutgoing(this);
                break;
            }
            // Mode 2 is the reverse of mode 1: the route leaves the first vertex and arrives at
            // the second.
            case 2: {
                v.addOutgoing(this);
                y.addIncoming(this);
                break;
            }
            case 3: {
                // The loop body runs once. It records the route on both vertices and on the
                // network, then returns, so mode 3 adds no incoming or outgoing links.
                while (0 == 0) {
                    v.addRoute(this);
                    y.addRoute(this);
                    network.addRoute(this);
                    return;
                }
            }
            default: {
                // Mode 0 records the route in every list of both vertices.
                v.addOutgoing(this);
                y.addOutgoing(this);
                v.addIncoming(this);
                y.addIncoming(this);
                v.addRoute(this);
                y.addRoute(this);
            }
        }
        network.addRoute(this);
    }

    public Tag2 getPairedTag(int terminal) {
        // Returns the second tag of segment i. For example, terminal 1 reads element 3, the second
        // tag of the second segment.
        return (Tag2) tags.elementAt(terminal * 2 + 1);
    }

    public int getLastIndex() {
        // Gives the number of segments minus one. Two segments make four nodes and give index 1;
        // with no segments the result is -1.
        return nodes.size() / 2 - 1;
    }

    public ListIterator iterator() {
        return entries.listIterator();
    }

    public boolean addEntry(Group entry) {
        return entries.add(entry);
    }

    public void addSegment(Vertex v, Tag2 dst, Vertex w, Tag2 dst2)
            throws Exception {
        // Both vertices are checked before connect runs, so a rejected call leaves the vertices,
        // the network and the lists unchanged.
        if (v == null)
            throw new Exception(StringDecryptor.decryptXorString(""));
        if (w == null)
            throw new Exception(StringDecryptor.decryptXorString(""));
        connect(v, w);
        // The two vertices and the two tags are appended together, which keeps segment i at
        // positions 2i and 2i+1 in both vectors.
        nodes.addElement(v);
        nodes.addElement(w);
        tags.addElement(dst);
        tags.addElement(dst2);
    }

    public Group findEntry(String name) {
        Group entry;
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            entry = (Group) it.next();
            // This is a linear scan: the first entry with the given name wins, and null means none
            // matched.
            if (entry.getName().equals(name))
                return entry;
        }
        return null;
    }

    public byte getMode() {
        return mode;
    }

    public String getProperty(String key) {
        return (String) properties.get(key);
    }

    public Vertex getHead() {
        return head;
    }

    public Hashtable getProperties() {
        return properties;
    }

    public Tag2 getTagAt(int i) {
        // Returns the first tag of segment i, for example element 2 when i is 1.
        return (Tag2) tags.elementAt(i * 2);
    }

    public Route(Network net, byte theMode) throws Exception {
        // A mode outside 1 to 3 is rejected before any field is set.
        if (theMode < 1 || theMode > 3) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        network = net;
        head = null;
        tag = null;
        mode = theMode;
        entries = new ArrayList();
    }

    public Vertex getPairedNode(int terminal) {
        // Returns the second vertex of segment i, stored at position 2i+1.
        return (Vertex) nodes.elementAt(terminal * 2 + 1);
    }

    public Route(Network net, Vertex start, Tag2 dst) throws Exception {
        if (start == null)
            throw new Exception(StringDecryptor.decryptXorString(""));
        if (dst == null)
            throw new Exception(StringDecryptor.decryptXorString(""));
        network = net;
        head = start;
        tag = dst;
        mode = 0;
        entries = new ArrayList();
    }

    public int indexOfHead() {
        if (!isComplete())
            return -1;
        // Scans indexes 0 up to the segment count minus one through getNodeAt, which reads nodes
        // by raw position, and compares each with head using equals. The result is -1 when the
        // route is incomplete or the head is not found.
        for (int i = 0; i < nodes.size() / 2; i++) {
            if (head.equals(getNodeAt(i)))
                return i;
        }
        return -1;
    }

    public boolean isComplete() {
        if (head == null || tag == null)
            return false;
        return true;
    }

    public void setProperties(Hashtable pcys) {
        // Replaces the table itself, so later setProperty calls write into the caller's Hashtable.
        properties = pcys;
    }

    public void setProperty(String key, String val) {
        properties.put(key, val);
    }

    public Tag2 getTag() {
        return tag;
    }

    public Vertex getNodeAt(int i) {
        // Reads raw position i in nodes, not a segment index.
        return (Vertex) nodes.elementAt(i);
    }
}
