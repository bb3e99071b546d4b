package com.evnorex.bfc.brain;

/**
 * An attribute value with its SQL type code (java.sql.Types: 4 integer, 12 varchar and so on).
 */
public class PropertyValue implements PropertyAttribute {

    private int type;

    private Object value;

    public PropertyValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return value == null ? "" : value.toString();
    }
}
