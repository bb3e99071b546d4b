/*
 * A group of thoughts and links kept in insertion order without duplicates, plus a set of the
 * thoughts' ids for quick membership tests. addThought keeps the thought set and the id set in
 * step, and addAll copies another bucket through addThought so its ids come along. extractLinks
 * takes matching links out of the bucket. The mode number is set at construction and serialized
 * with the three sets.
 */
package com.evnorex.cache.links;

import com.evnorex.bfc.id.ID;
import com.evnorex.bfc.brain.Thought;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class RelationBucket implements Externalizable{
    private HashSet<ID> ids;
    private LinkedHashSet<Thought> thoughts;
    private int mode = 0;
    private LinkedHashSet<Relation> links;

    /**
     * Looks only at the id set, which holds the ids of thoughts added through addThought or addAll
     * or read back by readExternal.
     */
    public boolean containsId(com.evnorex.common.node.Node2 id)
    {
        return ids.contains(id);
    }

    /**
     * The id set is not checked, since it only grows together with the thought set.
     */
    public synchronized boolean isEmpty(){
        if(links.isEmpty() && thoughts.isEmpty())
            return true;
        return false;
    }

    // Removes and returns the kind-3 links that touch the given node and whose other end is not in the given set
    public ArrayList<Relation> extractLinks(com.evnorex.common.node.Node2 from, HashSet<com.evnorex.common.node.Node2> to)
    {
        ArrayList<Relation>result = new ArrayList<Relation>();
        Relation l = null;
        boolean move = false;
        Iterator it = links.iterator();
        while(it.hasNext()) {
            l = (Relation)it.next();
            move = false;
            if(l.getKind() == 3) {
                // A link counts when the node is its from end with rank 1, or its to end with rank
                // 0, and the other end is outside the given set.
                if(l.getFrom().equals(from) && (l.getRank() == 1) &&
                   !to.contains(l.getTo())) {
                    move = true;
                } else if(l.getTo().equals(from) && (l.getRank() == 0) &&
                          !to.contains(l.getFrom())) {
                    move = true;
                }
            }
            if(move) {
                result.add(l);
            }
        }
        // Matches are collected first and removed after the loop, because removing from the set
        // during iteration would make the iterator fail.
        links.removeAll(result);
        return result;
    }

    public Iterator <Thought> thoughtIterator() {
        return (Iterator<Thought>) (Iterator) thoughts.iterator();
    }

    public synchronized void addThought(Thought node) {
        ((LinkedHashSet) thoughts).add(node);
        ((HashSet) ids).add(node.getId());
    }

    /**
     * A null source is ignored; entries already present are dropped by the sets.
     */
    public synchronized void addAll(RelationBucket source)
    {
        Iterator it = null;
        Thought n = null;
        Relation l = null;
        if(source == null)
            return;
        it = source.thoughtIterator();
        while(it.hasNext()) {
            n = (Thought)it.next();
            addThought(n);
        }
        it = source.linkIterator();
        while(it.hasNext()) {
            l = (Relation)it.next();
            ((LinkedHashSet) links).add(l);
        }
    }

    /**
     * Leaves all three sets null; it serves deserialization, so readExternal must run before any
     * other call. A fresh empty bucket comes from the int constructor.
     */
    public RelationBucket() {
    }

    /**
     * The iterator runs over the live set, so adding or extracting links during iteration makes it
     * fail.
     */
    public synchronized Iterator<Relation> linkIterator() {
        return (Iterator<Relation>) (Iterator) links.iterator();
    }

    public RelationBucket(int mode) {
        this.mode = mode;
        thoughts = new LinkedHashSet<Thought>();
        ids = new HashSet<ID>();
        links = new LinkedHashSet<Relation>();
    }

    public synchronized Enumeration<Thought> thoughtEnumeration() {
        return new org.apache.commons.collections.iterators.IteratorEnumeration(thoughts.iterator());
    }

     /**
      * Reads in the order writeExternal writes: mode, thoughts, links, ids.
      */
     public void readExternal(ObjectInput p0) throws IOException, ClassNotFoundException {
        mode = p0.readInt();
        thoughts = (LinkedHashSet<Thought>)p0.readObject();
        links = (LinkedHashSet<Relation>)p0.readObject();
        ids = (HashSet<ID>)p0.readObject();
    }

    public synchronized void addLink(Relation link) {
        ((LinkedHashSet) links).add(link);
    }

     public void writeExternal(ObjectOutput p0) throws IOException {
        p0.writeInt(mode);
        p0.writeObject(thoughts);
        p0.writeObject(links);
        p0.writeObject(ids);
    }
}
