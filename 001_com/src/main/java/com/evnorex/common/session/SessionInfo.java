package com.evnorex.common.session;

/**
 * Who works with the open brain and how its database is kept: shared with other users or local.
 * Set when a brain is opened; until then the local user of a local database.
 */
public final class SessionInfo {

    private static boolean sharedDatabase = false;
    private static int databaseType = 0;
    private static String userKey = null;
    private static String userName = System.getProperty("user.name");

    private SessionInfo() {
    }

    public static synchronized void set(boolean shared, int type, String key, String name) {
        sharedDatabase = shared;
        databaseType = type;
        userKey = key;
        userName = name;
    }

    public static synchronized boolean isSharedDatabase() {
        return sharedDatabase;
    }

    public static synchronized int getDatabaseType() {
        return databaseType;
    }

    public static synchronized String getUserKey() {
        return userKey;
    }

    public static synchronized String getUserName() {
        return userName;
    }
}
