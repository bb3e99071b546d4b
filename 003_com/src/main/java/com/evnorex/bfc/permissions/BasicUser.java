package com.evnorex.bfc.permissions;

/**
 * A user known by its id and type only, as read from the Users table.
 */
public class BasicUser implements User {

    private int userId;
    private int userTypeId;

    public BasicUser(int userId, int userTypeId) {
        this.userId = userId;
        this.userTypeId = userTypeId;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }
}
