package com.evnorex.bfc.permissions;

import com.evnorex.bfc.access.db.ThoughtGroupManager;
import com.evnorex.bfc.access.db.usertype.UserTypeFactory;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.server.servlet.support.ServletUtil;
import com.evnorex.bfc.util.session.DataSession;

import java.util.Enumeration;

/**
 * Collects the thoughts around a center thought, one relation at a time, keeping those the user
 * may see: all of them for an administrator (type 20), else the user's own thoughts (OwnerID of
 * the PERMISSION property) and those on which the user, or one of its groups, has a level above 0.
 */
public class GenerationBuilder {

    private ServletUtil connections;
    private User user;
    private CompositeId center;

    public GenerationBuilder(ServletUtil connections, User user) {
        this.connections = connections;
        this.user = user;
    }

    public void setCenter(CompositeId center) {
        this.center = center;
    }

    /**
     * Adds to gen, at the level of the relation (0 the center itself, 1 children, 2 parents,
     * 3 jumps), the thoughts of that relation the user may see and the links that lead to them.
     */
    public void collect(byte relation, Generation gen) throws Exception {
        if (center == null) {
            throw new Exception("No center thought set.");
        }
        DataSession session = null;
        try {
            session = connections.openSession();
            Generation loaded = session.loadGeneration(center, 1, relation == 1, relation == 2,
                relation == 3, null);
            for (Enumeration e = loaded.getThoughts(relation); e.hasMoreElements();) {
                Thought thought = (Thought) e.nextElement();
                if (thought != null && isVisible(thought)) {
                    gen.addThought(thought, relation);
                    for (Enumeration l = loaded.getLinks(relation); l.hasMoreElements();) {
                        Link link = (Link) l.nextElement();
                        if (link.connects(center, thought.getId())) {
                            gen.addLink(link, relation);
                        }
                    }
                }
            }
        } finally {
            connections.closeSession(session);
        }
    }

    private boolean isVisible(Thought thought) throws Exception {
        if (user.getUserTypeId() == 20) {
            return true;
        }
        ThoughtProperty permission = thought.getProperty("PERMISSION");
        PropertyAttribute owner = permission == null ? null : permission.getAttribute("OwnerID");
        if (owner != null && String.valueOf(user.getUserId()).equals(String.valueOf(owner.getValue()).trim())) {
            return true;
        }
        String id = String.valueOf(ThoughtGroupManager.toNumericId(thought.getId()));
        UserTypeFactory factory = new UserTypeFactory(connections.getConnectionSource(), id);
        PermissionUser permissionUser = new ConnectedPermissionUser(user, connections.getConnectionSource());
        return factory.createUserType(permissionUser).getPermissionState().getValue() > 0;
    }
}
