package com.evnorex.bfc.group;

import com.evnorex.bfc.security.permission.PermissionState;

/**
 * Plain group record; an id, priority or permission left unset reads as 0, 0 or null.
 */
public class GroupImpl implements Group {

    private int id;
    private String name;
    private int priority;
    private PermissionState defaultPermission;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public PermissionState getDefaultPermission() {
        return defaultPermission;
    }

    public void setDefaultPermission(PermissionState permission) {
        this.defaultPermission = permission;
    }

    /** By name (a missing name first), then by id. */
    public int compareTo(Object o) {
        Group other = (Group) o;
        String a = name == null ? "" : name;
        String b = other.getName() == null ? "" : other.getName();
        int result = a.compareTo(b);
        if (result != 0) {
            return result;
        }
        return id < other.getId() ? -1 : (id == other.getId() ? 0 : 1);
    }

    public boolean equals(Object o) {
        return (o instanceof Group) && ((Group) o).getId() == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return "Group[" + id + ", " + name + "]";
    }
}
