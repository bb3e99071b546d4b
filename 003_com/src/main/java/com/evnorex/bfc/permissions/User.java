package com.evnorex.bfc.permissions;

/**
 * A user of the brain server as the permission layer sees it: the id of its Users row and its
 * type (TypeOfUserID; 20 is the administrator, 21, 22 and 25 may not change thoughts).
 */
public interface User {

    int getUserId();

    int getUserTypeId();
}
