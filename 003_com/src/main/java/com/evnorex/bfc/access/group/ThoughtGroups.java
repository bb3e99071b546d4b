package com.evnorex.bfc.access.group;

import com.evnorex.bfc.access.GroupPermission;
import com.evnorex.bfc.access.db.ThoughtGroupManager;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.g.query.ConnectionFactory;

import java.sql.Connection;
import java.util.List;

/**
 * The group permissions of one thought of a JDBC store, on connections of the store.
 */
public class ThoughtGroups {

    private Thought thought;
    private ConnectionFactory connections;

    public ThoughtGroups(Thought thought, ConnectionFactory connections) {
        this.thought = thought;
        this.connections = connections;
    }

    /** The numeric id of the thought's Thoughts row. */
    public static int getThoughtKey(Thought thought) throws Exception {
        return ThoughtGroupManager.toNumericId(thought.getId());
    }

    /** Gives the thought the permissions (GroupPermission) of the list. */
    public void addGroups(List permissions) throws Exception {
        Connection conn = connections.getConnection();
        try {
            ThoughtGroupManager manager = new ThoughtGroupManager(thought, conn);
            for (int i = 0; i < permissions.size(); i++) {
                manager.updateGroupPermission((GroupPermission) permissions.get(i));
            }
        } finally {
            connections.releaseConnection(conn);
        }
    }

    /** Removes every group permission of the thought. */
    public void deleteGroups() throws Exception {
        Connection conn = connections.getConnection();
        try {
            new ThoughtGroupManager(thought, conn).clearGroupPermissions();
        } finally {
            connections.releaseConnection(conn);
        }
    }
}
