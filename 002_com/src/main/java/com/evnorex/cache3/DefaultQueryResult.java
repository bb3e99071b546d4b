package com.evnorex.cache3;

import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * A CacheRequest that keeps its thoughts and links in two vectors.
 */
public final class DefaultQueryResult implements CacheRequest
{
    private final Vector links;
    private final Vector items;

    /**
     * @param links the links (Link2, or node pairs added through add(source, target))
     * @param items the thoughts (Item, or keys added through add(key))
     */
    public DefaultQueryResult(Vector links, Vector items)
    {
        this.links = links != null ? links : new Vector();
        this.items = items != null ? items : new Vector();
    }

    /** Takes the thoughts and links of every level of the table. */
    public DefaultQueryResult(EdgeTable table)
    {
        this(new Vector(), new Vector());
        if (table == null) {
            return;
        }
        for (int level = 0; level <= Link2.LEVEL_THREE; level++) {
            for (Enumeration e = table.entries(level); e.hasMoreElements();) {
                Object item = e.nextElement();
                if (!items.contains(item)) {
                    items.addElement(item);
                }
            }
            for (Iterator i = table.iterateLinks(level); i.hasNext();) {
                Object link = i.next();
                if (!links.contains(link)) {
                    links.addElement(link);
                }
            }
        }
    }

    @Override
    public Cursor2 cursor()
    {
        return new VectorCursor();
    }

    @Override
    public Cursor2 iterator()
    {
        return cursor();
    }

    @Override
    public Cursor2 getCursor()
    {
        return cursor();
    }

    @Override
    public synchronized void add(Node2 key)
    {
        if (key != null && !items.contains(key)) {
            items.addElement(key);
        }
    }

    @Override
    public synchronized void add(Node2 source, Node2 target)
    {
        if (source != null && target != null) {
            links.addElement(new Node2[] { source, target });
        }
    }

    private final class VectorCursor implements Cursor2
    {
        private int item = 0;
        private int link = 0;

        @Override
        public boolean hasNext()
        {
            return hasNextItem();
        }

        @Override
        public Item next()
        {
            return nextItem();
        }

        @Override
        public boolean hasNextItem()
        {
            while (item < items.size() && !(items.elementAt(item) instanceof Item)) {
                item++;
            }
            return item < items.size();
        }

        @Override
        public Item nextItem()
        {
            return hasNextItem() ? (Item) items.elementAt(item++) : null;
        }

        @Override
        public boolean hasNextLink()
        {
            while (link < links.size() && !(links.elementAt(link) instanceof Link2)) {
                link++;
            }
            return link < links.size();
        }

        @Override
        public Link2 nextLink()
        {
            return hasNextLink() ? (Link2) links.elementAt(link++) : null;
        }
    }
}
