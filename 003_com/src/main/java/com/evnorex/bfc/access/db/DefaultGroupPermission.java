package com.evnorex.bfc.access.db;

import com.evnorex.bfc.access.GroupPermission;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.security.permission.PermissionState;

/**
 * A plain group permission record.
 */
public class DefaultGroupPermission implements GroupPermission {

    private PermissionState state;
    private Group group;

    /**
     * @param state the access level
     * @param group the group, or null
     * @param thoughtId the numeric thought id, or 0; not kept, as the ThoughtGroupManager that
     * writes the permission uses its own thought's id
     */
    public DefaultGroupPermission(PermissionState state, Group group, int thoughtId) {
        this.state = state;
        this.group = group;
    }

    public PermissionState getPermissionState() {
        return state;
    }

    public Group getGroup() {
        return group;
    }
}
