/*
 * Static helpers for entry lists. filterVisible keeps entries whose isLocked is true and sorts
 * them by name. loadItems fetches an item's children through a ModelStore on that item's session.
 * joinNames concatenates entry labels with a separator.
 */
package com.evnorex.personal.view.sync;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.model.Item;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Collections;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class ItemListUtils
{
    public static final String placeholderKey = StringDecryptor.decrypt("");

    public ItemListUtils()
    {
    }

    public static Vector filterVisible(Vector items)
    {
        Vector locked = new Vector();
        // A null input gives an empty sorted list instead of an exception.
        if (items != null)
        {
            for (int i = 0; i < items.size(); i++)
            {
                TabEntry entry = (TabEntry)items.get(i);
                if (entry.isLocked())
                {
                    locked.add(entry);
                }
            }
        }
        // Sorting uses NameComparator, which compares names case-insensitively through
        // NaturalOrderString.
        Collections.sort(locked, NameComparator.getInstance());
        return locked;
    }

    public static Vector loadItems(Item item)
    {
        Vector items = new Vector();
        // A null item returns a fresh empty Vector; otherwise the result is exactly what
        // loadChildren returns.
        if (item != null)
        {
            DatabaseManager session = DatabaseManager.find(item);
            ModelStore fetcher = new ModelStore(session);
            items = fetcher.loadChildren(item.getId());
        }
        return items;
    }

    public static String joinNames(Vector items)
    {
        String joined = StringDecryptor.decrypt("");
        if (items != null)
        {
            for (int i = 0; i < items.size(); i++)
            {
                TabEntry entry = (TabEntry)items.get(i);
                // The separator is appended only when joined already has text, so it sits between
                // labels rather than leading the result.
                if (joined.length() > 0)
                {
                    joined += StringDecryptor.decrypt("");
                }
                joined += entry.getLabel();
            }
        }
        return joined;
    }
}
