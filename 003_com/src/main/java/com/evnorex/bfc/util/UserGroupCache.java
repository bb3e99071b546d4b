package com.evnorex.bfc.util;

import java.util.Hashtable;

/**
 * Keeps, for each user id, the group data last read from the database, each kind under its own
 * key. Data older than the refresh period, or cleared after a change, has to be queried again.
 */
public class UserGroupCache {

    /** The user's groups as a sorted List of Group objects. */
    public static final String GROUPS_KEY = "GROUPS";

    /** The ids of the user's direct and parent groups as a Set of Strings. */
    public static final String ASSIGNED_GROUPS_KEY = "ASSIGNED_GROUPS";

    /** Data older than this many milliseconds is read again. */
    private static final long REFRESH_PERIOD = 5 * 60 * 1000L;

    private static final String TIME_SUFFIX = ".time";

    private static UserGroupCache instance = new UserGroupCache();

    /** Hashtable for each Integer user id. */
    private Hashtable users = new Hashtable();

    public static UserGroupCache getInstance() {
        return instance;
    }

    public synchronized boolean contains(Integer userId) {
        return userId != null && users.containsKey(userId);
    }

    public synchronized void remove(Integer userId) {
        if (userId != null) {
            users.remove(userId);
        }
    }

    /** Drops all data of the user, so the next read queries the database. */
    public synchronized void clear(int userId) {
        users.remove(new Integer(userId));
    }

    /** True when the user has no data under the key, or the data is older than the refresh period. */
    public synchronized boolean needsQuery(int userId, String key) {
        Hashtable data = (Hashtable) users.get(new Integer(userId));
        if (data == null || !data.containsKey(key)) {
            return true;
        }
        Long time = (Long) data.get(key + TIME_SUFFIX);
        return time == null || System.currentTimeMillis() - time.longValue() > REFRESH_PERIOD;
    }

    public synchronized void put(int userId, String key, Object value) {
        Integer id = new Integer(userId);
        Hashtable data = (Hashtable) users.get(id);
        if (data == null) {
            data = new Hashtable();
            users.put(id, data);
        }
        if (value == null) {
            data.remove(key);
            data.remove(key + TIME_SUFFIX);
        } else {
            data.put(key, value);
            data.put(key + TIME_SUFFIX, new Long(System.currentTimeMillis()));
        }
    }

    /** The table of the user's data (the value under the key, if any, is in it); empty when none. */
    public synchronized Hashtable getUserData(int userId, String key) {
        Hashtable data = (Hashtable) users.get(new Integer(userId));
        return data == null ? new Hashtable() : data;
    }
}
