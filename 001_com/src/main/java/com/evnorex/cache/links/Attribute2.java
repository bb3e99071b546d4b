package com.evnorex.cache.links;

/**
 * One value of an attribute, with its kind (a java.sql.Types code, as TaggedValue keeps it).
 */
public interface Attribute2 {

    int getKind();

    void setKind(int kind);

    Object getValue();

    void setValue(Object value);
}
