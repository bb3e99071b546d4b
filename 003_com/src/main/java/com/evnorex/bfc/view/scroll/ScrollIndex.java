package com.evnorex.bfc.view.scroll;

import java.util.Hashtable;

/**
 * The scroll state of the plex: for each zone, the index of the first thought shown in it.
 */
public class ScrollIndex {

    private final Hashtable startIndexes = new Hashtable();

    public void clear() {
        startIndexes.clear();
    }

    public void put(int zone, int startIndex) {
        startIndexes.put(Integer.valueOf(zone), Integer.valueOf(startIndex));
    }

    /** The first index shown in the zone; 0 when none was kept. */
    public int getStartIndex(int zone) {
        Integer index = (Integer) startIndexes.get(Integer.valueOf(zone));
        return index == null ? 0 : index.intValue();
    }
}
