package com.evnorex.bfc.access.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes the permissions single users have on thoughts: the rows of the
 * UserThoughtPermission table (UserID, ThoughtID, Permission). The connection stays open; its
 * owner closes it.
 */
public class UserThoughtPermissionManager {

    private Connection connection;

    public UserThoughtPermissionManager(Connection connection) {
        this.connection = connection;
    }

    public void addPermission(UserThoughtPermission permission) throws SQLException {
        update("INSERT INTO UserThoughtPermission (UserID, ThoughtID, Permission) VALUES (?, ?, ?)",
            permission.getUserId(), permission.getThoughtId(), permission.getLevel());
    }

    /** Sets the user's level on the thought, adding the permission where the user has none. */
    public void updatePermission(UserThoughtPermission permission) throws SQLException {
        int rows = update("UPDATE UserThoughtPermission SET Permission = ? WHERE UserID = ? AND ThoughtID = ?",
            permission.getLevel(), permission.getUserId(), permission.getThoughtId());
        if (rows == 0) {
            addPermission(permission);
        }
    }

    public void removePermission(int userId, int thoughtId) throws SQLException {
        update("DELETE FROM UserThoughtPermission WHERE UserID = ? AND ThoughtID = ?", userId, thoughtId);
    }

    public void clearPermissions(int thoughtId) throws SQLException {
        update("DELETE FROM UserThoughtPermission WHERE ThoughtID = ?", thoughtId);
    }

    /** The permissions of all users on the thought (UserThoughtPermission), by user id. */
    public List getPermissions(int thoughtId) throws SQLException {
        return read("SELECT UserID, ThoughtID, Permission FROM UserThoughtPermission WHERE ThoughtID = ? ORDER BY UserID",
            thoughtId);
    }

    /** The user's permission on the thought, or null where the user has none. */
    public UserThoughtPermission getPermission(int userId, int thoughtId) throws SQLException {
        List list = read("SELECT UserID, ThoughtID, Permission FROM UserThoughtPermission WHERE ThoughtID = ? AND UserID = ?",
            thoughtId, userId);
        return list.isEmpty() ? null : (UserThoughtPermission) list.get(0);
    }

    private List read(String sql, int... values) throws SQLException {
        List result = new ArrayList();
        PreparedStatement st = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                st.setInt(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                result.add(new UserThoughtPermission(rs.getInt("UserID"), rs.getInt("ThoughtID"), rs.getInt("Permission")));
            }
            rs.close();
        } finally {
            st.close();
        }
        return result;
    }

    private int update(String sql, int... values) throws SQLException {
        return update(connection, sql, values);
    }

    /** Runs the statement with the int values as its parameters; the number of rows changed. */
    static int update(Connection connection, String sql, int... values) throws SQLException {
        PreparedStatement st = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                st.setInt(i + 1, values[i]);
            }
            return st.executeUpdate();
        } finally {
            st.close();
        }
    }
}
