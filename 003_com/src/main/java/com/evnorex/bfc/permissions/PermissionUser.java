package com.evnorex.bfc.permissions;

import java.util.List;

/**
 * A user whose groups can be read, so that the permissions granted to those groups on a thought
 * can be applied to it.
 */
public interface PermissionUser extends User {

    /** The user's groups (com.evnorex.bfc.group.Group), parent groups included; never null. */
    List getGroups() throws Exception;
}
