/*
 * Runs a background HousekeepingThread for a Cell when given a positive capacity. The thread
 * starts in the constructor and is stopped through stop, while the housekeep callback and the
 * equivalence check do nothing here.
 */
package com.evnorex.servlet;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.c.f.a.jdbc.Cell;
import com.evnorex.c.f.a.jdbc.Housekeeper;
import com.evnorex.c.f.a.jdbc.HousekeepingThread;

public final class Fetcher implements Housekeeper
{
	Cell owner;
	HousekeepingThread worker;
	int capacity;

    Fetcher(Cell cell, int i)
    {
        owner = null;
        worker = null;
        capacity = 0;
        capacity = i;
        owner = cell;
        // With a capacity of zero or less no thread is created, and worker stays null.
        if(capacity > 0)
        {
            worker = new HousekeepingThread(this, capacity);
            worker.start();
        }
    }

    public void stop()
    {
        worker.stopRunning();
    }

    @Override
    public void housekeep(Object obj)
    {
    }

    private boolean isEquivalent(ThoughtLinkGroups objectgroup1,
                                 ThoughtLinkGroups objectgroup)
    {
        return false;
    }
}
