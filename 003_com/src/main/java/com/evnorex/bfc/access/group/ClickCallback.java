package com.evnorex.bfc.access.group;

import com.evnorex.bfc.access.UserController;
import com.evnorex.bfc.access.db.DefaultGroupPermission;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.group.UserGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user controller of a JDBC store: reads the users' groups from the store's tables.
 */
public class ClickCallback implements UserController {

    private ConnectionFactory connections;

    public ClickCallback(ConnectionFactory connections) {
        this.connections = connections;
    }

    /** The default permission of each of the user's groups that has one. */
    public List getUserGroupPermissions(int userId) throws Exception {
        List result = new ArrayList();
        if (userId <= 0) {
            return result;
        }
        UserGroupManager manager = new UserGroupManager(userId, connections);
        List groups = manager.getGroups();
        if (groups == null) {
            groups = manager.queryGroups();
        }
        for (int i = 0; i < groups.size(); i++) {
            Group group = (Group) groups.get(i);
            if (group.getDefaultPermission() != null) {
                result.add(new DefaultGroupPermission(group.getDefaultPermission(), group, 0));
            }
        }
        return result;
    }
}
