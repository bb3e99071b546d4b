/*
 * Records edges between Vertex objects. Each edge is stored as two nodes in nodes and two
 * QuotedValue labels in edgeLabels at matching positions, alongside a list of TableGroup steps and
 * a string attribute table. A graph is either rooted, built with a root vertex and a start label
 * and given kind 0, or unrooted with kind 1 to 3 and no root. addEdge first calls connect, which
 * registers the graph on both vertices in a way chosen by kind and adds it to the QueryRegistry,
 * and only then appends the pair.
 */
package com.evnorex.connection;

import com.evnorex.cache.jdbc.TableGroup;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class TransitionGraph
{
    public static final String DEFAULT_KEY;
    public static final String FORMAT_KEY;
    public static final String VALUE_KEY;
    public static final String SEPARATOR_KEY = StringDecryptor.decrypt("");
    public static final String TOKEN_KEY;
    public static final String LABEL_KEY;
    public static final String ID_KEY;
    public static final String SCOPE_KEY;
    public static final String NAME_KEY;
    public static final String ORDER_KEY;
    public static final String PATH_KEY;
    public static final String TYPE_KEY;
    public static final String OWNER_KEY;
    public static final String FLAG_KEY;
    public static final String MODE_KEY;
    private QueryRegistry store;
    private Vertex root;
    private QuotedValue startNode;
    /**
     * 0 from the rooted constructor, 1 to 3 from the unrooted one; connect switches on it.
     */
    private byte kind;
    // Nodes and edge labels are kept in pairs, two entries per added edge.
    private Vector nodes;
    /**
     * Label entries line up with nodes: the label at position p belongs to the node at position p.
     */
    private Vector edgeLabels;
    private ArrayList steps;
    private Hashtable attributes;

    private void connect(Vertex node1, Vertex node2)
    {
        // Kind 1 links node1 and makes node2 a parent, kind 2 does the reverse, kind 3 adds both
        // as children, and kind 0 registers all three roles on both vertices.
        switch (kind)
        {
            case 1:
                node1.addLink(this);
                node2.addParent(this);
                break;
            case 2:
                node1.addParent(this);
                node2.addLink(this);
                break;
            case 3:
                node1.addChild(this);
                node2.addChild(this);
                break;
            default:
                node1.addParent(this);
                node2.addParent(this);
                node1.addLink(this);
                node2.addLink(this);
                node1.addChild(this);
                node2.addChild(this);
                break;
        }
        // Runs once per edge, so the registry receives this graph once for each addEdge call.
        store.addItem(this);
    }

    public TransitionGraph(QueryRegistry treeStore, Vertex rootNode, QuotedValue startEdge)
            throws Exception
    {
        nodes = new Vector();
        edgeLabels = new Vector();
        root = null;
        startNode = null;
        kind = 0;
        store = null;
        attributes = new Hashtable();
        // Both the root vertex and the start label are required; a null in either throws before
        // steps is created.
        if (rootNode != null)
        {
            if (startEdge != null)
            {
                store = treeStore;
                root = rootNode;
                startNode = startEdge;
                kind = 0;
                steps = new ArrayList();
            }
            else
            {
                throw new Exception(StringDecryptor.decrypt(""));
            }
        }
        else
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }
    }

    public void setAttributes(Hashtable attrs)
    {
        // The given table is kept by reference, so later changes by the caller show through
        // getAttribute.
        attributes = attrs;
    }

    public TransitionGraph(QueryRegistry treeStore, byte mode) throws Exception
    {
        nodes = new Vector();
        edgeLabels = new Vector();
        root = null;
        startNode = null;
        kind = 0;
        store = null;
        attributes = new Hashtable();
        // Only modes 1, 2 and 3 are accepted; 0 or any other value throws.
        if (mode >= 1)
        {
            if (mode <= 3)
            {
                store = treeStore;
                root = null;
                startNode = null;
                kind = mode;
                steps = new ArrayList();
                return;
            }
        }
        throw new Exception(StringDecryptor.decrypt(""));
    }

    public int indexOfRoot()
    {
        // Scans raw entries 0 through size/2 - 1 of nodes, comparing each with root by equals, and
        // returns the first matching position; an unrooted graph always gives -1.
        if (!isReady()) return -1;
        for (int i = 0; i < nodes.size() / 2; i++)
        {
            if (root.equals(getNodeAt(i)))
            {
                return i;
            }
        }
        return -1;
    }

    public void setAttribute(String key, String value)
    {
        // Hashtable rejects null keys and values, so either one being null throws
        // NullPointerException.
        attributes.put(key, value);
    }

    public int getNodeCount()
    {
        // With three edges nodes holds six entries and this returns 2; with no edges it returns
        // -1.
        return nodes.size() / 2 - 1;
    }

    public boolean isReady()
    {
        return root != null && startNode != null;
    }

    public Hashtable getAttributes()
    {
        return attributes;
    }

    public byte getKind()
    {
        return kind;
    }

    public Vertex getRoot()
    {
        return root;
    }

    public String getAttribute(String key)
    {
        return (String) attributes.get(key);
    }

    public QuotedValue getStartNode()
    {
        return startNode;
    }

    public Vertex getNode(int index)
    {
        // Pair index: edge 0 gives nodes[1] and edge 1 gives nodes[3], the second vertex of that
        // edge; out-of-range indexes throw ArrayIndexOutOfBoundsException.
        return (Vertex) nodes.elementAt(index * 2 + 1);
    }

    public QuotedValue getLabelAt(int index)
    {
        // First label of the edge, at position index*2.
        return (QuotedValue) edgeLabels.elementAt(index * 2);
    }

    public Vertex getNodeAt(int index)
    {
        // Raw position in nodes, unlike getNode, so index 2 is the first vertex of edge 1.
        return (Vertex) nodes.elementAt(index);
    }

    public QuotedValue getEdgeAt(int index)
    {
        // Second label of the edge, paired with the vertex that getNode returns for the same
        // index.
        return (QuotedValue) edgeLabels.elementAt(index * 2 + 1);
    }

    public void addEdge(Vertex node1, QuotedValue label1, Vertex node2, QuotedValue label2)
            throws Exception
    {
        // A null node1 or node2 throws and leaves the graph unchanged; labels may be null. If
        // connect throws, nothing is appended.
        if (node1 != null)
        {
            if (node2 != null)
            {
                connect(node1, node2);
                nodes.addElement(node1);
                nodes.addElement(node2);
                edgeLabels.addElement(label1);
                edgeLabels.addElement(label2);
            }
            else
            {
                throw new Exception(StringDecryptor.decrypt(""));
            }
        }
        else
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }
    }

    public ListIterator stepIterator()
    {
        // The iterator works on the live list, so adding or removing through it changes this
        // graph's steps.
        return steps.listIterator();
    }

    public boolean addStep(TableGroup step)
    {
        // ArrayList.add always returns true.
        return steps.add(step);
    }

    public TableGroup findStep(String alias)
    {
        // Returns the first step whose name equals alias, or null when none does, so a later step
        // with the same name is never found.
        for (Iterator it = steps.iterator(); it.hasNext();)
        {
            TableGroup step;
            if ((step = (TableGroup) it.next()).getName().equals(alias))
            {
                return step;
            }
        }
        return null;
    }

    static
    {
        LABEL_KEY = StringDecryptor.decrypt("");
        ID_KEY = StringDecryptor.decrypt("");
        NAME_KEY = StringDecryptor.decrypt("");
        SCOPE_KEY = StringDecryptor.decrypt("");
        TOKEN_KEY = StringDecryptor.decrypt("");
        FORMAT_KEY = StringDecryptor.decrypt("");
        FLAG_KEY = StringDecryptor.decrypt("");
        OWNER_KEY = StringDecryptor.decrypt("");
        ORDER_KEY = StringDecryptor.decrypt("");
        VALUE_KEY = StringDecryptor.decrypt("");
        PATH_KEY = StringDecryptor.decrypt("");
        TYPE_KEY = StringDecryptor.decrypt("");
        MODE_KEY = StringDecryptor.decrypt("");
        DEFAULT_KEY = StringDecryptor.decrypt("");
    }
}
