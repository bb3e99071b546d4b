package com.evnorex.bfc.store.user;

import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.group.UserGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A login user with its groups, read once from the store's UserGroup and GroupToGroup tables.
 */
public class JDBCUserGroup implements UserGroup {

    private LoginUser user;
    private List groups;

    public JDBCUserGroup(LoginUser user, ConnectionFactory connections) throws Exception {
        if (user == null) {
            throw new Exception("No login user.");
        }
        this.user = user;
        if (user.getUserId() > 0) {
            UserGroupManager manager = new UserGroupManager(user.getUserId(), connections);
            groups = manager.getGroups();
            // getGroups answers null when the group cache is not loaded; read them directly then
            if (groups == null) {
                groups = manager.queryGroups();
            }
        }
        if (groups == null) {
            groups = new ArrayList();
        }
    }

    public LoginUser getLoginUser() {
        return user;
    }

    public List getGroups() {
        return groups;
    }
}
