package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.TagMap;
import com.evnorex.common.model.NodePath;
import com.evnorex.common.node.Node2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * A thought of a brain: its id, its name and its properties. Its relatives (children, parents,
 * jumps, siblings) are not held here but read from the links of the brain it belongs to, or, for a
 * page of a client session, from the session's links (its id is then a Node2 key).
 */
public class Thought implements NodePath, PropertyHolder {

    public static final int CHILD = 1;

    public static final int PARENT = 2;

    public static final int JUMP = 3;

    public static final int SIBLING = 4;

    private ThoughtId id;

    private String name;

    private Brain brain;

    private boolean active;

    private String brainPath;

    private Hashtable properties = new Hashtable();

    private Hashtable attributes = new Hashtable();

    private String typeId;

    private String location;

    private String description;

    private Object content;

    private ClientSession client;

    private boolean loaded;

    public Thought() {
    }

    public Thought(ThoughtId id) {
        this.id = id;
    }

    public Thought(ThoughtId id, String name) {
        this.id = id;
        this.name = name;
    }

    public Thought(Brain brain, ThoughtId id, String name) {
        this.brain = brain;
        this.id = id;
        this.name = name;
    }

    public Thought(ClientSession client, Node2 key, String name) {
        this.client = client;
        this.id = key;
        this.name = name;
    }

    public ThoughtId getId() {
        return id;
    }

    /** The node this thought stands for: its id, when the id is a node. */
    public Node2 getItem() {
        return id instanceof Node2 ? (Node2) id : null;
    }

    /** A thought is its own path. */
    public NodePath getPath() {
        return this;
    }

    public ThoughtId getThoughtId() {
        return id;
    }

