package com.evnorex.bfc.store.user;

import java.io.Serializable;

/**
 * A login user known by its id and type; kept in the HTTP session.
 */
public class SimpleLoginUser implements LoginUser, Serializable {

    private int userId;
    private int userType;

    public SimpleLoginUser(int userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }
}
