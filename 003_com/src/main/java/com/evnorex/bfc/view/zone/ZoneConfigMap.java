package com.evnorex.bfc.view.zone;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Hashtable;

/**
 * Remembers, for each thought that has been the active one, how far each zone of the plex
 * (child, jump, parent, sibling) was scrolled: the index of the first thought shown in the zone
 * and that thought's id, so that a layout around the same thought starts where the user left it.
 */
public class ZoneConfigMap {

    private static final int ZONES = 4;

    private final Hashtable indexes = new Hashtable();
    private final Hashtable ids = new Hashtable();
    private ThoughtId activeId = null;

    public void setActiveId(ThoughtId id) {
        activeId = id;
    }

    public ThoughtId getActiveId() {
        return activeId;
    }

    private int[] indexesFor(ThoughtId id) {
        int[] zones = (int[]) indexes.get(id);
        if (zones == null) {
            zones = new int[ZONES];
            indexes.put(id, zones);
        }
        return zones;
    }

    private ThoughtId[] idsFor(ThoughtId id) {
        ThoughtId[] zones = (ThoughtId[]) ids.get(id);
        if (zones == null) {
            zones = new ThoughtId[ZONES];
            ids.put(id, zones);
        }
        return zones;
    }

    /** The first index shown in the zone around the thought; 0 when none was kept. */
    public int getZoneIndex(ThoughtId id, int zone) {
        if (id == null || zone < 0 || zone >= ZONES) {
            return 0;
        }
        int[] zones = (int[]) indexes.get(id);
        return zones == null ? 0 : zones[zone];
    }

    public void setZoneIndex(ThoughtId id, int zone, int index) {
        if (id != null && zone >= 0 && zone < ZONES) {
            indexesFor(id)[zone] = index;
        }
    }

    /** The id of the first thought shown in the zone around the thought, or null. */
    public ThoughtId getZoneId(ThoughtId id, int zone) {
        if (id == null || zone < 0 || zone >= ZONES) {
            return null;
        }
        ThoughtId[] zones = (ThoughtId[]) ids.get(id);
        return zones == null ? null : zones[zone];
    }

    public void setZoneId(ThoughtId id, int zone, ThoughtId startId) {
        if (id != null && zone >= 0 && zone < ZONES) {
            idsFor(id)[zone] = startId;
        }
    }

    /** The names the column layouts use for the zone index. */
    public int getStartIndex(ThoughtId id, int zone) {
        return getZoneIndex(id, zone);
    }

    public void setStartIndex(ThoughtId id, int zone, int index) {
        setZoneIndex(id, zone, index);
    }

    public int getScroll(ThoughtId id, int zone) {
        return getZoneIndex(id, zone);
    }

    public void putScroll(ThoughtId id, int zone, int index) {
        setZoneIndex(id, zone, index);
    }

    /** Forgets the kept ids of the zones around the thought. */
    public void resetZones(ThoughtId id) {
        if (id != null) {
            ids.remove(id);
        }
    }

    /** Forgets everything kept for the thought. */
    public void reset(ThoughtId id) {
        remove(id);
    }

    public void remove(ThoughtId id) {
        if (id != null) {
            indexes.remove(id);
            ids.remove(id);
        }
    }
}
