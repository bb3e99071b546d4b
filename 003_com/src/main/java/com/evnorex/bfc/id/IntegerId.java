package com.evnorex.bfc.id;

/**
 * An id that is one int value.
 */
public class IntegerId implements ThoughtId {

    private int value;

    public IntegerId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public ThoughtId copy() {
        return new IntegerId(value);
    }

    public boolean equals(Object o) {
        if (!(o instanceof IntegerId)) {
            return false;
        }
        IntegerId other = (IntegerId) o;
        return value == other.value;
    }

    public int hashCode() {
        return Integer.valueOf(value).hashCode();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
