/*
 * Holds a batch of items and links, plus a set of item ids kept alongside the items for quick
 * membership tests. Items and links are kept in insertion order without duplicates. addThought
 * records each item's id, and merge copies another batch's items through addThought so the id set
 * stays in step. The batch serializes itself by writing a version number followed by the three
 * sets.
 */
package com.evnorex.model;

import com.evnorex.bfc.id.ID;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ThoughtBatch
        implements Externalizable
{

    public ThoughtBatch()
    {
        // Leaves the sets null. Externalizable needs a public no-argument constructor, and
        // readExternal fills the fields afterwards.
        version = 0;
    }

    public synchronized Enumeration<Item> thoughts()
    {
        // Wraps the live set's iterator rather than a copy.
        return new org.apache.commons.collections.iterators.IteratorEnumeration(this.thoughts.iterator());
    }

    public synchronized void addLink(Link2 link)
    {
        ((LinkedHashSet) this.links).add(link);
    }

    public boolean hasId(Node2 id)
    {
        // Reflects only ids added through addThought or read in by readExternal.
        return ids.contains(id);
    }

    // Removes and returns the slot-3 links of the given id whose other end is not in idset
    public ArrayList<Link2> takeLinks(Node2 id, HashSet<Node2> idset)
    {
        ArrayList<Link2> dropped = new ArrayList();
        Iterator iterator;
        Link2 link = null;
        for(iterator = links.iterator(); iterator.hasNext();)
        {
            link = (Link2)iterator.next();
            boolean drop = false;
            // Only links whose source slot is 3 can be dropped. A link is dropped when id is its
            // source, the target slot is 1 and the target is outside idset, or when id is its
            // target, the target slot is 0 and the source is outside idset.
            if(link.getSourceSlot() == 3)
                if(link.getSource().equals(id) && link.getTargetSlot() == 1 && !idset.contains(link.getTarget()))
                    drop = true;
                else
                if(link.getTarget().equals(id) && link.getTargetSlot() == 0 && !idset.contains(link.getSource()))
                    drop = true;
            if(drop)
                dropped.add(link);
        }

        // Links are collected first and removed afterwards, so the set is not changed during its
        // own iteration.
        links.removeAll(dropped);

        return dropped;
    }

    public ThoughtBatch(int i)
    {
        version = 0;
        // The usual constructor: it records the version and starts all three sets empty.
        version = i;
        thoughts = new LinkedHashSet();
        ids = new HashSet();
        links = new LinkedHashSet();
    }

    public synchronized boolean isEmpty()
    {
        // The id set is not consulted here.
        if(links.isEmpty() && thoughts.isEmpty())
            return true;
        else
            return false;
    }

    @Override
    public void readExternal(ObjectInput input)
            throws IOException, ClassNotFoundException
    {
        // Reads in the same order writeExternal writes: version, items, links, ids.
        version = input.readInt();
        thoughts = (LinkedHashSet)input.readObject();
        links = (LinkedHashSet)input.readObject();
        ids = (HashSet)input.readObject();
    }

    public synchronized Iterator<Link2> linkIterator()
    {
        return (Iterator<Link2>) (Iterator) links.iterator();
    }

    public synchronized void merge(ThoughtBatch batch)
    {
        // A null batch is ignored.
        if(batch == null)
            return;
        Iterator iterator = null;
        // Items go through addThought so their ids are recorded too, while links are added
        // directly.
        for(iterator = batch.thoughtIterator(); iterator.hasNext();)
            addThought((Item)iterator.next());

        iterator = null;
        Link2 link = null;
        for(iterator = batch.linkIterator(); iterator.hasNext();)
        {
            link = (Link2)iterator.next();
            ((LinkedHashSet) links).add(link);
        }

    }

    public Iterator<Item> thoughtIterator()
    {
        return (Iterator<Item>) (Iterator) thoughts.iterator();
    }

    @Override
    public void writeExternal(ObjectOutput output)
            throws IOException
    {
        // The order here must match readExternal.
        output.writeInt(version);
        output.writeObject(thoughts);
        output.writeObject(links);
        output.writeObject(ids);
    }


    /**
     * The item is dereferenced for its id, so a null item throws a NullPointerException here.
     */
    public synchronized void addThought(Item item)
    {
        ((LinkedHashSet) thoughts).add(item);
        ((HashSet) ids).add(item.getId());
    }


    private LinkedHashSet<Thought> thoughts;
    private HashSet<ID> ids;
    private LinkedHashSet<Link2> links;

    /**
     * Written and read first in the external form. Nothing else in the class reads it.
     */
    private int version;


}
