package com.evnorex.bfc.access.db.usertype;

import com.evnorex.bfc.security.permission.PermissionState;

/**
 * What a user is to one thought, as UserTypeFactory finds it: a user with a permission of its
 * own on the thought, a member of groups with permissions on it, or neither; with the access level
 * that follows from that. Only the level is kept: nothing asks which of the three it is.
 */
public class UserType {

    /** The user has no permission on the thought, neither its own nor through a group. */
    public static final int NONE = 0;

    /** The user has a permission of its own on the thought. */
    public static final int PERMITTED_USER = 1;

    /** The user reaches the thought through the permissions of its groups. */
    public static final int GROUP_MEMBER = 2;

    private PermissionState state;

    public UserType(int kind, PermissionState state) {
        this.state = state;
    }

    public PermissionState getPermissionState() {
        return state;
    }
}