    public void setId(ThoughtId id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Brain getBrain() {
        return brain;
    }

    public void setBrain(Brain brain) {
        this.brain = brain;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getBrainPath() {
        return brainPath;
    }

    public void setBrainPath(String brainPath) {
        this.brainPath = brainPath;
    }

    public ThoughtProperty getProperty(String key) {
        return (ThoughtProperty) properties.get(key);
    }

    public void setProperty(String key, ThoughtProperty property) {
        if (property == null) {
            properties.remove(key);
        } else {
            properties.put(key, property);
        }
    }

    public ThoughtProperty removeProperty(String key) {
        return (ThoughtProperty) properties.remove(key);
    }

    public Enumeration getPropertyNames() {
        return properties.keys();
    }

    /** @return the named attribute of the thought (its values under their keys), or null. */
    public Attribute getAttribute(String name) {
        return (Attribute) attributes.get(name);
    }

    public void setAttribute(String name, Attribute attribute) {
        if (attribute == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, attribute);
        }
    }

    public void putAttribute(String name, Attribute attribute) {
        setAttribute(name, attribute);
    }

    public void putAttributes(String name, TagMap values) {
        setAttribute(name, values);
    }

    /** The key of a page of a client session; null where the id is no Node2. */
    public Node2 getKey() {
        return id instanceof Node2 ? (Node2) id : null;
    }

    public Node2 getNode() {
        return getKey();
    }

    public Node2 getEntry() {
        return getKey();
    }

    /** The node this thought refers to, as a backup restore reads it. */
    public Node2 getRef() {
        return getKey();
    }

    public void setKey(Node2 key) {
        this.id = key;
    }

    public ClientSession getClient() {
        return client;
    }

    public void setClient(ClientSession client) {
        this.client = client;
    }

    public void bindTo(ClientSession client) {
        setClient(client);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Ids of the thoughts linked to this one with the given relation, as the brain holds them (or
     * the client session, for a page of one).
     */
    public Vector getRelatives(int relation) {
        if (id == null) {
            return new Vector();
        }
        if (brain != null) {
            Vector ids = brain.getAdjacentIds(id, relation);
            return ids == null ? new Vector() : new Vector(ids);
        }
        if (client != null && id instanceof Node2) {
            Set keys = client.getLinks((Node2) id, relation);
            return keys == null ? new Vector() : new Vector(keys);
        }
        return new Vector();
    }

    public Vector getParentKeys() {
        return getParents();
    }

    public Vector getChildKeys() {
        return getChildren();
    }

    public Vector getJumpKeys() {
        return getJumps();
    }

    public Vector getChildren() {
        return getRelatives(CHILD);
    }

    public Vector getParents() {
        return getRelatives(PARENT);
    }

    public Vector getJumps() {
        return getRelatives(JUMP);
    }

    /** Ids of all the thoughts linked to this one: its parents, children and jumps. */
    public Vector getLinkedRecords() {
        Vector linked = getParents();
        linked.addAll(getChildren());
        linked.addAll(getJumps());
        return linked;
    }

    /** Children of this thought's parents, this thought left out. */
    public Vector getSiblings() {
        Vector siblings = new Vector();
        if (brain == null) {
            return siblings;
        }
        Vector parents = getParents();
        for (int i = 0; i < parents.size(); i++) {
            Vector children = brain.getAdjacentIds((ThoughtId) parents.elementAt(i), CHILD);
            for (int j = 0; children != null && j < children.size(); j++) {
                Object child = children.elementAt(j);
                if (!child.equals(id) && !siblings.contains(child)) {
                    siblings.addElement(child);
                }
            }
        }
        return siblings;
    }

    /** Parents, children and jumps together. */
    public Vector getRelated() {
        Vector related = getParents();
        related.addAll(getChildren());
        related.addAll(getJumps());
        return related;
    }

    public Vector getChildIds() {
        return getChildren();
    }

    public Vector getParentIds() {
        return getParents();
    }

    public Vector getJumpIds() {
        return getJumps();
    }

    public Vector getSiblingIds() {
        return getSiblings();
    }

    public Vector getSiblingIds(Vector parents) {
        return getSiblings(parents);
    }

    /** Children of the given parents (thoughts or their ids), this thought left out. */
    public Vector getSiblings(Vector parents) {
        Vector siblings = new Vector();
        if (brain == null && client == null || parents == null) {
            return siblings;
        }
        for (int i = 0; i < parents.size(); i++) {
            Object parent = parents.elementAt(i);
            ThoughtId parentId = parent instanceof Thought ? ((Thought) parent).getId() : (ThoughtId) parent;
            Vector children = parentId == null ? null : brain != null ? brain.getAdjacentIds(parentId, CHILD)
                : new Vector(client.getLinks((Node2) parentId, CHILD));
            for (int j = 0; children != null && j < children.size(); j++) {
                Object child = children.elementAt(j);
                if (!child.equals(id) && !siblings.contains(child)) {
                    siblings.addElement(child);
                }
            }
        }
        return siblings;
    }

    /** The thoughts behind the gate on the top edge of the thought's rep: its parents. */
    public Vector getGateOne() {
        return getParents();
    }

    /** The thoughts behind the gate on the bottom edge: its children. */
    public Vector getGateZero() {
        return getChildren();
    }

    /** The thoughts behind the gate on the side: its jumps. */
    public Vector getGateTwo() {
        return getJumps();
    }

    public Vector getLinkIds() {
        return getJumps();
    }

    public String getTitle() {
        return getName();
    }

    public String getLabel() {
        return getName();
    }

    public void setLabel(String label) {
        setName(label);
    }

    public void setTitle(String title) {
        setName(title);
    }

    /** The thought as plain text (on the clipboard): its name. */
    public String getPlainText() {
        return getName() == null ? "" : getName();
    }

    /** The thought as a piece of HTML (on the clipboard): its name, escaped. */
    public String getSerializedText() {
        return org.apache.commons.lang.StringEscapeUtils.escapeHtml(getPlainText());
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /** The thought's type as a number (its type id); 0 when it has none. */
    public int getType() {
        try {
            return typeId == null ? 0 : Integer.parseInt(typeId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /** Reads this thought again from its brain: name and properties as the brain now holds them. */
    public void refresh() {
        if (brain == null || id == null) {
            return;
        }
        brain.loadThought(id, false, false, false);
        Thought loaded = brain.getCachedThought(id);
        if (loaded != null && loaded != this) {
            name = loaded.name;
            typeId = loaded.typeId;
            properties = (Hashtable) loaded.properties.clone();
        }
    }

    /**
     * How the given thought is linked to this one: CHILD, PARENT or JUMP, 0 where it is not.
     */
    public byte getRelation(ThoughtId other) {
        if (other == null) {
            return 0;
        }
        if (getChildren().contains(other)) {
            return CHILD;
        }
        if (getParents().contains(other)) {
            return PARENT;
        }
        if (getJumps().contains(other)) {
            return JUMP;
        }
        return 0;
    }

    public byte getRelationType(ThoughtId other) {
        return getRelation(other);
    }

    public byte getRelateType(ThoughtId other) {
        return getRelation(other);
    }

    public byte getRelType(ThoughtId other) {
        return getRelation(other);
    }

    public byte getLinkType(ThoughtId other) {
        return getRelation(other);
    }

    public byte relateTo(ThoughtId other) {
        return getRelation(other);
    }

    public boolean isLinkedTo(ThoughtId other) {
        return getRelation(other) != 0;
    }

    /** In how many ways (child, parent, jump) the given thought is linked to this one. */
    public int relationCount(ThoughtId other) {
        int count = 0;
        if (getChildren().contains(other)) {
            count++;
        }
        if (getParents().contains(other)) {
            count++;
        }
        if (getJumps().contains(other)) {
            count++;
        }
        return count;
    }

    /**
     * Place of the given thought in the brain's list of recent thoughts, 1 for the latest; 0 where
     * it is not in that list.
     */
    public int getHistoryLevel(ThoughtId other) {
        if (brain == null || other == null) {
            return 0;
        }
        Vector recent = brain.getRecentThoughts();
        int index = recent == null ? -1 : recent.indexOf(other);
        return index < 0 ? 0 : index + 1;
    }

    /**
     * The access level the thought gives users other than its owner: the UsersACL of its
     * PERMISSION property, or level 0 where it has none.
     */
    public com.evnorex.bfc.security.permission.PermissionState getPermissionState() {
        ThoughtProperty permission = getProperty("PERMISSION");
        Object level = permission == null ? null : permission.getValue("UsersACL");
        return level == null ? new com.evnorex.bfc.security.permission.PermissionState(0)
            : new com.evnorex.bfc.security.permission.PermissionState(level.toString());
    }

    public boolean equals(Object o) {
        if (!(o instanceof Thought)) {
            return false;
        }
        Thought other = (Thought) o;
        return id == null ? other.id == null && this == o : id.equals(other.id);
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return name == null ? "" : name;
    }
}
