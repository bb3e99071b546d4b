package com.evnorex.bfc.access;

import java.util.List;

/**
 * Reads what belongs to a user of the brain server.
 */
public interface UserController {

    /**
     * The permissions (GroupPermission) that the user's groups give to a new thought of the user:
     * each group's default permission.
     */
    List getUserGroupPermissions(int userId) throws Exception;
}
