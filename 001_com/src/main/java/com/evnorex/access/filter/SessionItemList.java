/*
 * Loads the items for a token's code through ItemListLoader once, in the constructor, and then
 * serves that fixed list. The code and the level are read from the wrapped token on each call.
 */
package com.evnorex.access.filter;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.core.item.Item;
import com.evnorex.core.item.ItemList;
import com.evnorex.core.items.tree.ItemListLoader;
import com.evnorex.c.h.tree.MissingContextException;

import java.util.List;

import unnamed.StringDecryptor;

/**
 *  This is an implementation of a list of items that represents a session
 *
 */
public final class SessionItemList implements ItemListSource
{

    private Token2 source;

    private List items = null;

    @Override
    public List getItems()
            throws Exception
    {
        return items;
    }


    /**
     * A null token throws MissingContextException before any load, so no instance exists without a
     * source. Any exception from building or running the loader leaves the constructor.
     */
    public SessionItemList(Token2 t, ConnectionSource config)
            throws Exception
    {
        this.source = t;
        if (t == null)
        {
            throw new MissingContextException();
        }

        // Now go out and get the itemlist
        ItemList itemlist = new ItemListLoader(t.getCode(), config);

        this.items = itemlist.loadAll();
    }

    @Override
    public int getCode()
    {
        return source.getCode();
    }

    /**
     * Writes each item's priority, with a separator between neighbours and none after the last.
     * For example, priorities 3, 5 and 8 give three numbers and two separators. An empty list
     * gives an empty string.
     */
    @Override
    public String toString()
    {
        if (items.size() == 0)
        {
            return new String();
        }

        StringBuilder b = new StringBuilder();
        Item item;
        for (int i = 0; i < items.size(); i++)
        {
            item = (Item) items.get(i);
            b.append(item.getPriority());
            if ((i + 1) != items.size())
            {
                b.append(StringDecryptor
                        .decryptXorString(""));
            }

        }
        return b.toString();
    }

    @Override
    public int getLevel()
    {
        return source.getLevel();
    }
}
