package com.evnorex.bfc.permissions;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.security.permission.PermissionState;
import com.evnorex.bfc.util.LinkSelection;

import java.util.List;

/**
 * The brain server's thought permissions: the owner of a thought, the access levels its groups and
 * users have on it, and the generations around a thought as a user may see them. Only the owner of
 * a thought or an administrator changes them.
 */
public interface ThoughtPermissionManager {

    PermissionState getPermission(ThoughtId id, User user) throws PermissionException, Exception;

    PermissionState getOwnerAccessLevel(ThoughtId id, User user) throws PermissionException, Exception;

    User getOwner(ThoughtId id) throws PermissionException, Exception;

    void setGroupPermission(ThoughtId id, PermissionState st, Group grp, User user)
        throws PermissionException, Exception;

    void setGroupPermission(ThoughtId id, PermissionState st, Group grp, User user, boolean newGenerations)
        throws PermissionException, Exception;

    void setUserPermission(ThoughtId id, PermissionState st, User userToChange, User user)
        throws PermissionException, Exception;

    List getGroupPermissions(ThoughtId id) throws PermissionException, Exception;

    List getUserPermissions(ThoughtId id) throws PermissionException, Exception;

    void addGroupPermission(ThoughtId id, PermissionState st, Group grp, User user)
        throws PermissionException, Exception;

    void addUserPermission(ThoughtId id, PermissionState st, User userToAdd, User user)
        throws PermissionException, Exception;

    void removeGroupPermission(ThoughtId id, Group grp, User user) throws PermissionException, Exception;

    void removeUserPermission(ThoughtId id, User userToRemove, User user) throws PermissionException, Exception;

    void clearGroupPermissions(ThoughtId id, User user) throws PermissionException, Exception;

    void clearUserPermissions(ThoughtId id, User user) throws PermissionException, Exception;

    void changeOwner(ThoughtId id, User oldOwner, User newOwner) throws PermissionException, Exception;

    void changeOwner(Generation generation, User oldOwner, User newOwner) throws PermissionException, Exception;

    void changeOwner(LinkSelection link, User oldOwner, User newOwner) throws PermissionException, Exception;

    void transferThoughts(User currentOwner, User newOwner) throws PermissionException, Exception;

    LinkSelection getGenerations(ThoughtId id, int n_generations, boolean getChildren, boolean getParent,
        boolean getJumps) throws PermissionException, Exception;

    LinkSelection getGenerations(ThoughtId id, int n_generations, boolean getChildren, boolean getParent,
        boolean getJumps, User user) throws PermissionException, Exception;

    Generation getPermittedGenerations(ThoughtId id, int n_generations, boolean getChildren,
        boolean getParent, boolean getJumps, PermissionState perm, User user) throws PermissionException, Exception;

    Generation collectGenerations(ThoughtId id, boolean getChildren, boolean getParents, boolean getJumps,
        User user) throws PermissionException, Exception;
}
