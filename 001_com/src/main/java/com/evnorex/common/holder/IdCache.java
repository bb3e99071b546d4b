/*
 * A static map from an int id to an Integer, shared through static methods; lookup yields null for
 * ids never put or since removed.
 */
package com.evnorex.common.holder;

import java.util.HashMap;

public final class IdCache
{
    private static HashMap<Integer, Integer> cache = new HashMap<Integer, Integer>();

    public static Integer lookup(int id)
    {
        return cache.get(id);
    }

    public static void remove(int id)
    {
        cache.remove(id);
    }

    public static void clear()
    {
        cache.clear();
    }

    public static void put(int thoughtId, Integer id)
    {
        cache.put(thoughtId, id);
    }
}
