package com.evnorex.bfc.access.db;

/**
 * The access level one user has on one thought (a row of UserThoughtPermission).
 */
public class UserThoughtPermission {

    private int userId;
    private int thoughtId;
    private int level;

    public UserThoughtPermission(int userId, int thoughtId, int level) {
        this.userId = userId;
        this.thoughtId = thoughtId;
        this.level = level;
    }

    public int getUserId() {
        return userId;
    }

    public int getThoughtId() {
        return thoughtId;
    }

    public int getLevel() {
        return level;
    }
}
