package com.evnorex.bfc.access;

import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.security.permission.PermissionState;

/**
 * The access level a group has on a thought (a row of ThoughtGroupPermission).
 */
public interface GroupPermission {

    PermissionState getPermissionState();

    /** The group, or null where the permission is not yet bound to one. */
    Group getGroup();
}
