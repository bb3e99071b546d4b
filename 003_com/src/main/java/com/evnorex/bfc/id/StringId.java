package com.evnorex.bfc.id;

/**
 * An id that is one String value.
 */
public class StringId implements ThoughtId {

    private String value;

    public StringId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public ThoughtId copy() {
        return new StringId(value);
    }

    public boolean equals(Object o) {
        if (!(o instanceof StringId)) {
            return false;
        }
        StringId other = (StringId) o;
        return value == null ? other.value == null : value.equals(other.value);
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return value;
    }
}
