package com.evnorex.bfc.security.permission;

/**
 * The access level a group or user has on a thought, as stored in the permission columns.
 */
public class PermissionState {

    private int value;

    public PermissionState(int value) {
        this.value = value;
    }

    /**
     * Reads the level from its stored text, such as an OwnerACL property; text that is not a
     * number throws NumberFormatException.
     */
    public PermissionState(String value) {
        this(Integer.parseInt(value.trim()));
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object o) {
        return (o instanceof PermissionState) && ((PermissionState) o).value == value;
    }

    public int hashCode() {
        return value;
    }
}
