package com.evnorex.bfc.id;

/**
 * An id that is a name, such as the name of a store.
 */
public class NamedId implements ThoughtId {

    private String name;

    public NamedId(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ThoughtId copy() {
        return new NamedId(name);
    }

    public boolean equals(Object o) {
        if (!(o instanceof NamedId)) {
            return false;
        }
        NamedId other = (NamedId) o;
        return name == null ? other.name == null : name.equals(other.name);
    }

    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public String toString() {
        return name;
    }
}
