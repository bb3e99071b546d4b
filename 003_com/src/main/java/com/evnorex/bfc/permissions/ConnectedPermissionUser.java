package com.evnorex.bfc.permissions;

import com.evnorex.bfc.group.UserGroupManager;
import com.evnorex.db.pool.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A user whose groups are read from the UserGroup and GroupToGroup tables of the given
 * connection source.
 */
public class ConnectedPermissionUser implements PermissionUser {

    private User user;
    private ConnectionSource source;

    public ConnectedPermissionUser(User user, ConnectionSource source) {
        this.user = user;
        this.source = source;
    }

    public int getUserId() {
        return user.getUserId();
    }

    public int getUserTypeId() {
        return user.getUserTypeId();
    }

    public List getGroups() throws Exception {
        if (user.getUserId() <= 0) {
            return new ArrayList();
        }
        UserGroupManager manager = new UserGroupManager(user.getUserId(), source);
        List groups = manager.getGroups();
        // getGroups answers null when the group cache is not loaded; read the groups directly then
        if (groups == null) {
            groups = manager.queryGroups();
        }
        return groups;
    }
}
