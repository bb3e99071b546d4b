/*
 * Holds the TopicNodes of a layout in order, together with a list of their topic refs at the same
 * indices, a map from ref to node, and a count. Adding, inserting and removing update all of them
 * together, and truncate rebuilds the map from the nodes that remain. size reports the count and
 * getNodeAt bounds its index by it, while isEmpty asks the node list.
 */
package com.evnorex.layout;

import com.evnorex.bfc.id.ID;
import com.evnorex.core.TopicNode;
import com.evnorex.common.node.Node2;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class NodeCollection
{
    /**
     * Refs index-aligned with nodes; removeId depends on this alignment.
     */
    private ArrayList<ID> ids;
    /**
     * A repeated ref maps to the node added last.
     */
    private HashMap<ID, TopicNode> nodesById;
    private int count;
    private static Logger log;
    private ArrayList<TopicNode> nodes;
    
    public ArrayList<Node2> getIds() {
        // Shallow copy, so changing it does not change the collection.
        return (ArrayList<Node2>)this.ids.clone();
    }
    
    public TopicNode getNodeById(final Node2 id2) {
        return this.nodesById.get(id2);
    }
    
    public boolean containsId(final Node2 id2) {
        return this.nodesById.containsKey(id2);
    }

    /** Marks the node of the id selected; false when there is none. */
    public boolean select(final Node2 id2) {
        final TopicNode node = getNodeById(id2);
        if (node == null) {
            return false;
        }
        // Other nodes keep their selected flags.
        node.selected = true;
        return true;
    }
    
    static {
        NodeCollection.log = Logger.getLogger(NodeCollection.class);
    }
    
    public TopicNode getNodeAt(final int i) {
        // Indices at or beyond count give null without reading the list; a negative index fails in
        // get and also gives null.
        if (i >= this.count) {
            return null;
        }
        try {
            return this.nodes.get(i);
        }
        catch (Exception e) {
            NodeCollection.log.trace(StringDecryptor.decrypt(""));
            return null;
        }
    }
    
    public boolean removeId(final Node2 id2) {
        final int idx;
        // The position of the id in ids picks the node to remove, then the map entry and the count
        // follow.
        if ((idx = this.ids.indexOf(id2)) == -1) {
            return false;
        }
        this.nodes.remove(idx);
        this.ids.remove(idx);
        this.nodesById.remove(id2);
        --this.count;
        return true;
    }
    
    public NodeCollection() {
        this.nodes = new ArrayList<TopicNode>();
        this.ids = new ArrayList<ID>();
        this.nodesById = new HashMap<ID, TopicNode>();
        this.count = 0;
    }
    
    public void removeNodes(final Collection<TopicNode> nodesToRemove) {
        // Each ref is removed by value, first match only, and count is then taken from the list
        // size.
        this.nodes.removeAll(nodesToRemove);
        for (final TopicNode node : nodesToRemove) {
            this.ids.remove(node.getTopicRef());
            this.nodesById.remove(node.getTopicRef());
        }
        this.count = this.nodes.size();
    }
    
    public void removeNode(final TopicNode node) {
        this.nodes.remove(node);
        this.ids.remove(node.getTopicRef());
        this.nodesById.remove(node.getTopicRef());
        --this.count;
    }
    
    public int size() {
        return this.count;
    }
    
    public Node2 getIdAt(final int i) {
        return (Node2)this.ids.get(i);
    }
    
    public int indexOfId(final Node2 id2) {
        return this.ids.indexOf(id2);
    }
    
    public int indexOfNode(final TopicNode node) {
        return this.nodes.indexOf(node);
    }
    
    // Iterates over a snapshot, so the collection may change meanwhile.
    public Iterator<TopicNode> nodeIterator() {
        return (Iterator<TopicNode>)(Iterator)new ArrayList<>(this.nodes).iterator();
    }
    
    /**
     * Inserts at the same index in both lists; an index beyond the size throws from ArrayList.add.
     */
    public void insertNode(final int i, final TopicNode node) {
        ((ArrayList)this.nodes).add(i, (Object)node);
        ((ArrayList)this.ids).add(i, (Object)node.getTopicRef());
        ((HashMap)this.nodesById).put(node.getTopicRef(), node);
        ++this.count;
    }
    
    public Iterator<TopicNode> iterator() {
        // Live, fail-fast iterator, unlike nodeIterator: changing the collection while iterating
        // typically throws ConcurrentModificationException.
        return (Iterator<TopicNode>)(Iterator)this.nodes.iterator();
    }
    
    public void clearFlags() {
        for (final Object node : this.nodes) {
            ((TopicNode)node).dirty = false;
        }
    }
    
    public boolean isEmpty() {
        return this.nodes.isEmpty();
    }
    
    /**
     * Zero clears everything and a length at or above the size changes nothing. Otherwise both
     * lists lose their tails and the map is rebuilt from the nodes left, so five nodes truncated
     * to 3 keep indices 0 to 2 and three map entries.
     */
    public void truncate(final int j) {
        if (j == 0) {
            this.clear();
            return;
        }
        if (j >= this.nodes.size()) {
            return;
        }
        this.nodes.subList(j, this.nodes.size()).clear();
        this.nodes.trimToSize();
        this.ids.subList(j, this.ids.size()).clear();
        this.ids.trimToSize();
        this.nodesById.clear();
        for (final Object entry : this.nodes) {
            final TopicNode node = (TopicNode)entry;
            ((HashMap)this.nodesById).put(node.getTopicRef(), node);
        }
        this.count = j;
    }
    
    public ArrayList<TopicNode> getNodes() {
        return (ArrayList<TopicNode>)this.nodes.clone();
    }
    
    public TopicNode getNode(final int i) {
        // Unlike getNodeAt there is no count check; any index the list rejects gives null.
        try {
            return this.nodes.get(i);
        }
        catch (Exception ex) {
            NodeCollection.log.trace(StringDecryptor.decrypt(""));
            return null;
        }
    }
    
    public void clear() {
        this.nodes.clear();
        this.ids.clear();
        this.nodesById.clear();
        this.count = 0;
    }
    
    // The names that the layouts of the other versions use for the members above.
    public TopicNode get(final int i) {
        return getNode(i);
    }

    public TopicNode nodeAt(final int i) {
        return getNode(i);
    }

    public TopicNode getTopicAt(final int i) {
        return getNode(i);
    }

    /**
     * Routed through truncate, so zero clears and a larger size changes nothing.
     */
    public void setSize(final int n) {
        truncate(n);
    }

    public void setCount(final int n) {
        truncate(n);
    }

    public void reset() {
        clear();
    }

    public void clear2() {
        clear();
    }

    public ArrayList<TopicNode> toList() {
        return getNodes();
    }

    public boolean contains(final Object id) {
        return this.nodesById.containsKey(id);
    }

    public Node2 getNodeIdAt(final int i) {
        return getIdAt(i);
    }

    public ArrayList<Node2> getNodeIds() {
        return getIds();
    }

    public Iterator<TopicNode> snapshotIterator() {
        return nodeIterator();
    }


    public void addNode(final TopicNode node) {
        // A null node is ignored and leaves count unchanged; other nodes go to the end of both
        // lists.
        if (node == null) {
            return;
        }
        ((ArrayList)this.nodes).add((Object)node);
        ((ArrayList)this.ids).add((Object)node.getTopicRef());
        ((HashMap)this.nodesById).put(node.getTopicRef(), node);
        ++this.count;
    }
}
