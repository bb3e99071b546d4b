package com.evnorex.bfc.access.db;

import com.evnorex.bfc.access.GroupPermission;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.group.GroupImpl;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.security.permission.PermissionState;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes the permissions the groups have on one thought: the rows of the
 * ThoughtGroupPermission table (ThoughtID, GroupID, Permission) for the thought's numeric id.
 * The connection stays open; its owner closes it.
 */
public class ThoughtGroupManager {

    private Connection connection;
    private int thoughtId;

    public ThoughtGroupManager(Thought thought, Connection connection) throws Exception {
        if (thought == null) {
            throw new Exception("No thought given.");
        }
        this.connection = connection;
        this.thoughtId = toNumericId(thought.getId());
    }

    /**
     * The numeric id of a thought's Thoughts row: the PKField1 part of a store id
     * (Table, PKField -> {PKField1 -> ID}), or the value of a plain string id.
     */
    public static int toNumericId(ThoughtId id) throws Exception {
        ThoughtId key = id;
        if (key instanceof CompositeId) {
            ThoughtId pk = ((CompositeId) key).get("PKField");
            key = pk instanceof CompositeId ? ((CompositeId) pk).get("PKField1") : pk;
        }
        if (key instanceof StringId) {
            return Integer.parseInt(((StringId) key).getValue().trim());
        }
        throw new Exception("The thought id " + id + " has no numeric key.");
    }

    /** The permission of the group on the thought, or null where it has none. */
    public GroupPermission getGroupPermission(int groupId) throws SQLException {
        List list = readPermissions(" and p.GroupID = ?", groupId);
        return list.isEmpty() ? null : (GroupPermission) list.get(0);
    }

    /** The permissions of all groups on the thought (GroupPermission), by group name. */
    public List getGroupPermissions() throws SQLException {
        return readPermissions("", 0);
    }

    public void addGroupPermission(GroupPermission permission) throws Exception {
        int groupId = groupIdOf(permission);
        update("INSERT INTO ThoughtGroupPermission (ThoughtID, GroupID, Permission) VALUES (?, ?, ?)",
            thoughtId, groupId, permission.getPermissionState().getValue());
    }

    /** Sets the group's level on the thought, adding the permission where the group has none. */
    public void updateGroupPermission(GroupPermission permission) throws Exception {
        int groupId = groupIdOf(permission);
        int rows = update("UPDATE ThoughtGroupPermission SET Permission = ? WHERE ThoughtID = ? AND GroupID = ?",
            permission.getPermissionState().getValue(), thoughtId, groupId);
        if (rows == 0) {
            addGroupPermission(permission);
        }
    }

    /**
     * Replaces the old permission by the new one: the new one's group where it names one, else
     * the old one's group, gets the new level.
     */
    public void replaceGroupPermission(GroupPermission oldPermission, GroupPermission newPermission)
        throws Exception {
        if (oldPermission == null) {
            throw new Exception("The group has no permission on the thought " + thoughtId + " to replace.");
        }
        int oldGroupId = groupIdOf(oldPermission);
        int newGroupId = newPermission.getGroup() == null ? oldGroupId : groupIdOf(newPermission);
        update("UPDATE ThoughtGroupPermission SET GroupID = ?, Permission = ? WHERE ThoughtID = ? AND GroupID = ?",
            newGroupId, newPermission.getPermissionState().getValue(), thoughtId, oldGroupId);
    }

    public void removeGroupPermission(int groupId) throws SQLException {
        update("DELETE FROM ThoughtGroupPermission WHERE ThoughtID = ? AND GroupID = ?", thoughtId, groupId);
    }

    public void clearGroupPermissions() throws SQLException {
        update("DELETE FROM ThoughtGroupPermission WHERE ThoughtID = ?", thoughtId);
    }

    private int groupIdOf(GroupPermission permission) throws Exception {
        if (permission == null || permission.getGroup() == null || permission.getGroup().getId() <= 0) {
            throw new Exception("The group permission names no group.");
        }
        return permission.getGroup().getId();
    }

    private List readPermissions(String condition, int groupId) throws SQLException {
        List result = new ArrayList();
        PreparedStatement st = connection.prepareStatement(
            "SELECT g.ID, g.Name, g.Priority, p.Permission FROM ThoughtGroupPermission p, Groups g"
            + " WHERE g.ID = p.GroupID AND p.ThoughtID = ?" + condition + " ORDER BY g.Name");
        try {
            st.setInt(1, thoughtId);
            if (condition.length() > 0) {
                st.setInt(2, groupId);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Group group = new GroupImpl();
                group.setId(rs.getInt("ID"));
                group.setName(rs.getString("Name"));
                group.setPriority(rs.getInt("Priority"));
                result.add(new DefaultGroupPermission(new PermissionState(rs.getInt("Permission")), group, thoughtId));
            }
            rs.close();
        } finally {
            st.close();
        }
        return result;
    }

    private int update(String sql, int... values) throws SQLException {
        return UserThoughtPermissionManager.update(connection, sql, values);
    }
}
