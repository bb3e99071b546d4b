package com.evnorex.bfc.id;

/**
 * An id that is one long value.
 */
public class LongId implements ThoughtId {

    private long value;

    public LongId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public ThoughtId copy() {
        return new LongId(value);
    }

    public boolean equals(Object o) {
        if (!(o instanceof LongId)) {
            return false;
        }
        LongId other = (LongId) o;
        return value == other.value;
    }

    public int hashCode() {
        return Long.valueOf(value).hashCode();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
