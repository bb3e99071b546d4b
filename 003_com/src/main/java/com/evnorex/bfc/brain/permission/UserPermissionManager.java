package com.evnorex.bfc.brain.permission;

import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.store.user.LoginUser;

/**
 * The permissions of a store's login user: user types 21, 22 and 25 only read; an administrator
 * (type 20) changes every thought; others change the thoughts they own (the OwnerID of the
 * PERMISSION property) and thoughts that have no owner yet, and link a thought to another when
 * they may change one of the two.
 */
public class UserPermissionManager implements PermissionManager {

    private LoginUser user;

    public UserPermissionManager(LoginUser user) {
        this.user = user;
    }

    public boolean canModify(Thought thought) {
        if (isReadOnly()) {
            return false;
        }
        if (user.getUserType() == 20) {
            return true;
        }
        ThoughtProperty permission = thought == null ? null : thought.getProperty("PERMISSION");
        PropertyAttribute owner = permission == null ? null : permission.getAttribute("OwnerID");
        if (owner == null || owner.getValue() == null) {
            return thought != null;
        }
        return String.valueOf(user.getUserId()).equals(owner.getValue().toString().trim());
    }

    public boolean canDelete(Thought thought) {
        return canModify(thought);
    }

    public boolean canCreate(Thought source, byte relation) {
        return !isReadOnly();
    }

    public boolean canLink(Thought source, Thought destination, byte relation) {
        return canModify(source) || canModify(destination);
    }

    public boolean canUnlink(Thought source, Thought destination) {
        return canModify(source) || canModify(destination);
    }

    private boolean isReadOnly() {
        int type = user == null ? 0 : user.getUserType();
        return user == null || type == 21 || type == 22 || type == 25;
    }
}
