package com.evnorex.bfc.access.db.usertype;

import com.evnorex.bfc.access.db.UserThoughtPermission;
import com.evnorex.bfc.access.db.UserThoughtPermissionManager;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.permissions.PermissionUser;
import com.evnorex.bfc.security.permission.PermissionState;
import com.evnorex.db.pool.ConnectionSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

/**
 * Finds what a user is to one thought (given by the numeric id of its Thoughts row): a permission
 * of the user's own on it (UserThoughtPermission) comes first; else the highest permission any of
 * the user's groups has on it (ThoughtGroupPermission); else none, at level 0.
 */
public class UserTypeFactory {

    private ConnectionSource source;
    private int thoughtId;

    public UserTypeFactory(ConnectionSource source, String thoughtId) {
        this.source = source;
        this.thoughtId = Integer.parseInt(thoughtId.trim());
    }

    public UserType createUserType(PermissionUser user) throws Exception {
        Object conn = source.getConnection();
        if (!(conn instanceof Connection)) {
            if (conn != null) {
                source.release(conn);
            }
            throw new Exception("The connection source gave no database connection.");
        }
        try {
            Connection connection = (Connection) conn;
            UserThoughtPermission own =
                new UserThoughtPermissionManager(connection).getPermission(user.getUserId(), thoughtId);
            if (own != null) {
                return new UserType(UserType.PERMITTED_USER, new PermissionState(own.getLevel()));
            }
            int best = -1;
            List groups = user.getGroups();
            PreparedStatement st = connection.prepareStatement(
                "SELECT Permission FROM ThoughtGroupPermission WHERE ThoughtID = ? AND GroupID = ?");
            try {
                for (int i = 0; i < groups.size(); i++) {
                    st.setInt(1, thoughtId);
                    st.setInt(2, ((Group) groups.get(i)).getId());
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        best = Math.max(best, rs.getInt("Permission"));
                    }
                    rs.close();
                }
            } finally {
                st.close();
            }
            if (best >= 0) {
                return new UserType(UserType.GROUP_MEMBER, new PermissionState(best));
            }
            return new UserType(UserType.NONE, new PermissionState(0));
        } finally {
            source.release(conn);
        }
    }
}
