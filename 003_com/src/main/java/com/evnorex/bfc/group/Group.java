package com.evnorex.bfc.group;

import com.evnorex.bfc.security.permission.PermissionState;

/**
 * A user group as stored in the Groups table: id, name, priority and the permission its members
 * get on thoughts by default. Groups sort by name, the order the managers list them in.
 */
public interface Group extends Comparable {

    int getId();

    void setId(int id);

    String getName();

    void setName(String name);

    int getPriority();

    void setPriority(int priority);

    PermissionState getDefaultPermission();

    void setDefaultPermission(PermissionState permission);
}
