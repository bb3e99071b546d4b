/*
 * Sorts thoughts and links into four RelationBucket groups chosen by number through getGroup.
 * Adding ignores null items and reports an unknown group number on standard error instead of
 * throwing, while the reading methods use the bucket directly and so need a group from 0 to 3.
 * mergeFrom and collectLinks work bucket by bucket across the groups. Serialization writes the
 * four buckets in a fixed order that readExternal reads back.
 */
package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import unnamed.StringDecryptor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public final class ThoughtLinkGroups implements Externalizable {
    
    
    private RelationBucket siblings;
    /**
     * parents and children are built here, siblings and other in the constructor; each bucket's
     * mode number equals its group number.
     */
    private RelationBucket parents = new RelationBucket(1);
    private RelationBucket other;
    private RelationBucket children = new RelationBucket(2);
    
    /**
     * True only when none of the four buckets holds a thought or a link.
     */
    public synchronized boolean isEmpty(){
        if (parents.isEmpty() && children.isEmpty() &&
                siblings.isEmpty() && other.isEmpty())
            return true;
        return false;
    }
    
    public synchronized void addThought(Thought node, int group) {
        if(node == null)
            return;
        RelationBucket bucket = getGroup(group);
        if(bucket != null) {
            bucket.addThought(node);
        }else {
            // For an unknown group the thought is dropped and only a message with the group number
            // is printed.
            System.err.println(StringDecryptor.decryptXorString("")+group);
            return;
        }
    }
    
    /**
     * Each bucket of the source is added into the matching bucket here; a null source changes
     * nothing.
     */
    public synchronized void mergeFrom(ThoughtLinkGroups source) {
        Enumeration enum2 = null;
        Thought n = null;
        Relation l = null;
        if(source == null)
            return;
        parents.addAll(source.getGroup(1));
        children.addAll(source.getGroup(2));
        siblings.addAll(source.getGroup(3));
        other.addAll(source.getGroup(0));
    }

    public ThoughtLinkGroups() {
        siblings = new RelationBucket(3);
        other = new RelationBucket(0);
    }

    /**
     * Replaces the buckets built at construction, in the order writeExternal wrote them.
     */
    public void readExternal(ObjectInput p0) throws IOException, ClassNotFoundException {
        parents = (RelationBucket)p0.readObject();
        children = (RelationBucket)p0.readObject();
        siblings = (RelationBucket)p0.readObject();
        other = (RelationBucket)p0.readObject();
    }
    
    /**
     * An unknown group makes getGroup return null, so this call then fails with a
     * NullPointerException.
     */
    public synchronized boolean contains(com.evnorex.common.node.Node2 id, int group) {
        RelationBucket gr = getGroup(group);
        return gr.containsId(id);
    }
    
    public synchronized void addLink(Relation link, int group) {
        if(link == null)
            return;
        RelationBucket bucket = getGroup(group);
        if(bucket != null) {
            bucket.addLink(link);
        }else {
            System.err.println(StringDecryptor.decryptXorString("")+group);
            return;
        }
    }

    public void writeExternal(ObjectOutput p0) throws IOException {
        p0.writeObject(parents);
        p0.writeObject(children);
        p0.writeObject(siblings);
        p0.writeObject(other);
    }
    
    /**
     * Gives the bucket's live iterator; changing that group during iteration makes it fail.
     */
    public synchronized Iterator<Relation> linkIterator(int group) {
        RelationBucket gr = getGroup(group);
        return gr.linkIterator();
    }
    
    /**
     * The other group is not searched; matching links are removed from parents, children and
     * siblings and returned in that order.
     */
    public ArrayList<Relation> collectLinks(com.evnorex.common.node.Node2 from, HashSet<com.evnorex.common.node.Node2> to)
    {
        ArrayList result = new ArrayList<Relation>();
        ArrayList gr = parents.extractLinks(from, to);
        result.addAll(gr);
        gr = children.extractLinks(from, to);
        result.addAll(gr);
        gr= siblings.extractLinks(from, to);
        result.addAll(gr);
        return result;
    }

    // 0 = other, 1 = parents, 2 = children, 3 = siblings; anything else gives null
    private RelationBucket getGroup(int group) {
        RelationBucket gr = null;
        switch(group) {
            case 0:
                gr = other;
                break;
            case 1:
                gr = parents;
                break;
            case 2:
                gr = children;
                break;
            case 3:
                gr = siblings;
                break;
        }
        return gr;
    }

    /**
     * Linear scan that returns the first thought whose id equals the given node; null entries are
     * skipped, and null is returned when nothing matches.
     */
    public synchronized Thought findThought(com.evnorex.common.node.Node2 id, int group) {
        RelationBucket gr = getGroup(group);
        Iterator<Thought> it = gr.thoughtIterator();
        while(it.hasNext()) {
            Thought node = it.next();
            if(node != null) {
                if(node.getId().equals(id))
                    return node;
            }
        }
        return null;
    }

    /**
     * Follows the same group rule as contains: the number must be 0 to 3.
     */
    public synchronized Enumeration<Thought> thoughts(int group) {
        RelationBucket gr = getGroup(group);
        return gr.thoughtEnumeration();
    }

}
