/*
 * Caches items by id for a navigation controller, using a synchronized map for lookup and a
 * synchronized sorted set ordered by EntryComparator. add, get and remove keep both collections in
 * step, and add and get refresh an item's access time through touch. Once the cache reaches its
 * size limit, evictStale uses those access times to remove stale items and to flag their linked,
 * child and parent ids in the controller.
 */
package com.evnorex.model;

import com.evnorex.bfc.id.ID;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public final class ItemCache implements Serializable {

    private Map<ID, Thought> items;
    private SortedSet<Thought> sortedItems;
    /**
     * evictStale does nothing while the cache holds fewer entries than this.
     */
    private int maxSize = 200;
    /**
     * An item not accessed for longer than this many milliseconds (60 seconds) counts as stale.
     */
    private long maxAgeMillis = 60000;


    public Enumeration<Node2> keys() {
        return new org.apache.commons.collections.iterators.IteratorEnumeration(items.keySet().iterator());
    }

    public int size() {
        return items.size();
    }


    // Drops entries not accessed within maxAgeMillis once the cache is full
    public void evictStale(NavigationController controller)
    {

        if (items.size() < maxSize)
            return;

        ArrayList arraylist = new ArrayList();
        long timeStamp = System.currentTimeMillis();

        try {

            Item thought = null;

            // Stale items are gathered first and removed in a second loop, so the map is not
            // changed while its values are being iterated.
            for (Iterator iterator = items.values().iterator(); iterator.hasNext();)
            {
                thought = (Item)iterator.next();
                // With the defaults, in a 200-entry cache an item last touched 61000 ms ago is
                // removed, while one touched 59000 ms ago stays.
                if(timeStamp - thought.getLastAccessTime() > maxAgeMillis)
                {
                    arraylist.add(thought);
                }
            }

            for(int k = 0; k < arraylist.size(); k++)
            {
                thought = (Item)arraylist.get(k);
                remove(thought.getId());
                // The flags 2, 1 and 3 for linked, child and parent ids are the values
                // LoadWorker.commit uses for links, children and parents.
                Vector vector = thought.getLinkedIds();
                removeKeys(vector, controller, (byte)2);
                vector = thought.getChildIds();
                removeKeys(vector, controller, (byte)1);
                vector = thought.getParentIds();
                removeKeys(vector, controller, (byte)3);
            }
        } catch (ConcurrentModificationException e) {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }


    public boolean contains(Node2 key) {
        return this.items.containsKey(key);
    }

    public void add(Item item) {
        if (item == null)
            return;
        // The item is touched even when it is then skipped for having no id.
        item.touch();

        Node2 key;
        // An item with a null id is neither mapped nor sorted.
        if ((key = item.getId()) == null)
            return;

        ((Map) this.items).put(key, item);
        ((SortedSet) this.sortedItems).add(item);
    }

    public void clear() {
        this.items.clear();
        this.sortedItems.clear();
    }

    public Item get(Node2 key) {
        Item item;
        // Only a hit refreshes the access time. A miss returns null.
        if ((item = (Item)this.items.get(key)) != null)
            item.touch();
        return item;
    }

    public void remove(Node2 key) {

        Item item;
        // The sorted set is updated only when the map held the key, which keeps the two
        // collections in step.
        if ((item = (Item)this.items.remove(key)) != null) {
            this.sortedItems.remove(item);
        }
    }

    private void removeKeys(Vector vector, NavigationController controller, byte flag) {

        Node2 key = null;
        Iterator iterator = vector.iterator();
        while(iterator.hasNext()) {

            key = (Node2)iterator.next();
            // Every id in the vector is passed to the controller with the same flag.
            controller.markThought(key, flag);
        }
    }

    public void clearAll() {
        this.items.clear();
        this.sortedItems.clear();
    }

    public ItemCache() {

        this.items = Collections.synchronizedMap(new HashMap());
        // The sorted set's order and its duplicate detection both come from EntryComparator.
        this.sortedItems = Collections.synchronizedSortedSet(new TreeSet(new EntryComparator()));
    }

    public SortedSet<Item> sortedView() {
        // Returns the live sorted set, so changes made through the cache show up in the view.
        return (SortedSet<Item>) (SortedSet) this.sortedItems;
    }
}
