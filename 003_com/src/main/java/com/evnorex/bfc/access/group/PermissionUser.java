package com.evnorex.bfc.access.group;

import com.evnorex.bfc.access.db.UserThoughtPermission;
import com.evnorex.bfc.access.db.UserThoughtPermissionManager;
import com.evnorex.bfc.access.group.error.InvalidAttributeException;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.store.user.UserGroup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Decides whether a login user may see one thought read from a JDBC store, given the numeric id
 * of its Thoughts row (setThoughtKey): an administrator (type 20) sees all; others see their own
 * thoughts (Thoughts.OwnerID) and those on which they (UserThoughtPermission) or one of their
 * groups (ThoughtGroupPermission) have a level above 0.
 */
public class PermissionUser {

    private UserGroup userGroup;
    private Thought thought;
    private ConnectionFactory connections;
    private int thoughtKey = -1;
    private String ownerId;
    private Boolean allowed;

    public PermissionUser(UserGroup userGroup, Thought thought, ConnectionFactory connections) {
        this.userGroup = userGroup;
        this.thought = thought;
        this.connections = connections;
    }

    /** The numeric id of the thought's row; a value that is no number leaves the thought hidden. */
    public void setThoughtKey(String key) {
        allowed = null;
        ownerId = null;
        try {
            thoughtKey = key == null ? -1 : Integer.parseInt(key.trim());
        } catch (NumberFormatException e) {
            thoughtKey = -1;
        }
    }

    public boolean isAllowed() throws SQLException {
        if (allowed == null) {
            allowed = Boolean.valueOf(thoughtKey >= 0 && check());
        }
        return allowed.booleanValue();
    }

    /**
     * Gives the thought the owner of its row as the OwnerID of its PERMISSION property, where
     * the mapping did not read one into it.
     */
    public void applyPermission() throws SQLException {
        if (!isAllowed() || ownerId == null) {
            return;
        }
        ThoughtProperty permission = thought.getProperty("PERMISSION");
        if (permission == null) {
            permission = new PropertyMap();
            thought.setProperty("PERMISSION", permission);
        }
        if (permission.getAttribute("OwnerID") == null) {
            permission.setAttribute("OwnerID", new PropertyValue(4, ownerId));
        }
    }

    /** Throws unless the attribute holds a number, as the OwnerID and ACL attributes must. */
    public static void validate(PropertyAttribute attribute) throws InvalidAttributeException {
        if (attribute == null || attribute.getValue() == null) {
            throw new InvalidAttributeException("The permission attribute is missing.");
        }
        try {
            Integer.parseInt(attribute.getValue().toString().trim());
        } catch (NumberFormatException e) {
            throw new InvalidAttributeException("The permission attribute holds no number: "
                + attribute.getValue());
        }
    }

    private boolean check() throws SQLException {
        int userId = userGroup.getLoginUser().getUserId();
        Connection conn = connections.getConnection();
        try {
            PreparedStatement st = conn.prepareStatement("SELECT OwnerID FROM Thoughts WHERE ID = ?");
            try {
                st.setInt(1, thoughtKey);
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    ownerId = rs.getString("OwnerID");
                }
                rs.close();
            } finally {
                st.close();
            }
            if (userGroup.getLoginUser().getUserType() == 20) {
                return true;
            }
            if (ownerId != null && ownerId.trim().equals(String.valueOf(userId))) {
                return true;
            }
            UserThoughtPermission own = new UserThoughtPermissionManager(conn).getPermission(userId, thoughtKey);
            if (own != null) {
                return own.getLevel() > 0;
            }
            List groups = userGroup.getGroups();
            st = conn.prepareStatement(
                "SELECT Permission FROM ThoughtGroupPermission WHERE ThoughtID = ? AND GroupID = ? AND Permission > 0");
            try {
                for (int i = 0; i < groups.size(); i++) {
                    st.setInt(1, thoughtKey);
                    st.setInt(2, ((Group) groups.get(i)).getId());
                    ResultSet rs = st.executeQuery();
                    boolean found = rs.next();
                    rs.close();
                    if (found) {
                        return true;
                    }
                }
            } finally {
                st.close();
            }
            return false;
        } finally {
            connections.releaseConnection(conn);
        }
    }
}
