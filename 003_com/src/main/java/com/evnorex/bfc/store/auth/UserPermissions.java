package com.evnorex.bfc.store.auth;

import java.util.Hashtable;

/**
 * The user limits a repository's licence allows, per user class (20 administrator, 23 normal,
 * 22 read-only, 25 participant), for concurrent and for named users, and the licence's expiration
 * date. A limit the licence does not give stays null.
 */
public class UserPermissions {

    private Hashtable concurrentLimits = new Hashtable();
    private Hashtable namedLimits = new Hashtable();
    private long expirationDate;

    /** Sets the limit of the user class; concurrent tells concurrent from named users. */
    public void setUserLimit(int userClass, String limit, boolean concurrent) {
        Hashtable limits = concurrent ? concurrentLimits : namedLimits;
        if (limit == null) {
            limits.remove(new Integer(userClass));
        } else {
            limits.put(new Integer(userClass), limit);
        }
    }

    /** The limit of the user class, or null when the licence gives none. */
    public String getUserLimit(int userClass, boolean concurrent) {
        return (String) (concurrent ? concurrentLimits : namedLimits).get(new Integer(userClass));
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String toString() {
        return "UserPermissions(concurrent=" + concurrentLimits + ", named=" + namedLimits
            + ", expires=" + expirationDate + ")";
    }
}
