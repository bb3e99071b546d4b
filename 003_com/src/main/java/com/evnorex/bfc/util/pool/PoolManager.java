package com.evnorex.bfc.util.pool;

import java.util.Vector;

import com.evnorex.bfc.util.AdapterSource;

/**
 * A pool of objects made by an AdapterSource: acquire hands out a free one, or a new one when none
 * is free; release gives it back for the next caller.
 */
public class PoolManager {

    private AdapterSource source;
    private Vector free = new Vector();

    public PoolManager(AdapterSource source) {
        this.source = source;
    }

    public synchronized Object acquire() throws Exception {
        if (!free.isEmpty()) {
            return free.remove(free.size() - 1);
        }
        return source.create();
    }

    /** Gives the object back; null (nothing was acquired) is ignored. */
    public synchronized void release(Object object) {
        if (object != null && !free.contains(object)) {
            free.addElement(object);
        }
    }
}
