package com.evnorex.bfc.id;

/**
 * An id that is one double value.
 */
public class DoubleId implements ThoughtId {

    private double value;

    public DoubleId(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public ThoughtId copy() {
        return new DoubleId(value);
    }

    public boolean equals(Object o) {
        if (!(o instanceof DoubleId)) {
            return false;
        }
        DoubleId other = (DoubleId) o;
        return value == other.value;
    }

    public int hashCode() {
        return Double.valueOf(value).hashCode();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
