package com.evnorex.bfc.store.user;

/**
 * The user logged in to a store: the id of its Users row and its type (TypeOfUserID; 20 is the
 * administrator, 21, 22 and 25 may only read).
 */
public interface LoginUser {

    int getUserId();

    int getUserType();
}
